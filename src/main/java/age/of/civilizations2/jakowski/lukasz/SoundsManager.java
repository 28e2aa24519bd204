package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * The game's sounds by id. The game ships no sound art: every id plays the same blank clip, and
 * nothing plays where there is no audio device.
 */
public class SoundsManager {

    public static final int SOUND_CLICK2 = 0;
    public static final int SOUND_CLICK3 = 1;
    public static final int SOUND_BUILD = 2;
    public static final int SOUND_FARM = 3;
    public static final int SOUND_GEIGER = 4;
    public static final int SOUND_GOLD = 5;
    public static final int SOUND_MOVE_ARMY = 6;
    public static final int SOUND_PLUNDER = 7;
    public static final int SOUND_PORT = 8;
    public static final int SOUND_TECHNOLOGY = 9;
    public static final int SOUND_WAR2 = 10;
    public static final int SOUND_WORKSHOP = 11;
    public static final int SOUND_SEND = 12;

    // options: sounds on or off, and their volume from 0 to 1
    public static boolean SOUNDS = true;
    public static float VOLUME = 1.0f;

    private Sound blank;

    public SoundsManager() {
        try {
            blank = Gdx.audio.newSound(Gdx.files.internal("game/sounds/blank.wav"));
        } catch (RuntimeException ex) {
            blank = null;
        }
    }

    public static int getSend() {
        return SOUND_SEND;
    }

    public void playSound(int iSoundID) {
        if (blank != null && iSoundID >= 0 && SOUNDS) {
            blank.play(VOLUME);
        }
    }
}
