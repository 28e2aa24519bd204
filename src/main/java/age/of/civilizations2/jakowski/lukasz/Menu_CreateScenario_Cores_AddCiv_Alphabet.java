/*
 * Builds a one-row filter bar of buttons: a search button, an "all" button, and one button per
 * distinct first letter of the localized names of civilizations not yet in the game. Letters come
 * from the built-in civilization list plus the editor's list when it exists; they are
 * deduplicated, sorted and laid out left to right. Clicks write the shared
 * CFG.chosen_AlphabetCharachter and CFG.sSearch filters and reopen the
 * eCREATE_SCENARIO_CORES_ADD_CIV view so it rebuilds with them. Element order matters:
 * actionElement treats index 0 as search, 1 as "all" and index 2 onward as lCharacters[val-2].
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Menu_CreateScenario_Cores_AddCiv_Alphabet extends SliderMenu{

    public Menu_CreateScenario_Cores_AddCiv_Alphabet(){
        List<MenuElement> lME = new ArrayList<>();

        // Cached once here and used as the prefix in getTextToDraw, so the button reads "<Search>:
        // <text>".
        nSearch = CFG.langManager.get("Search");
        lME.add(new Button_Menu_Classic_Search("",CFG.PADDING*2, 0, CFG.PADDING, CFG.BUTTON_WIDTH*2, CFG.BUTTON_HEIGHT, true){
            @Override
            public void buildElementHover(){
                List<MenuElement_Hover_v2_Element2> lME2 = new ArrayList<>();
                List<MenuElement_Hover_v2_Element_Type> lMET = new ArrayList<>();
                lMET.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Search"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                lME2.add(new MenuElement_Hover_v2_Element2(lMET));
                lMET.clear();
                this.menuElementHover = new MenuElement_Hover_v2(lME2);
            }
            @Override
            public String getTextToDraw(){
                return Menu_CreateScenario_Cores_AddCiv_Alphabet.this.nSearch + ": " + super.getTextToDraw();
            }
        });
        // Both variants sit at index 1, just right of the search button. The Active variant marks
        // "all" as the current choice when no letter is chosen.
        if(CFG.chosen_AlphabetCharachter == null)
        lME.add(new Button_Menu_Active(null, -1, CFG.BUTTON_WIDTH*2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true){
            @Override
            public void buildElementHover(){
                List<MenuElement_Hover_v2_Element2> lME2 = new ArrayList<>();
                List<MenuElement_Hover_v2_Element_Type> lMET = new ArrayList<>();
                lMET.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                lME2.add(new MenuElement_Hover_v2_Element2(lMET));
                lMET.clear();
                this.menuElementHover = new MenuElement_Hover_v2(lME2);
            }
        });
        else
            lME.add(new Button_Menu_Classic(null, -1, CFG.BUTTON_WIDTH*2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true){
                @Override
                public void buildElementHover(){
                    List<MenuElement_Hover_v2_Element2> lME2 = new ArrayList<>();
                    List<MenuElement_Hover_v2_Element_Type> lMET = new ArrayList<>();
                    lMET.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    lME2.add(new MenuElement_Hover_v2_Element2(lMET));
                    lMET.clear();
                    this.menuElementHover = new MenuElement_Hover_v2(lME2);
                }
            });


        // Each list is one string of civilization tags separated by ';'.
        String [] value = Gdx.files.internal("game/civilizations/Age_of_Civilizations").readString().split(";");
        String [] value_o = new String[0];
        try{
            // On Android the editor list is read from local storage. If the file is missing, the
            // exception leaves value_o empty and only built-in letters appear.
            value_o = CFG.isAndroid() ? Gdx.files.local("game/civilizations_editor/Age_of_Civilizations").readString().split(";")
                    :  Gdx.files.internal("game/civilizations_editor/Age_of_Civilizations").readString().split(";");
        }
        catch(GdxRuntimeException e){
            // the editor's civilization list is optional
        }

        lCharacters = new ArrayList<>();

        for(int i = 0, j = value.length; i < j; i++){
            // Civilizations already in the game add no letter. The letter is the first char of the
            // localized name, not of the tag.
            if(!CFG.isInTheGame(value[i])){
                boolean add = true;
                // Linear duplicate check. The Character from the list is unboxed, so == compares
                // char values.
                for(int ii = 0; ii < lCharacters.size(); ii++){
                    if(lCharacters.get(ii) == CFG.langManager.getCiv(value[i]).charAt(0)){
                        add = false;
                        break;
                    }
                }
                if(add)
                lCharacters.add(CFG.langManager.getCiv(value[i]).charAt(0));
            }
        }
        for(int i = 0, j = value_o.length; i < j; i++){
            if(!CFG.isInTheGame(value_o[i])){
                boolean add = true;
                for(int ii = 0; ii < lCharacters.size(); ii++){
                    if(lCharacters.get(ii) == CFG.langManager.getCiv(value_o[i]).charAt(0)){
                        add = false;
                        break;
                    }
                }
                if(add) {
                    lCharacters.add(CFG.langManager.getCiv(value_o[i]).charAt(0));
                }
            }
        }

        // Exchange sort, ascending by char code. For [C, A, B], i=0 swaps C and A to give [A, C,
        // B]; i=1 swaps C and B to give [A, B, C].
        for(int i = 0; i < lCharacters.size()-1; i++){
            for(int ii = i+1; ii < lCharacters.size(); ii++){
                if(lCharacters.get(i) > lCharacters.get(ii)){
                    char cTemp = lCharacters.get(i);
                    lCharacters.set(i, lCharacters.get(ii));
                    lCharacters.set(ii, cTemp);
                }
            }
        }

        for(int i = 0; i < lCharacters.size(); i++){
            // Letter i sits at BUTTON_WIDTH*2 + BUTTON_HEIGHT*(i+1), directly after the square
            // "all" button. The chosen letter gets the Active variant.
            if(CFG.chosen_AlphabetCharachter != null && lCharacters.get(i) == CFG.chosen_AlphabetCharachter.charAt(0))
            lME.add(new Button_Menu_Active("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT*(i+1) + CFG.BUTTON_WIDTH*2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
            else
                lME.add(new Button_Menu_Classic("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT*(i+1) + CFG.BUTTON_WIDTH*2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
        }

        // When the bar ends short of the screen edge, it is stretched. Search keeps
        // BUTTON_WIDTH*2, the others share the rest equally, and the last one takes the leftover.
        // With GAME_WIDTH 1000, BUTTON_WIDTH*2 = 200 and 4 elements: w = 800/3 = 266, the last
        // starts at 732 and is 268 wide, absorbing the rounding remainder.
        if(lME.get(lME.size()-1).getPosX() + lME.get(lME.size()-1).getWidth() < CFG.GAME_WIDTH){
            
            int w = (CFG.GAME_WIDTH-CFG.BUTTON_WIDTH*2) / (lME.size()-1), x = 0;
            for(int i = 0; i < lME.size()-1; i++){
                if(i == 0){
                    lME.get(i).setPosX(x);
                    lME.get(i).setWidth(CFG.BUTTON_WIDTH*2);
                    x += lME.get(i).getWidth();
                }
                else{
                    lME.get(i).setPosX(x);
                    lME.get(i).setWidth(w);
                    x += lME.get(i).getWidth();
                }
            }
            lME.get(lME.size()-1).setPosX(x);
            lME.get(lME.size()-1).setWidth(CFG.GAME_WIDTH-x);
        }
        initMenu(null, 0, CFG.BUTTON_HEIGHT*3/4, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING*2, lME, true, false);
        updateLanguage();
    }
    public List<Character> lCharacters;
    public String nSearch = null;
    @Override
    public final void actionElement(final int val){
        switch(val){
            case 0:
                CFG.showKeyboard();
                break;
            case 1:
                // Reloads only if a letter or search filter is active. Clicking "all" while it is
                // already showing does nothing.
                if(CFG.chosen_AlphabetCharachter != null || CFG.sSearch != null) {
                    CFG.chosen_AlphabetCharachter = null;
                    CFG.sSearch = null;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CORES_ADD_CIV);
                }
                break;
            default:
                // Reloads unless this letter is already chosen with no search active. Picking a
                // letter always drops any search text.
                if(CFG.chosen_AlphabetCharachter == null || CFG.sSearch != null || CFG.chosen_AlphabetCharachter.charAt(0) != lCharacters.get(val-2)){
                    CFG.chosen_AlphabetCharachter = "" + lCharacters.get(val-2);
                    CFG.sSearch = null;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CORES_ADD_CIV);
                }
                break;
        }
    }
    @Override
    public void updateLanguage(){
        if(CFG.sSearch != null) {
            // With no search set, the button keeps its empty initial text.
            getMenuElement(0).setText(CFG.sSearch);
        }
        // Bracketed like the letter labels, e.g. "[A]".
        getMenuElement(1).setText("[" + CFG.langManager.get("ALL") + "]");
    }

}
