/*
 * A menu button that records when hover begins, for its line animation. It picks its text colour
 * from the active, clickable and hover state. Its background is a menu image chosen by the active
 * state.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A menu button with a hover line animation; a negative animationState turns the animation off.
 */
public class Button_Menu extends Button {

    protected int animationState = 0;
    protected long lTimeAnimation = 0;

    public Button_Menu(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        init(sText, iPosX, iPosY, iWidth, iHeight, iTextPos, isClickable, true, false, false);
    }

    public Button_Menu(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
        init(sText, iPosX, iPosY, iWidth, iHeight, iTextPos, isClickable, true, checkbox, false);
    }

    @Override
    public void setIsHovered(boolean isHovered) {
        // The animation restarts only when the button goes from not hovered to hovered, so staying
        // hovered does not reset the timestamp. A negative animationState blocks the restart.
        if (isHovered && !getIsHovered() && animationState >= 0) {
            animationState = 0;
            lTimeAnimation = System.currentTimeMillis();
        }
        // The parent is updated after the check, so getIsHovered above still returns the previous
        // state.
        super.setIsHovered(isHovered);
    }

    public Color getColorLine() {
        return new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.8f);
    }

    @Override
    public Color getColor(boolean isActive) {
        // Active wins over everything, then not clickable, then hover, then the plain colour.
        return isActive ? CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE : (!getClickable() ? CFG.COLOR_BUTTON_MENU_TEXT_NOT_CLICKABLE : getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT_HOVERED : CFG.COLOR_BUTTON_GAME_TEXT);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Only the width is passed, so the image supplies its own height.
        ImageManager.getImage(isActive ? Images.btnh_menu_h : Images.btn_menu_h).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY, getWidth());
    }
}
