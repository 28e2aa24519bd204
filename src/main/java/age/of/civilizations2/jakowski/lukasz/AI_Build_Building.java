package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * An AI build plan for one kind of standard building (armoury, fort, library, port, supply camp,
 * tower, workshop). Like AI_Build_Farm: the constructor gathers the civ's unoccupied, stable
 * provinces where the next level can be built and paid; build starts the construction in the
 * best-scoring one and repeats (at most 5 per turn) while money and movement points allow.
 * The subclasses give the building's level, cost and construction call.
 */
public abstract class AI_Build_Building extends AI_Build {

    public AI_Build_Building(int iCivID, long lMoney) {
        super(iCivID, lMoney);
        lProvincesToBuild.add(new ArrayList<Integer>());
        Civilization civ = CFG.game.getCiv(iCivID);
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            int iProvinceID = civ.getProvinceID(i);
            Province province = CFG.game.getProvince(iProvinceID);
            int iLevel = getLevel(iProvinceID) + 1;
            if (!province.isOccupied() && province.getProvinceStability() > civ.civGameData.civPersonality.BUILD_MIN_STABILITY
                    && province.getRevolutionaryRisk() <= civ.civGameData.civPersonality.BUILD_MAX_REV_RISK
                    && iLevel <= getMaxLevel() && canBuild(iProvinceID) && civ.isInConstruction(iProvinceID, getConstructionType()) == 0
                    && lMoney >= getBuildCost(iLevel, iProvinceID) && civ.getTechnologyLevel() >= getTechLevel(iLevel)) {
                lProvincesToBuild.get(0).add(iProvinceID);
                iProvincesToBuild_NumOfElements++;
                iMaxDangerLevel = Math.max(iMaxDangerLevel, province.getDangerLevel());
            }
        }
    }

    @Override
    public boolean build(int iCivID, int iDepth, boolean bBuilt) {
        int iToBuildID = -1;
        float fBestScore = 0.0f;
        for (int i = lProvincesToBuild.get(0).size() - 1; i >= 0; i--) {
            float fScore = getProvinceBuildScore(iCivID, lProvincesToBuild.get(0).get(i));
            if (iToBuildID < 0 || fScore > fBestScore) {
                iToBuildID = lProvincesToBuild.get(0).get(i);
                fBestScore = fScore;
            }
        }
        if (iToBuildID >= 0 && getMoney(iCivID) >= getBuildCost(getLevel(iToBuildID) + 1, iToBuildID) && construct(iToBuildID, iCivID)) {
            lProvincesToBuild.get(0).remove(Integer.valueOf(iToBuildID));
            if (iDepth < 4 && !lProvincesToBuild.get(0).isEmpty()) {
                return build(iCivID, iDepth + 1, true);
            }
            return true;
        }
        return bBuilt;
    }

    // population and economy, scaled by stability, danger and revolutionary risk (as AI_Build_Farm)
    public float getProvinceBuildScore(int iCivID, int iProvinceID) {
        CivPersonality personality = CFG.game.getCiv(iCivID).civGameData.civPersonality;
        Province province = CFG.game.getProvince(iProvinceID);
        return (province.getPopulationData().getPopulation() * personality.BUILD_WORKSHOP_POP_SCORE + province.getEconomy() * personality.BUILD_WORKSHOP_ECO_SCORE)
                * (1.0f - personality.BUILD_STABILITY_SCORE + personality.BUILD_STABILITY_SCORE * province.getProvinceStability())
                * (1.0f - personality.BUILD_DANGER_SCORE * province.getDangerLevel() / iMaxDangerLevel)
                * (1.0f - province.getRevolutionaryRisk());
    }

    public boolean canBuild(int iProvinceID) {
        return true;
    }

    public abstract int getLevel(int iProvinceID);

    public abstract int getMaxLevel();

    public abstract int getBuildCost(int iLevel, int iProvinceID);

    public abstract float getTechLevel(int iLevel);

    public abstract ConstructionType getConstructionType();

    public abstract boolean construct(int iProvinceID, int iCivID);
}
