/*
 * Draws a menu button whose background image is stretched across the full width with the first
 * flag set. It has a hover tint and a line animation that plays only while the pointer is over it.
 * The pressed, hovered and idle states pick the image and tint. The animation then uses the
 * inherited animationState and lTimeAnimation to switch between growing and retracting lines every
 * 750 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_ReflectedBG extends Button_Menu {
    /**
     * creates default button of button menu
     */
    public Button_Menu_ReflectedBG(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    /**
     * creates default button of button menu
     */
    public Button_Menu_ReflectedBG(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable, checkbox);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int screen_X, int screen_Y, boolean isPressed) {
        if (isPressed){
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth(), true, false);
        } else {
            if (this.getIsHovered() && this.getClickable()) {
                // The hover tint is undone right after the draw, so it does not carry into the
                // animation lines or other buttons.
                batch.setColor(CFG.COLOR_BUTTON_MENU_HOVER_BG);
                ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth(), true, false);
                batch.setColor(Color.WHITE);
            } else {
                ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth(), true, false);
            }

        }

        if(this.getClickable()){
            // Lines appear only while the button is hovered and not pressed; a negative
            // animationState turns them off. Leaving hover freezes the state and timer, so on the
            // next hover the elapsed time is already past 750 ms and the phase switches on the
            // first frame.
            if(this.getIsHovered() && !isPressed && animationState >= 0) {
                if (animationState == 0) { //widens
                    // Grow phase: fraction of the inner length (width minus two PADDING) that is
                    // drawn. For example, 300 ms of 750 gives 0.4, which is 72 px of a 180 px
                    // span.
                    float percent = Math.min((System.currentTimeMillis() - lTimeAnimation) * 1f / 750, 1f);
                    batch.setColor(getColorLine());
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + screen_X, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + screen_X, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    if(lTimeAnimation < (System.currentTimeMillis()-750l)){
                        animationState++;
                        lTimeAnimation = System.currentTimeMillis();
                    }
                } else { //removes
                    float percent = Math.min((System.currentTimeMillis() - lTimeAnimation) * 1f / 750, 1f);
                    batch.setColor(getColorLine());
                    // Retract phase: the line starts at the current fraction and covers the rest,
                    // so it shrinks from the left until nothing is left at 750 ms.
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + (int)((getWidth() - CFG.PADDING * 2) * percent) + screen_X, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, getWidth() - CFG.PADDING * 2 - (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + (int)((getWidth() - CFG.PADDING * 2) * percent) + screen_X, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, getWidth() - CFG.PADDING * 2 - (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    if(lTimeAnimation < (System.currentTimeMillis()-750l)){
                        // Returns to the grow phase with a fresh timer, so the cycle repeats while
                        // the button is hovered.
                        animationState = 0;
                        lTimeAnimation = System.currentTimeMillis();
                    }
                }
                CFG.setRender_3(true);
                batch.setColor(Color.WHITE);
            }
        }
    }

}
