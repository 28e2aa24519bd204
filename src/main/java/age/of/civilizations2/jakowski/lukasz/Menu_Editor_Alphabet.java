/*
 * Turns a list of names into a one-row bar of buttons and turns clicks on it into the shared
 * filter state, CFG.sSearch and CFG.chosen_AlphabetCharachter. The civ pick list reads that state
 * when it is built. The element order is fixed: index 0 is the search button, 1 is ALL, and 2
 * onward are the letters in sorted order. actionElement maps an ID back to a letter by subtracting
 * 2.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The letter bar of an editor pick view that has none of its own: Search | ALL | [A] [B] ...,
 * the letters being the first letters of the given names (empty names are left out). A click
 * sets the filter and opens the view again.
 */
public class Menu_Editor_Alphabet extends SliderMenu {

    /**
     * The view to switch to after a letter or ALL is picked, so that it shows the new filter.
     */
    private final Menu eViewID;
    /**
     * Distinct first characters in sorted order; the letter at index i belongs to element i + 2.
     */
    private final List<Character> lCharacters = new ArrayList<Character>();

    public Menu_Editor_Alphabet(Menu eViewID, List<String> lNames) {
        this.eViewID = eViewID;
        for (int i = 0; i < lNames.size(); i++) {
            // The contains check drops repeats, so the names "Aztec", "Angola" and "" give only
            // 'A'. The match is by exact char, so 'a' and 'A' stay apart.
            if (lNames.get(i).length() > 0 && !lCharacters.contains(lNames.get(i).charAt(0))) {
                lCharacters.add(lNames.get(i).charAt(0));
            }
        }
        // Characters sort by char code, so every uppercase letter comes before every lowercase
        // one.
        Collections.sort(lCharacters);
        List<MenuElement> menuElements = new ArrayList<MenuElement>();
        final String sSearch = CFG.langManager.get("Search");
        menuElements.add(new Button_Menu_Classic_Search(CFG.sSearch == null ? "" : CFG.sSearch, CFG.PADDING * 2, 0, CFG.PADDING, CFG.BUTTON_WIDTH * 2, CFG.BUTTON_HEIGHT, true) {
            @Override
            public String getTextToDraw() {
                return sSearch + ": " + super.getTextToDraw();
            }
        });
        // The room right of the search button is split among the letters and ALL, never below a
        // button height. With GAME_WIDTH 1280, BUTTON_WIDTH 200 and 9 letters, each slot is
        // (1280-400)/10 = 88.
        int iWidth = Math.max(CFG.BUTTON_HEIGHT, (CFG.GAME_WIDTH - CFG.BUTTON_WIDTH * 2) / (lCharacters.size() + 1));
        String sAll = "[" + CFG.langManager.get("ALL") + "]";
        // ALL is highlighted only when neither a letter nor a search text is set.
        if (CFG.chosen_AlphabetCharachter == null && CFG.sSearch == null) {
            menuElements.add(new Button_Menu_Active(sAll, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, true));
        } else {
            menuElements.add(new Button_Menu_Classic(sAll, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, true));
        }
        for (int i = 0; i < lCharacters.size(); i++) {
            String sLetter = "[" + lCharacters.get(i) + "]";
            // Only the first char of the chosen filter string is compared.
            if (CFG.chosen_AlphabetCharachter != null && CFG.chosen_AlphabetCharachter.charAt(0) == lCharacters.get(i)) {
                // ALL takes slot 0 after the search button, so letter i goes into slot i + 1.
                menuElements.add(new Button_Menu_Active(sLetter, -1, CFG.BUTTON_WIDTH * 2 + iWidth * (i + 1), CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, true));
            } else {
                menuElements.add(new Button_Menu_Classic(sLetter, -1, CFG.BUTTON_WIDTH * 2 + iWidth * (i + 1), CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, true));
            }
        }
        initMenu(null, 0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING * 2, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        // ID 0 only opens the keyboard and leaves the filters as they are.
        if (iID == 0) {
            CFG.showKeyboard();
            return;
        }
        // The search text is cleared because the pick list ignores the letter whenever a search
        // text is set.
        CFG.sSearch = null;
        // ID 1 is ALL, which gives null; ID 2 maps to lCharacters[0], and so on.
        CFG.chosen_AlphabetCharachter = iID == 1 ? null : "" + lCharacters.get(iID - 2);
        CFG.menuManager.setViewID(eViewID);
    }
}
