/*
 * Draws only a frame rectangle the size of a flag. drawText is emptied, so no label appears
 * whatever text init stored.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An empty flag frame, the only element of a dialog's hidden placeholder.
 */
public class Button_Flag_JustFrame extends Button {

    public Button_Flag_JustFrame(int iPosX, int iPosY, boolean isClickable) {
        // Width and height are fixed to the flag dimensions, so no size parameters are taken.
        init("", iPosX, iPosY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, -1, isClickable, true, false, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.6f));
        CFG.drawRect(batch, getPosX() + iTranslateX, getPosY() + iTranslateY, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
    }
}
