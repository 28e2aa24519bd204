/*
 * Shows an in-game dialog for building the next armoury level in a province. The province
 * constructor creates three elements in a fixed order: an info button, Cancel, and Construct.
 * Their costs, hovers and clickability are all computed for the province's current armoury level
 * plus one, for the civilisation of the player whose turn it is. actionElement picks its branch by
 * element index, so that order must be kept. Opening stamps a shared static timestamp, and draw
 * reads it to reveal the dialog through a growing scissor area over the first 200 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Build_Armoury extends SliderMenu {
    /**
     * Stays -1 when the no-argument constructor is used; only the province constructor assigns it.
     */
    public int iProvinceID = -1;

    /**
     * Builds a menu holding only a flag frame, with the same width, position and height rule as
     * the province dialog.
     */
    public Menu_InGame_Build_Armoury() {
        ArrayList<MenuElement> arrayList = new ArrayList();
        // The width is split into two halves by getElementW, and the Cancel and Construct buttons
        // each take one half.
        int menuWidth = (CFG.CIV_INFO_MENU_WIDTH * 2);
        int rowY = CFG.PADDING;
        int menuHeight2;
        arrayList.add(new Button_Flag_JustFrame(CFG.PADDING, rowY, true));
        rowY += arrayList.get(arrayList.size() - 1).getHeight();

        // Centres the dialog horizontally on the screen.
        int menuPosX = CFG.GAME_WIDTH / 2 - menuWidth / 2;
        // Places the dialog below the top-left bar image and the title band, whose height is
        // BUTTON_HEIGHT * 3 / 5, the same value given to the title.
        int menuPosY = (CFG.PADDING + CFG.PADDING) + ImageManager.getImage(Images.top_left2).getHeight() + (CFG.BUTTON_HEIGHT * 3 / 5);

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Armoury"), (CFG.BUTTON_HEIGHT * 3 / 5), true, true);

        // If the content would reach past the bottom limit (screen height minus one button and two
        // paddings), the height is cut to the room left, but never below six text rows. Otherwise
        // it fits the content. Example: PADDING 5, BUTTON_HEIGHT 40, GAME_HEIGHT 720, menuPosY
        // 100, last element ending at 80 gives 80+5+100=185, which is under 670, so the height is
        // 85.
        if (arrayList.get(arrayList.size() - 1).getPosY() + arrayList.get(arrayList.size() - 1).getHeight() + CFG.PADDING + menuPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING + CFG.PADDING)) {
            menuHeight2 = Math.max((CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING + CFG.PADDING)) - menuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING + CFG.PADDING) * 6);
        } else {
            menuHeight2 = (arrayList.get(arrayList.size() - 1).getPosY() + arrayList.get(arrayList.size() - 1).getHeight() + CFG.PADDING);
        }

        initMenu(title, menuPosX, menuPosY, menuWidth, menuHeight2, arrayList, false, true);
        updateLanguage();
    }

    public Menu_InGame_Build_Armoury(final int iProvinceID) {
        ArrayList<MenuElement> arrayList = new ArrayList<>();
        this.iProvinceID = iProvinceID;
        int menuWidth = (CFG.CIV_INFO_MENU_WIDTH * 2);
        int menuHeight = 0;

        // The info button label falls back to the localised "Province" when the province name is
        // empty. Its gold and movement costs are those of the next level, getLevelOfArmoury() + 1.
        arrayList.add(new Button_Build_Building(CFG.langManager.get("BuildArmouryIn") + ": ", (CFG.game.getProvince(iProvinceID).getName().length() >
                0) ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"),
                Images.b_armoury,
                BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1, iProvinceID),
                BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1),
                0,
                0,
                CFG.BUTTON_WIDTH * 2) {
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> arrayElements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

                // The hover shows only the armoury's effect; the full cost breakdown is on the
                // Construct button.
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                menuElementHover = new MenuElement_Hover_v2(arrayElements);
            }

            @Override
            public int getWidth() {
                // Spans both halves. Because of integer division this can be one pixel under getW:
                // width 401 gives getW 397, element width 198, and a result of 396.
                return getElementW() * 2;
            }
        });
        // Passes the required tech level of the next level as whole hundredths, truncated; a level
        // of 0.755 becomes 75.
        arrayList.get(arrayList.size() - 1).setMin((int) (BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1) * 100));
        // menuHeight serves as the running y position for the next row.
        menuHeight += arrayList.get(arrayList.size() - 1).getHeight();

        // The inline += moves the row below the info button plus a padding. The Construct button
        // below reuses that value, so both buttons share one row. This Cancel button ends up
        // second to last, which actionElement relies on.
        arrayList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, menuHeight += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Takes the left half minus one and a half paddings, leaving a gap before
                // Construct.
                return getElementW() - CFG.PADDING - (CFG.PADDING / 2);
            }
        });
        // Added last, so it is the index actionElement treats as construct. The x of 2 given here
        // is overridden by getPosX.
        arrayList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, menuHeight, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> arrayElements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

                // Hover rows in order: target province with the owner's flag, the effect, a blank
                // spacer, gold cost, movement cost, construction turns, and required technology.
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildArmouryIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getName().length() > 0) ? CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getName() : CFG.langManager.get("Province")));
                elements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Space());
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
                // The cost is drawn in gold when the player's money covers it, otherwise in the
                // negative colour. This is the same money test that getClickable uses.
                elements.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1, Menu_InGame_Build_Armoury.this.iProvinceID),
                        (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1, Menu_InGame_Build_Armoury.this.iProvinceID)) ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // The movement cost is shown divided by 10 as a float, so 25 displays as "2.5".
                // The colour check compares the raw value with getMovePoints.
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(("" + (BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1) / 10f)), (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1)) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                // The localised template receives the number of construction turns for the next
                // level.
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getArmoury_Construction(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1))));
                elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
                // The tech level is shown cut to two decimals: 0.756 becomes 75.6, then 75, then
                // 0.75. The colour test below compares the untruncated value.
                elements.add(new MenuElement_Hover_v2_Element_Type_Text("" + ((int) (BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1) * 100f)) / 100f,
                        (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1)) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
                // Shows a check or cross icon using the same technology comparison as the text
                // colour.
                elements.add(new MenuElement_Hover_v2_Element_Type_Image((CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1)) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
                arrayElements.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                menuElementHover = new MenuElement_Hover_v2(arrayElements);
            }

            @Override
            public void drawText(SpriteBatch batch, int x, int y, boolean activeMenu) {
                // Draws the label at 80% scale, centred using the scaled text size. The scale is
                // reset to 1 afterwards so later text drawn with fontMain is not shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), getPosX() + (getWidth() / 2) - (int) (getTextWidth() * 0.8f / 2) + x, getPosY() + (getHeight() / 2) - (int) (getTextHeight() * 0.8f / 2) + y, getColor(activeMenu));
                CFG.fontMain.getData().setScale(1);
            }

            @Override
            public int getPosX() {
                // Starts the button in the right half, half a padding past the midpoint.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getWidth() {
                // Same width as Cancel, so the two buttons are the same size.
                return getElementW() - CFG.PADDING - (CFG.PADDING / 2);
            }

            @Override
            public boolean getClickable() {
                // Clickable only when movement points, money and technology level all meet the
                // next level's requirements, the three checks coloured in the hover.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getArmoury_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1)
                        && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getArmoury_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1, Menu_InGame_Build_Armoury.this.iProvinceID)
                        && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getArmoury_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Armoury.this.iProvinceID).getLevelOfArmoury() + 1);
            }

            @Override
            public int getSFX() {
                // Plays the build sound instead of the default click.
                return SoundsManager.SOUND_BUILD;
            }
        });

        int menuPosX = CFG.GAME_WIDTH / 2 - menuWidth / 2;
        int menuPosY = (CFG.PADDING + CFG.PADDING) + ImageManager.getImage(Images.top_left2).getHeight() + (CFG.BUTTON_HEIGHT * 3 / 5);

        // Custom title bar drawn above the menu's top edge, at posY minus the title height.
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Armoury"), (CFG.BUTTON_HEIGHT * 3 / 5), true, true) {
            @Override
            public void draw(SpriteBatch batch, int x, int posX, int posY, int width, boolean activeMenu) {
                // The first dialog_title copy is stretched across the width minus one cap width.
                // The second, drawn at its natural width with extra flip arguments, closes the
                // right end.
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + x, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + x, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Two translucent tinted layers, a line texture and then a gradient over the upper
                // two thirds, give the title band its colour.
                batch.setColor(new Color(0.7137254902f, 0.2039215686f, 0.03529411765f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + x, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
                batch.setColor(new Color(0.7137254902f, 0.2039215686f, 0.03529411765f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + x, posY - (getHeight() * 2 / 3) - ImageManager.getImage(Images.gradient).getHeight(), width, (getHeight() * 2 / 3), false, true);

                // A dark gradient one padding tall shades the bottom of the title band where it
                // meets the menu.
                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + x, posY - (CFG.PADDING) - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                // Draws a one-pixel edge line, then two dark lines, along the bottom of the title.
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + x, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + x, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + x, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                // Two half-width gradients, the second drawn with a flip argument, put a highlight
                // on the edge line from both ends toward the middle.
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + x, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - (width / 2) + x, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                // Resets the tint to white so the flag and frame are drawn in their own colours.
                batch.setColor(Color.WHITE);
                // Draws the current player's flag near the menu's left edge, centred vertically in
                // the title. It uses the menu's own position rather than the posX argument.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_Armoury.this.getPosX() + CFG.PADDING + CFG.PADDING + x, Menu_InGame_Build_Armoury.this.getPosY() - (getHeight() / 2) - (CFG.CIV_FLAG_HEIGHT / 2) - (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight()), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Armoury.this.getPosX() + CFG.PADDING + CFG.PADDING + x, Menu_InGame_Build_Armoury.this.getPosY() - (getHeight() / 2) - (CFG.CIV_FLAG_HEIGHT / 2));

                // Title text at 80% scale, centred horizontally and vertically within the title
                // band.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), posX + (int) (width - getTextWidth() * 0.8f) / 2 + x, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1);
            }
        };
        // Same height rule as the other constructor, applied to the bottom of the Cancel and
        // Construct row.
        if (arrayList.get(arrayList.size() - 1).getPosY() + arrayList.get(arrayList.size() - 1).getHeight() + CFG.PADDING + menuPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING + CFG.PADDING)) {
            menuHeight = Math.max((CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING + CFG.PADDING)) - menuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING + CFG.PADDING) * 6);
        } else {
            menuHeight = (arrayList.get(arrayList.size() - 1).getPosY() + arrayList.get(arrayList.size() - 1).getHeight() + CFG.PADDING);
        }

        initMenu(title, menuPosX, menuPosY, menuWidth, menuHeight, arrayList, true, true);
        updateLanguage();

        // Stores the opening time in a static field on Menu_InGame_OfferAlliance, which draw
        // compares against. Any other menu writing the same field also restarts this reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    /**
     * Empty: all labels are read from langManager once, at construction.
     */
    @Override
    public void updateLanguage() {
    }

    @Override
    public final void actionElement(int id) {
        // The branches depend on element order: the last element is Construct, the second to last
        // is Cancel, and any other index is the info button.
        if (id == getMenuElementsSize() - 1) {
            // constructArmoury reports success. Only then is a 4.5-second toast shown and the
            // province info, build menu and recruitable view refreshed.
            if (BuildingsManager.constructArmoury(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);
                CFG.gameAction.updateInGame_ProvinceInfo();
                // Calls setVisible again on an already visible province build menu so it rebuilds
                // with the new armoury level.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
                // In recruitable army view, the province's viewBool is set, and the recruitable
                // stats panel is reopened if the stats panel is showing.
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_RECRUITABLE_ARMY_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;
                    if (CFG.menuManager.getVisible_InGame_View_Stats()) {
                        CFG.menuManager.setVisible_InGame_ViewRecruitable(true);
                    }
                }
            }
            // Runs whether or not construction succeeded, so the top bar shows current gold and
            // movement before the dialog closes.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        } else if (id == getMenuElementsSize() - 2) {
            setVisible(false);
        } else {
            // Info button: selects the province, centres the map on it and switches to buildings
            // view. The toast is shown only if the view switch actually took effect.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

            CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
                CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch, int x, int y, boolean activeMenu) {
        // Once 200 ms have passed since opening, the menu is drawn normally inside its clip area.
        // Before that, the reveal branch runs.
        if (Menu_InGame_OfferAlliance.lTime + 200L < System.currentTimeMillis()) {
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            beginClip(batch, x, y, activeMenu);
            drawMenu(batch, x, y, activeMenu);
            batch.setColor(Color.WHITE);
            endClip(batch, x, y, activeMenu);
        } else {
            // Opening animation: reveal the menu gradually through a growing scissor area
            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Flushes the batch so sprites queued before this point are drawn without the new
            // scissor.
            batch.flush();
            ScissorStack.pushScissors(scissors);
            batch.setColor(Color.WHITE);
            // Draws the same frame, shading and top line as the normal branch, but clipped by the
            // growing scissor instead of beginClip.
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            drawMenu(batch, x, y, activeMenu);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch, x, y, activeMenu);
        }
    }

    /**
     * The 4 pixels subtracted match the 2-pixel borders drawn on each side of the frame.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Width of one half. Both buttons take their position and width from it, so it must stay
     * consistent with getW.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean menuVisible) {
        super.setVisible(menuVisible);
        if (!menuVisible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int x, int y, boolean activeMenu) {
        if (activeMenu) {
            super.drawScrollPos(batch, x, y, activeMenu);
        }
    }

}
