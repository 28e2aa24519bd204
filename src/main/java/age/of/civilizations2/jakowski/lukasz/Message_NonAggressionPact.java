/*
 * Non-aggression pact offer whose hover text is the localized sign-with-sender line plus the
 * iValue turns. Its answers go to DiplomacyManager with the receiver, the sender and the turns,
 * and a click opens its own dialog.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Non-aggression pact proposal from iFromCivID for iValue turns. Answered in Menu_InGame_Message_NonAggressionPact.
 */
public class Message_NonAggressionPact extends Message_Proposal {

    public Message_NonAggressionPact(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.NONAGGRESSIONPACT;
    }

    @Override
    public int getImageID() {
        return Images.diplo_non_aggression;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("NonAggressionPact");
    }

    @Override
    public String getText() {
        return CFG.langManager.get("SignNonAggressionPactWithCivA", CFG.game.getCiv(iFromCivID).getCivName()) + " (" + CFG.langManager.get("TurnsX", iValue) + ")";
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptNonAggressionPact(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineNonAggressionPact(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onAction(int iMessageID) {
        // Passes the sender, the message's index in the player's box and the turns to the dialog.
        CFG.menuManager.rebuildInGame_Message_NonAggressionPact(iFromCivID, iMessageID, iValue);
    }
}
