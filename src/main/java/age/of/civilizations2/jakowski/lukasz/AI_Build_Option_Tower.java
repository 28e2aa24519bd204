/*
 * Tower build option: builds the tower plan and scores it by the unbuilt share of tower levels
 * across all provinces.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Tower extends AI_Build_Option {

	AI_Build_Option_Tower(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Tower(iCivID, getMoney(iCivID));
	}
	
	@Override
	public float getScore(int iCivID) {
		// Falls to 0 once towers equal provinces times the max tower level.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_TOWER * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Towers/Math.max(CFG.game.getCiv(iCivID).getNumOfProvinces()*BuildingsManager.getTower_MaxLevel(),1));
	}
}
