/*
 * Builds the in-game dialog for constructing the next fort level in one province, shown as a
 * slider menu with a province info button and Cancel and Construct buttons. The province
 * constructor reads the province's current fort level and asks BuildingsManager for the next
 * level's cost, movement cost, tech requirement, bonus and name, then lays the buttons out in two
 * columns sized from the menu width. actionElement picks the action from each element's position
 * in the list, so the order in which buttons are added matters. draw plays a short reveal, clipped
 * by a growing scissor rectangle and timed from a static timestamp the constructor resets, before
 * switching to ordinary clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Elements are added in a fixed order (info button, Cancel, Construct), and actionElement relies
 * on that order to tell them apart.
 */
public class Menu_InGame_Build_Fort extends SliderMenu {

    /**
     * Province whose fort is offered; every cost, name and level lookup goes through it, and it
     * stays -1 when the no-argument constructor is used.
     */
    public int iProvinceID = -1;

    /**
     * Builds a menu holding only a flag frame and no province, using the same title placement and
     * height rule as the province constructor.
     */
    public Menu_InGame_Build_Fort() {
        ArrayList<MenuElement> buttons_ActionSlider = new ArrayList<MenuElement>();

        int w = CFG.CIV_INFO_MENU_WIDTH * 2;
        int offset = CFG.PADDING;
        buttons_ActionSlider.add(new Button_Flag_JustFrame(CFG.PADDING, offset, true));
        offset += buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getHeight();
        // Top edge of the menu body: below the top_left2 image, two paddings and the title bar,
        // whose height is BUTTON_HEIGHT * 3 / 5.
        int y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // Height fits the content (last element's bottom plus one padding) unless that would pass
        // GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING; then it is cut to the space left below y, but
        // never below six text rows. For example, with content reaching 500 and a limit of 400 at
        // y = 100, the height becomes max(300, six rows).
        initMenu(new SliderMenuTitle(CFG.langManager.get("Fort"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), (CFG.GAME_WIDTH / 2 - w / 2), y, w, ((buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getPosY() + buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getHeight() + CFG.PADDING + y > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ? Math.max((CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) - y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getPosY() + buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getHeight() + CFG.PADDING)), buttons_ActionSlider, false, true);
        updateLanguage();
    }

    /**
     * Builds the full dialog for one province; the fort level is read when each label or hover is
     * built, so costs always refer to level + 1, the next level.
     */
    public Menu_InGame_Build_Fort(final int iProvinceID) {
        final ArrayList<MenuElement> buttons_ActionSlider = new ArrayList<MenuElement>();
        this.iProvinceID = iProvinceID;

        int w = CFG.CIV_INFO_MENU_WIDTH * 2;

        // Wide info button at the top; its label key depends on whether the province has no fort
        // yet (level 0), and an empty province name falls back to the localized "Province".
        buttons_ActionSlider.add(new Button_Build_Building(CFG.langManager.get((CFG.game.getProvince(this.iProvinceID).getLevelOfFort() == 0 ? "BuildCastleIn" : "BuildFortressIn")) + ": ", CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province"), Images.b_fort, BuildingsManager.getFort_BuildCost(CFG.game.getProvince(this.iProvinceID).getLevelOfFort() + 1, this.iProvinceID), BuildingsManager.getFort_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfFort() + 1), 0, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> s1 = new ArrayList<MenuElement_Hover_v2_Element>();

                // The hover is rebuilt from current game state each time, so the bonus shown
                // tracks the province's fort level when hovered; s1 is reused and cleared after
                // each row is wrapped.
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
                s1.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getFort_DefenseBonus(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                menuElementHover = new MenuElement_Hover_v2(list);
            }

            @Override
            public int getWidth() {
                // Spans both columns, which is twice getElementW, so up to one pixel less than
                // getW when getW is odd.
                return Menu_InGame_Build_Fort.this.getElementW() * 2;
            }
        }
        );
        // Stores the required tech level as an int scaled by 100, for example 1.25 becomes 125;
        // the float-to-int cast drops any further decimals.
        buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).setMin((int) (BuildingsManager.getFort_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfFort() + 1) * 100f));

        int y = 0 + buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getHeight();
        // Cancel and Construct share one row, one padding below the info button; y is raised here
        // and reused unchanged for Construct.
        buttons_ActionSlider.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, y += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                return Menu_InGame_Build_Fort.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        }
        );
        // Construct must stay the last element added, since actionElement treats the last index as
        // the build action.
        buttons_ActionSlider.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, y, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> s1 = new ArrayList<MenuElement_Hover_v2_Element>();

                // Header row of the hover: action label, province name (or the "Province"
                // fallback) and the owner civ's flag.
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get((CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() == 0 ? "BuildCastleIn" : "BuildFortressIn")) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getName() : CFG.langManager.get("Province")));
                s1.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                s1.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                s1.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
                s1.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getFort_DefenseBonus(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                s1.add(new MenuElement_Hover_v2_Element_Type_Space());
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
                // The cost turns to the negative color when the current player's civ has less
                // money than the cost; the same comparison is one of the three checks in
                // getClickable.
                s1.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getFort_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1, Menu_InGame_Build_Fort.this.iProvinceID), (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getFort_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1, Menu_InGame_Build_Fort.this.iProvinceID) ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2)));
                s1.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // The movement cost is stored in tenths and shown divided by 10, so a stored 25
                // reads as 2.5, while the color compares the civ's points with the raw stored
                // value.
                s1.add(new MenuElement_Hover_v2_Element_Type_Text("" + (float) BuildingsManager.getFort_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) / (float) 10, (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getFort_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2)));
                s1.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                // Turn count for building the next fort level, passed to the language manager's
                // formatted "ConstructionWillTakeXurns" text.
                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getFort_Construction(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1))));
                s1.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                s1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
                // The shown tech level is cut to two decimals with no rounding up: 1.256 becomes
                // (int) 125.6 = 125, then 125 / 100 = 1.25.
                s1.add(new MenuElement_Hover_v2_Element_Type_Text("" + (float) (int) (BuildingsManager.getFort_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) * 100f) / (float) 100, (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getFort_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2)));
                s1.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
                // Check or cross icon from the same tech comparison that sets the text color
                // above.
                s1.add(new MenuElement_Hover_v2_Element_Type_Image((CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getFort_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) ? Images.icon_check_true : Images.icon_check_false), CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(s1));
                s1.clear();

                menuElementHover = new MenuElement_Hover_v2(list);
            }

            @Override
            public void drawText(SpriteBatch batch, int offset_x, int offset_y, boolean active) {
                // The label is drawn at 0.8 scale and centered with the scaled text size; the
                // scale is set back to 1 afterwards so later text from the shared font is not
                // drawn shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), getPosX() + (getWidth() / 2) - (int) (getTextWidth() * 0.8f / 2) + offset_x, getPosY() + (getHeight() / 2) - (int) (getTextHeight() * 0.8f / 2) + offset_y, getColor(active));
                CFG.fontMain.getData().setScale(1);
            }

            @Override
            public boolean getClickable() {
                // Enabled only when the current player's civ meets all three needs for the next
                // level: movement points, money and technology, each compared with >=, so an exact
                // match is enough.
                return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getFort_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1) && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getFort_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1, Menu_InGame_Build_Fort.this.iProvinceID) && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getFort_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Fort.this.iProvinceID).getLevelOfFort() + 1));
            }

            @Override
            public int getPosX() {
                // Right column: starts half a padding past the element width, mirroring Cancel,
                // which starts in the left column at PADDING + 2.
                return Menu_InGame_Build_Fort.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_BUILD;
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Build_Fort.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        }
        );

        // Recomputed because y was used above as the button row offset; the menu's top must match
        // the rule used in the no-argument constructor.
        y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The title names the fort level that would be built, not the current one.
        initMenu(new SliderMenuTitle(BuildingsManager.getFort_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfFort() + 1), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
                // The title background is drawn in two pieces: a stretched body and a right cap of
                // the image's own width, drawn mirrored, so together they cover iWidth + 4.
                ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX - 2 + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
                // Layered translucent overlays and one-pixel lines follow; each setColor tints
                // every draw after it until the next call.
                batch.setColor(new Color(200f / 255f, 200f / 255f, 200f / 255f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);
                batch.setColor(new Color(200f / 255f, 200f / 255f, 200f / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);
                batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
                batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                batch.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two half-width gradients, the second mirrored, form one line that fades toward
                // both ends.
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);

                /* Icon */
                batch.setColor(Color.WHITE);
                // The icon is the current player's flag, placed relative to the menu position
                // rather than iPosX.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_Fort.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Fort.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Fort.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Fort.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                /* Text */
                CFG.fontMain.getData().setScale(0.8f);
                // Centers the 0.8-scaled title text in the bar, then restores the font scale to 1.
                CFG.drawText(batch, getText(), iPosX + (int) ((iWidth - getTextWidth() * 0.8f)) / 2 + iTranslateX, iPosY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1);
            }
        }, (CFG.GAME_WIDTH / 2 - w / 2), y, w, ((buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getPosY() + buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getHeight() + CFG.PADDING + y > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ? Math.max((CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) - y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getPosY() + buttons_ActionSlider.get(buttons_ActionSlider.size() - 1).getHeight() + CFG.PADDING)), buttons_ActionSlider, true, true);
        updateLanguage();

        // Resets the shared timestamp so draw plays the 200 ms reveal for this menu from now.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int iElement) {
        // The last element is Construct and the one before it is Cancel; any other index, here the
        // info button, recenters the map on the province.
        if (iElement == getMenuElementsSize() - 1) {
            // On success the province info and, if open, the province build menu are refreshed;
            // the top bar update and hiding below run whether or not the build succeeded.
            if (BuildingsManager.constructFort(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);
                CFG.gameAction.updateInGame_ProvinceInfo();
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        } else if (iElement == getMenuElementsSize() - 2) {
            setVisible(false);
        } else {
            // Makes the province active and centers the map on it, then switches to the buildings
            // view.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
            // The toast appears only if the buildings view is active after the switch.
            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
                CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            }
        }
    }

    @Override
    public void updateLanguage() {
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // For 200 ms after lTime the menu is revealed by clipping; afterwards the normal beginClip
        // and endClip path is used.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // Scissor y is flipped to bottom-up screen coordinates and its height is negative, so
            // the clip grows downward from the menu's top; at 100 ms it covers half of getHeight()
            // + PADDING.
            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((float) (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200)));
            // Flushes sprites already batched so they are drawn before the scissor test takes
            // effect.
            batch.flush();
            ScissorStack.pushScissors(scissors);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);

            // Sets CFG's render-3 flag on every frame while the reveal is in progress.
            CFG.setRender_3(true);

            // The scissors pushed above stand in for the beginClip call of the other branch;
            // endClip runs in both branches.
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            /* Edges */
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            // After the reveal, drawing is clipped with the SliderMenu's own beginClip and endClip
            // pair.
            beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    /**
     * Content width: the menu width less 4 pixels, the same 2 pixels on each side that the edge
     * images reach outside the menu.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Column width for the two button columns, using integer division, so an odd getW drops one
     * pixel.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean v) {
        super.setVisible(v);
        if (!v) {
            for (int e = 0; e < getMenuElementsSize(); e++) {
                getMenuElement(e).setVisible(false);
            }
        }
    }
}
