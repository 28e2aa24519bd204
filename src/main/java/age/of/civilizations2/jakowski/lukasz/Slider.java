/*
 * Holds an integer clamped to a range and turns it into the width of a filled bar. setCurrent
 * converts the value to pixels, and draw paints the fill, the darkened remainder, the centred text
 * and the border, in that order. When the value changes, the old pixel position is kept as an
 * offset that each drawn frame shrinks, so the fill glides to its new width.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A value between a minimum and a maximum, set by dragging. The filled part is iCurrentPosX wide;
 * iDifference_CurrentPosX slides it from its last position.
 */
public class Slider extends MenuElement {

    protected int iCurrentPosX = 0;
    protected int iDifference_CurrentPosX = 0;
    private int iMinValue, iMaxValue, iCurrentValue;

    public Slider() {
    }

    public Slider(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
        initSlider(sText, iPosX, iPosY, iWidth, iHeight, iMinValue, iMaxValue, iCurrentValue);
    }

    protected final void initSlider(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iMinValue = iMinValue;
        // The maximum is kept at least one above the minimum so that the range setCurrent and
        // updateSlider divide by is never zero: min 5 and max 5 give max 6.
        this.iMaxValue = Math.max(iMinValue + 1, iMaxValue);
        setText(sText);
        setCurrent(iCurrentValue);
        // Fill and offset start at 0, so setCurrent leaves an offset of minus the new width;
        // clearing it shows the bar at its value at once instead of sliding in from the left.
        iDifference_CurrentPosX = 0;
    }

    // iX is the point's x inside the slider
    public void updateSlider(int iX) {
        // The x is clamped to 0..width, scaled to the range and rounded: width 200, range 0..100
        // and x 101 give round(50.5) = 51.
        setCurrent(iMinValue + Math.round((float) Math.max(0, Math.min(iX, getWidth())) * (iMaxValue - iMinValue) / getWidth()));
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        drawSliderBG(batch, iTranslateX, iTranslateY, isActive, scrollableY);
        drawSliderText(batch, iTranslateX, iTranslateY, isActive, scrollableY);
        drawSliderBorder(batch, iTranslateX, iTranslateY, isActive, scrollableY);
    }

    public void drawSliderBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        drawSliderBG_UpdateAnimation();
        batch.setColor(getColorLEFT());
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, iCurrentPosX + iDifference_CurrentPosX, getHeight());
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
        // The dark part starts where the fill ends and covers the rest of the width, so the two
        // always span the whole slider.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iCurrentPosX + iDifference_CurrentPosX + iTranslateX, getPosY() - 1 + iTranslateY, getWidth() - iCurrentPosX - iDifference_CurrentPosX, getHeight());
        batch.setColor(Color.WHITE);
    }

    public void drawSliderBG_UpdateAnimation() {
        if (iDifference_CurrentPosX != 0) {
            // Each frame keeps 80% of the offset, truncated toward zero, so it reaches 0 after a
            // few frames (10, 8, 6, 4, 3, 2, 1, 0); CFG.setRender_3(true) is called on every frame
            // it is still moving.
            iDifference_CurrentPosX = (int) (iDifference_CurrentPosX * 0.8f);
            CFG.setRender_3(true);
        }
    }

    public void drawSliderText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        // A null or empty text leaves just the value; a label is joined to the value with no
        // separator.
        String sDraw = (getText() == null || getText().isEmpty() ? "" : getText()) + getDrawText();
        CFG.drawTextWithShadow(batch, sDraw, getPosX() + getWidth() / 2 - CFG.getTextWidth(sDraw) / 2 + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
    }

    public void drawSliderBorder(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        batch.setColor(CFG.COLOR_SLIDER_BORDER);
        CFG.drawRect(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    public Color getColorLEFT() {
        return new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.65f);
    }

    public String getDrawText() {
        return "" + getCurrent();
    }

    @Override
    public int getTextWidth() {
        return CFG.getTextWidth(getDrawText());
    }

    @Override
    public int getTextHeight() {
        return CFG.TEXT_HEIGHT;
    }

    @Override
    public int getCurrent() {
        return iCurrentValue;
    }

    @Override
    public void setCurrent(int iCurrentValue) {
        // The fill width on screen before the change, including any slide still in progress.
        int iOldPosX = iCurrentPosX + iDifference_CurrentPosX;
        this.iCurrentValue = Math.max(iMinValue, Math.min(iMaxValue, iCurrentValue));
        // Integer division: width 200, range 0..3 and value 1 give 66 pixels.
        iCurrentPosX = getWidth() * (this.iCurrentValue - iMinValue) / (iMaxValue - iMinValue);
        // Chosen so that iCurrentPosX plus the offset still equals the old position;
        // drawSliderBG_UpdateAnimation then shrinks it to 0.
        iDifference_CurrentPosX = iOldPosX - iCurrentPosX;
    }

    @Override
    public void setMin(int iMinValue) {
        this.iMinValue = iMinValue;
        // Clamps the current value again against the new minimum and recomputes the fill width.
        setCurrent(iCurrentValue);
    }
}
