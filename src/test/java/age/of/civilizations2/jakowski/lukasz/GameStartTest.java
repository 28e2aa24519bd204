package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Plays through the game's own screens as a player clicks them, on the headless backend.
 */
public class GameStartTest {

    @BeforeClass
    public static void startBackend() {
        new HeadlessApplication(new ApplicationAdapter() {
        }, new HeadlessApplicationConfiguration());
        // the headless backend has no GL; textures are made against a mock
        Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
    }

    private static SliderMenu findMenu(Class<?> type) {
        for (SliderMenu menu : CFG.menuManager.lMenus) {
            if (type.isInstance(menu) && menu.getVisible()) {
                return menu;
            }
        }
        return null;
    }

    private static void click(int iX, int iY) {
        CFG.menuManager.mouseMoved(iX, iY);
        CFG.menuManager.touchDown(iX, iY);
        CFG.menuManager.touchUp(iX, iY);
    }

    private static void click(Class<?> menuType, int iElementID) {
        SliderMenu menu = findMenu(menuType);
        MenuElement element = menu.getMenuElement(iElementID);
        click(menu.getPosX() + element.getPosX() + element.getWidth() / 2, menu.getMenuPosY() + element.getPosY() + element.getHeight() / 2);
    }

    // a point of the map where the province lies
    private static void clickProvince(int iProvinceID) {
        for (int iY = 0; iY < CFG.GAME_HEIGHT; iY += 4) {
            for (int iX = 0; iX < CFG.GAME_WIDTH; iX += 4) {
                if (Game_Render_Province.getProvinceAt(iX, iY) == iProvinceID && CFG.menuManager.getMenuAt(iX, iY) == null) {
                    click(iX, iY);
                    return;
                }
            }
        }
        throw new AssertionError("province not on screen");
    }

    private static void startNewGame(int iCivID) {
        CFG.init();
        assertEquals(Menu.eMAINMENU, CFG.menuManager.getViewID());
        click(Menu_Main.class, 1);
        assertEquals(Menu.eCREATE_NEW_GAME, CFG.menuManager.getViewID());
        click(Menu_CreateNewGame_Civilizations.class, iCivID - 1);
        assertEquals(iCivID, CFG.game.getPlayer(0).getCivID());
        click(Menu_CreateNewGame_Top.class, 2);
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
    }

    @Test
    public void newGameProvinceClickAndEndTurn() {
        startNewGame(2);
        assertTrue(CFG.game.getCiv(2).getControlledByPlayer());
        assertFalse(CFG.game.getCiv(1).getControlledByPlayer());

        int iProvinceID = CFG.game.getCiv(3).getProvinceID(0);
        clickProvince(iProvinceID);
        assertEquals(iProvinceID, CFG.game.getActiveProvinceID());
        assertEquals(3, ((Menu_Civilization_Info) findMenu(Menu_Civilization_Info.class)).iCivID);

        int iTurnID = Game_Calendar.TURN_ID;
        String sDate = Game_Calendar.getCurrentDate();
        long lMoney = CFG.game.getCiv(2).getMoney();
        click(Menu_InGame.class, findMenu(Menu_InGame.class).getMenuElementsSize() - 1);
        assertEquals(iTurnID + 1, Game_Calendar.TURN_ID);
        assertNotEquals(sDate, Game_Calendar.getCurrentDate());
        assertTrue(CFG.game.getCiv(2).getMoney() > lMoney);
        assertEquals(0, CFG.PLAYER_TURNID);
    }

    @Test
    public void hotSeatPlayersTakeTurnsBeforeTheCalendarMoves() {
        CFG.init();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_Players.class, CFG.game.getPlayersSize());
        assertEquals(2, CFG.game.getPlayersSize());
        assertNotEquals(CFG.game.getPlayer(0).getCivID(), CFG.game.getPlayer(1).getCivID());
        click(Menu_CreateNewGame_Top.class, 2);

        int iTurnID = Game_Calendar.TURN_ID;
        click(Menu_InGame.class, findMenu(Menu_InGame.class).getMenuElementsSize() - 1);
        assertEquals(1, CFG.PLAYER_TURNID);
        assertEquals(iTurnID, Game_Calendar.TURN_ID);
        click(Menu_InGame.class, findMenu(Menu_InGame.class).getMenuElementsSize() - 1);
        assertEquals(0, CFG.PLAYER_TURNID);
        assertEquals(iTurnID + 1, Game_Calendar.TURN_ID);
    }

    @Test
    public void civInfoPanelAndItsTabs() {
        CFG.init();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_ShowCivInfo.class, 0);
        assertEquals(CFG.game.getPlayer(0).getCivID(), ((Menu_Civilization_Info) findMenu(Menu_Civilization_Info.class)).iCivID);
        assertNull(findMenu(Menu_CreateNewGame_ShowCivInfo.class));
        click(Menu_CreateNewGame_Top.class, 2);

        clickProvince(CFG.game.getCiv(4).getProvinceID(0));
        assertFalse(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions());
        click(Menu_Civilization_Info.class, indexOf(Button_Diplo_Opinions.class));
        assertTrue(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions());
        SliderMenu info = findMenu(Menu_Civilization_Info.class);
        int iRows = 0;
        for (int i = 0; i < info.getMenuElementsSize(); i++) {
            if (info.getMenuElement(i) instanceof Button_RTO2) {
                iRows++;
            }
        }
        assertEquals(4, iRows);
        click(Menu_Civilization_Info.class, indexOf(Button_Diplo_Actions.class));
        assertFalse(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions());
    }

    // the civ panel's element of exactly this class
    private static int indexOf(Class<?> type) {
        SliderMenu info = findMenu(Menu_Civilization_Info.class);
        for (int i = 0; i < info.getMenuElementsSize(); i++) {
            if (info.getMenuElement(i).getClass() == type) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void hoverBuildsTheElementsPanel() {
        CFG.init();
        SliderMenu menu = findMenu(Menu_Main.class);
        MenuElement element = menu.getMenuElement(0);
        assertNull(element.getMenuElementHover());
        CFG.menuManager.mouseMoved(menu.getPosX() + element.getPosX() + 1, menu.getMenuPosY() + element.getPosY() + 1);
        assertTrue(element.getIsHovered());
        assertNotNull(element.getMenuElementHover());
        CFG.menuManager.mouseMoved(0, 0);
        assertFalse(element.getIsHovered());
    }
}
