/*
 * A dialog in which the player whose turn it is spends gold to raise the development of one
 * province. The second constructor stores the target province in the static iProvinceID and builds
 * four elements in this order: an info button, a gold slider, Cancel and Confirm. It then sizes
 * the menu to fit below the top bar. actionElement tells the elements apart by their position
 * counted from the end of the list: the last is Confirm, which calls
 * DiplomacyManager.investDevelopment with the slider value; the one before it is Cancel; the one
 * before that is the slider, which feeds the info button. draw uses a timestamp shared with
 * Menu_InGame_OfferAlliance to play a 200 ms reveal before the normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Invest_Development extends SliderMenu {

    /**
     * Shared by every instance. The second constructor sets it, and actionElement and the Confirm
     * hover read it. It stays at -1 until a province is given.
     */
    public static int iProvinceID = -1;

    /**
     * Builds a menu that holds only a flag frame button and leaves iProvinceID as it was.
     */
    public Menu_InGame_Invest_Development() {
        ArrayList<MenuElement> list = new ArrayList();

        final int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iMenuY;

        int iRowY = 0;

        list.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
        iRowY += list.get(list.size() - 1).getHeight();

        // Top of the menu: the top_left2 image height, two paddings, and the BUTTON_HEIGHT * 3 / 5
        // that is also passed to the title, so the title fits between the top bar and the
        // elements.
        iMenuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        // The height is the last element's bottom plus one padding. If that bottom, plus padding,
        // plus iMenuY would pass GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING, the height becomes the
        // remaining space instead, but never less than six text rows. Example: GAME_HEIGHT 720,
        // BUTTON_HEIGHT 40, PADDING 5, iMenuY 100 and bottom 700 give 805 > 670, so the height is
        // max(570, rows) = 570.
        initMenu(new SliderMenuTitle(CFG.langManager.get("Invest"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iMenuY,
                iWidth, (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + iMenuY) > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iMenuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING), list, false, true);

        updateLanguage();
    }

    public Menu_InGame_Invest_Development(final int iPID) {
        ArrayList<MenuElement> list = new ArrayList<>();

        // This must be set before any element is built, because the button label, the slider
        // maximum and the Confirm hover all read it.
        Menu_InGame_Invest_Development.iProvinceID = iPID;

        final int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iMenuY;

        // The info button sits at index 0. Its label is "InvestIn: " followed by the province
        // name, or the localized "Province" when the name is empty. Its width is two element
        // widths, which is the full inner width rounded down to an even number. Example: menu
        // width 400 gives getW 396, element width 198 and button width 396.
        list.add(new Button_Build_Invest_Development(CFG.langManager.get("InvestIn") + ": ", CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), Images.development, 0, DiplomacyManager.INVEST_DEVELOPMENT_MOVEMENT_COST, 0, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        });
        // iRowY starts at the info button's height, and each later row adds to it.
        int iRowY = list.get(list.size() - 1).getHeight();

        // The gold slider sits at index 1, one padding below the info button. Its range ends at
        // the most gold the player's civ may invest here. actionElement reads its current value as
        // the amount to spend.
        list.add(new Slider_FlagAction_Gold(CFG.langManager.get("Gold"), CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING,
                iWidth - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 0, DiplomacyManager.invest_MaxDevelopment_Gold(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()), 0, 0.65f, Images.top_gold) {
            @Override
            public Color getColorLEFT() {
                // The filled left part of the slider uses the game's gold color at 0.65 alpha.
                return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
            }

            @Override
            public int getSliderHeight() {
                return CFG.PADDING * 2;
            }

            @Override
            public int getWidth() {
                // Spans the inner width less four paddings, which leaves a margin on each side.
                return getElementW() * 2 - CFG.PADDING * 4;
            }
        });
        // Moves the row past the slider and adds a gap before the button row.
        iRowY += list.get(list.size() - 1).getHeight() + CFG.PADDING;

        // The += inside the argument moves the row down by one padding and returns the new y.
        // Confirm reuses the same iRowY, so both buttons sit on one row.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iRowY += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            // Half the inner width less one and a half paddings. Example: element width 198 and
            // PADDING 8 give 186. Confirm uses the same width, so a gap is left between the two
            // buttons.
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        // Confirm must stay the last element, because actionElement treats the last index as the
        // invest action.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, iRowY, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                // The tooltip is built row by row. Each row's parts are put in list, wrapped in an
                // Element2, and then list is cleared for the next row. The rows are: target name
                // with the owner's flag, current development, a spacer, movement cost, and
                // duration in turns.
                ArrayList<MenuElement_Hover_v2_Element2> listT = new ArrayList<>();

                ArrayList list = new ArrayList();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("InvestIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
                list.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Development") + ": "));
                // Formats the development level to two decimals and replaces a comma with a dot.
                // Under a locale that uses a decimal comma, 1.5 still shows as "1.50".
                list.add(new MenuElement_Hover_v2_Element_Type_Text("" + String.format("%.2f", CFG.game.getProvince(iProvinceID).getDevelopmentLevel()).replace(',', '.'), CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
                list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.development, CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Space());
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // The cost and duration shown in the hover are fixed. They do not follow the
                // slider or the civ's state.
                list.add(new MenuElement_Hover_v2_Element_Type_Text("-0.8", CFG.COLOR_INGAME_MOVEMENT));
                list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                // The number of turns comes from DiplomacyManager.INVEST_DEVELOPMENT_TURNS and is
                // put into the localized sentence.
                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", DiplomacyManager.INVEST_DEVELOPMENT_TURNS)));
                list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                menuElementHover = new MenuElement_Hover_v2(listT);
            }

            @Override
            public void drawText(final SpriteBatch batch, final int offsetX, final int offsetY, final boolean bLight) {
                // The label is centered using its width and height scaled to 0.8. The shared font
                // scale is set back to 1.0 afterward; without that reset, all later text would be
                // drawn at 0.8.
                CFG.fontMain.getData().setScale(0.8f);

                CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2) + offsetX, getPosY() + getHeight() / 2
                        - (int) (getTextHeight() * 0.8f / 2) + offsetY, getColor(bLight));

                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public boolean getClickable() {
                // Confirm can be clicked only while the player's civ has at least 12 movement
                // points.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 12;
            }

            @Override
            public int getPosX() {
                // Placed half a padding to the right of the center line, so it sits in the right
                // column.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Same menu top as in the first constructor.
        iMenuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        initMenu(new SliderMenuTitle(CFG.langManager.get("Invest"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

            @Override
            public void draw(final SpriteBatch spriteBatch, final int offsetX, final int nPosX, final int nPosY, final int width, boolean isActive) {
                // A stretched part and a mirrored end piece of the title image. Together they run
                // from nPosX - 2 to nPosX + width + 2, so both ends of the frame match.
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, nPosX - 2 + offsetX, nPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, nPosX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, nPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Layers of tinted overlays give the title bar its shading. Each setColor tints
                // the draws that follow it.
                spriteBatch.setColor(new Color(0.3137255f, 0.41960785f, 0.627451f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, nPosX + offsetX, nPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                        width, getHeight() - 2, false, true);

                spriteBatch.setColor(new Color(0.3137255f, 0.41960785f, 0.627451f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, nPosX + offsetX, nPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                spriteBatch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, nPosX + offsetX, nPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);

                // A one-pixel edge line in COLOR_NEW_GAME_EDGE_LINE along the bottom of the title.
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, nPosX + offsetX, nPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                spriteBatch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, nPosX + offsetX, nPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                        width, 1);
                spriteBatch.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, nPosX + offsetX, nPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                        width, 1);
                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));

                // The gradient is drawn in two halves, with the right half mirrored, so the line
                // fades out toward both ends.
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, nPosX + offsetX, nPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
                        width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, nPosX + width - width / 2 + offsetX, nPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
                        width / 2, 1, true, false);

                // The color is reset to white so that the flag is drawn without the previous tint.
                spriteBatch.setColor(Color.WHITE);
                // The player's civ flag is drawn at the title's left, centered on the title
                // height, and flag_rect then frames it.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(spriteBatch, Menu_InGame_Invest_Development.this.getPosX() + CFG.PADDING * 2 + offsetX,
                        Menu_InGame_Invest_Development.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(spriteBatch, Menu_InGame_Invest_Development.this.getPosX() + CFG.PADDING * 2 + offsetX,
                        Menu_InGame_Invest_Development.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                CFG.fontMain.getData().setScale(0.8f);
                // The title text is centered in the bar at 0.8 scale. The scale is restored right
                // after.
                CFG.drawText(spriteBatch, this.getText(), nPosX + (int) (width - getTextWidth() * 0.8f) / 2 + offsetX,
                        nPosY + 2 - this.getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }

        }, CFG.GAME_WIDTH / 2 - iWidth / 2, iMenuY, iWidth, (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + iMenuY) > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ?
                Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iMenuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING), list, true, true);

        // updateLanguage does nothing here; both constructors call it.
        updateLanguage();

        // Writes the timestamp that draw compares against to run the opening reveal. The field is
        // shared, so any other write to it restarts the timing.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(final int iID) {
        // Confirm.
        if (iID == getMenuElementsSize() - 1) {
            // investDevelopment returns whether the investment went through, and the gold comes
            // from the slider at index 1. On false, the success feedback is skipped, but the top
            // bar is still refreshed and the menu still closes.
            if (DiplomacyManager.investDevelopment(Menu_InGame_Invest_Development.iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent())) {
                // The success toast stays in view for 4500 ms.
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);

                CFG.gameAction.updateInGame_ProvinceInfo();

                // An open build menu is rebuilt so it shows the new state.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }

                // In the economy, income and development views, the province's viewBool is set,
                // and the matching stats panel is refreshed if it is visible.
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_ECONOMY_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;

                    if (CFG.menuManager.getVisible_InGame_View_Stats()) {
                        CFG.menuManager.setVisible_InGame_ViewEconomy(true);
                    }
                }

                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_INCOME_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;

                    if (CFG.menuManager.getVisible_InGame_View_Stats()) {
                        CFG.menuManager.setVisible_InGame_ViewIncome(true);
                    }
                }

                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DEVELOPMENT_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;

                    if (CFG.menuManager.getVisible_InGame_View_Stats()) {
                        CFG.menuManager.setVisible_InGame_ViewDevelopment(true);
                    }
                }

                CFG.soundsManager.playSound(SoundsManager.SOUND_WORKSHOP);
            }

            // Runs whether or not the investment succeeded, so the top bar always shows the
            // current gold and movement points.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            setVisible(false);
            return;
        }
        // Cancel closes the menu without spending anything.
        if (iID == getMenuElementsSize() - 2) {
            setVisible(false);
            return;
        }
        // Slider moved. The expected development gain for the chosen gold is multiplied by 10000
        // and truncated to an int, then stored as the info button's min. Example: a gain of
        // 0.01234 stores 123.
        if (iID == getMenuElementsSize() - 3) {
            getMenuElement(0).setMin((int) (DiplomacyManager.invest_DevelopmentByGold(iProvinceID, getMenuElement(iID).getCurrent()) * 10000));
            return;
        }
        // Any other id, which here is the info button at index 0, selects the province and centers
        // the map on it.
        CFG.game.setActiveProvinceID(iProvinceID);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
    }

    @Override
    public void draw(SpriteBatch spriteBatch, final int offsetX, final int offsetY, boolean sliderMenuIsActive) {
        // Runs during the first 200 ms after the timestamp is set.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // opening animation: the visible area grows over 200 ms
            Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4,
                    -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // Flushing first makes sprites queued before this point render without the new
            // scissor.
            spriteBatch.flush();
            ScissorStack.pushScissors(clipBounds);

            spriteBatch.setColor(Color.WHITE);

            // The frame is drawn as a stretched body plus a mirrored right end, covering the menu
            // height plus one padding.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            // A dark gradient over the top quarter and a one-pixel line across the top, both inset
            // by 2 pixels.
            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);

            drawMenu(spriteBatch, offsetX, offsetY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            endClip(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
        } else {
            spriteBatch.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);

            // Normal path: the same frame, with drawMenu placed between beginClip and endClip.
            beginClip(spriteBatch, offsetX, offsetY, sliderMenuIsActive);

            drawMenu(spriteBatch, offsetX, offsetY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);

            endClip(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
        }
    }

    public void drawScrollPos(final SpriteBatch spriteBatch, final int offsetX, final int offsetY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
        }
    }

    /**
     * Width of one column in the two-column button row: half of getW, rounded down.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    public final int getW() {
        // Menu width less 4 pixels, matching the 2-pixel inset used on each side by the frame
        // drawing.
        return getWidth() - 4;
    }

    public void updateLanguage() {

    }

    @Override
    public void setVisible(boolean is) {
        super.setVisible(is);

        // Hiding the menu also hides each of its elements. Showing it again does not make them
        // visible again here.
        if (!is) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

}
