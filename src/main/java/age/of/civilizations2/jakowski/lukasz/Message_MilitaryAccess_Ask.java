/*
 * Request from iFromCivID to pass through our land. The hover text shows the request and its
 * iValue turns, both answers pass the receiver, the sender and the turns to DiplomacyManager, and
 * with no onAction of its own a click opens the general proposal dialog.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * iFromCivID asks for military access through our land for iValue turns.
 */
public class Message_MilitaryAccess_Ask extends Message_Proposal {

    public Message_MilitaryAccess_Ask(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.MILITARY_ACCESS_ASK;
    }

    @Override
    public int getImageID() {
        return Images.diplo_access_gives;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("MilitaryAccess");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("AskForMilitaryAccess") + " (" + CFG.langManager.get("TurnsX", iValue) + ")";
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptMilitaryAccess_Ask(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineMilitaryAccess_Ask(iCivID, iFromCivID, iValue);
    }
}
