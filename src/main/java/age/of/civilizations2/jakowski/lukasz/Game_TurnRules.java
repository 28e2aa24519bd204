package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in rules of the turn that no file of the game states, run once per turn by
 * Game_NextTurnUpdate; each posts its message to the civ it concerns:
 * - Assimilation: each turn every other nationality of a province loses 10% (at least 5000) of its
 *   people to the owner's nationality; when the last one is gone the owner gets Message_AssimilationEnd.
 *   A province's stability is the owner's share of its people (Province.getProvinceStability).
 * - Revolt: a province whose stability is below 0.3 and whose largest nationality is another
 *   civilization revolts with a 25% chance a turn: it goes to that civilization, the owner's army
 *   there is lost, and the old owner gets Message_Revolt (from the rebel civ).
 * - Supply: an army standing in a province of a civ it is at war with is supplied when a
 *   neighbouring province is its civ's own or holds its army; an army not supplied is lost and its
 *   civ gets Message_ProvincesNotSupplied_LostControl.
 * - Improving relations: the action row "Improve relations" of the civ-info Actions tab starts it
 *   for IMPROVE_RELATIONS_TURNS turns (the other civ gets Message_Relations_Increase); each turn the
 *   other civ's relation towards the sender rises by IMPROVE_RELATIONS_PER_TURN; at the end, or when
 *   the row is clicked again, or a war between them, it gets Message_Relations_Increase_Ended.
 */
public class Game_TurnRules {

    public static final float ASSIMILATION_PERC = 0.1f;
    public static final int ASSIMILATION_MIN = 5000;
    public static final float REVOLT_MAX_STABILITY = 0.3f;
    public static final int REVOLT_CHANCE = 25;
    public static final int IMPROVE_RELATIONS_TURNS = 10;
    public static final float IMPROVE_RELATIONS_PER_TURN = 3.0f;
    public static final int IMPROVE_RELATIONS_COST = 5;

