/*
 * Draws a menu button labelled with a civilization's name, with that civilization's flag and a
 * frame around it in the space left of the label. getCurrent reports the civilization ID the
 * button holds.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_CivilizationAndFlag extends Button_Menu {

    /**
     * Index passed to CFG.game.getCiv, both for the label at construction and for each flag draw.
     */
    public int iCivID;

    public Button_Menu_CivilizationAndFlag(final int iCivID, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean background) {
        super(CFG.game.getCiv(iCivID).getCivName(), iTextPos, iPosX, iPosY, iWidth, iHeight, background);
        this.iCivID = iCivID;
    }

    @Override
    public final void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
        // The parent background is drawn first, so the flag and its frame land on top of it.
        super.drawButtonBG(batch, iOffsetX, iOffsetY, drawBGPressed);
        // Centres the flag in the first textPos pixels. With textPos 60 and a flag 44 wide, x is
        // posX + 8.
        CFG.game.getCiv(this.iCivID).getFlag().draw(batch,
                this.getPosX() + this.getTextPos() / 2 - CFG.CIV_FLAG_WIDTH / 2 + iOffsetX,
                this.getPosY() + this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(this.iCivID).getFlag().getHeight() + iOffsetY,
                CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        // Drawn after the flag at the same x, so the frame sits over the flag's edges.
        ImageManager.getImage(Images.flag_rect).draw(batch,
                this.getPosX() + this.getTextPos() / 2 - CFG.CIV_FLAG_WIDTH / 2 + iOffsetX,
                this.getPosY() + this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iOffsetY);
    }

    @Override
    public int getCurrent() {
        return this.iCivID;
    }

}
