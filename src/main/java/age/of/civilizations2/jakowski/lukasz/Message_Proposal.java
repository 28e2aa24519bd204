/*
 * Gives every diplomatic proposal a shorter lifetime and a shared hover built from the subclass's
 * title, image and text, and opens the general proposal dialog on a click unless a subclass
 * overrides onAction. Subclasses supply getTitle, getText and getImageID. The hover also shows the
 * sender's flag, the turns left with the calendar date they end on, and the sender's leader when
 * it has one.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * Base of the proposals a human player answers: the hover names the proposal and the sender, a
 * click opens the answer dialog (Menu_InGame_Message_Proposal unless a subclass has its own), and
 * accepting or declining goes to DiplomacyManager.
 */
public abstract class Message_Proposal extends Message {

    public Message_Proposal(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        // Proposals expire after 6 turns instead of the 10 that every Message starts with; the
        // base constructor has already set 10, so this has to come after super.
        iNumOfTurnsLeft = 6;
    }

    public abstract String getTitle();

    public abstract String getText();

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> lLines = new ArrayList<MenuElement_Hover_v2_Element2>();
        // One list builds each hover line in turn and is cleared after that line is added.
        ArrayList<MenuElement_Hover_v2_Element_Type> lLine = new ArrayList<MenuElement_Hover_v2_Element_Type>();

        lLine.add(new MenuElement_Hover_v2_Element_Type_Text(getTitle(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        lLine.add(new MenuElement_Hover_v2_Element_Type_Image(getImageID(), CFG.PADDING, 0));
        lLines.add(new MenuElement_Hover_v2_Element2(lLine));
        lLine.clear();

        lLine.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        lLine.add(new MenuElement_Hover_v2_Element_Type_Text(getText()));
        lLines.add(new MenuElement_Hover_v2_Element2(lLine));
        lLine.clear();

        // A blank line separates the proposal from its expiry.
        lLine.add(new MenuElement_Hover_v2_Element_Type_Space());
        lLines.add(new MenuElement_Hover_v2_Element2(lLine));
        lLine.clear();

        lLine.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        lLine.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
        lLine.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The date of the turn the message expires: at turn 120 with 6 turns left, it is the date
        // of turn 126.
        lLine.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        lLines.add(new MenuElement_Hover_v2_Element2(lLine));
        lLine.clear();

        // The leader line appears only when the sender has leader data.
        if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            lLine.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            lLine.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            lLines.add(new MenuElement_Hover_v2_Element2(lLine));
            lLine.clear();
        }
        return new MenuElement_Hover_v2(lLines);
    }

    @Override
    public void onAction(int iMessageID) {
        // The general dialog receives only the message's index.
        CFG.menuManager.rebuildInGame_Message_Proposal(iMessageID);
    }
}
