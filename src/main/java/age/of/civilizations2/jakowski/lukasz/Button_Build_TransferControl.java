package age.of.civilizations2.jakowski.lukasz;

/**
 * The province row of the transfer-control dialog: drawn as a build row (icon, text, province
 * name) with no cost.
 */
public class Button_Build_TransferControl extends Button_Build_Building {

    public Button_Build_TransferControl(String sText, String sProvinceName, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth) {
        super(sText, sProvinceName, iImageID, iCost, iMovementCost, iPosX, iPosY, iWidth);
    }
}
