/*
 * Starts the game with the libGDX LWJGL3 desktop backend, giving a new GameMain and a fixed window
 * setup to Lwjgl3Application.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Opens the game's window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Civilizations");
        config.setWindowedMode(1280, 720);
        // The window stays at 1280 by 720 because the user cannot resize it.
        config.setResizable(false);
        config.useVsync(true);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new GameMain(), config);
    }
}
