package age.of.civilizations2.jakowski.lukasz;

/**
 * What a civilization is building in one of its provinces; BUILDING is a custom building slot of
 * CustomBuildingsManager.
 */
public enum ConstructionType {
    FARM,
    FORT,
    TOWER,
    ARMOURY,
    LIBRARY,
    WORKSHOP,
    SUPPLY,
    PORT,
    NUCLEAR_REACTOR,
    SHELTER,
    BUILDING,
}
