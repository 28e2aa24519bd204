/*
 * Draws one message icon from a Message: a tinted fill, the background art, the message image, the
 * sender's flag with a frame, and the turns left in the bottom-left corner. buildElementHover
 * takes its hover from the message itself, so the button builds no hover of its own.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One icon of the message bar: the message's background, its icon and the sender's flag. Hover
 * shows the message's own hover.
 */
public class Button_Message extends Button {

    /**
     * The same message is read on every draw, so a change to its turns left or sender shows on the
     * next frame.
     */
    private final Message message;

    public Button_Message(Message message, int iPosX, int iPosY, int iSize) {
        this.message = message;
        init("", iPosX, iPosY, iSize, iSize, -1, true, true, false, false);
    }

    @Override
    public void buildElementHover() {
        menuElementHover = message.getHover();
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // the art is blank, so the green and red backgrounds are tinted to tell them apart
        int iBG = message.getBGImageID();
        // The green background gets a green tint and the red one a red tint; any other background
        // gets a grey-blue. All three are opaque.
        batch.setColor(iBG == Images.messages_g ? new Color(0.2f, 0.55f, 0.25f, 1.0f) : iBG == Images.messages_r ? new Color(0.65f, 0.2f, 0.2f, 1.0f) : new Color(0.3f, 0.35f, 0.45f, 1.0f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        // The art is drawn at full opacity when hovered or active, otherwise at 0.85 alpha.
        batch.setColor(getIsHovered() || isActive ? Color.WHITE : new Color(1.0f, 1.0f, 1.0f, 0.85f));
        ImageManager.getImage(iBG).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - ImageManager.getImage(iBG).getHeight(), getWidth(), getHeight());
        // The message image is inset by half a padding on each side, so it is a full padding
        // smaller than the button in both directions.
        ImageManager.getImage(message.getImageID()).draw(batch, getPosX() + iTranslateX + CFG.PADDING / 2, getPosY() + iTranslateY + CFG.PADDING / 2 - ImageManager.getImage(message.getImageID()).getHeight(), getWidth() - CFG.PADDING, getHeight() - CFG.PADDING);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // The flag and its frame are drawn only for a valid sender id; otherwise only the turn
        // count appears.
        if (message.iFromCivID >= 0 && message.iFromCivID < CFG.game.getCivsSize()) {
            CFG.game.getCiv(message.iFromCivID).getFlag().draw(batch, getPosX() + getWidth() / 2 - CFG.CIV_FLAG_WIDTH / 2 + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY);
            ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() / 2 - CFG.CIV_FLAG_WIDTH / 2 + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY);
        }
        // The turns left sit in the bottom-left corner, half a padding in from the edges.
        CFG.drawText(batch, "" + message.iNumOfTurnsLeft, getPosX() + CFG.PADDING / 2 + iTranslateX, getPosY() + getHeight() - CFG.TEXT_HEIGHT - CFG.PADDING / 2 + iTranslateY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);
    }
}
