/*
 * Appends the Actions-tab rows that the player can use toward another civilization. A fixed list
 * of proposal rows comes first; each is an anonymous Button_Diplomacy_Action whose click opens a
 * dialog for iCivID. Then addWarActions adds rows that depend on war, alliance, vassal ties and
 * the active province, and Game_TurnRules adds its own row last. Every row is BUTTON_HEIGHT tall
 * with no gap, and each method returns the y below its last row. Texts and clickable flags are
 * worked out once, when the panel is built.
 */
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
        // The player is the one whose turn it is, through CFG.PLAYER_TURNID.
        final int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        // No rows are added for the player's own civ or for ids 0 and below, and the y comes back
        // unchanged.
        if (iCivID == iPlayerCivID || iCivID <= 0) {
            return iPosY;
        }
        Civilization_Diplomacy_GameData player = CFG.game.getCiv(iPlayerCivID).getCivilization_Diplomacy_GameData();
        Civilization_Diplomacy_GameData other = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
        int iHeight = CFG.BUTTON_HEIGHT;

        // getTurns gives 0 when no pact exists, which makes the row clickable with no suffix. A
        // positive count disables the row and appends the turns left.
        int iNonAggression = Civilization_Diplomacy_GameData.getTurns(player.mNonAggressionPact, iCivID);
        int iDefensivePact = Civilization_Diplomacy_GameData.getTurns(player.mDefensivePact, iCivID);
        // Military access is read in both directions. "Has" looks up the player in the other civ's
        // map, and "gives" looks up the other civ in the player's map.
        int iAccessHas = Civilization_Diplomacy_GameData.getTurns(other.mMilitaryAccess, iPlayerCivID);
        int iAccessGives = Civilization_Diplomacy_GameData.getTurns(player.mMilitaryAccess, iCivID);
        int iGuarantee = Civilization_Diplomacy_GameData.getTurns(player.mGuarantee, iCivID);
        // The vassalization row is disabled when the civ is already the player's puppet.
        boolean bVassal = CFG.game.getCiv(iCivID).getPuppetOfCivID() == iPlayerCivID;

        // The alliance row shows no turn count; instead it appends "Accepted" and turns
        // unclickable while the two are allies.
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
        // The union, join-country, gift and insult rows are always clickable, so whether they can
        // succeed is left to their dialogs.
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
        // The war rows go below the fixed proposals, and the improve-relations row goes last.
        iPosY = addWarActions(menuElements, iCivID, iPlayerCivID, iPosY, iWidth, iHeight);
        iPosY = Game_TurnRules.addImproveRelationsAction(menuElements, iCivID, iPosY, iWidth);
        return iPosY;
    }

    // war, peace, war preparations, auto plan, joining an ally's war, alliance, vassal and occupied province rows
    private static int addWarActions(List<MenuElement> menuElements, final int iCivID, final int iPlayerCivID, int iPosY, int iWidth, int iHeight) {
        // Computed once and used twice: to choose between the in-war rows and the declare and
        // prepare rows, and to gate the occupied-province rows at the end.
        final boolean bAtWar = CFG.game.getCivsAtWar(iPlayerCivID, iCivID);
        final CivPlans plans = CFG.game.getCiv(iPlayerCivID).civGameData.civPlans;
        if (bAtWar) {
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_war, CFG.langManager.get("War"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    CFG.menuManager.rebuildMenu_InGame_War(iPlayerCivID, iCivID);
                }
            });
            iPosY += iHeight;
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_truce, CFG.langManager.get("PeaceTreaty"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    CFG.menuManager.rebuildInGame_PeaceTreaty(CFG.game.getWarID(iPlayerCivID, iCivID));
                }
            });
            iPosY += iHeight;
            // The label reads "autoplan" while isMoveAtWarPlayer is 0 or below, and "noautoplan"
            // otherwise. The dialog it opens is for the player's own civ.
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_war_preparations, CFG.langManager.get(CFG.game.getCiv(iPlayerCivID).isMoveAtWarPlayer <= 0 ? "autoplan" : "noautoplan"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    CFG.menuManager.showInGame_Dialog(new Menu_InGame_AutoPlan(iPlayerCivID));
                }
            });
            iPosY += iHeight;
        } else {
            // The truce turns only change the text; whether the row is clickable comes from
            // canDeclareWar alone.
            int iTruce = plans.getTruce(iCivID);
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_war, CFG.langManager.get("DeclareWar") + (iTruce > 0 ? " (" + CFG.langManager.get("Truce") + ": " + CFG.langManager.get("TurnsX", iTruce) + ")" : ""), 0, iPosY, iWidth, iHeight, 0, WarManager.canDeclareWar(iPlayerCivID, iCivID)) {
                @Override
                public void actionElement(int iID) {
                    // The war is declared before the outliner, top bar and war menu are rebuilt,
                    // so that they read the new state. The toast stays up for 4500 ms.
                    WarManager.declareWar(iPlayerCivID, iCivID);
                    CFG.toast.setInView(CFG.langManager.get("War") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                    CFG.toast.setTimeInView(4500);
                    CFG.menuManager.rebuildInGame_Outliner_War();
                    CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                    CFG.menuManager.rebuildMenu_InGame_War(iPlayerCivID, iCivID);
                }
            });
            iPosY += iHeight;
            // This row is disabled while preparations are running, when its text shows the turns
            // left, and also when war could not be declared.
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_war_preparations, CFG.langManager.get("PrepareForWar") + (plans.isPreparingForWar(iCivID) ? " (" + CFG.langManager.get("TurnsX", plans.getPreparationsTime(iCivID)) + ")" : ""), 0, iPosY, iWidth, iHeight, 0, !plans.isPreparingForWar(iCivID) && WarManager.canDeclareWar(iPlayerCivID, iCivID)) {
                @Override
                public void actionElement(int iID) {
                    WarManager.prepareForWar(iPlayerCivID, iCivID);
                    CFG.menuManager.rebuildInGame_Outliner_War();
                    CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                    // getPreparationsTime is read after prepareForWar has run, so the rebuilt menu
                    // gets the newly set time.
                    CFG.menuManager.rebuildInGame_PrepareForWar(iPlayerCivID, iCivID, plans.getPreparationsTime(iCivID));
                }
            });
            iPosY += iHeight;
        }
        // the wars of an ally that the player is not in
        if (CFG.game.isAlly(iPlayerCivID, iCivID)) {
            for (int i = 0; i < CFG.game.getWarsSize(); i++) {
                War war = CFG.game.getWar(i);
                // Only wars that include the ally and leave out the player produce a join row.
                if (!war.isInWar(iCivID) || war.isInWar(iPlayerCivID)) {
                    continue;
                }
                // The enemy is the leader of the other side. If the ally is the aggressor, the
                // defender is taken; otherwise the aggressor is. For example, an ally defending
                // against civ 7 gives 7.
                final int iEnemyID = war.isAggressor(iCivID) ? war.getDefenderID() : war.getAggressorID();
                menuElements.add(new Button_Diplomacy_Action(Images.diplo_war, CFG.langManager.get("JoinAWarAgainst") + ": " + CFG.game.getCiv(iEnemyID).getCivName(), 0, iPosY, iWidth, iHeight, 0, true) {
                    @Override
                    public void actionElement(int iID) {
                        CFG.menuManager.rebuildInGame_JoinAWar(iCivID, iEnemyID);
                    }
                });
                iPosY += iHeight;
            }
            // The kick dialog gets the other civ's id, while the leave dialog gets the player's
            // id.
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_alliance, CFG.langManager.get("KickFromAlliance"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    CFG.menuManager.showInGame_Dialog(new Menu_InGame_KickFromAlliance(iCivID));
                }
            });
            iPosY += iHeight;
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_alliance, CFG.langManager.get("LeaveAlliance"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    CFG.menuManager.showInGame_Dialog(new Menu_InGame_LeaveAlliance(iPlayerCivID));
                }
            });
            iPosY += iHeight;
        }
        // Liberation applies when the other civ is the player's puppet, and independence when the
        // player is the other civ's puppet.
        if (CFG.game.getCiv(iCivID).getPuppetOfCivID() == iPlayerCivID) {
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_vassal, CFG.langManager.get("Liberation"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    WarManager.liberateVassal(iPlayerCivID, iCivID);
                    CFG.toast.setInView(CFG.langManager.get("Liberation") + ": " + CFG.game.getCiv(iCivID).getCivName(), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                    CFG.toast.setTimeInView(4500);
                    CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                }
            });
            iPosY += iHeight;
        }
        if (CFG.game.getCiv(iPlayerCivID).getPuppetOfCivID() == iCivID) {
            menuElements.add(new Button_Diplomacy_Action(Images.diplo_vassal, CFG.langManager.get("DeclarationOfIndependence"), 0, iPosY, iWidth, iHeight, 0, true) {
                @Override
                public void actionElement(int iID) {
                    WarManager.declareIndependence(iPlayerCivID);
                    CFG.toast.setInView(CFG.langManager.get("DeclarationOfIndependence") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                    CFG.toast.setTimeInView(4500);
                    CFG.menuManager.rebuildInGame_Messages();
                    CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                }
            });
            iPosY += iHeight;
        }
        // the active province of this enemy, occupied by the player: control can go to an ally in the same war
        final int iProvinceID = CFG.game.getActiveProvinceID();
        // Four checks must all pass: the two are at war, a province is active, the province
        // belongs to this enemy, and the player occupies it.
        if (bAtWar && iProvinceID >= 0 && CFG.game.getProvince(iProvinceID).getCivID() == iCivID && PeaceTreaty_Data.getOccupierCivID(iProvinceID) == iPlayerCivID) {
            Civilization_Diplomacy_GameData player = CFG.game.getCiv(iPlayerCivID).getCivilization_Diplomacy_GameData();
            // One transfer row is added per player ally that is also at war with this civ.
            for (int i = 0; i < player.getAlliesSize(); i++) {
                final int iAllyID = player.getAlly(i);
                if (!CFG.game.getCivsAtWar(iAllyID, iCivID)) {
                    continue;
                }
                menuElements.add(new Button_Diplomacy_Action(Images.transfer_control, CFG.langManager.get("TransferControl") + ": " + CFG.game.getCiv(iAllyID).getCivName(), 0, iPosY, iWidth, iHeight, 0, true) {
                    @Override
                    public void actionElement(int iID) {
                        // An ally run by a player is sent a message to accept the transfer. Any
                        // other ally gets control at once.
                        if (CFG.game.getCiv(iAllyID).getControlledByPlayer()) {
                            CFG.game.getCiv(iAllyID).getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_TransferControl(iPlayerCivID, iProvinceID));
                            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                        } else {
                            WarManager.transferControl(iPlayerCivID, iAllyID, iProvinceID);
                            CFG.toast.setInView(CFG.langManager.get("TransferControl") + ": " + CFG.game.getCiv(iAllyID).getCivName(), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                        }
                        CFG.toast.setTimeInView(4500);
                        CFG.menuManager.updateInGame_TOP_All(iPlayerCivID);
                    }
                });
                iPosY += iHeight;
            }
        }
        return iPosY;
    }

    /**
     * Counts of 0 or below give an empty suffix, and 5 gives " (" + the TurnsX text for 5 + ")".
     */
    private static String getTurnsText(int iTurns) {
        return iTurns > 0 ? " (" + CFG.langManager.get("TurnsX", iTurns) + ")" : "";
    }
}
