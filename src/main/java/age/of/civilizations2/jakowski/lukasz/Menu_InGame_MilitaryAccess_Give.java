/*
 * Builds a centred popup in which the player whose turn it is offers military access to another
 * civilization for a chosen number of turns. The one-argument constructor adds four elements in
 * order: a cost/opinion header, a turns slider, Cancel and Confirm. actionElement maps clicks to
 * them by position, counting from the end. Construction stamps the shared
 * Menu_InGame_OfferAlliance.lTime, and draw reads it to unroll the panel over 200 ms before it
 * switches to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_MilitaryAccess_Give extends SliderMenu {

    /**
     * Civilization that receives the proposal; the no-argument constructor leaves it at -1, while
     * the Confirm hover and the sent proposal both read it.
     */
    public int iOnCivID = -1;

    /**
     * Builds only a single flag frame with no target civ, and does not stamp lTime, so draw's
     * unroll branch depends on whatever timestamp is already stored.
     */
    public Menu_InGame_MilitaryAccess_Give() {
        super();

        ArrayList<MenuElement> tmpMenuElements = new ArrayList<MenuElement>();

        int PosX = 0;
        int PosY = 0;
        // Inner width; initMenu is given MaxW + 4, so the menu is exactly CIV_INFO_MENU_WIDTH*2
        // wide and getW() returns MaxW again, e.g. 200 gives MaxW 396, width 400, getElementW()
        // 198.
        int MaxW = CFG.CIV_INFO_MENU_WIDTH*2 - 4;

        //flag
        tmpMenuElements.add(new Button_Flag_JustFrame(PosX + CFG.PADDING, PosY + CFG.PADDING, true));
        PosY += tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight();

        // Menu top sits below the top_left2 image, two paddings and the title bar height (3/5 of a
        // button), which leaves room for the title drawn above PosY.
        int iPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT*3/5;
        // If the content bottom plus padding plus iPosY would pass GAME_HEIGHT minus a button and
        // two paddings, the height is clamped to the remaining space but kept at least six text
        // rows; otherwise it fits the content. E.g. GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 8
        // gives limit 664; content bottom 200 with iPosY 100 gives 308, so the height is 208.
        int tmpMAXh = tmpMenuElements.get(tmpMenuElements.size() - 1).getPosY() + tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight() + CFG.PADDING + iPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iPosY, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6) :  tmpMenuElements.get(tmpMenuElements.size() - 1).getPosY() + tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight() + CFG.PADDING;
        // X is GAME_WIDTH/2 minus CIV_INFO_MENU_WIDTH, which centres a menu that is twice that
        // width.
        initMenu(new SliderMenuTitle(CFG.langManager.get("OfferMilitaryAccess"), CFG.BUTTON_HEIGHT*3/5, true, true),
                        CFG.GAME_WIDTH/2 - CFG.CIV_INFO_MENU_WIDTH*2/2 + 0, iPosY, MaxW + 4,
                        tmpMAXh,
                        tmpMenuElements, false, true);

        updateLanguage();
    }

    public Menu_InGame_MilitaryAccess_Give(int iOnCivID) {
        super();
        ArrayList<MenuElement> tmpMenuElements = new ArrayList<MenuElement>();

        this.iOnCivID = iOnCivID;

        int PosX = 0;
        int PosY = 0;
        int MaxW = CFG.CIV_INFO_MENU_WIDTH*2 - 4;

        //diplomacy title
        tmpMenuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_access_gives, 0, DiplomacyManager.COST_MILITARY_ACCESS_GIVE, 2, 0, CFG.BUTTON_WIDTH*2)
        {
            @Override
            public int getWidth() {
                // Spans both halves; getElementW()*2 equals getW() when getW() is even and is one
                // pixel short when it is odd.
                return getElementW()*2;
            }
        });
        PosY += tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight();

        //access time (turns)
        tmpMenuElements.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), PosX + CFG.PADDING * 2, tmpMenuElements.get(tmpMenuElements.size() - 1).getPosY() + tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight() + CFG.PADDING, MaxW + 4 - CFG.PADDING*3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING*4, 1, 200, 5, 0.65f)
        {
            @Override
            public Color getColorLEFT() {
                // The filled part of the slider uses the military-access diplomacy colour at 0.65
                // alpha.
                return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(),CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(),CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.65f);
            }

            @Override
            public int getSliderHeight() {
                return CFG.PADDING*2;
            }

            @Override
            public int getWidth() {
                // The slider starts PADDING*2 from the left and is PADDING*4 narrower than the
                // full width, so it keeps an equal two-padding margin on each side.
                return getElementW()*2 - CFG.PADDING*4;
            }
        });
        // Cancel and Confirm share one row below the slider, at PosY + PADDING.
        PosY += tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight() + CFG.PADDING;

        //cancel
        tmpMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, PosX + CFG.PADDING + 2, PosY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Cancel fills the left half minus 1.5 paddings; with PADDING 8 and getElementW()
                // 198 it runs from x 10 to 196.
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        //confirm
        tmpMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, PosX + 2, PosY + CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {

            @Override
            public void buildElementHover() {
                // Builds two hover rows: the "send proposal" label with the target's flag and
                // name, then the diplomacy-points line with its icon. The tmpHelp list is cleared
                // before each next row is filled.
                ArrayList<MenuElement_Hover_v2_Element2> tmpHelpSub = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element> tmpHelp = new ArrayList<MenuElement_Hover_v2_Element>();

                tmpHelp.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                tmpHelp.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                // Looks up iOnCivID directly, so this hover needs a real civ id.
                tmpHelp.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));

                tmpHelpSub.add(new MenuElement_Hover_v2_Element2(tmpHelp));

                tmpHelp.clear();
                tmpHelp.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // Diplomacy points are kept in tenths: "-0.4" is the 4 the click threshold checks for.
                tmpHelp.add(new MenuElement_Hover_v2_Element_Type_Text("-0.4", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                tmpHelp.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));

                tmpHelpSub.add(new MenuElement_Hover_v2_Element2(tmpHelp));
                tmpHelp.clear();

                menuElementHover = new MenuElement_Hover_v2(tmpHelpSub);
            }

            @Override
            public void drawText(SpriteBatch spriteBatch, int OffsetX, int OffsetY, boolean isActive) {
                // Centres the icon and the scaled label as one group of width text*0.8 + icon +
                // PADDING. E.g. button 186, text 100 (80 scaled), icon 20, padding 8 gives a group
                // of 108; the icon starts at 93-54=39 and the text at 39+28=67, unless
                // getTextPos() is non-negative.
                ImageManager.getImage(Images.diplo_access_gives).draw(spriteBatch, getPosX() + getWidth() /2 - (int)(((getTextWidth() * 0.80f) + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING)/2.0f) + OffsetX, getPosY() + getHeight() /2 - ImageManager.getImage(Images.diplo_access_gives).getHeight()/2 + OffsetY);
                // The shared font's scale is changed here and reset to 1.0 after drawing, or every
                // later text would stay shrunk.
                CFG.fontMain.getData().setScale(0.80f);
                CFG.drawText(spriteBatch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() /2 - (int)(((getTextWidth() * 0.80f) + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING)/2.0f) + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING : getTextPos()) + OffsetX, getPosY() + getHeight() /2 - (int)(getTextHeight() * 0.80f/2.0f) + OffsetY, getColor(isActive));
                CFG.fontMain.getData().setScale(1.0f);
            }

            // Confirm can be clicked only while the acting player's civ has at least
            // COST_MILITARY_ACCESS_GIVE diplomacy points.
            @Override
            public boolean getClickable() {return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_MILITARY_ACCESS_GIVE;}

            @Override
            public int getPosX() {
                // Ignores the x given in the constructor and pins Confirm to the right half: with
                // getElementW() 198 and PADDING 8 it spans 202 to 388, leaving a 6-pixel gap after
                // Cancel.
                return getElementW() + CFG.PADDING/2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        int iPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT*3/5;
        // Same height rule as in the first constructor, now measured to the bottom of the Confirm
        // row.
        int tmpMAXh = tmpMenuElements.get(tmpMenuElements.size() - 1).getPosY() + tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight() + CFG.PADDING + iPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iPosY, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6) :  tmpMenuElements.get(tmpMenuElements.size() - 1).getPosY() + tmpMenuElements.get(tmpMenuElements.size() - 1).getHeight() + CFG.PADDING;
        initMenu(new SliderMenuTitle(CFG.langManager.get("OfferMilitaryAccess"), CFG.BUTTON_HEIGHT*3/5, true, true)
                {
                    @Override
                    public void draw(SpriteBatch spriteBatch, int OffsetX, int PosX, int PosY, int Width, boolean isActive) {
                        // Draws the title bar above PosY: dialog_title is stretched across the
                        // width minus its own width, then drawn again mirrored as the right end
                        // cap.
                        ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, PosX - 2 + OffsetX, PosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), Width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                        ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, PosX + Width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + OffsetX, PosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                        // Two military-access tints (0.165 alpha, then 0.375) colour the bar and
                        // its upper gradient before the darker edge and shadow lines go on top.
                        spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(),CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(),CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.165f));
                        ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, PosX + OffsetX, PosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), Width, getHeight() - 2, false, true);

                        spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(),CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(),CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.375f));
                        ImageManager.getImage(Images.gradient).draw(spriteBatch, PosX + OffsetX, PosY - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(), Width, getHeight()*2/3, false, true);

                        //グラデーション下部
                        spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                        ImageManager.getImage(Images.gradient).draw(spriteBatch, PosX + OffsetX, PosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), Width, CFG.PADDING, false, true);

                        //上外枠ライン
                        spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                        ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, PosX + OffsetX, PosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), Width, 1);

                        //上影
                        spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                        ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, PosX + OffsetX, PosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), Width, 1);
                        spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                        ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, PosX + OffsetX, PosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), Width, 1);

                        //断層
                        spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                        // The divider is drawn as two half-width slider_gradient strips, the right
                        // one mirrored, so the gradient is symmetric about the centre.
                        ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, PosX + OffsetX, PosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), Width/2, 1);
                        ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, PosX + Width - Width/2 + OffsetX, PosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), Width/2, 1, true, false);

                        // Resets the tint so the title text and later sprites are not coloured.
                        spriteBatch.setColor(Color.WHITE);

                        //text
                        CFG.fontMain.getData().setScale(0.80f);
                        // Centres the 0.8-scaled title text horizontally in Width and vertically
                        // in the bar.
                        CFG.drawText(spriteBatch, getText(), (int)(Width - getTextWidth() * 0.80f)/2 + PosX + OffsetX, PosY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.80f)/2,Color.WHITE);
                        CFG.fontMain.getData().setScale(1.0f);
                    }
                },
                CFG.GAME_WIDTH/2 - CFG.CIV_INFO_MENU_WIDTH*2/2 + 0, iPosY, MaxW + 4,
                tmpMAXh,
                tmpMenuElements, true, true);

        updateLanguage();

        // Element 1 is the turns slider; it opens at 10, and actionElement sends that same value.
        getMenuElement(1).setCurrent(10);
        // Starts the opening animation timer that draw compares against; the field is static on
        // Menu_InGame_OfferAlliance, not on this menu.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    /**
     * Empty, so labels fetched in the constructor keep their text after a language change.
     */
    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(int iID) {
        // Dispatch is by position: the last element is Confirm and the one before it is Cancel, so
        // inserting elements after them would shift these roles. Indices 0 and 1 do nothing.
        if(iID == getMenuElementsSize() - 1) {
            // The target civ comes first, then the sender, then the slider's turn count.
            DiplomacyManager.sendMilitaryAccess_GiveProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
            // Refreshes the top bar for the sending civ, then shows a "Sent!" toast and hides the
            // menu; the return skips the Cancel check.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            setVisible(false);
            return;
        }

        if(iID == getMenuElementsSize() - 2) {
            setVisible(false);
            return;
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, int OffsetX, int OffsetY, boolean sliderMenuIsActive) {
        // For 200 ms after lTime the panel is revealed by a growing scissor; afterwards the else
        // branch draws normally.
        if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            //cut top
            Rectangle ScissorBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth()+4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // Flushes queued sprites first so they are not clipped by the scissor pushed next.
            spriteBatch.flush();
            ScissorStack.pushScissors(ScissorBounds);

            // Frame edges: new_game_top_edge is stretched from 2 pixels left of the menu, then
            // drawn mirrored as the right cap, both getHeight()+PADDING tall.
            spriteBatch.setColor(Color.WHITE);
            //new game top edge for frame
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + OffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + OffsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + OffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + OffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            //グラデーション上部
            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            // A 45%-black gradient darkens the top quarter, with a one-pixel line along the top
            // edge.
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + OffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + OffsetY, getWidth() - 4, getHeight() / 4);
            //上に枠線
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + OffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + OffsetY, getWidth() - 4, 1);

            //items
            spriteBatch.setColor(Color.WHITE);

            // The menu is drawn inside the animation scissor; this branch does not call beginClip,
            // though both branches end with endClip.
            drawMenu(spriteBatch, OffsetX, OffsetY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);

            spriteBatch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(spriteBatch, OffsetX, OffsetY, sliderMenuIsActive);
        } else {
            spriteBatch.setColor(Color.WHITE);
            //new game top edge for frame
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + OffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + OffsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + OffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + OffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            //グラデーション上部
            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + OffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + OffsetY, getWidth() - 4, getHeight() / 4);
            //上に枠線
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + OffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + OffsetY, getWidth() - 4, 1);

            //items
            spriteBatch.setColor(Color.WHITE);

            // In the settled state the menu's own beginClip/endClip pair bounds the element
            // drawing.
            beginClip(spriteBatch, OffsetX, OffsetY, sliderMenuIsActive);

            drawMenu(spriteBatch, OffsetX, OffsetY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);
            endClip(spriteBatch, OffsetX, OffsetY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int OffsetX, int OffsetY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive) {
            super.drawScrollPos(spriteBatch, OffsetX, OffsetY, sliderMenuIsActive);
        }
    }

    /**
     * Half of the inner width; the half-width buttons use it directly and the full-width elements
     * double it.
     */
    public final int getElementW() {
        return getW()/2;
    }
    /**
     * Removes the 4 pixels added in initMenu, so this equals MaxW from the constructor.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // When the menu is hidden, every element is marked invisible too; showing the menu again
        // does not restore them here.
        if(!visible) {
            for(int i = 0; i < getMenuElementsSize(); i ++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
