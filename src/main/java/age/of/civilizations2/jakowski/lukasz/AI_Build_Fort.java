/*
 * Gives AI_Build_Building the fort rules and replaces the shared province score, so the superclass
 * filter and repeat-build loop stay unchanged.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: a fort (BuildingsManager rules, see AI_Build_Building).
 */
public class AI_Build_Fort extends AI_Build_Building {

    public AI_Build_Fort(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    // a defence building goes where the danger is: the neighbours of other civs count most
    @Override
    public float getProvinceBuildScore(int iCivID, int iProvinceID) {
        // This ignores the personality weights and iMaxDangerLevel. For example, danger 3 with
        // economy 500 scores 4 × 1.5 = 6, while danger 0 with economy 2000 scores only 1 × 3 = 3.
        return (1.0f + CFG.game.getProvince(iProvinceID).getDangerLevel()) * (1.0f + CFG.game.getProvince(iProvinceID).getEconomy() / 1000.0f);
    }

    @Override
    public int getLevel(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID).getLevelOfFort();
    }

    @Override
    public int getMaxLevel() {
        return BuildingsManager.getFort_MaxLevel();
    }

    @Override
    public int getBuildCost(int iLevel, int iProvinceID) {
        return BuildingsManager.getFort_BuildCost(iLevel, iProvinceID);
    }

    @Override
    public float getTechLevel(int iLevel) {
        return BuildingsManager.getFort_TechLevel(iLevel);
    }

    @Override
    public ConstructionType getConstructionType() {
        return ConstructionType.FORT;
    }

    @Override
    public boolean construct(int iProvinceID, int iCivID) {
        return BuildingsManager.constructFort(iProvinceID, iCivID);
    }
}
