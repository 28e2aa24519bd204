package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the menus of the current view, draws them each frame and sends them the mouse: a click on
 * an element reaches its menu's actionElement, hovering builds the element's hover panel.
 */
public class MenuManager {

    private Menu eViewID = Menu.eMAINMENU;
    final List<SliderMenu> lMenus = new ArrayList<SliderMenu>();

    private SliderMenu hoveredMenu = null;
    private MenuElement hoveredElement = null;
    private SliderMenu pressedMenu = null;
    private int iPressedElementID = -1;

    private Menu_Civilization_Info menuCivilizationInfo = null;
    private Menu_CreateNewGame_ShowCivInfo menuCreateNewGame_ShowCivInfo = null;
    private boolean visible_InGame_CivInfo_Stats_Opinions = false;
    private Menu_InGame_Messages menuInGame_Messages = null;
    // the diplomacy dialog open in game (a proposal or an answer); a new one replaces it
    private SliderMenu menuInGame_Dialog = null;

    // the build panel of a province, its Build / Destroy / Invest dialogs and the stats panel of the map mode
    private SliderMenu menuInGame_ProvinceBuild = null;
    private SliderMenu menuInGame_BuildDialog = null;
    private SliderMenu menuInGame_ViewStats = null;

    // a city was founded: the popup at the top of the screen, shown when the in-game view is built again after the turn
    private final List<int[]> lCityFounded = new ArrayList<int[]>();

    // economy and army (loans, budget, action info)
    private Menu_InGame_Budget menuInGame_Budget = null;

    // the action-info rows of an army action (Menu_InGame_ActionInfo_Army) and the one-line notes of the move and recruit actions
    private SliderMenu menuInGame_ActionInfo = null;

    // war details, peace treaty, the war dialogs and the war outliner ------------------------
    private SliderMenu menuInGame_Outliner_War = null;

    public MenuManager() {
        setViewID(Menu.eMAINMENU);
    }

    public Menu getViewID() {
        return eViewID;
    }

    public void setViewID(Menu eViewID) {
        this.eViewID = eViewID;
        lMenus.clear();
        hoveredMenu = null;
        hoveredElement = null;
        pressedMenu = null;
        menuCivilizationInfo = null;
        switch (eViewID) {
            case eMAINMENU:
                lMenus.add(new Menu_Main());
                break;
            case eCREATE_NEW_GAME:
                lMenus.add(new Menu_CreateNewGame_Top());
                lMenus.add(new Menu_CreateNewGame_Top_Views());
                lMenus.add(new Menu_CreateNewGame_Players());
                lMenus.add(new Menu_CreateNewGame_Civilizations());
                menuCreateNewGame_ShowCivInfo = new Menu_CreateNewGame_ShowCivInfo();
                menuCreateNewGame_ShowCivInfo.setVisible(true);
                lMenus.add(menuCreateNewGame_ShowCivInfo);
                break;
            case eINGAME:
                lMenus.add(new Menu_InGame());
                lMenus.add(new Menu_InGame_MapModes());
                addInGame_CityFounded();
                rebuildInGame_Messages();
                rebuildInGame_Outliner_War();
                break;
            case eINGAME_SHOW_PROVINCES:
                lMenus.add(new Menu_InGame_ShowProvinces());
                lMenus.add(new Menu_InGame_ShowProvinces_List());
                break;
            case eCREATE_RANDOM_GAME:
                lMenus.add(new Menu_RandomGame_Top());
                lMenus.add(new Menu_RandomGame_Players());
                break;
            case eCREATE_RANDOM_GAME_CIVILIZATIONS_SELECT:
                lMenus.add(new Menu_RandomGame_Civilizations_Select_Alphabet());
                lMenus.add(new Menu_RandomGame_Civilizations_Select());
                break;
            case eOPTIONS:
                lMenus.add(new Menu_Options());
                break;
            case eSCREENSHOT_MODE:
                lMenus.add(CFG.timelapseManager.buildMenu());
                break;
        }
        Editor_Menus.build(eViewID);
    }

    public void addMenu(SliderMenu menu) {
        lMenus.add(menu);
    }

