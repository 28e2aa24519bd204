/*
 * Alliance proposal that passes its answer to DiplomacyManager with the answering civ first and
 * the sender second, and opens its own dialog on a click.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Alliance proposal from iFromCivID; iValue is not read. Answered in Menu_InGame_Message_Alliance.
 */
public class Message_Alliance extends Message_Proposal {

    public Message_Alliance(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.ALLIANCE;
    }

    @Override
    public int getImageID() {
        return Images.diplo_alliance;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("Alliance");
    }

    @Override
    public String getText() {
        return CFG.langManager.get("CivAWantsToJoinAlliance", CFG.game.getCiv(iFromCivID).getCivName());
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptAlliance(iCivID, iFromCivID);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineAlliance(iCivID, iFromCivID);
    }

    @Override
    public void onAction(int iMessageID) {
        // The dialog is told the civilization of the player whose turn it is, which is the one
        // answering.
        CFG.menuManager.rebuildInGame_Message_Alliance(iFromCivID, iMessageID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
    }
}
