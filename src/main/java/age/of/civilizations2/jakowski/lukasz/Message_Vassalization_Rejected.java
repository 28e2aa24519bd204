/*
 * Represents a notice, shown with the vassal icon on the red message background, that civ
 * iFromCivID rejected an offer of vassalization, and it expires after two turns. It is built from
 * the sender only, with 0 passed as the recipient id to Message. getHover shows the original
 * offer, then the sender's name with the rejection text in negative color, a spacer, the expiry
 * line and an optional leader row. onAccept and onDecline both show the same negative toast to the
 * player whose turn it is, while onAction declines, removes and refreshes a message by its ID in
 * that player's message box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Vassalization_Rejected extends Message{

    public Message_Vassalization_Rejected(int iFromCivID)
    {
        // The recipient slot of Message is set to 0; only the rejecting civ is supplied.
        super(iFromCivID, 0);

        messageType = Message_Type.VASSALIZATION_REJECTED;

        // The hover uses this to print the expiry date: TURN_ID 30 plus 2 turns left gives the
        // date of turn 32.
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getImageID() {
        return Images.diplo_vassal;
    }

    @Override
    public int getBGImageID() {
        return Images.messages_r;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        // Each row is assembled in elements and handed to list, then elements is cleared so the
        // next row starts from nothing.
        ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The first row recalls the offer with the vassal image; the second carries the sender's
        // name and the rejection.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OfferVassalization"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_vassal, CFG.PADDING, 0));
        list.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName() + ": "));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProposalWasRejected"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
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

        // Without leader data on the sender's civ, no leader row is added and the tooltip ends at
        // the expiry line.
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
        // Only the civ of the player whose turn it is sees the toast; for any other civID this
        // does nothing.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("ProposalWasRejected"));
            colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int civID) {
        // Identical to onAccept: the sender's name with the rejection text in negative color,
        // shown for six seconds.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("ProposalWasRejected"));
            colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int messageID) {
        // The message under messageID in the current player's box gets onDecline for that player's
        // civ before removal, and the menu rebuild afterwards keeps the on-screen list in step
        // with the box.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        CFG.menuManager.rebuildInGame_Messages();
    }
}
