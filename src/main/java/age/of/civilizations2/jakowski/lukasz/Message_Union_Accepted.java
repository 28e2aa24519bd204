/*
 * Represents a notice, drawn with the union icon on the green message background, that civ
 * iFromCivID accepted a union proposal, and it expires after two turns. getHover builds a tooltip
 * row by row: sender flag with the accepted text, a spacer, the expiry line, and the sender's
 * leader if there is one. onAccept and onDecline both show the same positive toast for six
 * seconds, but only to the player whose turn it is. onAction resolves whichever message is stored
 * under the given ID in that player's message box, then removes it and refreshes the messages
 * menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Union_Accepted extends Message
{
    public Message_Union_Accepted(int iFromCivID, int iToCivID)
    {
        super(iFromCivID, iToCivID);

        messageType = Message_Type.UNION_ACCEPTED;

        // The hover reads this counter when it is built, so at TURN_ID 40 with 2 turns left it
        // names the date of turn 42.
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getImageID() {
        return Images.diplo_union;
    }

    @Override
    public int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        // Finished rows go into list, while elements collects the pieces of the row being built;
        // clearing elements after each row is added lets the next row start empty from the same
        // list.
        ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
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

        // The leader row is only appended when the sender's civ has leader data; without it the
        // tooltip ends at the expiry row.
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
        // The toast appears only when civID belongs to the player whose turn it is, so calls for
        // any other civ have no visible effect.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.langManager.get("FormUnion") + " - " + CFG.langManager.get("OurProposalWasAccepted"));
            colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int civID) {
        // Uses the same accepted text and positive color as onAccept, so either path gives the
        // player an identical six-second toast.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.langManager.get("FormUnion") + " - " + CFG.langManager.get("OurProposalWasAccepted"));
            colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int messageID) {
        // Calls onDecline on the message stored under messageID for the current player's civ while
        // it is still in the box, and only afterwards removes it and rebuilds the in-game message
        // list so the entry disappears from the menu.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        CFG.menuManager.rebuildInGame_Messages();
    }

}