    public void rebuildMenu(SliderMenu oldMenu, SliderMenu newMenu) {
        int i = lMenus.indexOf(oldMenu);
        if (i >= 0) {
            lMenus.set(i, newMenu);
        } else {
            lMenus.add(newMenu);
        }
        if (hoveredMenu == oldMenu) {
            hoveredMenu = null;
            hoveredElement = null;
        }
        if (pressedMenu == oldMenu) {
            pressedMenu = null;
        }
    }

    public void draw(SpriteBatch batch) {
        if (eViewID == Menu.eINGAME || eViewID == Menu.eINGAME_SHOW_PROVINCES || Editor_Menus.isMapView(eViewID)) {
            Game_Render_Province.draw(batch);
        }
        // screenshot mode: the map alone, while the timelapse runs the turns
        if (eViewID == Menu.eSCREENSHOT_MODE) {
            CFG.timelapseManager.update();
            Game_Render_Province.draw(batch);
        }
        for (int i = 0; i < lMenus.size(); i++) {
            SliderMenu menu = lMenus.get(i);
            if (menu.getVisible()) {
                menu.iPressedID = menu == pressedMenu ? iPressedElementID : -1;
                menu.draw(batch, 0, 0, menu == hoveredMenu);
                // the title bar above the menu's box; menus that draw themselves keep their title
                if (menu.getTitle() != null) {
                    menu.getTitle().draw(batch, 0, menu.getPosX(), menu.getPosY(), menu.getWidth(), menu == hoveredMenu);
                }
            }
        }
        if (hoveredElement != null && hoveredElement.getIsHovered()) {
            hoveredElement.drawMenuElementHover2(batch, Touch.getMousePosX(), Touch.getMousePosY(), false);
        }
        CFG.toast.draw(batch);
    }

    SliderMenu getMenuAt(int iX, int iY) {
        for (int i = lMenus.size() - 1; i >= 0; i--) {
            if (lMenus.get(i).isOver(iX, iY)) {
                return lMenus.get(i);
            }
        }
        return null;
    }

    public void mouseMoved(int iX, int iY) {
        SliderMenu menu = getMenuAt(iX, iY);
        MenuElement element = null;
        if (menu != null) {
            int iID = menu.getElementAt(iX, iY);
            element = iID >= 0 ? menu.getMenuElement(iID) : null;
        }
        if (element != hoveredElement && hoveredElement != null) {
            hoveredElement.setIsHovered(false);
        }
        if (menu != null && menu != hoveredMenu) {
            menu.onHovered();
        }
        hoveredMenu = menu;
        hoveredElement = element;
        if (element != null) {
            element.setIsHovered(true);
        }
    }

    public void touchDown(int iX, int iY) {
        pressedMenu = getMenuAt(iX, iY);
        iPressedElementID = pressedMenu == null ? -1 : pressedMenu.getElementAt(iX, iY);
        touchDragged(iX, iY);
    }

    public void touchDragged(int iX, int iY) {
        if (pressedMenu != null && iPressedElementID >= 0 && pressedMenu.getMenuElement(iPressedElementID) instanceof Slider) {
            Slider slider = (Slider) pressedMenu.getMenuElement(iPressedElementID);
            slider.updateSlider(iX - pressedMenu.getPosX() - slider.getPosX());
        }
    }

    public void touchUp(int iX, int iY) {
        SliderMenu menu = getMenuAt(iX, iY);
        if (Editor_Menus.isMapView(eViewID) && iPressedElementID < 0 && Editor_Menus.isMapClick(menu, pressedMenu)) {
            Editor_Menus.clickProvince(Game_Render_Province.getProvinceAt(iX, iY));
        }
        if (menu == null) {
            if (pressedMenu == null && eViewID == Menu.eINGAME) {
                clickProvince(Game_Render_Province.getProvinceAt(iX, iY));
            }
        } else if (menu == pressedMenu && iPressedElementID >= 0 && menu.getElementAt(iX, iY) == iPressedElementID) {
            MenuElement element = menu.getMenuElement(iPressedElementID);
            if (element.getClickable()) {
                CFG.soundsManager.playSound(element.getSFX());
                menu.actionElement(iPressedElementID);
            }
        }
        pressedMenu = null;
        iPressedElementID = -1;
        mouseMoved(iX, iY);
    }

