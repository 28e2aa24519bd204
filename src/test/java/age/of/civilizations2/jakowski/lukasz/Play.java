/*
 * Drives the game as a player would: a helper finds a visible menu, works out the screen point of
 * an element or province, and sends the menu manager a move, a touch down and a touch up there.
 * The headless backend is started at most once, guarded by a static flag, with a mocked GL.
 * CFG.init then brings the program up on its main menu. Elements are found by index, by text
 * prefix or by exact class, and a failed lookup throws AssertionError. startNewGame and endTurn
 * chain these clicks into the usual steps of play.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import org.mockito.Mockito;

import static org.junit.Assert.assertEquals;

/**
 * Plays the game as a player clicks it, on the headless backend.
 */
public class Play {

    /**
     * Static, so it is shared by every test class that calls startBackend in the same JVM.
     */
    private static boolean started = false;

    public static void startBackend() {
        if (!started) {
            // The listener does nothing; the game itself is built by CFG.init, not by the
            // application lifecycle.
            new HeadlessApplication(new ApplicationAdapter() {
            }, new HeadlessApplicationConfiguration());
            // the headless backend has no GL; textures are made against a mock
            Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
            started = true;
        }
    }

    // the game as it starts, on its main menu
    public static void startTheProgram() {
        startBackend();
        // startBackend comes first so Gdx and the mocked GL exist before CFG.init uses them.
        CFG.init();
    }

    /**
     * Returns the first visible menu of the type or a subclass, in list order, and null when none
     * is visible; tests use that null to check that a menu has closed.
     */
    public static SliderMenu findMenu(Class<?> type) {
        for (SliderMenu menu : CFG.menuManager.lMenus) {
            if (type.isInstance(menu) && menu.getVisible()) {
                return menu;
            }
        }
        return null;
    }

    public static void click(int iX, int iY) {
        // Moving first sets the hover state at the point, as a real pointer does before it
        // presses.
        CFG.menuManager.mouseMoved(iX, iY);
        CFG.menuManager.touchDown(iX, iY);
        CFG.menuManager.touchUp(iX, iY);
    }

    public static void click(Class<?> menuType, int iElementID) {
        SliderMenu menu = findMenu(menuType);
        MenuElement element = menu.getMenuElement(iElementID);
        // scrolls the element into the menu's box first
        while (menu.getMenuPosY() + element.getPosY() + element.getHeight() > menu.getPosY() + menu.getHeight() && menu.getScrollable()) {
            int iScrollY = menu.getMenuPosY();
            menu.scrollMenu(-CFG.BUTTON_HEIGHT);
            // An unchanged position means the menu is at its scroll limit, so the loop stops
            // instead of spinning.
            if (iScrollY == menu.getMenuPosY()) {
                break;
            }
        }
        // Clicks the element's centre using integer halves, so a width of 101 gives an offset of
        // 50.
        click(menu.getPosX() + element.getPosX() + element.getWidth() / 2, menu.getMenuPosY() + element.getPosY() + element.getHeight() / 2);
    }

    // the first element of the menu whose text starts so
    public static int indexOfText(Class<?> menuType, String sTextStart) {
        SliderMenu menu = findMenu(menuType);
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            // Elements with null text are skipped; it is a prefix match, so the first of several
            // matches wins.
            if (menu.getMenuElement(i).getText() != null && menu.getMenuElement(i).getText().startsWith(sTextStart)) {
                return i;
            }
        }
        throw new AssertionError("no element " + sTextStart + " in " + menuType.getSimpleName());
    }

    public static void clickText(Class<?> menuType, String sTextStart) {
        click(menuType, indexOfText(menuType, sTextStart));
    }

    public static int indexOfClass(Class<?> menuType, Class<?> elementType) {
        SliderMenu menu = findMenu(menuType);
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            // Exact class comparison, so subclasses of elementType are not matched.
            if (menu.getMenuElement(i).getClass() == elementType) {
                return i;
            }
        }
        throw new AssertionError("no " + elementType.getSimpleName() + " in " + menuType.getSimpleName());
    }

    // a point of the map where the province lies, free of menus
    public static void clickProvince(int iProvinceID) {
        // Scans a 4-pixel grid row by row and takes the first point that lies on the province and
        // has no menu over it.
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

    // main menu, New game, the player's civilization, Start the game
    public static void startNewGame(int iCivID) {
        startTheProgram();
        click(Menu_Main.class, 1);
        assertEquals(Menu.eCREATE_NEW_GAME, CFG.menuManager.getViewID());
        // The list is offset by one from civ IDs, so civ 2 is element 1.
        click(Menu_CreateNewGame_Civilizations.class, iCivID - 1);
        assertEquals(iCivID, CFG.game.getPlayer(0).getCivID());
        click(Menu_CreateNewGame_Top.class, 2);
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
    }

    public static void endTurn() {
        // The last element of the in-game menu is the end-turn button.
        click(Menu_InGame.class, findMenu(Menu_InGame.class).getMenuElementsSize() - 1);
    }
}
