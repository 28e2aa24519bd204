package age.of.civilizations2.jakowski.lukasz;

/**
 * A button of the game's top and bottom bars (Back, Next, Save): BUTTON_WIDTH wide unless a width is given.
 */
public class Button_Game extends Button_Menu {

    public Button_Game(String sText, int iTextPos, int iPosX, int iPosY, boolean isClickable) {
        this(sText, iTextPos, iPosX, iPosY, CFG.BUTTON_WIDTH, isClickable);
    }

    public Button_Game(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, isClickable);
    }
}
