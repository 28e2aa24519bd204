/*
 * Shows a titled civilization picker for scenario cores with one back button; the button, closing
 * the menu and the back key all return to the cores view and then clear the add-civilization state
 * held by the menu manager.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Menu_CreateScenario_Cores_AddCiv extends SliderMenu{
    public Menu_CreateScenario_Cores_AddCiv(){
        ArrayList<MenuElement> elm = new ArrayList<>();
        elm.add(new Button_Menu_LR_Line(null, -1, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));

        initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3/4, false, false), 0, CFG.BUTTON_HEIGHT * 3/4,
                CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3/4, elm, true, true);

        updateLanguage();
    }

    @Override
    public void actionClose() {
        onBackPressed();
    }

    @Override
    public final void actionElement(int id) {
        // Any id goes back, since the back button at index 0 is the only element added.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CORES);
        CFG.menuManager.clearCreateScenario_Cores_AddCiv();
    }

    @Override
    public void updateLanguage() {
        getMenuElement(0).setText(CFG.langManager.get("Back"));

        getTitle().setText(CFG.langManager.get("SelectCivilization"));
    }
}
