/*
 * Builds the colonization page of scenario creation: a titled slider menu whose only element is a
 * back button, which returns to the scenario settings view with a back animation and then
 * refreshes province drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Menu_CreateScenario_ColonizationTitle extends SliderMenu{
    public Menu_CreateScenario_ColonizationTitle(){
        ArrayList<MenuElement> elm = new ArrayList<>();
        // Created with null text; it is index 0, so updateLanguage labels it and actionElement
        // treats id 0 as back.
        elm.add(new Button_Menu_LR_Line(null, -1, 0, CFG.PADDING, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));

        initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3/4, false, false), 0, CFG.BUTTON_HEIGHT * 3/4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3/4, elm);

        updateLanguage();
    }

    @Override
    public final void actionElement(int id) {
        switch (id){
            case 0: onBackPressed(); break;
        }

        Game_Render_Province.updateDrawProvinces();
    }

    @Override
    public final void onBackPressed() {
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_SETTINGS);
        CFG.menuManager.setBackAnimation(true);
    }

    @Override
    public void updateLanguage() {
        getMenuElement(0).setText(CFG.langManager.get("Back"));

        getTitle().setText(CFG.langManager.get("Colonization"));
    }
}
