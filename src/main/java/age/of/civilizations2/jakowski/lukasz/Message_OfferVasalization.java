/*
 * Offer to become iFromCivID's vassal, answered through its own dialog, with both answers going to
 * DiplomacyManager.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * iFromCivID offers us to become its vassal. Answered in Menu_InGame_Message_OfferVasalization.
 */
public class Message_OfferVasalization extends Message_Proposal {

    public Message_OfferVasalization(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.VASSALIZATION;
    }

    @Override
    public int getImageID() {
        return Images.diplo_vassal;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("OfferVassalization");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("OfferVassalization");
    }

    @Override
    public void onAccept(int iCivID) {
        // Only the two civs are passed; iValue reaches the dialog on a click but not the answer.
        DiplomacyManager.acceptVasalization(iCivID, iFromCivID);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineVasalization(iCivID, iFromCivID);
    }

    @Override
    public void onAction(int iMessageID) {
        CFG.menuManager.rebuildInGame_Message_OfferVasalization(iFromCivID, iMessageID, iValue);
    }
}
