package age.of.civilizations2.jakowski.lukasz;

/**
 * Our vassal iFromCivID declared independence: answered in
 * Menu_InGame_Message_DeclarationOfIndependence_ByVassal, accept = declare war on it, decline = let it go
 * with a truce.
 */
public class Message_DeclarationOfIndependence_ByVassal extends Message_Proposal {

    public Message_DeclarationOfIndependence_ByVassal(int iFromCivID) {
        super(iFromCivID, 0);
        messageType = Message_Type.DECLARATION_OF_INDEPENDENCE;
    }

    @Override
    public int getImageID() {
        return Images.diplo_vassal;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("DeclarationOfIndependence");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName();
    }

    @Override
    public void onAccept(int iCivID) {
        WarManager.declareWar_OnIndependentVassal(iCivID, iFromCivID);
    }

    @Override
    public void onDecline(int iCivID) {
        WarManager.acceptIndependence(iCivID, iFromCivID);
    }

    // a click opens the answer dialog; left unanswered it expires, and the vassal stays free without a truce
    @Override
    public void onAction(int iMessageID) {
        CFG.menuManager.rebuildInGame_Message_DeclarationOfIndependence_ByVassal(iFromCivID, iMessageID);
    }
}
