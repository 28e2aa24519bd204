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
                break;
        }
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
        if (eViewID == Menu.eINGAME) {
            Game_Render_Province.draw(batch);
        }
        for (int i = 0; i < lMenus.size(); i++) {
            SliderMenu menu = lMenus.get(i);
            if (menu.getVisible()) {
                menu.iPressedID = menu == pressedMenu ? iPressedElementID : -1;
                menu.draw(batch, 0, 0, menu == hoveredMenu);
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
        CFG.game.setActiveProvinceID(iProvinceID);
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
                lMenus.set(i, new Menu_InGame());
            }
        }
        if (menuCivilizationInfo != null && menuCivilizationInfo.getVisible()) {
            showCivilizationInfo(menuCivilizationInfo.iCivID);
        }
    }
}
