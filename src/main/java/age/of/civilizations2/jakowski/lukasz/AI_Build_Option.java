/*
 * Default build option that plans farms and scores them by how many farm levels remain unbuilt;
 * the subclasses swap in other building plans and scores.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option {

	AI_Build_Option(){};
	
	public AI_Build getData(int iCivID) {
		return new AI_Build_Farm(iCivID, getMoney(iCivID));
	}

	/**
	 * Spends everything above the minimum reserve and returns 0 if the treasury is below it.
	 */
	public long getMoney(int iCivID) {
		if (CFG.game.getCiv(iCivID).getMoney() < AI_Style.getMoney_MinReserve(iCivID))
			return 0;
		return CFG.game.getCiv(iCivID).getMoney() -  AI_Style.getMoney_MinReserve(iCivID);
	}
	
	/**
	 * For example, 10 farms on 10 eligible provinces with max level 2 give 1 - 10/20 = 0.5 times
	 * BUILD_FARM; max(...,1) guards against a zero denominator.
	 */
	public float getScore(int iCivID) {
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_FARM * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Farms/Math.max(CFG.game.getCiv(iCivID).iNumOf_Farms_ProvincesPossibleToBuild*BuildingsManager.getFarm_MaxLevel(),1));
	}
}
