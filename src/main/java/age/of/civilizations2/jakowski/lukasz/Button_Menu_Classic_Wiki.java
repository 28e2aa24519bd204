/*
 * Icon-only menu button that draws a background, a vertical divider at its left edge and a centred
 * icon. The icon is dimmed when the button is not clickable. Hovering shows a one-row tooltip with
 * the localized word for Wiki. drawText is overridden to draw nothing, and the integer given at
 * construction is stored where the text position normally goes.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Button_Menu_Classic_Wiki extends Button_Menu {

    /**
     * The label is null; iID takes the text-position argument slot.
     */
    public Button_Menu_Classic_Wiki(int iID, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(null, iID, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    /**
     * Same button with ID 0.
     */
    public Button_Menu_Classic_Wiki(int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(null, 0, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    @Override
    public void buildElementHover() {
        // The tooltip has one row holding one text element: the localized "Wiki" string plus a
        // period, in the active text colour.
        final ArrayList<MenuElement_Hover_v2_Element2> elements_rows = new ArrayList<>();
        final ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Wiki") + ".", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        elements_rows.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();
        this.menuElementHover = new MenuElement_Hover_v2(elements_rows);
    }

    @Override
    public void drawButtonBG(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, boolean drawBGPressed) {
        // The highlighted texture is used whenever the button is pressed or hovered, whether or
        // not it is clickable.
        if(!drawBGPressed && !this.getIsHovered()) {
            ImageManager.getImage(Images.btn_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth(), true, false);
        } else {
            ImageManager.getImage(Images.btnh_menu_h).draw(batch, this.getPosX() + iOffsetX, this.getPosY() + iOffsetY, this.getWidth(), true, false);
        }
        // The divider is 1 pixel wide and as tall as the button, at its left edge, in the frame
        // colour at alpha 0.65.
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.65f));
        ImageManager.getImage(Images.line_32_vertical).draw(batch, this.getPosX() + iOffsetX, this.getPosY() - ImageManager.getImage(Images.line_32_vertical).getHeight() + iOffsetY, 1 , this.getHeight());

        // A non-clickable button draws the icon at alpha 0.55; otherwise the icon is fully opaque.
        if(this.getClickable()) {
            batch.setColor(Color.WHITE);
        } else {
            batch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.55f));
        }
        ImageManager.getImage(Images.wikipedia).draw(batch, this.getPosX() + this.getWidth() / 2 - ImageManager.getImage(Images.wikipedia).getWidth() / 2 + iOffsetX, this.getPosY() + this.getHeight() / 2 - ImageManager.getImage(Images.wikipedia).getHeight() / 2 + iOffsetY);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawText_pressed) {

    }

    @Override
    public int getCurrent() {
        // Returns the row ID kept in the text position field. The label itself is never drawn.
        return this.iTextPositionX;
    }

}
