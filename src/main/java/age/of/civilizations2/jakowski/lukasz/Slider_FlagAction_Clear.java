package age.of.civilizations2.jakowski.lukasz;

/**
 * Slider of a number of units: the value is shown as a plain number, with the army icon.
 */
public class Slider_FlagAction_Clear extends Slider_FlagAction_Gold {

    public Slider_FlagAction_Clear(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iValue, float fScale) {
        super(sText, iPosX, iPosY, iWidth, iHeight, iMin, iMax, iValue, fScale, Images.diplo_army);
    }
}
