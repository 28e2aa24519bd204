/*
 * Draws a main-menu button whose label is shown at 0.9 scale and whose background carries a
 * looping line animation. drawButtonBG paints the background for the disabled, pressed, hovered or
 * idle state. Then, for clickable buttons with a non-negative animationState, it draws two thin
 * lines that grow across the button and then retract, switching phase every 750 ms through the
 * inherited animationState and lTimeAnimation. drawText shrinks the shared CFG.fontMain for the
 * label and restores it afterwards.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_LR_MainMenu_TextScale_Active extends Button_Menu_LR_MainMenu {


    public Button_Menu_LR_MainMenu_TextScale_Active(String text, int xPos, int yPos, int width, int height, int distanceToKeyShortcut, boolean clickable) {
        super(text, xPos, yPos, width, height, distanceToKeyShortcut, clickable);
    }

    public Button_Menu_LR_MainMenu_TextScale_Active(String text, int xPos, int yPos, int width, int height, int distanceToKeyShortcut, boolean clickable, boolean tiedToGlobe) {
        super(text, xPos, yPos, width, height, distanceToKeyShortcut, clickable, tiedToGlobe);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int screen_X, int screen_Y, boolean isPressed) {
        // The pressed and idle branches draw with this 0.55 alpha; the disabled and hovered
        // branches replace it with their own alpha.
        batch.setColor(1f, 1f, 1f, 0.55f);

        if (!getClickable()) { //disabled state
            batch.setColor(new Color(1f, 1f, 1f, .4f));
            // The background is built from two pieces: the image stretched to the button width
            // minus one image width, then the image at its own width, passed the true flag and
            // ending flush with the right edge.
            ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth());
            ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth() + screen_X, getPosY() + screen_Y, true);

        } else if (isPressed) { //active state pressed
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth() - ImageManager.getImage(Images.btnh_menu_h).getWidth());
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, getPosX() + getWidth() - ImageManager.getImage(Images.btnh_menu_h).getWidth() + screen_X, getPosY() + screen_Y, true);
        } else { //active state not pressed
            if (this.getIsHovered() && this.getClickable()) {
                batch.setColor(new Color(1f, 1f, 1f, 0.485f));
                ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth());
                ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth() + screen_X, getPosY() + screen_Y, true);
            } else {
                ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + screen_X, getPosY() + screen_Y, getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth());
                ImageManager.getImage(Images.btn_menu_h).draw(batch, getPosX() + getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth() + screen_X, getPosY() + screen_Y, true);
            }

        }

        if (this.getClickable()) {
            if (!isPressed && animationState >= 0) {
                if (animationState == 0) { //widens
                    // Fraction of the line shown is elapsed time over 750 ms, capped at 1 when
                    // hovered and 0.65 otherwise. For example, 375 ms gives 0.5, so an inner
                    // length (width minus two PADDING) of 180 px draws 90 px; an unhovered button
                    // never goes past 117 px.
                    float percent = Math.min((System.currentTimeMillis() - lTimeAnimation) * 1f / 750, this.getIsHovered() ? 1f : 0.65f);
                    batch.setColor(getColorLine());
                    // Both lines start one PADDING in from the left edge and are one pixel thick:
                    // one sits one pixel below the top, the other two pixels above the bottom.
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + screen_X, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + screen_X, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    // After 750 ms the grow phase ends: animationState becomes 1 and the timer
                    // restarts, so the retract phase begins from zero.
                    if (lTimeAnimation < (System.currentTimeMillis() - 750l)) {
                        animationState++;
                        lTimeAnimation = System.currentTimeMillis();
                    }
                } else { //removes
                    float percent = Math.min((System.currentTimeMillis() - lTimeAnimation) * 1f / 750, this.getIsHovered() ? 1f : 0.65f);
                    batch.setColor(getColorLine());
                    // The retract phase keeps only the right part: it starts at the current
                    // fraction's offset and draws the rest. At 0.5 with 180 px it spans the second
                    // 90 px; when unhovered, at least 35 percent of the line stays visible.
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + (int) ((getWidth() - CFG.PADDING * 2) * percent) + screen_X, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, getWidth() - CFG.PADDING * 2 - (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + CFG.PADDING + (int) ((getWidth() - CFG.PADDING * 2) * percent) + screen_X, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + screen_Y, getWidth() - CFG.PADDING * 2 - (int) ((getWidth() - CFG.PADDING * 2) * percent), 1);
                    if (lTimeAnimation < (System.currentTimeMillis() - 750l)) {
                        // Back to the grow phase with a fresh timer, so the animation loops for as
                        // long as the button stays clickable and unpressed.
                        animationState = 0;
                        lTimeAnimation = System.currentTimeMillis();
                    }
                }
                CFG.setRender_3(true);
                batch.setColor(Color.WHITE);
            }
        }
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int screen_X, int screen_Y, boolean isPressed) {
        // fontMain is shared through CFG, so the 0.9 scale must be set back to 1 at the end, or
        // every later text would be drawn smaller.
        CFG.fontMain.getData().setScale(0.9f);
        if (isPressed) {
            // Text width and iTextHeight are multiplied by 0.9 to centre the scaled text. For
            // example, width 300 and text width 100 give an x offset of 150 - 45 = 105. Pressed
            // text is drawn without the shadow used in the other state.
            CFG.drawText(batch, getTextToDraw(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.9f / 2) + screen_X, getPosY() + getHeight() / 2 - (int) (iTextHeight * 0.9f / 2) + screen_Y, getColor(isPressed));
        } else {
            CFG.drawTextWithShadow(batch, getTextToDraw(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.9f / 2) + screen_X, getPosY() + getHeight() / 2 - (int) (iTextHeight * 0.9f / 2) + screen_Y, getColor(isPressed));
        }
        CFG.fontMain.getData().setScale(1f);
    }
}
