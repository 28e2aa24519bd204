package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The war outliner at the left edge of the map, under the message bar: a Text_Outliner_WarPreparations row for each war
 * the current player prepares (civGameData.civPlans), with the turns left. Not built when there is
 * none.
 */
public class Menu_InGame_Outliner_War extends SliderMenu {

    public Menu_InGame_Outliner_War() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        CivPlans plans = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).civGameData.civPlans;
        int iW = CFG.CIV_INFO_MENU_WIDTH;
        int iPosY = 0;
        for (int i = 0; i < plans.lWarPreparations.size(); i++) {
            Text_Outliner_WarPreparations row = new Text_Outliner_WarPreparations(plans.lWarPreparations.get(i).iCivID, plans.lWarPreparations.get(i).iNumOfTurnsLeft, 0, iPosY, iW);
            row.setCurrent(i);
            menuElements.add(row);
            iPosY += row.getHeight();
        }
        int iMenuY = CFG.BUTTON_HEIGHT * 3 + CFG.PADDING * 4;
        initMenu(new SliderMenuTitle(CFG.langManager.get("WarPreparations"), CFG.BUTTON_HEIGHT * 3 / 5, false, false),
                CFG.PADDING, iMenuY, iW, Math.min(iPosY, CFG.GAME_HEIGHT / 2), menuElements, true, false);
    }

    @Override
    public void actionElement(int iID) {
        getMenuElement(iID).actionElement(iID);
    }
}
