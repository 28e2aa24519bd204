package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Left-side action-info row of the move and recruit actions: a dark box with the 0.8-scaled text,
 * slid left by the hidden share of the row while the move menu is only partly shown.
 */
public class Text_ActionInfo extends Text {

    public Text_ActionInfo(String sText, int iPosX, int iPosY) {
        super(sText, CFG.PADDING, iPosX, iPosY, CFG.TEXT_HEIGHT + CFG.PADDING * 2);
    }

    @Override
    public void setText(String sText) {
        super.setText(sText);
        this.iWidth = iTextWidth + CFG.PADDING * 2;
    }

    // the box is drawn as wide as the 0.8-scaled text, like in the rows that extend this one
    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        int iShiftX = (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f);
        int iBoxWidth = (int) (getWidth() * 0.8f) + CFG.PADDING * 3;
        batch.setColor(new Color(0, 0, 0, 0.9f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX - iShiftX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, iBoxWidth, getHeight());
        batch.setColor(new Color(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.r, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.g, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.b, 0.75f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX - iShiftX, getPosY() - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, iBoxWidth, 1);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX - iShiftX, getPosY() + getHeight() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, iBoxWidth, 1);
        batch.setColor(Color.WHITE);
        if (sText != null) {
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawTextWithShadow(batch, sText, getPosX() + CFG.PADDING * 2 + iTranslateX - iShiftX, getPosY() + (int) ((getHeight() - iTextHeight * 0.8f) / 2f) + iTranslateY, getColor(isActive));
            CFG.fontMain.getData().setScale(1f);
        }
    }

    @Override
    public Color getColor(boolean isActive) {
        return isActive ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL : getClickable() ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL2 : new Color(0.78f, 0.78f, 0.78f, 0.7f);
    }
}
