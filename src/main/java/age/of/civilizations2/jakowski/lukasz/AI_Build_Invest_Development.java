/*
 * Plans development investments for one civilization's AI. The constructor gathers the provinces
 * worth investing in, along with the highest population and danger level among them. build() then
 * invests in the best-scoring province and recurses to spend leftover money on the rest.
 * getMoney() and getProvinceBuildScore() supply the budget and the ranking that build() relies on.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class AI_Build_Invest_Development extends AI_Build{

	/**
	 * Province IDs that passed the constructor's filter; build() removes each one after investing
	 * in it, so it is not chosen again deeper in the recursion.
	 */
	public List<Integer> lProvincesToInvest = new ArrayList<Integer>();
	/**
	 * Fraction of the minimum reserve that getMoney() keeps back. It is set once per plan.
	 */
	public float fReserve = 1.0f;
	/**
	 * Highest population among the candidate provinces. It starts at 1 so the division in
	 * getProvinceBuildScore never divides by zero.
	 */
	public int iMaxPop = 1;
	
	public AI_Build_Invest_Development(int iCivID, long maxMoney) {
		super(iCivID, maxMoney);
		// Gives a value in [1-R/100, 0.99], where R is BUILD_RESRVE_RAND; for R=20 it is
		// 0.80..0.99. Random.nextInt needs R to be positive.
		this.fReserve = 1.0f-CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_RESRVE_RAND/100.0f+CFG.oR.nextInt(CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_RESRVE_RAND)/100.0f;
		try{
		// A province qualifies only if it is not occupied, is above the minimum stability, is
		// within the revolution-risk limit, has no development investment already organized, and
		// has development under 95% of the tech level. For example, development 0.5 with tech 1.0
		// gives 0.5, so the province qualifies.
		for (int i=0; i<CFG.game.getCiv(iCivID).getNumOfProvinces(); i++) {
			if (!CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).isOccupied() && CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).getProvinceStability() > CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_MIN_STABILITY && 
			CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).getRevolutionaryRisk() <= CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_MAX_REV_RISK && !CFG.game.getCiv(iCivID).isInvestOrganized_Development(CFG.game.getCiv(iCivID).getProvinceID(i)) && 
			CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).getDevelopmentLevel()/CFG.game.getCiv(iCivID).getTechnologyLevel() < 0.95f) {
				this.lProvincesToInvest.add(CFG.game.getCiv(iCivID).getProvinceID(i));
				// iMaxDangerLevel comes from AI_Build and is later used to normalise danger in the
				// score.
				this.iMaxDangerLevel = Math.max(this.iMaxDangerLevel, CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).getDangerLevel());
				this.iMaxPop = Math.max(this.iMaxPop, CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).getPopulationData().getPopulation());
			}
		}
		}catch(IndexOutOfBoundsException e){CFG.exceptionStack(e);}
	}
	
	@Override
	public boolean build(int iCivID, int iDepth, boolean bInvestMade) {
		// Scans from the end and replaces the pick only on a strictly higher score, so on a tie
		// the province with the higher list index wins.
		int iFound = -1;
		float fFound = 0.0f;
		for (int i=this.lProvincesToInvest.size()-1; i>=0; i--)
			if (iFound < 0) {
				iFound = this.lProvincesToInvest.get(i);
				fFound = getProvinceBuildScore(iCivID, iFound);
			} else {
				if (getProvinceBuildScore(iCivID, this.lProvincesToInvest.get(i)) > fFound) {
					iFound = this.lProvincesToInvest.get(i);
					fFound = getProvinceBuildScore(iCivID, iFound);
				}
			}
		if (iFound >= 0) {
			// Limits multi-investment planning by both move points and empire size. For example,
			// 30 move points and 25 provinces give min(2, 2) = 2.
			int iMaxInvestments = (int) Math.min(Math.floor(CFG.game.getCiv(iCivID).getMovePoints()/12), CFG.game.getCiv(iCivID).getNumOfProvinces()/10);
			// Never offers more than the province can absorb or more than getMoney() allows.
			int iProvinceInvestMoney = (int) Math.min(getMoney(iCivID), DiplomacyManager.invest_MaxDevelopment_Gold(iFound, iCivID));
			// on the first pass the amount may be randomly reduced to leave money for further investments
			if (DiplomacyManager.investDevelopment(iFound, iCivID, (iDepth==0&&iMaxInvestments>1&&CFG.oR.nextInt(100) < CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_SECOND_INVEST_CHANCE) ? (int)(iProvinceInvestMoney*(1.0f-CFG.oR.nextInt(Math.max(2,CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_SECOND_INVEST_MAX_PERC))/100.0f)) : iProvinceInvestMoney) ) {
				bInvestMade = true;
				// Goes on to another province only while more than 10 gold is spendable and one
				// more investment's move cost can be paid.
				if (getMoney(iCivID) > 10 && DiplomacyManager.INVEST_DEVELOPMENT_MOVEMENT_COST <= CFG.game.getCiv(iCivID).getMovePoints()) {
					int iAmount = 0;
					// Removes every copy of the invested province and counts what is left.
					for (int i=this.lProvincesToInvest.size()-1; i>=0; i--)
						if (this.lProvincesToInvest.get(i) == iFound)
							this.lProvincesToInvest.remove(i);
						else
							iAmount ++;
					// Depths 0 to 4 allow at most five investments per top-level call.
					if (iAmount > 0)
						if (iDepth < 4)
							return build(iCivID, iDepth+1, true);
				}
			}
		}
		// Tells the caller whether any level of the recursion made an investment.
		return bInvestMade;
	}
	
	@Override
	public long getMoney(int iCivID) {
		// A treasury below the minimum reserve leaves nothing to spend.
		if (CFG.game.getCiv(iCivID).getMoney() < AI_Style.getMoney_MinReserve(iCivID))
			return 0;
		// Because fReserve is below 1, part of the reserve is still spent. For example, 500 gold,
		// a reserve of 200 and fReserve 0.9 give 500 - 180 = 320.
		return (long) (CFG.game.getCiv(iCivID).getMoney() -  AI_Style.getMoney_MinReserve(iCivID)*this.fReserve);
	}

	/**
	 * Adds the weighted terms for population share, development ratio and population below
	 * economy. The sum is then scaled by stability, by relative danger and by (1 - revolutionary
	 * risk). A final factor grows from 0.575 at zero development to 1.0 when development equals
	 * the tech level.
	 */
	public float getProvinceBuildScore(int iCivID, int iProvID) {
		return
				((float)CFG.game.getProvince(iProvID).getPopulationData().getPopulation()/this.iMaxPop * CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_POP_SCORE + CFG.game.getProvince(iProvID).getDevelopmentLevel() / CFG.game.getCiv(iCivID).getTechnologyLevel() * CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_DEVELOPMENT_SCORE +
					(1.0f-Math.min(1.0f, CFG.game.getProvince(iProvID).getPopulationData().getPopulation() / (float)CFG.game.getProvince(iProvID).getEconomy())) * CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_POP_ECO_DIFFERENCE_SCORE) * 
				(1.00f-CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_STABILITY_SCORE + CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_STABILITY_SCORE * CFG.game.getProvince(iProvID).getProvinceStability()) * 
				(1.0f-CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_DANGER_SCORE*CFG.game.getProvince(iProvID).getDangerLevel()/this.iMaxDangerLevel) * 
				(1.0f-CFG.game.getProvince(iProvID).getRevolutionaryRisk())*(CFG.game.getProvince(iProvID).getDevelopmentLevel()*0.425f/CFG.game.getCiv(iCivID).getTechnologyLevel()+0.575f);
	}
}
