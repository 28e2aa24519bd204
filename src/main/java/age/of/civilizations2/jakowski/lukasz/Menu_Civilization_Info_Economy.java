/*
 * Appends the economy, army and law rows of the Actions tab. The work is done through addRow,
 * which wraps a Runnable in a button and returns the y below it. addActions first resolves the
 * active province with a range check (null when there is none), then takes the foreign-civ branch,
 * which returns early, or the own-civ branch. The two outliner rows at the end move the y by their
 * own heights, not by BUTTON_HEIGHT. abandonProvince is the agree callback that the abandon row
 * registers with the dialog.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

/**
 * The rows of the economy, army and laws group in the civ-info Actions tab.
 * On the current player's own civilization: recruit / move the army of the active province and
 * abandon it (when the province is his), the budget, take a loan, the loans, the conscription law,
 * the ideology, demobilisation and the technology outliner rows.
 * On another civilization, when the player's army stands in the active province: move it, plunder.
 */
public class Menu_Civilization_Info_Economy {

    /**
     * The rows are stacked BUTTON_HEIGHT apart with no padding between them.
     */
    private static int addRow(List<MenuElement> menuElements, int iImageID, String sText, int iPosY, int iWidth, boolean bClickable, final Runnable action) {
        menuElements.add(new Button_Diplomacy_Action(iImageID, sText, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, 0, bClickable) {
            @Override
            public void actionElement(int iID) {
                action.run();
            }
        });
        return iPosY + CFG.BUTTON_HEIGHT;
    }

