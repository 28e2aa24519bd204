/*
 * Builds one row per player showing its civilization's name, with the active player's row made as
 * a different button class, then Add Player and Remove Player buttons. A click changes
 * iActivePlayerID, the player list or both, and every click rebuilds the menu. iActivePlayerID is
 * static and is read by the civilizations list, which assigns its pick to that player.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The players of a new game (hot seat), each with the civilization it picked. A click on a row
 * makes that player the one who picks next.
 */
public class Menu_CreateNewGame_Players extends SliderMenu {

    public static int iActivePlayerID = 0;

    public Menu_CreateNewGame_Players() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.GAME_WIDTH / 2 - CFG.PADDING * 4;
        int iPosY = 0;
        // Clamps the active index after a removal shrinks the list: removing the last of three
        // players leaves index 2 with two players, so it becomes 1.
        iActivePlayerID = Math.min(iActivePlayerID, CFG.game.getPlayersSize() - 1);
        for (int i = 0; i < CFG.game.getPlayersSize(); i++) {
            Button_RTO row = i == iActivePlayerID
                    ? new Button_RTO_Player(0, iPosY, iWidth, CFG.BUTTON_HEIGHT, CFG.PADDING * 2, CFG.TEXT_HEIGHT, true)
                    : new Button_RTO2(0, iPosY, iWidth, CFG.BUTTON_HEIGHT, CFG.PADDING * 2, CFG.TEXT_HEIGHT, true);
            row.iCivID = CFG.game.getPlayer(i).getCivID();
            row.setText(CFG.langManager.get("Player") + " " + (i + 1) + ": " + CFG.game.getCiv(row.iCivID).getCivName());
            menuElements.add(row);
            iPosY += CFG.BUTTON_HEIGHT;
        }
        iPosY += CFG.PADDING;
        // Add is enabled only while there are fewer players than civilizations from id 1 up;
        // Remove only while more than one player remains.
        menuElements.add(new Button_NewGameStyle_Middle(CFG.langManager.get("AddPlayer"), 0, iPosY, iWidth / 2, CFG.BUTTON_HEIGHT, -1, CFG.game.getPlayersSize() < CFG.game.getCivsSize() - 1));
        menuElements.add(new Button_NewGameStyle_Clear(CFG.langManager.get("RemovePlayer"), iWidth / 2, iPosY, iWidth / 2, CFG.BUTTON_HEIGHT, -1, CFG.game.getPlayersSize() > 1));
        int iTop = Menu_CreateNewGame_Top.getHeightOfTop() + CFG.PADDING * 3;
        initMenu(null, CFG.PADDING * 3, iTop, iWidth, CFG.GAME_HEIGHT - iTop - CFG.PADDING * 3, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        int iPlayersSize = CFG.game.getPlayersSize();
        // Rows come first, so ids below the player count are players, the next id is Add and the
        // one after is Remove. A new player takes the first free civilization and becomes the
        // active one.
        if (iID < iPlayersSize) {
            iActivePlayerID = iID;
        } else if (iID == iPlayersSize) {
            CFG.game.addPlayer(new Player(getFreeCivID()));
            iActivePlayerID = iPlayersSize;
        } else {
            CFG.game.removePlayer(iActivePlayerID);
        }
        CFG.menuManager.rebuildMenu(this, new Menu_CreateNewGame_Players());
    }

    // the first civilization no player has picked
    private static int getFreeCivID() {
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (!isTaken(i)) {
                return i;
            }
        }
        // Falls back to civ 1 when every civilization from id 1 up is taken.
        return 1;
    }

    public static boolean isTaken(int iCivID) {
        for (int i = 0; i < CFG.game.getPlayersSize(); i++) {
            if (CFG.game.getPlayer(i).getCivID() == iCivID) {
                return true;
            }
        }
        return false;
    }
}
