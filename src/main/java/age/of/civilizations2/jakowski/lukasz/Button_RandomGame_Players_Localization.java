/*
 * Draws a text-free button with a localization icon centred on a new-game box and a one-pixel
 * divider at its left edge. The active and hovered states use the hover box and fade the icon to
 * 0.45 and 0.65 alpha; the idle state uses the plain box. drawText does nothing, so the icon is
 * the button's whole content.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_RandomGame_Players_Localization extends Button_New_Game_Players {
    public Button_RandomGame_Players_Localization(String text, int x, int y, int w, int h, boolean isClickable) {
        super(text, x, y, w, h, isClickable);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int ox, int oy, boolean active) {
        if (active) {
            // Box as body plus top cap: the body starts one image height below posY and is one
            // image height shorter than the button, and the cap is one image height tall, ending
            // one image height below posY + height.
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight() + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX()  + ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, true);
            // Alpha is lowered only after both box pieces are drawn, so only the icon fades.
            batch.setColor(1f, 1f, 1f, 0.45f);
            ImageManager.getImage(Images.btn_localization).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_localization).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_localization).getHeight() / 2 + oy, true);
        } else if (getIsHovered()) {
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight() + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX()  + ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, true);
            batch.setColor(1f, 1f, 1f, 0.65f);
            ImageManager.getImage(Images.btn_localization).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_localization).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_localization).getHeight() / 2 + oy, true);
        } else {
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.new_game_box).getHeight() + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + ox, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box).getHeight(), true, true);
            // The idle branch sets no colour, so the icon takes whatever colour the batch holds;
            // these buttons leave it white after drawing.
            ImageManager.getImage(Images.btn_localization).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.btn_localization).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.btn_localization).getHeight() / 2 + oy, true);
        }
        // The divider uses COLOR_CREATE_NEW_GAME_BOX_PLAYERS, and the colour then goes back to
        // white for later draws.
        batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 1 + ox, getPosY() + 2 + oy, 1, getHeight() - 6);
        batch.setColor(Color.WHITE);
    }

    /**
     * Empty, so no label is drawn for this button.
     */
    @Override
    public void drawText(SpriteBatch batch, int ox, int oy, boolean active) {
    }
}
