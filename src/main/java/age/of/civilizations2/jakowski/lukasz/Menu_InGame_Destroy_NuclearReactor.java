/*
 * A confirmation panel that lets the player whose turn it is destroy the nuclear reactor in one
 * province. The constructor builds three elements in a fixed order (province button, Cancel,
 * Destroy), and actionElement depends on that order because it picks the action from the element
 * id. Destroy can be clicked only while the player's civilization has at least 4 move points; a
 * successful destroy shows a toast and refreshes the province views. For 200 ms after
 * construction, draw reveals the panel through a growing scissor rectangle timed by the shared
 * Menu_InGame_OfferAlliance.lTime, and after that it draws with the normal clip.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_NuclearReactor extends SliderMenu {
    /**
     * Starts at -1 and is set in the constructor; the hover builder of the first button and
     * actionElement both read it to find the province.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Destroy_NuclearReactor(int _iProvinceID) {
        ArrayList<MenuElement> lMenuElements = new ArrayList<MenuElement>();

        iProvinceID = _iProvinceID;

        // Panel width is twice CIV_INFO_MENU_WIDTH; if that is 100, the panel is 200 wide and is
        // centred using this value further down.
        final int iW = CFG.CIV_INFO_MENU_WIDTH << 1;

        // The province button falls back to the localized word "Province" when the province name
        // is empty; its getWidth spans both button columns.
        lMenuElements.add(new Button_Build_Building_Destroy(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getNuclearReactor_Name(
                CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor())),
                Images.b_radiation, 0, 0, (CFG.BUTTON_WIDTH << 1), true) {
            @Override
            public void buildElementHover() {
                // One hover row: the reactor name, the province name, the owning civilization's
                // flag and a check icon.
                ArrayList<MenuElement_Hover_v2_Element2> lMenuElements = new ArrayList<MenuElement_Hover_v2_Element2>();

                ArrayList<MenuElement_Hover_v2_Element_Type> lType = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                lType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getNuclearReactor_Name(
                        CFG.game.getProvince(Menu_InGame_Destroy_NuclearReactor.this.iProvinceID).getLevelOfNuclearReactor())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                lType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(Menu_InGame_Destroy_NuclearReactor.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Destroy_NuclearReactor.this.iProvinceID).getName() : CFG.langManager.get("Province")));
                lType.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_NuclearReactor.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                lType.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));

                lMenuElements.add(new MenuElement_Hover_v2_Element2(lType));
                lType.clear();

                menuElementHover = new MenuElement_Hover_v2(lMenuElements);
            }

            @Override
            public int getWidth() {
                // Two element widths give the full inner width rounded down to even; with a panel
                // width of 200, getW is 196, getElementW is 98, and this returns 196.
                return getElementW() << 1;
            }
        });

        // Both buttons sit below the first element; iY is advanced by PADDING only in the Cancel
        // call, so Destroy reuses the same iY and shares its row.
        int iY = 0 + lMenuElements.get(lMenuElements.size() - 1).getHeight();

        lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iY += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Half the inner width less one and a half paddings; with getElementW 98 and
                // PADDING 8 this gives 98 - 8 - 4 = 86.
                return getElementW() - CFG.PADDING - (CFG.PADDING >> 1);
            }
        });
        // The x of 2 passed here is not used for placement, because getPosX is overridden below to
        // put the button in the right column.
        lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, iY, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> lMenuElements = new ArrayList<MenuElement_Hover_v2_Element2>();

                ArrayList<MenuElement_Hover_v2_Element_Type> lType = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                lType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));

                lMenuElements.add(new MenuElement_Hover_v2_Element2(lType));
                lType.clear();

                menuElementHover = new MenuElement_Hover_v2(lMenuElements);
            }

            @Override
            public void drawText(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bSelected) {
                // The shared main font is drawn at 0.8 scale and the text is centred with
                // measurements scaled by the same factor; the scale has to be reset to 1.0
                // afterwards, or every later text would shrink.
                CFG.fontMain.getData().setScale(0.8f);

                CFG.drawText(batch, getText(),
                        getPosX() + (getWidth() >> 1) - (int) (((getTextWidth()) * 0.8f) / 2.0f) + iOffsetX,
                        getPosY() + (getHeight() >> 1) - (int) (((getTextHeight()) * 0.8f) / 2.0f) + iOffsetY,
                        getColor(bSelected));

                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public boolean getClickable() {
                // Checked against the civilization of the player whose turn it is, so the answer
                // changes as move points change without rebuilding the menu.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
            }

            @Override
            public int getPosX() {
                // Starts the right column half a padding past the left half; with getElementW 98
                // and PADDING 8 it returns 102.
                return getElementW() + (CFG.PADDING >> 1);
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK3;
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - (CFG.PADDING >> 1);
            }
        });

        // Vertical start of the panel: the top_left2 image height plus two paddings plus the title
        // height of BUTTON_HEIGHT * 3 / 5 (30 when BUTTON_HEIGHT is 50).
        final int iMenuY = (ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING + CFG.PADDING + (CFG.BUTTON_HEIGHT * 3 / 5));
        // Panel height, assigned exactly once in one of the two branches below.
        final int iMenuHeight;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getNuclearReactor_Name(
                CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor())), (CFG.BUTTON_HEIGHT * 3 / 5), true, true) {
            @Override
            public void draw(SpriteBatch batch, int iOffsetX, int iPosX, int iPosY, int iWidth, boolean isActive) {

                // A stretched dialog_title strip followed by a horizontally flipped end cap forms
                // the title background 4 px wider than the panel; both are drawn above iPosY.
                ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX - 2 + iOffsetX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iOffsetX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Tint in the negative-modifier colour at low alpha, so the title band reads as a
                // warning.
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));

                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iOffsetX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);

                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));

                ImageManager.getImage(Images.gradient).draw(batch, iPosX + iOffsetX, iPosY - (getHeight() * 2 / 3) - ImageManager.getImage(Images.gradient).getHeight(), iWidth, (getHeight() * 2 / 3), false, true);

                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX + iOffsetX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);

                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);

                ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iOffsetX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);

                batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iOffsetX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);

                batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iOffsetX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);

                // Two halves of slider_gradient, the second flipped, meet in the middle to form a
                // symmetric line under the title.
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iOffsetX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth >> 1, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iWidth - (iWidth >> 1) + iOffsetX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), (iWidth >> 1), 1, true, false);

                batch.setColor(Color.WHITE);

                // The current player's flag is placed from the menu's own position, two paddings
                // in and centred vertically in the title band; flag_rect then frames it at the
                // same point.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Destroy_NuclearReactor.this.getPosX() + (CFG.PADDING * 2) + iOffsetX, Menu_InGame_Destroy_NuclearReactor.this.getPosY() - (getHeight() / 2) - (CFG.CIV_FLAG_HEIGHT / 2) - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_NuclearReactor.this.getPosX() + (CFG.PADDING * 2) + iOffsetX, Menu_InGame_Destroy_NuclearReactor.this.getPosY() - (getHeight() / 2) - (CFG.CIV_FLAG_HEIGHT / 2));

                CFG.fontMain.getData().setScale(0.8f);

                // Centred with widths scaled by 0.8; e.g. iWidth 196 and text width 100 give (196
                // - 80) / 2 = 58 px from iPosX.
                CFG.drawText(batch, getText(), (int) (iWidth - (getTextWidth() * 0.8f)) / 2 + (iPosX) + iOffsetX, iPosY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);

                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        // Centres the panel horizontally on screen.
        int iX = CFG.GAME_WIDTH / 2 - iW / 2;

        // If the content bottom plus padding plus iMenuY would pass the screen height less one button
        // and two paddings, the height is capped to the space left, but never below six text rows;
        // for GAME_HEIGHT 720, BUTTON_HEIGHT 50, PADDING 8 and iMenuY 100 the cap is 720 - 50 - 16 -
        // 100 = 554.
        if (lMenuElements.get(lMenuElements.size() - 1).getPosY() + lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING + iMenuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2)) {
            iMenuHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) - iMenuY, (CFG.TEXT_HEIGHT + (2 * CFG.PADDING)) * 6);
        } else {
            // Otherwise the height fits the content exactly: bottom of the last element plus one
            // padding.
            iMenuHeight = lMenuElements.get(lMenuElements.size() - 1).getPosY() + lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(title, iX, iMenuY, iW, iMenuHeight, lMenuElements, true, true);

        updateLanguage();

        // The opening time goes into a static field of another menu class that draw reads; any
        // other menu writing that field restarts or cuts short this panel's reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int iElementID) {
        // The last element is Destroy and the second-to-last is Cancel; any other id is the
        // province button, which selects the province and centres the map on it.
        if (iElementID == getMenuElementsSize() - 1) {
            // Views are refreshed only when the destroy succeeds, but the top bar update and
            // closing happen in both cases.
            if (BuildingsManager.destroyNuclearReactor(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);

                CFG.game.getProvince(iProvinceID).updateDrawArmy();
                CFG.gameAction.updateInGame_ProvinceInfo();

                // The build menu is rebuilt only if it is already open, so a success does not open
                // it.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }

            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        } else if (iElementID == getMenuElementsSize() - 2) {
            setVisible(false);
        } else {
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    @Override
    public void draw(SpriteBatch batch, final int iOffsetX, final int iOffsetY, boolean sliderMenuIsActive) {
        // Reveal phase: true for the first 200 ms after the constructor stored the time.
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
            // The height is negative so the clip grows from the panel top, and y is flipped to a
            // bottom-left origin; at 100 ms the clip covers (getHeight() + PADDING) * 0.5.
            final Rectangle rectangle = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -((int) (((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)))));

            // Flushing first keeps sprites already batched from being clipped by the new scissor.
            batch.flush();

            ScissorStack.pushScissors(rectangle);

            // Render
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, (getHeight() + CFG.PADDING), false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + (getWidth()) - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), (getHeight() + CFG.PADDING), true, true);

            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, 2 + getPosX() + iOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch, 2 + getPosX() + iOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);

            // Render elements
            drawMenu(batch, iOffsetX, iOffsetY, sliderMenuIsActive);

            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            // In this branch the pushed scissor rectangle takes the place of beginClip, while
            // endClip is called in both branches.
            endClip(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
        } else {
            //render normal
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, (getHeight() + CFG.PADDING), false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + (getWidth()) - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), (getHeight() + CFG.PADDING), true, true);

            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, 2 + getPosX() + iOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch, 2 + getPosX() + iOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);

            // After the reveal, the panel is clipped the usual way through beginClip and endClip.
            beginClip(batch, iOffsetX, iOffsetY, sliderMenuIsActive);

            // Render elements
            drawMenu(batch, iOffsetX, iOffsetY, sliderMenuIsActive);

            batch.setColor(Color.WHITE);

            endClip(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean sliderMenuIsActive) {
        // The scroll position indicator is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
        }
    }

    /**
     * Left empty: all texts are read once in the constructor, so a language change shows only
     * after the panel is rebuilt.
     */
    @Override
    public void updateLanguage() {

    }

    public final int getW() {
        // Inner width, leaving 2 px of frame on each side.
        return getWidth() - 4;
    }

    public final int getElementW() {
        // One button column, half the inner width rounded down.
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean b) {
        // Hiding also hides every element so no button or hover stays on screen; showing the panel
        // does not make the elements visible again.
        super.setVisible(b);
        if (!b) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
