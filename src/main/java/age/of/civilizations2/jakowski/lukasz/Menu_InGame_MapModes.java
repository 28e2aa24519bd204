package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The map-modes bar at the bottom of the game screen: one button per view of
 * ViewsManager.MAP_MODES (a click turns the view on, a second click off), and Provinces, which
 * shows the list of the active civilization's provinces.
 */
public class Menu_InGame_MapModes extends SliderMenu {

    public Menu_InGame_MapModes() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.BUTTON_WIDTH * 4 / 5;
        int iPosX = 0;
        for (int i = 0; i < ViewsManager.MAP_MODES.length; i++) {
            menuElements.add(new Button_Options_NS_MapModes2(ViewsManager.MAP_MODES[i], CFG.langManager.get(ViewsManager.VIEW_NAMES[ViewsManager.MAP_MODES[i]]), iPosX, 0, iWidth, CFG.BUTTON_HEIGHT, -1, true));
            iPosX += iWidth;
        }
        menuElements.add(new Button_Options_NS_MapModes2(-1, CFG.langManager.get("Provinces"), iPosX, 0, iWidth, CFG.BUTTON_HEIGHT, -1, false));
        iPosX += iWidth;
        initMenu(null, CFG.PADDING, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING, iPosX, CFG.BUTTON_HEIGHT, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        if (iID == getMenuElementsSize() - 1) {
            // Provinces: the provinces of the civ of the active province, or of the player
            int iCivID = CFG.getActiveCivInfo_BasedOnActiveProvinceID(CFG.game.getActiveProvinceID());
            CFG.game.getSelectedProvinces().clearSelectedProvinces();
            for (int i = 0; i < CFG.game.getCiv(iCivID).getNumOfProvinces(); i++) {
                CFG.game.getSelectedProvinces().addProvince(CFG.game.getCiv(iCivID).getProvinceID(i));
            }
            if (CFG.game.getSelectedProvinces().getProvincesSize() > 0) {
                CFG.menuManager.setViewID(Menu.eINGAME_SHOW_PROVINCES);
                Game_Render_Province.updateDrawProvinces();
            }
        } else {
            getMenuElement(iID).actionElement(iID);
        }
    }
}
