package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the game by key, read from game/languages/english.txt (Key=Text lines; {0} stands for
 * the value a call passes), and civilization names from game/languages/civilizations.txt.
 */
public class LanguageManager {

    private final Map<String, String> mTexts = new HashMap<String, String>();
    private final Map<String, String> mCivs = new HashMap<String, String>();

    public LanguageManager() {
        load("game/languages/english.txt", mTexts);
        load("game/languages/civilizations.txt", mCivs);
    }

    private static void load(String sPath, Map<String, String> map) {
        for (String sLine : Gdx.files.internal(sPath).readString("UTF-8").split("\r?\n")) {
            int iSplit = sLine.indexOf('=');
            if (iSplit > 0) {
                map.put(sLine.substring(0, iSplit), sLine.substring(iSplit + 1));
            }
        }
    }

    public String get(String sKey) {
        String sText = mTexts.get(sKey);
        return sText == null ? sKey : sText;
    }

    public String get(String sKey, Object value) {
        return get(sKey).replace("{0}", String.valueOf(value));
    }

    // the name of a civilization made in the editor
    public void putCiv(String sTag, String sName) {
        mCivs.put(sTag, sName);
    }

    public String getCiv(String sTag) {
        String sName = mCivs.get(sTag);
        return sName == null ? sTag : sName;
    }
}
