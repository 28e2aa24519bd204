/*
 * Draws a label-free icon button: a menu background, a thin vertical separator at its left edge
 * and a centred btn_remove icon that fades while pressed. The background uses a highlighted image
 * when pressed, a hover tint when hovered and clickable, and the plain image otherwise.
 * drawButtonBG is final, so subclasses cannot change this layout.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_Remove extends Button_Menu {
    public Button_Menu_Remove(int xPos, int yPos, int width, int height, boolean clickable) {
        // Empty text and text position 0, ahead of the place and size.
        super("", 0, xPos, yPos, width, height, clickable);
    }



    @Override
    public final void drawButtonBG(SpriteBatch batch, int screen_X, int screen_Y, boolean isPressed) {
        if (isPressed) {
            ImageManager.getImage(Images.btnh_menu_1_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth());
        } else {
            if (this.getIsHovered() && this.getClickable()) {
                batch.setColor(CFG.COLOR_BUTTON_MENU_HOVER_BG);
                ImageManager.getImage(Images.btn_menu_1_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth());
                batch.setColor(Color.WHITE);
            } else {
                ImageManager.getImage(Images.btn_menu_1_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth());
            }

        }
        // The separator uses the flag frame colour at 0.65 alpha and is one pixel wide and as tall
        // as the button. The tint is reset to white straight after.
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.65f));
        ImageManager.getImage(Images.line_32_vertical).draw(batch, getPosX() + screen_X, getPosY() - ImageManager.getImage(Images.line_32_vertical).getHeight() + screen_Y, 1, getHeight());
        batch.setColor(Color.WHITE);

        if (isPressed) {
            batch.setColor(new Color(1f, 1f, 1f, 0.45f));
            // The icon is centred by subtracting half its size from the button centre; for
            // example, width 40 and icon width 16 put it at x + 12. The pressed state draws it at
            // 0.45 alpha and then restores white.
            ImageManager.getImage(Images.btn_remove).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_remove).getWidth() / 2 + screen_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_remove).getHeight() / 2 + screen_Y, true);
            batch.setColor(Color.WHITE);
        } else {
            ImageManager.getImage(Images.btn_remove).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_remove).getWidth() / 2 + screen_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_remove).getHeight() / 2 + screen_Y, true);
        }
    }



}
