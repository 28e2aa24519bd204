/*
 * Shows a dialog in which the current player decides whether to join an existing war between two
 * civilizations. The two-argument constructor adds three elements in a fixed order: a war summary
 * at index 0, then Cancel, then Declare War. actionElement depends on that order, treating index 0
 * as a link to war details, the last index as confirmation and the second-to-last as cancel.
 * Confirming calls DiplomacyManager.joinAWar, refreshes army drawing, the war menus, the top bar
 * and a toast, and then hides the menu. For ANIMATION_TIME milliseconds after construction, draw
 * reveals the panel through a growing clip; the start time is kept in lTime.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_JoinAWar extends SliderMenu {

    /**
     * Length of the opening reveal in milliseconds; draw compares it with the time elapsed since
     * lTime.
     */
    public int ANIMATION_TIME = 200;
    /**
     * Start time of the reveal in milliseconds. It stays 0 in the no-argument constructor, so
     * there lTime + ANIMATION_TIME is long past and draw always takes the unanimated branch.
     */
    public long lTime = 0L;

    /**
     * Civilization whose war is joined: getWarID and joinAWar receive it, and its provinces have
     * their armies redrawn after confirming. It is -1 when built by the no-argument constructor.
     */
    public int iOnCivID = -1;
    /**
     * Enemy in that war; the Declare War hover shows its flag and name.
     */
    public int warAgainstCivID;
    public int iMessageID = 0;

    /**
     * Builds only a framed flag button and places the menu one civ-info width plus two paddings
     * from the left edge; it sets no civilizations and no animation start.
     */
    public Menu_InGame_JoinAWar() {
        ArrayList<MenuElement> lME = new ArrayList<>();

        // Twice the civ-info width, so getElementW can split the menu into two button columns.
        int w = CFG.CIV_INFO_MENU_WIDTH * 2;
        int h = CFG.PADDING;

        lME.add(new Button_Flag_JustFrame(CFG.PADDING, h, true));

        h += lME.get(lME.size() - 1).getHeight();

        int titleY = ImageManager.getImage(Images.top_left2_sha).getHeight() + CFG.PADDING * 2 + (int) (CFG.BUTTON_HEIGHT * 0.6f) + (CFG.BUTTON_HEIGHT * 3/ 5);

        SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("JoinAWar"), CFG.BUTTON_HEIGHT * 3/ 5, true, true);

        // If the content bottom plus titleY passes the screen limit (game height minus one button
        // and two paddings), the height is clamped to the space left but never below six text
        // rows; otherwise it fits the content plus one padding. For example, with height 720,
        // button 40, padding 8, titleY 100 and content bottom 700: 700+8+100=808 > 664, so the
        // height is max(564, six rows).
        initMenu(sliderMenuTitle,
                CFG.PADDING * 2 + CFG.CIV_INFO_MENU_WIDTH,
                titleY,
                w,
                lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING + titleY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleY,
                                (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING,
                lME, false, true);

        updateLanguage();
    }

    /**
     * Builds the confirmation dialog for joining iOnCivID's war against warAgainstCivID; both ids
     * must be valid, since the hover and actionElement look them up directly.
     */
    public Menu_InGame_JoinAWar(int iOnCivID, int warAgainstCivID) {
        ArrayList<MenuElement> lME = new ArrayList<>();

        this.iOnCivID = iOnCivID;
        this.warAgainstCivID = warAgainstCivID;

        int w = CFG.CIV_INFO_MENU_WIDTH * 2;
        int h = 0;

        // Element index 0 is the summary row; getWidth returns two element widths, so it spans
        // both columns. Clicking it opens the war details in actionElement.
        lME.add(new Button_Diplomacy_Message_JoinAWar(CFG.langManager.get("JoinAWarAgainst") + ": ", this.iOnCivID, warAgainstCivID, 2, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        });

        // Moves h below the summary so the button row starts under it.
        h += lME.get(lME.size() - 1).getHeight();

        // The h += PADDING inside the call also moves h, so Declare War below, placed at h, is on
        // the same row as Cancel.
        lME.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, h += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Each column button is half the inner width minus one and a half paddings, which
                // leaves a gap between Cancel and Declare War.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Declare War must stay the last element, because actionElement treats
        // getMenuElementsSize() - 1 as confirmation; adding an element after it would move that
        // index.
        lME.add(new Button_FlagActionSliderStyle(CFG.langManager.get("DeclareWar") + "!", -1, 2, h, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                // Builds two hover rows. The first shows the enemy flag and name. The second shows
                // a +5 relation between iOnCivID and the current player's civilization.
                ArrayList<MenuElement_Hover_v2_Element2> lELEActivate = new ArrayList<>();
                ArrayList nel2 = new ArrayList<>();

                nel2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("JoinAWarAgainst") + ": "));
                nel2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_JoinAWar.this.warAgainstCivID, 0, CFG.PADDING));
                nel2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(Menu_InGame_JoinAWar.this.warAgainstCivID).getCivName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

                lELEActivate.add(new MenuElement_Hover_v2_Element2(nel2));
                // nel2 is cleared after each row is wrapped, so it can be refilled for the next
                // row.
                nel2.clear();

                nel2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Relation") + ": "));
                // The +5 is a literal label; nothing in this class computes it.
                nel2.add(new MenuElement_Hover_v2_Element_Type_Text("+5", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                nel2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_JoinAWar.this.iOnCivID, CFG.PADDING, 0));
                nel2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_relations, CFG.PADDING, CFG.PADDING));
                nel2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));

                lELEActivate.add(new MenuElement_Hover_v2_Element2(nel2));
                nel2.clear();

                menuElementHover = new MenuElement_Hover_v2(lELEActivate);
            }

            @Override
            public void drawText(SpriteBatch spriteBatch, int x, int y, boolean isActive) {
                // The icon and the text scaled to 0.8 are centred as one group whose width is text
                // width × 0.8 + icon width + PADDING. For example, a 200-wide button, 100-wide
                // text, 24-wide icon and padding 8 give a group of 112, so the icon starts at 100
                // − 56 = 44.
                ImageManager.getImage(Images.diplo_war).draw(spriteBatch, this.getPosX() + this.getWidth()/2 - (int) ((this.getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_war).getWidth()  + CFG.PADDING) / 2F) + x, this.getPosY() + this.getHeight() / 2 - ImageManager.getImage(Images.diplo_war).getHeight() / 2 + y);

                // The shared font's scale is changed to 0.8 here and set back to 1 right after, so
                // later text in the frame draws at normal size.
                CFG.fontMain.getData().setScale(0.8f);
                // A negative getTextPos places the text after the icon and padding in that centred
                // group; any other value is used as a fixed x offset.
                CFG.drawText(spriteBatch, this.getText(), this.getPosX() + (this.getTextPos() < 0 ? this.getWidth() / 2 - (int) ((this.getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_war).getWidth()  + CFG.PADDING) / 2F) + ImageManager.getImage(Images.diplo_war).getWidth()  + CFG.PADDING : this.getTextPos()) + x, this.getPosY() + this.getHeight() / 2 - (int) (this.getTextHeight() * 0.8f / 2F) + y, this.getColor(isActive));
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public int getPosX() {
                // Puts this button in the right column, one element width plus half a padding from
                // the left, whatever x was passed to the constructor.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX() {
                // The war sound plays only while the button is clickable; otherwise the default
                // sound is used.
                return getClickable() ? SoundsManager.SOUND_WAR2 : super.getSFX();
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Vertical offset of the content: top_left2 image height plus two paddings plus the title
        // height.
        int titleY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3/ 5;

        SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("JoinAWar"), CFG.BUTTON_HEIGHT * 3/ 5, true, true) {
            @Override
            public void draw(SpriteBatch spriteBatch, int iTranslateX, int x, int y, int w, boolean isActive) {
                // The dialog_title frame is drawn in two parts: a left part stretched to the width
                // minus the cap, then the cap mirrored horizontally at the right end.
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, x - 2 + iTranslateX, y - getHeight() - (int) ImageManager.getImage(Images.dialog_title).getHeight(), w + 4 - (int) ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, x + w + 2 - (int) ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, y - getHeight() - (int) ImageManager.getImage(Images.dialog_title).getHeight(), (int) ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Overlays tinted with the at-war diplomacy colour at low alpha give the title its
                // war colouring.
                spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(), 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, x + iTranslateX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, getHeight() - 2, false, true);
                spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(), 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, x + iTranslateX, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), w, getHeight() * 2 / 3, false, true);

                spriteBatch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, x + iTranslateX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);

                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, x + iTranslateX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);

                spriteBatch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, x + iTranslateX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);

                spriteBatch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, x + iTranslateX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);

                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, x + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, x + w - w / 2 + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);

                // Resets the tint to white so the colours above do not carry over to the label or
                // to later draws.
                spriteBatch.setColor(Color.WHITE);

                CFG.fontMain.getData().setScale(0.8f);

                // The label is centred in width w and height getHeight() using its size at scale
                // 0.8.
                CFG.drawText(spriteBatch, getText(), (int) (w - getTextWidth() * 0.8f) / 2 + x + iTranslateX, y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);

                CFG.fontMain.getData().setScale(1f);
            }
        };

        // Centres the dialog horizontally: half the game width minus half the menu width.
        initMenu(sliderMenuTitle,
                CFG.GAME_WIDTH / 2 - w/2,
                titleY,
                w,
                lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING + titleY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleY,
                                (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING,
                lME, true, true);

        updateLanguage();
        // Starts the reveal animation.
        lTime = System.currentTimeMillis();
    }

    /**
     * Does nothing; labels are read from langManager at construction, so a language change only
     * appears after the menu is rebuilt.
     */
    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(int ID) {
        if (ID == 0) {
            // Let's find war and rebuild it
            int warID = CFG.game.getWarID(iOnCivID, warAgainstCivID);

            // Only a non-negative war ID opens the details; otherwise the click just toggles the
            // checkbox below.
            if (warID >= 0) {
                Menu_InGame_WarDetails.WAR_ID = warID;
                CFG.menuManager.rebuildInGame_WarDetails();
            }

            getMenuElement(ID).setCheckboxState(!getMenuElement(ID).getCheckboxState());
        } else if (ID == getMenuElementsSize() - 1) {
            // Declare war
            DiplomacyManager.joinAWar(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID, warAgainstCivID);
            CFG.updateActiveCivInfo_InGame();

            // Only iOnCivID's provinces get updateDrawArmy here; the player's own provinces are
            // not looped over.
            for (int prov_i = 0; prov_i < CFG.game.getCiv(iOnCivID).getNumOfProvinces(); prov_i++) {
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(prov_i)).updateDrawArmy();
            }

            // Opens the war menu for the player and the joined ally, then makes the current-wars
            // list visible.
            CFG.menuManager.rebuildMenu_InGame_War(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID);
            CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);

            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE)
                CFG.viewsManager.disableAllViews();

            // War details are rebuilt only when already visible, so the window is never opened by
            // this step.
            if (CFG.menuManager.getVisibleInGame_WarDetails())
                CFG.menuManager.rebuildInGame_WarDetails();

            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("War") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            // The war toast stays in view for 4500 milliseconds.
            CFG.toast.setTimeInView(4500);

            // Hiding through the override below also hides every element.
            setVisible(false);
        } else if (ID == getMenuElementsSize() - 2) {
            setVisible(false);
        } else {
            getMenuElement(ID).setCheckboxState(!getMenuElement(ID).getCheckboxState());
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        if (lTime + ANIMATION_TIME >= System.currentTimeMillis()) {
            // The clip rectangle is in screen coordinates: y is flipped to GAME_HEIGHT − posY, and
            // its negative height grows downward with the fraction of time elapsed. For example,
            // 100 of 200 ms elapsed with height 300 and padding 8 gives −(308 × 0.5) = −154, so
            // the top 154 pixels show.
            Rectangle rect = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME)));

            // The batch is flushed before pushing the scissor, so sprites already queued are not
            // cut by the new clip.
            spriteBatch.flush();
            ScissorStack.pushScissors(rect);

            spriteBatch.setColor(Color.WHITE);

            // The frame image is drawn as a stretched left part and a right cap mirrored
            // horizontally, both 2 pixels outside the menu edges and one padding taller than it.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX, getPosY() - (int) ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - (int) ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - (int) ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - (int) ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, (int) ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            spriteBatch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX, getPosY() - (int) ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - (int) ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - (int) ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - (int) ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, (int) ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);
            // Once the animation is over, the background is drawn unclipped and only the content
            // is wrapped in beginClip and endClip.
            beginClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
            spriteBatch.setColor(Color.WHITE);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    /**
     * Inner width, 4 pixels less than the menu width, which matches the frame drawn 2 pixels
     * beyond each edge.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Column width. For example, if getWidth() is 400, getW is 396 and each column is 198.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // Only hiding cascades to the elements; showing the menu again does not make them visible
        // here.
        if (!visible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
