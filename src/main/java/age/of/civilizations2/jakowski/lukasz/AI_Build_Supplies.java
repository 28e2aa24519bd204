/*
 * Gives the AI_Build_Building filter and build loop the supply camp's level, level ceiling, cost,
 * tech requirement, construction kind and construction call. Provinces rank by the inherited
 * population-and-economy score.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: a supply camp (BuildingsManager rules, see AI_Build_Building).
 */
public class AI_Build_Supplies extends AI_Build_Building {

    public AI_Build_Supplies(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    @Override
    public int getLevel(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID).getLevelOfSupply();
    }

    @Override
    public int getMaxLevel() {
        return BuildingsManager.getSupply_MaxLevel();
    }

    /**
     * Receives the next level, the current level plus one, both when the constructor checks the
     * plan's money and when build rechecks the spendable money.
     */
    @Override
    public int getBuildCost(int iLevel, int iProvinceID) {
        return BuildingsManager.getSupply_BuildCost(iLevel, iProvinceID);
    }

    @Override
    public float getTechLevel(int iLevel) {
        return BuildingsManager.getSupply_TechLevel(iLevel);
    }

    @Override
    public ConstructionType getConstructionType() {
        return ConstructionType.SUPPLY;
    }

    @Override
    public boolean construct(int iProvinceID, int iCivID) {
        return BuildingsManager.constructSupply(iProvinceID, iCivID);
    }
}
