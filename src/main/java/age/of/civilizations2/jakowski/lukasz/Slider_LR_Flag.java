/*
 * Draws a percentage slider that shows a civilization's framed flag at the left, then the label
 * text, then the value at the right. The flag is looked up through iCivID on every draw.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slider_LR_Flag extends Slider_LR_Perc {
    /**
     * Index passed to CFG.game.getCiv. It is read on each draw, so changing it switches the flag
     * on the next frame.
     */
    public int iCivID = 0;

    public Slider_LR_Flag(int CivID, int x, int y, int width, int height, int minValue, int maxValue, int iCurrentValue) {
        super("", x, y, width, height, minValue, maxValue, iCurrentValue);
        this.iCivID = CivID;
    }

    @Override
    public void drawSliderText(SpriteBatch sb, int OffestX, int OffsetY, boolean Active, boolean scrollableY) {
        // Resets the tint so the flag keeps its own colours instead of whatever colour the batch
        // last held.
        sb.setColor(Color.WHITE);
        CFG.game.getCiv(this.iCivID).getFlag().draw(sb, getPosX() + (CFG.PADDING * 2) + OffestX, ((getPosY() + (getHeight() / 2)) - (CFG.CIV_FLAG_HEIGHT / 2)) - CFG.game.getCiv(this.iCivID).getFlag().getHeight() + OffsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        ImageManager.getImage(Images.flag_rect).draw(sb, getPosX() + (CFG.PADDING * 2) + OffestX, (getPosY() + (getHeight() / 2)) - (CFG.CIV_FLAG_HEIGHT / 2) + OffsetY);
        // The label is pushed right by the flag width plus one padding, so it begins after the
        // frame.
        CFG.drawText(sb, getText(), getPosX() + CFG.CIV_FLAG_WIDTH + CFG.PADDING + (CFG.PADDING * 2) + OffestX, (getPosY() + (getHeight() / 2)) - (getTextHeight() / 2) + OffsetY, new Color(0.945f, 0.945f, 0.945f, 1.0f));
        CFG.drawText(sb, getDrawText(), ((getPosX() + getWidth()) - (CFG.PADDING * 2)) - getTextWidth() + OffestX, (getPosY() + (getHeight() / 2)) - (getTextHeight() / 2) + OffsetY, new Color(getColorLEFT().r * 1.85f, getColorLEFT().g * 1.85f, getColorLEFT().b * 2.4f, 1.0f));
    }
}
