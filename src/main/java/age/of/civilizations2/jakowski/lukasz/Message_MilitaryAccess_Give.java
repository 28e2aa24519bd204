/*
 * Offer from iFromCivID of passage through its land for iValue turns, answered through its own
 * dialog; accepting and declining pass the receiver, the sender and the turns to DiplomacyManager.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * iFromCivID offers us military access through its land for iValue turns. Answered in Menu_InGame_Message_MilitaryAccess_Give.
 */
public class Message_MilitaryAccess_Give extends Message_Proposal {

    public Message_MilitaryAccess_Give(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.MILITARY_ACCESS_GIVE;
    }

    @Override
    public int getImageID() {
        return Images.diplo_access_has;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("MilitaryAccess");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("OfferMilitaryAccess") + " (" + CFG.langManager.get("TurnsX", iValue) + ")";
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptMilitaryAccess_Give(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineMilitaryAccess_Give(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onAction(int iMessageID) {
        // The dialog gets the sender, this message's index in the box and the turns, so it can
        // show the offer and answer the right message.
        CFG.menuManager.rebuildInGame_Message_MilitaryAccess_Give(iFromCivID, iMessageID, iValue);
    }
}
