/*
 * Adds a fixed amount of gold to one civilization's treasury when its event fires. outcomeAction
 * checks canMakeAction first, so a cleared or out-of-range civ id does nothing.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Outcome: the civilization gets iValue gold.
 */
public class Event_Outcome_Treasury extends Event_Outcome {

    public int iCivID = -1;
    public int iValue = 100;

    @Override
    public void outcomeAction() {
        if (canMakeAction()) {
            // Adds iValue to the current money, so a negative iValue lowers the treasury by that
            // much.
            CFG.game.getCiv(iCivID).setMoney(CFG.game.getCiv(iCivID).getMoney() + iValue);
        }
    }

    @Override
    public boolean canMakeAction() {
        // Narrower than the base check, because civ id 0 is refused as well.
        return iCivID > 0 && iCivID < CFG.game.getCivsSize();
    }

    @Override
    public void editViewID() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_OUTCOME);
    }

    @Override
    public String getConditionText() {
        try {
            // If reading the civ throws IndexOutOfBoundsException, the text falls back to the
            // amount alone.
            return CFG.langManager.get("Treasury") + " +" + iValue + ", " + CFG.game.getCiv(iCivID).getCivName();
        } catch (IndexOutOfBoundsException e) {
            return CFG.langManager.get("Treasury") + " +" + iValue;
        }
    }

    @Override
    public int getCivID() {
        return iCivID;
    }

    @Override
    public void setCivID(int iCivID) {
        this.iCivID = iCivID;
    }

    @Override
    public int getValue() {
        return iValue;
    }

    @Override
    public void setValue(int iValue) {
        this.iValue = iValue;
    }

    // keeps the civ id in step when a civ is removed: higher ids move down by one, the removed civ becomes -1
    @Override
    public boolean updateCivIDAfterRemove(int iRemovedCivID) {
        if (iCivID == iRemovedCivID) {
            iCivID = -1;
            return true;
        } else if (iRemovedCivID < iCivID) {
            // For example, removing civ 2 turns id 5 into 4, so it still points at the same
            // civilization.
            --iCivID;
        }
        return false;
    }
}
