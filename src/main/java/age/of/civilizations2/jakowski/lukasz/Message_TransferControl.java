package age.of.civilizations2.jakowski.lukasz;

/**
 * The ally iFromCivID offers control of the province iValue it occupies; answered in
 * Menu_InGame_Message_TransferControl, accept = its army there becomes ours.
 */
public class Message_TransferControl extends Message_Proposal {

    public Message_TransferControl(int iFromCivID, int iProvinceID) {
        super(iFromCivID, iProvinceID);
        messageType = Message_Type.TRANSFER_CONTROL;
    }

    @Override
    public int getImageID() {
        return Images.transfer_control;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("TransferControl");
    }

    @Override
    public String getText() {
        return CFG.langManager.get("TakeControlOverOccupiedProvince") + ": " + CFG.game.getProvince(iValue).getName();
    }

    @Override
    public void onAccept(int iCivID) {
        WarManager.transferControl(iFromCivID, iCivID, iValue);
    }

    @Override
    public void onAction(int iMessageID) {
        CFG.menuManager.rebuildInGame_Message_TransferControl(iFromCivID, iMessageID, iValue);
    }
}
