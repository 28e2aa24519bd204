/*
 * Builds the notice that the sending civilization has joined a war. The hover shows the sender's
 * flag with a localized joined-the-war line, the expiry turn and, when present, the sender's
 * leader. onAccept and onDecline show that same line as a six-second toast, but only to the
 * civilization whose player holds the turn. onAction declines the stored message for the current
 * player, removes it from their message box and then rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_JoinedAWar extends Message {

    /**
     * The message starts with two turns left, and the hover shows that count along with the date
     * it runs out.
     */
    public Message_JoinedAWar(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        this.messageType = Message_Type.JOINED_A_WAR;
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> mehList = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> mehSinglet = new ArrayList<>();

        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The sender's civilization name is put into the localized XJoinedTheWar text, drawn in
        // the positive modifier colour.
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("XJoinedTheWar", CFG.game.getCiv(iFromCivID).getCivName()), CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_war, CFG.PADDING, 0));
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        mehSinglet.clear();

        // An empty spacer row separates the headline from the expiry row.
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Space());
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        mehSinglet.clear();

        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ",CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The shown date is the turn that is iNumOfTurnsLeft ahead of the current turn. At turn 10
        // with 2 left, it is turn 12's date.
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text("["+ Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID +iNumOfTurnsLeft)+"]",CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        mehSinglet.clear();

        // The leader name and a second flag are added only when the sender has leader data.
        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
            mehSinglet.clear();
        }

        return new MenuElement_Hover_v2(mehList);
    }

    @Override
    public int getImageID() {
        return Images.diplo_war;
    }

    @Override
    public void onAccept(int civID_Requested) {
        // The toast appears only when the given civilization ID is the current player's; other IDs
        // produce nothing.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID_Requested) {
            ArrayList<String> msg = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            msg.add(CFG.langManager.get("XJoinedTheWar", CFG.game.getCiv(iFromCivID).getCivName()));
            colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(msg, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int ID) {
        // The lookup and decline come before removeMessage, because the message must still be in
        // the box for getMessage(ID) to find it. The current player's ID is passed, so the toast
        // fires.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(ID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(ID);
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    public void onDecline(int civID_Requested) {
        // Repeats onAccept's toast, so either response shows the player the same line.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID_Requested) {
            ArrayList<String> msg = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();
            msg.add(CFG.langManager.get("XJoinedTheWar", CFG.game.getCiv(iFromCivID).getCivName()));
            colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(msg, colors);
            CFG.toast.setTimeInView(6000);
        }

    }
}