    public static int addActions(List<MenuElement> menuElements, final int iCivID, int iPosY, int iWidth) {
        final int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        final int iProvinceID = CFG.game.getActiveProvinceID();
        // A negative or out-of-range id gives null, and every later use of province checks for
        // that.
        final Province province = iProvinceID >= 0 && iProvinceID < CFG.game.getProvincesSize() ? CFG.game.getProvince(iProvinceID) : null;
        if (iPlayerCivID <= 0) {
            return iPosY;
        }
        // The player's army in the province is 0 when no province is active.
        final int iArmy = province == null ? 0 : province.getArmyCivID(iPlayerCivID);

        if (iCivID != iPlayerCivID) {
            // the player's army in another civ's province
            int iQueued = 0;
            // Finds the queued plunder move that starts in this province; when several match, the
            // count of the last one is kept.
            for (int i = 0; province != null && i < CFG.game.getCiv(iPlayerCivID).getMoveUnitsPlunderSize(); i++) {
                if (CFG.game.getCiv(iPlayerCivID).getMoveUnits_Plunder(i).getFromProvinceID() == iProvinceID) {
                    iQueued = CFG.game.getCiv(iPlayerCivID).getMoveUnits_Plunder(i).getNumOfUnits();
                }
            }
            // The rows show when units are present or a plunder is queued. For example, iArmy 0
            // with iQueued 3 still adds both rows.
            if (province != null && iArmy + iQueued > 0) {
                iPosY = addRow(menuElements, Images.act_move, CFG.langManager.get("MoveArmy") + ": " + province.getName() + " (" + iArmy + ")", iPosY, iWidth, true, new Runnable() {
                    public void run() {
                        ArmyManager.startMove(iProvinceID);
                    }
                });
                // Plunder can be clicked when one is already queued, or when the player's move
                // points cover the plunder cost.
                iPosY = addRow(menuElements, Images.act_plunder, CFG.langManager.get("Plunder") + ": " + province.getName() + (iQueued > 0 ? " (" + iQueued + ")" : ""), iPosY, iWidth,
                        iQueued > 0 || CFG.game.getCiv(iPlayerCivID).getMovePoints() >= DiplomacyManager.getPlunderCost(iPlayerCivID), new Runnable() {
                    public void run() {
                        CFG.menuManager.rebuildInGame_Plunder(iProvinceID);
                    }
                });
            }
            return iPosY;
        }

        final Civilization civ = CFG.game.getCiv(iPlayerCivID);
        if (province != null && province.getCivID() == iPlayerCivID) {
            iPosY = addRow(menuElements, Images.act_recruit, CFG.langManager.get("RecruitArmy") + ": " + province.getName(), iPosY, iWidth, true, new Runnable() {
                public void run() {
                    ArmyManager.startRecruit(iProvinceID);
                }
            });
            iPosY = addRow(menuElements, Images.act_move, CFG.langManager.get("MoveArmy") + ": " + province.getName() + " (" + iArmy + ")", iPosY, iWidth, true, new Runnable() {
                public void run() {
                    ArmyManager.startMove(iProvinceID);
                }
            });
            // Abandoning is disabled while the civ has only one province.
            iPosY = addRow(menuElements, Images.diplo_army, CFG.langManager.get("AbandonProvince") + ": " + province.getName(), iPosY, iWidth, civ.getNumOfProvinces() > 1, new Runnable() {
                public void run() {
                    // The agree action is registered before the dialog opens. It reads
                    // Menu_InGame_Abadon.iProvinceID when "yes" is pressed, not the id captured
                    // here.
                    Menu_Dialog.setAgreeAction(Dialog.ABADON, new Runnable() {
                        public void run() {
                            abandonProvince(Menu_InGame_Abadon.iProvinceID, iPlayerCivID);
                        }
                    });
                    CFG.menuManager.showInGame_Dialog(new Menu_InGame_Abadon(iPlayerCivID, iProvinceID));
                }
            });
        }
        iPosY = addRow(menuElements, Images.top_gold, CFG.langManager.get("Budget"), iPosY, iWidth, true, new Runnable() {
            public void run() {
                CFG.menuManager.setVisible_InGame_Budget(!CFG.menuManager.getVisible_InGame_Budget());
            }
        });
        // Disabled once the loan count reaches LOANS_MAX; the text shows the gold gained, the cost
        // per turn and the duration.
        iPosY = addRow(menuElements, Images.diplo_loan, CFG.langManager.get("TakeLoan") + ": +" + DiplomacyManager.LOAN_GOLD + " (-" + DiplomacyManager.LOAN_GOLD_PER_TURN + " / " + CFG.langManager.get("Turn") + ", " + CFG.langManager.get("TurnsX", DiplomacyManager.LOAN_TURNS) + ")", iPosY, iWidth, civ.getLoansSize() < DiplomacyManager.LOANS_MAX, new Runnable() {
            public void run() {
                // The top bar, toast and province info are refreshed only when takeLoan returns
                // true.
                if (DiplomacyManager.takeLoan(iPlayerCivID)) {
                    CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                    CFG.toast.setInView(CFG.langManager.get("Loan") + ": +" + DiplomacyManager.LOAN_GOLD, CFG.COLOR_INGAME_GOLD);
                    CFG.toast.setTimeInView(4500);
                    CFG.gameAction.updateInGame_ProvinceInfo();
                }
            }
        });
        iPosY = addRow(menuElements, Images.diplo_loan, CFG.langManager.get("Loans") + " (" + civ.getLoansSize() + ")", iPosY, iWidth, true, new Runnable() {
            public void run() {
                CFG.menuManager.rebuildInGame_Loans(iPlayerCivID);
            }
        });
        // The label key is "ConscriptionLaw" followed by the law's value, so a value of 2 looks up
        // "ConscriptionLaw2".
        iPosY = addRow(menuElements, Images.diplo_army, CFG.langManager.get("ConscriptionLaw") + ": " + CFG.langManager.get("ConscriptionLaw" + civ.civGameData.ConscriptionLaw), iPosY, iWidth, true, new Runnable() {
            public void run() {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_ConscriptionLaw());
            }
        });
        iPosY = addRow(menuElements, Images.editor_leaders, CFG.langManager.get("Ideology") + ": " + CFG.ideologiesManager.getIdeology(civ.getIdeologyID()).getName(), iPosY, iWidth, true, new Runnable() {
            public void run() {
                CFG.menuManager.showInGame_Dialog(new Menu_InGame_ChangeIdeology());
            }
        });
        iPosY = addRow(menuElements, Images.diplo_army, CFG.langManager.get("demobilisation") + " (" + CFG.langManager.get("Army") + ": " + civ.getNumOfUnits() + ")", iPosY, iWidth, civ.getNumOfUnits() > 0, new Runnable() {
            public void run() {
                CFG.menuManager.rebuildInGame_demobilization(iPlayerCivID);
            }
        });
        // the technology outliner, its value beside its icon (the row adds the label): a click opens or closes the budget
        menuElements.add(new Text_Outliner_TechLevel(iPlayerCivID, "" + ((int) (civ.getTechnologyLevel() * 100.0f)) / 100.0f, 0, iPosY, iWidth));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        // The progress fraction becomes a truncated percentage, so 0.456 shows as "45%".
        menuElements.add(new Text_Outliner_ResearchProgress(iPlayerCivID, (int) (civ.getResearchProgress() * 100.0f) + "%", 0, iPosY, iWidth));
        iPosY += menuElements.get(menuElements.size() - 1).getHeight();
        return iPosY;
    }

    // the "yes" of the ABADON dialog: the province becomes unclaimed land of the neutral civ 0
    public static void abandonProvince(int iProvinceID, int iCivID) {
        // When the id is out of range, or the province no longer belongs to iCivID, nothing
        // happens and the dialog stays open.
        if (iProvinceID < 0 || iProvinceID >= CFG.game.getProvincesSize() || CFG.game.getProvince(iProvinceID).getCivID() != iCivID) {
            return;
        }
        CFG.menuManager.hideInGame_Dialog();
        Province province = CFG.game.getProvince(iProvinceID);
        // The true owner is cleared to -1 before the province passes to civ 0, and the views are
        // refreshed after the change.
        province.setTrueOwnerOfProvince(-1);
        province.setCivID(0, true);
        CFG.gameAction.updateInGame_ProvinceInfo();
        CFG.menuManager.updateInGame_TOP_All(iCivID);
        CFG.toast.setInView(CFG.langManager.get("Abandon") + ": " + province.getName(), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
        CFG.toast.setTimeInView(4500);
    }
}
