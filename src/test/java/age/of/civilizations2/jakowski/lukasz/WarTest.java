package age.of.civilizations2.jakowski.lukasz;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * War, alliances and vassals played from the civ-info Actions tab, the war dialogs and the message
 * box. The map: civ 2's province 7 borders civ 3's province 6; civ 4 holds province 8.
 */
public class WarTest {

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    private static Civilization_Diplomacy_GameData diplomacy(int iCivID) {
        return CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
    }

    private static CivPlans plans(int iCivID) {
        return CFG.game.getCiv(iCivID).civGameData.civPlans;
    }

    private static Province province(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID);
    }

    private static int countMessages(int iCivID, Class<?> type) {
        int iCount = 0;
        for (int i = 0; i < diplomacy(iCivID).messageBox.getMessagesSize(); i++) {
            if (type.isInstance(diplomacy(iCivID).messageBox.getMessage(i))) {
                iCount++;
            }
        }
        return iCount;
    }

    // the player opens the message of that type in its message bar
    private static void openMessage(int iCivID, Class<?> type) {
        for (int i = 0; i < diplomacy(iCivID).messageBox.getMessagesSize(); i++) {
            if (type.isInstance(diplomacy(iCivID).messageBox.getMessage(i))) {
                click(Menu_InGame_Messages.class, i);
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void clickAction(String sKey) {
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get(sKey)));
    }

    private static void clickLast(Class<?> menuType) {
        click(menuType, findMenu(menuType).getMenuElementsSize() - 1);
    }

    // the player clicks the row of the province in the peace treaty: it is demanded, or given back
    private static void clickDemand(int iProvinceID) {
        SliderMenu menu = findMenu(Menu_InGame_PeaceTreaty.class);
        String sName = province(iProvinceID).getName();
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            if (menu.getMenuElement(i) instanceof Button_Diplomacy_Demands && (sName.equals(menu.getMenuElement(i).getText()) || menu.getMenuElement(i).getText().startsWith(sName + ": "))) {
                click(Menu_InGame_PeaceTreaty.class, i);
                return;
            }
        }
        throw new AssertionError("no demand row");
    }

    private static void ally(int iCivA, int iCivB) {
        diplomacy(iCivA).addAlly(iCivB);
        diplomacy(iCivB).addAlly(iCivA);
    }

    // hot seat: player 0 plays iCivA, player 1 iCivB
    private static void startHotSeat(int iCivA, int iCivB) {
        startTheProgram();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_Civilizations.class, iCivA - 1);
        click(Menu_CreateNewGame_Players.class, CFG.game.getPlayersSize());
        click(Menu_CreateNewGame_Civilizations.class, iCivB - 1);
        click(Menu_CreateNewGame_Top.class, 2);
        assertEquals(iCivA, CFG.game.getPlayer(0).getCivID());
        assertEquals(iCivB, CFG.game.getPlayer(1).getCivID());
    }

    private static void declareWarOn(int iProvinceID) {
        clickProvince(iProvinceID);
        clickAction("DeclareWar");
    }

    // player's civ 2 declares war on civ 3; its AI ally 4 joins at once, the war details are shown
    @Test
    public void declareWarFromActionsTabAndAnAIAllyJoins() {
        startNewGame(2);
        ally(2, 4);
        int iPoints = CFG.game.getCiv(2).getDiplomacyPoints();
        declareWarOn(6);

        assertTrue(CFG.game.getCivsAtWar(2, 3));
        assertNotNull(findMenu(Menu_InGame_WarDetails.class));
        assertEquals(iPoints - WarManager.COST_DECLARE_WAR, CFG.game.getCiv(2).getDiplomacyPoints());
        assertEquals(-100.0f, CFG.game.getCivRelation_OfCivB(3, 2), 0.001f);
        War war = CFG.game.getWar(CFG.game.getWarID(2, 3));
        assertTrue(war.isAggressor(2));
        assertTrue(war.isDefender(3));
        assertTrue(war.isAggressor(4));
        assertTrue(CFG.game.getCivsAtWar(4, 3));
        assertEquals(1, countMessages(2, Message_JoinedAWar.class));
        // the details list the three civs; its Peace treaty button opens the treaty of this war
        click(Menu_InGame_WarDetails.class, 3);
        assertNotNull(findMenu(Menu_InGame_PeaceTreaty.class));
        assertEquals(CFG.game.getWarID(2, 3), CFG.peaceTreatyData.iWarID);
    }

    // hot seat: the ally of a player at war gets a call to arms and joins in Menu_InGame_JoinAWar
    @Test
    public void hotSeatAllyAnswersTheCallToArms() {
        startHotSeat(2, 4);
        ally(2, 4);
        declareWarOn(6);
        assertEquals(1, countMessages(4, Message_CallToArms.class));
        assertFalse(CFG.game.getCivsAtWar(4, 3));

        endTurn();
        assertEquals(1, CFG.PLAYER_TURNID);
        openMessage(4, Message_CallToArms.class);
        assertNotNull(findMenu(Menu_InGame_JoinAWar.class));
        assertEquals(0, countMessages(4, Message_CallToArms.class));
        clickLast(Menu_InGame_JoinAWar.class);

        assertTrue(CFG.game.getCivsAtWar(4, 3));
        assertTrue(CFG.game.getWar(CFG.game.getWarID(2, 3)).isAggressor(4));
        assertEquals(-100.0f, CFG.game.getCivRelation_OfCivB(3, 4), 0.001f);
        assertEquals(1, countMessages(2, Message_JoinedAWar.class));
    }

    // kick an ally from the alliance, then leave it: Confirm ends each alliance for 0.2 diplomacy points
    @Test
    public void kickFromAndLeaveTheAlliance() {
        startNewGame(2);
        ally(2, 3);
        ally(2, 4);
        float fRelation = CFG.game.getCivRelation_OfCivB(3, 2);
        int iPoints = CFG.game.getCiv(2).getDiplomacyPoints();
        clickProvince(6);
        clickAction("KickFromAlliance");
        clickLast(Menu_InGame_KickFromAlliance.class);
        assertFalse(diplomacy(2).isAlly(3));
        assertFalse(diplomacy(3).isAlly(2));
        assertTrue(diplomacy(2).isAlly(4));
        assertEquals(fRelation - 30.0f, CFG.game.getCivRelation_OfCivB(3, 2), 0.001f);
        assertEquals(iPoints - 2, CFG.game.getCiv(2).getDiplomacyPoints());

        clickProvince(8);
        clickAction("LeaveAlliance");
        clickLast(Menu_InGame_LeaveAlliance.class);
        assertEquals(0, diplomacy(2).getAlliesSize());
        assertFalse(diplomacy(4).isAlly(2));
        assertEquals(iPoints - 4, CFG.game.getCiv(2).getDiplomacyPoints());
    }

    // auto plan at war: the army moves into the undefended enemy province, all but one unit, and not into a defended one
    @Test
    public void autoPlanOccupiesAnUndefendedEnemyProvince() {
        startNewGame(2);
        declareWarOn(8);
        declareWarOn(6);
        province(7).updateArmy(2, 5);
        province(3).updateArmy(2, 5);
        province(8).updateArmy(4, 3);

        clickProvince(6);
        clickAction("autoplan");
        assertNotNull(findMenu(Menu_InGame_AutoPlan.class));
        int iPoints = CFG.game.getCiv(2).getDiplomacyPoints();
        clickLast(Menu_InGame_AutoPlan.class);

        assertEquals(1, CFG.game.getCiv(2).isMoveAtWarPlayer);
        assertEquals(iPoints - 2, CFG.game.getCiv(2).getDiplomacyPoints());
        assertEquals(1, province(7).getArmyCivID(2));
        assertEquals(4, province(6).getArmyCivID(2));
        assertTrue(province(6).isOccupied());
        assertEquals(2, PeaceTreaty_Data.getOccupierCivID(6));
        // province 3 borders only civ 4's defended province 8 and the sea
        assertEquals(5, province(3).getArmyCivID(2));
        assertEquals(0, province(8).getArmyCivID(2));
    }

    // the player moves civ 2's army from 7 into civ 3's province 6 where civ 3's army stands
    private static void moveInto6(int iAttackers, int iDefenders) {
        province(6).updateArmy(2, 0);
        province(6).updateArmy(3, iDefenders);
        province(7).updateArmy(2, iAttackers);
        clickProvince(7);
        clickAction("MoveArmy");
        clickProvince(6);
    }

    // at war a move into a defended province is a battle: the stronger side wins, the fort, the watchtower and the
    // defence set by the sandbox's Edit army make the defender stronger
    @Test
    public void moveIntoADefendedProvinceFights() {
        startNewGame(2);
        declareWarOn(6);
        moveInto6(100, 60);
        int iLeft = province(6).getArmyCivID(2);
        assertTrue(iLeft > 0 && iLeft < 100);
        assertEquals(0, province(6).getArmyCivID(3));
        assertTrue(province(6).isOccupied());

        // the same battle with a fort, then a watchtower too: fewer attackers are left
        province(6).setLevelOfFort(1);
        moveInto6(100, 60);
        assertTrue(province(6).getArmyCivID(2) < iLeft);
        iLeft = province(6).getArmyCivID(2);
        province(6).setLevelOfWatchTower(1);
        moveInto6(100, 60);
        assertTrue(province(6).getArmyCivID(2) < iLeft);

        // Edit army raises civ 3's defence to the top: the attackers are lost and civ 3 holds its province
        clickProvince(6);
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("Sandbox")) + 4);
        SliderMenu menu = findMenu(Menu_InGame_EditArmySandBox.class);
        MenuElement slider = menu.getMenuElement(2);
        click(menu.getPosX() + slider.getPosX() + slider.getWidth() - 1, menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
        clickLast(Menu_InGame_EditArmySandBox.class);
        assertTrue(CFG.game.getCiv(3).getArmyDefense() > 0);
        moveInto6(100, 60);
        assertEquals(0, province(6).getArmyCivID(2));
        assertTrue(province(6).getArmyCivID(3) > 0 && province(6).getArmyCivID(3) < 60);
        assertFalse(province(6).isOccupied());
    }

    // peace treaty demanding the occupied province: accepted, the province changes owner, truce, reparations for 5 turns
    @Test
    public void peaceTreatyGivesTheDemandedProvinceAndReparationsArePaid() {
        startNewGame(2);
        declareWarOn(6);
        province(6).updateArmy(2, 3);
        clickProvince(6);
        clickAction("PeaceTreaty");
        clickDemand(6);
        assertEquals(2, CFG.peaceTreatyData.drawProvinceOwners.get(6).iCivID);
        clickLast(Menu_InGame_PeaceTreaty.class);

        assertNull(findMenu(Menu_InGame_PeaceTreaty.class));
        assertEquals(2, province(6).getCivID());
        assertFalse(CFG.game.getCivsAtWar(2, 3));
        assertEquals(0, CFG.game.getWarsSize());
        assertEquals(WarManager.TRUCE_TURNS, plans(2).getTruce(3));
        assertEquals(WarManager.TRUCE_TURNS, plans(3).getTruce(2));

        // the loser (civ 3) pays WAR_REPARATIONS_GOLD a turn for WAR_REPARATIONS_TURNS turns
        assertEquals(1, plans(3).lWarReparations.size());
        for (int i = 1; i < WarManager.WAR_REPARATIONS_TURNS; i++) {
            endTurn();
        }
        assertEquals(0, countMessages(3, Message_WarReparationsRepaid.class));
        endTurn();
        assertEquals(1, countMessages(3, Message_WarReparationsRepaid.class));
        assertEquals(1, countMessages(2, Message_WarReparationsRepaid_Green.class));
        assertEquals(0, plans(3).lWarReparations.size());
        assertEquals(WarManager.TRUCE_TURNS - WarManager.WAR_REPARATIONS_TURNS, plans(2).getTruce(3));
    }

    // AI vassals that hate their player lord declare independence; the lord answers one with war, the other with a truce
    @Test
    public void vassalsDeclareIndependenceAndTheLordAnswers() {
        startNewGame(2);
        for (int iVassal : new int[] {3, 4}) {
            CFG.game.getCiv(iVassal).setPuppetOfCivID(2);
            CFG.game.setCivRelation_OfCivB(iVassal, 2, -90.0f);
        }
        endTurn();
        assertEquals(3, CFG.game.getCiv(3).getPuppetOfCivID());
        assertEquals(4, CFG.game.getCiv(4).getPuppetOfCivID());
        assertEquals(2, countMessages(2, Message_DeclarationOfIndependence_ByVassal.class));

        // civ 3's message first: Declare war, for COST_INDEPENDENCE_WAR diplomacy points
        int iPoints = CFG.game.getCiv(2).getDiplomacyPoints();
        openMessage(2, Message_DeclarationOfIndependence_ByVassal.class);
        assertNotNull(findMenu(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.class));
        clickLast(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.class);
        assertTrue(CFG.game.getCivsAtWar(2, 3));
        assertEquals(iPoints - WarManager.COST_INDEPENDENCE_WAR, CFG.game.getCiv(2).getDiplomacyPoints());
        assertEquals(1, countMessages(2, Message_DeclarationOfIndependence_ByVassal.class));

        // civ 4's: Fine, a truce and no war
        openMessage(2, Message_DeclarationOfIndependence_ByVassal.class);
        SliderMenu dialog = findMenu(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.class);
        click(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.class, dialog.getMenuElementsSize() - 2);
        assertFalse(CFG.game.getCivsAtWar(2, 4));
        assertEquals(WarManager.TRUCE_TURNS, plans(2).getTruce(4));
        assertEquals(WarManager.TRUCE_TURNS, plans(4).getTruce(2));
        assertEquals(0, countMessages(2, Message_DeclarationOfIndependence_ByVassal.class));
    }

    // the player's vassal civ declares independence from the Actions tab: an AI lord with more units declares war, else a truce
    @Test
    public void independenceFromAnAILordByItsUnits() {
        startNewGame(2);
        CFG.game.getCiv(2).setPuppetOfCivID(3);
        province(6).updateArmy(3, 5);
        int iPoints = CFG.game.getCiv(3).getDiplomacyPoints();
        clickProvince(6);
        clickAction("DeclarationOfIndependence");
        assertEquals(2, CFG.game.getCiv(2).getPuppetOfCivID());
        assertTrue(CFG.game.getWar(CFG.game.getWarID(3, 2)).isAggressor(3));
        assertEquals(Math.max(0, iPoints - WarManager.COST_INDEPENDENCE_WAR), CFG.game.getCiv(3).getDiplomacyPoints());

        province(7).updateArmy(2, 5);
        CFG.game.getCiv(2).setPuppetOfCivID(4);
        clickProvince(8);
        clickAction("DeclarationOfIndependence");
        assertEquals(2, CFG.game.getCiv(2).getPuppetOfCivID());
        assertFalse(CFG.game.getCivsAtWar(2, 4));
        assertEquals(WarManager.TRUCE_TURNS, plans(4).getTruce(2));
    }

    // hot seat: the lord liberates its vassal from the Actions tab; the vassal's player reads the message
    @Test
    public void liberationOfAVassal() {
        startHotSeat(2, 3);
        CFG.game.getCiv(3).setPuppetOfCivID(2);
        float fRelation = CFG.game.getCivRelation_OfCivB(3, 2);
        clickProvince(6);
        clickAction("Liberation");
        assertEquals(3, CFG.game.getCiv(3).getPuppetOfCivID());
        assertEquals(fRelation + 30.0f, CFG.game.getCivRelation_OfCivB(3, 2), 0.001f);
        assertEquals(1, countMessages(3, Message_Liberation.class));

        endTurn();
        openMessage(3, Message_Liberation.class);
        assertEquals(0, countMessages(3, Message_Liberation.class));
    }

    // control of occupied provinces goes to an AI ally at once, to a player ally when it accepts the message
    @Test
    public void transferControlOfOccupiedProvincesToAllies() {
        startHotSeat(2, 4);
        ally(2, 1);
        ally(2, 4);
        declareWarOn(6);
        WarManager.joinAWar(4, 2, 3);
        province(6).updateArmy(2, 3);
        province(11).updateArmy(2, 2);

        clickProvince(6);
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("TransferControl") + ": " + CFG.game.getCiv(1).getCivName()));
        assertEquals(0, province(6).getArmyCivID(2));
        assertEquals(3, province(6).getArmyCivID(1));
        assertEquals(1, PeaceTreaty_Data.getOccupierCivID(6));

        clickProvince(11);
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("TransferControl") + ": " + CFG.game.getCiv(4).getCivName()));
        assertEquals(2, province(11).getArmyCivID(2));
        assertEquals(1, countMessages(4, Message_TransferControl.class));
        endTurn();
        openMessage(4, Message_TransferControl.class);
        assertNotNull(findMenu(Menu_InGame_Message_TransferControl.class));
        clickLast(Menu_InGame_Message_TransferControl.class);
        assertEquals(0, province(11).getArmyCivID(2));
        assertEquals(2, province(11).getArmyCivID(4));
        assertEquals(0, countMessages(4, Message_TransferControl.class));
    }

    // war preparations: an outliner row with the turns left, a casus belli for the ally, the row opens Message_CasusBelli
    @Test
    public void warPreparationsOutlinerRow() {
        startNewGame(2);
        ally(2, 4);
        CFG.game.setCivRelation_OfCivB(4, 3, -10.0f);
        clickProvince(6);
        assertNull(findMenu(Menu_InGame_Outliner_War.class));
        clickAction("PrepareForWar");
        assertTrue(plans(2).isPreparingForWar(3));
        assertTrue(plans(4).isCasusBelli(2, 3));
        // the dialog lists the ally that holds a casus belli, then Close
        assertEquals(3, findMenu(Message_CasusBelli.class).getMenuElementsSize());
        SliderMenu outliner = findMenu(Menu_InGame_Outliner_War.class);
        assertEquals(1, outliner.getMenuElementsSize());
        assertEquals(CFG.langManager.get("TurnsX", WarManager.PREPARATIONS_TURNS), outliner.getMenuElement(0).getText());

        endTurn();
        outliner = findMenu(Menu_InGame_Outliner_War.class);
        assertEquals(CFG.langManager.get("TurnsX", WarManager.PREPARATIONS_TURNS - 1), outliner.getMenuElement(0).getText());
        click(Menu_InGame_Outliner_War.class, 0);
        assertNotNull(findMenu(Message_CasusBelli.class));

        // the war is declared: the preparation and its row are gone
        declareWarOn(6);
        assertFalse(plans(2).isPreparingForWar(3));
        assertNull(findMenu(Menu_InGame_Outliner_War.class));
    }

    // no war during a truce (the row shows the turns left), nor without the diplomacy points, nor on an ally, nor by a vassal
    @Test
    public void noWarDeclaredDuringATruceOrWithoutPoints() {
        startNewGame(2);
        plans(2).setTruce(3, 2);
        clickProvince(6);
        assertTrue(findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("DeclareWar"))).getText().contains(CFG.langManager.get("Truce")));
        clickAction("DeclareWar");
        assertFalse(CFG.game.getCivsAtWar(2, 3));
        endTurn();
        clickProvince(6);
        clickAction("DeclareWar");
        assertFalse(CFG.game.getCivsAtWar(2, 3));
        endTurn();
        assertEquals(0, plans(2).getTruce(3));

        CFG.game.getCiv(2).setDiplomacyPoints(WarManager.COST_DECLARE_WAR - 1);
        declareWarOn(6);
        assertFalse(CFG.game.getCivsAtWar(2, 3));
        CFG.game.getCiv(2).setDiplomacyPoints(WarManager.COST_DECLARE_WAR);
        declareWarOn(6);
        assertTrue(CFG.game.getCivsAtWar(2, 3));
        assertEquals(0, CFG.game.getCiv(2).getDiplomacyPoints());

        CFG.game.getCiv(2).setDiplomacyPoints(20);
        ally(2, 4);
        declareWarOn(8);
        assertFalse(CFG.game.getCivsAtWar(2, 4));
        diplomacy(2).removeAlly(4);
        diplomacy(4).removeAlly(2);
        CFG.game.getCiv(2).setPuppetOfCivID(5);
        declareWarOn(8);
        assertFalse(CFG.game.getCivsAtWar(2, 4));
        assertEquals(20, CFG.game.getCiv(2).getDiplomacyPoints());
    }

    // hot seat: a peace treaty within the score goes to the other player's message box and is signed when it accepts
    @Test
    public void peaceTreatyWithAHotSeatPlayerWaitsForItsAnswer() {
        startHotSeat(2, 3);
        declareWarOn(6);
        province(6).updateArmy(2, 3);
        province(10).updateArmy(2, 3);
        province(7).updateArmy(3, 3);
        clickProvince(6);
        clickAction("PeaceTreaty");
        // 6 and 10 are worth more than the score: not sent
        clickDemand(6);
        clickDemand(10);
        clickLast(Menu_InGame_PeaceTreaty.class);
        assertNotNull(findMenu(Menu_InGame_PeaceTreaty.class));
        assertEquals(0, countMessages(3, Message_PeaceTreaty.class));

        clickDemand(10);
        clickLast(Menu_InGame_PeaceTreaty.class);
        assertNull(findMenu(Menu_InGame_PeaceTreaty.class));
        assertEquals(1, countMessages(3, Message_PeaceTreaty.class));
        assertTrue(CFG.game.getCivsAtWar(2, 3));
        assertEquals(3, province(6).getCivID());

        endTurn();
        openMessage(3, Message_PeaceTreaty.class);
        clickLast(Menu_InGame_Message_Proposal.class);
        assertFalse(CFG.game.getCivsAtWar(2, 3));
        assertEquals(2, province(6).getCivID());
        assertEquals(3, province(10).getCivID());
        assertEquals(0, countMessages(3, Message_PeaceTreaty.class));
    }

    // an ally left unchecked in the casus belli dialog is not called when the war is declared; the checked one joins
    @Test
    public void anAllyLeftUncheckedIsNotCalledToTheWar() {
        startNewGame(2);
        ally(2, 4);
        ally(2, 5);
        CFG.game.setCivRelation_OfCivB(4, 3, -10.0f);
        CFG.game.setCivRelation_OfCivB(5, 3, -10.0f);
        clickProvince(6);
        clickAction("PrepareForWar");
        SliderMenu dialog = findMenu(Message_CasusBelli.class);
        for (int i = 0; i < dialog.getMenuElementsSize(); i++) {
            if (dialog.getMenuElement(i) instanceof Buton_Diplomacy_CallAllies && ((Buton_Diplomacy_CallAllies) dialog.getMenuElement(i)).warAgainstCivID == 5) {
                click(Message_CasusBelli.class, i);
                assertFalse(dialog.getMenuElement(i).getCheckboxState());
            }
        }
        clickLast(Message_CasusBelli.class);

        declareWarOn(6);
        War war = CFG.game.getWar(CFG.game.getWarID(2, 3));
        assertTrue(war.isAggressor(4));
        assertFalse(war.isInWar(5));
        assertTrue(diplomacy(2).isAlly(5));
    }
}
