package age.of.civilizations2.jakowski.lukasz;

/**
 * AI build plan: an investment in a province's economy. This game organizes no economy
 * investments (Civilization.getInvestsSize is 0), so the plan finds no province and builds nothing.
 */
public class AI_Build_Invest extends AI_Build {

    public AI_Build_Invest(int iCivID, long lMoney) {
        super(iCivID, lMoney);
    }

    @Override
    public int getNumOfAlreadyBuilt(int iCivID) {
        return CFG.game.getCiv(iCivID).getInvestsSize();
    }
}
