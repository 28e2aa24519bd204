/*
 * Armoury build option: builds the armoury plan and scores it by the share of armoury levels still
 * unbuilt across all provinces.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Armoury extends AI_Build_Option {

	AI_Build_Option_Armoury(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Armoury(iCivID, getMoney(iCivID));
	}
	
	@Override
	public float getScore(int iCivID) {
		// Falls to 0 once armouries equal provinces times the max armoury level.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_ARMOURY * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Armories/Math.max(CFG.game.getCiv(iCivID).getNumOfProvinces()*BuildingsManager.getArmoury_MaxLevel(),1));
	}
}
