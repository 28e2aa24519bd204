/*
 * Gives AI_Build_Building the port rules and adds a coastal test, so only provinces where
 * BuildingsManager allows a port enter the build list. Ranking uses the inherited
 * population-and-economy score.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: a port, by the sea only (BuildingsManager rules, see AI_Build_Building).
 */
public class AI_Build_Port extends AI_Build_Building {

    public AI_Build_Port(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    /**
     * This is called from the superclass constructor during filtering, before this subclass has
     * finished constructing, so it may rely only on its argument and game state.
     */
    @Override
    public boolean canBuild(int iProvinceID) {
        return BuildingsManager.canBuildPort(iProvinceID);
    }

    @Override
    public int getLevel(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID).getLevelOfPort();
    }

    @Override
    public int getMaxLevel() {
        return BuildingsManager.getPort_MaxLevel();
    }

    @Override
    public int getBuildCost(int iLevel, int iProvinceID) {
        return BuildingsManager.getPort_BuildCost(iLevel, iProvinceID);
    }

    @Override
    public float getTechLevel(int iLevel) {
        return BuildingsManager.getPort_TechLevel(iLevel);
    }

    @Override
    public ConstructionType getConstructionType() {
        return ConstructionType.PORT;
    }

    @Override
    public boolean construct(int iProvinceID, int iCivID) {
        return BuildingsManager.constructPort(iProvinceID, iCivID);
    }
}
