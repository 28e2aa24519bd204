package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

/**
 * The highlighted menu button: the chosen entry of a row (the chosen letter, "all").
 */
public class Button_Menu_Active extends Button_Menu_Classic {

    public Button_Menu_Active(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    @Override
    public Color getColor(boolean isActive) {
        return isActive ? CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT_ACTIVE : getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT_HOVER : CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT;
    }
}
