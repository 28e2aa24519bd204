package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A civilization's war plans (civGameData.civPlans): the wars it prepares, each against one civ,
 * led by a civ (itself or the leader of its side) with the turns left until it is ready, and the
 * casus belli it holds, the war reparations it pays and its truces; all count down each turn
 * (WarManager.updateWars_NextTurn).
 */
public class CivPlans {

    public static class WarPreparations {
        public int iCivID;
        public int iLeaderCivID;
        public int iNumOfTurnsLeft;
        // allies and vassals left unchecked in the casus belli dialog: not called to the war
        public final List<Integer> lNotCalled = new ArrayList<Integer>();

        public WarPreparations(int iCivID, int iLeaderCivID, int iNumOfTurnsLeft) {
            this.iCivID = iCivID;
            this.iLeaderCivID = iLeaderCivID;
            this.iNumOfTurnsLeft = iNumOfTurnsLeft;
        }
    }

    public final List<WarPreparations> lWarPreparations = new ArrayList<WarPreparations>();
    // casus belli held: pairs {for civ, against civ}
    private final List<int[]> lCasusBelli = new ArrayList<int[]>();

    public final List<WarReparations> lWarReparations = new ArrayList<WarReparations>();

    // truces: turns left for each civ ID; no war may be declared on the civ until then
    private final Map<Integer, Integer> mTruce = new HashMap<Integer, Integer>();

    public void prepareForWar(int iCivID, int iLeaderCivID, int iNumOfTurns) {
        for (int i = 0; i < lWarPreparations.size(); i++) {
            if (lWarPreparations.get(i).iCivID == iCivID) {
                return;
            }
        }
        lWarPreparations.add(new WarPreparations(iCivID, iLeaderCivID, iNumOfTurns));
    }

    public boolean isPreparingForWar(int iCivID) {
        return getPreparationsID(iCivID) >= 0;
    }

    private int getPreparationsID(int iCivID) {
        for (int i = 0; i < lWarPreparations.size(); i++) {
            if (lWarPreparations.get(i).iCivID == iCivID) {
                return i;
            }
        }
        return -1;
    }

    public int getPreparations_LeaderCivID(int iCivID) {
        int i = getPreparationsID(iCivID);
        return i < 0 ? -1 : lWarPreparations.get(i).iLeaderCivID;
    }

    public int getPreparationsTime(int iCivID) {
        int i = getPreparationsID(iCivID);
        return i < 0 ? 0 : lWarPreparations.get(i).iNumOfTurnsLeft;
    }

    public void removePreparations(int iCivID) {
        int i = getPreparationsID(iCivID);
        if (i >= 0) {
            lWarPreparations.remove(i);
        }
    }

    // an ally is called to the war prepared against iWarAgainstCivID unless it was left unchecked
    public boolean isCalledToWar(int iWarAgainstCivID, int iAllyID) {
        int i = getPreparationsID(iWarAgainstCivID);
        return i < 0 || !lWarPreparations.get(i).lNotCalled.contains(iAllyID);
    }

    public void setCalledToWar(int iWarAgainstCivID, int iAllyID, boolean bCalled) {
        int i = getPreparationsID(iWarAgainstCivID);
        if (i >= 0) {
            lWarPreparations.get(i).lNotCalled.remove(Integer.valueOf(iAllyID));
            if (!bCalled) {
                lWarPreparations.get(i).lNotCalled.add(iAllyID);
            }
        }
    }

    // one turn less for each preparation; 0 = ready
    public void updatePreparations_NextTurn() {
        for (int i = 0; i < lWarPreparations.size(); i++) {
            if (lWarPreparations.get(i).iNumOfTurnsLeft > 0) {
                lWarPreparations.get(i).iNumOfTurnsLeft--;
            }
        }
    }

    // war reparations this civ pays: to whom, turns left
    public static class WarReparations {
        public int iToCivID;
        public int iNumOfTurnsLeft;

        public WarReparations(int iToCivID, int iNumOfTurnsLeft) {
            this.iToCivID = iToCivID;
            this.iNumOfTurnsLeft = iNumOfTurnsLeft;
        }
    }

    public void addWarReparations(int iToCivID, int iNumOfTurns) {
        lWarReparations.add(new WarReparations(iToCivID, iNumOfTurns));
    }

    public void setTruce(int iCivID, int iNumOfTurns) {
        mTruce.put(iCivID, iNumOfTurns);
    }

    public boolean isTruce(int iCivID) {
        return getTruce(iCivID) > 0;
    }

    public int getTruce(int iCivID) {
        Integer iTurns = mTruce.get(iCivID);
        return iTurns == null ? 0 : iTurns;
    }

    public void updateTruces_NextTurn() {
        Iterator<Map.Entry<Integer, Integer>> it = mTruce.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = it.next();
            if (entry.getValue() <= 1) {
                it.remove();
            } else {
                entry.setValue(entry.getValue() - 1);
            }
        }
    }

    public void addCasusBelli(int iCivID, int iAgainstCivID) {
        if (!isCasusBelli(iCivID, iAgainstCivID)) {
            lCasusBelli.add(new int[] {iCivID, iAgainstCivID});
        }
    }

    public boolean isCasusBelli(int iCivID, int iAgainstCivID) {
        for (int i = 0; i < lCasusBelli.size(); i++) {
            if (lCasusBelli.get(i)[0] == iCivID && lCasusBelli.get(i)[1] == iAgainstCivID) {
                return true;
            }
        }
        return false;
    }
}
