/*
 * Event condition that holds when the civilization at iCivID reports it is controlled by a player.
 * An IndexOutOfBoundsException from the lookup yields false, and in the text the bare label.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_ControlledByPlayer extends Event_Conditions {

    public int iCivID = -1;

    Event_Conditions_ControlledByPlayer() {
    }

    @Override
    public final void editViewID() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_CONTROLLEDBYPLAYER);
    }

    @Override
    public int getCivID() {
        return iCivID;
    }

    @Override
    public String getConditionText() {
        String text;
        try {
            text = CFG.langManager.get("CivIsControlledByAPlayer") + ": " + CFG.game.getCiv(getCivID()).getCivName();
        } catch (IndexOutOfBoundsException e) {
            text = CFG.langManager.get("CivIsControlledByAPlayer");
        }
        return text;
    }

    @Override
    public boolean outCondition() {
        boolean result = false;
        try {
            result = CFG.game.getCiv(getCivID()).getControlledByPlayer();
        } catch (IndexOutOfBoundsException e) {
        }
        return result;
    }

    @Override
    public void setCivID(int iCivID) {
        this.iCivID = iCivID;
    }

    @Override
    public boolean updateCivIDAfterRemove(int civID) {
        boolean result;
        // Removing civ 3 when iCivID is 7 shifts it to 6. Removing civ 7 clears it to -1 and
        // returns true, and any id below the removed one is left unchanged.
        if (iCivID == civID) {
            iCivID = -1;
            result = true;
        } else {
            if (civID < iCivID) {
                iCivID--;
            }
            result = false;
        }
        return result;
    }

}
