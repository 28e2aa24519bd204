/*
 * Draws one line of text whose box comes from the measured text unless a constructor gives a size.
 * The text sits at its x offset, or is centred when the offset is below 0, and is always centred
 * vertically in the height.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A label element. iTextPositionX is the text's x offset, or below 0 to centre it.
 */
public class Text extends MenuElement {

    public Text(String sText, int iPosX, int iPosY) {
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        setText(sText);
        this.iTextPositionX = 0;
        // The width is iTextWidth as it stands after setText above.
        this.iWidth = iTextWidth;
        this.iHeight = CFG.TEXT_HEIGHT;
    }

    // the width is the measured text's
    public Text(String sText, int iTextPositionX, int iPosX, int iPosY, int iHeight) {
        this(sText, iPosX, iPosY);
        this.iTextPositionX = iTextPositionX;
        // Leaves the offset as room on both sides, and a negative offset adds none: text 80 wide
        // with offset 10 gives 100.
        this.iWidth = iTextWidth + Math.max(iTextPositionX, 0) * 2;
        this.iHeight = iHeight;
    }

    public Text(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight) {
        this(sText, iPosX, iPosY);
        this.iTextPositionX = iTextPositionX;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        if (sText != null) {
            // With an offset below 0 the text is centred: width 100 and text 60 put it 20 in. A
            // null text draws nothing.
            CFG.drawText(batch, sText, getPosX() + (iTextPositionX < 0 ? getWidth() / 2 - getTextWidth() / 2 : iTextPositionX) + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
        }
    }
}
