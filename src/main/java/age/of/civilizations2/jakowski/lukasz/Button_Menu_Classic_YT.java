/*
 * Icon-only menu button that draws a background, a divider on its left edge and a centred logo.
 * The logo's opacity shows whether the button is pressed, hovered, idle or disabled. Hovering
 * shows a one-row tooltip with the localized YouTube label. No text is drawn, and getCurrent
 * returns the text-position value.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Button_Menu_Classic_YT extends Button_Menu {

    /**
     * The label is null; the first argument is kept as the text position, which getCurrent
     * returns.
     */
    public Button_Menu_Classic_YT(int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(null, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    public Button_Menu_Classic_YT(int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(null, 0, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    @Override
    public void buildElementHover() {
        final ArrayList<MenuElement_Hover_v2_Element2> elements_rows = new ArrayList<>();
        final ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();
        // A single tooltip row: localized "YouTube" plus a period, in the active text colour.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("YouTube") + ".", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        elements_rows.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();
        this.menuElementHover = new MenuElement_Hover_v2(elements_rows);
    }

    @Override
    public void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
        // Pressed or hovered buttons get the highlighted texture, even when they are not
        // clickable.
        if(!drawBGPressed && !this.getIsHovered()) {
            ImageManager.getImage(Images.btn_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth(), true, false);
        } else {
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth(), true, false);
        }
        // A 1-pixel vertical divider at the left edge, full button height, in the frame colour at
        // alpha 0.65.
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.65f));
        ImageManager.getImage(Images.line_32_vertical).draw(batch, this.getPosX() + iOffsetX, this.getPosY() - ImageManager.getImage(Images.line_32_vertical).getHeight() + iOffsetY, 1 , this.getHeight());

        // Logo opacity is 1.0 when pressed, 0.65 when hovered, Menu_Main.ICONS_ALPHA when idle,
        // and 0.05 when not clickable. The non-clickable case overrides press and hover.
        if(this.getClickable()) {
            if(drawBGPressed) {
                batch.setColor(new Color(1.0f,1.0f,1.0f, 1.0f));
            } else {
                if(this.getIsHovered()) {
                    batch.setColor(new Color(1.0f,1.0f,1.0f, 0.65f));
                } else {
                    batch.setColor(new Color(1.0f,1.0f,1.0f, Menu_Main.ICONS_ALPHA));
                }
            }
        } else {
            batch.setColor(new Color(1.0f,1.0f,1.0f, 0.05f));
        }
        // Centred. With width 80 and a 32-pixel logo, x is posX + 40 - 16 = posX + 24.
        ImageManager.getImage(Images.logo_yt).draw(batch, this.getPosX() + this.getWidth() / 2 - ImageManager.getImage(Images.logo_yt).getWidth() / 2 + iOffsetX, this.getPosY() + this.getHeight() / 2 - ImageManager.getImage(Images.logo_yt).getHeight() / 2 + iOffsetY);
        batch.setColor(Color.WHITE);
    }

    /**
     * Left empty so no label is drawn over the logo.
     */
    @Override
    public void drawText(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawText_pressed) {
    }

    @Override
    public int getCurrent() {
        return this.iTextPositionX;
    }

}
