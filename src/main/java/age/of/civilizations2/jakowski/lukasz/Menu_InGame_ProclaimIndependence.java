/*
 * A modal slider menu that proposes independence to another civilization. The constructor that
 * takes a civ ID builds four elements in a fixed order: an opinion button, a turn-count slider, a
 * Cancel button and a SendProposal button. actionElement finds those buttons by their position
 * from the end of the list. On send it passes the target civ, the turn player's civ and the slider
 * value to DiplomacyManager. The static timestamp Menu_InGame_OfferAlliance.lTime is set in that
 * constructor and read by draw, which reveals the menu over its first 200 ms through a growing
 * scissor rectangle. The no-argument constructor builds a list with only a flag frame and leaves
 * iOnCivID at -1, so the send branch cannot run.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_ProclaimIndependence extends SliderMenu {

    /**
     * Target civ of the proposal. -1 means none, and actionElement refuses to send while it is
     * negative. The SendProposal hover also reads it, through CFG.game.getCiv, to show the
     * target's flag and name.
     */
    public int iOnCivID = -1;

    public Menu_InGame_ProclaimIndependence() {
        ArrayList<MenuElement> arrayList_E = new ArrayList<>();

        // Menu width is two civ-info widths. It is centred by passing GAME_WIDTH / 2 - w / 2 as
        // the x to initMenu.
        int w = CFG.CIV_INFO_MENU_WIDTH * 2;

        int y = CFG.PADDING;
        arrayList_E.add(new Button_Flag_JustFrame(CFG.PADDING, y, true));
        y += arrayList_E.get(arrayList_E.size() - 1).getHeight();

        // Title y sits below the top_left2 image, two paddings and the title bar itself, which is
        // 3/5 of a button height. The second constructor repeats the same formula.
        int titleY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The height passed to initMenu fits the content unless the content's bottom plus titleY
        // would pass GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING. In that case it is clamped to the
        // space left, but never below six text rows. Example: GAME_HEIGHT 720, BUTTON_HEIGHT 50,
        // PADDING 5, titleY 80 and content bottom 700 give 700 + 5 + 80 = 785 > 660. The result is
        // max(580, (20 + 10) * 6 = 180) = 580 when TEXT_HEIGHT is 20.
        initMenu(
                new SliderMenuTitle(
                        CFG.langManager.get("ProclaimIndependence"),
                        CFG.BUTTON_HEIGHT * 3 / 5,
                        true, true),
                CFG.GAME_WIDTH / 2 - w / 2,
                titleY,
                w,
                arrayList_E.get(arrayList_E.size() - 1).getPosY() + arrayList_E.get(arrayList_E.size() - 1).getHeight() + CFG.PADDING + titleY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        arrayList_E.get(arrayList_E.size() - 1).getPosY() + arrayList_E.get(arrayList_E.size() - 1).getHeight() + CFG.PADDING,
                arrayList_E, false, true);

        updateLanguage();
    }

    /**
     * Element order matters. Index 1 must be the slider, read in actionElement and set after
     * initMenu, and the last two must be Cancel then SendProposal.
     */
    public Menu_InGame_ProclaimIndependence(int iOnCivID) {
        ArrayList<MenuElement> arrayList_E = new ArrayList<>();
        this.iOnCivID = iOnCivID;

        int w = CFG.CIV_INFO_MENU_WIDTH * 2;

        // Opinion button for the turn player's civ and the active civ info. Its width is
        // overridden to getElementW() * 2, so it spans both button columns of the inner width.
        arrayList_E.add(new Button_NS_Opinion(
                CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(),
                CFG.getActiveCivInfo(),
                Images.diplo_guarantee_gives,
                0,
                DiplomacyManager.COST_GUARANTEE,
                2,
                0,
                CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        });
        // y starts at the opinion button's height and is advanced below each row so the two bottom
        // buttons share one row.
        int y = arrayList_E.get(arrayList_E.size() - 1).getHeight();

        // Turn-count slider placed one padding below the opinion button. Its current value is
        // forced to 200 after initMenu, and actionElement reads it as the number passed with the
        // proposal.
        arrayList_E.add(new Slider_FlagAction_Date(
                CFG.langManager.get("NumberOfTurns"),
                CFG.PADDING * 2,
                arrayList_E.get(arrayList_E.size() - 1).getPosY() + arrayList_E.get(arrayList_E.size() - 1).getHeight() + CFG.PADDING,
                w - CFG.PADDING * 3 - CFG.BUTTON_WIDTH,
                CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4,
                1,
                200,
                100,
                0.65f) {

            @Override
            public Color getColorLEFT() {
                // A new Color is built on each call, so the left part of the slider follows the
                // current independence diplomacy colour at 0.65 alpha.
                return new Color(
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(),
                        CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(),
                        0.65f);
            }

            @Override
            public int getSliderHeight() {
                return CFG.PADDING * 2;
            }

            @Override
            public int getWidth() {
                // Full inner width less four paddings. With getElementW() = 200 and PADDING = 8
                // this gives 368.
                return getElementW() * 2 - CFG.PADDING * 4;
            }
        });
        // Moves y past the slider plus one padding. The Cancel constructor call then adds another
        // padding to y inside its argument list, and SendProposal reuses that same y.
        y += arrayList_E.get(arrayList_E.size() - 1).getHeight() + CFG.PADDING;

        // Cancel button, second to last, so actionElement matches it as getMenuElementsSize() - 2.
        arrayList_E.add(new Button_FlagActionSliderStyle(
                CFG.langManager.get("Cancel"),
                -1,
                CFG.PADDING + 2,
                y += CFG.PADDING,
                CFG.BUTTON_WIDTH,
                true) {
            @Override
            public int getWidth() {
                // Half the inner width less 1.5 paddings. With getW() = 400 and PADDING = 8,
                // Cancel sits at x = 10 with width 188 and ends at 198. SendProposal then starts
                // at 200 + 4 = 204, leaving a gap of PADDING - 2 = 6.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // SendProposal button, always the last element. The x given here is not where it is
        // placed: the getPosX override below puts it in the right column.
        arrayList_E.add(new Button_FlagActionSliderStyle(
                CFG.langManager.get("SendProposal"),
                -1,
                2,
                y,
                CFG.BUTTON_WIDTH,
                true) {
            // The hover has two rows: a label with the target civ's flag and name, then the
            // diplomacy point cost with its icon. The same element list is cleared and refilled
            // between rows.
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> arrayList = new ArrayList<>();
                ArrayList arrayList_E = new ArrayList<>();

                arrayList_E.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                arrayList_E.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                // Needs iOnCivID to be a valid civ. This button exists only in the constructor
                // that sets iOnCivID.
                arrayList_E.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                arrayList.add(new MenuElement_Hover_v2_Element2(arrayList_E));

                arrayList_E.clear();
                arrayList_E.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                arrayList_E.add(new MenuElement_Hover_v2_Element_Type_Text("-0.5", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                arrayList_E.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                arrayList.add(new MenuElement_Hover_v2_Element2(arrayList_E));

                arrayList_E.clear();

                this.menuElementHover = new MenuElement_Hover_v2(arrayList);
            }

            @Override
            public void drawText(SpriteBatch batch, int offset_X, int offset_Y, boolean isActive) {
                // The icon and the 0.8-scaled text are centred as one group whose width is
                // textWidth * 0.8 + iconWidth + PADDING. Example: button width 188, text width 100
                // (80 scaled), icon 24 and PADDING 8 give a group of 112. The icon starts at 94 -
                // 56 = 38 and the text at 38 + 24 + 8 = 70.
                ImageManager.getImage(Images.diplo_guarantee_gives).draw(
                        batch,
                        getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_guarantee_gives).getWidth() + CFG.PADDING) / 2) + offset_X,
                        getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_guarantee_gives).getHeight() / 2 + offset_Y);

                // fontMain is shared, so its scale is set to 0.8 only for this text and reset to 1
                // below. Without the reset, later text drawn with fontMain stays shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(
                        batch,
                        getText(),
                        getPosX() + (getTextPos() < 0 ?
                                getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_guarantee_gives).getWidth() + CFG.PADDING) / 2) + ImageManager.getImage(Images.diplo_guarantee_gives).getWidth() + CFG.PADDING
                                :
                                getTextPos()) + offset_X,
                        getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2) + offset_Y,
                        getColor(isActive));

                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public boolean getClickable() {
                // The button can be clicked only while the turn player's civ has at least 0.5
                // diplomacy points.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_GUARANTEE;
            }

            @Override
            public int getPosX() {
                // Right column: half a padding past the midpoint of the inner width, matching the
                // gap left by Cancel's width.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Same title offset as in the no-argument constructor, so both variants open at the same
        // y.
        int titleY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(
                new SliderMenuTitle(
                        CFG.langManager.get("ProclaimIndependence"),
                        CFG.BUTTON_HEIGHT * 3 / 5,
                        true, true) {
                    // The title override draws the dialog_title frame, then layers tinted with the
                    // independence colour, dark gradient and edge lines, flag-frame-coloured
                    // gradient halves, and finally the caption.
                    @Override
                    public void draw(SpriteBatch batch, int offset_X, int posX, int posY, int width, boolean isActive) {

                        // The two dialog_title pieces together cover posX - 2 to posX + width + 2.
                        // The first is stretched to width + 4 - imageWidth, and the second keeps
                        // the image width and starts where the first ends.
                        ImageManager.getImage(Images.dialog_title).draw2(
                                batch,
                                posX - 2 + offset_X,
                                posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                                width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(),
                                getHeight()
                        );
                        ImageManager.getImage(Images.dialog_title).draw2(
                                batch,
                                posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offset_X,
                                posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                                ImageManager.getImage(Images.dialog_title).getWidth(),
                                getHeight(),
                                true,
                                false
                        );

                        // setColor tints every following draw until it is changed. The colour is
                        // reset to WHITE before the caption, or the text and later menus would
                        // inherit the last tint.
                        batch.setColor(new Color(
                                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(),
                                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(),
                                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(),
                                0.165f));
                        ImageManager.getImage(Images.line_32_off1).draw(
                                batch,
                                posX + offset_X,
                                posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                                width,
                                getHeight() - 2,
                                false,
                                true
                        );

                        batch.setColor(new Color(
                                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(),
                                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(),
                                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.375f));
                        ImageManager.getImage(Images.gradient).draw(
                                batch,
                                posX + offset_X,
                                posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(),
                                width,
                                getHeight() * 2 / 3,
                                false,
                                true
                        );

                        batch.setColor(new Color(0, 0, 0, 0.65f));
                        ImageManager.getImage(Images.gradient).draw(
                                batch,
                                posX + offset_X,
                                posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
                                width,
                                CFG.PADDING,
                                false,
                                true
                        );

                        // edge
                        batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                        ImageManager.getImage(Images.pix255_255_255).draw(
                                batch,
                                posX + offset_X,
                                posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),
                                width,
                                1
                        );

                        batch.setColor(new Color(0, 0, 0, 0.55f));
                        ImageManager.getImage(Images.line_32_off1).draw(
                                batch,
                                posX + offset_X,
                                posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                                width,
                                1
                        );

                        // edge  bottom
                        batch.setColor(new Color(0, 0, 0, 0.8f));
                        ImageManager.getImage(Images.line_32_off1).draw(
                                batch,
                                posX + offset_X,
                                posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                                width,
                                1
                        );

                        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                        ImageManager.getImage(Images.slider_gradient).draw(
                                batch,
                                posX + offset_X,
                                posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
                                width / 2,
                                1
                        );
                        // The second half starts at width - width / 2, not width / 2, so odd
                        // widths still meet. Width 101 gives halves at 0 to 50 and 51 to 101.
                        ImageManager.getImage(Images.slider_gradient).draw(
                                batch,
                                posX + width - width / 2 + offset_X,
                                posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
                                width / 2,
                                1,
                                true,
                                false
                        );

                        batch.setColor(Color.WHITE);

                        // captionText
                        CFG.fontMain.getData().setScale(0.8f);
                        // Caption centred with the same 0.8 scale. Example: width 400 and text
                        // width 150 (120 scaled) give x = posX + 140.
                        CFG.drawText(
                                batch,
                                getText(),
                                (int) (width - getTextWidth() * 0.8f) / 2 + posX + offset_X,
                                posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2,
                                Color.WHITE);
                        CFG.fontMain.getData().setScale(1f);

                    }
                },
                CFG.GAME_WIDTH / 2 - w / 2,
                titleY,
                w,
                arrayList_E.get(arrayList_E.size() - 1).getPosY() + arrayList_E.get(arrayList_E.size() - 1).getHeight() + CFG.PADDING + titleY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        arrayList_E.get(arrayList_E.size() - 1).getPosY() + arrayList_E.get(arrayList_E.size() - 1).getHeight() + CFG.PADDING,
                arrayList_E, true, true);

        updateLanguage();

        // Must run after initMenu, because the elements are only reachable through getMenuElement
        // once the menu holds them. Index 1 is the turn slider.
        getMenuElement(1).setCurrent(200);
        // Starts the reveal timer. It is a static of another class, and draw here compares it with
        // the clock.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int ID) {
        // The iOnCivID check blocks sending from the flag-only menu. In that menu the list has one
        // element, so the cancel index, size - 2, is -1 and never matches.
        if (iOnCivID >= 0 && ID == getMenuElementsSize() - 1) { // accept
            // Arguments are the target civ, the turn player's civ, and the slider value as the
            // number of turns.
            DiplomacyManager.sendGuaranteeIndependence_AskProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            // The setVisible override also hides every element.
            setVisible(false);
        } else if (ID == getMenuElementsSize() - 2) { // cancel
            setVisible(false);
        }
    }

    @Override
    public void updateLanguage() {
    }

    @Override
    public void draw(SpriteBatch batch, int offset_X, int offset_Y, boolean sliderMenuIsActive) {

        // For 200 ms after lTime the frame and content are clipped to a rectangle that grows with
        // elapsed time. Afterwards the full frame and a normal clip are used.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // libGDX scissors use bottom-up y, hence GAME_HEIGHT - getPosY(). The negative height
            // makes the clip grow downward from the menu top. Example: height 300, PADDING 8 and
            // 100 ms elapsed give -(308 * 0.5) = -154.
            Rectangle rectangle = new Rectangle(
                    getPosX() - 2,
                    CFG.GAME_HEIGHT - getPosY(),
                    getWidth() + 4,
                    -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));

            // Flushing first draws the sprites already batched unclipped. Without it, the new
            // scissor would clip them too.
            batch.flush();
            ScissorStack.pushScissors(rectangle);

            batch.setColor(Color.WHITE);

            // Frame drawn as a stretched left piece plus a right piece of the image's width, 2 px
            // outside the menu on each side and PADDING taller than it.
            ImageManager.getImage(Images.new_game_top_edge).draw2(
                    batch,
                    getPosX() - 2 + offset_X,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offset_Y,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
                    getHeight() + CFG.PADDING,
                    false,
                    true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(
                    batch,
                    getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offset_X,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offset_Y,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    getHeight() + CFG.PADDING,
                    true,
                    true);

            // background - top
            batch.setColor(new Color(0, 0, 0, 0.45f));
            // Dark gradient over the top quarter of the inner width, followed by a 1 px top line
            // at the same 0.45 alpha.
            ImageManager.getImage(Images.gradient).draw(
                    batch,
                    getPosX() + 2 + offset_X,
                    getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offset_Y,
                    getWidth() - 4,
                    getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(
                    batch,
                    getPosX() + 2 + offset_X,
                    getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offset_Y,
                    getWidth() - 4,
                    1);

            batch.setColor(Color.WHITE);

            drawMenu(batch, offset_X, offset_Y, sliderMenuIsActive);

            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch, offset_X, offset_Y, sliderMenuIsActive);
        } else {

            // Steady state: the same frame and top shading as the animated branch, with content
            // drawn between beginClip and endClip.
            batch.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(
                    batch,
                    getPosX() - 2 + offset_X,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offset_Y,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
                    getHeight() + CFG.PADDING,
                    false,
                    true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(
                    batch,
                    getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offset_X,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offset_Y,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    getHeight() + CFG.PADDING,
                    true,
                    true);

            // background - top
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(
                    batch,
                    getPosX() + 2 + offset_X,
                    getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offset_Y,
                    getWidth() - 4,
                    getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(
                    batch,
                    getPosX() + 2 + offset_X,
                    getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offset_Y,
                    getWidth() - 4,
                    1);


            batch.setColor(Color.WHITE);

            beginClip(batch, offset_X, offset_Y, sliderMenuIsActive);

            drawMenu(batch, offset_X, offset_Y, sliderMenuIsActive);

            batch.setColor(Color.WHITE);
            endClip(batch, offset_X, offset_Y, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int offset_X, int offset_Y, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(batch, offset_X, offset_Y, sliderMenuIsActive);
        }
    }

    /**
     * Half of the inner width, rounded down by integer division. getWidth() = 404 gives getW() =
     * 400 and 200 here. The button widths and SendProposal's x are derived from it.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    public final int getW() {
        // Menu width less 4.
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean isVisible) {
        // When hidden, every element is hidden too. Showing the menu again does not make them
        // visible here.
        super.setVisible(isVisible);
        if (!isVisible) {
            for (int i = 0; i < getMenuElementsSize(); i++)
                getMenuElement(i).setVisible(false);
        }
    }
}
