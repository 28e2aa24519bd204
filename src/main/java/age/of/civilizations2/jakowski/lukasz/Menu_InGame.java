/*
 * Builds the in-game top bar once from the civilization of the player whose turn it is, so the
 * shown numbers are those read at construction. Elements go left to right on a running x: each
 * text starts where the previous element's width ends. Screenshot and End turn are pinned to the
 * right edge. End turn must stay the last element, because actionElement tells it apart by index.
 * Any other click is forwarded to that element's own actionElement, which only the Screenshot
 * button overrides here.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

/**
 * The top bar in game: the civilization whose turn it is, its gold, movement and diplomacy
 * points, the date, and End turn.
 */
public class Menu_InGame extends SliderMenu {

    // scale of the turn label's text; screenshot mode lowers it so the label fits its bar
    public static float fTurnScale = 1.0f;

    public Menu_InGame() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        // CFG.PLAYER_TURNID selects the player whose turn it is; all figures below belong to that
        // player's civ.
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        Civilization civ = CFG.game.getCiv(iCivID);
        int iHeight = CFG.BUTTON_HEIGHT;
        int iPosX = 0;
        // The header with the civ name takes two button widths; the running x starts after it.
        Button_RTO_Player_Info header = new Button_RTO_Player_Info(iPosX, 0, CFG.BUTTON_WIDTH * 2, iHeight, CFG.PADDING * 2, CFG.TEXT_HEIGHT, true);
        header.iCivID = iCivID;
        header.setText(civ.getCivName());
        menuElements.add(header);
        iPosX += CFG.BUTTON_WIDTH * 2;
        menuElements.add(new Text(CFG.langManager.get("Gold") + ": " + civ.getMoney(), CFG.PADDING * 2, iPosX, 0, iHeight) {
            @Override
            public Color getColor(boolean isActive) {
                return CFG.COLOR_INGAME_GOLD;
            }
        });
        // The running x moves past the width of the text just added, so the texts sit side by side
        // with no fixed positions.
        iPosX += menuElements.get(menuElements.size() - 1).getWidth();
        // Movement points are kept in tenths and divided by 10.0f for display, so 25 shows as 2.5.
        menuElements.add(new Text(CFG.langManager.get("MovementPoints") + ": " + civ.getMovePoints() / 10.0f, CFG.PADDING * 2, iPosX, 0, iHeight) {
            @Override
            public Color getColor(boolean isActive) {
                return CFG.COLOR_INGAME_MOVEMENT;
            }
        });
        iPosX += menuElements.get(menuElements.size() - 1).getWidth();
        // Diplomacy points are kept in tenths as well, so 10 shows as 1.0.
        menuElements.add(new Text(CFG.langManager.get("DiplomacyPoints") + ": " + civ.getDiplomacyPoints() / 10.0f, CFG.PADDING * 2, iPosX, 0, iHeight) {
            @Override
            public Color getColor(boolean isActive) {
                return CFG.COLOR_INGAME_DIPLOMACY_POINTS;
            }
        });
        iPosX += menuElements.get(menuElements.size() - 1).getWidth();
        menuElements.add(new Text(Game_Calendar.getCurrentDate(), CFG.PADDING * 2, iPosX, 0, iHeight));
        // screenshot mode: the map without the game's menus, with its timelapse
        menuElements.add(new Button_NewGameStyle_Middle(CFG.langManager.get("Screenshot"), CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING - CFG.BUTTON_WIDTH * 3 / 4, 0, CFG.BUTTON_WIDTH * 3 / 4, iHeight, -1, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.setViewID(Menu.eSCREENSHOT_MODE);
            }
        });
        // End turn hugs the right edge less padding, and Screenshot sits just left of it.
        menuElements.add(new Button_NewGameStyle_Right(CFG.langManager.get("EndTurn"), CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING, 0, CFG.BUTTON_WIDTH, iHeight, -1, true));
        initMenu(null, 0, CFG.PADDING, CFG.GAME_WIDTH, iHeight, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        // The last element is End turn, so it must stay the last one added in the constructor.
        if (iID == getMenuElementsSize() - 1) {
            CFG.game.endPlayerTurn();
            // The active province is cleared and the in-game view is set again after the turn
            // ends.
            CFG.game.setActiveProvinceID(-1);
            CFG.menuManager.setViewID(Menu.eINGAME);
            // The civ name and date are read after endPlayerTurn, so they name whichever player
            // PLAYER_TURNID points to at that moment. Any pending notice is prepended with two
            // spaces.
            CFG.toast.setInView((CFG.eventsManager.sNotice == null ? "" : CFG.eventsManager.sNotice + "  ")
                    + CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName() + ": " + Game_Calendar.getCurrentDate(), CFG.COLOR_TEXT_CIV_NAME);
            // The notice is cleared once used, so it appears in a single toast.
            CFG.eventsManager.sNotice = null;
        } else {
            // Other elements run their own action, for example the Screenshot button switching to
            // screenshot mode.
            getMenuElement(iID).actionElement(iID);
        }
    }
}
