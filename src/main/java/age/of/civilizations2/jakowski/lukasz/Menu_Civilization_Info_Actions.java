package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

/**
 * The rows of the Actions tab of the civ-info panel, shown for a civilization that is not the
 * player's own: each row opens the dialog of one diplomacy proposal. A row is not clickable when
 * its pact is already in force; its text then shows the turns left.
 */
public class Menu_Civilization_Info_Actions {

    // adds the rows at iPosY and returns the y below them
    public static int addActions(List<MenuElement> menuElements, final int iCivID, int iPosY, int iWidth) {
        final int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        if (iCivID == iPlayerCivID || iCivID <= 0) {
            return iPosY;
        }
        Civilization_Diplomacy_GameData player = CFG.game.getCiv(iPlayerCivID).getCivilization_Diplomacy_GameData();
        Civilization_Diplomacy_GameData other = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
        int iHeight = CFG.BUTTON_HEIGHT;

        int iNonAggression = Civilization_Diplomacy_GameData.getTurns(player.mNonAggressionPact, iCivID);
        int iDefensivePact = Civilization_Diplomacy_GameData.getTurns(player.mDefensivePact, iCivID);
        int iAccessHas = Civilization_Diplomacy_GameData.getTurns(other.mMilitaryAccess, iPlayerCivID);
        int iAccessGives = Civilization_Diplomacy_GameData.getTurns(player.mMilitaryAccess, iCivID);
        int iGuarantee = Civilization_Diplomacy_GameData.getTurns(player.mGuarantee, iCivID);
        boolean bVassal = CFG.game.getCiv(iCivID).getPuppetOfCivID() == iPlayerCivID;

        menuElements.add(new Button_Diplomacy_Action(Images.diplo_alliance, CFG.langManager.get("Alliance") + (player.isAlly(iCivID) ? " (" + CFG.langManager.get("Accepted") + ")" : ""), 0, iPosY, iWidth, iHeight, 0, !player.isAlly(iCivID)) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_OfferAlliance(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_non_aggression, CFG.langManager.get("NonAggressionPact") + getTurnsText(iNonAggression), 0, iPosY, iWidth, iHeight, 0, iNonAggression == 0) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_NonAggressionPact(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_defensive_pact, CFG.langManager.get("DefensivePact") + getTurnsText(iDefensivePact), 0, iPosY, iWidth, iHeight, 0, iDefensivePact == 0) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_DefensivePact(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_access_has, CFG.langManager.get("AskForMilitaryAccess") + getTurnsText(iAccessHas), 0, iPosY, iWidth, iHeight, 0, iAccessHas == 0) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_MilitaryAccess_Ask(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_access_gives, CFG.langManager.get("OfferMilitaryAccess") + getTurnsText(iAccessGives), 0, iPosY, iWidth, iHeight, 0, iAccessGives == 0) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_MilitaryAccess_Give(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_guarantee_gives, CFG.langManager.get("GuaranteeIndependence") + getTurnsText(iGuarantee), 0, iPosY, iWidth, iHeight, 0, iGuarantee == 0) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_ProclaimIndependence(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_vassal, CFG.langManager.get("OfferVassalization"), 0, iPosY, iWidth, iHeight, 0, !bVassal) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_OfferVasalization(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_union, CFG.langManager.get("FormUnion"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_FormUnion(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_union, CFG.langManager.get("ProposalToJoinСountry"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_DiplomaticAssociation(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_gift, CFG.langManager.get("SendGift"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_SendManPower(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_relations_dec, CFG.langManager.get("SendAnInsult"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_SendInsult(iCivID));
            }
        });
        iPosY += iHeight;
        return iPosY;
    }

    private static String getTurnsText(int iTurns) {
        return iTurns > 0 ? " (" + CFG.langManager.get("TurnsX", iTurns) + ")" : "";
    }
}
