/*
 * Draws a dialog action button: a tinted fill, a frame rectangle over it, and a label whose colour
 * shows whether the button can be clicked.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The Cancel / Send / Confirm buttons of the action dialogs: a dark bar with a framed edge and a
 * label, centred when iTextPositionX is negative.
 */
public class Button_FlagActionSliderStyle extends Button {

    public Button_FlagActionSliderStyle(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, boolean isClickable) {
        // A negative iTextPositionX centres the label; any other value is an offset from the left
        // edge.
        init(sText, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, iTextPositionX, isClickable, true, false, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Alpha picks in order: 0.15 when not clickable, which overrides everything else, then
        // 0.55 when active, 0.45 when hovered, and 0.3 when idle.
        batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, !getClickable() ? 0.15f : isActive ? 0.55f : getIsHovered() ? 0.45f : 0.3f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.6f));
        // The frame is drawn after the fill, so it stays visible on top at 0.6 alpha.
        CFG.drawRect(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight() - 1);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Uses the same centring as the base, but draws getText directly, without getTextToDraw or
        // the base's null check.
        CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - getTextWidth() / 2 : getTextPos()) + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
    }

    @Override
    public Color getColor(boolean isActive) {
        // A disabled button's label is the negative colour at 0.7 alpha; otherwise the inherited
        // colour rules apply.
        return !getClickable() ? new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.7f) : super.getColor(isActive);
    }
}
