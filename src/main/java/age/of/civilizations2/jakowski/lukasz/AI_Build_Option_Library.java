/*
 * Library build option: builds the library plan and scores it by the unbuilt share of library
 * levels across all provinces.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Library extends AI_Build_Option {

	AI_Build_Option_Library(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Library(iCivID, getMoney(iCivID));
	}
	
	@Override
	public float getScore(int iCivID) {
		// Falls to 0 once libraries equal provinces times the max library level.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_LIBRARY * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Libraries/Math.max(CFG.game.getCiv(iCivID).getNumOfProvinces()*BuildingsManager.getLibrary_MaxLevel(),1));
	}
}
