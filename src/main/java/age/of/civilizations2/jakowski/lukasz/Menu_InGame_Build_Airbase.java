/*
 * Shows a centred dialog for building the next armoury level in one province and carries out the
 * build when the player confirms it. The province constructor lays out three elements in order: a
 * full-width summary button, then Cancel and Construct side by side. actionElement tells them
 * apart by index. Every cost, movement and technology figure is read for the armoury level one
 * above the province's current level. The constructor stamps the shared timestamp
 * Menu_InGame_OfferAlliance.lTime, and draw reads it to play a 200 ms reveal before drawing
 * normally.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Build_Airbase extends age.of.civilizations2.jakowski.lukasz.SliderMenu {

    /**
     * Province being built in; stays -1 unless the province constructor sets it, because the
     * no-argument constructor never assigns it.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Build_Airbase(int iProvinceID) {
        ArrayList<MenuElement> elements = new ArrayList<MenuElement>();

        this.iProvinceID = iProvinceID;

        // Menu width is twice the civ info width, and menuX further down centres it on screen with
        // this value.
        final int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;

        // First element, index 0: a summary button showing the province name, or the generic
        // "Province" label when the name is empty, with gold and movement costs for level
        // current+1.
        elements.add(new Button_Build_Building(CFG.langManager.get("BuildArmouryIn") + ": ",
                CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province"),
                Images.b_armoury, BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury() + 1, this.iProvinceID),
                BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury() + 1),
                0, 0, CFG.BUTTON_WIDTH * 2) {

            @Override
            public int getWidth() {
                // Spans both half-width columns, so the summary fills the whole inner width
                // (getW).
                return Menu_InGame_Build_Airbase.this.getElementW() * 2;
            }


            @Override
            public void buildElementHover() {
                // Hover is one row with the effect text; e holds finished rows and ee is reused as
                // the scratch list for each row.
                ArrayList<MenuElement_Hover_v2_Element2> e = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> ee = new ArrayList<MenuElement_Hover_v2_Element_Type>();


                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

                e.add(new MenuElement_Hover_v2_Element2(ee));
                // Clearing ee after wrapping it relies on MenuElement_Hover_v2_Element2 keeping
                // its own copy of the entries; the Construct hover below clears ee the same way
                // between rows.
                ee.clear();

                menuElementHover = new MenuElement_Hover_v2(e);
            }


        });
        // Stores the required technology level scaled by 100 and truncated to an int, e.g. 1.257
        // becomes 125.
        elements.get(elements.size() - 1).setMin((int) (BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury() + 1) * 100));

        // Both action buttons are placed one PADDING below the bottom of the summary button.
        int pY = elements.get(elements.size() - 1).getHeight() + 0;

        // Index 1, Cancel: left column starting at PADDING+2, width elementW minus 1.5 PADDING.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, pY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            @Override
            public int getWidth() {
                return Menu_InGame_Build_Airbase.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Index 2, Construct: it is the last element, so actionElement matches it as
        // getMenuElementsSize()-1.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, pY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {


            @Override
            public void buildElementHover() {
                // Hover rows in order: title with province name and owner flag, effect line,
                // spacer, gold cost, movement cost, build time in turns, and technology
                // requirement with a check icon.
                ArrayList<MenuElement_Hover_v2_Element2> e = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> ee = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildArmouryIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
                ee.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));

                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();


                ee.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));


                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();

                ee.add(new MenuElement_Hover_v2_Element_Type_Space());

                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();

                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
                // Cost turns gold when the current player's civ has at least this much money, and
                // turns the negative colour otherwise, matching the money test in getClickable.
                ee.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1, iProvinceID),
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1, iProvinceID) ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                ee.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));

                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();

                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // Movement cost is stored in tenths and shown divided by 10, e.g. 25 displays as
                // 2.5, while the colour check compares the raw stored value.
                ee.add(new MenuElement_Hover_v2_Element_Type_Text("" + (float) BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) / 10,
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                ee.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));

                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();

                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getArmoury_Construction(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1))));
                ee.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));

                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();

                ee.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
                // Truncates to two decimals for display, e.g. 0.456 becomes (int)45.6 = 45, then
                // 45/100.0f = 0.45; the colour and check icon compare against the untruncated
                // level.
                ee.add(new MenuElement_Hover_v2_Element_Type_Text("" + (int) (BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) * 100) / 100.0f,
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                ee.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
                ee.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
                e.add(new MenuElement_Hover_v2_Element2(ee));
                ee.clear();

                menuElementHover = new MenuElement_Hover_v2(e);
            }

            @Override
            public int getPosX() {
                // Right column begins half a PADDING past the centre line; with getW() = 400,
                // elementW is 200 and the x is 200 + PADDING/2.
                return Menu_InGame_Build_Airbase.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Build_Airbase.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
                // The shared main font is scaled to 0.8 for this label and reset to 1 afterwards
                // so later text is unaffected; centring multiplies the measured text size by the
                // same 0.8.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2) + iTranslateX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2) + iTranslateY,
                        getColor(isActive));
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_BUILD;
            }

            @Override
            public boolean getClickable() {
                // Construct is clickable only when the player's civ meets all three next-level
                // requirements at once: movement points, money and technology level.
                return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) &&
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1, iProvinceID) &&
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1));
            }


        });

        // Horizontally centred; menuY leaves room under the top-left bar for the title, whose
        // height is BUTTON_HEIGHT*3/5 as passed to SliderMenuTitle.
        final int menuX = CFG.GAME_WIDTH / 2 - menuW / 2;
        final int menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // If the content bottom plus menuY would pass GAME_HEIGHT minus a button height and two
        // paddings, the height is clamped to the space left, but never below six text rows;
        // otherwise it is exactly the content height plus PADDING.
        final int menuH = elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING;

        initMenu(new SliderMenuTitle(CFG.langManager.get("Armoury"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

            @Override
            public void draw(SpriteBatch batch, int iTranslateX, int menuX, int menuY, int menuW, boolean isActive) {
                // The title background is drawn in two pieces: a stretched body, then the end cap
                // mirrored horizontally at the right edge.
                ImageManager.getImage(Images.dialog_title).draw2(batch, menuX - 2 + iTranslateX, menuY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), menuW + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, menuX + menuW + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, menuY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(),
                        true, false);

                // Translucent reddish tints are layered over the title, followed by a dark shadow
                // strip PADDING high just above the menu top.
                batch.setColor(new Color(182 / 255f, 52 / 255f, 9 / 255f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, menuX + iTranslateX, menuY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), menuW, getHeight() - 2, false, true);
                batch.setColor(new Color(182 / 255f, 52 / 255f, 9 / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, menuX + iTranslateX, menuY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), menuW, getHeight() * 2 / 3, false, true);
                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, menuX + iTranslateX, menuY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), menuW, CFG.PADDING, false, true);

                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, menuX + iTranslateX, menuY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), menuW, 1);


                // Two 1-pixel dark lines and a centred pair of mirrored gradients form the edge
                // between title and body.
                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, menuX + iTranslateX, menuY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), menuW, 1);
                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, menuX + iTranslateX, menuY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), menuW, 1);


                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, menuX + iTranslateX, menuY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), menuW / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, menuX + menuW - menuW / 2 + iTranslateX, menuY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), menuW / 2, 1, true, false);

                // The colour is reset to white so the flag and frame draw untinted.
                batch.setColor(Color.WHITE);

                // The current player's civ flag sits in the title's left part, vertically centred
                // on the title height, with the flag frame drawn over it.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_Airbase.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Airbase.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(),
                        CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Airbase.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Airbase.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);


                CFG.fontMain.getData().setScale(0.8f);
                // Title text is centred horizontally and vertically using the 0.8-scaled text
                // size.
                CFG.drawText(batch, getText(), menuX + (int) (menuW - getTextWidth() * 0.8f) / 2 + iTranslateX, menuY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2,
                        Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }


        }, menuX, menuY, menuW, menuH, elements, true, true);

        // Language-dependent text was already fetched from langManager while building the elements
        // above.
        updateLanguage();

        // Starts the open animation: draw compares the current time with this shared timestamp.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();

    }

    /**
     * Alternate layout holding only a flag frame element and an undecorated title; it does not
     * stamp the animation timestamp.
     */
    public Menu_InGame_Build_Airbase() {
        ArrayList<MenuElement> elements = new ArrayList<MenuElement>();

        final int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;

        int pY = CFG.PADDING;
        elements.add(new Button_Flag_JustFrame(CFG.PADDING, pY, true));

        pY += elements.get(elements.size() - 1).getHeight();
        final int menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        final int menuH = elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING;

        initMenu(new SliderMenuTitle(CFG.langManager.get("Armoury"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - menuW / 2, menuY, menuW, menuH, elements, false, true);

        updateLanguage();


    }

    @Override
    public final void actionElement(int mouseID) {
        // Element indices follow the order of insertion in the province constructor: last is
        // Construct, second to last is Cancel, and anything else is the summary button.
        if (mouseID == getMenuElementsSize() - 1) {

            // constructArmoury reports success; only then is the toast shown for 4500 ms and the
            // province info panel refreshed.
            if (BuildingsManager.constructArmoury(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);


                CFG.gameAction.updateInGame_ProvinceInfo();

                // If the province build menu is open, it is shown again so its data matches the
                // new armoury level.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible())
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);

                // In the recruitable-army view, the province is flagged through viewBool and the
                // recruitable panel is refreshed if the view stats menu is visible.
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_RECRUITABLE_ARMY_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;

                    if (CFG.menuManager.getVisible_InGame_View_Stats())
                        CFG.menuManager.setVisible_InGame_ViewRecruitable(true);
                }

            }

            // The top bar is refreshed and the dialog closed whether or not construction
            // succeeded.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            setVisible(false);
        } else if (mouseID == getMenuElementsSize() - 2) {

            setVisible(false);

        } else {
            // The summary button selects the province, centres the map on it and switches to the
            // buildings view.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

            CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
            // The view is read back after setting it, so the toast appears only if the switch
            // actually took effect.
            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {

                CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // Open animation: reveal the menu through a growing scissor rectangle for the first 200 ms
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // Scissor height grows linearly over the 200 ms; after 100 ms it covers half of
            // getHeight()+PADDING. Its y is flipped to GAME_HEIGHT-posY and the height is
            // negative, so the clip extends downward from the menu's top edge.
            Rectangle scissor = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - (getPosY()), getWidth() + 4 , -(int) ((getHeight() + CFG.PADDING) * ((float) (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200)));
            // The batch is flushed first so sprites already queued are not clipped by the new
            // scissor rectangle.
            batch.flush();
            ScissorStack.pushScissors(scissor);

            batch.setColor(Color.WHITE);
            // The frame is built from two copies of the edge image, a stretched left part and a
            // mirrored right cap, covering the body plus PADDING.
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING,
                    false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING,
                    true, true);


            // A dark gradient across the top quarter and a 1-pixel line shade the top edge of the
            // body.
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING,
                    false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING,
                    true, true);


            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);

            // After the animation, the same frame is drawn, and the elements are drawn between
            // beginClip and endClip so they stay inside the menu area.
            beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive)
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
    }

    /**
     * Left empty: all labels are resolved once in the constructor, so a language change does not
     * refresh them here.
     */
    @Override
    public void updateLanguage() {
    }

    /**
     * Half of the inner width; the column positions and widths of all three buttons are derived
     * from it.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    public final int getW() {
        // The inner width excludes 2 pixels on each side, matching the -2/+4 offsets used when the
        // frame is drawn.
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean v) {
        // When hiding, every element is hidden as well, so no element stays visible after the
        // dialog closes.
        super.setVisible(v);

        if (!v)
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
    }
}
