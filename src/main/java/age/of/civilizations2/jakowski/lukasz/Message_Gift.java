/*
 * Gift of iValue gold whose answer goes to DiplomacyManager with the receiver, the sender and the
 * amount, and which opens its own gift dialog on a click.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * A gift of iValue gold from iFromCivID, already taken from its treasury. Answered in Menu_InGame_Message_Gift.
 */
public class Message_Gift extends Message_Proposal {

    public Message_Gift(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.GIFT;
    }

    @Override
    public int getImageID() {
        return Images.diplo_gift;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("Gift");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("Gold") + " " + iValue;
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptGift(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineGift(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onAction(int iMessageID) {
        // The dialog gets the sender, this message's index in the box and the amount to show.
        CFG.menuManager.rebuildInGame_Message_Gift(iFromCivID, iMessageID, iValue);
    }
}
