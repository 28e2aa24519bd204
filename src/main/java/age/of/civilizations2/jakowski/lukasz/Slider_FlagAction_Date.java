package age.of.civilizations2.jakowski.lukasz;

/**
 * Slider of a number of turns (a pact's or a guarantee's length): the value is shown as turns
 * with the date that turn falls on.
 */
public class Slider_FlagAction_Date extends Slider_FlagAction_Gold {

    public Slider_FlagAction_Date(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iValue, float fScale) {
        super(sText, iPosX, iPosY, iWidth, iHeight, iMin, iMax, iValue, fScale, Images.time);
    }

    @Override
    public String getDrawText() {
        return CFG.langManager.get("TurnsX", getCurrent()) + " [" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + getCurrent()) + "]";
    }
}
