/*
 * Defensive pact proposal whose hover text names the sender and the iValue turns. Its answer
 * passes both civs and the turns to DiplomacyManager, and because it has no onAction of its own, a
 * click opens the general proposal dialog of Message_Proposal.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Defensive pact proposal from iFromCivID for iValue turns.
 */
public class Message_DefensivePact extends Message_Proposal {

    public Message_DefensivePact(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.DEFENSIVEPACT;
    }

    @Override
    public int getImageID() {
        return Images.diplo_defensive_pact;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("DefensivePact");
    }

    @Override
    public String getText() {
        return CFG.langManager.get("DefensivePact") + ": " + CFG.game.getCiv(iFromCivID).getCivName() + " (" + CFG.langManager.get("TurnsX", iValue) + ")";
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptDefensivePact(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineDefensivePact(iCivID, iFromCivID, iValue);
    }
}
