/*
 * Draws a two-line summary row at 0.7 font scale: a thin stripe in civColor down the left edge,
 * the civ name on the top line, and on the lower line sLabel followed by sValue in valueColor. The
 * constructor passes the civ name to Button.init as the element's text, so drawText reads it back
 * with getText(), while the label, value and colours live in the fields.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Summary row on top of a stats list: a stripe in the civ's colour, the civ's name, then a label,
 * an icon and the value in its colour.
 */
public class Button_NS_Population extends Button {

    protected Color civColor;
    protected int iCivID;
    protected String sLabel;
    protected String sValue;
    protected int iImageID;
    protected Color valueColor;

    public Button_NS_Population(Color civColor, String sCivName, int iCivID, String sLabel, String sValue, int iImageID, Color valueColor, int iPosX, int iPosY, int iWidth) {
        init(sCivName, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, CFG.PADDING * 2, false, true, false, false);
        this.civColor = civColor;
        this.iCivID = iCivID;
        this.sLabel = sLabel;
        this.sValue = sValue;
        this.iImageID = iImageID;
        this.valueColor = valueColor;
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        batch.setColor(civColor);
        // The stripe is half a padding wide and spans the full row height, shifted up one pixel
        // like the other rows' backgrounds.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, CFG.PADDING / 2, getHeight());
        batch.setColor(Color.WHITE);
        // The label is measured before the font scale changes and is then scaled by 0.7 by hand,
        // so sValue starts right after the shrunk label; a 100-pixel label puts the value 70
        // pixels past the label's start.
        int iLabelWidth = (int) (CFG.getTextWidth(sLabel) * 0.7f);
        CFG.fontMain.getData().setScale(0.7f);
        CFG.drawTextWithShadow(batch, getText(), getPosX() + CFG.PADDING * 2 + iTranslateX, getPosY() + CFG.PADDING / 2 + iTranslateY, CFG.COLOR_TEXT_CIV_NAME);
        CFG.drawTextWithShadow(batch, sLabel, getPosX() + CFG.PADDING * 2 + iTranslateX, getPosY() + getHeight() / 2 + CFG.PADDING / 2 + iTranslateY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);
        CFG.drawTextWithShadow(batch, sValue, getPosX() + CFG.PADDING * 2 + iLabelWidth + iTranslateX, getPosY() + getHeight() / 2 + CFG.PADDING / 2 + iTranslateY, valueColor);
        // The font scale is shared global state, so it is reset to 1.0 or every later text would
        // draw shrunk.
        CFG.fontMain.getData().setScale(1.0f);
    }
}
