package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The random game being set up (CFG.randomGameManager): its players, each with a civilization tag
 * or none, the number of AI civilizations, the share of the land that is dealt and the provinces
 * of each chosen civilization. Starting deals the map's land provinces among the civilizations.
 * Dealing is a plain stand-in rule: each civilization starts in one province and, in turn, takes
 * a free land neighbour of its provinces until it has its number of provinces or no free
 * neighbour is left; what is left of the dealt land goes in turn, a province each, to the AI
 * civilizations until none of them can take one, and only then to the chosen civilizations
 * without their own number; land nobody takes stays with the neutral civ 0.
 */
public class RandomGameManager {

    public static final int MAX_PLAYERS = 8;

    private final List<RandomGame_Player> lPlayers = new ArrayList<RandomGame_Player>();
    // the player whose civilization the civ pick list sets
    public int iActivePlayerID = 0;
    public int iNumOfAI = 0;
    // percent of the land provinces dealt
    public int iLandPerc = 100;
    // provinces of a chosen civilization, by tag; a tag without an entry gets an equal share
    private final Map<String, Integer> mProvinces = new HashMap<String, Integer>();

    public RandomGameManager() {
        resetPlayers();
    }

    // one player without a civilization and one AI civilization
    public void resetPlayers() {
        lPlayers.clear();
        lPlayers.add(new RandomGame_Player());
        iActivePlayerID = 0;
        iNumOfAI = 1;
        iLandPerc = 100;
        mProvinces.clear();
        CFG.holyRomanEmpire_Manager.getHRE().clear();
    }

    public RandomGame_Player getPlayer(int i) {
        return lPlayers.get(i);
    }

    public int getPlayersSize() {
        return lPlayers.size();
    }

    // the civilizations a game may hold, without the neutral civ 0
    public static int getCivsSize() {
        return CFG.game.getCivsSize() - 1;
    }

    public int getMaxPlayers() {
        return Math.min(MAX_PLAYERS, getCivsSize());
    }

    public int getMaxAI() {
        return getCivsSize() - lPlayers.size();
    }

    // adds or removes players from the end of the list
    public void setPlayersSize(int iSize) {
        iSize = Math.max(1, Math.min(getMaxPlayers(), iSize));
        while (lPlayers.size() < iSize) {
            lPlayers.add(new RandomGame_Player());
        }
        while (lPlayers.size() > iSize) {
            setPlayerTag(lPlayers.size() - 1, null);
            lPlayers.remove(lPlayers.size() - 1);
        }
        iActivePlayerID = Math.min(iActivePlayerID, lPlayers.size() - 1);
        iNumOfAI = Math.min(iNumOfAI, getMaxAI());
    }

    public void setPlayerTag(int iPlayerID, String sTag) {
        RandomGame_Player player = lPlayers.get(iPlayerID);
        if (player.getTag() != null) {
            mProvinces.remove(player.getTag());
            CFG.holyRomanEmpire_Manager.getHRE().removeCiv(player.getCivID());
        }
        player.setTag(sTag);
    }

    public boolean isTagTaken(String sTag) {
        for (int i = 0; i < lPlayers.size(); i++) {
            if (sTag.equals(lPlayers.get(i).getTag())) {
                return true;
            }
        }
        return false;
    }

