package age.of.civilizations2.jakowski.lukasz;

/**
 * A dialog row of war preparations: the flag of the civ that prepares, the text and the flag and
 * name of the civ it prepares against; iObjectiveID is the objective of the war (kept, not drawn).
 */
public class Button_PrepareForWar extends Button_Diplomacy_Message_JoinAWar {

    public int iObjectiveID;

    public Button_PrepareForWar(String sText, int iCivID, int iWarAgainstCivID, int iObjectiveID, int iPosX, int iPosY, int iWidth) {
        super(sText, iCivID, iWarAgainstCivID, iPosX, iPosY, iWidth);
        this.iObjectiveID = iObjectiveID;
    }
}
