/*
 * Carries a proposal from civ iFromCivID to form a union with the receiving civ; title and text
 * come from the "FormUnion" language key, and each answer goes to DiplomacyManager.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Union proposal from iFromCivID; iValue is the receiving civ.
 */
public class Message_Union extends Message_Proposal {

    public Message_Union(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.UNION;
    }

    @Override
    public int getImageID() {
        return Images.diplo_union;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("FormUnion");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("FormUnion");
    }

    @Override
    public void onAccept(int iCivID) {
        // The answering civ is passed first and the proposer second; declineUnion takes them in
        // the same order.
        DiplomacyManager.acceptUnion(iCivID, iFromCivID);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineUnion(iCivID, iFromCivID);
    }
}
