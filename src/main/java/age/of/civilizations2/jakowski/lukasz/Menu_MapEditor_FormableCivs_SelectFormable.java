/*
 * Builds a slider menu for picking a civilization in the formable civs editor, holding only a
 * titled list with one full-width back button; closing it or choosing any element goes back to the
 * formable civs edit view.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Menu_MapEditor_FormableCivs_SelectFormable extends SliderMenu{
    public Menu_MapEditor_FormableCivs_SelectFormable() {
        final ArrayList<MenuElement> list = new ArrayList<>();
        // Element 0, labelled by updateLanguage; its action ends in onBackPressed.
        list.add(new Button_Menu_LR_Line(null, -1, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        // The menu starts below a strip three-quarters of a button tall, so a BUTTON_HEIGHT of 40
        // puts it at y=30.
        initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT*3/4, false, false), 0, CFG.BUTTON_HEIGHT*3/4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT*3/4, list, true, true);
        updateLanguage();
    }

    @Override public void actionClose() {
        onBackPressed();
    }

    @Override public final void actionElement(int elementID) {
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        // Switches the view first, then has the menu manager clear the select-civilizations menu.
        CFG.menuManager.setViewID(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT);
        CFG.menuManager.clearMapEditor_FormableCivs_SelectCivilizations();
    }

    @Override
    public void updateLanguage() {
        getMenuElement(0).setText(CFG.langManager.get("Back"));
        getTitle().setText(CFG.langManager.get("SelectCivilization"));
    }
}
