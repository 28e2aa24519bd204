/*
 * Draws a civilization's flag with a frame image, sized CIV_FLAG_WIDTH by CIV_FLAG_HEIGHT and
 * centred in the line. Its width includes both side paddings, but only iPaddingLeft shifts the
 * drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MenuElement_Hover_v2_Element_Type_Flag extends MenuElement_Hover_v2_Element_Type {

    private final int iCivID;
    private final int iPaddingLeft, iPaddingRight;

    public MenuElement_Hover_v2_Element_Type_Flag(int iCivID) {
        this(iCivID, 0, 0);
    }

    public MenuElement_Hover_v2_Element_Type_Flag(int iCivID, int iPaddingLeft, int iPaddingRight) {
        this.iCivID = iCivID;
        this.iPaddingLeft = iPaddingLeft;
        this.iPaddingRight = iPaddingRight;
    }

    @Override
    public int getWidth() {
        return iPaddingLeft + CFG.CIV_FLAG_WIDTH + iPaddingRight;
    }

    @Override
    public int getHeight() {
        return CFG.CIV_FLAG_HEIGHT;
    }

    @Override
    public void draw(SpriteBatch batch, int iPosX, int iPosY, int iLineHeight) {
        // The flag is looked up at draw time from iCivID, so the civ's current flag is shown.
        Image flag = CFG.game.getCiv(iCivID).getFlag();
        // This is the top of the flag box once it is centred. Example: a line height of 30 and a
        // flag height of 20 give iPosY + 15 - 10 = iPosY + 5.
        int iFlagY = iPosY + iLineHeight / 2 - CFG.CIV_FLAG_HEIGHT / 2;
        flag.draw(batch, iPosX + iPaddingLeft, iFlagY - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        ImageManager.getImage(Images.flag_rect).draw(batch, iPosX + iPaddingLeft, iFlagY);
    }
}
