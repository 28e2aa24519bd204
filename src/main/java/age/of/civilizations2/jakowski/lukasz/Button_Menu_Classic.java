/*
 * Draws a standard menu button with a pressed, hover-tinted or idle background. While a clickable
 * button is hovered and not pressed, two thin lines near its top and bottom edges loop: they grow,
 * then retract. The inherited animationState and lTimeAnimation fields drive the loop, and each
 * phase lasts 750 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_Classic extends Button_Menu {

    public Button_Menu_Classic(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    /**
     * The extra flag is handed to the parent as its checkbox setting.
     */
    public Button_Menu_Classic(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable, checkbox);
    }

    @Override
    public void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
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
        // A negative animationState turns the hover lines off entirely. State 0 grows them and any
        // other value retracts them.
        if(this.getClickable() && this.getIsHovered() && !drawBGPressed && this.animationState >= 0) {
            if(this.animationState == 0) {
                // Fraction of the 750 ms phase that has passed, clamped to 1. At 375 ms the lines
                // span half of the width minus twice the padding.
                final float scale = Math.min((System.currentTimeMillis() - this.lTimeAnimation) * 1.0f / 750.0f, 1.0f);
                batch.setColor(this.getColorLine());
                // Each line starts at the left padding and widens to the right; the second call
                // draws the matching line near the bottom edge.
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + iOffsetX, this.getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, (int) ((this.getWidth() - CFG.PADDING * 2) * scale), 1);
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + iOffsetX, this.getPosY() + this.getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, (int) ((this.getWidth() - CFG.PADDING * 2) * scale), 1);
                // Once the phase has run 750 ms, the state moves to the retract phase and its
                // clock restarts.
                if (this.lTimeAnimation < System.currentTimeMillis() - 750L) {
                    this.animationState++;
                    this.lTimeAnimation = System.currentTimeMillis();
                }
            } else {
                final float scale = Math.min((System.currentTimeMillis() - this.lTimeAnimation) * 1.0f / 750.0f, 1.0f);
                batch.setColor(this.getColorLine());
                // In the retract phase the left end moves right by the scaled amount while the
                // width shrinks by it. With width 200, padding 10 and scale 0.25, the line starts
                // at posX + 55 and is 135 wide.
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + (int) ((this.getWidth() - CFG.PADDING * 2) * scale) + iOffsetX, this.getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, this.getWidth() - CFG.PADDING * 2 - (int) ((this.getWidth() - CFG.PADDING * 2)* scale), 1);
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + (int) ((this.getWidth() - CFG.PADDING * 2) * scale) + iOffsetX, this.getPosY() + this.getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY,  this.getWidth() - CFG.PADDING * 2 - (int) ((this.getWidth() - CFG.PADDING * 2) * scale), 1);
                // After another 750 ms the cycle goes back to state 0 and repeats.
                if (this.lTimeAnimation < System.currentTimeMillis() - 750L) {
                    this.animationState = 0;
                    this.lTimeAnimation = System.currentTimeMillis();
                }
            }
            // Sets the CFG.setRender_3 flag on every animated frame, then restores white so
            // following sprites are not tinted.
            CFG.setRender_3(true);
            batch.setColor(Color.WHITE);
        }
    }

}
