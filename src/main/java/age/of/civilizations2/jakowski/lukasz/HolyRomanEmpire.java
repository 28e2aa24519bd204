/*
 * Tracks one emperor id and a list of elector ids. setEmperor also strikes the new emperor from
 * the electors, while removeCiv and clear return the emperor slot to -1.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The empire of a game: its emperor and its electors, by civilization id.
 */
public class HolyRomanEmpire {

    // -1 = no emperor
    private int iEmperorID = -1;
    private final List<Integer> lElectors = new ArrayList<Integer>();

    public boolean getIsEmperor(int iCivID) {
        // The >= 0 test keeps any id from matching while the slot is empty.
        return iEmperorID >= 0 && iEmperorID == iCivID;
    }

    public void setEmperor(int iCivID) {
        iEmperorID = iCivID;
        removeElector(iCivID);
    }

    public boolean getIsElector(int iCivID) {
        return lElectors.contains(iCivID);
    }

    public void addElector(int iCivID) {
        if (!lElectors.contains(iCivID)) {
            lElectors.add(iCivID);
        }
    }

    public void removeElector(int iCivID) {
        // Integer.valueOf makes this List.remove(Object), which removes the value rather than the
        // entry at that index.
        lElectors.remove(Integer.valueOf(iCivID));
    }

    // neither emperor nor elector
    public void removeCiv(int iCivID) {
        removeElector(iCivID);
        if (iEmperorID == iCivID) {
            iEmperorID = -1;
        }
    }

    public void clear() {
        iEmperorID = -1;
        lElectors.clear();
    }
}
