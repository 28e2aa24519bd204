package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The action-info rows of an army action of the current player, above the minimap: on the left
 * what is being done (move from a province, or recruit in it), on the right the movement points,
 * the army and the costs. Only the rows take the mouse, so the map stays clickable (a move waits
 * for the click on the province to move to, ArmyManager.onProvinceClicked).
 * MODE_MOVE: row 0 (the move) cancels it. MODE_RECRUIT: row 0 recruits, row 1 closes.
 */
public class Menu_InGame_ActionInfo_Army extends SliderMenu {

    public static final int MODE_MOVE = 0;
    public static final int MODE_RECRUIT = 1;

    public final int iMode;
    public final int iProvinceID;

    public Menu_InGame_ActionInfo_Army(int iMode, int iProvinceID) {
        this.iMode = iMode;
        this.iProvinceID = iProvinceID;
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        Civilization civ = CFG.game.getCiv(iCivID);
        Province province = CFG.game.getProvince(iProvinceID);
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iRowHeight = CFG.TEXT_HEIGHT + CFG.PADDING * 2;
        // the lowest row sits above the minimap, as in the other action-info overlays
        int iBottomY = CFG.GAME_HEIGHT - CFG.map.getMapBG().getMinimapHeight() - CFG.PADDING - iRowHeight - CFG.BUTTON_HEIGHT - 2 * CFG.PADDING;

        if (iMode == MODE_MOVE) {
            menuElements.add(new Text_ActionInfo_Move(CFG.langManager.get("MoveArmy") + ": " + province.getName() + " (" + province.getArmyCivID(iCivID) + ")  [" + CFG.langManager.get("Cancel") + "]", 0, iBottomY - iRowHeight - CFG.PADDING));
            menuElements.add(new Text_ActionInfo_Turns(CFG.langManager.get("ChooseANeighbouringProvince"), 0, iBottomY));
            menuElements.get(1).setClickable(false);
        } else {
            int iUnits = ArmyManager.getRecruitUnits(iProvinceID, iCivID);
            menuElements.add(new Text_ActionInfo_RecruitInstantly(CFG.langManager.get("RecruitArmy") + ": " + iUnits + " (" + CFG.langManager.get("Gold") + ": -" + ArmyManager.getRecruitCost(iProvinceID, iUnits) + ")", 0, iBottomY - iRowHeight - CFG.PADDING));
            menuElements.get(0).setClickable(iUnits > 0);
            menuElements.add(new Text_ActionInfo_Move(province.getName() + "  [" + CFG.langManager.get("Close") + "]", 0, iBottomY));
        }

        // right side, from the bottom up
        int iY = iBottomY;
        if (iMode == MODE_MOVE) {
            menuElements.add(new Text_ActionInfo_MovementCost_Right_Free(CFG.langManager.get("OwnProvinces") + ": 0", 0, iY));
            iY -= iRowHeight + CFG.PADDING;
            menuElements.add(new Text_ActionInfo_MovementCost_Right(CFG.langManager.get("MovementCost") + ": " + ArmyManager.MOVE_COST / 10.0f, 0, iY));
            iY -= iRowHeight + CFG.PADDING;
        } else {
            menuElements.add(new Text_ActionInfo_Right(CFG.langManager.get("RecruitableArmy") + ": " + civ.getRecruitableArmy(), 0, iY));
            iY -= iRowHeight + CFG.PADDING;
            menuElements.add(new Text_ActionInfo_Right(CFG.langManager.get("Gold") + ": " + civ.getMoney(), 0, iY));
            iY -= iRowHeight + CFG.PADDING;
        }
        menuElements.add(new Text_ActionInfo_Right_ArmyBonues(CFG.langManager.get("Army") + ": ", "" + province.getArmyCivID(iCivID), 0, iY));
        iY -= iRowHeight + CFG.PADDING;
        menuElements.add(new Text_ActionInfo_Right(CFG.langManager.get("MovementPoints") + ": " + civ.getMovePoints() / 10.0f, 0, iY));
        // the right rows stand left of the civ panel, which takes the right edge of the screen
        int iRightX = CFG.menuManager.getMenuCivilizationInfo() != null && CFG.menuManager.getMenuCivilizationInfo().getVisible() ? CFG.menuManager.getMenuCivilizationInfo().getPosX() - CFG.PADDING : CFG.GAME_WIDTH;
        for (int i = 2; i < menuElements.size(); i++) {
            menuElements.get(i).setClickable(false);
            menuElements.get(i).setPosX(Math.min(menuElements.get(i).getPosX(), iRightX - menuElements.get(i).getWidth()));
        }

        initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements, true, false);
    }

    @Override
    public void actionElement(int iID) {
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        if (iMode == MODE_MOVE) {
            if (iID == 0) {
                ArmyManager.resetMove();
                setVisible(false);
            }
        } else if (iID == 0) {
            if (ArmyManager.recruitArmy(iProvinceID, iCivID)) {
                CFG.menuManager.updateInGame_TOP_All(iCivID);
                CFG.menuManager.showInGame_ActionInfo_Army(MODE_RECRUIT, iProvinceID);
            }
        } else if (iID == 1) {
            setVisible(false);
        }
    }

    // no dark box: the map stays seen under the rows
    @Override
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
    }

    // only the rows take the mouse
    @Override
    public boolean isOver(int iX, int iY) {
        return getVisible() && getElementAt(iX, iY) >= 0;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible && iMode == MODE_MOVE) {
            ArmyManager.resetMove();
        }
    }
}
