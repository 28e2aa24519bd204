/*
 * Builds a menu button background from two pieces of the same texture: a body across the width
 * minus the texture's own width, and a cap drawn at the right end. The texture is chosen by the
 * pressed, hover-tinted or idle state. While a clickable button is hovered and not pressed, two
 * thin lines near the top and bottom edges loop through a 750 ms grow phase and a 750 ms retract
 * phase. The inherited animationState and lTimeAnimation fields drive the loop.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_LR extends Button_Menu {

    public Button_Menu_LR(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    /**
     * The extra flag goes to the parent as its checkbox setting.
     */
    public Button_Menu_LR(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable, checkbox);
    }

    @Override
    public void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
        if(drawBGPressed) {
            // The body's width leaves out the cap. With width 200 and a 40-pixel texture, the body
            // covers 160 pixels and the cap starts at posX + 160, so the two pieces meet edge to
            // edge.
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth() - ImageManager.getImage(Images.btnh_menu_h).getWidth());
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, this.getPosX() + this.getWidth() - ImageManager.getImage(Images.btnh_menu_h).getWidth() + iOffsetX, this.getPosY() + iOffsetY, true);
        } else {
            // The hover tint applies only to clickable buttons. The colour goes back to white
            // after both pieces are drawn.
            if(this.getIsHovered() && this.getClickable()) {
                batch.setColor(CFG.COLOR_BUTTON_MENU_HOVER_BG);
                ImageManager.getImage(Images.btn_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth());
                ImageManager.getImage(Images.btn_menu_h).draw(batch, this.getPosX() + this.getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth() + iOffsetX, this.getPosY() + iOffsetY, true);
                batch.setColor(Color.WHITE);
            } else {
                ImageManager.getImage(Images.btn_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth());
                ImageManager.getImage(Images.btn_menu_h).draw(batch, this.getPosX() + this.getWidth() - ImageManager.getImage(Images.btn_menu_h).getWidth() + iOffsetX, this.getPosY() + iOffsetY, true);
            }
        }
        // A negative animationState turns the lines off. State 0 selects the grow phase and any
        // other value the retract phase.
        if(this.getClickable() && this.getIsHovered() && !drawBGPressed && this.animationState >= 0) {
            if(this.animationState == 0) {
                // The fraction of the phase that has passed, capped at 1, scales the span between
                // the two paddings.
                final float scale = Math.min((System.currentTimeMillis() - this.lTimeAnimation) * 1.0f / 750.0f, 1.0f);
                batch.setColor(this.getColorLine());
                // In the grow phase both lines start at the left padding and widen. With width
                // 200, padding 10 and 300 ms elapsed, scale is 0.4 and each line is 72 pixels
                // wide.
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + iOffsetX, this.getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, (int) ((this.getWidth() - CFG.PADDING * 2) * scale), 1);
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + iOffsetX, this.getPosY() + this.getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, (int) ((this.getWidth() - CFG.PADDING * 2) * scale), 1);
                // After 750 ms the state steps to the retract phase and the timer restarts.
                if (this.lTimeAnimation < System.currentTimeMillis() - 750L) {
                    this.animationState++;
                    this.lTimeAnimation = System.currentTimeMillis();
                }
            } else {
                final float scale = Math.min((System.currentTimeMillis() - this.lTimeAnimation) * 1.0f / 750.0f, 1.0f);
                batch.setColor(this.getColorLine());
                // In the retract phase the start point moves right by the grown amount and the
                // width shrinks by it, so the lines vanish toward the right padding.
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + (int) ((this.getWidth() - CFG.PADDING * 2) * scale) + iOffsetX, this.getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, this.getWidth() - CFG.PADDING * 2 - (int) ((this.getWidth() - CFG.PADDING * 2)* scale), 1);
                ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + CFG.PADDING + (int) ((this.getWidth() - CFG.PADDING * 2) * scale) + iOffsetX, this.getPosY() + this.getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY,  this.getWidth() - CFG.PADDING * 2 - (int) ((this.getWidth() - CFG.PADDING * 2) * scale), 1);
                // Goes back to state 0 so the grow phase repeats.
                if (this.lTimeAnimation < System.currentTimeMillis() - 750L) {
                    this.animationState = 0;
                    this.lTimeAnimation = System.currentTimeMillis();
                }
            }
            // Sets the CFG.setRender_3 flag on each animated frame, then resets the colour so
            // later sprites are not tinted.
            CFG.setRender_3(true);
            batch.setColor(Color.WHITE);
        }
    }

}
