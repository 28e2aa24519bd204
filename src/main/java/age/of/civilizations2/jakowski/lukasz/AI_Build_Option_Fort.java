/*
 * Fort build option: builds the fort plan and scores it by the unbuilt share of fort levels across
 * every province.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Fort extends AI_Build_Option {

	AI_Build_Option_Fort(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Fort(iCivID, getMoney(iCivID));
	}
	
	@Override
	public float getScore(int iCivID) {
		// For example, 5 forts, 10 provinces and max level 1 give 0.5 times BUILD_FORT.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_FORT * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Forts/Math.max(CFG.game.getCiv(iCivID).getNumOfProvinces()*BuildingsManager.getFort_MaxLevel(),1));
	}
}
