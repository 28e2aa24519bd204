/*
 * Adds nine faint tick marks at each tenth of the width on top of the left/right slider
 * background, for sliders that show a percentage.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slider_LR_Perc extends Slider_LR {
    public Slider_LR_Perc(int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super("", x, y, width, height, minValue, maxValue, iCurrentValue);
    }

    public Slider_LR_Perc(String Text, int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super(Text, x, y, width, height, minValue, maxValue, iCurrentValue);
    }

    @Override
    public void drawSliderBG(SpriteBatch sb, int OffestX, int OffsetY, boolean Active, boolean scrollableY) {
        // The base background is drawn first so the ticks sit over it.
        super.drawSliderBG(sb, OffestX, OffsetY, Active, scrollableY);
        // Ticks for i = 1..9 sit at (width / 10) * i in integer steps. A width of 205 gives ticks
        // at 20, 40 … 180, leaving a 25-pixel last gap.
        for (int i = 1; i < 10; i++) {
            sb.setColor(new Color(1.0f, 1.0f, 1.0f, 0.04f));
            ImageManager.getImage(Images.line_32_vertical).draw2(sb, getPosX() + ((getWidth() / 10) * i) + OffestX, (getPosY() - ImageManager.getImage(Images.line_32_vertical).getHeight()) + OffsetY, 1, getHeight());
            sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.8f));
            // Under each faint line a short gradient in the flag-frame colour is drawn, at least
            // PADDING tall, or one sixth of the height if that is larger.
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + ((getWidth() / 10) * i) + OffestX, (getPosY() - ImageManager.getImage(Images.gradient).getHeight()) + OffsetY, 1, Math.max(CFG.PADDING, getHeight() / 6));
        }
        sb.setColor(Color.WHITE);
    }
}
