/*
 * Draws a non-clickable minimap sized by the map background: a translucent dark box with a frame,
 * then one square dot per land province. The province centres are scaled from their bounding box
 * into the box, inside a padding margin. Each dot is white for the active province and the owner's
 * colour otherwise.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The minimap (plain): a box with a dot in the owner's colour at the centre of every land province;
 * the active province gets a white dot.
 */
public class Minimap extends MenuElement {

    public Minimap(int iPosX, int iPosY) {
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        this.iWidth = CFG.map.getMapBG().getMinimapWidth();
        this.iHeight = CFG.map.getMapBG().getMinimapHeight();
        setClickable(false);
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        batch.setColor(new Color(0.05f, 0.07f, 0.12f, 0.85f));
        // The box, the frame and the dots all use the same one-pixel upward shift, so they line
        // up.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, getWidth(), getHeight());
        batch.setColor(CFG.COLOR_FLAG_FRAME);
        CFG.drawRect(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, getWidth(), getHeight());
        // The bounds cover sea provinces too, so the land dots keep their place within the whole
        // map.
        int iMinX = Integer.MAX_VALUE, iMinY = Integer.MAX_VALUE, iMaxX = Integer.MIN_VALUE, iMaxY = Integer.MIN_VALUE;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            iMinX = Math.min(iMinX, CFG.game.getProvince(i).getCenterX());
            iMaxX = Math.max(iMaxX, CFG.game.getProvince(i).getCenterX());
            iMinY = Math.min(iMinY, CFG.game.getProvince(i).getCenterY());
            iMaxY = Math.max(iMaxY, CFG.game.getProvince(i).getCenterY());
        }
        // A dot is at least 3 pixels wide, even with a smaller padding.
        int iDot = Math.max(3, CFG.PADDING);
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            Province province = CFG.game.getProvince(i);
            if (province.getSeaProvince()) {
                continue;
            }
            // Subtracting the dot size keeps the right edge of the last dot inside the margin. For
            // example, with padding 5, width 200 and a 1000-unit span, a centre 500 units from the
            // minimum lands at posX + 5 + 500 * 185 / 1000 = posX + 97. Math.max(1, ...) avoids a
            // division by zero when every centre shares one x.
            int iX = getPosX() + CFG.PADDING + (province.getCenterX() - iMinX) * (getWidth() - CFG.PADDING * 2 - iDot) / Math.max(1, iMaxX - iMinX);
            int iY = getPosY() + CFG.PADDING + (province.getCenterY() - iMinY) * (getHeight() - CFG.PADDING * 2 - iDot) / Math.max(1, iMaxY - iMinY);
            Civilization civ = CFG.game.getCiv(province.getCivID());
            // Civ colours are stored as 0–255 components, so they are divided by 255.
            batch.setColor(i == CFG.game.getActiveProvinceID() ? Color.WHITE : new Color(civ.getR() / 255.0f, civ.getG() / 255.0f, civ.getB() / 255.0f, 1.0f));
            ImageManager.getImage(Images.pix255_255_255).draw(batch, iX + iTranslateX, iY - 1 + iTranslateY, iDot, iDot);
        }
        // Resets the tint so the elements drawn later are not coloured.
        batch.setColor(Color.WHITE);
    }
}
