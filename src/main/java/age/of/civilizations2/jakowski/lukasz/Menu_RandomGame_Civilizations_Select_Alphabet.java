/*
 * Builds a one-row horizontal bar for the random-game civilization picker: a search button, an
 * "all" button, and one button for each distinct first character of the strings
 * CFG.langManager.getCiv returns for tags not yet taken. Tags come from two semicolon-separated
 * lists: the built-in one and the editor one. Button ids follow the order the buttons are added.
 * Id 0 opens the keyboard, id 1 clears the letter and search filters, and id n ≥ 2 picks
 * lCharacters.get(n - 2). Any change of filter is written into CFG and the civilization selection
 * view is reopened.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Menu_RandomGame_Civilizations_Select_Alphabet extends SliderMenu
{
    /**
     * Distinct first characters, sorted ascending by char code; entry i belongs to the button with
     * id i + 2.
     */
    public List<Character> lCharacters;
    /**
     * The "Search" translation is fetched once in the constructor and prefixed to the search
     * button's text when it is drawn.
     */
    public String sSearchLabel = null;

    public Menu_RandomGame_Civilizations_Select_Alphabet()
    {
        List<MenuElement> lButtons = new ArrayList<MenuElement>();

        sSearchLabel = CFG.langManager.get("Search");
        // Id 0. Its own text is the current search string, set in updateLanguage, and
        // getTextToDraw prepends the label.
        lButtons.add(new Button_Menu_Classic_Search("", CFG.PADDING * 2, 0, CFG.PADDING, CFG.BUTTON_WIDTH * 2, CFG.BUTTON_HEIGHT, true)
        {

            @Override
            public void buildElementHover()
            {
                List<MenuElement_Hover_v2_Element2> menuElementHoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();

                List<MenuElement_Hover_v2_Element_Type> newType = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                newType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Search"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(newType));
                newType.clear();

                menuElementHover = new MenuElement_Hover_v2(menuElementHoverElements);
            }

            @Override
            public String getTextToDraw()
            {
                return (sSearchLabel + ": " + super.getTextToDraw());
            }
        });//0

        //--------------- All --------------------
        if (CFG.chosen_AlphabetCharachter == null)
        {
            // Drawn active only when no letter is chosen; an active search string alone does not
            // change this.
            lButtons.add(new Button_Menu_Active(null, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true)
            {

                @Override
                public void buildElementHover()
                {
                    List<MenuElement_Hover_v2_Element2> menuElementHoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();

                    List<MenuElement_Hover_v2_Element_Type> newType = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                    newType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(newType));
                    newType.clear();

                    menuElementHover = new MenuElement_Hover_v2(menuElementHoverElements);
                }
            });
        }
        else
        {
            lButtons.add(new Button_Menu_Classic(null, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true)
            {
                @Override
                public void buildElementHover()
                {
                    List<MenuElement_Hover_v2_Element2> menuElementHoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();

                    List<MenuElement_Hover_v2_Element_Type> newType = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                    newType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(newType));
                    newType.clear();

                    menuElementHover = new MenuElement_Hover_v2(menuElementHoverElements);
                }
            });
        }

        //----------------------------------------
        String[] tagsBasic = (Gdx.files.internal("game/civilizations/Age_of_Civilizations").readString()).split(";");
        String[] tagsEditor = new String[0];
        try
        {
            // Android reads the editor list from local storage. A GdxRuntimeException, such as an
            // unreadable file, leaves tagsEditor empty, so only built-in tags count.
            tagsEditor = (CFG.isAndroid() ? Gdx.files.local("game/civilizations_editor/Age_of_Civilizations") : Gdx.files.internal("game/civilizations_editor/Age_of_Civilizations")).readString().split(";");
        } catch (GdxRuntimeException ignored) {}
        // List
        lCharacters = new ArrayList<Character>();
        for (int i = 0, length = tagsBasic.length; i < length; i++)
        {
            // Tags that randomGameManager reports as taken add no letter.
            if (CFG.randomGameManager.isTagTaken(tagsBasic[i]) == false)
            {
                boolean newCharacter = true;
                for (int j = 0; j < lCharacters.size(); j++)
                {
                    // Unboxes the stored Character and compares it by value with the char.
                    if (lCharacters.get(j) == CFG.langManager.getCiv(tagsBasic[i]).charAt(0))
                    {
                        newCharacter = false;
                        break;
                    }
                }
                if (newCharacter)
                    lCharacters.add(CFG.langManager.getCiv(tagsBasic[i]).charAt(0));
            }
        }

        // Editor tags merge into the same list, so a letter present in both lists still gets one
        // button.
        for (int i = 0, length = tagsEditor.length; i < length; i++)
        {
            if (CFG.randomGameManager.isTagTaken(tagsEditor[i]) == false)
            {
                boolean newCharacter = true;
                for (int j = 0; j < lCharacters.size(); j++)
                {
                    if (lCharacters.get(j) == CFG.langManager.getCiv(tagsEditor[i]).charAt(0))
                    {
                        newCharacter = false;
                        break;
                    }
                }
                if (newCharacter)
                    lCharacters.add(CFG.langManager.getCiv(tagsEditor[i]).charAt(0));
            }
        }

        //Sortuj
        for (int i = 0; i < lCharacters.size() - 1; i++)
        {
            // Exchange sort by char code. For example, [P, A, G] becomes [A, P, G] after i = 0 and
            // [A, G, P] after i = 1. Uppercase letters sort before lowercase ones.
            for (int j = i + 1; j < lCharacters.size(); j++)
            {
                if (lCharacters.get(i) > lCharacters.get(j))
                {
                    char temp = lCharacters.get(i);
                    lCharacters.set(i, lCharacters.get(j));
                    lCharacters.set(j, temp);
                }
            }
        }

        //-------------------------------
        for (int i = 0; i < lCharacters.size(); i++)
        {
            // The chosen letter's button is active. Each letter button is placed one BUTTON_HEIGHT
            // further right than the last, after the BUTTON_WIDTH * 2 offset and the All button.
            if (CFG.chosen_AlphabetCharachter != null && lCharacters.get(i) == CFG.chosen_AlphabetCharachter.charAt(0))
                lButtons.add(new Button_Menu_Active("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT * (i + 1) + (CFG.BUTTON_WIDTH * 2), CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
            else
                lButtons.add(new Button_Menu_Classic("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT * (i + 1) + (CFG.BUTTON_WIDTH * 2), CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
        }
        //Podmien szerokosci elementow
        if (lButtons.get(lButtons.size() - 1).getPosX() + lButtons.get(lButtons.size() - 1).getWidth() < CFG.GAME_WIDTH)
        {
            // The row ends short of the screen, so the search button keeps BUTTON_WIDTH * 2 and
            // the rest share the remaining width. Example: GAME_WIDTH 1280, BUTTON_WIDTH 120 and
            // 10 buttons give sWidth = 1040 / 9 = 115.
            int sWidth = (CFG.GAME_WIDTH - (CFG.BUTTON_WIDTH * 2)) / (lButtons.size() - 1);
            int posX = 0;
            for (int i = 0; i < lButtons.size() - 1; i++)
            {
                if (i == 0)
                {
                    lButtons.get(i).setPosX(posX);
                    lButtons.get(i).setWidth(CFG.BUTTON_WIDTH * 2);
                    posX += lButtons.get(i).getWidth();
                }
                else
                {
                    lButtons.get(i).setPosX(posX);
                    lButtons.get(i).setWidth(sWidth);
                    posX += lButtons.get(i).getWidth();
                }
            }

            // The last button takes whatever is left. In the example, posX reaches 240 + 8 * 115 =
            // 1160, so its width is 120 and it absorbs the integer-division remainder. The row
            // then ends exactly at GAME_WIDTH.
            lButtons.get(lButtons.size() - 1).setPosX(posX);
            lButtons.get(lButtons.size() - 1).setWidth(CFG.GAME_WIDTH - posX);
        }
        //-------------------------------

        int posY = (CFG.BUTTON_HEIGHT * 3) / 4;
        int width = CFG.GAME_WIDTH;
        int height = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT;
        // The menu spans the full screen width and is one button tall plus padding above and
        // below.
        initMenu(null, 0, posY, width, height, lButtons, true, false);
        //---
        updateLanguage();
    }

    @Override
    public final void actionElement(int id)
    {
        switch (id)
        {
            case 0://Search
                CFG.showKeyboard();
                break;
            case 1://All
                // Acts only when a filter is set: it clears both the letter and the search, then
                // rebuilds the selection view. Pressing All with no filter does nothing.
                if (CFG.chosen_AlphabetCharachter != null || CFG.sSearch != null)
                {
                    CFG.chosen_AlphabetCharachter = null;
                    CFG.sSearch = null;
                    CFG.menuManager.setViewID(Menu.eCREATE_RANDOM_GAME_CIVILIZATIONS_SELECT);
                }
                break;
            default:
                // Reselects only if no letter is chosen, a search is active, or the letter
                // differs. Pressing the already active letter does nothing. Choosing a letter
                // discards any search text.
                if (CFG.chosen_AlphabetCharachter == null || CFG.sSearch != null || (CFG.chosen_AlphabetCharachter.charAt(0) != lCharacters.get(id - 2)))
                {
                    CFG.chosen_AlphabetCharachter = "" + lCharacters.get(id - 2);
                    CFG.sSearch = null;
                    CFG.menuManager.setViewID(Menu.eCREATE_RANDOM_GAME_CIVILIZATIONS_SELECT);
                }
                break;
        }
    }

    @Override
    public void updateLanguage()
    {
        // Shows the search text when one exists; otherwise the button keeps the text it already
        // has.
        if (CFG.sSearch != null)
            getMenuElement(0).setText(CFG.sSearch);
        // Brackets match the format of the letter buttons.
        getMenuElement(1).setText("[" + CFG.langManager.get("ALL") + "]");
    }
}
