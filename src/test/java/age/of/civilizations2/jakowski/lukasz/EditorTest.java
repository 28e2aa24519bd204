package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * The editor reached from the main menu: scenario creator, its filters, military access and
 * events, the civilization creator, leaders and formable civilizations, played as a player clicks.
 */
public class EditorTest {

    // the civilization creator's Save writes under the working directory; what a test made is removed after it
    private static final String EDITOR_FOLDER = "game/civilizations_editor";
    private boolean bGameFolderExisted, bEditorFolderExisted;

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    @Before
    public void rememberFolders() {
        bGameFolderExisted = Gdx.files.local("game").exists();
        bEditorFolderExisted = Gdx.files.local(EDITOR_FOLDER).exists();
    }

    @After
    public void removeSavedCivilizations() {
        if (!bEditorFolderExisted) {
            Gdx.files.local(EDITOR_FOLDER).deleteDirectory();
        }
        FileHandle game = Gdx.files.local("game");
        if (!bGameFolderExisted && game.exists() && game.list().length == 0) {
            game.delete();
        }
    }

    private static void openEditor() {
        startTheProgram();
        clickText(Menu_Main.class, CFG.langManager.get("Editor"));
        assertEquals(Menu.eEDITOR, CFG.menuManager.getViewID());
    }

    // a row of the editor page shown (the first page when there are more)
    private static void clickRow(String sTextStart) {
        clickText(Menu_Editor_Panel.class, sTextStart);
    }

    // a point of the map that no menu covers but the empty part of the creator's see-through frame
    private static boolean isMapFree(int iX, int iY) {
        SliderMenu menu = CFG.menuManager.getMenuAt(iX, iY);
        return menu == null || menu instanceof Menu_CreateScenario && menu.getElementAt(iX, iY) < 0;
    }

    private static void clickMap(int iProvinceID) {
        for (int iY = 0; iY < CFG.GAME_HEIGHT; iY += 4) {
            for (int iX = 0; iX < CFG.GAME_WIDTH; iX += 4) {
                if (Game_Render_Province.getProvinceAt(iX, iY) == iProvinceID && isMapFree(iX, iY)) {
                    Play.click(iX, iY);
                    return;
                }
            }
        }
        throw new AssertionError("province not on screen");
    }

    // a new scenario with Altoria and the given civilization on two provinces, at its settings page; the two provinces
    private static int[] scenarioOfAltoriaAnd(String sCivName) {
        clickRow(CFG.langManager.get("CreateScenario"));
        int[] lProvinces = landProvinces(2);
        putCivilization(lProvinces[0], "Altoria");
        putCivilization(lProvinces[1], sCivName);
        click(Menu_CreateScenario.class, 1);
        return lProvinces;
    }

    // a new scenario with Altoria and Brennia on two provinces, at its Events page; the two provinces
    private static int[] openEventsOfAltoriaAndBrennia() {
        openEditor();
        int[] lProvinces = scenarioOfAltoriaAnd("Brennia");
        clickRow(CFG.langManager.get("Events"));
        return lProvinces;
    }

    // land provinces that can be clicked in the scenario creator, right of the pages at the left
    private static int[] landProvinces(int iCount) {
        int[] lProvinces = new int[iCount];
        int iFound = 0;
        for (int iY = CFG.GAME_HEIGHT / 4; iY < CFG.GAME_HEIGHT && iFound < iCount; iY += 4) {
            for (int iX = CFG.GAME_WIDTH / 2; iX < CFG.GAME_WIDTH && iFound < iCount; iX += 4) {
                int iProvinceID = Game_Render_Province.getProvinceAt(iX, iY);
                boolean bFound = false;
                for (int i = 0; i < iFound; i++) {
                    bFound = bFound || lProvinces[i] == iProvinceID;
                }
                if (iProvinceID >= 0 && !CFG.game.getProvince(iProvinceID).getSeaProvince() && isMapFree(iX, iY) && !bFound) {
                    lProvinces[iFound++] = iProvinceID;
                }
            }
        }
        assertEquals(iCount, iFound);
        return lProvinces;
    }

