package age.of.civilizations2.jakowski.lukasz;

import java.util.List;
import java.util.Map;

/**
 * War, alliances and vassals: declaring war and calling allies, joining an ally's war, leaving
 * and kicking from an alliance, peace, war reparations, transfer of control of an occupied
 * province, a vassal's independence and its liberation, and the per-turn update of wars.
 *
 * Plain stand-in rules (no file states them):
 * - declaring war costs COST_DECLARE_WAR diplomacy points, ends the alliance and pacts between the
 *   two civs and sets their relations to -100; it is not possible during a truce;
 * - the allies and vassals of both civs are called to the war (first the attacked civ's), but those
 *   left unchecked in the casus belli dialog (Message_CasusBelli) of the war's preparations: an AI one
 *   joins at once, a player gets a call to arms (Message_CallToArms, answered in Menu_InGame_JoinAWar);
 * - peace: the treaty of CFG.peaceTreatyData (see PeaceTreaty_Data) gives each demanded province to
 *   the civ that demands it; the side with the lower score pays war reparations,
 *   WAR_REPARATIONS_GOLD a turn for WAR_REPARATIONS_TURNS turns, from its first civ to the other
 *   side's first civ; a truce of TRUCE_TURNS follows;
 * - a vassal that declares independence (a player from the lord's Actions tab, an AI vassal whose
 *   relation with its lord is below INDEPENDENCE_RELATION) is free at once; its lord accepts (truce)
 *   or declares war for COST_INDEPENDENCE_WAR diplomacy points (a player lord in
 *   Menu_InGame_Message_DeclarationOfIndependence_ByVassal, an AI lord when it has more units);
 * - a war ends when one of its sides has no civ with provinces left;
 * - auto plan (every AI civ at war whose AI is not disabled, a player who turned it on in Menu_InGame_AutoPlan): each turn
 *   its armies in its own provinces move into undefended neighbouring enemy provinces, all but one
 *   unit, and so occupy them (moveAtWar); an army of a civ at war with them standing there fights them (ArmyManager.battle).
 */
public class WarManager {

    public static final int COST_DECLARE_WAR = 5;
    public static final int COST_INDEPENDENCE_WAR = 20;
    // kick from and leave an alliance: 0.2 points, as their dialogs show
    public static final int COST_LEAVE_ALLIANCE = 2;
    public static final int TRUCE_TURNS = 30;
    public static final int WAR_REPARATIONS_GOLD = 10;
    public static final int WAR_REPARATIONS_TURNS = 5;
    public static final int PREPARATIONS_TURNS = 5;
    // an AI vassal whose relation with its lord is below this declares independence
    public static final float INDEPENDENCE_RELATION = -50.0f;

