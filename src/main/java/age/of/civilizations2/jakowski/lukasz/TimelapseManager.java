package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The timelapse of screenshot mode (CFG.timelapseManager): while it is not paused the turns pass
 * by themselves, one turn every getTurnTime() ms, and the date label of the screenshot menu
 * follows them. Screenshot mode opens paused.
 */
public class TimelapseManager {

    public static boolean PAUSE = true;
    public static final int MIN_SPEED = 1;
    public static final int MAX_SPEED = 5;

    private int iSpeed = 2;
    private long lTime = 0;
    private Menu_ScreenshotMode menuScreenshotMode = null;

    /**
     * The screenshot menu, paused, with its pause label in a slot at the top centre showing the date.
     */
    public Menu_ScreenshotMode buildMenu() {
        PAUSE = true;
        // no dark box over the map: the overlay draws only its edges, label and back box
        menuScreenshotMode = new Menu_ScreenshotMode() {
            @Override
            public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
            }
        };
        int iWidth = CFG.BUTTON_WIDTH * 2;
        menuScreenshotMode.getMenuElement(1).setPosX(CFG.GAME_WIDTH / 2 - iWidth / 2);
        menuScreenshotMode.getMenuElement(1).setWidth(iWidth);
        updateLabel();
        return menuScreenshotMode;
    }

    public void pauseUnpause() {
        PAUSE = !PAUSE;
        lTime = System.currentTimeMillis();
        updateLabel();
        // the label's hint follows the new state
        if (menuScreenshotMode != null) {
            menuScreenshotMode.getMenuElement(2).buildElementHover();
        }
    }

    // iChange: -1 slower, 1 faster
    public void updateSpeed(int iChange) {
        iSpeed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, iSpeed + iChange));
        updateLabel();
    }

    public long getTurnTime() {
        return 3000 / iSpeed;
    }

    /**
     * Called each frame of screenshot mode: when a turn's time has passed, the players' turns are
     * ended so the AI and the calendar run one turn.
     */
    public void update() {
        if (PAUSE || menuScreenshotMode == null) {
            return;
        }
        CFG.setRender_3(true);
        if (System.currentTimeMillis() - lTime < getTurnTime()) {
            return;
        }
        lTime = System.currentTimeMillis();
        int iTurnID = Game_Calendar.TURN_ID;
        for (int i = CFG.game.getPlayersSize(); i > 0 && iTurnID == Game_Calendar.TURN_ID; i--) {
            CFG.game.endPlayerTurn();
        }
        updateLabel();
    }

    // the date, and "paused" while the timelapse waits or its speed while it runs
    public void updateLabel() {
        if (menuScreenshotMode != null) {
            menuScreenshotMode.getMenuElement(2).setText(Game_Calendar.getCurrentDate() + (PAUSE ? " - " + CFG.langManager.get("Paused") : " - x" + iSpeed));
        }
    }
}
