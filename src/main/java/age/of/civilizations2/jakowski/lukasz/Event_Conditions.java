package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition of an event's trigger. conditionType joins it to the conditions before it; the
 * subclasses hold their civ, value or provinces and test them in outCondition.
 */
public class Event_Conditions {

    public Event_Type conditionType = Event_Type.AND;

    // opens the editor page of this condition
    public void editViewID() {
    }

    public boolean outCondition() {
        return false;
    }

    public String getConditionText() {
        return "";
    }

    public int getCivID() {
        return -1;
    }

    public void setCivID(int iCivID) {
    }

    public int getCivID2() {
        return -1;
    }

    public void setCivID2(int iCivID2) {
    }

    public int getValue() {
        return 0;
    }

    public void setValue(int iValue) {
    }

    public List<Integer> getProvinces() {
        return new ArrayList<Integer>();
    }

    public void setProvinces(List<Integer> lProvinces) {
    }

    // a civilization was removed: true if this condition used it and must be removed
    public boolean updateCivIDAfterRemove(int iRemovedCivID) {
        return false;
    }
}
