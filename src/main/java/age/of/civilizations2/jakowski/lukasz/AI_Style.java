package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

/**
 * How an AI civilization handles its money: the treasury it keeps in reserve and does not spend
 * on buildings. Plain rule: half a turn of its income, at least 50 gold, plus five turns of its
 * army upkeep (AI_ArmyUpkeep).
 */
public class AI_Style {

    public static final int MIN_RESERVE = 50;
    public static final int RESERVE_TURNS_OF_UPKEEP = 5;

    public static long getMoney_MinReserve(int iCivID) {
        long lUpkeep = 0;
        List<AI_ArmyUpkeep> lArmyUpkeep = AI.getArmyUpkeep(iCivID);
        for (int i = 0; i < lArmyUpkeep.size(); i++) {
            lUpkeep += lArmyUpkeep.get(i).iCost;
        }
        return Math.max(MIN_RESERVE, (long) Game_NextTurnUpdate.getIncome(iCivID) / 2) + lUpkeep * RESERVE_TURNS_OF_UPKEEP;
    }

    // the auto plan at war moves the civ's armies into undefended enemy provinces (WarManager.moveAtWar)
    public void moveAtWarPlayer(int iCivID) {
        WarManager.moveAtWar(iCivID);
    }
}
