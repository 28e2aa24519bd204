package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

/**
 * The building rows in the civ-info Actions tab, shown when the panel is the
 * current player's own civilization and the active province is his: Buildings (the build panel of
 * the province), Invest in development, National celebration.
 */
public class Menu_Civilization_Info_Build {

    // a row of the Actions tab that runs its action on a click
    public static class Button_Action extends Button_FlagActionSliderStyle {

        private final Runnable action;

        public Button_Action(String sText, int iPosY, int iWidth, boolean isClickable, Runnable action) {
            super(sText, -1, 0, iPosY, iWidth, isClickable);
            this.action = action;
        }

        @Override
        public void actionElement(int iID) {
            action.run();
        }
    }

    public static int addActions(List<MenuElement> menuElements, int iCivID, int iPosY, int iWidth) {
        final int iProvinceID = CFG.game.getActiveProvinceID();
        int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        if (iCivID != iPlayerCivID || iProvinceID < 0 || CFG.game.getProvince(iProvinceID).getCivID() != iPlayerCivID) {
            return iPosY;
        }
        String sProvince = CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province");
        menuElements.add(new Button_Action(CFG.langManager.get("Buildings") + ": " + sProvince, iPosY, iWidth, true, new Runnable() {
            public void run() {
                BuildingsManager.iBuildInProvinceID = iProvinceID;
                CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
            }
        }));
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        menuElements.add(new Button_Action(CFG.langManager.get("InvestIn") + ": " + sProvince, iPosY, iWidth,
                !CFG.game.getCiv(iPlayerCivID).isInvestOrganized_Development(iProvinceID), new Runnable() {
            public void run() {
                CFG.menuManager.rebuildInGame_InvestDevelopment(iProvinceID);
            }
        }));
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        menuElements.add(new Button_Action(CFG.langManager.get("HaveNationalCelebration"), iPosY, iWidth, DiplomacyManager.canAddFestival(iPlayerCivID), new Runnable() {
            public void run() {
                CFG.menuManager.rebuildInGame_FestivalInAllProvince(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            }
        }));
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        return iPosY;
    }
}
