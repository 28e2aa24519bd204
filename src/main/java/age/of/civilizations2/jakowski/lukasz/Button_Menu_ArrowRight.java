/*
 * Draws a text-less menu button with a pressed, hover-tinted or idle background and an arrow icon
 * centred on it. While the button is pressed, the arrow switches to its active image.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_ArrowRight extends Button_Menu {

    /**
     * Passes an empty label and text position 0, so the arrow icon alone marks the button.
     */
    public Button_Menu_ArrowRight(int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super("", 0, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    @Override
    public final void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
        // Pressed uses the highlighted texture. Otherwise a clickable button under the pointer
        // tints the normal texture, and the colour is reset to white so later sprites are not
        // tinted.
        if(drawBGPressed) {
            ImageManager.getImage(Images.btnh_menu_1_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth());
        } else {
            if(this.getIsHovered() && this.getClickable()) {
                batch.setColor(CFG.COLOR_BUTTON_MENU_HOVER_BG);
                ImageManager.getImage(Images.btn_menu_1_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth());
                batch.setColor(Color.WHITE);
            } else {
                ImageManager.getImage(Images.btn_menu_1_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth());
            }
        }
        if(drawBGPressed) {
            // Centres the arrow. For a 60-pixel-wide button and a 20-pixel arrow, x is posX + 30 -
            // 10 = posX + 20, and y is worked out the same way from the heights.
            ImageManager.getImage(Images.arrow_active).draw(batch, this.getPosX() + this.getWidth() / 2 - ImageManager.getImage(Images.arrow_active).getWidth() / 2 + iOffsetX,
                                                                   this.getPosY() + this.getHeight() / 2 - ImageManager.getImage(Images.arrow_active).getHeight() / 2 + iOffsetY, true);
        } else {
            ImageManager.getImage(Images.arrow).draw(batch, this.getPosX() + this.getWidth() / 2 - ImageManager.getImage(Images.arrow).getWidth() / 2 + iOffsetX,
                                                            this.getPosY() + this.getHeight() / 2 - ImageManager.getImage(Images.arrow).getHeight() / 2 + iOffsetY, true);
        }
    }

}
