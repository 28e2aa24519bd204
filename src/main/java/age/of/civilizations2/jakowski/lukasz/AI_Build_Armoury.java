/*
 * Supplies the armoury's level, level ceiling, cost, required technology, construction kind and
 * construction call to AI_Build_Building. The superclass constructor uses these to filter the
 * civ's provinces, and its build starts construction in the best-scoring one. Provinces are ranked
 * by the inherited population-and-economy score.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: an armoury (BuildingsManager rules, see AI_Build_Building).
 */
public class AI_Build_Armoury extends AI_Build_Building {

    public AI_Build_Armoury(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    @Override
    public int getLevel(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID).getLevelOfArmoury();
    }

    @Override
    public int getMaxLevel() {
        return BuildingsManager.getArmoury_MaxLevel();
    }

    /**
     * iLevel is the level about to be built, which is the current level plus one.
     */
    @Override
    public int getBuildCost(int iLevel, int iProvinceID) {
        return BuildingsManager.getArmoury_BuildCost(iLevel, iProvinceID);
    }

    @Override
    public float getTechLevel(int iLevel) {
        return BuildingsManager.getArmoury_TechLevel(iLevel);
    }

    @Override
    public ConstructionType getConstructionType() {
        return ConstructionType.ARMOURY;
    }

    @Override
    public boolean construct(int iProvinceID, int iCivID) {
        return BuildingsManager.constructArmoury(iProvinceID, iCivID);
    }
}
