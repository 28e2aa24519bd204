/*
 * Shows the proposal stored at iMessageID in the current player's message box and answers it
 * there; the same index is read again when a button is clicked, so it must still point to this
 * proposal. A click on Accept or Refuse runs the message's handler, removes it, hides the dialog
 * and rebuilds the message bar and the top bar.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * Answer dialog of the proposals that have no dialog of their own (defensive pact, military access
 * asked, union, proposal to join the country, peace treaty): the proposal's title and text, Refuse
 * and Accept. Both answer the message of the current player's box and remove it.
 */
public class Menu_InGame_Message_Proposal extends SliderMenu {

    /**
     * Position in the message box, used both to build the dialog and to answer it.
     */
    public final int iMessageID;

    public Menu_InGame_Message_Proposal(int iMessageID) {
        this.iMessageID = iMessageID;
        // The cast fails if the entry at this index is not a Message_Proposal.
        Message_Proposal message = (Message_Proposal) getMessageBox().getMessage(iMessageID);
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iRowHeight = CFG.TEXT_HEIGHT + CFG.PADDING * 2;
        int iPosY = CFG.PADDING;
        menuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), message.iFromCivID, message.getImageID(), 0, 0, 2, iPosY, iWidth - 4));
        iPosY += menuElements.get(0).getHeight() + CFG.PADDING;
        menuElements.add(new Text(message.getText(), CFG.PADDING * 2, 0, iPosY, iWidth, iRowHeight));
        iPosY += iRowHeight + CFG.PADDING;
        // Each button is half the width minus one and a half paddings; with width 400 and padding
        // 6 that is 191, and Accept starts at 203, leaving a 12-pixel gap.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1, CFG.PADDING, iPosY, iWidth / 2 - CFG.PADDING * 3 / 2, true));
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1, iWidth / 2 + CFG.PADDING / 2, iPosY, iWidth / 2 - CFG.PADDING * 3 / 2, true) {
            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }
        });
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        int iTop = CFG.BUTTON_HEIGHT * 3;
        initMenu(new SliderMenuTitle(message.getTitle(), CFG.BUTTON_HEIGHT * 3 / 5, false, false), CFG.GAME_WIDTH / 2 - iWidth / 2, iTop, iWidth, iPosY, menuElements, true, true);
    }

    private static Civilization_MessageBox getMessageBox() {
        return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox;
    }

    @Override
    public void actionElement(int iID) {
        int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        // Accept must stay the last element and Refuse the one before it.
        if (iID == getMenuElementsSize() - 1) {
            // The message is fetched by index, so its handler runs before removeMessage drops it.
            getMessageBox().getMessage(iMessageID).onAccept(iCivID);
            getMessageBox().removeMessage(iMessageID);
            CFG.toast.setInView(CFG.langManager.get("Accepted") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        } else if (iID == getMenuElementsSize() - 2) {
            getMessageBox().getMessage(iMessageID).onDecline(iCivID);
            getMessageBox().removeMessage(iMessageID);
            CFG.toast.setInView(CFG.langManager.get("Refused"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
        } else {
            // The opinion row and the text leave the dialog open.
            return;
        }
        setVisible(false);
        // The message bar's icons are built from the box, so it is rebuilt after the removal.
        CFG.menuManager.rebuildInGame_Messages();
        CFG.menuManager.updateInGame_TOP_All(iCivID);
    }
}
