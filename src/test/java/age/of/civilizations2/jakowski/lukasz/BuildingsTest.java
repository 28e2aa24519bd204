/*
 * JUnit 4 tests that play a running game backend through its menus and check building, investment,
 * festival and map-mode rules from what the screens and the civilization state show. Each test
 * starts a new game as civilization 2 and clicks provinces and menu rows with helpers from Play.
 * It records gold, movement points, levels or budget numbers, orders something, ends turns and
 * compares the new values. Many expected numbers are read from the game's own texts, such as hover
 * lines, message hovers and budget rows, and are not hard-coded. The helpers share the per-test
 * fields civ, iProvinceID and province, so each test sets them before using any helper that reads
 * them.
 */
package age.of.civilizations2.jakowski.lukasz;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * Buildings, investment and the province views, played from the game's own screens: the civ-info
 * panel of an own province, its build panel and dialogs, the map-modes bar.
 */
public class BuildingsTest {

    // the player's civilization and one of its provinces (Kessa, no sea neighbour)
    private static final int CIV = 2;
    /**
     * Set in each test, by startInOwnProvince or by the test itself; JUnit 4 makes a new instance
     * for each test method, so these never carry over from one test to the next.
     */
    private int iProvinceID;
    private Civilization civ;
    private Province province;

    /**
     * Runs once for the whole class, so every test shares one backend and starts its own game on
     * it.
     */
    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    // a new game as CIV, its first province clicked
    private void startInOwnProvince() {
        // The game has to exist before civ and province are looked up, because they are read from
        // the newly started game.
        startNewGame(CIV);
        civ = CFG.game.getCiv(CIV);
        // Index 0 of the civ's province list; the tests that need a second province use index 1.
        iProvinceID = civ.getProvinceID(0);
        province = CFG.game.getProvince(iProvinceID);
        // The click selects the province and leaves its civ-info panel open, which openBuildPanel
        // and budgetRow read next.
        clickProvince(iProvinceID);
    }

