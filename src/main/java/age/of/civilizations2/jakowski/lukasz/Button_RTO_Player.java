/*
 * Renders a row for one civilization: a darkened background, that civilization's flag scaled into
 * a fixed box with a frame drawn over it, and its name in a slightly smaller font to the right.
 * The civilization is looked up in CFG.game by the inherited iCivID on every draw, and getColor
 * picks the text colour from the active, clickable and hover states.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_RTO_Player extends Button_RTO {
    public Button_RTO_Player(int x, int y, int w, int h, int textPos, int textHeight, boolean scissor) {
        super(x, y, w, h, textPos, textHeight, scissor);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int ox, int oy, boolean active) {
        // Only the active state darkens the fill, from 0.6 to 0.75 alpha; hovering leaves it
        // unchanged.
        if (active) {
            batch.setColor(new Color(0f, 0f, 0f, 0.75f));
        } else {
            batch.setColor(new Color(0, 0, 0, 0.6f));
        }
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + oy, getWidth(), getHeight());

        batch.setColor(new Color(52f / 255f, 61f / 255f, 68f / 255f, 0.1f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + ox, getPosY() + getHeight() - ImageManager.getImage(Images.pix255_255_255).getHeight() * 2 + oy, getWidth(), 1);
        batch.setColor(new Color(52f / 255f, 61f / 255f, 68f / 255f, 0.45f));

        ImageManager.getImage(Images.line_32).draw(batch, getPosX() + ox, getPosY() + getHeight() - ImageManager.getImage(Images.line_32).getHeight() * 2 + oy, getWidth(), 1);
        batch.setColor(Color.WHITE);
    }
    @Override
    public void drawText(SpriteBatch batch, int ox, int oy, boolean active) {

        // Only IndexOutOfBoundsException is caught; when the lookup throws it, the random
        // civilization flag is drawn in the same box instead.
        try {
            // The flag is scaled to CIV_FLAG_WIDTH by CIV_FLAG_HEIGHT and centred vertically: with
            // a height of 40 and a flag height of 20 the centring term gives posY + 10, before the
            // image's own height is subtracted.
            CFG.game.getCiv(iCivID).getFlag().draw(batch, getTextPos() + getPosX() + ox, getPosY() - CFG.game.getCiv(iCivID).getFlag().getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + oy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } catch (IndexOutOfBoundsException e) {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getTextPos() + getPosX() + ox, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + oy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        ImageManager.getImage(Images.flag_rect).draw(batch, getTextPos() + getPosX() + ox, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + oy);
        // The shared fontMain scale is set to 0.85 only for the name and put back to 1 right
        // after.
        CFG.fontMain.getData().setScale(0.85f);
        // The y value centres the scaled line: with a height of 40 and TEXT_HEIGHT 20, (40 - 17) /
        // 2 = 11.5, which truncates to 11.
        CFG.drawText(batch, getText() + "", getTextPos() + getPosX() + CFG.CIV_FLAG_WIDTH + CFG.PADDING + ox, getPosY() + (int) ((getHeight() - CFG.TEXT_HEIGHT * 0.85f) / 2.0f) + oy, getColor(active));
        CFG.fontMain.getData().setScale(1f);
    }

    @Override
    public Color getColor(boolean active) {
        // Active wins; otherwise an unclickable button gets the not-clickable colour, and only a
        // clickable one switches between the hover colour and the civ-name colour.
        return active ? CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE : (getClickable() ? (getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT : CFG.COLOR_TEXT_CIV_NAME) : CFG.COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE);
    }
}
