package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The message bar under the top bar: one icon per message in the current player's message box,
 * oldest first. Hover shows a message's hover, a click runs its onAction.
 */
public class Menu_InGame_Messages extends SliderMenu {

    // the map view to restore when a dialog opened from a message is closed
    public static int VIEW_BEFORE = 0;

    public Menu_InGame_Messages() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        Civilization_MessageBox messageBox = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox;
        int iSize = CFG.BUTTON_HEIGHT;
        for (int i = 0; i < messageBox.getMessagesSize(); i++) {
            menuElements.add(new Button_Message(messageBox.getMessage(i), (iSize + CFG.PADDING / 2) * i, 0, iSize));
        }
        int iWidth = Math.max(0, (iSize + CFG.PADDING / 2) * messageBox.getMessagesSize() - CFG.PADDING / 2);
        // right of the map-mode lists (Menu_InGame_View_*), which stand at the left under the top bar
        initMenu(null, CFG.CIV_INFO_MENU_WIDTH + CFG.PADDING, CFG.PADDING * 2 + CFG.BUTTON_HEIGHT + CFG.PADDING, iWidth, iSize, menuElements, messageBox.getMessagesSize() > 0, false);
    }

    @Override
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
        // no box behind the icons
    }

    @Override
    public void actionElement(int iID) {
        // the dialog the message opens returns to this view when it is answered
        VIEW_BEFORE = CFG.viewsManager.getActiveViewID();
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iID).onAction(iID);
    }
}
