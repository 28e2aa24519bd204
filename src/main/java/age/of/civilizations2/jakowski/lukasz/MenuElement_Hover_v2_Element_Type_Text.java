/*
 * A text run drawn in one colour, COLOR_BUTTON_GAME_TEXT unless one is given, TEXT_HEIGHT tall and
 * centred in its line.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MenuElement_Hover_v2_Element_Type_Text extends MenuElement_Hover_v2_Element_Type {

    private final String sText;
    private final Color oColor;
    private final int iTextWidth;

    public MenuElement_Hover_v2_Element_Type_Text(String sText) {
        this(sText, CFG.COLOR_BUTTON_GAME_TEXT);
    }

    public MenuElement_Hover_v2_Element_Type_Text(String sText, Color oColor) {
        this.sText = sText;
        this.oColor = oColor;
        // The width is measured once here, because layout asks for it repeatedly for the panel
        // width, the line width and the x advance.
        this.iTextWidth = CFG.getTextWidth(sText);
    }

    @Override
    public int getWidth() {
        return iTextWidth;
    }

    @Override
    public int getHeight() {
        return CFG.TEXT_HEIGHT;
    }

    @Override
    public void draw(SpriteBatch batch, int iPosX, int iPosY, int iLineHeight) {
        // When no piece in the line is taller than text, the line height equals TEXT_HEIGHT and
        // the offset is zero.
        CFG.drawText(batch, sText, iPosX, iPosY + iLineHeight / 2 - CFG.TEXT_HEIGHT / 2, oColor);
    }
}
