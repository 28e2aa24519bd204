/*
 * Event condition that holds when the relation value read for the pair (iCivID, iCivID2) equals
 * -100; both ids start at -1 until set through the setters. If a lookup throws
 * IndexOutOfBoundsException, the condition stays false and the text falls back to the bare label.
 * updateCivIDAfterRemove keeps both ids aligned with the civilization list after one entry is
 * removed.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_AtWar extends Event_Conditions {

    public int iCivID = -1, iCivID2 = -1;

    Event_Conditions_AtWar() {
    }

    @Override
    public final void editViewID() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_ATWAR);
    }

    @Override
    public int getCivID() {
        return iCivID;
    }

    @Override
    public int getCivID2() {
        return iCivID2;
    }

    @Override
    public String getConditionText() {
        String text;
        try {
            text = CFG.langManager.get("AtWar") + ": " + CFG.game.getCiv(getCivID()).getCivName() + " - " + CFG.game.getCiv(getCivID2()).getCivName();
        } catch (IndexOutOfBoundsException e) {
            text = CFG.langManager.get("AtWar");
        }
        return text;
    }

    @Override
    public boolean outCondition() {
        boolean result = false;
        try {
            // a relation of -100 means the two civilizations are at war
            if ((int) CFG.game.getCivRelation_OfCivB(getCivID(), getCivID2()) == -100) {
                result = true;
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return result;
    }

    @Override
    public void setCivID(int iCivID) {
        this.iCivID = iCivID;
    }

    @Override
    public void setCivID2(int iCivID2) {
        this.iCivID2 = iCivID2;
    }

    @Override
    public boolean updateCivIDAfterRemove(int civID) {
        boolean result = false;
        // Each id is handled separately. A matching id becomes -1; a larger one drops by one to
        // follow the shifted list. For example, removing civ 2 when the ids are 5 and 2 gives 4
        // and -1 and returns true, which means at least one id was cleared.
        if (iCivID == civID) {
            iCivID = -1;
            result = true;
        } else if (civID < iCivID) {
            iCivID--;
        }
        if (iCivID2 == civID) {
            iCivID2 = -1;
            result = true;
        } else if (civID < iCivID2) {
            iCivID2--;
        }
        return result;
    }

}
