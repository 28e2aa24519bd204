/*
 * Draws a slider's label at its left edge and its value text at its right edge, both centred
 * vertically in the slider's height. Both constructors hand their arguments to initSlider, the
 * first with an empty label.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slider_LR extends Slider {
    public Slider_LR(int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super.initSlider("", x, y, width, height, minValue, maxValue, iCurrentValue);
    }

    public Slider_LR(String Text, int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super.initSlider(Text, x, y, width, height, minValue, maxValue, iCurrentValue);
    }

    @Override
    public void drawSliderText(SpriteBatch sb, int OffestX, int OffsetY, boolean Active, boolean scrollableY) {
        // The label starts two paddings in from the left edge. Vertical centring uses integer
        // division, so with y 100, height 40 and text height 10 the text lands at 100 + 20 - 5 =
        // 115.
        CFG.drawText(sb, getText(), getPosX() + (CFG.PADDING * 2) + OffestX, (getPosY() + (getHeight() / 2)) - (getTextHeight() / 2) + OffsetY, new Color(0.945f, 0.945f, 0.945f, 1.0f));
        // The value text is drawn at the right, right-aligned and tinted from getColorLEFT(). libGDX
        // clamps each Color channel to 1, so a left colour of (0.5, 0.5, 0.5) becomes (0.925,
        // 0.925, 1.0).
        CFG.drawText(sb, getDrawText(), ((getPosX() + getWidth()) - (CFG.PADDING * 2)) - getTextWidth() + OffestX, (getPosY() + (getHeight() / 2)) - (getTextHeight() / 2) + OffsetY, new Color(getColorLEFT().r * 1.85f, getColorLEFT().g * 1.85f, getColorLEFT().b * 2.4f, 1.0f));
    }
}
