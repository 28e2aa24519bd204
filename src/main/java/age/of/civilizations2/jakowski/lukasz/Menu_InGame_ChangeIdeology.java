/*
 * Adds one button for each ideology, so a row's index equals the ideology id, and then appends
 * Close last. Each row checks whether it is clickable against the civ's current state every time
 * it is asked, not once at build. A click takes the cost, sets the ideology from the row's
 * getCurrent, refreshes the top bar, shows a toast and closes the menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * Picks the ideology of the current player's civilization (CFG.ideologiesManager): one row an
 * ideology with the civ's flag for it. A change costs CHANGE_COST diplomacy points.
 */
public class Menu_InGame_ChangeIdeology extends SliderMenu {

    /**
     * The cost is in the same tenths as the diplomacy points, so 10 shows as 1.0 in the top bar.
     */
    public static final int CHANGE_COST = 10;

    public Menu_InGame_ChangeIdeology() {
        final int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iPosY = 0;
        for (int i = 0; i < CFG.ideologiesManager.getIdeologiesSize(); i++) {
            final int iIdeologyID = i;
            menuElements.add(new Button_Diplomacy_ChangeReligion(i, iCivID, i, 0, iPosY, iWidth) {
                @Override
                public boolean getClickable() {
                    Civilization civ = CFG.game.getCiv(iCivID);
                    // A row is disabled for the ideology already held and when the points fall
                    // below the cost; with 9 points, no row is clickable.
                    return civ.getIdeologyID() != iIdeologyID && civ.getDiplomacyPoints() >= CHANGE_COST;
                }
            });
            iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        }
        // Close goes below the last row, one padding further down.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING, iPosY + CFG.PADDING, iWidth - CFG.PADDING * 2, true));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING * 2;
        int iTitleY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The title names the ideology held when the menu is built.
        initMenu(new SliderMenuTitle(CFG.langManager.get("ChangeIdeology") + ": " + CFG.ideologiesManager.getIdeology(CFG.game.getCiv(iCivID).getIdeologyID()).getName(), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iTitleY, iWidth, iPosY, menuElements, true, true);
    }

    @Override
    public void actionElement(int iID) {
        // The last element is Close; any lower ID is an ideology row.
        if (iID == getMenuElementsSize() - 1) {
            setVisible(false);
            return;
        }
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        Civilization civ = CFG.game.getCiv(iCivID);
        // The cost is taken here; whether the civ can afford it is checked in the row's
        // getClickable.
        civ.setDiplomacyPoints(civ.getDiplomacyPoints() - CHANGE_COST);
        // The new id comes from the row's getCurrent rather than from iID.
        civ.setIdeologyID(getMenuElement(iID).getCurrent());
        // The top bar is refreshed so the lower diplomacy points show at once.
        CFG.menuManager.updateInGame_TOP_All(iCivID);
        CFG.toast.setInView(CFG.langManager.get("Ideology") + ": " + CFG.ideologiesManager.getIdeology(civ.getIdeologyID()).getName(), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        CFG.toast.setTimeInView(4500);
        setVisible(false);
    }
}
