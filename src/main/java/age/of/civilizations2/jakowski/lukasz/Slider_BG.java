/*
 * Joins the label and the value into one string in getDrawText and centres that string, so the
 * label's width counts in the centring.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A slider with an optional label drawn before its value.
 */
public class Slider_BG extends Slider {

    public Slider_BG(int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
        // An empty label, so only the value is shown.
        this("", iPosX, iPosY, iWidth, iHeight, iMinValue, iMaxValue, iCurrentValue);
    }

    public Slider_BG(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
        initSlider(sText, iPosX, iPosY, iWidth, iHeight, iMinValue, iMaxValue, iCurrentValue);
    }

    // the label is part of getDrawText, so only that is drawn
    @Override
    public void drawSliderText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        CFG.drawTextWithShadow(batch, getDrawText(), getPosX() + getWidth() / 2 - CFG.getTextWidth(getDrawText()) / 2 + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
    }

    @Override
    public String getDrawText() {
        // A null label is taken as empty: label "Tax: " with value 5 draws "Tax: 5".
        return (getText() == null ? "" : getText()) + getCurrent();
    }
}
