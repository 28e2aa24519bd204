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
 * Diplomacy proposals sent from the civ-info Actions tab, the answers of AI civs and of a hot
 * seat player, and the message box, played as a player clicks them.
 */
public class DiplomacyTest {

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    private static Civilization_Diplomacy_GameData diplomacy(int iCivID) {
        return CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
    }

    private static Civilization_MessageBox messageBox(int iCivID) {
        return diplomacy(iCivID).messageBox;
    }

    private static int countMessages(int iCivID, Class<?> type) {
        int iCount = 0;
        for (int i = 0; i < messageBox(iCivID).getMessagesSize(); i++) {
            if (type.isInstance(messageBox(iCivID).getMessage(i))) {
                iCount++;
            }
        }
        return iCount;
    }

    // the row of the Actions tab of the shown civ whose text starts with the language key's text
    private static void clickAction(String sKey) {
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get(sKey)));
    }

    // a point of a slider at fX of its width: the value the player drags it to
    private static void dragSlider(Class<?> menuType, int iElementID, float fX) {
        SliderMenu menu = findMenu(menuType);
        MenuElement slider = menu.getMenuElement(iElementID);
        Play.click(menu.getPosX() + slider.getPosX() + (int) (slider.getWidth() * fX), menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
    }

    private static void clickLast(Class<?> menuType) {
        click(menuType, findMenu(menuType).getMenuElementsSize() - 1);
    }

    // player's civ 2 against AI civ 3: pact accepted, alliance denied, a gift and an insult, each paid in diplomacy points
    @Test
    public void actionsTabProposalsToAnAICiv() {
        startNewGame(2);
        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        int iPoints = CFG.game.getCiv(2).getDiplomacyPoints();

        // non-aggression pact: the AI's opinion (0) is above its threshold, it signs for the turns the slider shows
        clickAction("NonAggressionPact");
        assertNotNull(findMenu(Menu_InGame_NonAggressionPact.class));
        int iTurns = findMenu(Menu_InGame_NonAggressionPact.class).getMenuElement(1).getCurrent();
        clickLast(Menu_InGame_NonAggressionPact.class);
        assertNull(findMenu(Menu_InGame_NonAggressionPact.class));
        assertEquals(iTurns, Civilization_Diplomacy_GameData.getTurns(diplomacy(2).mNonAggressionPact, 3));
        assertEquals(iTurns, Civilization_Diplomacy_GameData.getTurns(diplomacy(3).mNonAggressionPact, 2));
        assertEquals(iPoints -= DiplomacyManager.COST_NON_AGGRESSION, CFG.game.getCiv(2).getDiplomacyPoints());
        // the row now shows the pact and cannot be clicked again
        assertFalse(findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("NonAggressionPact"))).getClickable());

        // alliance: the opinion is below the alliance threshold, the denial reaches the sender's message box
        clickAction("Alliance");
        clickLast(Menu_InGame_OfferAlliance.class);
        assertFalse(diplomacy(2).isAlly(3));
        assertEquals(1, countMessages(2, Message_Alliance_Denied.class));
        assertEquals(iPoints -= DiplomacyManager.COST_ALLIANCE, CFG.game.getCiv(2).getDiplomacyPoints());
        assertEquals(1, findMenu(Menu_InGame_Messages.class).getMenuElementsSize());

        // gift: half the treasury, dragged on the slider, goes to the AI
        CFG.game.getCiv(2).setDiplomacyPoints(iPoints = 20);
        long lMoney2 = CFG.game.getCiv(2).getMoney(), lMoney3 = CFG.game.getCiv(3).getMoney();
        clickAction("SendGift");
        dragSlider(Menu_InGame_SendManPower.class, 1, 0.5f);
        int iGold = findMenu(Menu_InGame_SendManPower.class).getMenuElement(1).getCurrent();
        assertTrue(iGold > 0);
        clickLast(Menu_InGame_SendManPower.class);
        assertEquals(lMoney2 - iGold, CFG.game.getCiv(2).getMoney());
        assertEquals(lMoney3 + iGold, CFG.game.getCiv(3).getMoney());
        assertTrue(CFG.game.getCivRelation_OfCivB(3, 2) > 0.0f);
        assertEquals(iPoints -= DiplomacyManager.COST_GIFT, CFG.game.getCiv(2).getDiplomacyPoints());

        // insult: the AI thinks worse of the player by the slider's value
        float fRelation = CFG.game.getCivRelation_OfCivB(3, 2);
        clickAction("SendAnInsult");
        int iInsult = findMenu(Menu_InGame_SendInsult.class).getMenuElement(findMenu(Menu_InGame_SendInsult.class).getMenuElementsSize() - 3).getCurrent();
        clickLast(Menu_InGame_SendInsult.class);
        assertEquals(fRelation - iInsult, CFG.game.getCivRelation_OfCivB(3, 2), 0.001f);
        assertEquals(iPoints - DiplomacyManager.COST_INSULT, CFG.game.getCiv(2).getDiplomacyPoints());
    }

    // hot seat: player 1 finds player 0's alliance proposal in its message bar and accepts it; the map mode it
    // had on stays
    @Test
    public void hotSeatPlayerAnswersAProposalFromItsMessageBox() {
        startTheProgram();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_Players.class, CFG.game.getPlayersSize());
        click(Menu_CreateNewGame_Top.class, 2);
        int iCivA = CFG.game.getPlayer(0).getCivID(), iCivB = CFG.game.getPlayer(1).getCivID();

        clickProvince(CFG.game.getCiv(iCivB).getProvinceID(0));
        clickAction("Alliance");
        clickLast(Menu_InGame_OfferAlliance.class);
        assertEquals(1, countMessages(iCivB, Message_Alliance.class));
        assertFalse(diplomacy(iCivA).isAlly(iCivB));

        endTurn();
        assertEquals(1, CFG.PLAYER_TURNID);
        int iMessageID = messageBox(iCivB).getMessagesSize() - 1;
        assertTrue(messageBox(iCivB).getMessage(iMessageID) instanceof Message_Alliance);
        clickText(Menu_InGame_MapModes.class, CFG.langManager.get("Development"));
        click(Menu_InGame_Messages.class, iMessageID);
        assertNotNull(findMenu(Menu_InGame_Message_Alliance.class));
        clickLast(Menu_InGame_Message_Alliance.class);
        assertEquals(ViewsManager.VIEW_DEVELOPMENT_MODE, CFG.viewsManager.getActiveViewID());

        assertTrue(diplomacy(iCivA).isAlly(iCivB));
        assertTrue(diplomacy(iCivB).isAlly(iCivA));
        assertEquals(0, countMessages(iCivB, Message_Alliance.class));
        assertEquals(1, countMessages(iCivA, Message_Alliance_Accepted.class));
    }

    // a proposal that is not answered, and a refusal of a human player
    @Test
    public void hotSeatRefusalAndUnansweredProposalExpires() {
        startTheProgram();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_Players.class, CFG.game.getPlayersSize());
        click(Menu_CreateNewGame_Top.class, 2);
        int iCivA = CFG.game.getPlayer(0).getCivID(), iCivB = CFG.game.getPlayer(1).getCivID();

        clickProvince(CFG.game.getCiv(iCivB).getProvinceID(0));
        clickAction("NonAggressionPact");
        clickLast(Menu_InGame_NonAggressionPact.class);
        clickAction("Alliance");
        clickLast(Menu_InGame_OfferAlliance.class);
        endTurn();

        // player 1 refuses the pact in its dialog: the sender is told, no pact
        int iMessageID = -1;
        for (int i = 0; i < messageBox(iCivB).getMessagesSize(); i++) {
            if (messageBox(iCivB).getMessage(i) instanceof Message_NonAggressionPact) {
                iMessageID = i;
            }
        }
        click(Menu_InGame_Messages.class, iMessageID);
        SliderMenu dialog = findMenu(Menu_InGame_Message_NonAggressionPact.class);
        click(Menu_InGame_Message_NonAggressionPact.class, dialog.getMenuElementsSize() - 2);
        assertEquals(0, Civilization_Diplomacy_GameData.getTurns(diplomacy(iCivA).mNonAggressionPact, iCivB));
        assertEquals(0, countMessages(iCivB, Message_NonAggressionPact.class));
        assertEquals(1, countMessages(iCivA, Message_NonAggressionPact_Denied.class));

        // the alliance proposal stays in the box for its turns, then it is gone unanswered
        Message proposal = messageBox(iCivB).getMessage(0);
        assertTrue(proposal instanceof Message_Alliance);
        int iTurnsLeft = proposal.iNumOfTurnsLeft;
        endTurn();
        for (int iTurn = 2; iTurn <= iTurnsLeft; iTurn++) {
            assertEquals(1, countMessages(iCivB, Message_Alliance.class));
            endTurn();
            endTurn();
        }
        assertEquals(0, countMessages(iCivB, Message_Alliance.class));
        assertFalse(diplomacy(iCivA).isAlly(iCivB));
    }

    // one point short of the pact: Send cannot be clicked, nothing is sent or paid
    @Test
    public void diplomacyPointsShortSendsNothing() {
        startNewGame(2);
        clickProvince(CFG.game.getCiv(4).getProvinceID(0));
        CFG.game.getCiv(2).setDiplomacyPoints(DiplomacyManager.COST_NON_AGGRESSION - 1);
        clickAction("NonAggressionPact");
        clickLast(Menu_InGame_NonAggressionPact.class);
        assertNotNull(findMenu(Menu_InGame_NonAggressionPact.class));
        assertEquals(0, Civilization_Diplomacy_GameData.getTurns(diplomacy(4).mNonAggressionPact, 2));
        assertEquals(DiplomacyManager.COST_NON_AGGRESSION - 1, CFG.game.getCiv(2).getDiplomacyPoints());
    }

    // a pact and a guarantee signed for the shortest time end after it and both sides are told; answer messages expire after their turns
    @Test
    public void pactAndMessagesExpireAfterTheirTurns() {
        startNewGame(2);
        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        clickAction("NonAggressionPact");
        dragSlider(Menu_InGame_NonAggressionPact.class, 1, 0.0f);
        assertEquals(1, findMenu(Menu_InGame_NonAggressionPact.class).getMenuElement(1).getCurrent());
        clickLast(Menu_InGame_NonAggressionPact.class);
        assertEquals(1, Civilization_Diplomacy_GameData.getTurns(diplomacy(2).mNonAggressionPact, 3));
        clickAction("Alliance");
        clickLast(Menu_InGame_OfferAlliance.class);
        Message denied = messageBox(2).getMessage(0);
        int iTurnsLeft = denied.iNumOfTurnsLeft;
        // a guarantee of independence for the shortest time
        CFG.game.getCiv(2).setDiplomacyPoints(20);
        clickAction("GuaranteeIndependence");
        dragSlider(Menu_InGame_ProclaimIndependence.class, 1, 0.0f);
        int iGuarantee = findMenu(Menu_InGame_ProclaimIndependence.class).getMenuElement(1).getCurrent();
        clickLast(Menu_InGame_ProclaimIndependence.class);
        assertEquals(iGuarantee, Civilization_Diplomacy_GameData.getTurns(diplomacy(2).mGuarantee, 3));
        assertEquals(1, countMessages(2, Message_Independence_Ask_Accepted.class));

        endTurn();
        assertEquals(0, Civilization_Diplomacy_GameData.getTurns(diplomacy(2).mNonAggressionPact, 3));
        assertEquals(0, Civilization_Diplomacy_GameData.getTurns(diplomacy(3).mNonAggressionPact, 2));
        assertEquals(1, countMessages(2, Message_NonAggressionPact_Expired.class));
        assertEquals(1, countMessages(3, Message_NonAggressionPact_Expired.class));
        for (int i = 1; i < iGuarantee; i++) {
            endTurn();
        }
        assertEquals(0, Civilization_Diplomacy_GameData.getTurns(diplomacy(2).mGuarantee, 3));
        assertEquals(1, countMessages(2, Message_IndependenceFrom_Expired.class));
        assertEquals(1, countMessages(3, Message_Independence_Expired.class));

        for (int i = Math.max(1, iGuarantee); i < iTurnsLeft; i++) {
            assertEquals(1, countMessages(2, Message_Alliance_Denied.class));
            endTurn();
        }
        assertEquals(0, countMessages(2, Message_Alliance_Denied.class));
    }

    // the text of the Actions tab's row that starts with the language key's text
    private static String actionText(String sKey) {
        return findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, CFG.langManager.get(sKey))).getText();
    }

    // proposal to join a country: a turn brings the points above 10.0, the AI's opinion is above 150 and the gold is
    // there; the AI accepts: its provinces join the player's civ, which pays the gold
    @Test
    public void proposalToJoinACountryAcceptedByAnAICiv() {
        startNewGame(2);
        // the wait after a proposal is one for the whole program: a game played before may have started it
        Menu_InGame_DiplomaticAssociation.TurnsForJoinСountryPassed = 0;
        CFG.game.getCiv(2).setDiplomacyPoints(DiplomacyManager.COST_ASSOCIATION);
        endTurn();
        CFG.game.setCivRelation_OfCivB(3, 2, 151.0f);
        int iGold = DiplomacyManager.getDiplomaticAssociation_Cost(3);
        CFG.game.getCiv(2).setMoney(iGold + 100);
        int iProvinces = CFG.game.getCiv(2).getNumOfProvinces() + CFG.game.getCiv(3).getNumOfProvinces();

        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        clickAction("ProposalToJoinСountry");
        clickLast(Menu_InGame_DiplomaticAssociation.class);
        assertNull(findMenu(Menu_InGame_DiplomaticAssociation.class));
        assertEquals(0, CFG.game.getCiv(3).getNumOfProvinces());
        assertEquals(iProvinces, CFG.game.getCiv(2).getNumOfProvinces());
        assertEquals(100, CFG.game.getCiv(2).getMoney());
    }

    // hot seat: player 1 finds the proposal to join player 0's country in its message box and accepts it
    @Test
    public void proposalToJoinACountryWaitsForTheHotSeatPlayer() {
        startTheProgram();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_Players.class, CFG.game.getPlayersSize());
        click(Menu_CreateNewGame_Top.class, 2);
        int iCivA = CFG.game.getPlayer(0).getCivID(), iCivB = CFG.game.getPlayer(1).getCivID();
        // the wait after a proposal is one for the whole program: a game played before may have started it
        Menu_InGame_DiplomaticAssociation.TurnsForJoinСountryPassed = 0;
        CFG.game.getCiv(iCivA).setDiplomacyPoints(DiplomacyManager.COST_ASSOCIATION);
        endTurn();
        endTurn();
        CFG.game.setCivRelation_OfCivB(iCivB, iCivA, 151.0f);
        CFG.game.getCiv(iCivA).setMoney(DiplomacyManager.getDiplomaticAssociation_Cost(iCivB) + 1);

        clickProvince(CFG.game.getCiv(iCivB).getProvinceID(0));
        clickAction("ProposalToJoinСountry");
        clickLast(Menu_InGame_DiplomaticAssociation.class);
        assertEquals(1, countMessages(iCivB, Message_DiplomaticAssociation.class));
        assertTrue(CFG.game.getCiv(iCivB).getNumOfProvinces() > 0);

        endTurn();
        click(Menu_InGame_Messages.class, messageBox(iCivB).getMessagesSize() - 1);
        clickLast(Menu_InGame_Message_Proposal.class);
        assertEquals(0, CFG.game.getCiv(iCivB).getNumOfProvinces());
        assertEquals(1, CFG.game.getCiv(iCivA).getMoney());
        assertEquals(0, countMessages(iCivB, Message_DiplomaticAssociation.class));
    }

    // military access asked of an AI civ for one turn: the army passes into its province and the Actions tab shows the
    // turn left; after the turn the access is gone and the next army stays
    @Test
    public void militaryAccessLetsTheArmyPassForItsTurns() {
        startNewGame(2);
        CFG.game.setCivRelation_OfCivB(3, 2, DiplomacyManager.ACCEPT_MILITARY_ACCESS_ASK);
        CFG.game.getProvince(7).updateArmy(2, 10);
        clickProvince(6);
        clickAction("AskForMilitaryAccess");
        dragSlider(Menu_InGame_MilitaryAccess_Ask.class, 1, 0.0f);
        assertEquals(1, findMenu(Menu_InGame_MilitaryAccess_Ask.class).getMenuElement(1).getCurrent());
        clickLast(Menu_InGame_MilitaryAccess_Ask.class);
        clickProvince(7);
        clickProvince(6);
        assertEquals(CFG.langManager.get("AskForMilitaryAccess") + " (" + CFG.langManager.get("TurnsX", 1) + ")", actionText("AskForMilitaryAccess"));

        clickProvince(7);
        clickAction("MoveArmy");
        clickProvince(6);
        assertEquals(10, CFG.game.getProvince(6).getArmyCivID(2));

        endTurn();
        clickProvince(6);
        assertEquals(CFG.langManager.get("AskForMilitaryAccess"), actionText("AskForMilitaryAccess"));
        CFG.game.getProvince(7).updateArmy(2, 10);
        clickProvince(7);
        clickAction("MoveArmy");
        clickProvince(6);
        assertEquals(10, CFG.game.getProvince(6).getArmyCivID(2));
        assertEquals(10, CFG.game.getProvince(7).getArmyCivID(2));
        // the move still waits for a province: the player cancels it
        click(Menu_InGame_ActionInfo_Army.class, 0);
        assertEquals(-1, ArmyManager.iMoveFromProvinceID);
    }
}
