/*
 * Lists one button per civilization from id 1 up on the right half of the new-game screen, passing
 * false as the last argument for those a player already holds. A click assigns the clicked
 * element's current value as the civilization of the player chosen in Menu_CreateNewGame_Players,
 * then returns to the new-game view with its civ info shown.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The civilizations of the map; a click gives the chosen one to the active player.
 */
public class Menu_CreateNewGame_Civilizations extends SliderMenu {

    public Menu_CreateNewGame_Civilizations() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.GAME_WIDTH / 2 - CFG.CIV_INFO_MENU_WIDTH - CFG.PADDING * 5;
        int iTextPos = CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4;
        // Civ 0 is skipped, and civ i sits at (i - 1) * BUTTON_HEIGHT, so civ 1 is the top row.
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            menuElements.add(new Button_Menu_CivilizationAndFlag(i, iTextPos, 0, (i - 1) * CFG.BUTTON_HEIGHT, iWidth, CFG.BUTTON_HEIGHT, !Menu_CreateNewGame_Players.isTaken(i)));
        }
        int iTop = Menu_CreateNewGame_Top.getHeightOfTop() + CFG.PADDING * 3;
        initMenu(null, CFG.GAME_WIDTH / 2 + CFG.PADDING, iTop, iWidth, CFG.GAME_HEIGHT - iTop - CFG.PADDING * 3, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        CFG.game.getPlayer(Menu_CreateNewGame_Players.iActivePlayerID).setCivID(getMenuElement(iID).getCurrent());
        CFG.menuManager.setViewID(Menu.eCREATE_NEW_GAME);
        CFG.menuManager.setVisible_CreateNewGame_CivInfo(true);
    }
}
