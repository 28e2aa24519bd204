package age.of.civilizations2.jakowski.lukasz;

/**
 * A dialog row naming a war: the flag of iCivA, "War: " and the flag and name of the civ on the
 * other side.
 */
public class Button_Diplomacy_War extends Button_Diplomacy_Message_JoinAWar {

    public Button_Diplomacy_War(int iCivA, int iCivB, int iPosX, int iPosY, int iWidth) {
        super(CFG.langManager.get("War") + ": ", iCivA, iCivB, iPosX, iPosY, iWidth);
    }
}
