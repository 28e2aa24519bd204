/*
 * Supply camp build option: builds the supplies plan and scores it by the unbuilt share of supply
 * levels across all provinces.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Supplies extends AI_Build_Option {

	AI_Build_Option_Supplies(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Supplies(iCivID, getMoney(iCivID));
	}
	
	@Override
	public float getScore(int iCivID) {
		// For example, 4 camps, 8 provinces and max level 1 give 0.5 times BUILD_SUPPLYLINE.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_SUPPLYLINE * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_SuppliesCamp/Math.max(CFG.game.getCiv(iCivID).getNumOfProvinces()*BuildingsManager.getSupply_MaxLevel(),1));
	}
}
