package age.of.civilizations2.jakowski.lukasz;

/**
 * Position of the map on the screen. The stand-in renderer always fits the whole map to the
 * screen, so centring on a province only makes it the active one and redraws.
 */
public class MapCoordinates {

    public void centerToProvinceID(int iProvinceID) {
        if (iProvinceID >= 0 && iProvinceID < CFG.game.getProvincesSize()) {
            CFG.game.setActiveProvinceID(iProvinceID);
        }
        Game_Render_Province.updateDrawProvinces();
    }
}