    public void scrolled(int iX, int iY, int iAmount) {
        SliderMenu menu = getMenuAt(iX, iY);
        if (menu != null) {
            menu.scrollMenu(iAmount);
        }
    }

    // in game: a click on the map makes the province active and shows its civilization
    private void clickProvince(int iProvinceID) {
        if (ArmyManager.onProvinceClicked(iProvinceID)) {
            return;
        }
        CFG.game.setActiveProvinceID(iProvinceID);
        // an army at sea has no civ panel: a click on it starts its move
        if (iProvinceID >= 0 && CFG.game.getProvince(iProvinceID).getSeaProvince() && CFG.PLAYER_TURNID < CFG.game.getPlayersSize()
                && CFG.game.getProvince(iProvinceID).getArmyCivID(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) > 0) {
            ArmyManager.startMove(iProvinceID);
        }
        if (iProvinceID >= 0 && !CFG.game.getProvince(iProvinceID).getSeaProvince()) {
            showCivilizationInfo(CFG.game.getProvince(iProvinceID).getCivID());
        } else if (menuCivilizationInfo != null) {
            menuCivilizationInfo.setVisible(false);
        }
    }

    public void showCivilizationInfo(int iCivID) {
        Menu_Civilization_Info menu = new Menu_Civilization_Info(iCivID);
        rebuildMenu(menuCivilizationInfo, menu);
        menuCivilizationInfo = menu;
    }

    public Menu_Civilization_Info getMenuCivilizationInfo() {
        return menuCivilizationInfo;
    }

    public boolean getVisible_InGame_CivInfo_Stats_Opinions() {
        return visible_InGame_CivInfo_Stats_Opinions;
    }

    public void setVisible_InGame_CivInfo_Stats_Opinions(boolean visible) {
        visible_InGame_CivInfo_Stats_Opinions = visible;
        if (menuCivilizationInfo != null) {
            showCivilizationInfo(menuCivilizationInfo.iCivID);
        }
    }

    // new game: the civ-info panel of the chosen civilization, or the tab that opens it
    public void setVisible_CreateNewGame_CivInfo(boolean visible) {
        if (visible) {
            showCivilizationInfo(CFG.game.getPlayer(Menu_CreateNewGame_Players.iActivePlayerID).getCivID());
        } else if (menuCivilizationInfo != null) {
            menuCivilizationInfo.setVisible(false);
        }
        if (menuCreateNewGame_ShowCivInfo != null) {
            menuCreateNewGame_ShowCivInfo.setVisible(!visible);
        }
    }

    public void updateInGame_TOP_All(int iCivID) {
        for (int i = 0; i < lMenus.size(); i++) {
            if (lMenus.get(i) instanceof Menu_InGame) {
                SliderMenu menu = new Menu_InGame();
                if (pressedMenu == lMenus.get(i)) {
                    pressedMenu = menu;
                }
                boolean hovered = hoveredMenu == lMenus.get(i);
                lMenus.set(i, menu);
                if (hovered) {
                    hoveredMenu = menu;
                    mouseMoved(Touch.getMousePosX(), Touch.getMousePosY());
                }
            }
        }
        if (menuCivilizationInfo != null && menuCivilizationInfo.getVisible()) {
            showCivilizationInfo(menuCivilizationInfo.iCivID);
        }
    }

    // the message bar of the current player; rebuilt when its message box changes
    public void rebuildInGame_Messages() {
        // between two turns (messages posted by the turn update) there is no current player; the in-game view is built again after it
        if (eViewID != Menu.eINGAME || CFG.PLAYER_TURNID >= CFG.game.getPlayersSize()) {
            return;
        }
        Menu_InGame_Messages menu = new Menu_InGame_Messages();
        rebuildMenu(lMenus.contains(menuInGame_Messages) ? menuInGame_Messages : null, menu);
        menuInGame_Messages = menu;
    }

    // editor views: see Editor_Menus
    public void setBackAnimation(boolean backAnimation) {
        // views switch at once; there is no slide animation
    }

