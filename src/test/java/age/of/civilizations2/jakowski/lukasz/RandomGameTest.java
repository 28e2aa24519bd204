package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * The random game set-up with its players table and letter filter, the options and the
 * screenshot mode, played from the game's own screens.
 */
public class RandomGameTest {

    // Castavia, the only civilization of the shipped map whose name starts with C
    private static final int CASTAVIA = 3;

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    // main menu, Random game
    private static void openRandomGame() {
        startTheProgram();
        clickText(Menu_Main.class, CFG.langManager.get("RandomGame"));
        assertEquals(Menu.eCREATE_RANDOM_GAME, CFG.menuManager.getViewID());
    }

    // the frames of screenshot mode (each updates the timelapse, as MenuManager.draw does) until
    // the date moves on or the time is up; returns the date then
    private static String framesOfScreenshotMode(long lMillis) {
        String sDate = Game_Calendar.getCurrentDate();
        long lEnd = System.currentTimeMillis() + lMillis;
        while (System.currentTimeMillis() < lEnd && sDate.equals(Game_Calendar.getCurrentDate())) {
            CFG.timelapseManager.update();
        }
        return Game_Calendar.getCurrentDate();
    }

    // presses a slider at a share of its width, as a drag to there
    private static void pressSlider(Class<?> menuType, int iElementID, float fShare) {
        SliderMenu menu = findMenu(menuType);
        MenuElement slider = menu.getMenuElement(iElementID);
        click(menu.getPosX() + slider.getPosX() + (int) (slider.getWidth() * fShare), menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
    }

    // the first element of the type or a subclass of it (the table's buttons carry their own hover)
    private static int indexOfInstance(Class<?> menuType, Class<?> elementType) {
        SliderMenu menu = findMenu(menuType);
        for (int i = 0; i < menu.getMenuElementsSize(); i++) {
            if (elementType.isInstance(menu.getMenuElement(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + elementType.getSimpleName());
    }

    private static int countCivsWithLand() {
        int n = 0;
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (CFG.game.getCiv(i).getNumOfProvinces() > 0) {
                n++;
            }
        }
        return n;
    }

    // the provinces the civilizations hold
    private static int countOwnedProvinces() {
        int iOwned = 0;
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            iOwned += CFG.game.getCiv(i).getNumOfProvinces();
        }
        return iOwned;
    }

    @Test
    public void letterFilterPicksThePlayersCivAndTheGameDealsItLand() {
        openRandomGame();
        click(Menu_RandomGame_Players.class, indexOfClass(Menu_RandomGame_Players.class, Button_RandomGame_Players_LEFT.class));
        assertEquals(Menu.eCREATE_RANDOM_GAME_CIVILIZATIONS_SELECT, CFG.menuManager.getViewID());

        clickText(Menu_RandomGame_Civilizations_Select_Alphabet.class, "[C]");
        assertEquals("C", CFG.chosen_AlphabetCharachter);
        // Back, Random civilization, and the civilizations of the letter alone
        SliderMenu list = findMenu(Menu_RandomGame_Civilizations_Select.class);
        assertEquals(3, list.getMenuElementsSize());
        assertEquals(CASTAVIA, list.getMenuElement(2).getCurrent());
        // ALL lifts the filter, the letter sets it again
        clickText(Menu_RandomGame_Civilizations_Select_Alphabet.class, "[" + CFG.langManager.get("ALL") + "]");
        assertEquals(2 + RandomGameManager.getCivsSize(), findMenu(Menu_RandomGame_Civilizations_Select.class).getMenuElementsSize());
        clickText(Menu_RandomGame_Civilizations_Select_Alphabet.class, "[C]");
        assertEquals(3, findMenu(Menu_RandomGame_Civilizations_Select.class).getMenuElementsSize());
        click(Menu_RandomGame_Civilizations_Select.class, 2);

        assertEquals(Menu.eCREATE_RANDOM_GAME, CFG.menuManager.getViewID());
        assertEquals("CAS", CFG.randomGameManager.getPlayer(0).getTag());
        assertEquals(CFG.game.getCiv(CASTAVIA).getCivName(), findMenu(Menu_RandomGame_Players.class).getMenuElement(0).getText());
        // two AI civilizations and half the land: three civilizations share a Dealt figure they do not divide
        int iPlayersSlider = indexOfClass(Menu_RandomGame_Players.class, Slider_LR.class);
        pressSlider(Menu_RandomGame_Players.class, iPlayersSlider + 1, 0.5f);
        pressSlider(Menu_RandomGame_Players.class, iPlayersSlider + 2, 0.45f);
        SliderMenu players = findMenu(Menu_RandomGame_Players.class);
        assertTrue(players.getMenuElement(players.getMenuElementsSize() - 1).getText().contains(CFG.langManager.get("Dealt") + ": 8, "));

        click(Menu_RandomGame_Top.class, 2);
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
        assertEquals(1, CFG.game.getPlayersSize());
        assertEquals(CASTAVIA, CFG.game.getPlayer(0).getCivID());
        assertTrue(CFG.game.getCiv(CASTAVIA).getControlledByPlayer());
        assertTrue(CFG.game.getCiv(CASTAVIA).getNumOfProvinces() > 0);
        // the player and the two AI civilizations hold all the dealt land, the other civilizations none
        assertEquals(3, countCivsWithLand());
        assertEquals(8, countOwnedProvinces());
        int iTurnID = Game_Calendar.TURN_ID;
        endTurn();
        assertEquals(iTurnID + 1, Game_Calendar.TURN_ID);
    }

    @Test
    public void playersTableAddsAPlayerWhoseListLeavesOutTakenCivsAndAStartProvince() {
        openRandomGame();
        click(Menu_RandomGame_Players.class, 0);
        clickText(Menu_RandomGame_Civilizations_Select.class, CFG.game.getCiv(CASTAVIA).getCivName());
        // the start province button: the first free land province
        click(Menu_RandomGame_Players.class, indexOfInstance(Menu_RandomGame_Players.class, Button_RandomGame_Players_Localization_Middle.class));
        assertEquals(0, CFG.randomGameManager.getPlayer(0).getStartProvinceID());

        // two players
        pressSlider(Menu_RandomGame_Players.class, indexOfClass(Menu_RandomGame_Players.class, Slider_LR.class), 0.3f);
        assertEquals(2, CFG.randomGameManager.getPlayersSize());
        clickText(Menu_RandomGame_Players.class, CFG.langManager.get("Player") + " 2");
        assertEquals(1, CFG.randomGameManager.iActivePlayerID);
        // the civilization of player 1 is neither listed nor has its letter
        SliderMenu list = findMenu(Menu_RandomGame_Civilizations_Select.class);
        for (int i = 2; i < list.getMenuElementsSize(); i++) {
            assertNotEquals(CASTAVIA, list.getMenuElement(i).getCurrent());
        }
        assertEquals(2 + RandomGameManager.getCivsSize() - 1, list.getMenuElementsSize());
        SliderMenu letters = findMenu(Menu_RandomGame_Civilizations_Select_Alphabet.class);
        for (int i = 0; i < letters.getMenuElementsSize(); i++) {
            assertNotEquals("[C]", letters.getMenuElement(i).getText());
        }
        clickText(Menu_RandomGame_Civilizations_Select.class, CFG.langManager.get("RandomCivilization"));
        assertNull(CFG.randomGameManager.getPlayer(1).getTag());

        click(Menu_RandomGame_Top.class, 2);
        assertEquals(2, CFG.game.getPlayersSize());
        assertEquals(CASTAVIA, CFG.game.getPlayer(0).getCivID());
        assertEquals(CASTAVIA, CFG.game.getProvince(0).getCivID());
        assertTrue(CFG.game.getPlayer(1).getCivID() > 0);
        assertNotEquals(CASTAVIA, CFG.game.getPlayer(1).getCivID());
        // two players and one AI civilization
        assertEquals(3, countCivsWithLand());
    }

    @Test
    public void theChosenCivsSliderSetsItsProvinces() {
        // the chosen civilization's slider at its least: it gets one province
        openRandomGame();
        click(Menu_RandomGame_Players.class, 0);
        clickText(Menu_RandomGame_Civilizations_Select.class, CFG.game.getCiv(CASTAVIA).getCivName());
        pressSlider(Menu_RandomGame_Players.class, indexOfClass(Menu_RandomGame_Players.class, Slider_LR_Flag.class), 0.0f);
        click(Menu_RandomGame_Top.class, 2);
        assertEquals(1, CFG.game.getCiv(CASTAVIA).getNumOfProvinces());
    }

    @Test
    public void theAICivsTakeTheLeftLandBeforeAChosenCiv() {
        // four AI civilizations and all the land: Castavia's row shows 3; in this draw AI civilizations are walled in short of their share
        openRandomGame();
        click(Menu_RandomGame_Players.class, 0);
        clickText(Menu_RandomGame_Civilizations_Select.class, CFG.game.getCiv(CASTAVIA).getCivName());
        int iPlayersSlider = indexOfClass(Menu_RandomGame_Players.class, Slider_LR.class);
        pressSlider(Menu_RandomGame_Players.class, iPlayersSlider + 1, 0.99f);
        pressSlider(Menu_RandomGame_Players.class, iPlayersSlider + 2, 0.99f);
        assertEquals(3, findMenu(Menu_RandomGame_Players.class).getMenuElement(indexOfClass(Menu_RandomGame_Players.class, Slider_LR_Flag.class)).getCurrent());
        CFG.oR = new Random(46);
        click(Menu_RandomGame_Top.class, 2);
        assertEquals(16, countOwnedProvinces());
        assertEquals(3, CFG.game.getCiv(CASTAVIA).getNumOfProvinces());
    }

    @Test
    public void optionsTogglesChangeTheSettings() {
        startTheProgram();
        boolean bSounds = SoundsManager.SOUNDS;
        boolean bLogs = CFG.LOGS;
        clickText(Menu_Main.class, CFG.langManager.get("Options"));
        assertEquals(Menu.eOPTIONS, CFG.menuManager.getViewID());
        int iSounds = indexOfClass(Menu_Options.class, Button_Menu_Classic_ReflectedCheckbox.class);
        click(Menu_Options.class, iSounds);
        assertEquals(!bSounds, SoundsManager.SOUNDS);
        assertEquals(!bSounds, findMenu(Menu_Options.class).getMenuElement(iSounds).getCheckboxState());
        click(Menu_Options.class, iSounds);
        assertEquals(bSounds, SoundsManager.SOUNDS);

        int iLogs = indexOfText(Menu_Options.class, CFG.langManager.get("Logs"));
        click(Menu_Options.class, iLogs);
        assertEquals(!bLogs, CFG.LOGS);
        assertEquals(!bLogs, findMenu(Menu_Options.class).getMenuElement(iLogs).getCheckboxState());
        click(Menu_Options.class, iLogs);
        assertEquals(bLogs, CFG.LOGS);

        float fVolume = SoundsManager.VOLUME;
        // the volume slider pressed at its middle
        clickText(Menu_Options.class, CFG.langManager.get("Volume"));
        assertEquals(0.5f, SoundsManager.VOLUME, 0.011f);
        SoundsManager.VOLUME = fVolume;

        clickText(Menu_Options.class, CFG.langManager.get("Back"));
        assertEquals(Menu.eMAINMENU, CFG.menuManager.getViewID());
    }

    @Test
    public void screenshotModeRunsTurnsOnlyWhileNotPaused() {
        startNewGame(2);
        click(Menu_InGame_MapModes.class, 0);
        clickText(Menu_InGame.class, CFG.langManager.get("Screenshot"));
        assertEquals(Menu.eSCREENSHOT_MODE, CFG.menuManager.getViewID());
        String sDate = Game_Calendar.getCurrentDate();
        assertEquals(sDate + " - " + CFG.langManager.get("Paused"), findMenu(Menu_ScreenshotMode.class).getMenuElement(2).getText());
        assertEquals(sDate, framesOfScreenshotMode(CFG.timelapseManager.getTurnTime() + 100));

        // a click on the date runs the timelapse: the date moves on by itself
        click(Menu_ScreenshotMode.class, 2);
        String sNextDate = framesOfScreenshotMode(CFG.timelapseManager.getTurnTime() * 5);
        assertNotEquals(sDate, sNextDate);
        assertTrue(findMenu(Menu_ScreenshotMode.class).getMenuElement(2).getText().startsWith(sNextDate));

        // a second click pauses it again
        click(Menu_ScreenshotMode.class, 2);
        assertEquals(sNextDate + " - " + CFG.langManager.get("Paused"), findMenu(Menu_ScreenshotMode.class).getMenuElement(2).getText());
        assertEquals(sNextDate, framesOfScreenshotMode(CFG.timelapseManager.getTurnTime() + 100));

        // back to the game, in the player's map mode
        click(Menu_ScreenshotMode.class, 0);
        assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
        assertEquals(ViewsManager.VIEW_DEVELOPMENT_MODE, CFG.viewsManager.getActiveViewID());
        assertEquals(0, CFG.PLAYER_TURNID);
    }

    // a civilization saved by the editor's creator is listed under its letter, picked and played
    @Test
    public void editorMadeCivilizationIsListedPickedAndPlayed() {
        boolean bGameFolderExisted = Gdx.files.local("game").exists();
        FileHandle editor = Gdx.files.local("game/civilizations_editor");
        editor.child("Age_of_Civilizations").writeString("QRN", false);
        editor.child("Age_of_Civilizations_Names").writeString("QRN=Quorra\n", false);
        try {
            openRandomGame();
            click(Menu_RandomGame_Players.class, 0);
            clickText(Menu_RandomGame_Civilizations_Select_Alphabet.class, "[Q]");
            SliderMenu list = findMenu(Menu_RandomGame_Civilizations_Select.class);
            assertEquals(3, list.getMenuElementsSize());
            assertEquals("Quorra", list.getMenuElement(2).getText());
            click(Menu_RandomGame_Civilizations_Select.class, 2);
            assertEquals("Quorra", findMenu(Menu_RandomGame_Players.class).getMenuElement(0).getText());

            click(Menu_RandomGame_Top.class, 2);
            assertEquals(Menu.eINGAME, CFG.menuManager.getViewID());
            Civilization civ = CFG.game.getCiv(CFG.game.getPlayer(0).getCivID());
            assertEquals("QRN", civ.getCivTag());
            assertTrue(civ.getControlledByPlayer());
            assertTrue(civ.getNumOfProvinces() > 0);
            // its army is recruited in its province
            clickProvince(civ.getProvinceID(0));
            clickText(Menu_Civilization_Info.class, CFG.langManager.get("RecruitArmy"));
            click(Menu_InGame_ActionInfo_Army.class, 0);
            assertTrue(CFG.game.getProvince(civ.getProvinceID(0)).getArmyCivID(CFG.game.getPlayer(0).getCivID()) > 0);
        } finally {
            editor.deleteDirectory();
            if (!bGameFolderExisted) {
                Gdx.files.local("game").delete();
            }
        }
    }
}
