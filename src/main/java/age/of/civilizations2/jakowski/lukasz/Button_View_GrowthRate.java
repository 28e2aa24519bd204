package age.of.civilizations2.jakowski.lukasz;

/**
 * A row of the growth rate stats list: the province's growth rate in percent; the marker shows a
 * farm under construction there.
 */
public class Button_View_GrowthRate extends Button_View_Development {

    public Button_View_GrowthRate(int iRow, String sName, int iProvinceID, int iPosX, int iPosY, int iWidth, boolean bMarker) {
        super(iRow, sName, iProvinceID, iPosX, iPosY, iWidth, bMarker);
    }

    @Override
    public String getValue() {
        return CFG.game.getProvince(iProvinceID).getGrowthRate_Population_WithFarm_WithTerrain() + "%";
    }
}
