package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * A war between two sides: the civilizations that declared it (aggressors) and the ones it was
 * declared on (defenders), with the turn it began. Wars are kept in Game (getWar, getWarID).
 */
public class War {

    public final List<Integer> lAggressors = new ArrayList<Integer>();
    public final List<Integer> lDefenders = new ArrayList<Integer>();
    public final int iTurnStarted;

    public War(int iAggressorID, int iDefenderID) {
        lAggressors.add(iAggressorID);
        lDefenders.add(iDefenderID);
        iTurnStarted = Game_Calendar.TURN_ID;
    }

    public boolean isAggressor(int iCivID) {
        return lAggressors.contains(iCivID);
    }

    public boolean isDefender(int iCivID) {
        return lDefenders.contains(iCivID);
    }

    public boolean isInWar(int iCivID) {
        return isAggressor(iCivID) || isDefender(iCivID);
    }

    // the two civs are on opposite sides of this war
    public boolean isOnOppositeSides(int iCivA, int iCivB) {
        return (isAggressor(iCivA) && isDefender(iCivB)) || (isDefender(iCivA) && isAggressor(iCivB));
    }

    // iCivID joins the side of iSideCivID
    public void addToSideOf(int iCivID, int iSideCivID) {
        if (isInWar(iCivID)) {
            return;
        }
        if (isAggressor(iSideCivID)) {
            lAggressors.add(iCivID);
        } else if (isDefender(iSideCivID)) {
            lDefenders.add(iCivID);
        }
    }

    public int getAggressorID() {
        return lAggressors.isEmpty() ? -1 : lAggressors.get(0);
    }

    public int getDefenderID() {
        return lDefenders.isEmpty() ? -1 : lDefenders.get(0);
    }
}
