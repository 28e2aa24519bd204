/*
 * Builds the filter strip above the civilization picker for scenario events: a search button, an
 * "all" button and one button per distinct first letter of the localized civilization names.
 * Letters are gathered from the base civilization list and the optional editor list, skipping
 * civilizations already in the game, then sorted, and their buttons are stretched to fill the
 * screen width when needed. Clicks write the chosen letter or clear the filter in
 * CFG.chosen_AlphabetCharachter and CFG.sSearch, then reset the view ID so the civilization list
 * is rebuilt.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Menu_CreateScenario_Events_AddCiv_Alphabet extends SliderMenu {


    public Menu_CreateScenario_Events_AddCiv_Alphabet() {
        ArrayList<MenuElement> lME = new ArrayList<>();

        nSearch = CFG.langManager.get("Search");
        // Element 0; its drawn text is prefixed with the localized label cached in nSearch.
        lME.add(new Button_Menu_Classic_Search("", CFG.PADDING * 2, 0, CFG.PADDING, CFG.BUTTON_WIDTH * 2, CFG.BUTTON_HEIGHT, true) {
            @Override
            public String getTextToDraw() {
                return nSearch + ": " + super.getTextToDraw();
            }

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> lE = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> lET = new ArrayList<>();
                lET.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Search"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                lE.add(new MenuElement_Hover_v2_Element2(lET));
                lET.clear();
                menuElementHover = new MenuElement_Hover_v2(lE);
            }
        });
        // Element 1 clears the filter; it is drawn as active while no letter is chosen.
        if (CFG.chosen_AlphabetCharachter == null) {
            lME.add(new Button_Menu_Active(null, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true) {
                @Override
                public void buildElementHover() {
                    ArrayList<MenuElement_Hover_v2_Element2> lE = new ArrayList<>();
                    ArrayList<MenuElement_Hover_v2_Element_Type> lET = new ArrayList<>();
                    lET.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    lE.add(new MenuElement_Hover_v2_Element2(lET));
                    lET.clear();
                    menuElementHover = new MenuElement_Hover_v2(lE);
                }
            });
        } else {
            lME.add(new Button_Menu_Classic(null, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true) {
                @Override
                public void buildElementHover() {
                    ArrayList<MenuElement_Hover_v2_Element2> lE = new ArrayList<>();
                    ArrayList<MenuElement_Hover_v2_Element_Type> lET = new ArrayList<>();
                    lET.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    lE.add(new MenuElement_Hover_v2_Element2(lET));
                    lET.clear();
                    menuElementHover = new MenuElement_Hover_v2(lE);
                }
            });
        }


        String[] baseCivilizations;
        // The base list is a single string of civilization tags separated by ';'.
        baseCivilizations = Gdx.files.internal("game/civilizations/Age_of_Civilizations").readString().split(";");
        String[] editorCivilizations = new String[0];
        // The editor list may not exist; a read failure is swallowed and leaves an empty array, so
        // only base civilizations are used. On Android it is read from local storage instead of
        // internal assets.
        try {
            FileHandle temp;
            if (CFG.isAndroid()) {
                temp = Gdx.files.local("game/civilizations_editor/Age_of_Civilizations");
            } else {
                temp = Gdx.files.internal("game/civilizations_editor/Age_of_Civilizations");
            }
            editorCivilizations = temp.readString().split(";");
        } catch (GdxRuntimeException e) {

        }
        lCharacters = new ArrayList<>();
        for (int i = 0, s = baseCivilizations.length; i < s; i++) {
            if (CFG.isInTheGame(baseCivilizations[i])) {
                continue;
            }
            // Keeps only distinct first characters of the localized name; Character is unboxed, so
            // the == test compares values.
            boolean newLetter = true;
            for (int r = 0; r < lCharacters.size(); r++) {
                if (lCharacters.get(r) == CFG.langManager.getCiv(baseCivilizations[i]).charAt(0)) {
                    newLetter = false;
                    break;
                }
            }
            if (newLetter == true) {
                lCharacters.add(CFG.langManager.getCiv(baseCivilizations[i]).charAt(0));
            }
        }
        for (int i = 0, s = editorCivilizations.length; i < s; i++) {
            if (CFG.isInTheGame(editorCivilizations[i])) continue;
            boolean newLetter = true;
            for (int r = 0; r < lCharacters.size(); r++) {
                if (lCharacters.get(r) == CFG.langManager.getCiv(editorCivilizations[i]).charAt(0)) {
                    newLetter = false;
                    break;
                }
            }
            if (newLetter == true) {
                lCharacters.add(CFG.langManager.getCiv(editorCivilizations[i]).charAt(0));
            }
        }


        // Pairwise exchange sort by char code, so letters read in code order; for example P, A, G
        // becomes A, G, P.
        for (int i = 0; i < lCharacters.size() - 1; i++) {
            for (int r = i + 1; r < lCharacters.size(); r++) {
                if (lCharacters.get(i) > lCharacters.get(r)) {
                    char temp = lCharacters.get(i);
                    lCharacters.set(i, lCharacters.get(r));
                    lCharacters.set(r, temp);
                }
            }
        }
        // Letter i sits after the search and "all" buttons at x = BUTTON_HEIGHT * (1 + i) +
        // BUTTON_WIDTH * 2, and the currently chosen letter gets the active style.
        for (int i = 0, s = lCharacters.size(); i < s; i++) {
            if (CFG.chosen_AlphabetCharachter == null || lCharacters.get(i) != CFG.chosen_AlphabetCharachter.charAt(0)) {
                lME.add(new Button_Menu_Classic("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT * (1 + i) + CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
            } else {
                lME.add(new Button_Menu_Active("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT * (1 + i) + CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
            }
        }

        // Stretch the buttons over the full width when they don't fill it
        if (lME.get(lME.size() - 1).getPosX() + lME.get(lME.size() - 1).getWidth() < CFG.GAME_WIDTH) {
            int pos = 0;
            // The search button keeps BUTTON_WIDTH * 2 and the rest share what is left. With
            // GAME_WIDTH 1000, BUTTON_WIDTH 100 and 8 elements, nWidth = 800 / 7 = 114, so pos
            // reaches 200 + 6 * 114 = 884 and the last button takes 116, absorbing the division
            // remainder.
            int nWidth = (CFG.GAME_WIDTH - CFG.BUTTON_WIDTH * 2) / (lME.size() - 1);
            for (int i = 0; i < lME.size() - 1; i++) {
                if (i == 0) {
                    lME.get(i).setPosX(pos);
                    lME.get(i).setWidth(CFG.BUTTON_WIDTH * 2);
                    pos += lME.get(i).getWidth();
                } else {
                    lME.get(i).setPosX(pos);
                    lME.get(i).setWidth(nWidth);
                    pos += lME.get(i).getWidth();
                }
            }
            lME.get(lME.size() - 1).setPosX(pos);
            lME.get(lME.size() - 1).setWidth(CFG.GAME_WIDTH - pos);
        }

        // The strip sits below the title area and is one button tall plus padding above and below.
        initMenu(null, 0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING * 2, lME, true, false);
        updateLanguage();
    }

    @Override
    public final void actionElement(int ID) {
        // IDs follow insertion order: 0 is search, 1 is "all", and each ID from 2 up maps to
        // lCharacters index ID - 2.
        switch (ID) {
            case 0: {
                CFG.showKeyboard();
                break;
            }
            case 1: {
                // The filter is cleared and the view rebuilt only when a letter or search is
                // active; otherwise the click does nothing.
                if (CFG.chosen_AlphabetCharachter != null || CFG.sSearch != null) {
                    CFG.chosen_AlphabetCharachter = null;
                    CFG.sSearch = null;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_ADD_CIV);
                }
                break;
            }
            default: {
                // Clicking the letter that is already chosen, with no search text, does nothing.
                // Any other letter replaces the search with the letter filter and rebuilds the
                // view.
                if (CFG.chosen_AlphabetCharachter != null && CFG.sSearch == null && CFG.chosen_AlphabetCharachter.charAt(0) == lCharacters.get(ID - 2)) {

                } else {
                    CFG.chosen_AlphabetCharachter = "" + lCharacters.get(ID - 2);
                    CFG.sSearch = null;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_ADD_CIV);
                }
                break;
            }
        }
    }

    /**
     * Holds the sorted distinct first letters, indexed to match the letter buttons.
     */
    public List<Character> lCharacters;
    /**
     * Holds the localized "Search" label, read once in the constructor.
     */
    public String nSearch = null;

    @Override
    public void updateLanguage() {
        // The search button's text is replaced only while a search string exists; otherwise it
        // keeps its initial empty text.
        if (CFG.sSearch != null) {
            getMenuElement(0).setText(CFG.sSearch);
        }
        getMenuElement(1).setText("[" + CFG.langManager.get("ALL") + "]");
    }


}
