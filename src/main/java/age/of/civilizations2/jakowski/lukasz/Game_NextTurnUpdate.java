package age.of.civilizations2.jakowski.lukasz;

/**
 * The update at the start of each turn. The income rule here is a plain stand-in rule:
 * the sum over a civ's provinces of economy * (0.5 + development).
 */
public class Game_NextTurnUpdate {

    private static final int DIPLOMACY_POINTS_PER_TURN = 5;
    private static final int DIPLOMACY_POINTS_MAX = 50;

    public static void nextTurn() {
        Game_Calendar.nextTurn();
        CFG.eventsManager.checkEvents();
        DiplomacyManager.updateDiplomacy_NextTurn();
        // civ 0 is the neutral owner and gets nothing
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            Civilization civ = CFG.game.getCiv(i);
            if (civ.getNumOfProvinces() == 0) {
                continue;
            }
            civ.setMoney(civ.getMoney() + getIncome(i));
            BuildingsManager.updateConstructions(i);
            civ.setMovePoints(20 + 2 * civ.getNumOfProvinces());
            if (civ.getDiplomacyPoints() < DIPLOMACY_POINTS_MAX) {
                civ.setDiplomacyPoints(Math.min(DIPLOMACY_POINTS_MAX, civ.getDiplomacyPoints() + DIPLOMACY_POINTS_PER_TURN));
            }
        }
    }

    public static int getIncome(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        float fIncome = 0.0f;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            fIncome += province.getEconomy() * (0.5f + province.getDevelopmentLevel());
        }
        return (int) fIncome;
    }
}