    public void menuCreateScenario_SelectCivilizations_UpdateTitle(int iNumOfCivs) {
        Editor_Menus.iSelectCivilizations_Count = iNumOfCivs;
    }

    public void clearCreateScenario_Cores_AddCiv() {
        Editor_Menus.clearSelectList();
    }

    public void clearCreateScenario_Cores_AddCore() {
        Editor_Menus.clearSelectList();
    }

    public void clearCreateScenario_Events_AddCiv() {
        Editor_Menus.clearSelectList();
    }

    public void clearMapEditor_FormableCivs_SelectCivilizations() {
        Editor_Menus.clearSelectList();
    }

    public void rebuildManageDiplomacy_MilitaryAccess_List() {
        Editor_Menus.rebuildMilitaryAccess_List();
    }

    // the yes/no dialog over the current view
    public void showDialog(Dialog eDialog) {
        addMenu(new Menu_Dialog(eDialog));
    }

    public void showKeyboard(int iKeyboardAction) {
        addMenu(new Menu_Keyboard(iKeyboardAction));
    }

    public void removeMenu(SliderMenu menu) {
        rebuildMenu(menu, null);
        lMenus.remove(null);
    }

    public boolean getInGame_ProvinceBuild_Visible() {
        return menuInGame_ProvinceBuild != null && lMenus.contains(menuInGame_ProvinceBuild) && menuInGame_ProvinceBuild.getVisible();
    }

    // the build panel of BuildingsManager.iBuildInProvinceID; rebuild: built again to show new levels and costs
    public void setVisible_InGame_ProvinceBuild(boolean visible, boolean rebuild) {
        if (visible && BuildingsManager.iBuildInProvinceID >= 0) {
            if (rebuild || !getInGame_ProvinceBuild_Visible()) {
                SliderMenu menu = new Menu_InGame_ProvinceBuild(BuildingsManager.iBuildInProvinceID);
                rebuildMenu(lMenus.contains(menuInGame_ProvinceBuild) ? menuInGame_ProvinceBuild : null, menu);
                menuInGame_ProvinceBuild = menu;
            }
        } else if (menuInGame_ProvinceBuild != null) {
            menuInGame_ProvinceBuild.setVisible(false);
        }
    }

    // one build / destroy / invest dialog at a time, over the other menus
    public void showInGame_BuildDialog(SliderMenu menu) {
        if (lMenus.contains(menuInGame_BuildDialog)) {
            lMenus.remove(menuInGame_BuildDialog);
        }
        rebuildMenu(null, menu);
        menuInGame_BuildDialog = menu;
    }

    public void rebuildInGame_BuildFarm(int iProvinceID) {
        showInGame_BuildDialog(new Menu_InGame_Build_Farm(iProvinceID));
    }

    // the stats panel of the map mode
    public boolean getVisible_InGame_View_Stats() {
        return menuInGame_ViewStats != null && lMenus.contains(menuInGame_ViewStats) && menuInGame_ViewStats.getVisible();
    }

    private void showInGame_ViewStats(SliderMenu menu) {
        rebuildMenu(lMenus.contains(menuInGame_ViewStats) ? menuInGame_ViewStats : null, menu);
        menuInGame_ViewStats = menu;
    }

    private void hideInGame_ViewStats() {
        if (menuInGame_ViewStats != null) {
            menuInGame_ViewStats.setVisible(false);
        }
    }

    // the panel of the view that just became active (ViewsManager), none for views without one
    public void setVisible_InGame_View_Stats(int iViewID) {
        if (iViewID == ViewsManager.VIEW_DEVELOPMENT_MODE) {
            setVisible_InGame_ViewDevelopment(true);
        } else if (iViewID == ViewsManager.VIEW_GROWTH_RATE_MODE) {
            setVisible_InGame_ViewGrowthRate(true);
        } else if (iViewID == ViewsManager.VIEW_RADIATION_MODE) {
            setVisible_InGame_ViewRadiation(true);
        } else {
            hideInGame_ViewStats();
        }
    }

