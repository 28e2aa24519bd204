/*
 * Draws one ImageManager image at its own size, centred vertically in the line. The paddings widen
 * the piece, and iPaddingLeft moves the image right.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MenuElement_Hover_v2_Element_Type_Image extends MenuElement_Hover_v2_Element_Type {

    private final int iImageID;
    private final int iPaddingLeft, iPaddingRight;

    public MenuElement_Hover_v2_Element_Type_Image(int iImageID) {
        this(iImageID, 0, 0);
    }

    public MenuElement_Hover_v2_Element_Type_Image(int iImageID, int iPaddingLeft, int iPaddingRight) {
        this.iImageID = iImageID;
        this.iPaddingLeft = iPaddingLeft;
        this.iPaddingRight = iPaddingRight;
    }

    @Override
    public int getWidth() {
        // The size is read from ImageManager on each call rather than stored.
        return iPaddingLeft + ImageManager.getImage(iImageID).getWidth() + iPaddingRight;
    }

    @Override
    public int getHeight() {
        return ImageManager.getImage(iImageID).getHeight();
    }

    @Override
    public void draw(SpriteBatch batch, int iPosX, int iPosY, int iLineHeight) {
        // Example: a line height of 30 and an image height of 16 give iPosY + 15 - 8 = iPosY + 7.
        ImageManager.getImage(iImageID).draw(batch, iPosX + iPaddingLeft, iPosY + iLineHeight / 2 - getHeight() / 2);
    }
}
