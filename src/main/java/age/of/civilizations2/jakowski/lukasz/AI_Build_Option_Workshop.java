/*
 * Workshop build option: builds the workshop plan and scores it by the unbuilt share of workshop
 * levels across all provinces.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Workshop extends AI_Build_Option {

	AI_Build_Option_Workshop(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Workshop(iCivID, getMoney(iCivID));
	}
	
	@Override
	public float getScore(int iCivID) {
		// For example, 6 workshops, 6 provinces and max level 2 give 0.5 times BUILD_WORKSHOP.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_WORKSHOP * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Workshops/Math.max(CFG.game.getCiv(iCivID).getNumOfProvinces()*BuildingsManager.getWorkshop_MaxLevel(),1));
	}
}
