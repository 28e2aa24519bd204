package age.of.civilizations2.jakowski.lukasz;

/**
 * Background data of the map: the size of its minimap.
 */
public class MapBG {

    public int getMinimapWidth() {
        return (int) (180 * CFG.GUI_SCALE);
    }

    public int getMinimapHeight() {
        return (int) (110 * CFG.GUI_SCALE);
    }
}
