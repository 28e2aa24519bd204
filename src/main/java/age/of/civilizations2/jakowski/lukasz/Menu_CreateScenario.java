/*
 * Full-screen scenario-creator overlay with Back and Next buttons in the top corners and a minimap
 * in the bottom-right corner. Back does not leave directly but opens the exit-creator confirmation
 * dialog.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Menu_CreateScenario extends SliderMenu {

    public Menu_CreateScenario() {
        ArrayList<MenuElement> list = new ArrayList<MenuElement>();
        list.add(new Button_Game(null, -1, CFG.PADDING, CFG.PADDING, true));
        list.add(new Button_Game(null, -1, CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING, CFG.PADDING, true));
        // Anchored so the minimap's size, taken from the map background, ends exactly at the
        // bottom-right screen corner.
        list.add(new Minimap(CFG.GAME_WIDTH - CFG.map.getMapBG().getMinimapWidth(), CFG.GAME_HEIGHT - CFG.map.getMapBG().getMinimapHeight()));
        initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, list);
    }

    @Override
    public void actionElement(int numberMenuElement) {
        switch (numberMenuElement) {
            case 0:
                onBackPressed();
                break;
        }
    }

    @Override
    public void updateLanguage() {
        // Relies on list order: index 0 is Back and index 1 is Next.
        getMenuElement(0).setText(CFG.langManager.get("Back"));
        getMenuElement(1).setText(CFG.langManager.get("Next"));
    }

    @Override
    public void onBackPressed() {
        CFG.setDialogType(Dialog.EXIT_CREATOR);
    }
}
