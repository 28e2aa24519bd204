/*
 * A province list row whose text is the province name, or the localised "Province" when the name
 * is empty, indented by three paddings. getCurrent gives callers the province id, and setCurrent
 * is reused to set the stripe, so the list's alternating shading is chosen from outside.
 * drawButtonBG reads the owner and the active province every frame, so a change of owner shows
 * without rebuilding the row.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A row of the shown provinces list: the owner's colour stripe and the province name.
 * setCurrent sets the row stripe (0/1); getCurrent is the province id.
 */
public class Button_ShowProvincesList extends Button {

    private final int iProvinceID;
    private int iStripe = 0;

    public Button_ShowProvincesList(int iProvinceID, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        init(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"),
                iPosX, iPosY, iWidth, iHeight, CFG.PADDING * 3, isClickable, true, false, false);
        this.iProvinceID = iProvinceID;
    }

    @Override
    public int getCurrent() {
        return iProvinceID;
    }

    @Override
    public void setCurrent(int iCurrent) {
        iStripe = iCurrent;
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Shade priority: the game's active province 0.55, then hovered 0.45, then stripe 0 at 0.3
        // and any other stripe value 0.15.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, iProvinceID == CFG.game.getActiveProvinceID() ? 0.55f : getIsHovered() ? 0.45f : iStripe == 0 ? 0.3f : 0.15f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        Civilization civ = CFG.game.getCiv(CFG.game.getProvince(iProvinceID).getCivID());
        // The owner's 0-255 channels are divided by 255 for Color; a red of 204 gives 0.8.
        batch.setColor(new Color(civ.getR() / 255.0f, civ.getG() / 255.0f, civ.getB() / 255.0f, 1.0f));
        // The owner bar sits one padding in from the left, top and bottom, and is one padding
        // wide.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + CFG.PADDING + iTranslateX, getPosY() + CFG.PADDING + iTranslateY - 1, CFG.PADDING, getHeight() - CFG.PADDING * 2);
        batch.setColor(Color.WHITE);
    }
}