    public void setVisible_InGame_ViewDevelopment(boolean visible) {
        if (visible) {
            SliderMenu menu = new Menu_InGame_View_Development();
            showInGame_ViewStats(menu);
            menu.setVisible(true);
        } else {
            hideInGame_ViewStats();
        }
    }

    public void setVisible_InGame_ViewGrowthRate(boolean visible) {
        if (visible) {
            SliderMenu menu = new Menu_InGame_View_GrowthRate();
            showInGame_ViewStats(menu);
            menu.setVisible(true);
        } else {
            hideInGame_ViewStats();
        }
    }

    public void setVisible_InGame_ViewRadiation(boolean visible) {
        if (visible) {
            SliderMenu menu = new Menu_InGame_View_Radiation();
            showInGame_ViewStats(menu);
            menu.setVisible(true);
        } else {
            hideInGame_ViewStats();
        }
    }

    public void rebuildInGame_InvestDevelopment(int iProvinceID) {
        showInGame_BuildDialog(new Menu_InGame_Invest_Development(iProvinceID));
    }

    // the economy investment, from the radiation view
    public void rebuildInGame_Invest(int iProvinceID) {
        showInGame_BuildDialog(new Menu_InGame_Invest(iProvinceID));
    }

    public void rebuildInGame_FestivalInAllProvince(int iCivID) {
        showInGame_BuildDialog(new Menu_InGame_FestivalInAllProvince(iCivID));
    }

    public void showInGame_CityFounded(int iProvinceID, int iCivID) {
        lCityFounded.add(new int[] {iProvinceID, iCivID});
    }

    private void addInGame_CityFounded() {
        for (int i = 0; i < lCityFounded.size(); i++) {
            // the popup covers the screen but takes no clicks: the map and the menus under it stay usable
            addMenu(new Menu_InGame_CityFounded(lCityFounded.get(i)[0], lCityFounded.get(i)[1]) {
                @Override
                public boolean isOver(int iX, int iY) {
                    return false;
                }
            });
        }
        lCityFounded.clear();
    }

    // the panel of the current wars: the game has no such panel yet, the in-game panels that show the civ are refreshed
    public void setVisible_Menu_InGame_CurrentWars(boolean visible) {
        CFG.updateActiveCivInfo_InGame();
    }

    public void setVisible_InGame_ViewRecruitable(boolean visible) {
        hideInGame_ViewStats();
    }

    public void setVisible_InGame_ViewEconomy(boolean visible) {
        hideInGame_ViewStats();
    }

    public void setVisible_InGame_ViewIncome(boolean visible) {
        hideInGame_ViewStats();
    }

    public boolean getVisible_InGame_Budget() {
        return menuInGame_Budget != null && lMenus.contains(menuInGame_Budget) && menuInGame_Budget.getVisible();
    }

    // the budget panel is rebuilt on each show, so it reads the civ's state of now
    public void setVisible_InGame_Budget(boolean visible) {
        if (visible) {
            Menu_InGame_Budget menu = new Menu_InGame_Budget(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            rebuildMenu(menuInGame_Budget != null && lMenus.contains(menuInGame_Budget) ? menuInGame_Budget : null, menu);
            menuInGame_Budget = menu;
            menu.setVisible(true);
        } else if (menuInGame_Budget != null) {
            menuInGame_Budget.setVisible(false);
        }
    }

    public void rebuildInGame_Loans(int iCivID) {
        showInGame_Dialog(new Menu_InGame_Loans(iCivID));
    }

    public void rebuildInGame_RepayLoan(int iCivID, int iLoanID) {
        showInGame_Dialog(new Menu_InGame_RepayLoan(iCivID, iLoanID));
    }

    public void showInGame_ActionInfo_Army(int iMode, int iProvinceID) {
        setInGame_ActionInfo(new Menu_InGame_ActionInfo_Army(iMode, iProvinceID));
    }

    public void hideInGame_ActionInfo_Army() {
        if (menuInGame_ActionInfo != null) {
            menuInGame_ActionInfo.setVisible(false);
        }
    }

    // the note covers the screen, so only its text takes the mouse
    public void showInGame_ActionInfo_NoUnits() {
        setInGame_ActionInfo(new Menu_InGame_ActionInfo_NoUnits() {
            @Override
            public boolean isOver(int iX, int iY) {
                return getVisible() && getElementAt(iX, iY) >= 0;
            }

            @Override
            public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
            }
        });
    }

