/*
 * A tab labelled "<" with a translucent black box and a one-pixel border in the flag frame colour;
 * the label itself is drawn by Button.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A small tab with an arrow that opens a hidden panel.
 */
public class Button_ShowMenu extends Button {

    public Button_ShowMenu(int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        init("<", iPosX, iPosY, iWidth, iHeight, -1, isClickable, true, false, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Alpha 0.75 when active or hovered, 0.6 otherwise; the batch colour is reset to white at
        // the end so later sprites are not tinted.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, isActive || getIsHovered() ? 0.75f : 0.6f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, getWidth(), getHeight());
        batch.setColor(CFG.COLOR_FLAG_FRAME);
        CFG.drawRect(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }
}
