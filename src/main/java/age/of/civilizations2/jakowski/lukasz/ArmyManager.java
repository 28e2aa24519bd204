package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Recruiting and moving the armies of the current player (the numbers stand on the provinces,
 * Province.getArmyCivID). A stand-in with plain rules, as no file states them:
 * - recruiting costs RECRUIT_COST gold a unit (one gold less in a province with an armoury), only in an own province that
 *   is not occupied, at most the civ's recruitable army;
 * - an army goes to sea only from a province with a port (or from the sea);
 * - the recruits come from the province's people;
 * - an army moves to a neighbouring land province that is its own, an ally's, one it has military access to, one of a civ
 *   it is at war with, or an unclaimed one while colonization is on; a move inside its own land is free, any other costs MOVE_COST movement points.
 * The move waits for the player's click on the map: iMoveFromProvinceID >= 0 while the province to move to is chosen.
 */
public class ArmyManager {

    public static final int RECRUIT_COST = 2;
    public static final int RECRUIT_UNITS = 100;
    public static final int MOVE_COST = 2;

    // province whose army is being moved, -1 = none
    public static int iMoveFromProvinceID = -1;

    public static int getRecruitCost(int iProvinceID, int iUnits) {
        return iUnits * (RECRUIT_COST - (CFG.game.getProvince(iProvinceID).getLevelOfArmoury() > 0 ? 1 : 0));
    }

    // units that one recruit order in the province gives now: RECRUIT_UNITS, or less if the civ's recruitable army or gold run short
    public static int getRecruitUnits(int iProvinceID, int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        return (int) Math.max(0, Math.min(RECRUIT_UNITS, Math.min(civ.getRecruitableArmy(), civ.getMoney() / getRecruitCost(iProvinceID, 1))));
    }

    public static boolean canRecruit(int iProvinceID, int iCivID) {
        Province province = CFG.game.getProvince(iProvinceID);
        return province.getCivID() == iCivID && !province.getSeaProvince() && !province.isOccupied();
    }

    public static boolean recruitArmy(int iProvinceID, int iCivID) {
        if (!canRecruit(iProvinceID, iCivID)) {
            return false;
        }
        int iUnits = getRecruitUnits(iProvinceID, iCivID);
        if (iUnits <= 0) {
            return false;
        }
        Civilization civ = CFG.game.getCiv(iCivID);
        Province province = CFG.game.getProvince(iProvinceID);
        civ.setMoney(civ.getMoney() - getRecruitCost(iProvinceID, iUnits));
        civ.setRecruitableArmy(civ.getRecruitableArmy() - iUnits);
        province.getPopulationData().setPopulation(Math.max(0, province.getPopulationData().getPopulation() - iUnits));
        province.updateArmy(iCivID, province.getArmyCivID(iCivID) + iUnits);
        return true;
    }

    public static boolean isFreeMove(int iFromProvinceID, int iToProvinceID, int iCivID) {
        return CFG.game.getProvince(iFromProvinceID).getCivID() == iCivID && CFG.game.getProvince(iToProvinceID).getCivID() == iCivID;
    }

    public static int getMoveCost(int iFromProvinceID, int iToProvinceID, int iCivID) {
        return isFreeMove(iFromProvinceID, iToProvinceID, iCivID) ? 0 : MOVE_COST;
    }

    public static boolean isNeighbour(int iFromProvinceID, int iToProvinceID) {
        Province province = CFG.game.getProvince(iFromProvinceID);
        for (int i = 0; i < province.getNeighboringProvincesSize(); i++) {
            if (province.getNeighboringProvinces(i) == iToProvinceID) {
                return true;
            }
        }
        return false;
    }

    public static boolean canMoveTo(int iFromProvinceID, int iToProvinceID, int iCivID) {
        if (iToProvinceID < 0 || iToProvinceID == iFromProvinceID || !isNeighbour(iFromProvinceID, iToProvinceID)) {
            return false;
        }
        Province province = CFG.game.getProvince(iToProvinceID);
        if (province.getSeaProvince() && !CFG.game.getProvince(iFromProvinceID).getSeaProvince() && CFG.game.getProvince(iFromProvinceID).getLevelOfPort() == 0) {
            return false;
        }
        int iOwner = province.getCivID();
        return iOwner == iCivID || iOwner <= 0 && (CFG.game.bColonization || province.getSeaProvince()) || CFG.game.isAlly(iCivID, iOwner) || CFG.game.getMilitaryAccess(iOwner, iCivID) > 0
                || CFG.game.getCivsAtWar(iCivID, iOwner);
    }

    public static boolean moveArmy(int iFromProvinceID, int iToProvinceID, int iCivID, int iUnits) {
        Civilization civ = CFG.game.getCiv(iCivID);
        int iCost = getMoveCost(iFromProvinceID, iToProvinceID, iCivID);
        iUnits = Math.min(iUnits, CFG.game.getProvince(iFromProvinceID).getArmyCivID(iCivID));
        if (iUnits <= 0 || !canMoveTo(iFromProvinceID, iToProvinceID, iCivID) || civ.getMovePoints() < iCost) {
            return false;
        }
        civ.setMovePoints(civ.getMovePoints() - iCost);
        CFG.game.getProvince(iFromProvinceID).updateArmy(iCivID, CFG.game.getProvince(iFromProvinceID).getArmyCivID(iCivID) - iUnits);
        CFG.game.getProvince(iToProvinceID).updateArmy(iCivID, CFG.game.getProvince(iToProvinceID).getArmyCivID(iCivID) + iUnits);
        battle(iToProvinceID, iCivID);
        return true;
    }

