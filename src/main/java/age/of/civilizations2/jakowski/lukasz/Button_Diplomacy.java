package age.of.civilizations2.jakowski.lukasz;

/**
 * Base of the action rows with an icon column on the left; iDiploWidth is the width of that
 * column, which the build rows share.
 */
public class Button_Diplomacy extends Button {

    public static int iDiploWidth = 44;
}