    public int getLandProvincesSize() {
        int iSize = 0;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            if (!CFG.game.getProvince(i).getSeaProvince()) {
                iSize++;
            }
        }
        return iSize;
    }

    public int getNumOfCivs() {
        return lPlayers.size() + iNumOfAI;
    }

    // the land provinces dealt, at least one for each civilization
    public int getProvincesToDeal() {
        return Math.min(getLandProvincesSize(), Math.max(getNumOfCivs(), Math.round(getLandProvincesSize() * iLandPerc / 100.0f)));
    }

    // a chosen civilization's provinces: its own number, or an equal share of the dealt land
    public int getProvinces(String sTag) {
        Integer iProvinces = mProvinces.get(sTag);
        return iProvinces != null ? iProvinces : Math.max(1, getProvincesToDeal() / getNumOfCivs());
    }

    public void setProvinces(String sTag, int iProvinces) {
        mProvinces.put(sTag, Math.max(1, iProvinces));
    }

    // a land province no other player starts in, after iProvinceID; -1 after the last (a random start)
    public int getNextStartProvince(int iPlayerID, int iProvinceID) {
        for (int i = iProvinceID + 1; i < CFG.game.getProvincesSize(); i++) {
            if (!CFG.game.getProvince(i).getSeaProvince() && !isStartProvinceTaken(iPlayerID, i)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isStartProvinceTaken(int iPlayerID, int iProvinceID) {
        for (int i = 0; i < lPlayers.size(); i++) {
            if (i != iPlayerID && lPlayers.get(i).getStartProvinceID() == iProvinceID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deals the land among the players' civilizations and the AI civilizations, makes the players
     * and begins the game in game view.
     */
    public void startRandomGame() {
        List<Integer> lCivs = new ArrayList<Integer>();
        List<Integer> lQuotas = new ArrayList<Integer>();
        // the chosen civilizations first, so a random pick cannot take them
        for (int i = 0; i < lPlayers.size(); i++) {
            lCivs.add(lPlayers.get(i).getCivID());
        }
        for (int i = 0; i < lPlayers.size(); i++) {
            if (lCivs.get(i) < 0) {
                lCivs.set(i, getRandomFreeCivID(lCivs));
            }
        }
        for (int i = 0; i < iNumOfAI; i++) {
            lCivs.add(getRandomFreeCivID(lCivs));
        }
        // the civilizations without their own number share the rest of the dealt land
        int iRest = getProvincesToDeal(), iRestCivs = 0;
        for (int i = 0; i < lCivs.size(); i++) {
            if (hasOwnProvinces(i)) {
                iRest -= mProvinces.get(lPlayers.get(i).getTag());
            } else {
                iRestCivs++;
            }
        }
        for (int i = 0; i < lCivs.size(); i++) {
            if (hasOwnProvinces(i)) {
                lQuotas.add(mProvinces.get(lPlayers.get(i).getTag()));
            } else {
                lQuotas.add(Math.max(1, iRest / Math.max(1, iRestCivs)));
            }
        }

        // every land province is free, then each civilization takes its start
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            if (!CFG.game.getProvince(i).getSeaProvince()) {
                CFG.game.getProvince(i).setCivID(0, true);
            }
        }
        for (int i = 0; i < lCivs.size(); i++) {
            int iStart = i < lPlayers.size() ? lPlayers.get(i).getStartProvinceID() : -1;
            if (iStart < 0 || CFG.game.getProvince(iStart).getCivID() != 0) {
                iStart = getRandomFreeProvinceID();
            }
            if (iStart >= 0) {
                CFG.game.getProvince(iStart).setCivID(lCivs.get(i), true);
            }
        }
        // in turn, each civilization takes a free neighbour until it has its provinces
        boolean bTaken = true;
        while (bTaken) {
            bTaken = false;
            for (int i = 0; i < lCivs.size(); i++) {
                if (CFG.game.getCiv(lCivs.get(i)).getNumOfProvinces() < lQuotas.get(i) && takeFreeNeighbour(lCivs.get(i))) {
                    bTaken = true;
                }
            }
        }
        // the rest of the dealt land goes one province each to the AI civilizations until none of them can take one, then to the chosen civilizations without their own number
        int iLeft = getProvincesToDeal(), iFirst = lPlayers.size();
        for (int i = 0; i < lCivs.size(); i++) {
            iLeft -= CFG.game.getCiv(lCivs.get(i)).getNumOfProvinces();
        }
        bTaken = true;
        while (iLeft > 0 && (bTaken || iFirst > 0)) {
            if (!bTaken) {
                iFirst = 0;
            }
            bTaken = false;
            for (int i = lCivs.size() - 1; i >= iFirst && iLeft > 0; i--) {
                if (!hasOwnProvinces(i) && takeFreeNeighbour(lCivs.get(i))) {
                    iLeft--;
                    bTaken = true;
                }
            }
        }

        CFG.game.clearPlayers();
        for (int i = 0; i < lPlayers.size(); i++) {
            CFG.game.addPlayer(new Player(lCivs.get(i)));
        }
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            CFG.game.getCiv(i).setMovePoints(20 + 2 * CFG.game.getCiv(i).getNumOfProvinces());
        }
        Menu_CreateNewGame_Top.startTheGame();
    }

    // a chosen civilization with its own number of provinces
    private boolean hasOwnProvinces(int i) {
        return i < lPlayers.size() && lPlayers.get(i).getTag() != null && mProvinces.containsKey(lPlayers.get(i).getTag());
    }

    // the civilization takes a random free land neighbour of its provinces; false when none is left
    private static boolean takeFreeNeighbour(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        List<Integer> lFree = new ArrayList<Integer>();
        for (int j = 0; j < civ.getNumOfProvinces(); j++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(j));
            for (int k = 0; k < province.getNeighboringProvincesSize(); k++) {
                int iNeighbour = province.getNeighboringProvinces(k);
                if (!CFG.game.getProvince(iNeighbour).getSeaProvince() && CFG.game.getProvince(iNeighbour).getCivID() == 0 && !lFree.contains(iNeighbour)) {
                    lFree.add(iNeighbour);
                }
            }
        }
        if (lFree.isEmpty()) {
            return false;
        }
        CFG.game.getProvince(lFree.get(CFG.oR.nextInt(lFree.size()))).setCivID(iCivID, true);
        return true;
    }

    // a civilization not in the list, or -1 when all are taken
    private static int getRandomFreeCivID(List<Integer> lTaken) {
        List<Integer> lFree = new ArrayList<Integer>();
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (!lTaken.contains(i)) {
                lFree.add(i);
            }
        }
        return lFree.isEmpty() ? -1 : lFree.get(CFG.oR.nextInt(lFree.size()));
    }

    private static int getRandomFreeProvinceID() {
        List<Integer> lFree = new ArrayList<Integer>();
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            if (!CFG.game.getProvince(i).getSeaProvince() && CFG.game.getProvince(i).getCivID() == 0) {
                lFree.add(i);
            }
        }
        return lFree.isEmpty() ? -1 : lFree.get(CFG.oR.nextInt(lFree.size()));
    }
}
