/*
 * Drives the game through its own menus on the headless backend and checks the state those clicks
 * leave behind. Each test restarts the program through Play's helpers and then acts only by
 * clicking menu elements, clicking provinces, moving the mouse or ending turns. The assertions
 * then read the players, civilizations, calendar and menu manager held in CFG. The hover test also
 * counts the calls a frame makes on a mocked SpriteBatch to see what gets drawn.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * Plays through the game's own screens as a player clicks them, on the headless backend.
 */
public class GameStartTest {

    /**
     * Runs once before any test; Play's flag stops a second headless application from being
     * created when other test classes share the JVM.
     */
    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    @Test
    public void newGameProvinceClickAndEndTurn() {
        // startNewGame clicks element iCivID - 1 of the civilization list, so civ 2 is element 1.
        startNewGame(2);
        assertTrue(CFG.game.getCiv(2).getControlledByPlayer());
        assertFalse(CFG.game.getCiv(1).getControlledByPlayer());

        // Clicking the first province of civ 3 makes it the active province and opens the info
        // panel on its owner, as the next two assertions check.
        int iProvinceID = CFG.game.getCiv(3).getProvinceID(0);
        clickProvince(iProvinceID);
        assertEquals(iProvinceID, CFG.game.getActiveProvinceID());
        assertEquals(3, ((Menu_Civilization_Info) findMenu(Menu_Civilization_Info.class)).iCivID);

        // The turn, date and money are read before endTurn so each can be compared with its value
        // after the turn.
        int iTurnID = Game_Calendar.TURN_ID;
        String sDate = Game_Calendar.getCurrentDate();
        long lMoney = CFG.game.getCiv(2).getMoney();
        endTurn();
        assertEquals(iTurnID + 1, Game_Calendar.TURN_ID);
        assertNotEquals(sDate, Game_Calendar.getCurrentDate());
        assertTrue(CFG.game.getCiv(2).getMoney() > lMoney);
        // With a single player, the player turn index wraps back to 0 once the turn ends.
        assertEquals(0, CFG.PLAYER_TURNID);
    }

    @Test
    public void hotSeatPlayersTakeTurnsBeforeTheCalendarMoves() {
        startTheProgram();
        click(Menu_Main.class, 1);
        // Clicks the element whose index equals the current player count, which this test expects
        // to add a second player with another civilization.
        click(Menu_CreateNewGame_Players.class, CFG.game.getPlayersSize());
        assertEquals(2, CFG.game.getPlayersSize());
        assertNotEquals(CFG.game.getPlayer(0).getCivID(), CFG.game.getPlayer(1).getCivID());
        click(Menu_CreateNewGame_Top.class, 2);

        int iTurnID = Game_Calendar.TURN_ID;
        // The first endTurn only hands over to player 1, so the calendar stays put.
        endTurn();
        assertEquals(1, CFG.PLAYER_TURNID);
        assertEquals(iTurnID, Game_Calendar.TURN_ID);
        // The second endTurn wraps back to player 0, and only now does TURN_ID advance by one.
        endTurn();
        assertEquals(0, CFG.PLAYER_TURNID);
        assertEquals(iTurnID + 1, Game_Calendar.TURN_ID);
    }

    @Test
    public void civInfoPanelAndItsTabs() {
        startTheProgram();
        click(Menu_Main.class, 1);
        click(Menu_CreateNewGame_ShowCivInfo.class, 0);
        assertEquals(CFG.game.getPlayer(0).getCivID(), ((Menu_Civilization_Info) findMenu(Menu_Civilization_Info.class)).iCivID);
        // findMenu returns only visible menus, so null means the ShowCivInfo menu closed when the
        // panel opened.
        assertNull(findMenu(Menu_CreateNewGame_ShowCivInfo.class));
        click(Menu_CreateNewGame_Top.class, 2);

        clickProvince(CFG.game.getCiv(4).getProvinceID(0));
        assertFalse(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions());
        // indexOfClass matches the exact class, so this finds the Opinions tab button.
        click(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Button_Diplo_Opinions.class));
        assertTrue(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions());
        SliderMenu info = findMenu(Menu_Civilization_Info.class);
        int iRows = 0;
        for (int i = 0; i < info.getMenuElementsSize(); i++) {
            if (info.getMenuElement(i) instanceof Button_RTO2) {
                iRows++;
            }
        }
        // The Opinions tab is expected to show four Button_RTO2 rows.
        assertEquals(4, iRows);
        click(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Button_Diplo_Actions.class));
        assertFalse(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions());
    }

    @Test
    public void hoverDrawsTheElementsPanel() {
        startTheProgram();
        SliderMenu menu = findMenu(Menu_Main.class);
        MenuElement element = menu.getMenuElement(0);
        // Baseline number of batch calls with nothing hovered.
        int iDrawn = drawnInAFrame();
        // The pointer sits one pixel inside the element's top-left corner. It is the menu position
        // plus the element offset, and getMenuPosY includes the menu's scroll.
        CFG.menuManager.mouseMoved(menu.getPosX() + element.getPosX() + 1, menu.getMenuPosY() + element.getPosY() + 1);
        assertTrue(element.getIsHovered());
        assertTrue(drawnInAFrame() > iDrawn);
        CFG.menuManager.mouseMoved(0, 0);
        assertFalse(element.getIsHovered());
        // Once the hover is gone, the frame must make exactly as many calls as the baseline.
        assertEquals(iDrawn, drawnInAFrame());
    }

    // what a frame of the current view draws
    private static int drawnInAFrame() {
        // A new mock on each call, so only this frame's calls are recorded and nothing is really
        // drawn.
        SpriteBatch batch = Mockito.mock(SpriteBatch.class);
        CFG.menuManager.draw(batch);
        // Counts every call made on the batch, of any method, not just draw calls.
        return Mockito.mockingDetails(batch).getInvocations().size();
    }
}