    // the civ-info row Buildings: <province>
    private Menu_InGame_ProvinceBuild openBuildPanel() {
        // The row is found by its translated prefix only, so the match does not depend on the
        // province name after it.
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("Buildings") + ": ");
        Menu_InGame_ProvinceBuild panel = (Menu_InGame_ProvinceBuild) findMenu(Menu_InGame_ProvinceBuild.class);
        // findMenu gives null for a menu that is not open, so this fails the test when the click
        // opened no build panel.
        assertNotNull(panel);
        return panel;
    }

    /**
     * Counts every message whose object is an instance of the type, subclasses included; an empty
     * message box gives 0.
     */
    private static int countMessages(int iCivID, Class<?> type) {
        Civilization_MessageBox box = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox;
        int n = 0;
        for (int i = 0; i < box.getMessagesSize(); i++) {
            if (type.isInstance(box.getMessage(i))) {
                n++;
            }
        }
        return n;
    }

    /**
     * The index of the first matching message in the civ's box; callers also use it as the element
     * ID of the message bar, which relies on the bar listing the box's messages in the same order.
     */
    private static int indexOfMessage(int iCivID, Class<?> type) {
        Civilization_MessageBox box = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox;
        for (int i = 0; i < box.getMessagesSize(); i++) {
            if (type.isInstance(box.getMessage(i))) {
                return i;
            }
        }
        // Throws so the test fails with the type's simple name in the message, instead of
        // returning an index such as -1 that callers would click.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Clicks the dialog's last element, which these tests treat as its confirm button; the refusal
     * tests call this on a disabled button and then check that nothing was paid. A dialog that is
     * not open makes findMenu return null, and the call then throws.
     */
    private static void confirm(Class<?> dialog) {
        click(dialog, findMenu(dialog).getMenuElementsSize() - 1);
    }

    /**
     * Reads a possibly private field by reflection; getDeclaredField looks only at the runtime
     * class itself, so a field declared in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object object, String sName) throws Exception {
        Field field = object.getClass().getDeclaredField(sName);
        field.setAccessible(true);
        return field.get(object);
    }

    // the texts of the hover panel the player sees over the element
    static String hoverText(Class<?> menuType, int iElementID) throws Exception {
        SliderMenu menu = findMenu(menuType);
        MenuElement element = menu.getMenuElement(iElementID);
        // The pointer first goes to the bottom middle of the screen, off the element, and then to
        // a point one pixel inside the element's top-left corner, so the second move reaches the
        // element from outside it.
        CFG.menuManager.mouseMoved(CFG.GAME_WIDTH / 2, CFG.GAME_HEIGHT - 1);
        // Screen position is the menu's X plus the element's X, and the menu's Y from getMenuPosY
        // plus the element's Y.
        CFG.menuManager.mouseMoved(menu.getPosX() + element.getPosX() + 1, menu.getMenuPosY() + element.getPosY() + 1);
        StringBuilder sText = new StringBuilder();
        // Walks the hover's lines and each line's parts through their private fields; only text
        // parts are kept, other parts add nothing, and every line ends with a newline.
        for (Object line : (List<?>) field(element.menuElementHover, "lLines")) {
            for (Object part : (List<?>) field(line, "lElements")) {
                if (part instanceof MenuElement_Hover_v2_Element_Type_Text) {
                    sText.append(field(part, "sText"));
                }
            }
            sText.append('\n');
        }
        return sText.toString();
    }

    // the number after the label in the text, e.g. "Military upkeep: -5%" -> 5
    private static int numberAfter(String sText, String sLabel) {
        // Takes the text after the first occurrence of the label and finds its first run of
        // digits, so signs and decimals are dropped: "Military upkeep: -5%" with label "Military
        // upkeep: " leaves "-5%", which gives 5, and "2.5" would give 2. An empty label searches
        // from the start of the text.
        Matcher matcher = Pattern.compile("[0-9]+").matcher(sText.substring(sText.indexOf(sLabel) + sLabel.length()));
        // The full text is the failure message when the label is missing or no digits follow it.
        assertTrue(sText, sText.contains(sLabel) && matcher.find());
        return Integer.parseInt(matcher.group());
    }

    // the hover of the civ's message of this kind in the message bar
    private static String messageHover(Class<?> type) throws Exception {
        return hoverText(Menu_InGame_Messages.class, indexOfMessage(CIV, type));
    }

    // a row of the budget (the civ panel's Budget row of the own province), read and closed again; null: the research row
    private String budgetRow(String sKey) {
        // The province click reopens its civ panel, which has the Budget row.
        clickProvince(iProvinceID);
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("Budget"));
        // A null key picks the row of class Text_Outliner_ResearchProgress; any other key picks
        // the row whose text matches its translation.
        String sText = findMenu(Menu_InGame_Budget.class).getMenuElement(sKey == null ? indexOfClass(Menu_InGame_Budget.class, Text_Outliner_ResearchProgress.class)
                : indexOfText(Menu_InGame_Budget.class, CFG.langManager.get(sKey))).getText();
        // The budget is closed through its last element before the civ panel is opened again.
        confirm(Menu_InGame_Budget.class);
        // the civ panel again, scrolled to its top
        clickProvince(iProvinceID);
        return sText;
    }

    private int budgetIncome() {
        // The first number after ": " in the Income row, with no sign and no decimals.
        return numberAfter(budgetRow("Income"), ": ");
    }

    // the province's income without buildings, by the income rule
    private float baseIncome(Province province) {
        // For example, economy 20 and development 0.25 give 20 × 0.75 = 15.
        return province.getEconomy() * (0.5f + province.getDevelopmentLevel());
    }

    @Test
    public void buildDialogPaysAndTheBuildingIsDoneAfterItsTurns() {
        startInOwnProvince();
        Menu_InGame_ProvinceBuild panel = openBuildPanel();
        assertEquals(iProvinceID, panel.iProvinceID);

        // Money and movement points are taken before the order, so the checks below measure only
        // what the tower dialog charges.
        long lMoney = civ.getMoney();
        int iMovePoints = civ.getMovePoints();
        // Name plus " 0/" matches the row of a building at level 0, whatever the maximum shown
        // after the slash.
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/");
        assertNotNull(findMenu(Menu_InGame_Build_Tower.class));
        confirm(Menu_InGame_Build_Tower.class);
        assertNull(findMenu(Menu_InGame_Build_Tower.class));
        assertEquals(lMoney - BuildingsManager.getTower_BuildCost(1, iProvinceID), civ.getMoney());
        assertEquals(iMovePoints - BuildingsManager.getTower_BuildMovementCost(1), civ.getMovePoints());
        int iTurns = BuildingsManager.getTower_Construction(1);
        // isInConstruction gives the turns left for the order, and 0 when there is none, so right
        // after the order it equals the full construction time of level 1.
        assertEquals(iTurns, civ.isInConstruction(iProvinceID, ConstructionType.TOWER));
        // the row, built again, shows the construction and takes no second order
        int iRow = indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/");
        // A row under construction is not clickable, so a second click cannot queue the same
        // building twice.
        assertFalse(findMenu(Menu_InGame_ProvinceBuild.class).getMenuElement(iRow).getClickable());

        assertEquals(0, province.getCitiesSize());
        // Runs one turn fewer than the construction time: with 3 turns, two end turns still leave
        // level 0 and no message, and the third finishes the tower.
        for (int i = 1; i < iTurns; i++) {
            endTurn();
        }
        assertEquals(0, province.getLevelOfWatchTower());
        assertEquals(0, countMessages(CIV, Message_Bulit_Tower.class));
        endTurn();
        assertEquals(1, province.getLevelOfWatchTower());
        assertEquals(0, civ.isInConstruction(iProvinceID, ConstructionType.TOWER));
        assertEquals(1, countMessages(CIV, Message_Bulit_Tower.class));
        // the first building of a province without a city founds one, shown in its popup
        assertEquals(1, province.getCitiesSize());
        assertNotNull(findMenu(Menu_InGame_CityFounded.class));
    }

    @Test
    public void rowsWithoutDialogBuildAtOnceAndPostTheirMessage() {
        startInOwnProvince();
        openBuildPanel();
        long lMoney = civ.getMoney();
        // Workshop and supply rows open no dialog: the click alone pays and queues the order.
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Workshop") + " 0/");
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Supply") + " 0/");
        // Both build costs for level 1 in this province come off the gold taken before the first
        // click.
        assertEquals(lMoney - BuildingsManager.getWorkshop_BuildCost(1, iProvinceID) - BuildingsManager.getSupply_BuildCost(1, iProvinceID), civ.getMoney());
        assertTrue(civ.isInConstruction(iProvinceID, ConstructionType.WORKSHOP) > 0);
        assertTrue(civ.isInConstruction(iProvinceID, ConstructionType.SUPPLY) > 0);

        // Waiting for the longer of the two construction times finishes both, and each posts
        // exactly one built message.
        int iTurns = Math.max(BuildingsManager.getWorkshop_Construction(1), BuildingsManager.getSupply_Construction(1));
        for (int i = 0; i < iTurns; i++) {
            endTurn();
        }
        assertEquals(1, province.getLevelOfWorkshop());
        assertEquals(1, province.getLevelOfSupply());
        assertEquals(1, countMessages(CIV, Message_Bulit_Workshop.class));
        assertEquals(1, countMessages(CIV, Message_Bulit_Supply.class));
    }

    @Test
    public void constructionRefusedWhenGoldMovementOrTechnologyFallShort() {
        startInOwnProvince();
        openBuildPanel();
        int iCost = BuildingsManager.getFarm_BuildCost(1, iProvinceID);

        // gold: one short of the farm's cost
        civ.setMoney(iCost - 1);
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Farm") + " 0/");
        SliderMenu dialog = findMenu(Menu_InGame_Build_Farm.class);
        // The confirm button is disabled, and the confirm click that follows leaves the money
        // unchanged.
        assertFalse(dialog.getMenuElement(dialog.getMenuElementsSize() - 1).getClickable());
        confirm(Menu_InGame_Build_Farm.class);
        assertEquals(iCost - 1, civ.getMoney());

        // movement points: gold enough, movement one short
        civ.setMoney(iCost);
        // The same farm dialog is still open, and its confirm button must now be disabled because
        // of the movement points, not the gold.
        civ.setMovePoints(BuildingsManager.getFarm_BuildMovementCost(1) - 1);
        assertFalse(dialog.getMenuElement(dialog.getMenuElementsSize() - 1).getClickable());
        confirm(Menu_InGame_Build_Farm.class);
        assertEquals(iCost, civ.getMoney());

        // technology: the shelter needs more than the civ has; its row builds nothing
        civ.setMoney(10000);
        civ.setMovePoints(100);
        assertTrue(civ.getTechnologyLevel() < BuildingsManager.getShelter_TechLevel(1));
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Shelter") + " 0/");
        assertEquals(10000, civ.getMoney());
        // No construction was queued at all, including by the refused farm attempts above.
        assertEquals(0, civ.getConstructionsSize());

        // another civ's province: its panel has no Buildings row
        int iOtherProvinceID = CFG.game.getCiv(3).getProvinceID(0);
        clickProvince(iOtherProvinceID);
        SliderMenu info = findMenu(Menu_Civilization_Info.class);
        for (int i = 0; i < info.getMenuElementsSize(); i++) {
            assertFalse(info.getMenuElement(i) instanceof Menu_Civilization_Info_Build.Button_Action);
        }
    }

    @Test
    public void maxLevelAndTerrainCloseTheRow() {
        startInOwnProvince();
        // The level is set before the panel opens, so the panel is built with the farm at its
        // maximum.
        province.setLevelOfFarm(BuildingsManager.getFarm_MaxLevel());
        openBuildPanel();
        // The row carries the name for the level after the maximum and a hard-coded " 3/3", so it
        // is found only while the farm's maximum level is 3.
        int iRow = indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get(BuildingsManager.getFarm_Name(BuildingsManager.getFarm_MaxLevel() + 1)) + " 3/3, " + CFG.langManager.get("MaxLevel"));
        assertFalse(findMenu(Menu_InGame_ProvinceBuild.class).getMenuElement(iRow).getClickable());
        long lMoney = civ.getMoney();
        // A click on the disabled row must change nothing, which the unchanged money confirms.
        click(Menu_InGame_ProvinceBuild.class, iRow);
        assertEquals(lMoney, civ.getMoney());

        // a port needs a sea neighbour: the row of an inland province says so
        iRow = indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Port") + " 0/1, " + CFG.langManager.get("CantBuildHere"));
        assertFalse(findMenu(Menu_InGame_ProvinceBuild.class).getMenuElement(iRow).getClickable());
        click(Menu_InGame_ProvinceBuild.class, iRow);
        assertEquals(lMoney, civ.getMoney());
    }

    @Test
    public void destroyDialogLowersTheLevelForMovementPoints() {
        startInOwnProvince();
        // With the farm at level 2 the row shows the level-3 name, "Farm3", and the destroy button
        // is the element right after that row.
        province.setLevelOfFarm(2);
        openBuildPanel();
        int iDestroy = indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Farm3") + " 2/") + 1;
        int iMovePoints = civ.getMovePoints();
        click(Menu_InGame_ProvinceBuild.class, iDestroy);
        assertNotNull(findMenu(Menu_InGame_Destroy_Farm.class));
        confirm(Menu_InGame_Destroy_Farm.class);
        assertEquals(1, province.getLevelOfFarm());
        // Destroying takes a fixed movement cost and no gold, and lowers the level by one.
        assertEquals(iMovePoints - BuildingsManager.DESTROY_MOVEMENT_COST, civ.getMovePoints());

        // without the movement points nothing is destroyed
        civ.setMovePoints(BuildingsManager.DESTROY_MOVEMENT_COST - 1);
        click(Menu_InGame_ProvinceBuild.class, iDestroy);
        confirm(Menu_InGame_Destroy_Farm.class);
        assertEquals(1, province.getLevelOfFarm());
        assertEquals(BuildingsManager.DESTROY_MOVEMENT_COST - 1, civ.getMovePoints());
        // nothing to destroy: the button is off
        int iTowerDestroy = indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/") + 1;
        assertFalse(findMenu(Menu_InGame_ProvinceBuild.class).getMenuElement(iTowerDestroy).getClickable());
        click(Menu_InGame_ProvinceBuild.class, iTowerDestroy);
        assertNull(findMenu(Menu_InGame_Destroy_Tower.class));
    }

    @Test
    public void workshopRaisesIncomeByWhatItsMessageShows() throws Exception {
        startInOwnProvince();
        // Income is read before the workshop, so the difference measures only the workshop's
        // bonus.
        int iIncome = budgetIncome();
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Workshop") + " 0/");
        for (int i = 0; i < BuildingsManager.getWorkshop_Construction(1); i++) {
            endTurn();
        }
        // The bonus percent is read from the hover of the workshop's built message under its
        // IncomeProduction line.
        int iPercent = numberAfter(messageHover(Message_Bulit_Workshop.class), CFG.langManager.get("IncomeProduction") + ": ");
        assertTrue(iPercent > 0);
        // The expected rise is the base income times that percent, within 1 gold for rounding: a
        // base of 15 with 20% gives +3.
        assertEquals(iIncome + baseIncome(province) * iPercent / 100.0f, budgetIncome(), 1.0f);
    }

    @Test
    public void portRaisesIncomeAndTakesTheArmyToSea() throws Exception {
        // Tarrow (3) lies on the Grey Sea (4)
        startNewGame(CIV);
        civ = CFG.game.getCiv(CIV);
        iProvinceID = 3;
        province = CFG.game.getProvince(iProvinceID);
        // 100 units are placed in the province so the move orders have an army to move.
        province.updateArmy(CIV, 100);
        clickProvince(iProvinceID);
        // no port yet: the sea is refused
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("MoveArmy"));
        clickProvince(4);
        // Without a port the sea province is refused, so all 100 units stay where they are.
        assertEquals(100, province.getArmyCivID(CIV));
        click(Menu_InGame_ActionInfo_Army.class, 0);

        // Income is read before the port is ordered, so only the port's bonus is compared
        // afterwards.
        int iIncome = budgetIncome();
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Port") + " 0/");
        // The percent comes from the hover of element 0 of the port's build dialog, read before it
        // is confirmed.
        int iPercent = numberAfter(hoverText(Menu_InGame_Build_Port.class, 0), CFG.langManager.get("IncomeProduction") + ": ");
        assertTrue(iPercent > 0);
        confirm(Menu_InGame_Build_Port.class);
        for (int i = 0; i < BuildingsManager.getPort_Construction(1); i++) {
            endTurn();
        }
        assertEquals(1, province.getLevelOfPort());
        // Same income rule as for the workshop: the old income plus base income times the port's
        // percent.
        assertEquals(iIncome + baseIncome(province) * iPercent / 100.0f, budgetIncome(), 1.0f);

        clickProvince(iProvinceID);
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("MoveArmy"));
        clickProvince(4);
        // With the port built, the whole army of 100 leaves the province for the sea province 4.
        assertEquals(0, province.getArmyCivID(CIV));
        assertEquals(100, CFG.game.getProvince(4).getArmyCivID(CIV));
        // a click on the army at sea starts its move back
        clickProvince(4);
        clickProvince(iProvinceID);
        assertEquals(100, province.getArmyCivID(CIV));
    }

    @Test
    public void libraryAddsResearchForEveryPeopleItsDialogShows() throws Exception {
        startInOwnProvince();
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Library") + " 0/");
        for (int i = 0; i < BuildingsManager.getLibrary_Construction(1); i++) {
            endTurn();
        }
        assertEquals(1, province.getLevelOfLibrary());
        // The research row shows the per-turn gain after "(+", and that number is taken with the
        // library built.
        int iResearch = numberAfter(budgetRow(null), "(+");

        // the Destroy dialog tells what the library gives; without it the research falls by that
        openBuildPanel();
        // The library's destroy button is the element after its row, which shows the level-2 name
        // while at level 1.
        click(Menu_InGame_ProvinceBuild.class, indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Library2") + " 1/") + 1);
        String sHover = hoverText(Menu_InGame_Destroy_Library.class, 0);
        String sLine = CFG.langManager.get("ResearchPerTurnForEveryXPeopleInProvince");
        // The translated line has a {0} placeholder; the text before it is used as the label, so
        // the number after it is how many people give one research point.
        int iPeople = numberAfter(sHover, sLine.substring(0, sLine.indexOf("{0}")));
        assertTrue(sHover, iPeople > 0);
        int iPopulation = province.getPopulationData().getPopulation();
        confirm(Menu_InGame_Destroy_Library.class);
        assertEquals(0, province.getLevelOfLibrary());
        // Integer division, like the game's: a population of 25000 and 1000 people per point make
        // the research fall by 25.
        assertEquals(iResearch - iPopulation / iPeople, numberAfter(budgetRow(null), "(+"));
    }

    @Test
    public void farmRaisesTheGrowthRateAndThePopulationGrowsByIt() throws Exception {
        startInOwnProvince();
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Farm") + " 0/");
        // The growth-rate bonus is read from the hover of element 0 of the farm's build dialog.
        int iPercent = numberAfter(hoverText(Menu_InGame_Build_Farm.class, 0), CFG.langManager.get("GrowthRate") + ": ");
        assertTrue(iPercent > 0);
        // The province's rate is read from the list before confirming, so the later reading
        // differs only by the farm.
        int iRate = growthRateInList();
        confirm(Menu_InGame_Build_Farm.class);
        for (int i = 0; i < BuildingsManager.getFarm_Construction(1); i++) {
            endTurn();
        }
        assertEquals(1, province.getLevelOfFarm());
        assertEquals(iRate + iPercent, growthRateInList());

        int iPopulation = province.getPopulationData().getPopulation();
        endTurn();
        // a monthly turn adds a twelfth of the yearly rate
        assertEquals(iPopulation + iPopulation * (iRate + iPercent) / 1200, province.getPopulationData().getPopulation());
    }

    // the growth rate of the province in the Growth rate list of the map-modes bar
    private int growthRateInList() {
        // Map-mode element 1 opens the growth-rate list, and clicking it again closes the list, so
        // the map is left as it was found.
        click(Menu_InGame_MapModes.class, 1);
        int iRow = indexOfText(Menu_InGame_View_GrowthRate.class, province.getName());
        // With an empty label the first digits of the row's value text are the rate.
        int iRate = numberAfter(((Button_View_GrowthRate) findMenu(Menu_InGame_View_GrowthRate.class).getMenuElement(iRow)).getValue(), "");
        click(Menu_InGame_MapModes.class, 1);
        return iRate;
    }

    @Test
    public void supplyCampAndReactorLowerTheUpkeepByWhatTheirMessagesShow() throws Exception {
        startInOwnProvince();
        // 1000 units make the military upkeep positive, so a percentage cut of it can be seen.
        province.updateArmy(CIV, 1000);
        int iUpkeep = numberAfter(budgetRow("MilitaryUpkeep"), ": ");
        assertTrue(iUpkeep > 0);
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Supply") + " 0/");
        for (int i = 0; i < BuildingsManager.getSupply_Construction(1); i++) {
            endTurn();
        }
        int iSupply = numberAfter(messageHover(Message_Bulit_Supply.class), CFG.langManager.get("MilitaryUpkeep") + ": ");
        assertTrue(iSupply > 0 && iSupply < 100);
        // Integer division: an upkeep of 40 with a 10% supply cut gives 36.
        assertEquals(iUpkeep * (100 - iSupply) / 100, numberAfter(budgetRow("MilitaryUpkeep"), ": "));

        // The technology level is raised to exactly what the level-1 reactor needs, so its row can
        // be ordered.
        civ.setTechnologyLevel(BuildingsManager.getNuclearReactor_TechLevel(1));
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("NuclearReactor") + " 0/");
        confirm(Menu_InGame_Build_NuclearReactor.class);
        for (int i = 0; i < BuildingsManager.getNuclearReactor_Construction(1); i++) {
            endTurn();
        }
        int iReactor = numberAfter(messageHover(Message_Bulit_NuclearReactor.class), CFG.langManager.get("MilitaryUpkeep") + ": ");
        assertTrue(iReactor > 0);
        // Both cuts are subtracted from the same 100%: 40 with 10% and 15% gives 40 × 75 / 100 =
        // 30.
        assertEquals(iUpkeep * (100 - iSupply - iReactor) / 100, numberAfter(budgetRow("MilitaryUpkeep"), ": "));
    }

    @Test
    public void armouryRecruitsForOneGoldLessAUnit() {
        startInOwnProvince();
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Armoury") + " 0/");
        confirm(Menu_InGame_Build_Armoury.class);
        for (int i = 0; i < BuildingsManager.getArmoury_Construction(1); i++) {
            endTurn();
        }
        assertEquals(1, province.getLevelOfArmoury());
        // the same order in a province without an armoury, then in the one with it
        long lWithout = recruitCost(civ.getProvinceID(1));
        long lWith = recruitCost(iProvinceID);
        assertEquals(ArmyManager.RECRUIT_UNITS, province.getArmyCivID(CIV));
        // The difference is one gold per recruited unit.
        assertEquals(lWithout - ArmyManager.RECRUIT_UNITS, lWith);
    }

    // the gold one recruit order of the action-info row costs in the province
    private long recruitCost(int iRecruitProvinceID) {
        // The province click opens its civ panel, whose RecruitArmy row shows the army's
        // action-info row.
        clickProvince(iRecruitProvinceID);
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("RecruitArmy"));
        long lMoney = civ.getMoney();
        // Element 0 places the recruit order, which must add RECRUIT_UNITS units to the province
        // at once.
        click(Menu_InGame_ActionInfo_Army.class, 0);
        assertEquals(ArmyManager.RECRUIT_UNITS, CFG.game.getProvince(iRecruitProvinceID).getArmyCivID(CIV));
        click(Menu_InGame_ActionInfo_Army.class, 1);
        // Element 1 is clicked after the order, and the cost is the gold held before the order
        // minus the gold held now.
        return lMoney - civ.getMoney();
    }

    @Test
    public void topBarShowsMovementPointsInTheDialogsUnit() {
        startInOwnProvince();
        float fPoints = movementPointsInTopBar();
        // The bar shows the points divided by 10: 120 points are shown as 12.0.
        assertEquals(civ.getMovePoints() / 10.0f, fPoints, 0.001f);
        // the army's action-info rows show them the same
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("RecruitArmy"));
        // The action-info row must read "MovementPoints: " followed by the same float as Java
        // prints it, such as "12.0".
        assertEquals(CFG.langManager.get("MovementPoints") + ": " + fPoints, findMenu(Menu_InGame_ActionInfo_Army.class).getMenuElement(indexOfText(Menu_InGame_ActionInfo_Army.class, CFG.langManager.get("MovementPoints"))).getText());
        click(Menu_InGame_ActionInfo_Army.class, 1);
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/");
        confirm(Menu_InGame_Build_Tower.class);
        // the dialog's movement cost, shown divided by 10, comes off the bar
        assertEquals(fPoints - BuildingsManager.getTower_BuildMovementCost(1) / 10.0f, movementPointsInTopBar(), 0.001f);
    }

    private static float movementPointsInTopBar() {
        String sText = findMenu(Menu_InGame.class).getMenuElement(indexOfText(Menu_InGame.class, CFG.langManager.get("MovementPoints"))).getText();
        // Everything after the first ": " is parsed as the float shown on the bar.
        return Float.parseFloat(sText.substring(sText.indexOf(": ") + 2));
    }

    @Test
    public void investInDevelopmentPaysNowAndRaisesItAfterItsTurns() {
        startInOwnProvince();
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("InvestIn") + ": ");
        assertNotNull(findMenu(Menu_InGame_Invest_Development.class));
        // the gold slider, set at its middle
        click(Menu_InGame_Invest_Development.class, 1);
        // Element 1 holds the gold amount the slider is set to, and that amount must be above
        // zero.
        int iGold = findMenu(Menu_InGame_Invest_Development.class).getMenuElement(1).getCurrent();
        assertTrue(iGold > 0);
        // The gain is worked out by the same method with the same gold before confirming, to
        // compare with the development after the investment ends.
        float fGain = DiplomacyManager.invest_DevelopmentByGold(iProvinceID, iGold);
        float fDevelopment = province.getDevelopmentLevel();
        long lMoney = civ.getMoney();
        int iMovePoints = civ.getMovePoints();
        confirm(Menu_InGame_Invest_Development.class);
        assertEquals(lMoney - iGold, civ.getMoney());
        assertEquals(iMovePoints - DiplomacyManager.INVEST_DEVELOPMENT_MOVEMENT_COST, civ.getMovePoints());
        assertTrue(civ.isInvestOrganized_Development(iProvinceID));
        // one investment at a time: the row is off
        assertFalse(findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("InvestIn") + ": ")).getClickable());
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("InvestIn") + ": ");
        assertNull(findMenu(Menu_InGame_Invest_Development.class));

        // One turn fewer than the investment time leaves the development unchanged; the next end
        // turn adds the whole gain at once.
        for (int i = 1; i < DiplomacyManager.INVEST_DEVELOPMENT_TURNS; i++) {
            endTurn();
        }
        assertEquals(fDevelopment, province.getDevelopmentLevel(), 0.0001f);
        endTurn();
        assertEquals(fDevelopment + fGain, province.getDevelopmentLevel(), 0.0001f);
        assertFalse(civ.isInvestOrganized_Development(iProvinceID));
    }

    @Test
    public void economyInvestmentFromTheRadiationListRaisesTheEconomyAfterItsTurns() {
        startInOwnProvince();
        // Map-mode element 2 opens the radiation list.
        click(Menu_InGame_MapModes.class, 2);
        // a second click on the active own province's row opens the investment
        click(Menu_InGame_View_Radiation.class, indexOfText(Menu_InGame_View_Radiation.class, province.getName()));
        assertNotNull(findMenu(Menu_InGame_Invest.class));
        click(Menu_InGame_Invest.class, 1);
        // The gold amount set on the slider is read back from element 1 of the investment dialog.
        int iGold = findMenu(Menu_InGame_Invest.class).getMenuElement(1).getCurrent();
        int iEconomy = province.getEconomy();
        long lMoney = civ.getMoney();
        confirm(Menu_InGame_Invest.class);
        assertNull(findMenu(Menu_InGame_Invest.class));
        assertEquals(lMoney - iGold, civ.getMoney());
        assertTrue(civ.isInvestOrganized(iProvinceID));
        // one investment at a time: the row opens no second one
        click(Menu_InGame_View_Radiation.class, indexOfText(Menu_InGame_View_Radiation.class, province.getName()));
        assertNull(findMenu(Menu_InGame_Invest.class));

        // As for development, the economy must not change and no done-message may appear before
        // the last turn.
        for (int i = 1; i < DiplomacyManager.INVEST_ECONOMY_TURNS; i++) {
            endTurn();
        }
        assertEquals(iEconomy, province.getEconomy());
        assertEquals(0, countMessages(CIV, Message_InvestDone.class));
        endTurn();
        assertTrue(province.getEconomy() > iEconomy);
        assertFalse(civ.isInvestOrganized(iProvinceID));
        // its message in the message bar: a click shows the province and clears the message
        click(Menu_InGame_Messages.class, indexOfMessage(CIV, Message_InvestDone.class));
        assertEquals(iProvinceID, CFG.game.getActiveProvinceID());
        assertEquals(0, countMessages(CIV, Message_InvestDone.class));
    }

    @Test
    public void aiCivilizationsInvestInTheirEconomy() {
        startNewGame(CIV);
        int iInvests = 0;
        // Ends up to four turns and stops as soon as any civilization other than the player's has
        // an investment; index 0 is not counted because the loop starts at 1.
        for (int iTurn = 0; iTurn < 4 && iInvests == 0; iTurn++) {
            endTurn();
            for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                if (i != CIV) {
                    iInvests += CFG.game.getCiv(i).getInvestsSize();
                }
            }
        }
        assertTrue(iInvests > 0);
    }

    @Test
    public void mapIsRedrawnWhenAConstructionEndsAtEndTurn() {
        startInOwnProvince();
        // Map-mode element 3 is active while the tower is built, so the redraw is checked under a
        // non-political view.
        click(Menu_InGame_MapModes.class, 3);
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/");
        confirm(Menu_InGame_Build_Tower.class);
        for (int i = 1; i < BuildingsManager.getTower_Construction(1); i++) {
            endTurn();
        }
        // the map drawn with the province's colours of now
        Game_Render_Province.bDirty = false;
        endTurn();
        assertEquals(1, province.getLevelOfWatchTower());
        assertTrue(Game_Render_Province.bDirty);
    }

    @Test
    public void messagesCanBeOpenedWithAMapModeListOpen() {
        startInOwnProvince();
        // A deep debt makes the next end turn post exactly one budget message.
        civ.setMoney(-1000000);
        endTurn();
        assertEquals(1, countMessages(CIV, Message_OpenBudget.class));
        // Map-mode element 0 opens the development list, which stays open while the message is
        // clicked.
        click(Menu_InGame_MapModes.class, 0);
        assertNotNull(findMenu(Menu_InGame_View_Development.class));
        click(Menu_InGame_Messages.class, indexOfMessage(CIV, Message_OpenBudget.class));
        assertEquals(0, countMessages(CIV, Message_OpenBudget.class));
        // Clicking the message removes it from the box and shows the budget.
        assertTrue(CFG.menuManager.getVisible_InGame_Budget());
    }

    @Test
    public void radiationListShowsTheProvincesRadiationHighestFirst() {
        startInOwnProvince();
        click(Menu_InGame_MapModes.class, 2);
        SliderMenu list = findMenu(Menu_InGame_View_Radiation.class);
        // A header row first, then one row per province of the civ; each row's current value is a
        // province ID.
        assertEquals(1 + civ.getNumOfProvinces(), list.getMenuElementsSize());
        // The first province row has radiation above zero.
        assertTrue(CFG.game.getProvince(list.getMenuElement(1).getCurrent()).getZiverts() > 0);
        // Each province row's radiation is no higher than the one before it, so the order is
        // non-increasing.
        for (int i = 2; i < list.getMenuElementsSize(); i++) {
            assertTrue(CFG.game.getProvince(list.getMenuElement(i - 1).getCurrent()).getZiverts() >= CFG.game.getProvince(list.getMenuElement(i).getCurrent()).getZiverts());
        }
    }

    @Test
    public void buildPanelShowsConstructionTurnsAndMissingTechnology() {
        startInOwnProvince();
        openBuildPanel();
        clickText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/");
        confirm(Menu_InGame_Build_Tower.class);
        // The tower row keeps its " 0/" label while it is being built.
        Button_Build tower = (Button_Build) findMenu(Menu_InGame_ProvinceBuild.class).getMenuElement(indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("WatchTower") + " 0/"));
        assertTrue(tower.inConstruction);
        // No turn has passed since the order, so the row shows the full construction time as its
        // text.
        assertEquals("" + BuildingsManager.getTower_Construction(1), tower.sConstruction);

        assertTrue(civ.getTechnologyLevel() < BuildingsManager.getShelter_TechLevel(1));
        Button_Build shelter = (Button_Build) findMenu(Menu_InGame_ProvinceBuild.class).getMenuElement(indexOfText(Menu_InGame_ProvinceBuild.class, CFG.langManager.get("Shelter") + " 0/"));
        assertFalse(shelter.inConstruction);
        // A row blocked by technology shows the required level as its text and is not marked as in
        // construction.
        assertEquals("" + BuildingsManager.getShelter_TechLevel(1), shelter.sTech);
    }

    @Test
    public void festivalInAllProvincesCostsDiplomacyAndGold() {
        startInOwnProvince();
        // Each province's population is taken before the festival, in the order of the civ's
        // province list.
        int[] iPopulation = new int[civ.getNumOfProvinces()];
        for (int i = 0; i < iPopulation.length; i++) {
            iPopulation[i] = CFG.game.getProvince(civ.getProvinceID(i)).getPopulationData().getPopulation();
        }
        long lMoney = civ.getMoney();
        int iDiplomacy = civ.getDiplomacyPoints();
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("HaveNationalCelebration"));
        confirm(Menu_InGame_FestivalInAllProvince.class);
        assertEquals(iDiplomacy - DiplomacyManager.FESTIVAL_DIPLOMACY_COST, civ.getDiplomacyPoints());
        // The gold cost is a fixed amount per province times the number of provinces.
        assertEquals(lMoney - DiplomacyManager.FESTIVAL_GOLD_PER_PROVINCE * iPopulation.length, civ.getMoney());
        for (int i = 0; i < iPopulation.length; i++) {
            // Every province gains one percent with integer division: 5000 becomes 5050.
            assertEquals(iPopulation[i] + iPopulation[i] / 100, CFG.game.getProvince(civ.getProvinceID(i)).getPopulationData().getPopulation());
        }

        // short of diplomacy points: the row is off, nothing opens, nothing paid
        civ.setDiplomacyPoints(DiplomacyManager.FESTIVAL_DIPLOMACY_COST - 1);
        lMoney = civ.getMoney();
        // The province click rebuilds the civ panel with the lowered diplomacy points.
        clickProvince(iProvinceID);
        assertFalse(findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("HaveNationalCelebration"))).getClickable());
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("HaveNationalCelebration"));
        assertNull(findMenu(Menu_InGame_FestivalInAllProvince.class));
        assertEquals(DiplomacyManager.FESTIVAL_DIPLOMACY_COST - 1, civ.getDiplomacyPoints());
        assertEquals(lMoney, civ.getMoney());
    }

    @Test
    public void mapModesOpenTheirViewPanels() {
        startInOwnProvince();
        click(Menu_InGame_MapModes.class, 0);
        // Element 0 of the map-modes bar switches to the development view and opens its list.
        assertEquals(ViewsManager.VIEW_DEVELOPMENT_MODE, CFG.viewsManager.getActiveViewID());
        SliderMenu development = findMenu(Menu_InGame_View_Development.class);
        assertNotNull(development);
        // the civ's average, then a row for each of its provinces
        assertEquals(1 + civ.getNumOfProvinces(), development.getMenuElementsSize());

        // a row of the active own province opens the investment
        int iRow = indexOfText(Menu_InGame_View_Development.class, province.getName());
        click(Menu_InGame_View_Development.class, iRow);
        // The investment dialog keeps its province in a static field, so the check reads it from
        // the class.
        assertEquals(iProvinceID, Menu_InGame_Invest_Development.iProvinceID);
        assertNotNull(findMenu(Menu_InGame_Invest_Development.class));

        click(Menu_InGame_MapModes.class, 1);
        assertEquals(ViewsManager.VIEW_GROWTH_RATE_MODE, CFG.viewsManager.getActiveViewID());
        assertNotNull(findMenu(Menu_InGame_View_GrowthRate.class));
        // Opening another mode's list closes the one before it.
        assertNull(findMenu(Menu_InGame_View_Development.class));
        click(Menu_InGame_MapModes.class, 2);
        assertNotNull(findMenu(Menu_InGame_View_Radiation.class));
        // the same mode again: back to the political map (its panel slides out as it is drawn)
        click(Menu_InGame_MapModes.class, 2);
        // An active view ID of -1 is the political map with no view mode.
        assertEquals(-1, CFG.viewsManager.getActiveViewID());
    }

    @Test
    public void showProvincesListsTheCivsProvincesAndGoesBack() {
        startInOwnProvince();
        // A province of civilization 4 is clicked so that the province list shows that civ's
        // provinces.
        clickProvince(CFG.game.getCiv(4).getProvinceID(0));
        // The last element of the map-modes bar switches the menus to the province list view.
        click(Menu_InGame_MapModes.class, findMenu(Menu_InGame_MapModes.class).getMenuElementsSize() - 1);
        assertEquals(Menu.eINGAME_SHOW_PROVINCES, CFG.menuManager.getViewID());
        SliderMenu list = findMenu(Menu_InGame_ShowProvinces_List.class);
        assertEquals(CFG.game.getCiv(4).getNumOfProvinces(), list.getMenuElementsSize());
        for (int i = 0; i < CFG.game.getCiv(4).getNumOfProvinces(); i++) {
            // Every province of civilization 4 is selected on the map while the list is shown.
            assertTrue(CFG.game.getSelectedProvinces().isSelected(CFG.game.getCiv(4).getProvinceID(i)));
        }
        // Element 0 of the province-list menu returns to the in-game view.
        click(Menu_InGame_ShowProvinces.class, 0);
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
    }
}
