/*
 * Gives AI_Build_Building the library's level, level ceiling, cost, tech requirement, construction
 * kind and construction call, which it uses to filter provinces and start constructions. Provinces
 * are ranked by the inherited population-and-economy score.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: a library (BuildingsManager rules, see AI_Build_Building).
 */
public class AI_Build_Library extends AI_Build_Building {

    public AI_Build_Library(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    @Override
    public int getLevel(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID).getLevelOfLibrary();
    }

    @Override
    public int getMaxLevel() {
        return BuildingsManager.getLibrary_MaxLevel();
    }

    @Override
    public int getBuildCost(int iLevel, int iProvinceID) {
        return BuildingsManager.getLibrary_BuildCost(iLevel, iProvinceID);
    }

    @Override
    public float getTechLevel(int iLevel) {
        return BuildingsManager.getLibrary_TechLevel(iLevel);
    }

    @Override
    public ConstructionType getConstructionType() {
        return ConstructionType.LIBRARY;
    }

    /**
     * A false result leaves the province listed and ends the plan's repeat loop.
     */
    @Override
    public boolean construct(int iProvinceID, int iCivID) {
        return BuildingsManager.constructLibrary(iProvinceID, iCivID);
    }
}
