/*
 * Draws a label-free button with a menu background and a centred btn_up icon. It uses the
 * highlighted image when pressed, the hover tint when hovered and clickable, and the plain image
 * otherwise; the icon is dimmed while pressed. drawButtonBG is final, so subclasses keep this
 * look.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_UP extends Button_Menu {
    public Button_Menu_UP(int xPos, int yPos, int width, int height, boolean clickable) {
        // Empty text with text position 0, since only the icon is shown.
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

        if (isPressed) {
            batch.setColor(new Color(1f, 1f, 1f, 0.45f));
            // While pressed, the centred icon is drawn at 0.45 alpha, then the tint goes back to
            // white so the next draw is unaffected.
            ImageManager.getImage(Images.btn_up).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_up).getWidth() / 2 + screen_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_up).getHeight() / 2 + screen_Y, true);
            batch.setColor(Color.WHITE);
        } else {
            ImageManager.getImage(Images.btn_up).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_up).getWidth() / 2 + screen_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_up).getHeight() / 2 + screen_Y, true);
        }
    }



}
