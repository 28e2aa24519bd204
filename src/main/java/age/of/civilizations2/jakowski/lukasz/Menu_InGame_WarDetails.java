/*
 * Builds a panel for the war whose id is in the static WAR_ID, which must be set before
 * construction. It shows a row for each participant, aggressors first and then defenders, with the
 * side and the score from PeaceTreaty_Data; a click on a row shows that civ. The Peace Treaty and
 * Close buttons follow, and actionElement finds them by their place as the last two elements.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The war WAR_ID: its two sides (a row per civ with its war score; a click shows the civ) and,
 * for a civ of the current player in it, the peace treaty button. Close hides it.
 */
public class Menu_InGame_WarDetails extends SliderMenu {

    public static int WAR_ID = -1;

    public Menu_InGame_WarDetails() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iW = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iPosY = 0;
        final War war = CFG.game.getWar(WAR_ID);
        PeaceTreaty_Data scores = new PeaceTreaty_Data(WAR_ID);
        // i runs over the aggressors and then the defenders; with 2 aggressors and 3 defenders, i
        // = 3 gives lDefenders.get(1).
        for (int i = 0; i < war.lAggressors.size() + war.lDefenders.size(); i++) {
            final int iCivID = i < war.lAggressors.size() ? war.lAggressors.get(i) : war.lDefenders.get(i - war.lAggressors.size());
            String sSide = CFG.langManager.get(i < war.lAggressors.size() ? "Aggressor" : "Defender");
            menuElements.add(new Button_Diplomacy_Demands(sSide + ", " + CFG.langManager.get("Score") + ": " + scores.getScore(iCivID), iCivID, 0, iPosY, iW) {
                @Override
                public void actionElement(int iID) {
                    CFG.menuManager.showCivilizationInfo(iCivID);
                }
            });
            iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        }
        final int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        // Peace Treaty is clickable only when the current player's civ takes part in this war.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("PeaceTreaty"), -1, CFG.PADDING, iPosY + CFG.PADDING, iW / 2 - CFG.PADDING * 2, war.isInWar(iPlayerCivID)));
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, iW / 2 + CFG.PADDING, iPosY + CFG.PADDING, iW / 2 - CFG.PADDING * 2, true));
        iPosY += CFG.PADDING + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        int iMenuY = CFG.BUTTON_HEIGHT * 2 + CFG.PADDING * 4;
        initMenu(new SliderMenuTitle(CFG.langManager.get("War") + ": " + CFG.game.getCiv(war.getAggressorID()).getCivName() + " - " + CFG.game.getCiv(war.getDefenderID()).getCivName(), CFG.BUTTON_HEIGHT * 3 / 5, true, true),
                CFG.GAME_WIDTH / 2 - iW / 2, iMenuY, iW, Math.min(iPosY, CFG.GAME_HEIGHT - iMenuY - CFG.BUTTON_HEIGHT), menuElements, true, true);
    }

    @Override
    public void actionElement(int iID) {
        // Close is the last element and Peace Treaty the one before it; any other id is a
        // participant row, whose own actionElement shows its civ.
        if (iID == getMenuElementsSize() - 1) {
            setVisible(false);
        } else if (iID == getMenuElementsSize() - 2) {
            setVisible(false);
            CFG.menuManager.rebuildInGame_PeaceTreaty(WAR_ID);
        } else {
            getMenuElement(iID).actionElement(iID);
        }
    }
}
