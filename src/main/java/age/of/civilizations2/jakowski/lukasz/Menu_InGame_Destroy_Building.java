/*
 * Shows a centred confirmation dialog for tearing down one building slot of a province. It opens
 * with a short reveal animation and acts on the player's choice. The province constructor builds
 * three elements in order: an info button, Cancel, then Destroy. actionElement tells them apart by
 * their position counted from the end of the list. The open time is stored in a static timestamp
 * on Menu_InGame_OfferAlliance, and draw reads that timestamp to animate a downward reveal for 200
 * ms. Hiding the menu also hides each of its elements.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

class Menu_InGame_Destroy_Building extends SliderMenu{

    /**
     * Set only by the province constructor; an instance made with the no-argument constructor
     * keeps -1.
     */
    private int iProvinceID = -1;
    /**
     * Building slot index. It is passed with the province's level for that slot to every
     * CustomBuildingsManager name, image and bonus lookup, and to destroyBuilding.
     */
    private int iN;

    /**
     * Builds a plain menu holding only a flag frame, under a title taken from the "Fort" language
     * key.
     */
    public Menu_InGame_Destroy_Building(){

        iN = 0;

        ArrayList<MenuElement> lList = new ArrayList();
        // The menu is twice the civ info width and is centred horizontally further down.
        int iW = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iX = CFG.PADDING;
        int iY = CFG.PADDING;
        //flag
        lList.add(new Button_Flag_JustFrame(iX, iY, true));
        iY+= lList.get(lList.size()-1).getHeight();
        //title
        int iY2 = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5 + ImageManager.getImage(Images.top_left2).getHeight();
        final SliderMenuTitle lTitle = new SliderMenuTitle(CFG.langManager.get("Fort"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);
        //menu
        int x2 = CFG.GAME_WIDTH / 2 - iW / 2;
        int y2 = lList.get(lList.size() - 1).getPosY();
        int h2;
        // If the content bottom plus padding and top offset would pass the space above the bottom
        // button row, the height is clamped. Example: GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 8
        // and iY2 100 give a limit of 664. Overflowing content then gets max(564,
        // (TEXT_HEIGHT+16)*6), and with TEXT_HEIGHT 16 that is 564.
        if (y2 + lList.get(lList.size()-1).getHeight() + CFG.PADDING + iY2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            h2 = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iY2, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            // Otherwise the height just fits the content: the last element's bottom plus one
            // padding.
            h2 = lList.get(lList.size()-1).getPosY() + lList.get(lList.size()-1).getHeight() + CFG.PADDING;
        }

        initMenu(lTitle, x2, iY2, iW, h2, lList, false, true);
        updateLanguage();

    }

    /**
     * Builds the dialog for building slot n of province pProvinceID. Element indexes matter: 0 is
     * the info button, 1 is Cancel and 2 is Destroy.
     */
    public Menu_InGame_Destroy_Building(final int pProvinceID, int n){

        iN = n;

        ArrayList<MenuElement> lList = new ArrayList();
        int iW = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iY = 0;

        // The first element shows the province name, or the localized "Province" text when the
        // name is empty. Its second line reads "Destroy: " followed by the building name for the
        // province's current level in slot n.
        iProvinceID = pProvinceID;

        //name
        lList.add(new Button_Build_Building_Destroy(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"),
                CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(CustomBuildingsManager.getBuilding_Name(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(n), n)),
                CustomBuildingsManager.getBuildings_Image(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(n), n),
                0, 0,
                CFG.BUTTON_WIDTH * 2, true) {
            // Rebuilds the tooltip from the live province on each call, so it shows the current
            // level, owner and defense bonus. It has three rows: building name, province and owner
            // flag with a check icon; the watchtower-hiding effect; and the defense bonus as a
            // positive percentage.
            @Override
            public void buildElementHover() {

                ArrayList<MenuElement_Hover_v2_Element2> lListI = new ArrayList();
                ArrayList<MenuElement_Hover_v2_Element> lList = new ArrayList();
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(CustomBuildingsManager.getBuilding_Name(CFG.game.getProvince(pProvinceID).getLevelOfBuilding(n), n)) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(pProvinceID).getName().length() > 0 ? CFG.game.getProvince(pProvinceID).getName() : CFG.langManager.get("Province")));
                lList.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(pProvinceID).getCivID(), CFG.PADDING, 0));
                lList.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
                lListI.add(new MenuElement_Hover_v2_Element2(lList));

                lList.clear();
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                lListI.add(new MenuElement_Hover_v2_Element2(lList));

                lList.clear();
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
                lList.add(new MenuElement_Hover_v2_Element_Type_Text("+" + CustomBuildingsManager.getBuilding_DefenseBonus(CFG.game.getProvince(pProvinceID).getLevelOfBuilding(n), n) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                lListI.add(new MenuElement_Hover_v2_Element2(lList));

                lList.clear();

                menuElementHover = new MenuElement_Hover_v2(lListI);
            }

            // Spans both halves of the inner width. Example: menu width 400 gives getW 396 and
            // getElementW 198, so this is 396. For an odd width such as 401 the halving rounds
            // down, and the result is still 396.
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        });
        // Moves below the info button so both action buttons sit one padding beneath it on the
        // same row.
        iY+= lList.get(lList.size()-1).getHeight();
        //cancel
        lList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            // Cancel fills the left half less 1.5 paddings. With getElementW 198 and PADDING 8 it
            // is 186 wide, starting at PADDING + 2 = 10.
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        //destroy
        lList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, iY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            // Tooltip is a single red "Destroy!" line.
            @Override
            public void buildElementHover() {

                ArrayList<MenuElement_Hover_v2_Element2> lListI = new ArrayList();
                ArrayList<MenuElement_Hover_v2_Element> lList = new ArrayList();
                lList.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                lListI.add(new MenuElement_Hover_v2_Element2(lList));

                lList.clear();

                menuElementHover = new MenuElement_Hover_v2(lListI);

            }

            // Draws the label at 0.8 scale, centred with the scaled text size. The scale is reset
            // to 1 afterwards because the font is shared with all other text drawing.
            @Override
            public void drawText(SpriteBatch spriteBatch, int x, int y, boolean pMouseHover) {

                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(spriteBatch, getText(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2) + x, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + y, getColor(pMouseHover) );
                CFG.fontMain.getData().setScale(1f);

            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK3;
            }

            // Enabled only while the current player's civilization has at least 4 move points. At
            // 3 points the button is not clickable.
            @Override
            public boolean getClickable(){
                return !(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() < 4);
            }

            // Same width as Cancel, so both buttons mirror each other around the centre.
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            // Replaces the x of 2 passed to the constructor and starts the button just past the
            // middle. With getElementW 198 and PADDING 8 it begins at 202 and ends at 388.
            @Override
            public int getPosX() {
                return getElementW() + CFG.PADDING / 2;
            }
        });

        int iY2 = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5 + ImageManager.getImage(Images.top_left2).getHeight();
        // The title text is the localized name of the building at the province's current level in
        // slot n.
        final SliderMenuTitle lTitle = new SliderMenuTitle(CFG.langManager.get(CustomBuildingsManager.getBuilding_Name(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(n), n)), CFG.BUTTON_HEIGHT * 3 / 5, true, true){
            // Custom title bar, drawn back to front. First comes the dialog_title strip, with a
            // mirrored copy as the right end cap. Then come red-tinted line and gradient overlays,
            // a dark shadow one padding tall and the edge lines. Last, the current player's framed
            // flag at the left and the centred title text at 0.8 scale.
            @Override
            public void draw(SpriteBatch spriteBatch, int x, int x2, int y, int width, boolean isActive){

                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, x2 - 2 + x, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, x2 + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + x, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Low alpha keeps the red overlay a faint tint over the title strip.
                spriteBatch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, x2 + x, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                spriteBatch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, x2 + x, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                spriteBatch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, x2 + x, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, x2 + x, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                spriteBatch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, x2 + x, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                spriteBatch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, x2 + x, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, x2 + x, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, x2 + x + width - width / 2, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                // Resets the tint to white so the flag and its frame are drawn in their own
                // colours.
                spriteBatch.setColor(Color.WHITE);
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(spriteBatch, Menu_InGame_Destroy_Building.this.getPosX() + CFG.PADDING * 2 + x, Menu_InGame_Destroy_Building.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(spriteBatch, Menu_InGame_Destroy_Building.this.getPosX() + CFG.PADDING * 2 + x, Menu_InGame_Destroy_Building.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(spriteBatch, getText(), x2 + x + (int)((width - getTextWidth() * 0.8f)) / 2, y + 2 - getHeight() + (int)((getHeight() - getTextHeight() * 0.8f)) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);

            }
        };
        //menu
        int x2 = CFG.GAME_WIDTH / 2 - iW / 2;
        // Same height rule as the no-argument constructor, measured from the Destroy button, which
        // is the last element.
        int y2 = lList.get(lList.size() - 1).getPosY();
        int h2;
        if (y2 + lList.get(lList.size()-1).getHeight() + CFG.PADDING + iY2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            h2 = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iY2, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            h2 = lList.get(lList.size()-1).getPosY() + lList.get(lList.size()-1).getHeight() + CFG.PADDING;
        }

        initMenu(lTitle, x2, iY2, iW, h2, lList, true, true);
        updateLanguage();

        // Marks the opening moment in the shared static timestamp; draw uses it to time the 200 ms
        // reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();

    }

    /**
     * Dispatches by position from the end. With three elements, 2 is Destroy, 1 is Cancel and 0 is
     * the info button.
     */
    @Override
    public final void actionElement(int pID){

        if (pID == getMenuElementsSize() - 1) {
            //destroy

            if(CustomBuildingsManager.destroyBuilding(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iN)){
                // Runs only when destroyBuilding reports success. It shows a red toast for 4500
                // ms, refreshes the province's army drawing and the province info panel, and
                // re-opens the build menu if it is visible so its data is rebuilt.
                CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                CFG.game.getProvince(iProvinceID).updateDrawArmy();
                CFG.gameAction.updateInGame_ProvinceInfo();
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }
            // The top bar is refreshed and the dialog closes whether or not the destruction
            // succeeded.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);

        } else if (pID == getMenuElementsSize() - 2) {
            //cancel
            setVisible(false);
        } else{

            // The info button selects the province and centres the map on it; the dialog stays
            // open.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }

    }

    /**
     * Draws the frame, a darkening gradient and a top line, then the elements. It has two paths: a
     * growing scissor clip during the opening animation, and the menu's own clip after it.
     */
    @Override
    public void draw(SpriteBatch spriteBatch, int x, int y, boolean sliderMenuIsActive) {

        // This branch runs while no more than 200 ms have passed since the constructor stored the
        // timestamp.
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {

            // Scissor y is measured from the bottom of the screen, hence GAME_HEIGHT - posY. The
            // negative height reveals downward in proportion to elapsed time. Example: height 200,
            // PADDING 8 and 100 ms elapsed give a clip height of -104. The x and y offsets are not
            // added here.
            Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((float)(System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200)));

            // Flushes sprites already batched so the new scissor does not clip them.
            spriteBatch.flush();
            ScissorStack.pushScissors(clipBounds);

            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);

            drawMenu(spriteBatch, x, y, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);

            CFG.setRender_3(true);
            endClip(spriteBatch, x, y, sliderMenuIsActive);

        } else {

            // After the animation the same frame is drawn unclipped, and only the elements go
            // through beginClip and endClip.
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);

            beginClip(spriteBatch, x, y, sliderMenuIsActive);

            drawMenu(spriteBatch, x, y, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);

            endClip(spriteBatch, x, y, sliderMenuIsActive);

        }

    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int x, int y, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive)
            super.drawScrollPos(spriteBatch, x, y, sliderMenuIsActive);
    }

    /**
     * Half of the inner width. It sizes Cancel and Destroy and sets where Destroy starts.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    /**
     * Inner width excluding 2 px on each side, the same inset used by the gradient and top line in
     * draw.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Left empty. All labels are read from the language manager in the constructors, so a language
     * change shows only in a newly built instance.
     */
    @Override
    public void updateLanguage() {

    }

    /**
     * Hiding also marks each element invisible; showing the menu again does not make the elements
     * visible.
     */
    @Override
    public void setVisible(boolean pVisible) {
        super.setVisible(pVisible);
        if (!pVisible)
            for (int i = 0; i < getMenuElementsSize(); i++)
                getMenuElement(i).setVisible(false);
    }

}
