package age.of.civilizations2.jakowski.lukasz;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The peace treaty being drawn up (CFG.peaceTreatyData) for one war: each civ's war score, the
 * provinces each civ demands (peaceTreatyGameData) and, per demanded province, who takes it
 * (drawProvinceOwners). iBrushCivID is the civ whose demands a click on a province changes.
 *
 * Plain stand-in rule (no file states it): a civ's score is PROVINCE_VALUE for each enemy province
 * it occupies minus PROVINCE_VALUE for each of its provinces an enemy occupies; only occupied
 * provinces can be demanded, each costs its value, and a side may demand up to its civs' score.
 */
public class PeaceTreaty_Data {

    public static final int PROVINCE_VALUE = 10;

    public static class ProvinceOwner {
        public int iCivID;
        public int iProvinceValue;

        public ProvinceOwner(int iCivID, int iProvinceValue) {
            this.iCivID = iCivID;
            this.iProvinceValue = iProvinceValue;
        }
    }

    public int iWarID = -1;
    // the war itself: war IDs move when an earlier war ends
    public War war = null;
    public int iBrushCivID = -1;
    public PeaceTreaty_GameData peaceTreatyGameData = new PeaceTreaty_GameData();
    // for each demanded province ID: the civ that takes it and its value
    public Map<Integer, ProvinceOwner> drawProvinceOwners = new HashMap<Integer, ProvinceOwner>();

    public PeaceTreaty_Data() {
    }

    public PeaceTreaty_Data(int iWarID) {
        this.iWarID = iWarID;
        this.war = CFG.game.getWar(iWarID);
        for (int i = 0; i < war.lAggressors.size(); i++) {
            peaceTreatyGameData.lCivsDemands_Aggressors.add(new PeaceTreaty_GameData.Demands(war.lAggressors.get(i)));
        }
        for (int i = 0; i < war.lDefenders.size(); i++) {
            peaceTreatyGameData.lCivsDemands_Defenders.add(new PeaceTreaty_GameData.Demands(war.lDefenders.get(i)));
        }
        // the player who draws it up demands first
        int iPlayerCivID = CFG.PLAYER_TURNID < CFG.game.getPlayersSize() ? CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() : -1;
        iBrushCivID = war.isInWar(iPlayerCivID) ? iPlayerCivID : war.getAggressorID();
    }

    // the civ whose army occupies the province (at war with its owner, the owner has no army there), -1 = none
    public static int getOccupierCivID(int iProvinceID) {
        Province province = CFG.game.getProvince(iProvinceID);
        if (!province.isOccupied()) {
            return -1;
        }
        for (int i = 0; i < province.getCivsInProvinceSize(); i++) {
            if (CFG.game.getCivsAtWar(province.getCivsInProvince(i), province.getCivID())) {
                return province.getCivsInProvince(i);
            }
        }
        return -1;
    }

    // the war score of a civ in this war
    public int getScore(int iCivID) {
        int iScore = 0;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            int iOccupier = getOccupierCivID(i);
            if (iOccupier < 0 || !war.isOnOppositeSides(iOccupier, CFG.game.getProvince(i).getCivID())) {
                continue;
            }
            if (iOccupier == iCivID) {
                iScore += PROVINCE_VALUE;
            } else if (CFG.game.getProvince(i).getCivID() == iCivID) {
                iScore -= PROVINCE_VALUE;
            }
        }
        return iScore;
    }

    // provinces that can be demanded: enemy provinces occupied in this war
    public boolean canBeDemanded(int iProvinceID) {
        int iOccupier = getOccupierCivID(iProvinceID);
        return iOccupier >= 0 && war.isOnOppositeSides(iOccupier, CFG.game.getProvince(iProvinceID).getCivID());
    }

    private PeaceTreaty_GameData.Demands getDemands(int iCivID) {
        List<PeaceTreaty_GameData.Demands> lAll = war.isAggressor(iCivID) ? peaceTreatyGameData.lCivsDemands_Aggressors : peaceTreatyGameData.lCivsDemands_Defenders;
        for (int i = 0; i < lAll.size(); i++) {
            if (lAll.get(i).iCivID == iCivID) {
                return lAll.get(i);
            }
        }
        return null;
    }

    // a click on a demandable province: the brush civ demands it, or gives up its demand
    public void demandProvince(int iProvinceID) {
        ProvinceOwner owner = drawProvinceOwners.get(iProvinceID);
        if (owner != null) {
            getDemands(owner.iCivID).lDemands.remove(Integer.valueOf(iProvinceID));
            drawProvinceOwners.remove(iProvinceID);
            if (owner.iCivID == iBrushCivID) {
                return;
            }
        }
        if (iBrushCivID < 0 || !war.isOnOppositeSides(iBrushCivID, CFG.game.getProvince(iProvinceID).getCivID())) {
            return;
        }
        getDemands(iBrushCivID).lDemands.add(iProvinceID);
        drawProvinceOwners.put(iProvinceID, new ProvinceOwner(iBrushCivID, PROVINCE_VALUE));
    }

    // the side's score (sum of its civs' scores, at least 0) minus the value of its demands; < 0 = the side demands too much
    public int getSideBalance(boolean bAggressors) {
        List<PeaceTreaty_GameData.Demands> lSide = bAggressors ? peaceTreatyGameData.lCivsDemands_Aggressors : peaceTreatyGameData.lCivsDemands_Defenders;
        int iScore = 0, iDemands = 0;
        for (int i = 0; i < lSide.size(); i++) {
            iScore += getScore(lSide.get(i).iCivID);
            iDemands += lSide.get(i).lDemands.size() * PROVINCE_VALUE;
        }
        return Math.max(0, iScore) - iDemands;
    }
}
