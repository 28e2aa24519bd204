package age.of.civilizations2.jakowski.lukasz;

import java.util.Map;

/**
 * iFromCivID, a player at war with us, sends the peace treaty it drew up (its demanded provinces);
 * answered in Menu_InGame_Message_Proposal, accept = the treaty is signed (WarManager.acceptPeace).
 */
public class Message_PeaceTreaty extends Message_Proposal {

    public final PeaceTreaty_Data data;

    public Message_PeaceTreaty(int iFromCivID, PeaceTreaty_Data data) {
        super(iFromCivID, data.iWarID);
        messageType = Message_Type.PEACE_TREATY;
        this.data = data;
    }

    @Override
    public int getImageID() {
        return Images.diplo_truce;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("PeaceTreaty");
    }

    // the sender and each demanded province with the civ that takes it
    @Override
    public String getText() {
        String sText = CFG.game.getCiv(iFromCivID).getCivName();
        for (Map.Entry<Integer, PeaceTreaty_Data.ProvinceOwner> entry : data.drawProvinceOwners.entrySet()) {
            sText += ", " + CFG.game.getProvince(entry.getKey()).getName() + ": " + CFG.game.getCiv(entry.getValue().iCivID).getCivName();
        }
        return sText;
    }

    @Override
    public void onAccept(int iCivID) {
        WarManager.acceptPeace(data);
    }
}
