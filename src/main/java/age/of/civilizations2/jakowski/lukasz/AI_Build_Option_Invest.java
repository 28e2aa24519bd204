/*
 * Investment build option: scores ordinary investments by how few provinces already have one.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Invest extends AI_Build_Option {

	AI_Build_Option_Invest(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Invest(iCivID, getMoney(iCivID));
	}

	@Override
	public float getScore(int iCivID) {
		// For example, 3 investments over 12 provinces give 0.75 times BUILD_INVEST.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST * (1.0f-(float)CFG.game.getCiv(iCivID).getInvestsSize()/CFG.game.getCiv(iCivID).getNumOfProvinces());
	}
}
