/*
 * Represents a notice, shown with the vassal icon on the green message background, that civ
 * iFromCivID accepted an offer of vassalization, and it expires after two turns. Unlike the union
 * notices it is built from the sender alone, with the recipient id passed to Message as 0.
 * getHover gives a row restating the offer, a row with the sender's name and the accepted text, a
 * spacer, the expiry line and, when present, the sender's leader. onAccept and onDecline both
 * toast the sender's name with the accepted text to the player whose turn it is, and onAction
 * resolves a message by ID from that player's message box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Vassalization_Accepted extends Message {

    public Message_Vassalization_Accepted(int iFromCivID)
    {
        // Only the sender is taken as an argument; the recipient slot in Message is filled with 0.
        super(iFromCivID, 0);

        messageType = Message_Type.VASSALIZATION_ACCEPTED;

        // Read by the hover at display time: at TURN_ID 25 with 2 turns left the bracketed date is
        // that of turn 27.
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getImageID() {
        return Images.diplo_vassal;
    }

    @Override
    public int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        // Rows collect in list; elements is reused for each row and emptied after the row is added
        // so the next one starts with no pieces.
        ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The first row restates the original offer with the vassal image after it; the second row
        // gives the sender's answer.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OfferVassalization"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_vassal, CFG.PADDING, 0));
        list.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName() + ": "));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OurProposalWasAccepted"), CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        list.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Space());
        list.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID( Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        // Leader name and a padded flag are only appended when the sender's civ has leader data.
        if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            list.add(new MenuElement_Hover_v2_Element2(elements));
            elements.clear();
        }

        return new MenuElement_Hover_v2(list);
    }

    @Override
    public void onAccept(int civID) {
        // The toast is limited to the player whose turn it is; for other civ ids the call does
        // nothing.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("OurProposalWasAccepted"));
            colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int civID) {
        // Mirrors onAccept, with the sender's name, the accepted text and the positive color, so
        // both paths give the same six-second toast.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("OurProposalWasAccepted"));
            colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int messageID) {
        // The message stored under messageID for the current player's civ is declined while still
        // in the box, then removed, and the in-game message menu is rebuilt so the list matches
        // the box.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        CFG.menuManager.rebuildInGame_Messages();
    }

}
