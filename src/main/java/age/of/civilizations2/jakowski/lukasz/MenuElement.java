/*
 * Base for menu elements: it stores position, size, text with its measured size, and the
 * clickable, visible, hovered, in-view and checkbox flags, while subclasses supply draw. A hover
 * panel is built only when the element turns hovered, and drawMenuElementHover2 draws it while it
 * is non-null. getColor turns the flags into the text colour.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An element of a SliderMenu: a button, a text or a slider. Its position is relative to its menu.
 */
public abstract class MenuElement {

    protected int iPosX, iPosY, iWidth, iHeight;
    protected String sText = "";
    protected int iTextWidth, iTextHeight;
    protected int iTextPositionX = -1;
    private boolean isClickable = true;
    private boolean isVisible = true;
    private boolean isHovered = false;
    private boolean isInView = true;
    private boolean checkboxState = false;
    /**
     * Null means no hover; the base buildElementHover always leaves it null, so only overriding
     * subclasses show one.
     */
    protected MenuElement_Hover_v2 menuElementHover = null;

    public abstract void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY);

    /**
     * Called on a click; the menu's actionElement runs the job.
     */
    public void actionElement(int iID) {
    }

    public void buildElementHover() {
        menuElementHover = null;
    }

    public void drawMenuElementHover2(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        if (menuElementHover != null) {
            menuElementHover.draw(batch, iTranslateX, iTranslateY);
        }
    }

    public Color getColor(boolean isActive) {
        // Checks run in order: active wins, then not clickable, then hovered; a hovered element
        // that is not clickable gets the not-clickable colour.
        return isActive ? CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE : (!getClickable() ? CFG.COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE : getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT_HOVERED : CFG.COLOR_BUTTON_GAME_TEXT);
    }

    public int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }

    public int getPosX() {
        return iPosX;
    }

    public void setPosX(int iPosX) {
        this.iPosX = iPosX;
    }

    public int getPosY() {
        return iPosY;
    }

    public void setPosY(int iPosY) {
        this.iPosY = iPosY;
    }

    public int getWidth() {
        return iWidth;
    }

    public void setWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getHeight() {
        return iHeight;
    }

    public void setHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public String getText() {
        return sText;
    }

    public void setText(String sText) {
        this.sText = sText;
        // With null text or no main font loaded yet, the text width and height become 0, so text
        // set before the font exists stays unmeasured.
        if (sText != null && CFG.fontMain != null) {
            // The shared glyph layout is overwritten here, so its width and height must be read
            // right after this call.
            CFG.glyphLayout.setText(CFG.fontMain, sText);
            iTextWidth = (int) CFG.glyphLayout.width;
            iTextHeight = (int) CFG.glyphLayout.height;
        } else {
            iTextWidth = 0;
            iTextHeight = 0;
        }
    }

    public int getTextWidth() {
        return iTextWidth;
    }

    public int getTextHeight() {
        return iTextHeight;
    }

    public int getTextPos() {
        return iTextPositionX;
    }

    public boolean getClickable() {
        return isClickable;
    }

    public void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public boolean getVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean getIsHovered() {
        return isHovered;
    }

    public void setIsHovered(boolean isHovered) {
        // Building only on the change from not hovered to hovered makes it run once per hover
        // instead of on every call.
        if (isHovered && !this.isHovered) {
            buildElementHover();
        }
        // The flag is stored after the check because the check compares against the old state.
        this.isHovered = isHovered;
    }

    public boolean getIsInView() {
        return isInView;
    }

    public void setIsInView(boolean isInView) {
        this.isInView = isInView;
    }

    public boolean getCheckboxState() {
        return checkboxState;
    }

    public void setCheckboxState(boolean checkboxState) {
        this.checkboxState = checkboxState;
    }

    /**
     * Elements without a value report 0 here and ignore setCurrent and setMin.
     */
    public int getCurrent() {
        return 0;
    }

    public void setCurrent(int iCurrent) {
    }

    public void setMin(int iMin) {
    }
}
