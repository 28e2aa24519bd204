package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The peace treaty of a war (CFG.peaceTreatyData): a score row per civ of both sides (a click
 * makes it the civ whose demands change), a row per occupied province that can be demanded (a
 * click demands it for that civ or gives it back), then Cancel and Send. A treaty within the scores
 * (WarManager.isPeaceAccepted) is signed at once when the other side is an AI, and sent to the
 * message box of the other side when it is a player, who signs it by accepting it.
 */
public class Menu_InGame_PeaceTreaty extends SliderMenu {

    public Menu_InGame_PeaceTreaty() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        final PeaceTreaty_Data data = CFG.peaceTreatyData;
        War war = CFG.game.getWar(data.iWarID);
        int iW = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iPosY = 0;
        for (int i = 0; i < war.lAggressors.size() + war.lDefenders.size(); i++) {
            int iCivID = i < war.lAggressors.size() ? war.lAggressors.get(i) : war.lDefenders.get(i - war.lAggressors.size());
            Text_PeaceTreaty_Scores score = new Text_PeaceTreaty_Scores(iCivID, data.getScore(iCivID), 0, iPosY, iW);
            // rows alternate their background: setCurrent(0) is the darker style
            score.setCurrent(i % 2);
            menuElements.add(score);
            iPosY += score.getHeight();
        }
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            if (!data.canBeDemanded(i)) {
                continue;
            }
            final int iProvinceID = i;
            PeaceTreaty_Data.ProvinceOwner owner = data.drawProvinceOwners.get(iProvinceID);
            String sText = CFG.game.getProvince(iProvinceID).getName() + (owner != null ? ": " + CFG.game.getCiv(owner.iCivID).getCivName() + " (" + owner.iProvinceValue + ")" : "");
            menuElements.add(new Button_Diplomacy_Demands(sText, CFG.game.getProvince(iProvinceID).getCivID(), 0, iPosY, iW) {
                @Override
                public void actionElement(int iID) {
                    CFG.peaceTreatyData.demandProvince(iProvinceID);
                    CFG.menuManager.rebuildInGame_PeaceTreaty(CFG.peaceTreatyData.iWarID);
                }
            });
            iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        }
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING, iPosY + CFG.PADDING, iW / 2 - CFG.PADDING * 2, true));
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Send"), -1, iW / 2 + CFG.PADDING, iPosY + CFG.PADDING, iW / 2 - CFG.PADDING * 2, true));
        iPosY += CFG.PADDING + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        int iMenuY = CFG.BUTTON_HEIGHT * 2 + CFG.PADDING * 4;
        initMenu(new SliderMenuTitle(CFG.langManager.get("PeaceTreaty"), CFG.BUTTON_HEIGHT * 3 / 5, true, true),
                CFG.GAME_WIDTH / 2 - iW / 2, iMenuY, iW, Math.min(iPosY, CFG.GAME_HEIGHT - iMenuY - CFG.BUTTON_HEIGHT), menuElements, true, true);
    }

    @Override
    public void actionElement(int iID) {
        if (iID == getMenuElementsSize() - 1) {
            int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
            War war = CFG.game.getWar(CFG.peaceTreatyData.iWarID);
            int iOtherCivID = war.isAggressor(iPlayerCivID) ? war.getDefenderID() : war.getAggressorID();
            if (CFG.game.getCiv(iOtherCivID).getControlledByPlayer() && WarManager.isPeaceAccepted(CFG.peaceTreatyData)) {
                CFG.game.getCiv(iOtherCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_PeaceTreaty(iPlayerCivID, CFG.peaceTreatyData));
                // the message keeps the treaty as sent; the next one is drawn up anew
                CFG.peaceTreatyData = new PeaceTreaty_Data();
                CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                setVisible(false);
            } else if (WarManager.isPeaceAccepted(CFG.peaceTreatyData)) {
                WarManager.signPeace(CFG.peaceTreatyData);
                CFG.toast.setInView(CFG.langManager.get("Accepted"), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                setVisible(false);
            } else {
                CFG.toast.setInView(CFG.langManager.get("Denied"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            }
            CFG.toast.setTimeInView(4500);
        } else if (iID == getMenuElementsSize() - 2) {
            setVisible(false);
        } else {
            getMenuElement(iID).actionElement(iID);
            if (getMenuElement(iID) instanceof Text_PeaceTreaty_Scores) {
                // the selected civ's row is drawn as the current one
                CFG.menuManager.rebuildInGame_PeaceTreaty(CFG.peaceTreatyData.iWarID);
            }
        }
    }
}
