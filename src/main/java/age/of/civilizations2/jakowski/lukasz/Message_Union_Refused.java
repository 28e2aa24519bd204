/*
 * Represents a notice, shown with the union icon on the red message background, that civ
 * iFromCivID refused to form a union, and it expires after two turns. The refusal text names the
 * refusing civ by inserting its name into the XRefusedToFormUnion entry, both in the tooltip and
 * in the toast. getHover stacks rows for that text, a spacer, the expiry line and an optional
 * leader row. onAccept and onDecline show the same negative toast to the player whose turn it is,
 * and onAction declines and removes a message by its ID from that player's message box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Union_Refused extends Message {

    public Message_Union_Refused(int iFromCivID, int iToCivID)
    {
        super(iFromCivID, iToCivID);

        messageType = Message_Type.UNION_REFUSED;

        // This count drives the expiry line in the hover: with TURN_ID at 10 and 2 turns left, the
        // bracketed date is that of turn 12.
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getImageID() {
        return Images.diplo_union;
    }

    @Override
    public int getBGImageID() {
        return Images.messages_r;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        // list receives completed rows; elements is refilled for each row and cleared once the row
        // has been added, so pieces never carry over into the next row.
        ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The localized entry takes the sender's civ name as its argument, so the tooltip names
        // which civ refused.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("XRefusedToFormUnion", CFG.game.getCiv(iFromCivID).getCivName()), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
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

        // A leader name and flag are only shown when the sender's civ has leader data; otherwise
        // this row is skipped.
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
        // Only the civ of the player whose turn it is gets the toast; for any other civID nothing
        // happens.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.langManager.get("XRefusedToFormUnion", CFG.game.getCiv(iFromCivID).getCivName()));
            colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int civID) {
        // Same text and negative color as onAccept, so the refusal reads identically whichever
        // path is taken.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            list.add(CFG.langManager.get("XRefusedToFormUnion", CFG.game.getCiv(iFromCivID).getCivName()));
            colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setInView(list, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int messageID) {
        // The message under messageID is declined for the current player's civ before it is taken
        // out of the box; then the in-game message menu is rebuilt to reflect the removal.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        CFG.menuManager.rebuildInGame_Messages();
    }

}
