/*
 * Draws a label-free button with a centred localization icon over a box built from the
 * new_game_box_line images, plus a one-pixel divider at its left edge. Active uses the hover line
 * image with the icon at 0.45 alpha, and hovered uses the same image with the icon at 0.65. Idle
 * uses the plain line image, with the icon in the batch's current colour. Only the background is
 * drawn.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_RandomGame_Players_Localization_Middle extends Button_New_Game_Players {
    public Button_RandomGame_Players_Localization_Middle(String text, int x, int y, int w, int h, boolean isClickable) {
        super(text, x, y, w, h, isClickable);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int ox, int oy, boolean active) {
        if (active) {
            // With a height of 40 and an image height of 6, the body runs from posY - 6 for 34
            // pixels, and the cap starts at posY + 28, 6 tall, exactly where the body ends.
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX()  + ox, getPosY() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true, true);
            // Set after the box is drawn, so only the icon is faded.
            batch.setColor(1f, 1f, 1f, 0.45f);
            ImageManager.getImage(Images.btn_localization).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_localization).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_localization).getHeight() / 2 + oy, true);
        } else if (getIsHovered()) {
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX()  + ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true, true);
            batch.setColor(1f, 1f, 1f, 0.65f);
            ImageManager.getImage(Images.btn_localization).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_localization).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_localization).getHeight() / 2 + oy, true);
        } else {
            // Idle uses the non-hover line image and changes no colour before drawing the icon.
            ImageManager.getImage(Images.new_game_box_line).draw2(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.new_game_box_line).getHeight() + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box_line).draw2(batch, getPosX() + ox, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_line).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_line).getHeight(), true, true);
            ImageManager.getImage(Images.btn_localization).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_localization).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_localization).getHeight() / 2 + oy, true);
        }
        // Divider one pixel wide at posX + 1, starting at posY + 2 and 6 shorter than the button;
        // the colour is reset to white afterwards.
        batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 1 + ox, getPosY() + 2 + oy, 1, getHeight() - 6);
        batch.setColor(Color.WHITE);
    }


    /**
     * Empty, so no text is drawn for this button.
     */
    @Override
    public void drawText(SpriteBatch batch, int ox, int oy, boolean active) {
    }
}
