/*
 * Adds to the left-right button two faint lines in the frame colour, drawn across its full width
 * along the top and bottom edges. They sit on top of the parent's background and hover animation.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_LR_Line extends Button_Menu_LR {

    public Button_Menu_LR_Line(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    public Button_Menu_LR_Line(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable, checkbox);
    }

    @Override
    public void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
        // The parent draws first so the border lines land above its background.
        super.drawButtonBG(batch, iOffsetX, iOffsetY, drawBGPressed);
        //draw draw_border
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.3f));
        // Alpha 0.3 keeps the border faint. Unlike the parent's animated lines, these span the
        // whole width with no padding.
        ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, this.getWidth(), 1);
        ImageManager.getImage(Images.line_32_off1).draw(batch, this.getPosX() + iOffsetX, this.getPosY() - 1 +this. getHeight() - 1  - ImageManager.getImage(Images.line_32_off1).getHeight() + iOffsetY, this.getWidth(), 1);
        // Resets the colour so the 0.3 alpha does not carry into later draws.
        batch.setColor(Color.WHITE);
    }

}