    private static void postMessage(int iCivID, Message message) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(message);
    }

    public static boolean canDeclareWar(int iCivID, int iOnCivID) {
        return iCivID != iOnCivID && iOnCivID > 0 && !CFG.game.getCivsAtWar(iCivID, iOnCivID) && !CFG.game.isAlly(iCivID, iOnCivID)
                && CFG.game.getCiv(iOnCivID).getPuppetOfCivID() != iCivID && CFG.game.getCiv(iCivID).getPuppetOfCivID() == iCivID
                && !CFG.game.getCiv(iCivID).civGameData.civPlans.isTruce(iOnCivID) && CFG.game.getCiv(iCivID).getDiplomacyPoints() >= COST_DECLARE_WAR;
    }

    // the two civs stop being allies and end their pacts
    private static void breakTies(int iCivA, int iCivB) {
        Civilization_Diplomacy_GameData a = CFG.game.getCiv(iCivA).getCivilization_Diplomacy_GameData();
        Civilization_Diplomacy_GameData b = CFG.game.getCiv(iCivB).getCivilization_Diplomacy_GameData();
        a.removeAlly(iCivB);
        b.removeAlly(iCivA);
        a.mNonAggressionPact.remove(iCivB);
        b.mNonAggressionPact.remove(iCivA);
        a.mDefensivePact.remove(iCivB);
        b.mDefensivePact.remove(iCivA);
        a.mMilitaryAccess.remove(iCivB);
        b.mMilitaryAccess.remove(iCivA);
        CFG.game.setCivRelation_OfCivB(iCivA, iCivB, -100.0f);
        CFG.game.setCivRelation_OfCivB(iCivB, iCivA, -100.0f);
    }

    public static int declareWar(int iCivID, int iOnCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        civ.setDiplomacyPoints(Math.max(0, civ.getDiplomacyPoints() - COST_DECLARE_WAR));
        breakTies(iCivID, iOnCivID);
        int iWarID = CFG.game.addWar(iCivID, iOnCivID);
        // the attacker's vassals follow it, but those left unchecked in its casus belli dialog
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (i != iCivID && CFG.game.getCiv(i).getPuppetOfCivID() == iCivID && CFG.game.getCiv(i).getNumOfProvinces() > 0 && !CFG.game.getWar(iWarID).isInWar(i)
                    && civ.civGameData.civPlans.isCalledToWar(iOnCivID, i)) {
                CFG.game.getWar(iWarID).addToSideOf(i, iCivID);
                breakTies(i, iOnCivID);
            }
        }
        callAllies(iOnCivID, iCivID);
        callAllies(iCivID, iOnCivID);
        // the preparations end with the war, after the allies they leave out are read
        civ.civGameData.civPlans.removePreparations(iOnCivID);
        updateMap();
        return iWarID;
    }

    // the allies and vassals of iCivID that are not in its war against iWarAgainstCivID are called to it, but those
    // left unchecked in the casus belli dialog of its war preparations
    public static void callAllies(int iCivID, int iWarAgainstCivID) {
        War war = CFG.game.getWar(CFG.game.getWarID(iCivID, iWarAgainstCivID));
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (i == iCivID || i == iWarAgainstCivID || war.isInWar(i) || CFG.game.getCiv(i).getNumOfProvinces() == 0) {
                continue;
            }
            if ((!CFG.game.isAlly(i, iCivID) && CFG.game.getCiv(i).getPuppetOfCivID() != iCivID) || !CFG.game.getCiv(iCivID).civGameData.civPlans.isCalledToWar(iWarAgainstCivID, i)) {
                continue;
            }
            if (CFG.game.getCiv(i).getControlledByPlayer()) {
                postMessage(i, new Message_CallToArms(iCivID, iWarAgainstCivID));
            } else {
                joinAWar(i, iCivID, iWarAgainstCivID);
            }
        }
    }

    // iCivID joins the war of its ally iOnCivID against iWarAgainstCivID
    public static void joinAWar(int iCivID, int iOnCivID, int iWarAgainstCivID) {
        int iWarID = CFG.game.getWarID(iOnCivID, iWarAgainstCivID);
        if (iWarID < 0 || CFG.game.getWar(iWarID).isInWar(iCivID)) {
            return;
        }
        War war = CFG.game.getWar(iWarID);
        war.addToSideOf(iCivID, iOnCivID);
        List<Integer> lEnemies = war.isAggressor(iCivID) ? war.lDefenders : war.lAggressors;
        for (int i = 0; i < lEnemies.size(); i++) {
            breakTies(iCivID, lEnemies.get(i));
        }
        postMessage(iOnCivID, new Message_JoinedAWar(iCivID, iWarAgainstCivID));
        // the other allies of the civ that joined hear of it
        Civilization_Diplomacy_GameData data = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
        for (int i = 0; i < data.getAlliesSize(); i++) {
            if (data.getAlly(i) != iOnCivID) {
                postMessage(data.getAlly(i), new Message_AllyJoinedAWar(iCivID, iWarAgainstCivID, iOnCivID));
            }
        }
        updateMap();
    }

    // iCivID leaves its alliance: it is no longer the ally of anyone
    public static void leaveAlliance(int iCivID) {
        CFG.game.getCiv(iCivID).setDiplomacyPoints(Math.max(0, CFG.game.getCiv(iCivID).getDiplomacyPoints() - COST_LEAVE_ALLIANCE));
        Civilization_Diplomacy_GameData data = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
        while (data.getAlliesSize() > 0) {
            int iAllyID = data.getAlly(0);
            data.removeAlly(iAllyID);
            CFG.game.getCiv(iAllyID).getCivilization_Diplomacy_GameData().removeAlly(iCivID);
            CFG.game.setCivRelation_OfCivB(iAllyID, iCivID, CFG.game.getCivRelation_OfCivB(iAllyID, iCivID) - 20.0f);
        }
        updateMap();
    }

    // iByCivID removes iCivID from its alliance
    public static void kickFromAlliance(int iCivID, int iByCivID) {
        CFG.game.getCiv(iByCivID).setDiplomacyPoints(Math.max(0, CFG.game.getCiv(iByCivID).getDiplomacyPoints() - COST_LEAVE_ALLIANCE));
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().removeAlly(iByCivID);
        CFG.game.getCiv(iByCivID).getCivilization_Diplomacy_GameData().removeAlly(iCivID);
        CFG.game.setCivRelation_OfCivB(iCivID, iByCivID, CFG.game.getCivRelation_OfCivB(iCivID, iByCivID) - 30.0f);
        updateMap();
    }

    // plain rule: an AI accepts a peace treaty when neither side demands more than its score
    public static boolean isPeaceAccepted(PeaceTreaty_Data data) {
        return data.getSideBalance(true) >= 0 && data.getSideBalance(false) >= 0;
    }

    // a player accepts the treaty another player sent: it is signed if its war goes on and the demands are still within the scores
    public static void acceptPeace(PeaceTreaty_Data data) {
        for (int i = 0; i < CFG.game.getWarsSize(); i++) {
            if (CFG.game.getWar(i) == data.war) {
                data.iWarID = i;
                if (isPeaceAccepted(data)) {
                    signPeace(data);
                }
                return;
            }
        }
    }

    // the treaty is signed: demanded provinces change owner, reparations, truce, the war ends
    public static void signPeace(PeaceTreaty_Data data) {
        War war = CFG.game.getWar(data.iWarID);
        // the scores before the provinces change owner
        int iAggressorsScore = 0, iDefendersScore = 0;
        for (int i = 0; i < war.lAggressors.size(); i++) {
            iAggressorsScore += data.getScore(war.lAggressors.get(i));
        }
        for (int i = 0; i < war.lDefenders.size(); i++) {
            iDefendersScore += data.getScore(war.lDefenders.get(i));
        }
        for (Map.Entry<Integer, PeaceTreaty_Data.ProvinceOwner> entry : data.drawProvinceOwners.entrySet()) {
            Province province = CFG.game.getProvince(entry.getKey());
            int iOldOwner = province.getCivID();
            // the old owner's armies left in the province go with it
            province.updateArmy(iOldOwner, 0);
            province.setCivID(entry.getValue().iCivID, true);
        }
        if (iAggressorsScore != iDefendersScore) {
            int iPayer = iAggressorsScore < iDefendersScore ? war.getAggressorID() : war.getDefenderID();
            int iReceiver = iAggressorsScore < iDefendersScore ? war.getDefenderID() : war.getAggressorID();
            CFG.game.getCiv(iPayer).civGameData.civPlans.addWarReparations(iReceiver, WAR_REPARATIONS_TURNS);
        }
        for (int i = 0; i < war.lAggressors.size(); i++) {
            for (int j = 0; j < war.lDefenders.size(); j++) {
                CFG.game.getCiv(war.lAggressors.get(i)).civGameData.civPlans.setTruce(war.lDefenders.get(j), TRUCE_TURNS);
                CFG.game.getCiv(war.lDefenders.get(j)).civGameData.civPlans.setTruce(war.lAggressors.get(i), TRUCE_TURNS);
            }
        }
        CFG.game.removeWar(data.iWarID);
        CFG.peaceTreatyData = new PeaceTreaty_Data();
        updateMap();
    }

    // the lord frees its vassal; the vassal hears of it
    public static void liberateVassal(int iLordCivID, int iVassalCivID) {
        CFG.game.getCiv(iVassalCivID).setPuppetOfCivID(-1);
        postMessage(iVassalCivID, new Message_Liberation(iLordCivID));
        CFG.game.setCivRelation_OfCivB(iVassalCivID, iLordCivID, CFG.game.getCivRelation_OfCivB(iVassalCivID, iLordCivID) + 30.0f);
        updateMap();
    }

    // the vassal declares independence from its lord
    public static void declareIndependence(int iVassalCivID) {
        int iLordCivID = CFG.game.getCiv(iVassalCivID).getPuppetOfCivID();
        if (iLordCivID == iVassalCivID) {
            return;
        }
        CFG.game.getCiv(iVassalCivID).setPuppetOfCivID(-1);
        int iCapital = CFG.game.getCiv(iVassalCivID).getCapitalProvinceID();
        // the other players hear of it
        for (int i = 0; i < CFG.game.getPlayersSize(); i++) {
            int iPlayerCivID = CFG.game.getPlayer(i).getCivID();
            if (iPlayerCivID != iLordCivID && iPlayerCivID != iVassalCivID && iCapital >= 0) {
                postMessage(iPlayerCivID, new Message_DeclarationOfIndependence(iVassalCivID, iCapital));
            }
        }
        if (CFG.game.getCiv(iLordCivID).getControlledByPlayer()) {
            postMessage(iLordCivID, new Message_DeclarationOfIndependence_ByVassal(iVassalCivID));
        } else if (CFG.game.getCiv(iLordCivID).getNumOfUnits() > CFG.game.getCiv(iVassalCivID).getNumOfUnits()) {
            declareWar_OnIndependentVassal(iLordCivID, iVassalCivID);
        } else {
            acceptIndependence(iLordCivID, iVassalCivID);
        }
        updateMap();
    }

    public static void acceptIndependence(int iLordCivID, int iVassalCivID) {
        CFG.game.getCiv(iLordCivID).civGameData.civPlans.setTruce(iVassalCivID, TRUCE_TURNS);
        CFG.game.getCiv(iVassalCivID).civGameData.civPlans.setTruce(iLordCivID, TRUCE_TURNS);
    }

    public static void declareWar_OnIndependentVassal(int iLordCivID, int iVassalCivID) {
        // COST_INDEPENDENCE_WAR in all: declareWar takes COST_DECLARE_WAR of it
        Civilization lord = CFG.game.getCiv(iLordCivID);
        lord.setDiplomacyPoints(Math.max(0, lord.getDiplomacyPoints() - (COST_INDEPENDENCE_WAR - COST_DECLARE_WAR)));
        declareWar(iLordCivID, iVassalCivID);
    }

    // the occupier gives control of an occupied province to its ally: its army there becomes the ally's
    public static void transferControl(int iFromCivID, int iToCivID, int iProvinceID) {
        Province province = CFG.game.getProvince(iProvinceID);
        int iUnits = province.getArmyCivID(iFromCivID);
        if (iUnits <= 0) {
            return;
        }
        province.updateArmy(iFromCivID, 0);
        province.updateArmy(iToCivID, province.getArmyCivID(iToCivID) + iUnits);
        updateMap();
    }

    // preparations for a war against iOnCivID; allies and vassals with bad relations with it get a casus belli
    public static void prepareForWar(int iCivID, int iOnCivID) {
        CFG.game.getCiv(iCivID).civGameData.civPlans.prepareForWar(iOnCivID, iCivID, PREPARATIONS_TURNS);
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (i != iCivID && i != iOnCivID && (CFG.game.isAlly(i, iCivID) || CFG.game.getCiv(i).getPuppetOfCivID() == iCivID) && CFG.game.getCivRelation_OfCivB(i, iOnCivID) <= 0.0f) {
                CFG.game.getCiv(i).civGameData.civPlans.addCasusBelli(iCivID, iOnCivID);
            }
        }
    }

    // auto plan at war: each army of the civ in its own province next to an undefended enemy province moves there, all but one unit
    public static void moveAtWar(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            for (int j = 0; j < province.getNeighboringProvincesSize() && province.getArmyCivID(iCivID) > 1; j++) {
                Province target = CFG.game.getProvince(province.getNeighboringProvinces(j));
                if (target.getSeaProvince() || !CFG.game.getCivsAtWar(iCivID, target.getCivID()) || target.getArmy() > 0 || target.getArmyCivID(iCivID) > 0) {
                    continue;
                }
                int iUnits = province.getArmyCivID(iCivID) - 1;
                province.updateArmy(iCivID, 1);
                target.updateArmy(iCivID, iUnits);
                // an enemy's ally standing there fights it
                ArmyManager.battle(province.getNeighboringProvinces(j), iCivID);
            }
        }
    }

    public static void updateWars_NextTurn() {
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (!CFG.game.isAtPeace(i) && (AI.isAI(i) || CFG.game.getCiv(i).isMoveAtWarPlayer > 0)) {
                moveAtWar(i);
            }
        }
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            CivPlans plans = CFG.game.getCiv(i).civGameData.civPlans;
            plans.updatePreparations_NextTurn();
            plans.updateTruces_NextTurn();
            for (int j = plans.lWarReparations.size() - 1; j >= 0; j--) {
                CivPlans.WarReparations reparations = plans.lWarReparations.get(j);
                int iGold = (int) Math.min(WAR_REPARATIONS_GOLD, Math.max(0, CFG.game.getCiv(i).getMoney()));
                CFG.game.getCiv(i).setMoney(CFG.game.getCiv(i).getMoney() - iGold);
                CFG.game.getCiv(reparations.iToCivID).setMoney(CFG.game.getCiv(reparations.iToCivID).getMoney() + iGold);
                if (--reparations.iNumOfTurnsLeft <= 0) {
                    plans.lWarReparations.remove(j);
                    postMessage(i, new Message_WarReparationsRepaid(reparations.iToCivID));
                    postMessage(reparations.iToCivID, new Message_WarReparationsRepaid_Green(i));
                }
            }
        }
        // an AI vassal that hates its lord declares independence
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            int iLordCivID = CFG.game.getCiv(i).getPuppetOfCivID();
            if (iLordCivID != i && !CFG.game.getCiv(i).getControlledByPlayer() && CFG.game.getCiv(i).getNumOfProvinces() > 0
                    && CFG.game.getCivRelation_OfCivB(i, iLordCivID) < INDEPENDENCE_RELATION) {
                declareIndependence(i);
            }
        }
        // a war ends when a side has no civ with provinces
        for (int i = CFG.game.getWarsSize() - 1; i >= 0; i--) {
            War war = CFG.game.getWar(i);
            if (!hasProvinces(war.lAggressors) || !hasProvinces(war.lDefenders)) {
                CFG.game.removeWar(i);
            }
        }
    }

    private static boolean hasProvinces(List<Integer> lCivs) {
        for (int i = 0; i < lCivs.size(); i++) {
            if (CFG.game.getCiv(lCivs.get(i)).getNumOfProvinces() > 0) {
                return true;
            }
        }
        return false;
    }

    private static void updateMap() {
        Game_Render_Province.updateDrawProvinces();
    }
}
