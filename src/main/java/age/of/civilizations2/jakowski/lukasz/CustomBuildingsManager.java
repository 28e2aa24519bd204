package age.of.civilizations2.jakowski.lukasz;

/**
 * Custom buildings: extra defensive building kinds a province can have besides the standard ones,
 * each with its own slot n (Province.getLevelOfBuilding(n)). A stand-in: the game ships one kind,
 * the walls, with plain values; no file of the game states them.
 */
public class CustomBuildingsManager {

    // language key of each level, per slot
    private static final String[][] sNames = {{"Walls", "Walls2"}};
    private static final int[] iImages = {-1};

    public static int getBuildingsSize() {
        return sNames.length;
    }

    public static int getBuilding_MaxLevel(int n) {
        return sNames[n].length;
    }

    public static String getBuilding_Name(int iLevel, int n) {
        return sNames[n][Math.max(0, Math.min(sNames[n].length, iLevel) - 1)];
    }

    public static int getBuildings_Image(int iLevel, int n) {
        return iImages[n] < 0 ? Images.b_fort : iImages[n];
    }

    public static int getBuilding_DefenseBonus(int iLevel, int n) {
        return 15 * iLevel;
    }

    public static int getBuilding_BuildCost(int iLevel, int iProvinceID, int n) {
        return 100 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getBuilding_BuildMovementCost(int iLevel, int n) {
        return 8 * iLevel;
    }

    public static float getBuilding_TechLevel(int iLevel, int n) {
        return 0.2f * (iLevel - 1);
    }

    public static int getBuilding_Construction(int iLevel, int n) {
        return 2 * iLevel;
    }

    public static boolean constructBuilding(int iProvinceID, int iCivID, int n) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfBuilding(n) + 1;
        if (!BuildingsManager.construct(iProvinceID, iCivID, ConstructionType.BUILDING, iLevel, getBuilding_MaxLevel(n), getBuilding_BuildCost(iLevel, iProvinceID, n),
                getBuilding_BuildMovementCost(iLevel, n), getBuilding_TechLevel(iLevel, n), getBuilding_Construction(iLevel, n))) {
            return false;
        }
        // construct() files the construction without a slot; mark the one just added
        Civilization civ = CFG.game.getCiv(iCivID);
        civ.getConstruction(civ.getConstructionsSize() - 1).iN = n;
        return true;
    }

    public static boolean destroyBuilding(int iProvinceID, int iCivID, int n) {
        if (!BuildingsManager.canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfBuilding(n))) {
            return false;
        }
        BuildingsManager.payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfBuilding(n, CFG.game.getProvince(iProvinceID).getLevelOfBuilding(n) - 1);
        return true;
    }
}
