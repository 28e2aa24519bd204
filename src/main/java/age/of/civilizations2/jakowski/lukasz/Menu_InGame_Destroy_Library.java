/*
 * Builds a centred confirmation dialog for destroying the library in one province. The constructor
 * adds three elements in a fixed order: a full-width province button, then Cancel and Destroy side
 * by side. actionElement tells them apart by counting back from the end of that list. The title
 * band shows the flag of the civilization whose turn it is and the library name for the province's
 * current level. The open time is stored in the static Menu_InGame_OfferAlliance.lTime, and for
 * the first 200 ms draw uses it to reveal the dialog from the top down.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Library extends SliderMenu {

    /**
     * Province whose library is offered for destruction. It stays -1 until the constructor assigns
     * it. The hover builders and actionElement read it each time they run, not just once at
     * construction.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Destroy_Library(int iProvinceID) {
        super();

        ArrayList<MenuElement> mList = new ArrayList<MenuElement>();

        this.iProvinceID = iProvinceID;

        // The dialog is two info-menu widths wide. getElementW splits the inner width into two
        // halves, one for each bottom button.
        int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // The label is the province name, or the localized word "Province" when the name is empty.
        // The second line reads "Destroy: " plus the library name for the province's current
        // library level.
        Button_Build_Building_Destroy b_Library = new Button_Build_Building_Destroy(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getLibrary_Name(CFG.game.getProvince(iProvinceID).getLevelOfLibrary())), Images.b_library, 0, 0, CFG.BUTTON_WIDTH * 2, true) {
            @Override
            public void buildElementHover() {
                // The hover is rebuilt from the province's live state each time it is built. The
                // library name, level and owner flag therefore match the game at hover time, not
                // at dialog creation.
                ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> one = new ArrayList<MenuElement_Hover_v2_Element>();

                //library
                one.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getLibrary_Name(CFG.game.getProvince(Menu_InGame_Destroy_Library.this.iProvinceID).getLevelOfLibrary())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                one.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(Menu_InGame_Destroy_Library.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Destroy_Library.this.iProvinceID).getName() : CFG.langManager.get("Province")));
                // Shows the flag of the civ that owns the province. The flag_rect drawn in the
                // title shows the civ whose turn it is instead.
                one.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_Library.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                one.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(one));
                one.clear();

                //+1
                one.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                one.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("+1"), CFG.COLOR_TEXT_RESEARCH));
                one.add(new MenuElement_Hover_v2_Element_Type_Image(Images.research, CFG.PADDING, CFG.PADDING));
                // The localized sentence is filled with the research-per-population figure for the
                // province's current library level.
                one.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ResearchPerTurnForEveryXPeopleInProvince", BuildingsManager.getLibrary_ResearchPerPopulation(CFG.game.getProvince(Menu_InGame_Destroy_Library.this.iProvinceID).getLevelOfLibrary())), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                list.add(new MenuElement_Hover_v2_Element2(one));
                one.clear();

                menuElementHover = new MenuElement_Hover_v2(list);
            }

            @Override
            public int getWidth() {
                // Overrides the BUTTON_WIDTH * 2 given to the constructor, so the button spans
                // both halves of the inner width.
                return Menu_InGame_Destroy_Library.this.getElementW() * 2;
            }
        };
        mList.add(b_Library);

        int iPosY = 0;
        // Places the next row directly under the province button.
        iPosY = iPosY + mList.get(mList.size() - 1).getHeight();

        // The assignment inside the argument advances iPosY by one PADDING, and Destroy reuses
        // that same value so both buttons sit on one row. Cancel starts PADDING + 2 in from the
        // left edge.
        Button_FlagActionSliderStyle b_Cancel = new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iPosY = iPosY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Width is half the inner width minus one and a half paddings. With a made-up getW
                // of 400 and PADDING 10, that is 200 - 10 - 5 = 185, so Cancel spans 12 to 197.
                return Menu_InGame_Destroy_Library.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        };
        mList.add(b_Cancel);

        // The x of 2 passed here is replaced by the getPosX override below.
        Button_FlagActionSliderStyle b_Destroy = new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, iPosY, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK3;
            }

            @Override
            public int getPosX() {
                // Starts half a padding past the centre line. With the same numbers it begins at
                // 205 and, being 185 wide, ends at 390, leaving a gap between the two buttons.
                return Menu_InGame_Destroy_Library.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Destroy_Library.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            public void buildElementHover() {

                ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> one = new ArrayList<MenuElement_Hover_v2_Element>();
                one.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                list.add(new MenuElement_Hover_v2_Element2(one));
                one.clear();

                menuElementHover = new MenuElement_Hover_v2(list);
            }

            @Override
            public void drawText(SpriteBatch batch, int x, int y, boolean isActive) {
                // Draws the label at 0.8 scale, centred using the measured text size times 0.8.
                // The shared font scale is reset to 1 afterwards so other text is drawn at normal
                // size.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2) + x, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2) + y, getColor(isActive));
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public boolean getClickable() {
                // Enabled only while the civ of the player whose turn it is has at least 4 move
                // points. Below that the button cannot be clicked.
                if (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        mList.add(b_Destroy);

        // Vertical space kept above the elements: the top-left frame image, two paddings, and the
        // title band height, which is three fifths of a button height.
        int iTopHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        SliderMenuTitle sTitle = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getLibrary_Name(CFG.game.getProvince(iProvinceID).getLevelOfLibrary())), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            public void draw(SpriteBatch batch, int offsetX, int x, int y, int width, boolean isActive) {

                //title
                // left
                ImageManager.getImage(Images.dialog_title).draw2(batch, x - 2 + offsetX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                // right
                ImageManager.getImage(Images.dialog_title).draw2(batch, x + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                //text frame background
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x + offsetX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                // gradient
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, x + offsetX, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                // gradient
                batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, x + offsetX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                // edges
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, x + offsetX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x + offsetX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(0f, 0f, 0f, 0.80f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x + offsetX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                // edges
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // The slider gradient is drawn over the left half and again mirrored over the
                // right half of the bottom edge line.
                ImageManager.getImage(Images.slider_gradient).draw(batch, x + offsetX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, x + width - width / 2 + offsetX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                batch.setColor(Color.WHITE);
                //flag
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Destroy_Library.this.getPosX() + CFG.PADDING * 2 + offsetX, Menu_InGame_Destroy_Library.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Library.this.getPosX() + CFG.PADDING * 2 + offsetX, Menu_InGame_Destroy_Library.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                //title text
                CFG.fontMain.getData().setScale(0.8f);
                // Title text is centred in both directions at 0.8 scale, and the scale is reset
                // right after.
                CFG.drawText(batch, getText(), (int) (width - getTextWidth() * 0.8f) / 2 + x + offsetX, y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        };

        // Centres the dialog horizontally on the screen.
        int posX = CFG.GAME_WIDTH / 2 - iWidth / 2;
        int iHeight = 0;
        //limit the menu height to the screen
        int fullHeight = mList.get(mList.size() - 1).getPosY() + mList.get(mList.size() - 1).getHeight() + CFG.PADDING + iTopHeight;
        if (fullHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            iHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iTopHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            iHeight = mList.get(mList.size() - 1).getPosY() + mList.get(mList.size() - 1).getHeight() + CFG.PADDING;
        }
        this.initMenu(sTitle, posX, iTopHeight, iWidth, iHeight, mList, true, true);

        // updateLanguage is empty here, so this call changes nothing.
        updateLanguage();

        // Stamps the open time that draw uses for the reveal. The field is static and shared with
        // Menu_InGame_OfferAlliance, so opening either dialog restarts the timer both use.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean isActive) {
        // The scroll position indicator is drawn only while the dialog is active.
        if (isActive) {
            super.drawScrollPos(batch, offsetX, offsetY, isActive);
        }
    }

    @Override
    public void updateLanguage() {
    }

    @Override
    public final void actionElement(int elementID) {
        // The index checks rely on the constructor order. Destroy is last and Cancel second to
        // last, so adding an element after them would change which action each button triggers.
        if (elementID == getMenuElementsSize() - 1) {
            // The extras below run only if destroyLibrary returns true: a red "Done!" toast shown
            // for 4500 ms, province and info refreshes, and a rebuild of the build panel if it is
            // open. Refreshing the top bar and closing the dialog happen either way.
            if (BuildingsManager.destroyLibrary(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                CFG.game.getProvince(iProvinceID).updateDrawArmy();
                CFG.gameAction.updateInGame_ProvinceInfo();
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            this.setVisible(false);
        } else if (elementID == getMenuElementsSize() - 2) {
            this.setVisible(false);
        } else {
            // Any other index, here the province button, selects the province and centres the map
            // on it.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    public final int getElementW() {
        // Half of the inner width; each bottom button is laid out from this value.
        return getW() / 2;
    }

    public final int getW() {
        // Inner width: the dialog width less 4 pixels kept for the border frame.
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean v) {
        super.setVisible(v);
        // Hiding the dialog also hides each of its elements. Showing it does not touch them.
        if (!v) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean isActive) {

        // open animation: reveal the menu over 200 ms
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {

            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -1 * (int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // Flushes the batch before pushing the scissor, so sprites queued earlier are not
            // clipped by it.
            batch.flush();
            ScissorStack.pushScissors(scissors);

            batch.setColor(Color.WHITE);
            //border
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            this.drawMenu(batch, offsetX, offsetY, isActive);

            batch.setColor(Color.WHITE);

            //end
            CFG.setRender_3(true);

            this.endClip(batch, offsetX, offsetY, isActive);

        } else {
            // Once the animation ends, the same frame and background are drawn without the reveal
            // scissor. The menu contents are drawn between beginClip and endClip.
            batch.setColor(Color.WHITE);
            //border
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            this.beginClip(batch, offsetX, offsetY, isActive);
            this.drawMenu(batch, offsetX, offsetY, isActive);

            batch.setColor(Color.WHITE);
            this.endClip(batch, offsetX, offsetY, isActive);
        }

    }

}
