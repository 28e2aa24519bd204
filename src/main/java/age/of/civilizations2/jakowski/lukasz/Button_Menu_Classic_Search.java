/*
 * Menu button with the same three-state background as the classic button but no hover animation.
 * Two faint lines in the frame colour run along its top and bottom edges, covering only the left
 * two thirds of its width.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_Classic_Search extends Button_Menu {

    public Button_Menu_Classic_Search(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    /**
     * The extra flag is handed to the parent as its checkbox setting.
     */
    public Button_Menu_Classic_Search(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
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

        //draw draw_border
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.65f));
        // The lines use the frame colour at alpha 0.65, and their width is rounded down by integer
        // maths: 300 gives 200 and 100 gives 66. The lower line is placed height minus 3 pixels
        // below the upper one.
        ImageManager.getImage(Images.slider_gradient).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + iOffsetY, this.getWidth() * 2 / 3, 1);
        ImageManager.getImage(Images.slider_gradient).draw(batch, this.getPosX() + iOffsetX, this.getPosY() - 1 +this. getHeight() - 1  - ImageManager.getImage(Images.slider_gradient).getHeight() + iOffsetY, this.getWidth() * 2 / 3, 1);

        // Resets the colour to white, which also clears the 0.65 alpha for later draws.
        batch.setColor(Color.WHITE);
    }

}
