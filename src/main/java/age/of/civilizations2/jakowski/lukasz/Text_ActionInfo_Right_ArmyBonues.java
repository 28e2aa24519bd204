/*
 * Draws a right-aligned army-bonus row in which the label and a value string sit side by side, the
 * value at the right edge in the positive-modifier colour. The constructor measures the value once
 * at 0.8 scale into iValueWidth, and getWidth adds it to the parent width. Because of that, the
 * position has to be set again after measuring. draw lays out the label, then the value, using the
 * same slide offset as the parent.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Text_ActionInfo_Right_ArmyBonues extends Text_ActionInfo_Right
{
    /**
     * The value's drawn width, measured once in the constructor; it stays 0 until the constructor
     * body runs.
     */
    public int iValueWidth = 0;
    public String sValue;

    public Text_ActionInfo_Right_ArmyBonues(String text, String sValue, int x, int y)
    {
        super(text, x, y);
        this.sValue = sValue;
        // The value is measured with the font's current scale and then multiplied by 0.8, because
        // draw shows it at 0.8 scale.
        CFG.glyphLayout.setText(CFG.fontMain, sValue);
        iValueWidth = (int)(CFG.glyphLayout.width * 0.8f);
        // While the parent constructor runs, the overridden getWidth sees iValueWidth as 0. The
        // right-edge anchor therefore has to be redone here. For example, a parent width of 95 and
        // a value width of 24 give 119, so posX becomes GAME_WIDTH - 119.
        this.setPosX(CFG.GAME_WIDTH - getWidth());
    }

    @Override
    public void draw(SpriteBatch batch, int scrollOffsetX, int scrollOffsetY, boolean isActive, boolean scrollableY)
    {
        batch.setColor(new Color(0, 0, 0, 0.9f));
        // background
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f) + scrollOffsetX,
                getPosY() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, getWidth(), getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight(),
                false, false);
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f) + scrollOffsetX,
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, getWidth(), ImageManager.getImage(Images.civ_name_bg).getHeight(),
                false, true);
        batch.setColor(new Color(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.r, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.g, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.b,0.75f));
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f) + scrollOffsetX,
                getPosY() - 1 - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY,
                getWidth(), 1,
                false, false);
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f) + scrollOffsetX,
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY,
                getWidth(), 1,
                false, false);
        batch.setColor(Color.WHITE);
        CFG.fontMain.getData().setScale(0.8f);
        // The label ends iValueWidth + PADDING before the right edge, leaving room for the value.
        CFG.drawTextWithShadow(batch, sText,
                getPosX() + getWidth() - (int) (getTextWidth() * 0.8f) - iValueWidth - CFG.PADDING + (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f) + scrollOffsetX,
                getPosY() + (int) ((getHeight() - iTextHeight * 0.8f) / 2f) + scrollOffsetY,
                getColor(isActive)
        );
        // The value ends one PADDING inside the right edge and is still drawn at the 0.8 scale
        // that iValueWidth assumed.
        CFG.drawTextWithShadow(batch, sValue,
                getPosX() + getWidth() - iValueWidth - CFG.PADDING + (int) (getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE / 100f) + scrollOffsetX,
                getPosY() + (int) ((getHeight() - iTextHeight * 0.8f) / 2f) + scrollOffsetY,
                getColorValue()
        );
        CFG.fontMain.getData().setScale(1f);
    }

    @Override
    public Color getColor(boolean isActive)
    {
        // The label uses the civilization-name colours for the active, hovered and normal states.
        return isActive ? CFG.COLOR_TEXT_CIV_NAME_ACTIVE : getIsHovered() ? CFG.COLOR_TEXT_CIV_NAME_HOVERED : CFG.COLOR_TEXT_CIV_NAME;
    }

    public Color getColorValue()
    {
        // The value always uses the positive-modifier colour, whatever the state.
        return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
    }

    @Override
    public int getWidth()
    {
        // The parent width plus the value width, which drives the background size, the slide
        // offset and both text positions.
        return super.getWidth() + iValueWidth;
    }
}
