/*
 * Adds a "Sandbox" heading and eight tool rows to a caller's element list for a civilization that
 * holds provinces. The rows stack downward from a given y, and the method returns the y under the
 * last row so the caller can keep adding below. Each row's click first moves the active province
 * onto the shown civilization through setActiveProvince, then opens that tool's in-game dialog
 * built for the same civilization id.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

/**
 * The Sandbox group of the civ-info Actions tab, shown for any civilization that holds provinces
 * (the player's own too): each row opens one sandbox tool on the shown civilization.
 */
public class Menu_Civilization_Info_Sandbox {

    // adds the title and the rows at iPosY and returns the y below them
    public static int addActions(List<MenuElement> menuElements, final int iCivID, int iPosY, int iWidth) {
        // A civ id of 0 or below, or a civilization with no provinces, gets nothing: iPosY comes
        // back unchanged, so the caller's layout continues as if the group did not exist.
        if (iCivID <= 0 || CFG.game.getCiv(iCivID).getNumOfProvinces() == 0) {
            return iPosY;
        }
        int iHeight = CFG.BUTTON_HEIGHT;
        menuElements.add(new Text(CFG.langManager.get("Sandbox"), CFG.PADDING * 2, 0, iPosY, iWidth, CFG.TEXT_HEIGHT + CFG.PADDING * 2));
        // The heading takes TEXT_HEIGHT plus two paddings, and eight rows follow it, so the method
        // returns iPosY + TEXT_HEIGHT + 2 * PADDING + 8 * BUTTON_HEIGHT; for example 100 + 20 + 10
        // + 8 * 40 = 450.
        iPosY += CFG.TEXT_HEIGHT + CFG.PADDING * 2;

        menuElements.add(new Button_Diplomacy_Action(Images.b_workshop, CFG.langManager.get("BuildAll"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                // Runs before the dialog is made, so the tool opens with a province of this
                // civilization active.
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGameBuildSandBox(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.editor_leaders, CFG.langManager.get("AddUnits"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_AddUnitsSandBox(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_army, CFG.langManager.get("DeletArmy"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_DelArmy(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.b_armoury, CFG.langManager.get("EditAttackArmy"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_EditArmySandBox(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.skull, CFG.langManager.get("Die"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_Die(iCivID));
            }
        });
        iPosY += iHeight;
        // The label is picked once, when the rows are built, from the civilization's disabledAI
        // flag. It reads the enable key while the AI is off and the disable key while it is on,
        // until the list is built again.
        menuElements.add(new Button_Diplomacy_Action(Images.dice, CFG.langManager.get(CFG.game.getCiv(iCivID).disabledAI ? "enabledAI" : "disableAI"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_DisabledAI(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_revolution, CFG.langManager.get("CauseRevolution"), 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_RevSandBox(iCivID));
            }
        });
        iPosY += iHeight;
        menuElements.add(new Button_Diplomacy_Action(Images.diplo_gift, CFG.langManager.get("SendGift") + " (" + CFG.langManager.get("Sandbox") + ")", 0, iPosY, iWidth, iHeight, 0, true) {
            @Override
            public void actionElement(int iID) {
                setActiveProvince(iCivID);
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_SendGiftSandBox(iCivID));
            }
        });
        iPosY += iHeight;
        return iPosY;
    }

    // the tools act on the owner of the active province: keep it a province of the shown civ
    private static void setActiveProvince(int iCivID) {
        int iProvinceID = CFG.game.getActiveProvinceID();
        // Nothing changes when a province is active and already owned by iCivID. With none active
        // (a negative id), or one owned by another civilization, the civilization's province at
        // index 0 becomes active. Rows are only built for a civilization holding at least one
        // province, and that index relies on it.
        if (iProvinceID < 0 || CFG.game.getProvince(iProvinceID).getCivID() != iCivID) {
            CFG.game.setActiveProvinceID(CFG.game.getCiv(iCivID).getProvinceID(0));
        }
    }
}
