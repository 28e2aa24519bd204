/*
 * Builds a slider menu with a single full-width back button under a title strip. Closing the menu,
 * pressing any element and going back all take one path: the events manager steps back from
 * civilization selection, then the menu manager clears this menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Menu_CreateScenario_Events_AddCiv extends SliderMenu {

    public Menu_CreateScenario_Events_AddCiv() {
        ArrayList<MenuElement> lME = new ArrayList<>();
        lME.add(new Button_Menu_LR_Line(null, -1, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false), 0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lME, true, true);
        updateLanguage();
    }

    @Override
    public void actionClose() {
        onBackPressed();
    }

    @Override
    public final void actionElement(int ID) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        CFG.eventsManager.selectCivBack();
        CFG.menuManager.clearCreateScenario_Events_AddCiv();
    }

    @Override
    public void updateLanguage() {
        // Index 0 is the back button, the only element the constructor adds.
        getMenuElement(0).setText(CFG.langManager.get("Back"));
        getTitle().setText(CFG.langManager.get("SelectCivilization"));
    }


}
