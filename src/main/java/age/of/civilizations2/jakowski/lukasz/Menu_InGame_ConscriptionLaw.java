/*
 * Adds one button for each entry of Game_NextTurnUpdate.CONSCRIPTION_PEOPLE, so a row's index is
 * the law number, and then appends Close last. Each row's clickability is checked against the
 * civ's current law and points whenever it is asked. A click takes the cost, sets the law and
 * recomputes the recruitable army. It then refreshes the top bar, shows the new army size in a
 * toast and closes.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * Picks the conscription law of the current player's civilization (civGameData.ConscriptionLaw):
 * one row a law; a higher law lets the civ recruit more of its people (Game_NextTurnUpdate.CONSCRIPTION_PEOPLE).
 * A change costs CHANGE_COST diplomacy points.
 */
public class Menu_InGame_ConscriptionLaw extends SliderMenu {

    /**
     * 5 diplomacy points, shown as 0.5 in the top bar, which displays tenths.
     */
    public static final int CHANGE_COST = 5;

    public Menu_InGame_ConscriptionLaw() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iPosY = 0;
        // The row index doubles as the law number; each law needs a language key "ConscriptionLaw"
        // followed by that number.
        for (int i = 0; i < Game_NextTurnUpdate.CONSCRIPTION_PEOPLE.length; i++) {
            final int iLaw = i;
            // The label reads "1 / N" with N from CONSCRIPTION_PEOPLE for that law, followed by
            // the population word.
            menuElements.add(new Button_Diplomacy_ChangeConscriptionLaw(Images.diplo_army, i, CFG.langManager.get("ConscriptionLaw" + i) + "  (1 / " + Game_NextTurnUpdate.CONSCRIPTION_PEOPLE[i] + " " + CFG.langManager.get("Population") + ")", i, 0, iPosY, iWidth, CFG.TEXT_HEIGHT, true) {
                @Override
                public boolean getClickable() {
                    Civilization civ = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
                    // A row is disabled for the law already in force and when the diplomacy points
                    // are below the cost.
                    return civ.civGameData.ConscriptionLaw != iLaw && civ.getDiplomacyPoints() >= CHANGE_COST;
                }
            });
            iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        }
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING, iPosY + CFG.PADDING, iWidth - CFG.PADDING * 2, true));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING * 2;
        int iTitleY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(new SliderMenuTitle(CFG.langManager.get("ConscriptionLaw"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iTitleY, iWidth, iPosY, menuElements, true, true);
    }

    @Override
    public void actionElement(int iID) {
        // The last element is Close; any lower ID is a law row.
        if (iID == getMenuElementsSize() - 1) {
            setVisible(false);
            return;
        }
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        Civilization civ = CFG.game.getCiv(iCivID);
        civ.setDiplomacyPoints(civ.getDiplomacyPoints() - CHANGE_COST);
        // iID is used as the law directly; this works because the rows were added in law order
        // from 0 and Close comes after them.
        civ.civGameData.ConscriptionLaw = iID;
        // The army is recomputed before the top bar and the toast, so both show the figure under
        // the new law.
        Game_NextTurnUpdate.updateCivRecruitableArmy(iCivID);
        CFG.menuManager.updateInGame_TOP_All(iCivID);
        CFG.toast.setInView(CFG.langManager.get("ConscriptionLaw" + iID) + " - " + CFG.langManager.get("RecruitableArmy") + ": " + civ.getRecruitableArmy(), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        CFG.toast.setTimeInView(4500);
        setVisible(false);
    }
}
