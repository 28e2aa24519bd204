package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * An outcome of an event: what happens when the event's triggers are met. The subclasses hold
 * their civs and value and act in outcomeAction.
 */
public class Event_Outcome {

    public void outcomeAction() {
    }

    // true when the outcome's civilizations exist
    public boolean canMakeAction() {
        return getCivID() >= 0 && getCivID() < CFG.game.getCivsSize();
    }

    // opens the editor page of this outcome
    public void editViewID() {
    }

    public String getConditionText() {
        return "";
    }

    public List<MenuElement_Hover_v2_Element2> getHoverText() {
        return new ArrayList<MenuElement_Hover_v2_Element2>();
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

    public boolean updateCivIDAfterRemove(int iRemovedCivID) {
        return false;
    }
}
