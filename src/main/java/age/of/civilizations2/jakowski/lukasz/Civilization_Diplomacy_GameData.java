package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The diplomacy state a civilization keeps: its message box, the civilizations it has closed its
 * embassy to, its allies, and its pacts by partner civ ID with the turns they have left.
 * Non-aggression and defensive pacts are stored on both sides; military access is stored on the
 * civ that gives it (key: the civ that may pass), a guarantee on the guarantor (key: the civ
 * guaranteed).
 */
public class Civilization_Diplomacy_GameData {

    public Civilization_MessageBox messageBox = new Civilization_MessageBox();

    private final List<Integer> lEmbassyClosed = new ArrayList<Integer>();
    private final List<Integer> lAllies = new ArrayList<Integer>();
    public final Map<Integer, Integer> mNonAggressionPact = new HashMap<Integer, Integer>();
    public final Map<Integer, Integer> mDefensivePact = new HashMap<Integer, Integer>();
    public final Map<Integer, Integer> mMilitaryAccess = new HashMap<Integer, Integer>();
    public final Map<Integer, Integer> mGuarantee = new HashMap<Integer, Integer>();
    // improving relations with a civ: turns left (Game_TurnRules)
    public final Map<Integer, Integer> mImproveRelations = new HashMap<Integer, Integer>();

    public boolean isEmassyClosed(int iCivID) {
        return lEmbassyClosed.contains(iCivID);
    }

    public boolean isAlly(int iCivID) {
        return lAllies.contains(iCivID);
    }

    public void addAlly(int iCivID) {
        if (!lAllies.contains(iCivID)) {
            lAllies.add(iCivID);
        }
    }

    public void removeAlly(int iCivID) {
        lAllies.remove(Integer.valueOf(iCivID));
    }

    public int getAlliesSize() {
        return lAllies.size();
    }

    public int getAlly(int i) {
        return lAllies.get(i);
    }

    // turns left of a pact with iCivID, 0 = none
    public static int getTurns(Map<Integer, Integer> mPacts, int iCivID) {
        Integer iTurns = mPacts.get(iCivID);
        return iTurns == null ? 0 : iTurns;
    }
}
