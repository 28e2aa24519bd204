/*
 * Draws a row with the name on the left and a value right-aligned, shaded by its row index; its
 * height is the text height plus two paddings. Subclasses change only getValue and getValueColor,
 * and drawText calls both every frame, so values follow the province's current state. When bMarker
 * is set, " *" is appended and the positive colour replaces getValueColor.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A row of the development stats list: the province's name and its development level, striped by
 * row; the marker shows that an investment is organized there. getCurrent() is the province id.
 */
public class Button_View_Development extends Button {

    protected final int iRow;
    protected final int iProvinceID;
    protected final boolean bMarker;

    public Button_View_Development(int iRow, String sName, int iProvinceID, int iPosX, int iPosY, int iWidth, boolean bMarker) {
        init(sName, iPosX, iPosY, iWidth, CFG.TEXT_HEIGHT + CFG.PADDING * 2, CFG.PADDING * 2, true, true, false, false);
        this.iRow = iRow;
        this.iProvinceID = iProvinceID;
        this.bMarker = bMarker;
    }

    @Override
    public int getCurrent() {
        return iProvinceID;
    }

    // the value drawn on the right
    public String getValue() {
        // Multiplying by 100, cutting to int and dividing by 100.0f truncates to two decimals:
        // 1.23789 becomes 123, then 1.23. The leading "" turns the float into a string.
        return "" + (int) (CFG.game.getProvince(iProvinceID).getDevelopmentLevel() * 100.0f) / 100.0f;
    }

    public Color getValueColor() {
        return CFG.COLOR_TEXT_MODIFIER_NEUTRAL;
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Active province first, then hover, then even rows at 0.3 and odd rows at 0.15.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, iProvinceID == CFG.game.getActiveProvinceID() ? 0.55f : getIsHovered() ? 0.45f : iRow % 2 == 0 ? 0.3f : 0.15f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        CFG.drawText(batch, getText(), getPosX() + getTextPos() + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
        String sValue = getValue() + (bMarker ? " *" : "");
        // The value is measured after the marker is appended, so its right edge, star included,
        // stays two paddings inside the row.
        CFG.drawText(batch, sValue, getPosX() + getWidth() - CFG.PADDING * 2 - CFG.getTextWidth(sValue) + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY,
                bMarker ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : getValueColor());
    }
}
