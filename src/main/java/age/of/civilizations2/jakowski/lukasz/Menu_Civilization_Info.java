/*
 * Builds one civilization's side panel as a vertical stack of menu elements, with a running iPosY
 * as the cursor. The stack holds a header button with the civ's name and five stat rows. In the
 * in-game view it then holds two half-width tabs, followed by one opinion row per other
 * civilization that still has provinces, or by the rows that the Actions, Build, Sandbox and
 * Economy helpers append in that order. Clicks come back through actionElement, which sets the
 * menu manager's Opinions flag that the constructor reads to pick the tab content.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The panel of one civilization: its flag and name, its numbers and, in game, the Actions and
 * Opinions tabs. lTime is when it was opened.
 */
public class Menu_Civilization_Info extends SliderMenu {

    /**
     * Static, so it is shared by every panel instance; only the constructor writes it, as its last
     * step.
     */
    public static long lTime = 0;
    public final int iCivID;

    public Menu_Civilization_Info(int iCivID) {
        this.iCivID = iCivID;
        Civilization civ = CFG.game.getCiv(iCivID);
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.CIV_INFO_MENU_WIDTH;
        // For example, a TEXT_HEIGHT of 16 and a PADDING of 4 give 16 + 8 = 24 per stat row.
        int iRowHeight = CFG.TEXT_HEIGHT + CFG.PADDING * 2;
        int iPosY = 0;
        Button_RTO_Player_Info header = new Button_RTO_Player_Info(0, iPosY, iWidth, CFG.BUTTON_HEIGHT, CFG.PADDING * 2, CFG.TEXT_HEIGHT, true);
        header.iCivID = iCivID;
        header.setText(civ.getCivName());
        menuElements.add(header);
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        // The first stat row uses iPosY as it stands, and the next four pre-increment it inside
        // the call, so iPosY ends at the top of the last stat row.
        menuElements.add(new Text(CFG.langManager.get("Provinces") + ": " + civ.getNumOfProvinces(), CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight));
        menuElements.add(new Text(CFG.langManager.get("Population") + ": " + civ.countPopulation(), CFG.PADDING * 2, 0, iPosY += iRowHeight, iWidth, iRowHeight));
        menuElements.add(new Text(CFG.langManager.get("Economy") + ": " + civ.countEconomy(), CFG.PADDING * 2, 0, iPosY += iRowHeight, iWidth, iRowHeight));
        menuElements.add(new Text(CFG.langManager.get("Treasury") + ": " + civ.getMoney(), CFG.PADDING * 2, 0, iPosY += iRowHeight, iWidth, iRowHeight));
        menuElements.add(new Text(CFG.langManager.get("TechnologyLevel") + ": " + civ.getTechnologyLevel(), CFG.PADDING * 2, 0, iPosY += iRowHeight, iWidth, iRowHeight));
        // Moves iPosY below the last stat row, because the pre-increments above left it at that
        // row's top, then adds one padding gap.
        iPosY += iRowHeight + CFG.PADDING;
        // Outside the in-game view, the panel holds only the header and the stats.
        if (CFG.menuManager.getViewID() == Menu.eINGAME) {
            boolean opinions = CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions();
            menuElements.add(new Button_Diplo_Actions(CFG.langManager.get("Actions"), 0, iPosY, iWidth / 2, CFG.BUTTON_HEIGHT, -1, true));
            menuElements.add(new Button_Diplo_Opinions(CFG.langManager.get("Opinions"), iWidth / 2, iPosY, iWidth / 2, CFG.BUTTON_HEIGHT, -1, true));
            iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
            if (opinions) {
                // Index 0 is skipped, as are the panel's own civ and civs with no provinces. The
                // relation is cast to int, which truncates toward zero, so -12.7 shows as -12.
                for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                    if (i != iCivID && CFG.game.getCiv(i).getNumOfProvinces() > 0) {
                        Button_RTO2 row = new Button_RTO2(0, iPosY, iWidth, iRowHeight + CFG.PADDING, CFG.PADDING * 2, CFG.TEXT_HEIGHT, true);
                        row.iCivID = i;
                        row.setText(CFG.game.getCiv(i).getCivName() + ": " + (int) CFG.game.getCivRelation_OfCivB(iCivID, i));
                        menuElements.add(row);
                        iPosY += iRowHeight + CFG.PADDING;
                    }
                }
            } else {
                // Each helper takes the current y and returns the y below whatever it added, so
                // this call order is the on-screen order. Actions, Build and Economy return iPosY
                // unchanged when their conditions fail.
                iPosY = Menu_Civilization_Info_Actions.addActions(menuElements, iCivID, iPosY, iWidth);
                iPosY = Menu_Civilization_Info_Build.addActions(menuElements, iCivID, iPosY, iWidth);
                iPosY = Menu_Civilization_Info_Sandbox.addActions(menuElements, iCivID, iPosY, iWidth);
                iPosY = Menu_Civilization_Info_Economy.addActions(menuElements, iCivID, iPosY, iWidth);
            }
        }
        // The panel sits below the top bar with three paddings of gap, and its x right-aligns it
        // with the same margin.
        int iTop = Menu_CreateNewGame_Top.getHeightOfTop() + CFG.PADDING * 3;
        // The height is the content height capped by the room left on screen. For example, with
        // iPosY 900, GAME_HEIGHT 720, iTop 60 and PADDING 4, the height is min(900, 648) = 648.
        initMenu(null, CFG.GAME_WIDTH - iWidth - CFG.PADDING * 3, iTop, iWidth, Math.min(iPosY, CFG.GAME_HEIGHT - iTop - CFG.PADDING * 3), menuElements);
        lTime = System.currentTimeMillis();
    }

    /**
     * Tab clicks only set the Opinions flag, and element 0 gets special handling in the
     * create-new-game view. Any other element runs its own actionElement.
     */
    @Override
    public void actionElement(int iID) {
        // the Opinions tab is an Actions tab too; every other row runs its own action
        if (getMenuElement(iID) instanceof Button_Diplo_Opinions) {
            CFG.menuManager.setVisible_InGame_CivInfo_Stats_Opinions(true);
        } else if (getMenuElement(iID) instanceof Button_Diplo_Actions) {
            CFG.menuManager.setVisible_InGame_CivInfo_Stats_Opinions(false);
        } else if (CFG.menuManager.getViewID() == Menu.eCREATE_NEW_GAME && iID == 0) {
            CFG.menuManager.setVisible_CreateNewGame_CivInfo(false);
        } else {
            getMenuElement(iID).actionElement(iID);
        }
    }
}
