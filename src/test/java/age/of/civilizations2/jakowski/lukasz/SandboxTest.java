package age.of.civilizations2.jakowski.lukasz;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * The Sandbox rows of the civ-info Actions tab: each opens its tool on the shown civilization,
 * played as a player clicks them. Civ 3 holds provinces 6, 10 and 11; the player plays civ 2.
 */
public class SandboxTest {

    private static final int BUILD_ALL = 0, ADD_UNITS = 1, DELETE_ARMY = 2, EDIT_ARMY = 3, DIE = 4, DISABLE_AI = 5, REVOLUTION = 6, GIFT = 7;

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    // the row of the Sandbox group of the shown civ (rows follow the group's title)
    private static void clickSandbox(int iRow) {
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("Sandbox")) + 1 + iRow);
    }

    private static void clickLast(Class<?> menuType) {
        click(menuType, findMenu(menuType).getMenuElementsSize() - 1);
    }

    private static void dragSlider(Class<?> menuType, int iElementID, float fX) {
        SliderMenu menu = findMenu(menuType);
        MenuElement slider = menu.getMenuElement(iElementID);
        Play.click(menu.getPosX() + slider.getPosX() + (int) (slider.getWidth() * fX), menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
    }

    private static Province province(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID);
    }

    // Build all raises every building of the shown civ's provinces to its top level; the player's are untouched
    @Test
    public void buildAllOnTheShownCiv() {
        startNewGame(2);
        clickProvince(6);
        clickSandbox(BUILD_ALL);
        assertNotNull(findMenu(Menu_InGameBuildSandBox.class));
        clickLast(Menu_InGameBuildSandBox.class);
        for (int iProvinceID : new int[] {6, 10, 11}) {
            assertEquals(BuildingsManager.getFarm_MaxLevel(), province(iProvinceID).getLevelOfFarm());
            assertEquals(BuildingsManager.getFort_MaxLevel(), province(iProvinceID).getLevelOfFort());
            assertEquals(BuildingsManager.getWorkshop_MaxLevel(), province(iProvinceID).getLevelOfWorkshop());
            assertEquals(BuildingsManager.getSupply_MaxLevel(), province(iProvinceID).getLevelOfSupply());
        }
        assertEquals(0, province(7).getLevelOfWorkshop());
    }

    // units are added in the shown civ's active province; Delete army removes its armies in its provinces, not others' armies
    @Test
    public void addUnitsThenDeleteTheArmy() {
        startNewGame(2);
        clickProvince(10);
        clickSandbox(ADD_UNITS);
        assertEquals(25, findMenu(Menu_InGame_AddUnitsSandBox.class).getMenuElement(1).getCurrent());
        clickLast(Menu_InGame_AddUnitsSandBox.class);
        assertEquals(25, province(10).getArmyCivID(3));
        assertEquals(25, CFG.game.getCiv(3).getNumOfUnits());

        province(6).updateArmy(3, 4);
        province(7).updateArmy(2, 5);
        clickSandbox(DELETE_ARMY);
        clickLast(Menu_InGame_DelArmy.class);
        assertEquals(0, CFG.game.getCiv(3).getNumOfUnits());
        assertEquals(5, province(7).getArmyCivID(2));
    }

    // Edit army sets the attack and defence of the shown civ's army to the sliders' values
    @Test
    public void editArmySetsAttackAndDefence() {
        startNewGame(2);
        clickProvince(6);
        clickSandbox(EDIT_ARMY);
        dragSlider(Menu_InGame_EditArmySandBox.class, 1, 0.9f);
        int iAttack = findMenu(Menu_InGame_EditArmySandBox.class).getMenuElement(1).getCurrent();
        int iDefence = findMenu(Menu_InGame_EditArmySandBox.class).getMenuElement(2).getCurrent();
        assertTrue(iAttack > iDefence);
        clickLast(Menu_InGame_EditArmySandBox.class);
        assertEquals(iAttack, CFG.game.getCiv(3).getArmyAttack());
        assertEquals(iDefence, CFG.game.getCiv(3).getArmyDefense());
        assertEquals(0, CFG.game.getCiv(2).getArmyAttack());
    }

    // Die: the civ loses all its provinces to civ 0; its war with the player ends the next turn
    @Test
    public void dieGivesAllProvincesToCivZero() {
        startNewGame(2);
        clickProvince(6);
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("DeclareWar")));
        assertTrue(CFG.game.getCivsAtWar(2, 3));
        clickSandbox(DIE);
        clickLast(Menu_InGame_Die.class);
        assertEquals(0, CFG.game.getCiv(3).getNumOfProvinces());
        for (int iProvinceID : new int[] {6, 10, 11}) {
            assertEquals(0, province(iProvinceID).getCivID());
            assertEquals(0, province(iProvinceID).getTrueOwnerOfProvince());
        }
        assertEquals(3, CFG.game.getCiv(2).getNumOfProvinces());
        endTurn();
        assertFalse(CFG.game.getCivsAtWar(2, 3));
    }

    // the tools act on the shown civ even when the active province is another civ's (civ 4 shown from the war details)
    @Test
    public void toolActsOnTheShownCivNotTheActiveProvincesOwner() {
        startNewGame(2);
        CFG.game.getCiv(2).getCivilization_Diplomacy_GameData().addAlly(4);
        CFG.game.getCiv(4).getCivilization_Diplomacy_GameData().addAlly(2);
        clickProvince(6);
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("DeclareWar")));
        // the war details: aggressors 2 and 4, then defender 3; a row shows its civ
        click(Menu_InGame_WarDetails.class, 1);
        assertEquals(4, ((Menu_Civilization_Info) findMenu(Menu_Civilization_Info.class)).iCivID);
        assertEquals(6, CFG.game.getActiveProvinceID());
        clickSandbox(GIFT);
        int iGold = findMenu(Menu_InGame_SendGiftSandBox.class).getMenuElement(1).getCurrent() * 5;
        long lMoney3 = CFG.game.getCiv(3).getMoney(), lMoney4 = CFG.game.getCiv(4).getMoney();
        clickLast(Menu_InGame_SendGiftSandBox.class);
        assertEquals(lMoney4 + iGold, CFG.game.getCiv(4).getMoney());
        assertEquals(lMoney3, CFG.game.getCiv(3).getMoney());
    }

    // disabled AI: the AI turn skips the civ (it builds nothing, its armies do not move at war); enabled again from the same row
    @Test
    public void disableAndEnableTheAI() {
        startNewGame(2);
        clickProvince(6);
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("DeclareWar")));
        clickSandbox(DISABLE_AI);
        assertNotNull(findMenu(Menu_InGame_DisabledAI.class));
        clickLast(Menu_InGame_DisabledAI.class);
        assertTrue(CFG.game.getCiv(3).disabledAI);
        assertFalse(AI.isAI(3));

        CFG.game.getCiv(3).setMoney(100000);
        CFG.game.getCiv(4).setMoney(100000);
        province(6).updateArmy(3, 5);
        endTurn();
        assertEquals(5, province(6).getArmyCivID(3));
        assertEquals(0, province(7).getArmyCivID(3));
        assertEquals(0, CFG.game.getCiv(3).getConstructionsSize());
        assertTrue(CFG.game.getCiv(4).getConstructionsSize() > 0);

        clickProvince(6);
        assertTrue(findMenu(Menu_Civilization_Info.class).getMenuElement(indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("Sandbox")) + 1 + DISABLE_AI).getText().startsWith(CFG.langManager.get("enabledAI")));
        clickSandbox(DISABLE_AI);
        clickLast(Menu_InGame_DisabledAI.class);
        assertFalse(CFG.game.getCiv(3).disabledAI);
    }

    // revolution: the revolutionary risk of every province of the shown civ goes to the top
    @Test
    public void revolutionRaisesTheRevolutionaryRisk() {
        startNewGame(2);
        clickProvince(6);
        float fRisk = province(6).getRevolutionaryRisk();
        assertTrue(fRisk < 1.0f);
        clickSandbox(REVOLUTION);
        clickLast(Menu_InGame_RevSandBox.class);
        for (int iProvinceID : new int[] {6, 10, 11}) {
            assertEquals(1.0f, province(iProvinceID).getRevolutionaryRisk(), 0.01f);
        }
        assertTrue(province(7).getRevolutionaryRisk() < 1.0f);
    }

    // the Recruit row of own province 2: its action-info rows show the recruitable army
    private static String recruitableArmyShown() {
        click(Menu_Civilization_Info.class, indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("RecruitArmy")));
        return findMenu(Menu_InGame_ActionInfo_Army.class).getMenuElement(indexOfText(Menu_InGame_ActionInfo_Army.class, CFG.langManager.get("RecruitableArmy"))).getText();
    }

    // the manpower of a gift to the player's own civ is recruitable, when Recruit opens and after the turn, until it is used
    @Test
    public void manpowerGiftStaysRecruitable() {
        startNewGame(2);
        clickProvince(2);
        recruitableArmyShown();
        int iRecruitable = CFG.game.getCiv(2).getRecruitableArmy();
        clickSandbox(GIFT);
        dragSlider(Menu_InGame_SendGiftSandBox.class, 2, 0.5f);
        int iManPower = findMenu(Menu_InGame_SendGiftSandBox.class).getMenuElement(2).getCurrent() * 5;
        clickLast(Menu_InGame_SendGiftSandBox.class);
        assertTrue(iManPower > 0);
        assertEquals(CFG.langManager.get("RecruitableArmy") + ": " + (iRecruitable + iManPower), recruitableArmyShown());

        // after a recruit and a turn the gift is still there
        click(Menu_InGame_ActionInfo_Army.class, 0);
        endTurn();
        clickProvince(2);
        recruitableArmyShown();
        assertTrue(CFG.game.getCiv(2).getRecruitableArmy() >= iManPower);
    }
}
