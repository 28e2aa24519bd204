package age.of.civilizations2.jakowski.lukasz;

/**
 * A dialog row of an alliance action: the civ's flag, its name and the text; iImageID is the
 * icon of the action.
 */
public class Button_Diplomacy_CallToArms extends Button_Diplomacy_Demands {

    public int iImageID;
    public int iNumOfColumns;

    public Button_Diplomacy_CallToArms(int iImageID, String sText, int iCivID, int iPosX, int iPosY, int iWidth, int iNumOfColumns) {
        super(sText, iCivID, iPosX, iPosY, iWidth);
        this.iImageID = iImageID;
        this.iNumOfColumns = iNumOfColumns;
    }
}
