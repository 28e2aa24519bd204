/*
 * Builds and draws a slide-in panel that lists the provinces of the civilization owning the active
 * province, sorted by population growth rate (with farm and terrain), highest first. The
 * constructor gathers the provinces, skipping unmet ones when fog of war mode is 2, and sorts them
 * by repeated selection. It then stacks a header row with the civilization's average growth rate
 * and one clickable row per province, and sizes the menu to fit the screen. Showing and hiding
 * slide the panel horizontally over ANIMATION_TIME ms, with the start time and direction kept in
 * static fields that every instance shares.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Menu_InGame_View_GrowthRate extends SliderMenu {

    /**
     * Start time in ms of the current slide; while it is 0, any draw falls after the animation
     * window.
     */
    public static long lTime = 0;
    /**
     * Length of one slide, in milliseconds.
     */
    public static final int ANIMATION_TIME = 175;
    /**
     * Slide direction: true slides out and then hides, false slides in and stays; the initial true
     * keeps the panel hidden until setVisible(true) starts a show.
     */
    public static boolean hideAnimation = true;
    /**
     * Civilization whose provinces are listed; the title's draw also reads it for its tint.
     */
    public int iCivID = 0;

    public Menu_InGame_View_GrowthRate() {
        super();
        int width = CFG.CIV_INFO_MENU_WIDTH;
        List<MenuElement> menuElements = new ArrayList<MenuElement>();
        int MENU_HEIGHT = 0;
        // Every list, colour and name below is taken from the civilization found here.
        iCivID = CFG.getActiveCivInfo_BasedOnActiveProvinceID(CFG.game.getActiveProvinceID());

        List<Integer> newOrder = new ArrayList<Integer>();
        List<Integer> oldOrder = new ArrayList<Integer>();

        for (int i = 0; i < CFG.game.getCiv(iCivID).getNumOfProvinces(); i++) {
            // With fog of war mode 2, only provinces the turn player has met are listed; in any
            // other mode all provinces are kept.
            if (CFG.FOG_OF_WAR != 2 || CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetProvince(CFG.game.getCiv(iCivID).getProvinceID(i))) {
                oldOrder.add(CFG.game.getCiv(iCivID).getProvinceID(i));
            }
        }

        // Order provinces by growth rate, highest first
        while (oldOrder.size() > 0) {
            // Selection sort: each pass finds the largest rate, and the strict < keeps the
            // earliest index on ties; rates [2, 5, 5, 1] give the order 5 (index 1), 5 (index 2),
            // 2, 1.
            int index = 0;
            for (int i = 1; i < oldOrder.size(); i++) {
                if (CFG.game.getProvince(oldOrder.get(index)).getGrowthRate_Population_WithFarm_WithTerrain() < CFG.game.getProvince(oldOrder.get(i)).getGrowthRate_Population_WithFarm_WithTerrain()) {
                    index = i;
                }
            }
            // Moving the winner out shrinks oldOrder, so the loop ends once every province has
            // been placed.
            newOrder.add(oldOrder.get(index));
            oldOrder.remove(index);
        }

        // If the filter left no province, a single "NoData" text replaces the header and rows.
        if (newOrder.size() > 0) {
            // Header row tinted with the civilization's opaque colour, showing its average growth
            // rate followed by "%".
            menuElements.add(new Button_NS_Population(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 1f), CFG.game.getCiv(iCivID).getCivName(), iCivID, CFG.langManager.get("AverageGrowthRate") + ": ", CFG.game.countAvarageGrowthRate(iCivID) + "%", Images.population_growth, CFG.COLOR_TEXT_MODIFIER_NEUTRAL, 0, MENU_HEIGHT, width) {
            });
            // MENU_HEIGHT sums element heights so that each new element is placed directly below
            // the previous one.
            MENU_HEIGHT += menuElements.get(menuElements.size() - 1).getHeight();

            for (int i = 0; i < newOrder.size(); i++) {
                // Rows are labelled with the province name, or the civilization name if that is
                // empty; the last argument is true only when spectating or allied with the turn
                // player's civilization, and a farm is being built in that province.
                menuElements.add(new Button_View_GrowthRate(i, (CFG.game.getProvince(newOrder.get(i)).getName().length() > 0 ? CFG.game.getProvince(newOrder.get(i)).getName() : CFG.game.getCiv(iCivID).getCivName()) + ": ", newOrder.get(i), 0, MENU_HEIGHT, CFG.CIV_INFO_MENU_WIDTH, (CFG.SPECTATOR_MODE || CFG.game.isAlly(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iCivID)) && CFG.game.getCiv(iCivID).isInConstruction(newOrder.get(i), ConstructionType.FARM) > 0) {
                    @Override
                    public void actionElement(int id) {
                        // The farm menu opens only in the order input phase, outside spectator
                        // mode, for the already active province (a first click selects it, a
                        // second opens the menu), on farmable terrain owned by the turn player
                        // with no farm under construction there.
                        if (CFG.gameAction.getActiveTurnState() == Game_Action.TurnStates.INPUT_ORDERS && !CFG.SPECTATOR_MODE && this.getCurrent() == CFG.game.getActiveProvinceID() && BuildingsManager.canBuildFarm_Terrain(this.getCurrent()) && CFG.game.getProvince(this.getCurrent()).getCivID() == CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).isInConstruction(this.getCurrent(), ConstructionType.FARM) <= 0) {
                            if (this.getCurrent() >= 0) {
                                CFG.menuManager.rebuildInGame_BuildFarm(this.getCurrent());
                            }
                        } else {
                            // Any other click selects the province, centres the map on it and
                            // shows its name as a toast if it has one.
                            CFG.game.setActiveProvinceID(this.getCurrent());
                            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
                            if (CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName().length() > 0) {
                                CFG.toast.setInView(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
                            }
                        }
                    }
                });
                MENU_HEIGHT += menuElements.get(menuElements.size() - 1).getHeight();
            }
        } else {
            // Placeholder text at 3/4 button height, drawn at 0.75 scale.
            menuElements.add(new Text_Scale(CFG.langManager.get("NoData"), -1, 0, 0, width, (CFG.BUTTON_HEIGHT * 3 / 4), 0.75f));
            MENU_HEIGHT += menuElements.get(menuElements.size() - 1).getHeight();
        }

        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.game.getCiv(iCivID).getCivName(), (CFG.BUTTON_HEIGHT * 3 / 5), false, false) {
            @Override
            public void draw(SpriteBatch bbb, int iTranslateX, int iPosX, int iPosY, int width, boolean isActive) {
                // The title is drawn as the top frame, then civilization-tinted bands at alpha
                // 0.165 and 0.375, separator lines, darkened gradients over both outer quarters,
                // the icon and the centred name.
                ImageManager.getImage(Images.new_game_top_edge_title).draw2(bbb, Menu_InGame_View_GrowthRate.this.getPosX() + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_title).getHeight() - this.getHeight(), Menu_InGame_View_GrowthRate.this.getWidth() + 2, this.getHeight(), true, false);

                bbb.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(bbb, iPosX + iTranslateX, iPosY - this.getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, this.getHeight() - 2, false, true);

                bbb.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(bbb, iPosX + iTranslateX, iPosY - (this.getHeight() * 2 / 3) - ImageManager.getImage(Images.gradient).getHeight(), width, this.getHeight() * 2 / 3, false, true);

                bbb.setColor(new Color(0.451f, 0.329f, 0.11f, 1f));
                ImageManager.getImage(Images.pix255_255_255).draw(bbb, Menu_InGame_View_GrowthRate.this.getPosX() + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth());
                bbb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
                ImageManager.getImage(Images.line_32_off1).draw(bbb, Menu_InGame_View_GrowthRate.this.getPosX() + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth(), 1);
                bbb.setColor(new Color(0, 0, 0, 0.6f));
                ImageManager.getImage(Images.line_32_off1).draw(bbb, Menu_InGame_View_GrowthRate.this.getPosX() + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() - 1, Menu_InGame_View_GrowthRate.this.getWidth(), 1);
                bbb.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.slider_gradient).draw(bbb, Menu_InGame_View_GrowthRate.this.getPosX() + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth() / 4, 1);
                ImageManager.getImage(Images.slider_gradient).draw(bbb, Menu_InGame_View_GrowthRate.this.getPosX() + Menu_InGame_View_GrowthRate.this.getWidth() - (Menu_InGame_View_GrowthRate.this.getWidth() / 4) + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth() / 4, 1, true, false);


                bbb.setColor(Color.WHITE);

                ImageManager.getImage(Images.population_growth).draw(bbb, CFG.PADDING * 2 + iPosX + iTranslateX, Menu_InGame_View_GrowthRate.this.getPosY() - this.getHeight() / 2 - ImageManager.getImage(Images.population_growth).getHeight() / 2);

                // The font is scaled to 0.8 for the title and set back to 1 afterward so later
                // text keeps its normal size; centring uses the text width times 0.8.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(bbb, getText(), iPosX + (width / 2) - ((int) (this.getTextWidth() * 0.8f / 2f)) + iTranslateX, iPosY - this.getHeight() + (this.getHeight() / 2) + 1 - ((int) (this.getTextHeight() * 0.8f / 2f)), Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        };

        int posX = 0;
        // The menu starts below the top-left image, three paddings and the title height.
        int posY = ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + (CFG.BUTTON_HEIGHT * 3 / 5);
        // The height is the smaller of the content height plus 1 and the screen space left under
        // the top bar and two button rows; in Android portrait only half of that space is used.
        initMenu(menuTitle, posX, posY, width, Math.min(MENU_HEIGHT + 1, CFG.isAndroid() && !CFG.LANDSCAPE ? (CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + (CFG.BUTTON_HEIGHT * 3 / 4) + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2)) / 2 : (CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + (CFG.BUTTON_HEIGHT * 3 / 4) + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2))), menuElements, false, true);

        updateLanguage();
    }

    public void actionElement(int id) {
        // Forwards the click to the element itself, so the row overrides defined in the
        // constructor handle it.
        this.getMenuElement(id).actionElement(id);
    }

    public void draw(SpriteBatch batch, int rX, int rY, boolean isActive) {
        // Inside the window, progress is elapsed/175; with width 300 and 70 ms elapsed, a hide
        // shifts rX by -120, and a show by -300 + 120 = -180, moving toward 0.
        if (lTime + ANIMATION_TIME >= System.currentTimeMillis()) {
            if (hideAnimation) {
                rX -= (int) (this.getWidth() * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME));
            } else {
                rX += (-this.getWidth() + (int) (this.getWidth() * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME)));
            }
            // Requests another frame so the slide keeps moving.
            CFG.setRender_3(true);
        } else {
            // Once the window has passed, a finished hide makes the panel invisible and skips
            // drawing, while a finished show is drawn at rest.
            if (hideAnimation) {
                super.setVisible(false);
                return;
            }
        }

        // Top edge and darkened gradients are drawn before the content so it sits above them.
        ImageManager.getImage(Images.new_game_top_edge_line).draw2(batch, getPosX() + rX, getPosY() - ImageManager.getImage(Images.new_game_top_edge_line).getHeight() + rY, getWidth() + 2, this.getHeight() + CFG.PADDING, true, true);
        batch.setColor(new Color(0.09803922f, 0.05882353f, 0.37254903f, 0.25f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + rX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + rY, getWidth(), CFG.PADDING * 4);
        batch.setColor(new Color(0, 0, 0, 0.65f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + rX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + rY, getWidth(), CFG.PADDING * 2);
        batch.setColor(Color.WHITE);

        // The superclass draws the menu elements at the shifted position.
        super.draw(batch, rX, rY, isActive);

        // The bottom edge lines are drawn after the content so they cover its lower border.
        batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + rX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + this.getHeight() + CFG.PADDING, getWidth());

        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + rX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight() + this.getHeight() + CFG.PADDING, getWidth(), 1);
        batch.setColor(new Color(0, 0, 0, 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + rX, getPosY() + this.getHeight() + CFG.PADDING, getWidth() + 2);

        // Resets the tint so that later batch draws are not coloured.
        batch.setColor(Color.WHITE);
    }

    /**
     * Only the visible scroll indicator is gated here; the superclass decides how it looks.
     */
    public void drawScrollPos(SpriteBatch batch, int rX, int rY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(batch, rX, rY, sliderMenuIsActive);
        }
    }

    public final void setHideAnimation(boolean hideAnimation) {
        if (hideAnimation != Menu_InGame_View_GrowthRate.hideAnimation) {
            // If a slide is still running when the direction flips, lTime is moved so that the new
            // slide resumes from the current offset: flipping 50 ms into a hide sets lTime to now
            // - 125, so the show continues at 125/175; otherwise the slide starts from now.
            lTime = lTime > System.currentTimeMillis() - ANIMATION_TIME ? System.currentTimeMillis() - (ANIMATION_TIME - (System.currentTimeMillis() - lTime)) : System.currentTimeMillis();
            CFG.setRender_3(true);
        }
        // The flag is stored even when unchanged, and then the timer is left as it was.
        Menu_InGame_View_GrowthRate.hideAnimation = hideAnimation;
    }

    public void setVisible(boolean visible) {
        // Showing makes the panel visible at once and then starts the slide in.
        if (visible) {
            super.setVisible(visible);
            setHideAnimation(false);
        } else {
            // Hiding only starts the slide out; draw calls super.setVisible(false) after the slide
            // ends.
            setHideAnimation(true);
        }

    }

    /**
     * Called once at the end of the constructor; all texts are already set when the elements are
     * built.
     */
    public void updateLanguage() {
    }

}