    public static void nextTurn() {
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            Province province = CFG.game.getProvince(i);
            if (province.getSeaProvince() || province.getCivID() <= 0) {
                continue;
            }
            updateAssimilation(province);
            updateRevolt(province);
        }
        updateSupply();
        updateImproveRelations();
    }

    private static void postMessage(int iCivID, Message message) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(message);
    }

    public static void updateAssimilation(Province province) {
        Province_Population population = province.getPopulationData();
        int iOwner = province.getCivID();
        boolean bForeign = false;
        for (int j = population.getNationalitiesSize() - 1; j >= 0; j--) {
            int iCivID = population.getCivID(j);
            if (iCivID == iOwner) {
                continue;
            }
            bForeign = true;
            int iPeople = population.getPopulationID(j);
            int iAssimilated = Math.min(iPeople, Math.max(ASSIMILATION_MIN, (int) (iPeople * ASSIMILATION_PERC)));
            population.setPopulationOfCivID(iOwner, population.getPopulationOfCivID(iOwner) + iAssimilated);
            population.setPopulationOfCivID(iCivID, iPeople - iAssimilated);
        }
        if (bForeign && population.getNationalitiesSize() == 1) {
            postMessage(iOwner, new Message_AssimilationEnd(iOwner, province.getProvinceID()));
        }
    }

    public static void updateRevolt(Province province) {
        if (province.getProvinceStability() >= REVOLT_MAX_STABILITY) {
            return;
        }
        Province_Population population = province.getPopulationData();
        int iRebelCivID = -1, iMost = 0;
        for (int j = 0; j < population.getNationalitiesSize(); j++) {
            if (population.getPopulationID(j) > iMost) {
                iMost = population.getPopulationID(j);
                iRebelCivID = population.getCivID(j);
            }
        }
        if (iRebelCivID <= 0 || iRebelCivID == province.getCivID() || iRebelCivID >= CFG.game.getCivsSize() || CFG.oR.nextInt(100) >= REVOLT_CHANCE) {
            return;
        }
        revolt(province.getProvinceID(), iRebelCivID);
    }

    // the province goes to the rebels; the old owner is told
    public static void revolt(int iProvinceID, int iRebelCivID) {
        Province province = CFG.game.getProvince(iProvinceID);
        int iOldOwner = province.getCivID();
        province.updateArmy(iOldOwner, 0);
        province.setCivID(iRebelCivID, true);
        postMessage(iOldOwner, new Message_Revolt(iRebelCivID, iProvinceID));
    }

    public static void updateSupply() {
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            Province province = CFG.game.getProvince(i);
            List<Integer> lNotSupplied = new ArrayList<Integer>();
            for (int j = 0; j < province.getCivsInProvinceSize(); j++) {
                int iCivID = province.getCivsInProvince(j);
                if (iCivID > 0 && iCivID != province.getCivID() && CFG.game.getCivsAtWar(iCivID, province.getCivID()) && !isSupplied(i, iCivID)) {
                    lNotSupplied.add(iCivID);
                }
            }
            for (int j = 0; j < lNotSupplied.size(); j++) {
                province.updateArmy(lNotSupplied.get(j), 0);
                postMessage(lNotSupplied.get(j), new Message_ProvincesNotSupplied_LostControl(lNotSupplied.get(j), i));
            }
        }
    }

    // a neighbouring province is the civ's own or holds its army
    public static boolean isSupplied(int iProvinceID, int iCivID) {
        Province province = CFG.game.getProvince(iProvinceID);
        for (int i = 0; i < province.getNeighboringProvincesSize(); i++) {
            Province neighbour = CFG.game.getProvince(province.getNeighboringProvinces(i));
            if (neighbour.getCivID() == iCivID || neighbour.getArmyCivID(iCivID) > 0) {
                return true;
            }
        }
        return false;
    }

    // improving relations -------------------------------------------------------------------

    public static int getImproveRelations(int iCivID, int iWithCivID) {
        return Civilization_Diplomacy_GameData.getTurns(CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().mImproveRelations, iWithCivID);
    }

    public static void startImproveRelations(int iCivID, int iWithCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        civ.setDiplomacyPoints(Math.max(0, civ.getDiplomacyPoints() - IMPROVE_RELATIONS_COST));
        civ.getCivilization_Diplomacy_GameData().mImproveRelations.put(iWithCivID, IMPROVE_RELATIONS_TURNS);
        postMessage(iWithCivID, new Message_Relations_Increase(iCivID));
    }

    public static void endImproveRelations(int iCivID, int iWithCivID) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().mImproveRelations.remove(iWithCivID);
        postMessage(iWithCivID, new Message_Relations_Increase_Ended(iCivID));
    }

    public static void updateImproveRelations() {
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            Civilization_Diplomacy_GameData data = CFG.game.getCiv(i).getCivilization_Diplomacy_GameData();
            for (Integer iWithCivID : new ArrayList<Integer>(data.mImproveRelations.keySet())) {
                // a war ends it (relations of civs at war stay at -100)
                if (CFG.game.getCivsAtWar(i, iWithCivID)) {
                    endImproveRelations(i, iWithCivID);
                    continue;
                }
                CFG.game.setCivRelation_OfCivB(iWithCivID, i, CFG.game.getCivRelation_OfCivB(iWithCivID, i) + IMPROVE_RELATIONS_PER_TURN);
                int iTurns = data.mImproveRelations.get(iWithCivID) - 1;
                if (iTurns <= 0) {
                    endImproveRelations(i, iWithCivID);
                } else {
                    data.mImproveRelations.put(iWithCivID, iTurns);
                }
            }
        }
    }

    // the action row of the civ-info Actions tab (Menu_Civilization_Info_Actions): start or stop improving relations with iCivID
    public static int addImproveRelationsAction(List<MenuElement> menuElements, final int iCivID, int iPosY, int iWidth) {
        final int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        int iTurns = getImproveRelations(iPlayerCivID, iCivID);
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_relations_inc, CFG.langManager.get("ImproveRelations") + (iTurns > 0 ? " (" + CFG.langManager.get("TurnsX", iTurns) + ")" : ""),
                0, iPosY, iWidth, CFG.BUTTON_HEIGHT, 0, iTurns > 0 || (CFG.game.getCiv(iPlayerCivID).getDiplomacyPoints() >= IMPROVE_RELATIONS_COST && !CFG.game.getCivsAtWar(iPlayerCivID, iCivID))) {
            @Override
            public void actionElement(int iID) {
                if (getImproveRelations(iPlayerCivID, iCivID) > 0) {
                    endImproveRelations(iPlayerCivID, iCivID);
                    CFG.toast.setInView(CFG.langManager.get("TheDiplomatEndedImprovingRelationsBetweenOurCivilizations"), CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
                } else {
                    startImproveRelations(iPlayerCivID, iCivID);
                    CFG.toast.setInView(CFG.langManager.get("ImproveRelations") + ": " + CFG.game.getCiv(iCivID).getCivName(), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                }
                CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                CFG.menuManager.showCivilizationInfo(iCivID);
            }
        });
        return iPosY + CFG.BUTTON_HEIGHT;
    }
}