    public void showInGame_ActionInfo_RecruitOccupied() {
        setInGame_ActionInfo(new Menu_InGame_ActionInfo_RecruitOccupied() {
            @Override
            public boolean isOver(int iX, int iY) {
                return getVisible() && getElementAt(iX, iY) >= 0;
            }

            @Override
            public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
            }
        });
    }

    private void setInGame_ActionInfo(SliderMenu menu) {
        if (menuInGame_ActionInfo != null) {
            menuInGame_ActionInfo.setVisible(false);
        }
        rebuildMenu(menuInGame_ActionInfo != null && lMenus.contains(menuInGame_ActionInfo) ? menuInGame_ActionInfo : null, menu);
        menuInGame_ActionInfo = menu;
        menu.setVisible(true);
    }

    // closes the diplomacy dialog open in game
    public void hideInGame_Dialog() {
        if (menuInGame_Dialog != null) {
            menuInGame_Dialog.setVisible(false);
        }
    }

    public void rebuildInGame_Plunder(int iProvinceID) {
        showInGame_Dialog(new Menu_InGame_Plunder(iProvinceID));
    }

    public void rebuildInGame_demobilization(int iCivID) {
        showInGame_Dialog(new Menu_InGame_demobilization(iCivID));
    }

    // the action-info overlays of the move and recruit actions are drawn last, above the other menus
    public void setOrderOfMenu_InGame_Recruit() {
        for (int i = lMenus.size() - 1; i >= 0; i--) {
            if (lMenus.get(i) instanceof Menu_InGame_ActionInfo_NoUnits || lMenus.get(i) instanceof Menu_InGame_ActionInfo_RecruitOccupied) {
                SliderMenu menu = lMenus.remove(i);
                lMenus.add(menu);
                return;
            }
        }
    }

    // shows a diplomacy dialog in game in place of the one open before
    public void showInGame_Dialog(SliderMenu menu) {
        rebuildMenu(lMenus.contains(menuInGame_Dialog) ? menuInGame_Dialog : null, menu);
        menuInGame_Dialog = menu;
        menu.setVisible(true);
    }

    public void rebuildInGame_Message_Proposal(int iMessageID) {
        showInGame_Dialog(new Menu_InGame_Message_Proposal(iMessageID));
    }

    public void rebuildInGame_Message_Alliance(int iCivID, int iMessageID, int iPlayerCivID) {
        showInGame_Dialog(new Menu_InGame_Message_Alliance(iCivID, iMessageID, iPlayerCivID));
    }

    public void rebuildInGame_Message_NonAggressionPact(int iCivID, int iMessageID, int iTurns) {
        showInGame_Dialog(new Menu_InGame_Message_NonAggressionPact(iCivID, iMessageID, iTurns));
    }

    public void rebuildInGame_Message_MilitaryAccess_Give(int iCivID, int iMessageID, int iTurns) {
        showInGame_Dialog(new Menu_InGame_Message_MilitaryAccess_Give(iCivID, iMessageID, iTurns));
    }

    public void rebuildInGame_Message_OfferVasalization(int iCivID, int iMessageID, int iValue) {
        showInGame_Dialog(new Menu_InGame_Message_OfferVasalization(iCivID, iMessageID, iValue));
    }

    public void rebuildInGame_Message_Gift(int iCivID, int iMessageID, int iGold) {
        showInGame_Dialog(new Menu_InGame_Message_Gift(iCivID, iMessageID, iGold));
    }

    public void rebuildInGame_Message_Independence_Ask(int iCivID, int iMessageID, int iTurns) {
        showInGame_Dialog(new Menu_InGame_Message_Independence_Ask(iCivID, iMessageID, iTurns));
    }

    // the alliance info of two allies: the ally's civ-info panel
    public void rebuildMenu_InGame_AllianceInfo(int iCivID, int iAllyCivID) {
        showCivilizationInfo(iAllyCivID);
    }

    private boolean isInGame_DialogVisible(Class<?> c) {
        return menuInGame_Dialog != null && c.isInstance(menuInGame_Dialog) && lMenus.contains(menuInGame_Dialog) && menuInGame_Dialog.getVisible();
    }

    // the war in which the two civs fight (or, for allies, a war both are in), in the war details panel
    public void rebuildMenu_InGame_War(int iCivID, int iOnCivID) {
        int iWarID = CFG.game.getWarID(iCivID, iOnCivID);
        for (int i = 0; i < CFG.game.getWarsSize() && iWarID < 0; i++) {
            if (CFG.game.getWar(i).isInWar(iCivID) && CFG.game.getWar(i).isInWar(iOnCivID)) {
                iWarID = i;
            }
        }
        if (iWarID >= 0) {
            Menu_InGame_WarDetails.WAR_ID = iWarID;
            rebuildInGame_WarDetails();
        }
    }

    public void rebuildInGame_WarDetails() {
        if (Menu_InGame_WarDetails.WAR_ID >= 0 && Menu_InGame_WarDetails.WAR_ID < CFG.game.getWarsSize()) {
            showInGame_Dialog(new Menu_InGame_WarDetails());
        }
    }

    public boolean getVisibleInGame_WarDetails() {
        return isInGame_DialogVisible(Menu_InGame_WarDetails.class);
    }

    // a new peace treaty for the war (or the one drawn up for it), in its dialog
    public void rebuildInGame_PeaceTreaty(int iWarID) {
        if (CFG.peaceTreatyData.iWarID != iWarID || CFG.peaceTreatyData.war != CFG.game.getWar(iWarID)) {
            CFG.peaceTreatyData = new PeaceTreaty_Data(iWarID);
        }
        showInGame_Dialog(new Menu_InGame_PeaceTreaty());
    }

    // the war preparations panel: the casus belli dialog of the preparation (who prepares, against whom, the allies called)
    public boolean getVisibleInGame_WarPreparations() {
        return isInGame_DialogVisible(Message_CasusBelli.class);
    }

    public void setVisibleInGame_WarPreparations(boolean visible) {
        if (!visible && getVisibleInGame_WarPreparations()) {
            menuInGame_Dialog.setVisible(false);
        }
    }

    public void rebuildInGame_PrepareForWar(int iLeaderCivID, int iCivID, int iTurns) {
        showInGame_Dialog(new Message_CasusBelli(iLeaderCivID, iCivID, 0));
    }

    // the alliance of the civ iAllianceID - 1: its civ-info panel
    public void rebuildInGame_Alliance(int iAllianceID) {
        if (iAllianceID > 0) {
            showCivilizationInfo(iAllianceID - 1);
        }
    }

    public void rebuildInGame_JoinAWar(int iOnCivID, int iWarAgainstCivID) {
        showInGame_Dialog(new Menu_InGame_JoinAWar(iOnCivID, iWarAgainstCivID));
    }

    public void rebuildInGame_Message_DeclarationOfIndependence_ByVassal(int iCivID, int iMessageID) {
        showInGame_Dialog(new Menu_InGame_Message_DeclarationOfIndependence_ByVassal(iCivID, iMessageID, 0));
    }

    public void rebuildInGame_Message_TransferControl(int iCivID, int iMessageID, int iProvinceID) {
        showInGame_Dialog(new Menu_InGame_Message_TransferControl(iCivID, iMessageID, iProvinceID));
    }

    // the war outliner of the current player, shown while it prepares a war
    public void rebuildInGame_Outliner_War() {
        if (lMenus.contains(menuInGame_Outliner_War)) {
            removeMenu(menuInGame_Outliner_War);
        }
        menuInGame_Outliner_War = null;
        if (eViewID != Menu.eINGAME || CFG.PLAYER_TURNID >= CFG.game.getPlayersSize()
                || CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).civGameData.civPlans.lWarPreparations.isEmpty()) {
            return;
        }
        menuInGame_Outliner_War = new Menu_InGame_Outliner_War();
        addMenu(menuInGame_Outliner_War);
    }
}
