/*
 * Draws a bar of fixed height just above the y it is given, with its text centred on it. setText
 * measures the text once, so each draw reuses the stored width and height.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The title bar drawn above a menu's top edge.
 */
public class SliderMenuTitle {

    private String sText;
    private int iTextWidth, iTextHeight;
    private final int iHeight;
    protected final boolean moveable, resizable;

    public SliderMenuTitle(String sText, int iHeight, boolean moveable, boolean resizable) {
        this.iHeight = iHeight;
        this.moveable = moveable;
        this.resizable = resizable;
        setText(sText);
    }

    public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
        batch.setColor(new Color(0.06f, 0.07f, 0.1f, 0.9f));
        // The bar covers iPosY - iHeight - 1 up to the given y; only x gets iTranslateX, and y is
        // used as given.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iTranslateX, iPosY - iHeight - 1, iWidth, iHeight);
        batch.setColor(Color.WHITE);
        if (sText != null) {
            // Centred both ways: a bar 300 wide and text 100 wide put the text 100 pixels in from
            // iPosX.
            CFG.drawText(batch, sText, iPosX + iWidth / 2 - iTextWidth / 2 + iTranslateX, iPosY - iHeight / 2 - iTextHeight / 2, CFG.COLOR_TEXT_CIV_NAME);
        }
    }

    public String getText() {
        return sText;
    }

    public void setText(String sText) {
        this.sText = sText;
        // The width is measured again on each setText, so a renamed title stays centred.
        iTextWidth = CFG.getTextWidth(sText);
        iTextHeight = CFG.TEXT_HEIGHT;
    }

    public int getHeight() {
        return iHeight;
    }

    public int getTextWidth() {
        return iTextWidth;
    }

    public int getTextHeight() {
        return iTextHeight;
    }
}
