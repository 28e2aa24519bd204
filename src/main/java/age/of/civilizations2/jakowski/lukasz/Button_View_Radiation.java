package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

/**
 * A row of the radiation stats list: the province's ziverts, in the negative colour above the
 * average of the list.
 */
public class Button_View_Radiation extends Button_View_Development {

    protected final int iAverageZiverts;

    public Button_View_Radiation(int iRow, String sName, int iProvinceID, int iAverageZiverts, int iPosX, int iPosY, int iWidth, boolean bMarker) {
        super(iRow, sName, iProvinceID, iPosX, iPosY, iWidth, bMarker);
        this.iAverageZiverts = iAverageZiverts;
    }

    @Override
    public String getValue() {
        return CFG.getNumberWithSpaces("" + CFG.game.getProvince(iProvinceID).getZiverts());
    }

    @Override
    public Color getValueColor() {
        return CFG.game.getProvince(iProvinceID).getZiverts() > iAverageZiverts ? CFG.COLOR_TEXT_MODIFIER_NEGATIVE2 : CFG.COLOR_TEXT_MODIFIER_NEUTRAL;
    }
}
