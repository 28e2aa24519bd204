/*
 * Draws a slider as a blue-tinted panel with a horizontal bar whose filled part follows the
 * current value, plus a caption on the left and the value with a resource icon on the right. draw
 * first calls drawSliderBG_UpdateAnimation and then paints layers in a fixed back-to-front order:
 * panel background, bar track, fill, tick marks, value marker, bar borders, end fades, icon, then
 * text. The fill width and marker position both come from the inherited iCurrentPosX plus
 * iDifference_CurrentPosX. FONT_SCALE sets the text size and, through getImageScale, the icon
 * size. The shared CFG.fontMain scale is changed for the text and set back to 1 before draw
 * returns.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slider_FlagAction_Gold extends Slider {

    /**
     * Multiplies the text width, the text height and the icon size in draw; it stays 0.8 when the
     * shorter constructor is used.
     */
    public float FONT_SCALE = 0.8F;

    /**
     * Image id passed to ImageManager.getImage for the icon; the shorter constructor leaves it at
     * Java's default of 0.
     */
    public int IMAGE;
    public static final Color bgColor = new Color(0, 0, 0, 0.3F);

    /**
     * Sets up only the base slider, so FONT_SCALE and IMAGE keep their field defaults.
     */
    public Slider_FlagAction_Gold(String text, int iPosX, int iPosY, int iWidth, int iHeight, int min, int max, int value) {

        initSlider(text, iPosX, iPosY, iWidth, iHeight, min, max, value);

    }

    /**
     * Runs initSlider first, then replaces the default font scale and sets the icon image id.
     */
    public Slider_FlagAction_Gold(String text, int iPosX, int iPosY, int iWidth, int iHeight, int min, int max, int value, float scale, int image) {
        initSlider(text, iPosX, iPosY, iWidth, iHeight, min, max, value);
        FONT_SCALE = scale;
        IMAGE = image;
    }

    @Override
    public void draw(SpriteBatch batch, int runX, int runY, boolean selected_item, boolean scrollableY) {

        //  UPDATE
        drawSliderBG_UpdateAnimation();

        //  DRAW
        //  INTERFACE
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.25F));
        // The panel starts PADDING left of the slider and is width + 2*PADDING wide, so it
        // overhangs both sides; like every y in this method, the drawn image's own height is
        // subtracted from the y position.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() - CFG.PADDING + runX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + runY, getWidth() + CFG.PADDING * 2, getHeight());

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.8F));
        ImageManager.getImage(Images.patt).draw2(batch, getPosX() - CFG.PADDING + runX, getPosY() - ImageManager.getImage(Images.patt).getHeight() + runY, getWidth() + CFG.PADDING * 2, getHeight());

        batch.setColor(new Color(0, 0, 0, 0.55F));
        // Darkens only the top 3/5 of the panel, using integer division: a height of 50 gives a 30
        // px band.
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() - CFG.PADDING + runX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + runY, getWidth() + CFG.PADDING * 2, getHeight() * 3 / 5, false, false);

        batch.setColor(new Color(0, 0, 0, 0.275F));
        // Both edge shades are a quarter of the slider width. The second one is flipped
        // horizontally and placed so its right edge meets the panel's right edge: with width 200
        // and PADDING 8 it starts at posX+158 and ends at posX+208, which is posX-8+216.
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() - CFG.PADDING + runX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + runY, getWidth() / 4, getHeight(), false, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() - CFG.PADDING + getWidth() + CFG.PADDING * 2 - getWidth() / 4 + runX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + runY, getWidth() / 4, getHeight(), true, false);

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.65F));
        // Thin highlight lines along the top and the bottom of the panel.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() - CFG.PADDING + runX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth() + CFG.PADDING * 2, 1);
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() - CFG.PADDING + runX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth() + CFG.PADDING * 2, 1);

        //  SLIDER
        //  TOTAL BAR BG
        batch.setColor(new Color(0, 0, 0, 0.175F));
        // The bar track is getSliderHeight() tall and ends PADDING above the slider's bottom: with
        // PADDING 8 and height 50 it covers y offsets 18 to 42.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth(), getSliderHeight());

        batch.setColor(new Color(getColorLEFT().r, getColorLEFT().g, getColorLEFT().b, getColorLEFT().a));
        // The filled part runs from the bar's left edge for iCurrentPosX + iDifference_CurrentPosX
        // pixels. The gradient and line layers drawn over it use the same width.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.pix255_255_255).getHeight() + runY, iCurrentPosX + iDifference_CurrentPosX, getSliderHeight());

        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.gradient).getHeight() + runY, iCurrentPosX + iDifference_CurrentPosX, getSliderHeight());

        // Same tint as the fill at 92% of its alpha: 0.75 * 0.92 = 0.69.
        batch.setColor(new Color(getColorLEFT().r, getColorLEFT().g, getColorLEFT().b, getColorLEFT().a * 0.92F));
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, iCurrentPosX + iDifference_CurrentPosX, getSliderHeight());

        //  INTERVALS
        for (int i = 1; i < 10; i++) {
            // Nine faint vertical ticks at multiples of width/10. A width of 200 puts them at 20,
            // 40, … 180; integer division means a width of 205 still uses steps of 20.
            batch.setColor(new Color(1, 1, 1, 0.04F));
            ImageManager.getImage(Images.line_32_vertical).draw2(batch, getPosX() + ((getWidth() / 10) * i) + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.line_32_vertical).getHeight() + runY, 1, getSliderHeight());
        }

        batch.setColor(new Color(CFG.COLOR_NEW_GAME_EDGE_LINE.r, CFG.COLOR_NEW_GAME_EDGE_LINE.g, CFG.COLOR_NEW_GAME_EDGE_LINE.b, 0.675F));
        // Marker line at the end of the fill. It is inset 1 px at the top and 2 px shorter than
        // the bar, so it stays inside the bar borders.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iCurrentPosX + iDifference_CurrentPosX + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, 1, getSliderHeight() - 2);

        batch.setColor(new Color(0, 0, 0, 0.55F));
        // Dark lines one pixel left and right of the marker frame it so it stands out over both
        // the filled and the empty part.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() - 1 + iCurrentPosX + iDifference_CurrentPosX + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, 1, getSliderHeight() - 2);
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + 1 + iCurrentPosX + iDifference_CurrentPosX + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, 1, getSliderHeight() - 2);

        //  TEXT BUTTON BG
        batch.setColor(new Color(0, 0, 0, 0.65F));//darken middle
        // Two PADDING-tall dark gradients: this one runs down from the bar's top edge, and the
        // next one is flipped vertically and ends at the bar's bottom edge.
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.gradient).getHeight() + runY, getWidth(), CFG.PADDING);
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - CFG.PADDING + 1 - ImageManager.getImage(Images.gradient).getHeight() + runY, getWidth(), CFG.PADDING, false, true);

        batch.setColor(new Color(CFG.COLOR_NEW_GAME_EDGE_LINE.r, CFG.COLOR_NEW_GAME_EDGE_LINE.g, CFG.COLOR_NEW_GAME_EDGE_LINE.b, 0.7F));
        // One-pixel border lines at the bar's top and bottom edges.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.pix255_255_255).getHeight() + runY, getWidth(), 1);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.pix255_255_255).getHeight() + runY, getWidth(), 1);

        // A selected slider gets an extra, very faint frame-coloured line on both bar edges.
        if (selected_item) {
            batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.045F));
            ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth(), 1);
            ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth(), 1);

        }

        batch.setColor(new Color(0, 0, 0, 0.65F));
        // Dark lines drawn just inside the bar borders.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth(), 1);
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + runY, getWidth(), 1);

        batch.setColor(new Color(0, 0, 0, 0.65F));
        // Dark lines drawn just outside the bar borders.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight() + runY, getWidth(), 1);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING  + 1 - ImageManager.getImage(Images.pix255_255_255).getHeight() + runY, getWidth(), 1);

        //  GRADIENT
        batch.setColor(new Color(0, 0, 0, 0.8F));
        // Short fades, width/8 long, at the left ends of the top and bottom border lines.
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.slider_gradient).getHeight() + runY, getWidth() / 8, 1);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + runX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.slider_gradient).getHeight() + runY, getWidth() / 8, 1);

        // The same fades mirrored onto the right ends; x = posX + width - width/8 lines them up
        // with the bar's right edge.
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + (getWidth() - getWidth() / 8) + runX, getPosY() + getHeight() - CFG.PADDING - getSliderHeight() - ImageManager.getImage(Images.slider_gradient).getHeight() + runY, getWidth() / 8, 1, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + (getWidth() - getWidth() / 8) + runX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.slider_gradient).getHeight() + runY, getWidth() / 8, 1, true, false);

        //  RESOURCE
        batch.setColor(Color.WHITE);
        // The icon sits left of the right-aligned value text. Its x is the right edge minus
        // 2*PADDING, minus the scaled text width, minus the scaled icon width. It is scaled so its
        // height matches the scaled text height.
        ImageManager.getImage(IMAGE).draw(batch,
                getPosX() + getWidth() - CFG.PADDING * 2 - (int)(getTextWidth() * FONT_SCALE) - (int)(ImageManager.getImage(IMAGE).getWidth() * getImageScale(FONT_SCALE, IMAGE)) + runX,
                getPosY() + getHeight() - CFG.PADDING * 2 - getSliderHeight() - (int)(ImageManager.getImage(IMAGE).getHeight() * getImageScale(FONT_SCALE, IMAGE)) - ImageManager.getImage(IMAGE).getHeight() + runY,
                (int)(ImageManager.getImage(IMAGE).getWidth() * getImageScale(FONT_SCALE, IMAGE)),
                (int)(ImageManager.getImage(IMAGE).getHeight() * getImageScale(FONT_SCALE, IMAGE)));

        //  TEXT
        CFG.fontMain.getData().setScale(FONT_SCALE);
        // Caption at the left, coloured by getColor to show selected or hovered state.
        CFG.drawTextWithShadow(batch, getText(), getPosX() + CFG.PADDING + runX, getPosY() + getHeight() - CFG.PADDING * 2 - getSliderHeight() - (int)(CFG.TEXT_HEIGHT * FONT_SCALE) + runY, getColor(selected_item));
        // Value text, right-aligned using the scaled text width; it is drawn in the neutral
        // modifier colour when the value is 0 and in the gold colour otherwise.
        CFG.drawTextWithShadow(batch, getDrawText(), getPosX() + getWidth() - CFG.PADDING - (int)(getTextWidth() * FONT_SCALE) + runX, getPosY() + getHeight() - CFG.PADDING * 2 - getSliderHeight() - (int)(CFG.TEXT_HEIGHT * FONT_SCALE) + runY, getCurrent() == 0 ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL : CFG.COLOR_INGAME_GOLD);
        // Puts the shared font back to scale 1 so text drawn later with CFG.fontMain is not
        // shrunk.
        CFG.fontMain.getData().setScale(1);

    }

    /**
     * Selection takes priority over hover: selected gives grey 0.71, hovered but not selected
     * gives 0.82, and anything else gives white.
     */
    public Color getColor(boolean selected_item) {
        return selected_item ? new Color(0.71F, 0.71F, 0.71F, 1F) : getIsHovered() ? new Color(0.82F, 0.82F, 0.82F, 1F) : Color.WHITE;
    }

    /**
     * The bar height is tied to the padding: 3 * PADDING, so 24 px when PADDING is 8.
     */
    public int getSliderHeight() {
        return CFG.PADDING * 3;
    }

    @Override
    public Color getColorLEFT() {
        // A fixed blue tint at alpha 0.75 that ignores the value; draw also uses it at 0.92 of
        // that alpha.
        return new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.75F);
    }

    @Override
    public String getDrawText() {
        // The current value as plain digits, used as the right-hand text in draw.
        return "" + getCurrent();
    }

    /**
     * Returns the factor that makes the image as tall as the scaled text. With text height 20,
     * scale 0.8 and a 32 px image it gives 16/32 = 0.5, so the icon is drawn 16 px tall.
     */
    public final float getImageScale(float scale, int imageID) {
        return (getTextHeight() * scale) / ImageManager.getImage(imageID).getHeight();
    }
}
