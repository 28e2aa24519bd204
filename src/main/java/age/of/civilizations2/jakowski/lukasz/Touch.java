/*
 * Forwards libGDX input to CFG.menuManager. Every touch event first goes through mouseMoved, so
 * the stored pointer and the menus' hover state are updated before the down, drag or up is
 * handled. Keys matter only in screenshot mode, and typed characters go to Menu_Keyboard.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/**
 * Mouse input, handed to MenuManager in the game's y-down screen coordinates.
 */
public class Touch extends InputAdapter {

    /**
     * Static and shared by all instances: the last position any event reported, 0,0 before the
     * first one.
     */
    private static int iMousePosX = 0, iMousePosY = 0;

    public static int getMousePosX() {
        return iMousePosX;
    }

    public static int getMousePosY() {
        return iMousePosY;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        iMousePosX = screenX;
        iMousePosY = screenY;
        CFG.menuManager.mouseMoved(screenX, screenY);
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        mouseMoved(screenX, screenY);
        CFG.menuManager.touchDown(screenX, screenY);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        mouseMoved(screenX, screenY);
        CFG.menuManager.touchDragged(screenX, screenY);
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        mouseMoved(screenX, screenY);
        CFG.menuManager.touchUp(screenX, screenY);
        return true;
    }

    // screenshot mode: ENTER pauses or unpauses the timelapse
    @Override
    public boolean keyDown(int keycode) {
        if (CFG.menuManager.getViewID() != Menu.eSCREENSHOT_MODE) {
            // Returning false outside screenshot mode reports the key as unhandled.
            return false;
        }
        if (keycode == Input.Keys.ENTER) {
            CFG.timelapseManager.pauseUnpause();
        }
        return true;
    }

    // typed text goes to the open on-screen keyboard
    @Override
    public boolean keyTyped(char character) {
        Menu_Keyboard.keyTyped(character);
        return true;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // The wheel gives no position, so the last stored pointer is used. One notch down (amountY
        // 1) becomes -BUTTON_HEIGHT pixels.
        CFG.menuManager.scrolled(iMousePosX, iMousePosY, (int) (-amountY * CFG.BUTTON_HEIGHT));
        return true;
    }
}
