/*
 * Lists the own provinces that are unoccupied, stable, low in risk and have no investment under
 * way, and records the largest danger and population for scaling. build invests in the top-scoring
 * province and repeats while money and movement points last, at most five times. The spending
 * limit reaches into part of the reserve through a random factor drawn once per plan.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * AI build plan: an investment in a province's economy (DiplomacyManager.investEconomy), written as
 * AI_Build_Invest_Development: the stable own provinces with no investment in progress are scored
 * by population, stability, danger and revolutionary risk, and the best gets the money the civ
 * may spend, at times cut to leave some for a second investment.
 */
public class AI_Build_Invest extends AI_Build {

    public List<Integer> lProvincesToInvest = new ArrayList<Integer>();
    /**
     * Share of the reserve that getMoney holds back, drawn once in the constructor.
     */
    public float fReserve = 1.0f;
    /**
     * Largest population among the listed provinces; starting at 1 keeps the score's divisor above
     * zero.
     */
    public int iMaxPop = 1;

    public AI_Build_Invest(int iCivID, long lMoney) {
        super(iCivID, lMoney);
        Civilization civ = CFG.game.getCiv(iCivID);
        // With BUILD_RESRVE_RAND at 20, the factor lies between 0.80 and 0.99.
        this.fReserve = 1.0f - civ.civGameData.civPersonality.BUILD_RESRVE_RAND / 100.0f + CFG.oR.nextInt(civ.civGameData.civPersonality.BUILD_RESRVE_RAND) / 100.0f;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            if (!province.isOccupied() && province.getProvinceStability() > civ.civGameData.civPersonality.BUILD_MIN_STABILITY
                    && province.getRevolutionaryRisk() <= civ.civGameData.civPersonality.BUILD_MAX_REV_RISK && !civ.isInvestOrganized(civ.getProvinceID(i))) {
                this.lProvincesToInvest.add(civ.getProvinceID(i));
                this.iMaxDangerLevel = Math.max(this.iMaxDangerLevel, province.getDangerLevel());
                this.iMaxPop = Math.max(this.iMaxPop, province.getPopulationData().getPopulation());
            }
        }
    }

    @Override
    public boolean build(int iCivID, int iDepth, boolean bInvestMade) {
        int iFound = -1;
        float fFound = 0.0f;
        for (int i = this.lProvincesToInvest.size() - 1; i >= 0; i--) {
            // The scan runs from the end and replaces only on a strictly higher score, so a tie
            // goes to the later-listed province.
            if (iFound < 0 || getProvinceBuildScore(iCivID, this.lProvincesToInvest.get(i)) > fFound) {
                iFound = this.lProvincesToInvest.get(i);
                fFound = getProvinceBuildScore(iCivID, iFound);
            }
        }
        if (iFound >= 0) {
            Civilization civ = CFG.game.getCiv(iCivID);
            // Integer division means fewer than 20 provinces allow at most one investment, so the
            // amount is never cut for small civs.
            int iMaxInvestments = (int) Math.min(Math.floor(civ.getMovePoints() / DiplomacyManager.INVEST_ECONOMY_MOVEMENT_COST), civ.getNumOfProvinces() / 10);
            // The amount is the spendable money, capped by the province's investment ceiling. On
            // the first pass it may, by chance, be cut by a random 0 to
            // BUILD_INVEST_SECOND_INVEST_MAX_PERC−1 percent; for example, 30 cuts 0 to 29 percent.
            // Math.max keeps the random bound at least 2.
            int iProvinceInvestMoney = (int) Math.min(getMoney(iCivID), DiplomacyManager.invest_MaxEconomy_Gold(iFound, iCivID));
            // on the first pass the amount may be cut to leave money for further investments
            if (DiplomacyManager.investEconomy(iFound, iCivID, (iDepth == 0 && iMaxInvestments > 1 && CFG.oR.nextInt(100) < civ.civGameData.civPersonality.BUILD_INVEST_SECOND_INVEST_CHANCE)
                    ? (int) (iProvinceInvestMoney * (1.0f - CFG.oR.nextInt(Math.max(2, civ.civGameData.civPersonality.BUILD_INVEST_SECOND_INVEST_MAX_PERC)) / 100.0f)) : iProvinceInvestMoney)) {
                bInvestMade = true;
                // The province leaves the list only when another investment is affordable;
                // otherwise build stops after this one and returns true.
                if (getMoney(iCivID) > 10 && DiplomacyManager.INVEST_ECONOMY_MOVEMENT_COST <= civ.getMovePoints()) {
                    this.lProvincesToInvest.remove(Integer.valueOf(iFound));
                    if (this.lProvincesToInvest.size() > 0 && iDepth < 4) {
                        return build(iCivID, iDepth + 1, true);
                    }
                }
            }
        }
        return bInvestMade;
    }

    @Override
    public long getMoney(int iCivID) {
        if (CFG.game.getCiv(iCivID).getMoney() < AI_Style.getMoney_MinReserve(iCivID)) {
            return 0;
        }
        // Only the reserve is scaled: money 1000, reserve 200 and fReserve 0.9 give 1000 − 180 =
        // 820.
        return (long) (CFG.game.getCiv(iCivID).getMoney() - AI_Style.getMoney_MinReserve(iCivID) * this.fReserve);
    }

    // population, scaled by stability, danger and revolutionary risk
    public float getProvinceBuildScore(int iCivID, int iProvinceID) {
        Province province = CFG.game.getProvince(iProvinceID);
        CivPersonality personality = CFG.game.getCiv(iCivID).civGameData.civPersonality;
        // Population share from 0 to 1, scaled by the same stability, danger and risk factors as
        // the building plans.
        return (float) province.getPopulationData().getPopulation() / this.iMaxPop
                * (1.0f - personality.BUILD_STABILITY_SCORE + personality.BUILD_STABILITY_SCORE * province.getProvinceStability())
                * (1.0f - personality.BUILD_DANGER_SCORE * province.getDangerLevel() / this.iMaxDangerLevel)
                * (1.0f - province.getRevolutionaryRisk());
    }
}
