/*
 * Computes one turn's money figures when it is built: income and military upkeep from
 * Game_NextTurnUpdate, plus the sum of the civ's loan payments. The rows are then stacked top to
 * bottom on a running y. Close must stay the last element, because actionElement closes on the
 * last index. Every other click goes to the row's own action, which only the Loans row overrides,
 * to open that civ's loans. The menu height is the content height, capped so the menu ends a
 * button height above the screen bottom.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The budget of a civilization (opened from its civ panel, a research row or the budget message):
 * income, military upkeep and loans of a turn, the balance and the treasury, then the technology
 * outliner rows (technology level and research progress; a click on one of them closes the budget).
 */
public class Menu_InGame_Budget extends SliderMenu {

    /**
     * The civ shown; the Loans row also reads it to open the loans of the same civ.
     */
    public final int iCivID;

    public Menu_InGame_Budget(int iCivID) {
        this.iCivID = iCivID;
        Civilization civ = CFG.game.getCiv(iCivID);
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iRowHeight = CFG.TEXT_HEIGHT + CFG.PADDING * 2;
        int iPosY = CFG.PADDING;

        int iIncome = Game_NextTurnUpdate.getIncome(iCivID);
        int iUpkeep = Game_NextTurnUpdate.getMilitaryUpkeep_Total(iCivID);
        // Adds up the per-turn payment of every loan; this stays 0 when the civ has none.
        int iLoans = 0;
        for (int i = 0; i < civ.getLoansSize(); i++) {
            iLoans += civ.getLoan(i).iGoldPerTurn;
        }
        // With income 120, upkeep 45 and loans 30, the balance is 45 and shows as "+45".
        int iBalance = iIncome - iUpkeep - iLoans;

        menuElements.add(new Button_Statistics(CFG.langManager.get("Income") + ": +" + iIncome, CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight));
        iPosY += iRowHeight;
        menuElements.add(new Button_Statistics(CFG.langManager.get("MilitaryUpkeep") + ": -" + iUpkeep + "  (" + CFG.langManager.get("Army") + ": " + civ.getNumOfUnits() + ")", CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight));
        iPosY += iRowHeight;
        menuElements.add(new Button_Statistics(CFG.langManager.get("Loans") + ": -" + iLoans + "  (" + civ.getLoansSize() + ")", CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight) {
            @Override
            public void actionElement(int iID) {
                // Menu_InGame_Budget.this reaches the outer menu's civ from inside the anonymous
                // row.
                CFG.menuManager.rebuildInGame_Loans(Menu_InGame_Budget.this.iCivID);
            }
        });
        iPosY += iRowHeight;
        // The "+" is added only for non-negative balances, so 0 shows as "+0" and a negative value
        // keeps its own minus.
        menuElements.add(new Button_Statistics(CFG.langManager.get("Balance") + ": " + (iBalance >= 0 ? "+" : "") + iBalance, CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight));
        iPosY += iRowHeight;
        menuElements.add(new Button_Statistics(CFG.langManager.get("Treasury") + ": " + civ.getMoney(), CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight));
        // The extra padding separates the money rows from the technology rows.
        iPosY += iRowHeight + CFG.PADDING;

        // The level is cut to two decimals: 1.237 becomes 123, then 1.23.
        menuElements.add(new Text_Outliner_TechLevel(iCivID, "" + ((int) (civ.getTechnologyLevel() * 100.0f)) / 100.0f, 0, iPosY, iWidth));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        // Fractions are shown as whole percents, so a progress of 0.456 reads 45%.
        menuElements.add(new Text_Outliner_ResearchProgress(iCivID, (int) (civ.getResearchProgress() * 100.0f) + "%  (+" + (int) (Game_NextTurnUpdate.getResearchPerTurn(iCivID) * 100.0f) + "% / " + CFG.langManager.get("Turn") + ")", 0, iPosY, iWidth));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;

        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING, iPosY, iWidth - CFG.PADDING * 2, true));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;

        // The menu top sits below the top-left image, the padding and the title height; other
        // in-game menus use the same top.
        int iTitleY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(new SliderMenuTitle(CFG.langManager.get("Budget") + ": " + civ.getCivName(), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iTitleY, iWidth, Math.min(iPosY, CFG.GAME_HEIGHT - iTitleY - CFG.BUTTON_HEIGHT), menuElements, true, true);
    }

    @Override
    public void actionElement(int iID) {
        // The last element is Close; any other ID goes to that row's own action.
        if (iID == getMenuElementsSize() - 1) {
            setVisible(false);
            return;
        }
        getMenuElement(iID).actionElement(iID);
    }
}
