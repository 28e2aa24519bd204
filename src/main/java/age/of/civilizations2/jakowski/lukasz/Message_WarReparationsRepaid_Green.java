/*
 * The same war-reparations-repaid notice, drawn on the messages_g background instead of the plain
 * one. It shares the WAR_REPARATIONS_REPAID type, the two-turn lifetime and the sender flag and
 * name. The hover holds a header row, a spacer, an expiry row and an optional leader row. Closing
 * it runs onAction, which calls onDecline on the stored entry before removing it and rebuilding
 * the message list. Accept and decline each show one toast line, but only when the given civ is
 * the one whose turn it is.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_WarReparationsRepaid_Green extends Message {

    /**
     * civID becomes iFromCivID, the civ named in the hover and in the toast. The 0 passed to the
     * parent is left as it stands.
     */
    public Message_WarReparationsRepaid_Green(int civID) {
        super(civID, 0);
        messageType = Message_Type.WAR_REPARATIONS_REPAID;
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getBGImageID() {
        // This background is the only difference from the plain version of the notice.
        return Images.messages_g;
    }

    @Override
    public int getImageID() {
        return Images.top_gold2;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
        // The row buffer is shared and cleared after each MenuElement_Hover_v2_Element2 is built.
        // Without the clear, later rows would also carry the earlier row's parts.
        ArrayList elements_sub = new ArrayList();

        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WarReparationsRepaid") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
        elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
        elements_sub.clear();

        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
        elements_sub.clear();

        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The bracketed date is for turn TURN_ID + iNumOfTurnsLeft. At turn 40 with 2 turns left,
        // it shows the date of turn 42.
        elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID((Game_Calendar.TURN_ID + iNumOfTurnsLeft)) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
        elements_sub.clear();

        // If leaderData is null, the leader row with its padded flag is skipped.
        if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            elements_sub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
            elements_sub.clear();
        }
        return new MenuElement_Hover_v2(elements);
    }

    @Override
    public void onAction(int ID) {
        // The ID indexes the message box of the civ whose turn it is. That civ's ID is passed on
        // as the declining player.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(ID)
                .onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        // Removal must come after the onDecline call above, which still fetches the entry by this
        // ID. The in-game message menu is then rebuilt to match the box.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(ID);
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    public void onAccept(int playerID) {
        // Only the civ whose turn it is sees the toast. Any other playerID leaves the screen as it
        // is.
        if ((CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerID)) {
            ArrayList<String> messages = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            messages.add(CFG.langManager.get("WarReparationsRepaid") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(messages, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int playerID) {
        // This has the same body as onAccept, so a declined notice shows the same one-line toast
        // with the same colour and display time.
        if ((CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerID)) {
            ArrayList<String> messages = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            messages.add(CFG.langManager.get("WarReparationsRepaid") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(messages, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

}
