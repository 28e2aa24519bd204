/*
 * Chooses and starts farm construction for an AI civilization. The constructor prices each farm
 * level and sorts eligible, affordable provinces into one list per current farm level. build then
 * constructs at the best-scoring province and recurses while money and move points allow.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class AI_Build_Farm extends AI_Build {
	/**
	 * Index k holds the cost of raising a farm from level k to k+1, priced against the
	 * civilization's first province.
	 */
	public List<Integer> lBuildCost = new ArrayList<>();

	/**
	 * Build Farm building.
	 * @param iCivID Country ID
	 */
	public AI_Build_Farm(int iCivID,long lMoney) {
		super(iCivID,lMoney);
		int i = 0;
		try {
			while (i < BuildingsManager.getFarm_MaxLevel()) {
				lBuildCost.add(BuildingsManager.getFarm_BuildCost(i+1, CFG.game.getCiv(iCivID).getProvinceID(0)));
				lProvincesToBuild.add(new ArrayList<Integer>());
				i++;
			}
			// If even a level-one farm is unaffordable, no province is considered; an empty cost
			// list makes get(0) throw, which the outer catch logs.
			if (lMoney >= lBuildCost.get(0)) {
				int iProvinceID = 0;
				while (iProvinceID < CFG.game.getCiv(iCivID).getNumOfProvinces()) {
					if (CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)).isOccupied() == false && 
								CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)).getProvinceStability() > CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_MIN_STABILITY && 
								CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)).getRevolutionaryRisk() <= CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_MAX_REV_RISK && 
								BuildingsManager.canBuildFarm(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)) == true && 
								CFG.game.getCiv(iCivID).isInConstruction(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID), ConstructionType.FARM) == 0) {
						try {
							// A province already at the top level has no cost entry, so the lookup
							// throws and the inner catch skips it.
							if (lMoney >= lBuildCost.get(CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)).getLevelOfFarm())) {
								lProvincesToBuild.get(CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)).getLevelOfFarm()).add(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID));
								iProvincesToBuild_NumOfElements++;
								// Kept as the divisor that scales danger in getProvinceBuildScore.
								this.iMaxDangerLevel = Math.max(iMaxDangerLevel, CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID)).getDangerLevel());
							}
						}
						catch (java.lang.IndexOutOfBoundsException e) {}
					}
					iProvinceID++;
				}
			}
		}
		catch (java.lang.IndexOutOfBoundsException e) {
			CFG.exceptionStack(e);
		}
	}
	@Override
	public boolean build(int iCivID,int iDepth,boolean bBuilt) {
		int iToBuildID = -1;
		float fBestScore = 0f;
		// Scans buckets from the highest level down; only a strictly higher score replaces the
		// current pick, so ties go to the first one scanned.
		for (int i=lProvincesToBuild.size()-1;i>=0;i--) {
			for (int j=lProvincesToBuild.get(i).size()-1;j>=0;j--) {
				if (iToBuildID < 0) {
					iToBuildID = lProvincesToBuild.get(i).get(j);
					fBestScore = getProvinceBuildScore(iCivID,iToBuildID);
				}
				else {
					float fScore = getProvinceBuildScore(iCivID,lProvincesToBuild.get(i).get(j));
					if (fScore > fBestScore) {
						fBestScore = fScore;
						iToBuildID = lProvincesToBuild.get(i).get(j);
					}
				}
			}
		}
		if (iToBuildID >= 0) {
			if (BuildingsManager.constructFarm(iToBuildID, iCivID) == true) {
				bBuilt = true;
				// Continues only while money still exceeds a level-one farm's cost and move points
				// cover its movement cost.
				if ((getMoney(iCivID) > this.lBuildCost.get(0) && BuildingsManager.getFarm_BuildMovementCost(1) <= CFG.game.getCiv(iCivID).getMovePoints()) == true) {
					int iNumOfProvinces = 0;
					for (int i=lProvincesToBuild.size()-1;i>=0;i--) {
						for (int j=lProvincesToBuild.get(i).size()-1;j>=0;j--) {
							// The Integer unboxes, so values are compared; the built province
							// leaves its bucket and all others are counted.
							if (lProvincesToBuild.get(i).get(j) == iToBuildID)
								lProvincesToBuild.get(i).remove(j);
							else
								iNumOfProvinces++;
						}
					}
					if (iNumOfProvinces > 0) { // AI can build next building
						// Recursion stops once iDepth reaches 4, which caps how many farms one
						// call can start.
						if (iDepth < 4) {
							return build(iCivID,iDepth+1,true);
						}
					}
				}
			}
		}
		return bBuilt;
	}
	@Override
	public int getNumOfAlreadyBuilt(int iCivID) {
		return CFG.game.getCiv(iCivID).iNumOf_Farms;
	}
	public float getProvinceBuildScore(int iCivID,int iProvinceID) {
		// Weighted population plus economy, scaled by stability, by danger relative to the
		// candidates' maximum, and by revolutionary risk; with stability weight 0.5 and stability
		// 0.8 the second factor is 1 - 0.5 + 0.4 = 0.9.
		return ((CFG.game.getProvince(iProvinceID).getPopulationData().getPopulation() * CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_WORKSHOP_POP_SCORE + CFG.game.getProvince(iProvinceID).getEconomy() * CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_WORKSHOP_ECO_SCORE) *  (1f - CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_STABILITY_SCORE + CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_STABILITY_SCORE * CFG.game.getProvince(iProvinceID).getProvinceStability()) * (1f - CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_DANGER_SCORE * CFG.game.getProvince(iProvinceID).getDangerLevel() / iMaxDangerLevel) * (1f - CFG.game.getProvince(iProvinceID).getRevolutionaryRisk()));
	}
}
