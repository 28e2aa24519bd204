/*
 * Development-investment option: creates AI_Build_Invest_Development and scores it higher when few
 * such investments are active and average development trails technology.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Invest_Development extends AI_Build_Option {

	AI_Build_Option_Invest_Development(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Invest_Development(iCivID, getMoney(iCivID));
	}

	@Override
	public float getScore(int iCivID) {
		// Each active development investment counts double. For example, 2 investments over 10
		// provinces give 0.6, and an average development of half the tech level gives a multiplier
		// of 0.875.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_DEVELOPMENT * 
				(1.0f-(float)(CFG.game.getCiv(iCivID).getInvestsSize_Development()*2)/CFG.game.getCiv(iCivID).getNumOfProvinces())*((1.00f-CFG.game.getCiv(iCivID).fAverageDevelopment/CFG.game.getCiv(iCivID).getTechnologyLevel())*0.45f+0.65f);
	}
}
