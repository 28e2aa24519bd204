/*
 * Shows a titled screen whose only element is a full-width back row; closing it, tapping any
 * element or pressing back all switch the view to the scenario cores editor and then call the menu
 * manager's clear for this screen.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Menu_CreateScenario_Cores_AddCore extends SliderMenu {


    public Menu_CreateScenario_Cores_AddCore() {
        ArrayList<MenuElement> list = new ArrayList<MenuElement>();

        // Stays at index 0, which updateLanguage uses to set its text.
        list.add(new Button_Menu_LR_Line(null, -1, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));

        initMenuWithBackButton(new SliderMenuTitle(null,CFG.BUTTON_HEIGHT*3/4,false,false), 0,CFG.BUTTON_HEIGHT*3/4,CFG.GAME_WIDTH,CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT*3/4,list,true,true);
        updateLanguage();
    }

    @Override
    public void actionClose() {
        onBackPressed();
    }

    @Override
    public final void actionElement(int i) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CORES);
        CFG.menuManager.clearCreateScenario_Cores_AddCore();
    }

    @Override
    public void updateLanguage() {
        // Text is read again on each call, so a language change refreshes both labels.
        getMenuElement(0).setText(CFG.langManager.get("Back"));

        getTitle().setText(CFG.langManager.get("SelectCivilization"));
    }
}
