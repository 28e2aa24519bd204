/*
 * Builds an in-game dialog that offers the player whose turn it is the next level of port in one
 * province. The province constructor adds a wide info button, then Cancel and Construct side by
 * side beneath it. Each tooltip and the Construct clickability check recompute every cost for
 * level getLevelOfPort() + 1 whenever they run, so they follow changes to the province or the
 * civilization. actionElement picks its action by counting back from the end of the element list.
 * Drawing unfolds the panel for 200 ms after the shared timestamp set at construction, then draws
 * it with normal clipping.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Build_Port extends SliderMenu {

    /**
     * Stays -1 when the no-argument constructor is used; only the province constructor and the
     * handlers it sets up read it as a province index.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Build_Port() {

        ArrayList<MenuElement> menuItems = new ArrayList<MenuElement>();

        // The dialog is twice the civ info menu width; getElementW later splits that width, less 4
        // pixels, into two equal columns.
        int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        menuItems.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));

        // Centres the dialog horizontally. menuY puts it below the top-left HUD image, plus two
        // paddings, plus the title height BUTTON_HEIGHT * 3 / 5 that is also passed to
        // SliderMenuTitle.
        int menuX = CFG.GAME_WIDTH / 2 - menuWidth / 2;
        int menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        // The bottom of the last element (here the only one, the flag frame) sets how tall the
        // content is.
        int menuBottom = menuItems.get(menuItems.size() - 1).getPosY() + menuItems.get(menuItems.size() - 1).getHeight();

        // The height is menuBottom + PADDING unless the dialog would reach past GAME_HEIGHT -
        // BUTTON_HEIGHT - 2 * PADDING. In that case it gets the space left, but never less than
        // six text rows. For example, with GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 8, menuY 100
        // and menuBottom 100, the test is 208 > 664, which is false, so the height is 108.
        initMenu(new SliderMenuTitle(CFG.langManager.get("Port"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), menuX, menuY, menuWidth,
                menuBottom + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
                        - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : menuBottom + CFG.PADDING, menuItems, false, true);
        updateLanguage();

    }

    /**
     * Sets up the real port dialog for the province at provinceID. Elements are added in the order
     * build info button, Cancel, Construct, and actionElement depends on that order.
     */
    public Menu_InGame_Build_Port(int provinceID) {

        ArrayList<MenuElement> menuItems = new ArrayList<MenuElement>();

        // Stored before any element is built, because the anonymous buttons read it through
        // Menu_InGame_Build_Port.this every time they build a hover or check clickability.
        this.iProvinceID = provinceID;

        int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // Every cost is asked for level getLevelOfPort() + 1, so a province without a port shows
        // the level-1 figures. If the province name is empty, the localized word "Province" is
        // shown instead.
        MenuElement menu_Btn_BuildStructure = new Button_Build_Building(CFG.langManager.get("BuildPortIn") + ": ",
                CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province"),
                Images.b_port,
                BuildingsManager.getPort_BuildCost(CFG.game.getProvince(this.iProvinceID).getLevelOfPort() + 1, this.iProvinceID),
                BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfPort() + 1),
                0, 0, CFG.BUTTON_WIDTH * 2) {

            // Builds the tooltip for the info button: a sea-movement row and an income-production
            // row. The income level is read from the province in
            // BuildingsManager.iBuildInProvinceID, not from iProvinceID.
            @Override
            public void buildElementHover() {

                ArrayList<MenuElement_Hover_v2_Element2> els = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> menuRow = new ArrayList<MenuElement_Hover_v2_Element>();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsYourArmyGoToTheSea"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_move_sea, CFG.PADDING, 0));
                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction") + ": "));
                // The production bonus is cast to int after multiplying by 100, so the fraction is
                // cut off rather than rounded: 0.157 becomes "+15%".
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(
                        "+" + (int) (BuildingsManager.getPort_IncomeProduction(CFG.game.getProvince(BuildingsManager.iBuildInProvinceID).getLevelOfPort() + 1) * 100) + "%",
                        CFG.COLOR_TEXT_MODIFIER_POSITIVE));

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuElementHover = new MenuElement_Hover_v2(els);

            }

            // The info button spans both columns, which is the dialog's inner width.
            @Override
            public int getWidth() {
                return Menu_InGame_Build_Port.this.getElementW() * 2;
            }

        };

        // Hands the button the required technology level scaled by 100 and truncated to an int;
        // for example, 0.35 becomes 35.
        menu_Btn_BuildStructure.setMin((int) (BuildingsManager.getPort_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfPort() + 1) * 100));
        menuItems.add(menu_Btn_BuildStructure);

        // The info button sits at y 0, so its height is where the row of buttons starts; both
        // buttons go one PADDING lower.
        int buttonsY = menuItems.get(menuItems.size() - 1).getHeight();

        // Cancel sits in the left column at x PADDING + 2. Its width is the column width minus one
        // and a half paddings. For example, a 400-pixel dialog with PADDING 8 gives a 198-pixel
        // column and a 186-pixel button.
        menuItems.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, buttonsY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            @Override
            public int getWidth() {
                return Menu_InGame_Build_Port.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

        });

        // The x passed here is replaced by the getPosX override, which puts Construct in the right
        // column.
        menuItems.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, buttonsY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            // Builds the Construct tooltip: the target province and its owner's flag, the two port
            // effects, a spacer, then cost, movement, build time and technology. The colour of
            // each cost turns to the negative colour when the current player cannot meet it.
            @Override
            public void buildElementHover() {

                ArrayList<MenuElement_Hover_v2_Element2> els = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> menuRow = new ArrayList<MenuElement_Hover_v2_Element>();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildPortIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(
                        Menu_InGame_Build_Port.this.iProvinceID).getName() : CFG.langManager.get("Province"))));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsYourArmyGoToTheSea"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_move_sea, CFG.PADDING, 0));
                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction") + ": "));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(
                        "+" + (int) (BuildingsManager.getPort_IncomeProduction(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1) * 100) + "%",
                        CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));

                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Space());
                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
                // The gold cost is compared with the money of the civilization playing this turn.
                // It is shown in gold when affordable, otherwise in the negative colour;
                // getClickable uses the same test.
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getPort_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID)
                        .getLevelOfPort()
                        + 1, Menu_InGame_Build_Port.this.iProvinceID), BuildingsManager.getPort_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1,
                        Menu_InGame_Build_Port.this.iProvinceID) <= CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() ? CFG.COLOR_INGAME_GOLD
                        : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));

                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // Movement cost is stored in tenths and shown divided by 10, so a stored 25
                // appears as 2.5. The colour test compares the raw value with the civ's movement
                // points.
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(""
                        + (float) BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1) / (float) 10,
                        BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1) <= CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID)
                                .getCivID()).getMovePoints() ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));

                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getPort_Construction(CFG.game.getProvince(
                        Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1))));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));

                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
                // Multiplying by 100, casting to int and dividing by 100 keeps two decimals and
                // cuts off the rest: 0.357 becomes 35 and is shown as 0.35. The colour and the
                // check/cross icon both compare the full, untruncated level.
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Text("" + (int) (BuildingsManager.getPort_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Port.this.iProvinceID)
                        .getLevelOfPort() + 1) * 100) / (float) 100,
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getPort_TechLevel(CFG.game.getProvince(
                        Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
                menuRow.add(new MenuElement_Hover_v2_Element_Type_Image(
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getPort_TechLevel(CFG.game.getProvince(
                                Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));

                els.add(new MenuElement_Hover_v2_Element2(menuRow));
                menuRow.clear();

                menuElementHover = new MenuElement_Hover_v2(els);

            }

            // Draws the label at 80% font size, centred with the scaled text size. The shared font
            // scale is set back to 1 afterwards; otherwise every later text drawn with fontMain
            // would stay shrunk.
            @Override
            public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {

                CFG.fontMain.getData().setScale(0.8f);

                CFG.drawText(
                        batch,
                        getText(),
                        getPosX() + getWidth() / 2 - (int) ((float) getTextWidth() * 0.8f / 2) + iTranslateX,
                        getPosY() + getHeight() / 2 - (int) ((float) getTextHeight() * 0.8f / 2) + iTranslateY,
                        getColor(isActive));

                CFG.fontMain.getData().setScale(1);

            }

            // Construct is clickable only when all three conditions hold for the current player's
            // civilization: enough movement points, enough money, and a technology level at least
            // the required one. These are the same three tests that colour the tooltip rows.
            @Override
            public boolean getClickable() {
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getPort_BuildMovementCost(CFG.game
                        .getProvince(Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1)
                        && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getPort_BuildCost(CFG.game.getProvince(
                                Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1, Menu_InGame_Build_Port.this.iProvinceID)
                        && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getPort_TechLevel(CFG.game.getProvince(
                                Menu_InGame_Build_Port.this.iProvinceID).getLevelOfPort() + 1);
            }

            // Places Construct half a padding right of the column boundary. With a 198-pixel
            // column and PADDING 8, x is 202.
            @Override
            public int getPosX() {
                return Menu_InGame_Build_Port.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_BUILD;
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Build_Port.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

        });

        // The position and height are computed the same way as in the no-argument constructor;
        // menuBottom is now the bottom of the Construct button.
        int menuX = CFG.GAME_WIDTH / 2 - menuWidth / 2;
        int menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        int menuBottom = menuItems.get(menuItems.size() - 1).getPosY() + menuItems.get(menuItems.size() - 1).getHeight();

        initMenu(
                new SliderMenuTitle(CFG.langManager.get("Port"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

                    // Draws the title bar. A stretched left piece of dialog_title and a mirrored
                    // right cap frame the title width. Tinted overlays, edge lines and a centred
                    // gradient line follow. Then comes the current player's flag in a frame at the
                    // left, and the title text at 80% scale.
                    @Override
                    public void draw(SpriteBatch spriteBatch, int iTranslateX, int posX, int posY, int width, boolean isActive) {

                        // The left piece is stretched to width + 4 minus the cap width, so the two
                        // pieces together cover 2 pixels past each side of the dialog.
                        ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, posX - 2 + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                                width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                        ImageManager.getImage(Images.dialog_title).draw2(spriteBatch,
                                posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                                ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                        spriteBatch.setColor(new Color(0.2f, 0.4f, 0.8f, 0.165f));
                        ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + iTranslateX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width,
                                getHeight() - 2, false, true);

                        spriteBatch.setColor(new Color(0.2f, 0.4f, 0.8f, 0.375f));
                        ImageManager.getImage(Images.gradient).draw(spriteBatch, posX + iTranslateX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width,
                                getHeight() * 2 / 3, false, true);

                        spriteBatch.setColor(new Color(0f, 0f, 0f, 0.65f));
                        ImageManager.getImage(Images.gradient).draw(spriteBatch, posX + iTranslateX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false,
                                true);

                        spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                        ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                        spriteBatch.setColor(new Color(0f, 0f, 0f, 0.55f));
                        ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + iTranslateX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                        spriteBatch.setColor(new Color(0f, 0f, 0f, 0.8f));
                        ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                        // Two halves of slider_gradient, the second mirrored, draw one line that
                        // is strongest toward the middle, in the flag frame colour at 45% alpha.
                        spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                        ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                        ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, posX + width - width / 2 + iTranslateX,
                                posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                        // The colour is set back to white so the flag and its frame are drawn
                        // without the tint used by the overlays above.
                        spriteBatch.setColor(Color.WHITE);

                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag()
                                .draw(spriteBatch, Menu_InGame_Build_Port.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Port.this.getPosY() - this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(),
                                        CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);

                        ImageManager.getImage(Images.flag_rect).draw(spriteBatch, Menu_InGame_Build_Port.this.getPosX() + CFG.PADDING * 2 + iTranslateX,
                                Menu_InGame_Build_Port.this.getPosY() - this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                        // The title text is centred using its size scaled to 0.8. The font scale
                        // is set back to 1 right after, for the same reason as in the Construct
                        // label.
                        CFG.fontMain.getData().setScale(0.8f);
                        CFG.drawText(spriteBatch, this.getText(), posX + (int) ((float) (width - this.getTextWidth() * 0.8f)) / 2 + iTranslateX, posY + 2 - getHeight()
                                + (int) ((float) (this.getHeight() - this.getTextHeight() * 0.8f)) / 2, Color.WHITE);
                        CFG.fontMain.getData().setScale(1);

                    }
                }, menuX, menuY, menuWidth, menuBottom + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
                        - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : menuBottom + CFG.PADDING, menuItems, true, true);
        updateLanguage();

        // Sets the shared static timestamp that draw compares against. For the next 200 ms the
        // dialog is drawn unfolding.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();

    }

    /**
     * Dispatches by position counted from the end of the list: the last element is Construct and
     * the one before it is Cancel. Any other index, which in the province layout is the info
     * button at index 0, focuses the province on the map.
     */
    @Override
    public final void actionElement(int elementID) {

        if (elementID == getMenuElementsSize() - 1) {

            // Construct
            if (BuildingsManager.constructPort(this.iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);
                CFG.gameAction.updateInGame_ProvinceInfo();
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible())
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
            }

            // The top bar update and the port sound run whether or not constructPort succeeded,
            // and the dialog then closes in both cases.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.soundsManager.playSound(SoundsManager.SOUND_PORT);

            // Close
            setVisible(false);

        } else if (elementID == getMenuElementsSize() - 2) {

            // Cancel
            setVisible(false);

        } else {

            // The clicked province becomes active, the map centres on it, and the view switches to
            // buildings mode.
            CFG.game.setActiveProvinceID(this.iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
            // The toast only appears if the view change actually took effect.
            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
                CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            }
            CFG.soundsManager.playSound(SoundsManager.SOUND_PORT);

        }

    }

    @Override
    public void draw(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

        // While less than 200 ms have passed since lTime, the panel is drawn inside a scissor
        // rectangle whose height grows with elapsed time. For example, at 100 ms with getHeight()
        // 200 and PADDING 8, the height is -(208 * 0.5) = -104, so half the panel is visible.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {

            // Unfold animation: clip the menu to a growing area
            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) (((float) (getHeight()) + (float) CFG.PADDING)
                    * ((float) (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));

            // Flushing first makes sprites already queued in the batch draw without the new
            // scissor; only what is drawn after the push is clipped.
            spriteBatch.flush();
            ScissorStack.pushScissors(scissors);

            spriteBatch.setColor(Color.WHITE);

            // The frame is a stretched top-edge image plus a mirrored right cap, both as tall as
            // the menu plus PADDING. The same frame is drawn in both branches.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight()
                            + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch,
                    getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);

            // A dark gradient over the top quarter and a one-pixel line under the top edge give
            // the panel its shading.
            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);

            // In the animated branch the pushed scissor does the clipping, so beginClip is not
            // called; endClip is still called afterwards.
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

        } else {

            // After the unfold period the frame is drawn without the time-based scissor, and the
            // content is clipped through beginClip and endClip.
            spriteBatch.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight()
                            + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch,
                    getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);

            beginClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

        }

    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

        // The scroll position marker is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive)
            super.drawScrollPos(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

    }

    /**
     * Column width: half the inner width, using integer division. getW takes 4 pixels off the full
     * width for the frame, so a 400-pixel dialog gives 198.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Hiding the dialog also hides each of its elements. Showing it again only changes the
     * dialog's own visibility.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible)
            for (int i = 0; i < getMenuElementsSize(); i++)
                getMenuElement(i).setVisible(false);
    }

    /**
     * Empty, so labels and tooltips keep the language that was active when the dialog was
     * constructed.
     */
    @Override
    public void updateLanguage() {
    }

}
