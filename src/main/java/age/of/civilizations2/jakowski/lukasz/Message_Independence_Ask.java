/*
 * Incoming proposal from iFromCivID to guarantee the receiving civilization's independence,
 * carrying a turn count in iValue. getHover describes the offer, when the message expires and the
 * proposing leader. onAction opens a dedicated answer menu instead of resolving the message
 * directly. onAccept and onDecline pass the decision to DiplomacyManager together with the stored
 * turn count. Unlike the notice messages, this class does not override the background image or set
 * iNumOfTurnsLeft, so both come from Message.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_Independence_Ask extends Message {
    public Message_Independence_Ask(int iFromCivID, int iTurns) {
        // iTurns is kept as iValue and passed unchanged to DiplomacyManager on accept or
        // decline.
        super(iFromCivID, iTurns);
        messageType = Message_Type.GUARANTEE_ASK;
    }

    @Override
    public int getImageID() {
        return Images.diplo_guarantee_gives;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> l=new ArrayList<>();
        // l holds the tooltip rows; l_a is reused as the builder for each row and cleared after
        // that row is added.
        ArrayList l_a=new ArrayList<>();

        // Guarantee independence ...
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(
                CFG.langManager.get("GuaranteeIndependence"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Image(getImageID(), CFG.PADDING, 0));
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        // Civ A wants to guarantee our independence ...
        l_a.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The sender's civ name is passed as an argument to the localized string rather than
        // appended after it.
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("CivAWantsToGuaranteeOurIndependence", CFG.game.getCiv(iFromCivID).getCivName())));
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        l_a.add(new MenuElement_Hover_v2_Element_Type_Space());
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        // Message will expire ...
        l_a.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX",iNumOfTurnsLeft)+" ",CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // Expiry date is TURN_ID plus the inherited iNumOfTurnsLeft, e.g. turn 10 with 3 turns
        // left shows the date of turn 13.
        l_a.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+iNumOfTurnsLeft)+"]",CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        l.add(new MenuElement_Hover_v2_Element2(l_a));
        l_a.clear();

        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData!=null){
            l_a.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            l_a.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            l.add(new MenuElement_Hover_v2_Element2(l_a));
            l_a.clear();
        }

        return new MenuElement_Hover_v2(l);
    }

    @Override
    public void onAccept(int civID) {
        // All state changes are left to DiplomacyManager; this class only forwards the answering
        // civ, the proposer and iValue.
        DiplomacyManager.acceptGuaranteeIndependence_Ask(civID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int civID) {
        DiplomacyManager.declineGuaranteeIndependence_Ask(civID, iFromCivID, iValue);
    }

    @Override
    public void onAction(int messageID) {
        // The answer menu receives the sender, the message id and iValue, so the choice made there
        // can reach the same proposal and turn count.
        CFG.menuManager.rebuildInGame_Message_Independence_Ask(iFromCivID, messageID, iValue);
    }
}
