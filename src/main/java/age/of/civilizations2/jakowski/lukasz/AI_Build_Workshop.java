/*
 * Gives the AI_Build_Building filter and build loop the workshop's level, level ceiling, cost,
 * tech requirement, construction kind and construction call.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: a workshop (BuildingsManager rules, see AI_Build_Building).
 */
public class AI_Build_Workshop extends AI_Build_Building {

    public AI_Build_Workshop(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    /**
     * The level read here, plus one, is both checked against getMaxLevel during filtering and
     * priced by getBuildCost, so all three must count levels the same way.
     */
    @Override
    public int getLevel(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID).getLevelOfWorkshop();
    }

    @Override
    public int getMaxLevel() {
        return BuildingsManager.getWorkshop_MaxLevel();
    }

    @Override
    public int getBuildCost(int iLevel, int iProvinceID) {
        return BuildingsManager.getWorkshop_BuildCost(iLevel, iProvinceID);
    }

    @Override
    public float getTechLevel(int iLevel) {
        return BuildingsManager.getWorkshop_TechLevel(iLevel);
    }

    @Override
    public ConstructionType getConstructionType() {
        return ConstructionType.WORKSHOP;
    }

    @Override
    public boolean construct(int iProvinceID, int iCivID) {
        return BuildingsManager.constructWorkshop(iProvinceID, iCivID);
    }
}
