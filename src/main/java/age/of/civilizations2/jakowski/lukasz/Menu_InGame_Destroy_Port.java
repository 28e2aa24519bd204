/*
 * Shows a confirmation dialog for tearing down the port in one province. The constructor builds
 * three elements in a fixed order: an info button with a hover summary of the port, a Cancel
 * button and a Destroy button. It then sizes and centres the menu and stamps the shared
 * Menu_InGame_OfferAlliance.lTime timestamp. draw reads that timestamp to play a 200 ms reveal
 * before switching to normal clipped drawing. actionElement maps a clicked index back to those
 * elements, calling BuildingsManager.destroyPort for the last one and refreshing the map, info
 * panel and top bar.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Port extends SliderMenu {

    /**
     * Province whose port is shown and destroyed; it stays -1 only until the constructor assigns
     * it, and every hover, title and action reads the province through it.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Destroy_Port(int provinceID) {
        ArrayList<MenuElement> list = new ArrayList<MenuElement>();
        iProvinceID = provinceID;

        // The menu is two info-panel widths wide; getW and getElementW derive all inner widths
        // from this.
        int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // An empty province name falls back to the localized "Province"; the port's display name
        // is picked by its current level, so the label matches the level being removed.
        list.add(new Button_Build_Building_Destroy(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getPort_Name(CFG.game.getProvince(iProvinceID).getLevelOfPort())), Images.b_port, 0, 0, CFG.BUTTON_WIDTH * 2, true) {

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> list3 = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> list2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                {
                    // First hover row: port name, province name, the owner's flag and a check
                    // icon.
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getPort_Name(CFG.game.getProvince(iProvinceID).getLevelOfPort())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
                    list3.add(new MenuElement_Hover_v2_Element2(list2));
                    list2.clear();
                }
                {
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsYourArmyGoToTheSea"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_move_sea, CFG.PADDING, 0));
                    list3.add(new MenuElement_Hover_v2_Element2(list2));
                    list2.clear();
                }
                {
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction") + ": "));
                    // The income bonus is a fraction scaled to a whole percent and truncated, e.g.
                    // 0.15 becomes "+15%".
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text("+" + (int) (100 * BuildingsManager.getPort_IncomeProduction(CFG.game.getProvince(iProvinceID).getLevelOfPort())) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                    list2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
                    list3.add(new MenuElement_Hover_v2_Element2(list2));
                    list2.clear();
                }
                menuElementHover = new MenuElement_Hover_v2(list3);
            }

            @Override
            public int getWidth() {
                // Spans the full inner width (both half-columns), so the info row sits above the
                // two buttons.
                return getElementW() * 2;
            }
        });
        // The info button was added at y 0, so its height is where the button row starts; both
        // buttons below use this same y plus PADDING.
        int menuElementY = 0 + list.get(list.size() - 1).getHeight();
        // Cancel is the left half-column, inset by PADDING + 2 from the menu's left edge.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, menuElementY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            @Override
            public int getWidth() {
                // Half the inner width minus one and a half PADDING, leaving a gap between the two
                // buttons; with inner width 396 and PADDING 6 this is 198 - 6 - 3 = 189.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        // Destroy is added last; actionElement relies on it being the final element and Cancel the
        // one before it.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, menuElementY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> list3 = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> list2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                {
                    list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                    list3.add(new MenuElement_Hover_v2_Element2(list2));
                    list2.clear();
                }
                menuElementHover = new MenuElement_Hover_v2(list3);
            }

            @Override
            public void drawText(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean isSelected) {
                CFG.fontMain.getData().setScale(0.8f);
                // Text is centred using its width and height scaled by 0.8, matching the font
                // scale set just before; the scale is reset to 1.0 afterwards so later text draws
                // at normal size.
                CFG.drawText(spriteBatch, getText(), (getPosX() + getWidth() / 2) - (int) (getTextWidth() * 0.8f / 2) + iTranslateX, (getPosY() + getHeight() / 2) - (int) (getTextHeight() * 0.8f / 2) + iTranslateY, getColor(isSelected));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public boolean getClickable() {
                // Destroy is enabled only while the current player's civilization has at least 4
                // move points; with 3 it stays unclickable.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
            }

            @Override
            public int getPosX() {
                // Places Destroy in the right half-column: with element width 198 and PADDING 6 it
                // starts at 201, just right of Cancel's end.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK3;
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

        });

        // The title height adds the corner image, padding on both sides and the 3/5-button-height
        // title strip; it is also passed to initMenu as the menu's y.
        int vMenuTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        SliderMenuTitle menu_Title = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getPort_Name(CFG.game.getProvince(iProvinceID).getLevelOfPort())), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

            @Override
            public void draw(SpriteBatch spriteBatch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
                // background
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, (iPosX - 2) + iTranslateX, iPosY - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                // The title background is drawn in two parts: a stretched left part and the same
                // image mirrored horizontally for the right end.
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, (iPosX + iWidth + 2) - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // A faint (0.165 alpha) negative-colour tint and a stronger (0.375) gradient mark
                // the title as a destructive action.
                spriteBatch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - this.getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);
                spriteBatch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - this.getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);

                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);

                //line bottom
                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);

                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two half-width gradients, the second mirrored, make a 1-pixel line that fades
                // toward both ends from the centre.
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);

                spriteBatch.setColor(Color.WHITE);
                // The flag shown is the current player's civilization, not the province owner's,
                // drawn at the menu's left and centred vertically in the title; flag_rect frames
                // it.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(spriteBatch, Menu_InGame_Destroy_Port.this.getPosX() + CFG.PADDING * 2 + iTranslateX, (Menu_InGame_Destroy_Port.this.getPosY() - this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight()), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(spriteBatch, Menu_InGame_Destroy_Port.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Destroy_Port.this.getPosY() - this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
                // text
                CFG.fontMain.getData().setScale(0.8f);
                // The title text is centred horizontally within iWidth and vertically within the
                // title strip, using its 0.8-scaled size.
                CFG.drawText(spriteBatch, getText(), (int) (iWidth - this.getTextWidth() * 0.8f) / 2 + iPosX + iTranslateX, iPosY + 2 - this.getHeight() + (int) ((this.getHeight() - this.getTextHeight() * 0.8f) / 2), Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        // Centres the menu horizontally on the screen.
        int menu_X = CFG.GAME_WIDTH / 2 - menuWidth / 2;
        // Height
        int menu_Height = 0;

        // If the content bottom plus PADDING and the title would pass the space left above a
        // bottom button row, the height is clamped. Otherwise it fits the content, e.g. a bottom
        // at 100 with PADDING 6 gives 106.
        if (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + vMenuTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            // Even when clamped, the height never drops below six text rows with padding.
            menu_Height = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - vMenuTitleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            menu_Height = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(menu_Title, menu_X, vMenuTitleHeight, menuWidth, menu_Height, list, true, true);
        updateLanguage();
        // Restarts the shared timer that draw uses for the opening reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int e) {
        // Indices follow insertion order: 0 info, 1 Cancel, 2 Destroy, so size - 1 is Destroy and
        // size - 2 is Cancel; adding elements would shift these checks.
        if (e == getMenuElementsSize() - 1) {//Destroy
            // Feedback and refreshes run only when destroyPort reports success.
            if (BuildingsManager.destroyPort(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                // The province's army drawing is updated after the port is removed.
                CFG.game.getProvince(iProvinceID).updateDrawArmy();
                CFG.gameAction.updateInGame_ProvinceInfo();
                // An open build menu is shown again with the province's new state; a closed one
                // stays closed.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }

            }
            // The top bar is refreshed and the dialog closed whether or not destruction succeeded.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        } else if (e == getMenuElementsSize() - 2) {//Cancel
            setVisible(false);
        } else {
            // Clicking the info button selects the province and centres the map on it, leaving the
            // dialog open.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    @Override
    public void updateLanguage() {
    }

    @Override
    public void draw(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // Within 200 ms of lTime the menu is revealed top-down; afterwards it is drawn with the
        // regular clip.
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
            // Scissor y counts from the screen bottom, hence GAME_HEIGHT - getPosY(). The negative
            // height grows downward with elapsed time, e.g. at 100 ms half of getHeight() +
            // PADDING is visible.
            Rectangle r = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // Flushing first keeps sprites already batched from being cut by the new scissor
            // rectangle.
            spriteBatch.flush();
            ScissorStack.pushScissors(r);
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, (getPosX() - 2) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, (getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4), getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, (getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, (ImageManager.getImage(Images.new_game_top_edge).getWidth()), getHeight() + CFG.PADDING, true, true);
            // border top edge
            spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.gradient).getHeight()) + iTranslateY, (getWidth() - 4), (getHeight() / 4));
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) + iTranslateY, (getWidth() - 4), 1);
            spriteBatch.setColor(Color.WHITE);
            // During the reveal, the scissor pushed above clips the menu instead of beginClip.
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            spriteBatch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, (getPosX() - 2) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, (getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4), getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, (getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, (ImageManager.getImage(Images.new_game_top_edge).getWidth()), getHeight() + CFG.PADDING, true, true);
            // border top edge
            spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.gradient).getHeight()) + iTranslateY, (getWidth() - 4), (getHeight() / 4));
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) + iTranslateY, (getWidth() - 4), 1);
            spriteBatch.setColor(Color.WHITE);
            // Outside the reveal, beginClip and endClip bracket the menu contents as a pair.
            beginClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            spriteBatch.setColor(Color.WHITE);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    public final int getElementW() {
        // Width of one half-column: the inner width split in two, with integer division dropping
        // any odd pixel.
        return getW() / 2;
    }

    public final int getW() {
        // Inner width: the menu width less 2 pixels of border on each side, matching the -2/+4
        // offsets used in draw.
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean _newVisible) {
        // The parent's visibility is changed first; when hiding, every child element is hidden as
        // well.
        super.setVisible(_newVisible);
        if (!_newVisible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

}
