package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The frame of an editor pick view: a title on top and the Back row at the bottom; the lists and
 * letter bars of the view are drawn over it.
 */
public class Menu_Editor_TitleBack extends SliderMenu {

    private final Runnable backAction;

    public Menu_Editor_TitleBack(String sTitle, Runnable backAction) {
        this.backAction = backAction;
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        menuElements.add(new Button_Menu_LR_Line(CFG.langManager.get("Back"), -1, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        initMenuWithBackButton(new SliderMenuTitle(sTitle, CFG.BUTTON_HEIGHT * 3 / 4, false, false), 0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        backAction.run();
    }
}
