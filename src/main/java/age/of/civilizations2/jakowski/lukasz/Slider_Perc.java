/*
 * Draws a plain slider with nine faint vertical ticks and short frame-coloured gradients at each
 * tenth of its width, over the inherited background.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slider_Perc extends Slider {
    public Slider_Perc(int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super("", x, y, width, height, minValue, maxValue, iCurrentValue);
    }

    public Slider_Perc(String Text, int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super(Text, x, y, width, height, minValue, maxValue, iCurrentValue);
    }

    @Override
    public void drawSliderBG(SpriteBatch sb, int OffestX, int OffsetY, boolean Active, boolean scrollableY) {
        // The background comes first, and the ticks are drawn over it.
        super.drawSliderBG(sb, OffestX, OffsetY, Active, scrollableY);
        // Tick positions come from integer division. A width of 97 gives a step of 9, so the ticks
        // run from 9 to 81 and leave a 16-pixel gap before the right edge.
        for (int i = 1; i < 10; i++) {
            sb.setColor(new Color(1.0f, 1.0f, 1.0f, 0.04f));
            ImageManager.getImage(Images.line_32_vertical).draw2(sb, getPosX() + ((getWidth() / 10) * i) + OffestX, (getPosY() - ImageManager.getImage(Images.line_32_vertical).getHeight()) + OffsetY, 1, getHeight());
            sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.8f));
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + ((getWidth() / 10) * i) + OffestX, (getPosY() - ImageManager.getImage(Images.gradient).getHeight()) + OffsetY, 1, Math.max(CFG.PADDING, getHeight() / 6));
        }
        // The tint goes back to white so that later draws in the batch are not coloured by the
        // frame colour.
        sb.setColor(Color.WHITE);
    }
}
