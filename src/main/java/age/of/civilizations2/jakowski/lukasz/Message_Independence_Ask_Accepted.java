/*
 * Reply shown to the civ that proposed an independence guarantee when iFromCivID accepts it; it
 * has a green background and lasts two turns. getHover lays out the accepted proposal, a blank
 * spacer, the expiry turn and date, and the sender's leader if one exists. Both onAccept and
 * onDecline show a positive toast to the current-turn player and nothing else. onAction declines
 * the message, removes it from the current player's box and rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Independence_Ask_Accepted extends Message {
    public Message_Independence_Ask_Accepted(int iFromCivID) {
        // iValue is 0 because this reply carries no amount or duration.
        super(iFromCivID, 0);
        messageType = Message_Type.GUARANTEE_ASK_ACCEPTED;
        // Two turns, so getHover shows "2" and the date of turn TURN_ID + 2.
        iNumOfTurnsLeft = 2;
    }

    @Override
    public int getBGImageID() {
        // The green background image goes with the positive reply; the rejected and expired
        // messages use the red one.
        return Images.messages_g;
    }

    @Override
    public int getImageID() {
        return Images.diplo_guarantee_gives;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> l=new ArrayList<>();
        // l_a is a single scratch row, filled, wrapped into l and then cleared, so each row begins
        // empty.
        ArrayList l_a=new ArrayList<>();

        // Guarantee independence: our proposal was accepted ...
        l_a.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GuaranteeIndependence")+": ",CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OurProposalWasAccepted"),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        l_a.add(new MenuElement_Hover_v2_Element_Type_Space());
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        // Message will expire ...
        l_a.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX",iNumOfTurnsLeft)+" ",CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // With TURN_ID 25 and two turns left, the bracket shows the date of turn 27.
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+iNumOfTurnsLeft)+"]",CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        // The leader line is added only when leaderData is present; without it the tooltip has
        // three rows.
        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData!=null){
            l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            l_a.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID,CFG.PADDING,0));
            l.add(new MenuElement_Hover_v2_Element2(l_a));
            l_a.clear();
        }

        return new MenuElement_Hover_v2(l);
    }

    @Override
    public void onAccept(int civID) {
        // Only the civ whose turn it is gets the toast; resolving this message for any other civ
        // has no visible effect.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==civID) {
            ArrayList<String> l = new ArrayList<String>();
            ArrayList<Color> c = new ArrayList<Color>();
            l.add(CFG.langManager.get("OurProposalWasAccepted"));
            c.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(l,c);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int civID) {
        // Declining behaves exactly like accepting: the proposal is already settled, so both
        // answers only repeat the notice.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==civID) {
            ArrayList<String> l = new ArrayList<String>();
            ArrayList<Color> c = new ArrayList<Color>();
            l.add(CFG.langManager.get("OurProposalWasAccepted"));
            c.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setInView(l,c);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int messageID) {
        // Declining runs on the entry fetched by messageID before removeMessage deletes it, so the
        // lookup still finds this message.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        // The menu is rebuilt after removal so that the list no longer shows this message.
        CFG.menuManager.rebuildInGame_Messages();
    }
}