    /*
     * Battle, a plain stand-in rule (no file states it): an army that moves into a province fights the armies there of the
     * civs it is at war with. A side's strength is its units raised by its army attack (the one moving in) or defence (the
     * ones holding the province) in percent, and the province owner's army's also by the fort and watchtower bonuses.
     * The weaker side's armies are lost, the stronger loses the share its foe's strength is of its own; an army that moves
     * in and wins stands in the province and so holds it, as auto plan's moves do.
     */
    public static void battle(int iProvinceID, int iCivID) {
        Province province = CFG.game.getProvince(iProvinceID);
        List<Integer> lDefenders = new ArrayList<Integer>();
        float fDefence = 0.0f;
        for (int i = 0; i < province.getCivsInProvinceSize(); i++) {
            int iDefenderID = province.getCivsInProvince(i);
            if (CFG.game.getCivsAtWar(iCivID, iDefenderID)) {
                lDefenders.add(iDefenderID);
                fDefence += getStrength(province, iDefenderID, CFG.game.getCiv(iDefenderID).getArmyDefense());
            }
        }
        if (lDefenders.isEmpty()) {
            return;
        }
        float fAttack = getStrength(province, iCivID, CFG.game.getCiv(iCivID).getArmyAttack());
        boolean bWon = fAttack > fDefence;
        // at a draw both sides are lost
        float fLeft = bWon ? 1.0f - fDefence / fAttack : fDefence > fAttack ? 1.0f - fAttack / fDefence : 0.0f;
        province.updateArmy(iCivID, bWon ? Math.round(province.getArmyCivID(iCivID) * fLeft) : 0);
        for (int i = 0; i < lDefenders.size(); i++) {
            province.updateArmy(lDefenders.get(i), bWon ? 0 : Math.round(province.getArmyCivID(lDefenders.get(i)) * fLeft));
        }
    }

    private static float getStrength(Province province, int iArmyCivID, int iBonus) {
        if (iArmyCivID == province.getCivID()) {
            iBonus += BuildingsManager.getFort_DefenseBonus(province.getLevelOfFort()) + BuildingsManager.getTower_DefenseBonus(province.getLevelOfWatchTower());
        }
        return province.getArmyCivID(iArmyCivID) * Math.max(0, 100 + iBonus) / 100.0f;
    }

    // the player starts to move the army of the province: the action-info bar asks for the province to move to
    public static void startMove(int iProvinceID) {
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        if (CFG.game.getProvince(iProvinceID).getArmyCivID(iCivID) <= 0) {
            CFG.menuManager.showInGame_ActionInfo_NoUnits();
            return;
        }
        // the bar shown before closes the move it was showing, so the province is set after
        CFG.menuManager.showInGame_ActionInfo_Army(Menu_InGame_ActionInfo_Army.MODE_MOVE, iProvinceID);
        iMoveFromProvinceID = iProvinceID;
    }

    public static void startRecruit(int iProvinceID) {
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        Game_NextTurnUpdate.updateCivRecruitableArmy(iCivID);
        if (CFG.game.getProvince(iProvinceID).isOccupied()) {
            CFG.menuManager.showInGame_ActionInfo_RecruitOccupied();
            return;
        }
        if (canRecruit(iProvinceID, iCivID)) {
            CFG.menuManager.showInGame_ActionInfo_Army(Menu_InGame_ActionInfo_Army.MODE_RECRUIT, iProvinceID);
        }
    }

    public static void resetMove() {
        iMoveFromProvinceID = -1;
    }

    // a click on the map while a move is chosen: true when it ends there; after a move it goes on
    // and makes the province moved to active
    public static boolean onProvinceClicked(int iProvinceID) {
        if (iMoveFromProvinceID < 0) {
            return false;
        }
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        int iFromProvinceID = iMoveFromProvinceID;
        if (iProvinceID < 0 || iProvinceID == iFromProvinceID) {
            return false;
        }
        if (!canMoveTo(iFromProvinceID, iProvinceID, iCivID)) {
            CFG.toast.setInView(CFG.langManager.get("ChooseANeighbouringProvince"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(3000);
            return true;
        }
        if (CFG.game.getCiv(iCivID).getMovePoints() < getMoveCost(iFromProvinceID, iProvinceID, iCivID)) {
            CFG.toast.setInView(CFG.langManager.get("NotEnoughMovementPoints"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(3000);
            return true;
        }
        int iUnits = CFG.game.getProvince(iFromProvinceID).getArmyCivID(iCivID);
        moveArmy(iFromProvinceID, iProvinceID, iCivID, iUnits);
        resetMove();
        CFG.menuManager.hideInGame_ActionInfo_Army();
        CFG.menuManager.updateInGame_TOP_All(iCivID);
        // the units that stand there after a battle, lost ones in red
        int iLeft = CFG.game.getProvince(iProvinceID).getArmyCivID(iCivID);
        CFG.toast.setInView(CFG.langManager.get("Army") + ": " + iUnits + " - " + CFG.game.getProvince(iProvinceID).getName() + " (" + iLeft + ")", iLeft > 0 ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
        CFG.toast.setTimeInView(3000);
        return false;
    }
}
