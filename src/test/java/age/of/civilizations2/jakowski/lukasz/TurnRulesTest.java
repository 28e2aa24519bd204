package age.of.civilizations2.jakowski.lukasz;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * The end of a turn: the AI civilizations build, the scenario's events (made in the editor) happen
 * when their conditions hold, and revolts, assimilation, supply and improving relations post their messages.
 */
public class TurnRulesTest {

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    private static int countMessages(int iCivID, Class<?> type) {
        Civilization_MessageBox box = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox;
        int iCount = 0;
        for (int i = 0; i < box.getMessagesSize(); i++) {
            if (type.isInstance(box.getMessage(i))) {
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
        Play.click(menu.getPosX() + slider.getPosX() + Math.min(slider.getWidth() - 1, (int) (slider.getWidth() * fX)), menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
    }

    private static int countBuildings(int iCivID) {
        AI.updateCivData(iCivID);
        Civilization civ = CFG.game.getCiv(iCivID);
        return civ.iNumOf_Farms + civ.iNumOf_Armories + civ.iNumOf_Forts + civ.iNumOf_Libraries + civ.iNumOf_Ports + civ.iNumOf_SuppliesCamp
                + civ.iNumOf_Towers + civ.iNumOf_Workshops + civ.getConstructionsSize();
    }

    // AI civs build with their gold; a civ whose AI the player disabled in the sandbox rows, and the player's civ, do not
    @Test
    public void aiCivsBuildButNotWhenDisabledOrPlayed() {
        startNewGame(2);
        CFG.oR = new Random(7);
        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        clickAction("disableAI");
        click(Menu_InGame_DisabledAI.class, findMenu(Menu_InGame_DisabledAI.class).getMenuElementsSize() - 1);
        assertTrue(CFG.game.getCiv(3).disabledAI);

        int[] lBuildings = new int[CFG.game.getCivsSize()];
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            lBuildings[i] = countBuildings(i);
        }
        boolean bSpent = false;
        for (int iTurn = 0; iTurn < 5; iTurn++) {
            long[] lExpected = new long[CFG.game.getCivsSize()];
            for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                lExpected[i] = CFG.game.getCiv(i).getMoney() + Game_NextTurnUpdate.getIncome(i);
            }
            endTurn();
            for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                if (i != 2 && i != 3 && CFG.game.getCiv(i).getMoney() < lExpected[i] - Game_NextTurnUpdate.getMilitaryUpkeep_Total(i)) {
                    bSpent = true;
                }
            }
        }
        assertTrue(bSpent);
        int iBuilt = 0;
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (i != 2 && i != 3 && countBuildings(i) > lBuildings[i]) {
                iBuilt++;
            }
        }
        assertTrue(iBuilt > 0);
        assertEquals(lBuildings[2], countBuildings(2));
        assertEquals(lBuildings[3], countBuildings(3));
    }

    // editor ------------------------------------------------------------------------------------

    // main menu -> Editor -> Create a scenario: Altoria and Brennia on two provinces -> Settings -> Events
    private static int[] openScenarioEvents() {
        startTheProgram();
        clickText(Menu_Main.class, CFG.langManager.get("Editor"));
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("CreateScenario"));
        int[] lProvinces = new int[2];
        int iFound = 0;
        for (int iY = CFG.GAME_HEIGHT / 4; iY < CFG.GAME_HEIGHT && iFound < 2; iY += 4) {
            for (int iX = CFG.GAME_WIDTH / 2; iX < CFG.GAME_WIDTH && iFound < 2; iX += 4) {
                int iProvinceID = Game_Render_Province.getProvinceAt(iX, iY);
                SliderMenu menu = CFG.menuManager.getMenuAt(iX, iY);
                if (iProvinceID >= 0 && !CFG.game.getProvince(iProvinceID).getSeaProvince() && (menu == null || menu instanceof Menu_CreateScenario && menu.getElementAt(iX, iY) < 0)
                        && (iFound == 0 || lProvinces[0] != iProvinceID)) {
                    lProvinces[iFound++] = iProvinceID;
                    Play.click(iX, iY);
                    clickText(Menu_Editor_Panel.class, CFG.langManager.get("AddCivilization"));
                    clickText(Menu_CreateScenario_Civilizations_Select_List.class, iFound == 1 ? "Altoria" : "Brennia");
                }
            }
        }
        assertEquals(2, iFound);
        click(Menu_CreateScenario.class, 1);
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("Events"));
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS, CFG.menuManager.getViewID());
        return lProvinces;
    }

    // on the event page: Add condition of this kind, its join (clicks on the AND / NOT / OR row), Altoria, the slider at fValue of its width, Save
    private static void addCondition(String sNameKey, int iJoinClicks, float fValue) {
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("AddCondition") + ": " + CFG.langManager.get(sNameKey));
        for (int i = 0; i < iJoinClicks; i++) {
            click(Menu_CreateScenario_Events_Edit.class, 0);
        }
        click(Menu_CreateScenario_Events_Edit.class, 1);
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        dragSlider(Menu_CreateScenario_Events_Edit.class, 2, fValue);
        clickText(Menu_CreateScenario_Events_Edit.class, CFG.langManager.get("Save"));
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER, CFG.menuManager.getViewID());
    }

    // on the event page: Add outcome: a non-aggression pact of Altoria and Brennia for the turns at the slider's middle, Save
    private static void addPactOutcome() {
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("AddOutcome") + ": " + CFG.langManager.get("NonAggressionPact"));
        click(Menu_CreateScenario_Events_Edit.class, 0);
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        click(Menu_CreateScenario_Events_Edit.class, 1);
        clickText(Menu_Editor_SelectCiv_List.class, "Brennia");
        dragSlider(Menu_CreateScenario_Events_Edit.class, 2, 0.5f);
        clickText(Menu_CreateScenario_Events_Edit.class, CFG.langManager.get("Save"));
    }

    // on the event page: Add outcome: Altoria's province's population +50 %, Save
    private static void addPopulationOutcome(int iProvinceID) {
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("AddOutcome") + ": " + CFG.langManager.get("UpdatePopulationPercentage"));
        click(Menu_CreateScenario_Events_Edit.class, 0);
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        click(Menu_CreateScenario_Events_Edit.class, 1);
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES, CFG.menuManager.getViewID());
        clickProvince(iProvinceID);
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("Save"));
        dragSlider(Menu_CreateScenario_Events_Edit.class, 2, 0.75f);
        clickText(Menu_CreateScenario_Events_Edit.class, CFG.langManager.get("Save"));
    }

    private static Event_GameData newEvent() {
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("NewEvent"));
        return CFG.eventsManager.lCreateScenario_Event;
    }

    private static void backToEvents() {
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("Back"));
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS, CFG.menuManager.getViewID());
    }

    private static void playScenario() {
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("Back"));
        clickText(Menu_Editor_Panel.class, CFG.langManager.get("PlayScenario"));
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
    }

    // Treasury >= 0 of Altoria holds: the pact is signed at the turn's end; Number of provinces >= 100 does not: the population stays
    @Test
    public void eventHappensOnlyWhenItsConditionHolds() {
        int[] lProvinces = openScenarioEvents();
        Event_GameData pact = newEvent();
        addCondition("Treasury", 0, 0.0f);
        addPactOutcome();
        backToEvents();
        Event_GameData population = newEvent();
        addCondition("NumberOfProvinces", 0, 1.0f);
        addPopulationOutcome(lProvinces[0]);
        backToEvents();
        assertEquals(Arrays.asList(pact, population), CFG.eventsManager.lEvents);
        int iTurns = pact.lOutcomes.get(0).getValue();
        assertTrue(iTurns > 1);
        assertEquals(100, population.getTrigger(0).lConditions.get(0).getValue());
        assertEquals(50, population.lOutcomes.get(0).getValue());
        assertEquals(Arrays.asList(lProvinces[0]), population.lOutcomes.get(0).getProvinces());

        playScenario();
        int iPopulation = CFG.game.getProvince(lProvinces[0]).getPopulationData().getPopulation();
        assertEquals(0, Civilization_Diplomacy_GameData.getTurns(CFG.game.getCiv(1).getCivilization_Diplomacy_GameData().mNonAggressionPact, 2));
        endTurn();
        assertTrue(pact.wasFired);
        assertTrue(Civilization_Diplomacy_GameData.getTurns(CFG.game.getCiv(1).getCivilization_Diplomacy_GameData().mNonAggressionPact, 2) > 0);
        assertFalse(population.wasFired);
        endTurn();
        assertFalse(population.wasFired);
        assertTrue(CFG.game.getProvince(lProvinces[0]).getPopulationData().getPopulation() < iPopulation * 3 / 2);
    }

    // turn rules ---------------------------------------------------------------------------------

    // a province of the player's where nearly all the people are civ 3's revolts to civ 3, and the player is told (Message_Revolt)
    @Test
    public void revoltGoesToTheProvincesPeople() {
        startNewGame(2);
        CFG.oR = new Random(3);
        Province unstable = CFG.game.getProvince(CFG.game.getCiv(2).getProvinceID(1));
        for (int iTurn = 0; iTurn < 40 && unstable.getCivID() == 2; iTurn++) {
            setPeople(unstable, 2, 5000, 3, 95000);
            endTurn();
        }
        assertEquals(3, unstable.getCivID());
        assertEquals(1, countMessages(2, Message_Revolt.class));
    }

    private static void setPeople(Province province, int iCivA, int iPeopleA, int iCivB, int iPeopleB) {
        province.getPopulationData().setNationality(iCivA);
        province.getPopulationData().setPopulationOfCivID(iCivA, iPeopleA);
        province.getPopulationData().setPopulationOfCivID(iCivB, iPeopleB);
    }

    // a few foreign people are assimilated and the owner is told
    @Test
    public void assimilationEndsWithItsMessage() {
        startNewGame(2);
        Province small = CFG.game.getProvince(CFG.game.getCiv(2).getProvinceID(0));
        setPeople(small, 2, 50000, 4, 10);
        for (int iTurn = 0; iTurn < 10 && small.getPopulationData().getNationalitiesSize() > 1; iTurn++) {
            endTurn();
        }
        assertEquals(1, small.getPopulationData().getNationalitiesSize());
        assertEquals(1, countMessages(2, Message_AssimilationEnd.class));
        assertEquals(small.getProvinceID(), CFG.game.getCiv(2).getCivilization_Diplomacy_GameData().messageBox.getMessage(
                CFG.game.getCiv(2).getCivilization_Diplomacy_GameData().messageBox.getMessagesSize() - 1).iValue);
    }

    // at war with civ 3: the player's army deep in civ 3's land is lost with a message
    @Test
    public void armyNotSuppliedIsLost() {
        startNewGame(2);
        CFG.oR = new Random(5);
        int iFar = -1;
        for (int i = 0; i < CFG.game.getCiv(3).getNumOfProvinces(); i++) {
            int iProvinceID = CFG.game.getCiv(3).getProvinceID(i);
            boolean bBorders = false;
            for (int j = 0; j < CFG.game.getProvince(iProvinceID).getNeighboringProvincesSize(); j++) {
                if (CFG.game.getProvince(CFG.game.getProvince(iProvinceID).getNeighboringProvinces(j)).getCivID() == 2) {
                    bBorders = true;
                }
            }
            if (!bBorders && iFar < 0) {
                iFar = iProvinceID;
            }
        }
        assertTrue(iFar >= 0);
        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        clickAction("DeclareWar");
        CFG.game.getProvince(iFar).updateArmy(2, 500);
        endTurn();
        assertEquals(0, CFG.game.getProvince(iFar).getArmyCivID(2));
        assertEquals(1, countMessages(2, Message_ProvincesNotSupplied_LostControl.class));
    }

    // Improve relations on the Actions tab: civ 3 is told, its opinion of the player rises each turn while it lasts, then
    // it ends with a message and the opinion rises no more; a second click on the row ends it at once
    @Test
    public void improveRelationsRaisesTheOpinionUntilItEnds() {
        startNewGame(2);
        CFG.oR = new Random(11);
        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        int iPoints = CFG.game.getCiv(2).getDiplomacyPoints();
        clickAction("ImproveRelations");
        assertEquals(iPoints - Game_TurnRules.IMPROVE_RELATIONS_COST, CFG.game.getCiv(2).getDiplomacyPoints());
        assertEquals(1, countMessages(3, Message_Relations_Increase.class));
        int iTurns = 0;
        for (; iTurns < 50 && countMessages(3, Message_Relations_Increase_Ended.class) == 0; iTurns++) {
            float fRelation = CFG.game.getCivRelation_OfCivB(3, 2);
            endTurn();
            assertTrue(CFG.game.getCivRelation_OfCivB(3, 2) > fRelation);
        }
        assertTrue(iTurns > 1);
        // it does not run on past its end
        float fRelation = CFG.game.getCivRelation_OfCivB(3, 2);
        endTurn();
        assertEquals(1, countMessages(3, Message_Relations_Increase_Ended.class));
        assertEquals(fRelation, CFG.game.getCivRelation_OfCivB(3, 2), 0.01f);

        // started again and stopped by a click on the row: ended at once
        clickProvince(CFG.game.getCiv(3).getProvinceID(0));
        clickAction("ImproveRelations");
        clickAction("ImproveRelations");
        assertEquals(2, countMessages(3, Message_Relations_Increase_Ended.class));
        endTurn();
        assertEquals(fRelation, CFG.game.getCivRelation_OfCivB(3, 2), 0.01f);
    }
}