    // scenario creator: the province clicked, Add civilization, the civ of that name from the pick list
    private static void putCivilization(int iProvinceID, String sName) {
        clickMap(iProvinceID);
        clickRow(CFG.langManager.get("AddCivilization"));
        assertEquals(Menu.eCREATE_SCENARIO_CIVILIZATIONS_SELECT, CFG.menuManager.getViewID());
        clickText(Menu_CreateScenario_Civilizations_Select_List.class, sName);
        assertEquals(Menu.eCREATE_SCENARIO_CIVILIZATIONS, CFG.menuManager.getViewID());
    }

    // the on-screen keyboard: letters typed, then OK
    private static void type(String sLetters) {
        for (char c : sLetters.toUpperCase().toCharArray()) {
            click(Menu_Keyboard.class, 1 + c - 'A');
        }
        click(Menu_Keyboard.class, 29);
        assertNull(findMenu(Menu_Keyboard.class));
    }

    private static int countButtons(Class<?> menuType) {
        SliderMenu menu = findMenu(menuType);
        int iCount = 0;
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            if (menu.getMenuElement(i).getClass() == Button_Menu.class) {
                iCount++;
            }
        }
        return iCount;
    }

    private static void assertAllButtonsContain(Class<?> menuType, String sPart, boolean bStart) {
        SliderMenu menu = findMenu(menuType);
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            if (menu.getMenuElement(i).getClass() == Button_Menu.class) {
                String sText = menu.getMenuElement(i).getText().toLowerCase();
                assertTrue(sText, bStart ? sText.startsWith(sPart.toLowerCase()) : sText.contains(sPart.toLowerCase()));
            }
        }
    }

    // create a scenario: a civilization put on a province; Back asks first, No stays, Yes leaves the creator
    @Test
    public void createScenarioAndBackAsks() {
        openEditor();
        clickRow(CFG.langManager.get("CreateScenario"));
        assertEquals(Menu.eCREATE_SCENARIO_CIVILIZATIONS, CFG.menuManager.getViewID());
        assertEquals(1, CFG.game.getCivsSize());
        int iProvinceID = landProvinces(1)[0];

        putCivilization(iProvinceID, "Castavia");
        assertEquals(2, CFG.game.getCivsSize());
        assertEquals("CAS", CFG.game.getCiv(1).getCivTag());
        assertEquals(1, CFG.game.getProvince(iProvinceID).getCivID());

        click(Menu_CreateScenario.class, 0);
        assertNotNull(findMenu(Menu_Dialog.class));
        click(Menu_Dialog.class, 2);
        assertNull(findMenu(Menu_Dialog.class));
        assertEquals(Menu.eCREATE_SCENARIO_CIVILIZATIONS, CFG.menuManager.getViewID());
        assertEquals(2, CFG.game.getCivsSize());

        click(Menu_CreateScenario.class, 0);
        click(Menu_Dialog.class, 1);
        assertNull(findMenu(Menu_Dialog.class));
        assertEquals(Menu.eEDITOR, CFG.menuManager.getViewID());
    }

    // the letter bar narrows the pick list to one first letter, the search to a part of the name; civs in the scenario are left out
    @Test
    public void letterAndSearchFiltersOfThePickList() {
        openEditor();
        clickRow(CFG.langManager.get("CreateScenario"));
        int[] lProvinces = landProvinces(2);
        putCivilization(lProvinces[0], "Brennia");
        clickMap(lProvinces[1]);
        clickRow(CFG.langManager.get("AddCivilization"));
        // the four civilizations not in the scenario (the random civilization's row aside)
        assertEquals(4, countButtons(Menu_CreateScenario_Civilizations_Select_List.class));

        clickText(Menu_Editor_Alphabet.class, "[D]");
        assertEquals("D", CFG.chosen_AlphabetCharachter);
        assertEquals(1, countButtons(Menu_CreateScenario_Civilizations_Select_List.class));
        assertAllButtonsContain(Menu_CreateScenario_Civilizations_Select_List.class, "D", true);

        // search: "ia" is in Altoria, Castavia, Dorvenia and Brennia, which is in the scenario
        click(Menu_Editor_Alphabet.class, 0);
        type("ia");
        assertEquals("Ia", CFG.sSearch);
        assertNull(CFG.chosen_AlphabetCharachter);
        assertEquals(3, countButtons(Menu_CreateScenario_Civilizations_Select_List.class));
        assertAllButtonsContain(Menu_CreateScenario_Civilizations_Select_List.class, "ia", false);

        // picking from the narrowed list adds that civ and clears the filters
        clickText(Menu_CreateScenario_Civilizations_Select_List.class, "Dorvenia");
        assertEquals("DOR", CFG.game.getCiv(CFG.game.getProvince(lProvinces[1]).getCivID()).getCivTag());
        assertNull(CFG.sSearch);
        assertNull(CFG.chosen_AlphabetCharachter);
    }

    // military access of a scenario civ: added from the pick list, its turns set on the slider, removed
    @Test
    public void militaryAccessSetAndRemoved() {
        openEditor();
        scenarioOfAltoriaAnd("Eskaland");
        assertEquals(Menu.eCREATE_SCENARIO_SETTINGS, CFG.menuManager.getViewID());
        clickRow(CFG.langManager.get("MilitaryAccess"));
        assertEquals(Menu.eMANAGE_DIPLOMACY, CFG.menuManager.getViewID());
        assertNull(findMenu(Menu_ManageDiplomacy_MilitaryAccess_List.class));

        clickRow(CFG.langManager.get("Civilization") + ":");
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        assertEquals(1, CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID);
        clickRow(CFG.langManager.get("AddMilitaryAccess"));
        clickText(Menu_Editor_SelectCiv_List.class, "Eskaland");
        assertEquals(Menu.eMANAGE_DIPLOMACY, CFG.menuManager.getViewID());
        assertTrue(CFG.game.getMilitaryAccess(1, 2) > 0);
        assertEquals(0, CFG.game.getMilitaryAccess(2, 1));

        SliderMenu list = findMenu(Menu_ManageDiplomacy_MilitaryAccess_List.class);
        assertEquals(2, list.getMenuElementsSize());
        assertTrue(list.getMenuElement(0) instanceof Slider_MilitartAccess);
        assertTrue(list.getMenuElement(1) instanceof Button_Menu_Remove);
        click(Menu_ManageDiplomacy_MilitaryAccess_List.class, 0);
        int iTurns = list.getMenuElement(0).getCurrent();
        assertEquals(iTurns, CFG.game.getMilitaryAccess(1, 2));

        click(Menu_ManageDiplomacy_MilitaryAccess_List.class, 1);
        assertEquals(0, CFG.game.getMilitaryAccess(1, 2));
        assertEquals(0, findMenu(Menu_ManageDiplomacy_MilitaryAccess_List.class).getMenuElementsSize());
    }

    // the scenario's military access, as its slider shows it, reaches the game: the Actions tab of the civ that gives it
    // shows its turns to the player
    @Test
    public void militaryAccessOfTheScenarioReachesTheGame() {
        openEditor();
        int[] lProvinces = scenarioOfAltoriaAnd("Eskaland");
        clickRow(CFG.langManager.get("MilitaryAccess"));
        clickRow(CFG.langManager.get("Civilization") + ":");
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        clickRow(CFG.langManager.get("AddMilitaryAccess"));
        clickText(Menu_Editor_SelectCiv_List.class, "Eskaland");
        int iTurns = findMenu(Menu_ManageDiplomacy_MilitaryAccess_List.class).getMenuElement(0).getCurrent();
        for (SliderMenu menu : CFG.menuManager.lMenus) {
            if (menu instanceof Menu_Editor_Panel && menu.getVisible() && CFG.langManager.get("Back").equals(menu.getMenuElement(0).getText())) {
                Play.click(menu.getPosX() + menu.getMenuElement(0).getPosX() + 4, menu.getMenuPosY() + menu.getMenuElement(0).getPosY() + 4);
                break;
            }
        }
        clickRow(CFG.langManager.get("PlayScenario"));
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
        assertEquals(2, CFG.game.getPlayer(0).getCivID());
        clickProvince(lProvinces[0]);
        String sAccess = CFG.langManager.get("AskForMilitaryAccess");
        assertEquals(sAccess + " (" + CFG.langManager.get("TurnsX", iTurns) + ")", findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, sAccess)).getText());
    }

    // the civilization creator: tag and name typed, Save lists it; no save without a tag of 3 letters or with a taken one
    @Test
    public void createCivilizationSavesOnlyANewTagWithAName() {
        openEditor();
        clickRow(CFG.langManager.get("Civilizations"));
        clickRow(CFG.langManager.get("CreateNewCivilization"));
        assertEquals(Menu.eCREATE_CIVILIZATION, CFG.menuManager.getViewID());

        click(Menu_CreateCivilization.class, 2);
        assertEquals(Menu.eCREATE_CIVILIZATION, CFG.menuManager.getViewID());
        assertTrue(Editor_Menus.getEditorCivs().isEmpty());

        clickRow(CFG.langManager.get("Tag"));
        type("alt");
        assertEquals("ALT", Editor_Menus.sCreateCiv_Tag);
        clickRow(CFG.langManager.get("Name"));
        type("nova");
        assertEquals("Nova", Editor_Menus.sCreateCiv_Name);
        click(Menu_CreateCivilization.class, 2);
        assertEquals(Menu.eCREATE_CIVILIZATION, CFG.menuManager.getViewID());
        assertTrue(Editor_Menus.getEditorCivs().isEmpty());

        // a tag of 4 letters is refused too
        clickRow(CFG.langManager.get("Tag"));
        click(Menu_Keyboard.class, 28);
        click(Menu_Keyboard.class, 28);
        click(Menu_Keyboard.class, 28);
        type("zqxw");
        click(Menu_CreateCivilization.class, 2);
        assertEquals(Menu.eCREATE_CIVILIZATION, CFG.menuManager.getViewID());
        assertTrue(Editor_Menus.getEditorCivs().isEmpty());

        clickRow(CFG.langManager.get("Tag"));
        click(Menu_Keyboard.class, 28);
        type("");
        click(Menu_CreateCivilization.class, 2);
        assertEquals(Menu.eEDITOR_CIVILIZATIONS, CFG.menuManager.getViewID());
        assertEquals(Arrays.asList("ZQX"), Editor_Menus.getEditorCivs());
        indexOfText(Menu_Editor_Panel.class, "Nova (ZQX)");

        // the new civilization is offered in the scenario's pick list
        clickRow(CFG.langManager.get("Back"));
        clickRow(CFG.langManager.get("CreateScenario"));
        putCivilization(landProvinces(1)[0], "Nova");
        assertEquals("ZQX", CFG.game.getCiv(1).getCivTag());
    }

    // a leader's civilizations: picked from the letter-filtered list, then left out of it
    @Test
    public void leaderCivilizations() {
        openEditor();
        clickRow(CFG.langManager.get("Leaders"));
        clickRow(CFG.langManager.get("NewLeader"));
        assertEquals(Menu.eGAME_LEADERS_EDIT, CFG.menuManager.getViewID());
        Leader_GameData leader = CFG.leader_GameData;
        clickRow(CFG.langManager.get("AddCivilization"));
        int iAll = countButtons(Menu_Leader_Edit_SelectCiv_List.class);

        clickText(Menu_Editor_Alphabet.class, "[C]");
        assertEquals(1, countButtons(Menu_Leader_Edit_SelectCiv_List.class));
        click(Menu_Leader_Edit_SelectCiv_List.class, 0);
        assertEquals(Menu.eGAME_LEADERS_EDIT, CFG.menuManager.getViewID());
        assertEquals(Arrays.asList("CAS"), leader.lCivs);
        assertNull(CFG.chosen_AlphabetCharachter);

        clickRow(CFG.langManager.get("AddCivilization"));
        assertEquals(iAll - 1, countButtons(Menu_Leader_Edit_SelectCiv_List.class));
        clickText(Menu_Leader_Edit_SelectCiv_List.class, "Eskaland");
        assertEquals(Arrays.asList("CAS", "ESK"), leader.lCivs);
    }

    // formable civilization: the formable civ picked, then a claimant from a list without it
    @Test
    public void formableCivilizationAndItsClaimants() {
        openEditor();
        clickRow(CFG.langManager.get("FormableCivilizations"));
        clickRow(CFG.langManager.get("NewFormableCivilization"));
        assertEquals(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT, CFG.menuManager.getViewID());
        FormableCivs_GameData formable = Editor_Menus.formableCiv;

        clickRow(CFG.langManager.get("FormableCivilization") + ":");
        assertEquals(Menu.eMAP_EDITOR_FORMABLE_CIVS_SELECT_FORMABLE, CFG.menuManager.getViewID());
        assertNotNull(findMenu(Menu_MapEditor_FormableCivs_SelectFormable.class));
        clickText(Menu_Editor_SelectCiv_List.class, "Dorvenia");
        assertEquals("DOR", formable.sFormableTag);

        clickRow(CFG.langManager.get("AddClaimant"));
        SliderMenu list = findMenu(Menu_Editor_SelectCiv_List.class);
        for (int i = 0; i < list.getMenuElementsSize(); i++) {
            assertFalse(list.getMenuElement(i).getText().startsWith("Dorvenia"));
        }
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        assertEquals(Arrays.asList("ALT"), formable.lClaimants);

        // the pick view's Back returns to the formable civ without a change
        clickRow(CFG.langManager.get("AddClaimant"));
        click(Menu_MapEditor_FormableCivs_SelectFormable.class, 0);
        assertEquals(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT, CFG.menuManager.getViewID());
        assertEquals(Arrays.asList("ALT"), formable.lClaimants);
    }

    // scenario event: "controls provinces" on two provinces; at 50 % it happens at the turn's end with its notice, at 100 % it does not
    @Test
    public void controlsProvincesConditionCheckedAtTurnEnd() {
        int[] lProvinces = openEventsOfAltoriaAndBrennia();

        Event_GameData eventAll = addControlsProvincesEvent(lProvinces, false);
        Event_GameData eventHalf = addControlsProvincesEvent(lProvinces, true);
        assertEquals(50, eventHalf.getTrigger(0).lConditions.get(0).getValue());
        assertEquals(100, eventAll.getTrigger(0).lConditions.get(0).getValue());

        clickRow(CFG.langManager.get("Back"));
        clickRow(CFG.langManager.get("PlayScenario"));
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
        // the player plays Brennia, the civ of the last province clicked; the AI's spending does not blur its treasury
        assertEquals(2, CFG.game.getPlayer(0).getCivID());
        long lMoney = CFG.game.getCiv(2).getMoney();
        int iGold = eventHalf.lOutcomes.get(0).getValue();
        assertTrue(iGold > 0);
        endTurn();
        assertTrue(eventHalf.wasFired);
        assertFalse(eventAll.wasFired);
        assertTrue(CFG.game.getCiv(2).getMoney() >= lMoney + iGold);
        // End turn's notice with the date tells of the event that happened
        assertTrue(CFG.toast.getText(), CFG.toast.getText().startsWith(CFG.langManager.get("Event") + ": " + eventHalf.sEventName + "  "));
        assertFalse(CFG.toast.getText().contains(eventAll.sEventName));
    }

    // from the events page: a new event whose condition is that Altoria controls the provinces (50 % or all), its outcome gold for Brennia
    private static Event_GameData addControlsProvincesEvent(int[] lProvinces, boolean bHalf) {
        clickRow(CFG.langManager.get("NewEvent"));
        Event_GameData event = CFG.eventsManager.lCreateScenario_Event;
        clickRow(CFG.langManager.get("AddCondition"));
        assertNotNull(findMenu(Menu_CreateScenario_Events_Cond_ControlsProvinces.class));
        click(Menu_CreateScenario_Events_Cond_ControlsProvinces.class, 4);
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        click(Menu_CreateScenario_Events_Cond_ControlsProvinces.class, 5);
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES, CFG.menuManager.getViewID());
        clickProvince(lProvinces[0]);
        clickProvince(lProvinces[1]);
        clickRow(CFG.langManager.get("Save"));
        if (bHalf) {
            click(Menu_CreateScenario_Events_Cond_ControlsProvinces.class, 6);
        }
        click(Menu_CreateScenario_Events_Cond_ControlsProvinces.class, 0);
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER, CFG.menuManager.getViewID());
        Event_Conditions condition = event.getTrigger(0).lConditions.get(0);
        assertEquals(1, condition.getCivID());
        assertEquals(2, condition.getProvinces().size());

        clickRow(CFG.langManager.get("AddOutcome"));
        clickRow(CFG.langManager.get("Civilization") + ":");
        clickText(Menu_Editor_SelectCiv_List.class, "Brennia");
        // the gold slider (row 1) dragged to its middle: the page's title shows the new gold
        click(Menu_Editor_Panel.class, 1);
        int iGold = event.lOutcomes.get(0).getValue();
        assertTrue(iGold > 100);
        assertTrue(findMenu(Menu_Editor_Panel.class).getTitle().getText().startsWith(CFG.langManager.get("Treasury") + " +" + iGold + ","));
        clickRow(CFG.langManager.get("Save"));
        clickRow(CFG.langManager.get("Back"));
        assertEquals(Menu.eCREATE_SCENARIO_EVENTS, CFG.menuManager.getViewID());
        return event;
    }

    private static int indexOfSlider(Class<?> menuType) {
        SliderMenu menu = findMenu(menuType);
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            if (menu.getMenuElement(i) instanceof Slider) {
                return i;
            }
        }
        throw new AssertionError("no slider in " + menuType.getSimpleName());
    }

    // a point of a slider at fX of its width: the value the player drags it to
    private static void dragSlider(Class<?> menuType, int iElementID, float fX) {
        SliderMenu menu = findMenu(menuType);
        MenuElement slider = menu.getMenuElement(iElementID);
        Play.click(menu.getPosX() + slider.getPosX() + (int) (slider.getWidth() * fX), menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
    }

    // colonization disabled in the scenario: the played civ's army can't move into the unclaimed land beside it
    @Test
    public void colonizationDisabledKeepsArmiesOutOfUnclaimedLand() {
        openEditor();
        clickRow(CFG.langManager.get("CreateScenario"));
        // province 7 has the land province 12 beside it, unclaimed in the scenario
        putCivilization(7, "Altoria");
        click(Menu_CreateScenario.class, 1);
        clickRow(CFG.langManager.get("Colonization"));
        clickRow(CFG.langManager.get("Colonization") + ": " + CFG.langManager.get("Enabled"));
        indexOfText(Menu_Editor_Panel.class, CFG.langManager.get("Colonization") + ": " + CFG.langManager.get("Disabled"));
        click(Menu_CreateScenario_ColonizationTitle.class, 0);
        clickRow(CFG.langManager.get("PlayScenario"));
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
        assertEquals(1, CFG.game.getPlayer(0).getCivID());
        assertEquals(0, CFG.game.getProvince(12).getCivID());

        clickProvince(7);
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("RecruitArmy"));
        click(Menu_InGame_ActionInfo_Army.class, 0);
        int iUnits = CFG.game.getProvince(7).getArmyCivID(1);
        assertTrue(iUnits > 0);
        click(Menu_InGame_ActionInfo_Army.class, 1);
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("MoveArmy"));
        clickProvince(12);
        assertEquals(CFG.langManager.get("ChooseANeighbouringProvince"), CFG.toast.getText());
        assertEquals(0, CFG.game.getProvince(12).getArmyCivID(1));
        assertEquals(iUnits, CFG.game.getProvince(7).getArmyCivID(1));
        // the move is called off
        click(Menu_InGame_ActionInfo_Army.class, 0);
        assertNull(findMenu(Menu_InGame_ActionInfo_Army.class));
    }

    // two random civilizations: picking the second one for a core or an event's outcome picks it, not the first
    @Test
    public void secondRandomCivilizationPicked() {
        openEditor();
        clickRow(CFG.langManager.get("CreateScenario"));
        int[] lProvinces = landProvinces(2);
        for (int i = 0; i < 2; i++) {
            clickMap(lProvinces[i]);
            clickRow(CFG.langManager.get("AddCivilization"));
            // the random civilization's row comes first
            click(Menu_CreateScenario_Civilizations_Select_List.class, 0);
        }
        assertEquals(3, CFG.game.getCivsSize());
        assertEquals(CFG.game.getCiv(1).getCivTag(), CFG.game.getCiv(2).getCivTag());
        String sRandom2 = CFG.game.getCiv(2).getCivName();
        assertTrue(sRandom2.endsWith(" 2"));

        click(Menu_CreateScenario.class, 1);
        clickRow(CFG.langManager.get("Cores"));
        clickMap(lProvinces[0]);
        clickRow(CFG.langManager.get("AddCore"));
        clickText(Menu_Editor_SelectCiv_List.class, sRandom2);
        indexOfText(Menu_Editor_Panel.class, sRandom2 + " - " + CFG.langManager.get("Delete"));
        clickRow(CFG.langManager.get("Back"));
        clickRow(CFG.langManager.get("Events"));
        clickRow(CFG.langManager.get("NewEvent"));
        clickRow(CFG.langManager.get("AddOutcome"));
        clickRow(CFG.langManager.get("Civilization") + ":");
        clickText(Menu_Editor_SelectCiv_List.class, sRandom2);
        assertEquals(2, CFG.eventsManager.getEditedOutcome().getCivID());
        indexOfText(Menu_Editor_Panel.class, CFG.langManager.get("Civilization") + ": " + sRandom2);
    }

    // a non-aggression pact outcome left at the turns its slider shows is made when the event happens;
    // the condition's title follows its slider
    @Test
    public void outcomeAtItsShownValueFires() {
        openEventsOfAltoriaAndBrennia();
        clickRow(CFG.langManager.get("NewEvent"));
        Event_GameData event = CFG.eventsManager.lCreateScenario_Event;

        // condition: Altoria's treasury at least the slider's value; the title follows it, then it is set to 0
        clickRow(CFG.langManager.get("AddCondition") + ": " + CFG.langManager.get("Treasury"));
        clickRow(CFG.langManager.get("Civilization") + ":");
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        int iSlider = indexOfSlider(Menu_CreateScenario_Events_Edit.class);
        dragSlider(Menu_CreateScenario_Events_Edit.class, iSlider, 0.5f);
        int iValue = event.getTrigger(0).lConditions.get(0).getValue();
        assertTrue(iValue > 0);
        assertTrue(findMenu(Menu_CreateScenario_Events_Edit.class).getTitle().getText().contains(">= " + iValue + ","));
        dragSlider(Menu_CreateScenario_Events_Edit.class, iSlider, 0.0f);
        assertEquals(0, event.getTrigger(0).lConditions.get(0).getValue());
        assertTrue(findMenu(Menu_CreateScenario_Events_Edit.class).getTitle().getText().contains(">= 0,"));
        clickRow(CFG.langManager.get("Save"));

        // outcome: a pact of Altoria and Brennia, its turns left as the slider shows them
        clickRow(CFG.langManager.get("AddOutcome") + ": " + CFG.langManager.get("NonAggressionPact"));
        clickRow(CFG.langManager.get("Civilization") + ":");
        clickText(Menu_Editor_SelectCiv_List.class, "Altoria");
        clickRow(CFG.langManager.get("Civilization") + " 2:");
        clickText(Menu_Editor_SelectCiv_List.class, "Brennia");
        SliderMenu page = findMenu(Menu_CreateScenario_Events_Edit.class);
        int iTurns = page.getMenuElement(indexOfSlider(Menu_CreateScenario_Events_Edit.class)).getCurrent();
        assertTrue(iTurns > 0);
        assertTrue(page.getTitle().getText().endsWith(": " + iTurns));
        clickRow(CFG.langManager.get("Save"));
        assertEquals(iTurns, event.lOutcomes.get(0).getValue());

        clickRow(CFG.langManager.get("Back"));
        clickRow(CFG.langManager.get("Back"));
        clickRow(CFG.langManager.get("PlayScenario"));
        endTurn();
        assertTrue(event.wasFired);
        // the pact is made for its turns; when they run out the player (Brennia) is told so
        assertEquals(iTurns, (int) CFG.game.getCiv(2).getCivilization_Diplomacy_GameData().mNonAggressionPact.get(1));
        for (int i = 0; i < iTurns; i++) {
            endTurn();
        }
        Civilization_MessageBox box = CFG.game.getCiv(2).getCivilization_Diplomacy_GameData().messageBox;
        boolean bExpired = false;
        for (int i = 0; i < box.getMessagesSize(); i++) {
            bExpired = bExpired || box.getMessage(i) instanceof Message_NonAggressionPact_Expired;
        }
        assertTrue(bExpired);
    }

    // a leader picked for Altoria leads it in the played scenario: the hover of its message names the leader
    @Test
    public void leaderNamedInTheMessagesOfItsCivilization() throws Exception {
        openEditor();
        clickRow(CFG.langManager.get("Leaders"));
        clickRow(CFG.langManager.get("NewLeader"));
        Leader_GameData leader = CFG.leader_GameData;
        clickRow(CFG.langManager.get("AddCivilization"));
        clickText(Menu_Leader_Edit_SelectCiv_List.class, "Altoria");
        clickRow(CFG.langManager.get("Back"));
        clickRow(CFG.langManager.get("Back"));

        int[] lProvinces = scenarioOfAltoriaAnd("Brennia");
        clickRow(CFG.langManager.get("PlayScenario"));
        // the player (Brennia) asks Altoria for an alliance; Altoria's denial waits in the message bar
        clickProvince(lProvinces[0]);
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("Alliance"));
        click(Menu_InGame_OfferAlliance.class, findMenu(Menu_InGame_OfferAlliance.class).getMenuElementsSize() - 1);
        assertTrue(CFG.game.getCiv(2).getCivilization_Diplomacy_GameData().messageBox.getMessage(0) instanceof Message_Alliance_Denied);
        assertTrue(BuildingsTest.hoverText(Menu_InGame_Messages.class, 0).contains(leader.sName));
        // leaders stay while the program runs; the tests after this one play without it
        Editor_Menus.lLeaders.remove(leader);
    }
}
