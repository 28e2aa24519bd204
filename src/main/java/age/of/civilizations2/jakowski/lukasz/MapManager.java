package age.of.civilizations2.jakowski.lukasz;

/**
 * The map of the game (CFG.map): one map, its background data holds the minimap size.
 */
public class MapManager {

    private final MapBG mapBG = new MapBG();

    private final MapCoordinates mapCoordinates = new MapCoordinates();

    public MapBG getMapBG() {
        return mapBG;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }
}
