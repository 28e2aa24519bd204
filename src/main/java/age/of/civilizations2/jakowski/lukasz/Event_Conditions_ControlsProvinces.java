/*
 * Tests whether one civilization holds at least a set share of a chosen list of provinces. The
 * editor fills iCivID, iValue and lProvinces through the setters, and outCondition checks them
 * against the current game each time it is called.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition: the civilization controls at least iValue % of the chosen provinces.
 */
public class Event_Conditions_ControlsProvinces extends Event_Conditions {

    public int iCivID = -1;
    public int iValue = 100;
    public List<Integer> lProvinces = new ArrayList<Integer>();

    @Override
    public void editViewID() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_CONTROLSPROVINCES);
    }

    @Override
    public boolean outCondition() {
        // Only civ ids from 1 up to below the civ count can pass, and an empty province list gives
        // false rather than a share of nothing.
        if (iCivID <= 0 || iCivID >= CFG.game.getCivsSize() || lProvinces.isEmpty()) {
            return false;
        }
        int iControlled = 0;
        for (int i = 0; i < lProvinces.size(); i++) {
            if (CFG.game.getProvince(lProvinces.get(i)).getCivID() == iCivID) {
                iControlled++;
            }
        }
        // Cross-multiplies to stay in whole numbers: holding 3 of 4 with iValue 75 gives 300 >=
        // 300, true, while iValue 80 gives 300 >= 320, false.
        return iControlled * 100 >= iValue * lProvinces.size();
    }

    @Override
    public String getConditionText() {
        try {
            // If reading the civ throws IndexOutOfBoundsException, the catch below returns only
            // the label.
            return CFG.langManager.get("ControlsProvinces") + ": " + CFG.game.getCiv(iCivID).getCivName() + ", " + lProvinces.size() + ", " + iValue + "%";
        } catch (IndexOutOfBoundsException e) {
            return CFG.langManager.get("ControlsProvinces");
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

    @Override
    public List<Integer> getProvinces() {
        return lProvinces;
    }

    @Override
    public void setProvinces(List<Integer> lProvinces) {
        // Copies the list, so later changes to the picker's list do not reach this condition.
        this.lProvinces = new ArrayList<Integer>(lProvinces);
    }

    @Override
    public boolean updateCivIDAfterRemove(int iRemovedCivID) {
        if (iCivID == iRemovedCivID) {
            iCivID = -1;
            return true;
        } else if (iRemovedCivID < iCivID) {
            // Higher ids shift down by one, so the id still names the same civilization after a
            // removal.
            iCivID--;
        }
        return false;
    }
}
