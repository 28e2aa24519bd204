/*
 * Builds and animates an in-game side panel that lists the development level of each province of
 * the civilization tied to the active province, sorted from highest to lowest. The constructor
 * gathers the listable provinces, sorts them and stacks one row per province, then passes the
 * summed row height to initMenu to size the slider. Clicking a row first selects and centers that
 * province; clicking the already active province again, when the player owns it during order
 * input, opens the investment menu instead. Showing and hiding slide the panel sideways through
 * the static lTime and hideAnimation pair, which draw reads every frame and setHideAnimation
 * writes.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_InGame_View_Development extends SliderMenu {

    /**
     * Length of the slide in milliseconds, used both by draw for the offset and by
     * setHideAnimation to mirror an animation that is still running.
     */
    public static final int ANIMATION_TIME = 175;
    /**
     * Both fields are static, so every instance shares one animation state. With lTime 0 and
     * hideAnimation true, the first draw finds the animation long finished and hides the panel
     * until setVisible(true) is called.
     */
    public static long lTime = 0L;
    public static boolean hideAnimation = true;

    /**
     * Civilization whose provinces are listed; it is fixed when the menu is built, so a different
     * civilization needs a rebuilt menu.
     */
    public int iCivID = 0;
    public Menu_InGame_View_Development() {

        int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH;

        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();

        // The civilization is resolved from the active province, so the panel reflects whatever
        // province was selected when it was opened.
        iCivID = CFG.getActiveCivInfo_BasedOnActiveProvinceID(CFG.game.getActiveProvinceID());

        int iTotalSizeY = 0;

        ArrayList<Integer> pToShow = new ArrayList<Integer>();
        ArrayList<Integer> p = new ArrayList<Integer>();
        for (int iProvinceID = 0; iProvinceID < CFG.game.getCiv(iCivID).getNumOfProvinces(); iProvinceID++) {
            // When FOG_OF_WAR equals 2, only provinces the current turn's player has met are
            // listed; for any other value every province of the civilization is included.
            if(CFG.FOG_OF_WAR != 2 || CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID))){
                p.add(CFG.game.getCiv(iCivID).getProvinceID(iProvinceID));
            }
        }

        // sort provinces by development level, highest first
        while(p.size() > 0){
            // Selection sort: each pass moves the highest remaining level from p into pToShow.
            // Because the comparison is strict, ties keep their original order; levels [2,5,5]
            // come out as the first 5, the second 5, then 2.
            int iBest = 0;
            for(int i = 1; i < p.size(); i ++){
                if(CFG.game.getProvince(p.get(iBest)).getDevelopmentLevel() < CFG.game.getProvince(p.get(i)).getDevelopmentLevel()){
                    iBest = i;
                }
            }
            pToShow.add(p.get(iBest));
            p.remove(iBest);
        }

        if (pToShow.size() > 0) {
            // Header row with the civilization color and name and its average development, drawn
            // at y 0; its height starts the running offset for the rows.
            menuElements.add(new Button_NS_Population(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 1), CFG.game.getCiv(iCivID).getCivName(), iCivID, CFG.langManager.get("AverageDevelopment") + ": ", CFG.game.countAvarageDevelopmentLevel(iCivID) + "", Images.development, CFG.COLOR_TEXT_MODIFIER_NEUTRAL, 0, 0, iMenuWidth) {});
            iTotalSizeY += menuElements.get(menuElements.size() - 1).getHeight();

            for (int i = 0; i < pToShow.size(); i++) {
                // Each row is placed at the running iTotalSizeY, and a province with an empty name
                // is labelled with the civilization name. The last argument is true only in
                // spectator mode or for an ally, and only when a development investment is already
                // organized for that province.
                menuElements.add(new Button_View_Development(i, (CFG.game.getProvince(pToShow.get(i)).getName().length() > 0 ? CFG.game.getProvince(pToShow.get(i)).getName() : CFG.game.getCiv(iCivID).getCivName()) + ": ", pToShow.get(i), 0, iTotalSizeY, CFG.CIV_INFO_MENU_WIDTH, (CFG.SPECTATOR_MODE || CFG.game.isAlly(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iCivID)) && CFG.game.getCiv(iCivID).isInvestOrganized_Development(pToShow.get(i))) {
                    @Override
                    public void actionElement(int ID){
                        // The invest menu opens only during INPUT_ORDERS, outside spectator mode,
                        // for the already active province owned by the current player's
                        // civilization and with no investment yet organized. Any other click
                        // selects the row's province instead, so the first click selects and a
                        // second click invests.
                        if(CFG.gameAction.getActiveTurnState() == Game_Action.TurnStates.INPUT_ORDERS && !CFG.SPECTATOR_MODE && this.getCurrent() == CFG.game.getActiveProvinceID() && CFG.game.getProvince(this.getCurrent()).getCivID() == CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() && !CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).isInvestOrganized_Development(this.getCurrent())){
                            if(this.getCurrent() >= 0){
                                CFG.menuManager.rebuildInGame_InvestDevelopment(this.getCurrent());
                            }
                        } else {
                            CFG.game.setActiveProvinceID(this.getCurrent());
                            // Centers the map on the newly active province and shows its name as a
                            // toast, which is skipped when the name is empty.
                            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
                            if(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName().length() > 0) {
                                CFG.toast.setInView(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
                            }
                        }
                    }
                });
                iTotalSizeY += menuElements.get(menuElements.size() - 1).getHeight();
            }
        } else {
            // With no listable province, a single scaled NoData line replaces the header and rows
            // so the slider still has content.
            menuElements.add(new Text_Scale(CFG.langManager.get("NoData"), -1, 0, 0, iMenuWidth, CFG.BUTTON_HEIGHT * 3 / 4, 0.75f));
            iTotalSizeY += menuElements.get(menuElements.size() - 1).getHeight();
        }

        // The title sits above the list at the top_left image height plus three paddings plus its
        // own height. The visible list height is the content height plus 1, capped at the screen
        // space left below and above the panel; on Android in portrait that space is halved.
        initMenu(new SliderMenuTitle(CFG.game.getCiv(iCivID).getCivName(), CFG.BUTTON_HEIGHT * 3 / 5, false, false){
            @Override
            public void draw(SpriteBatch g, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
                // Draws the title background, translucent civilization-colored bands, border lines
                // and edge gradients, the development icon and the name centered at 0.8 scale.
                ImageManager.getImage(Images.new_game_top_edge_title).draw2(g, iTranslateX + Menu_InGame_View_Development.this.getPosX(), Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_title).getHeight() - getHeight(), Menu_InGame_View_Development.this.getWidth() + 2, getHeight(), true, false);

                g.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(g, iTranslateX + iPosX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);
                g.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(g, iTranslateX + iPosX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);

                g.setColor(new Color(0.451f, 0.329f, 0.11f, 1f));
                ImageManager.getImage(Images.pix255_255_255).draw(g, iTranslateX + Menu_InGame_View_Development.this.getPosX(), Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight(),  Menu_InGame_View_Development.this.getWidth());

                g.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
                ImageManager.getImage(Images.line_32_off1).draw(g, iTranslateX + Menu_InGame_View_Development.this.getPosX(), Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight(),  Menu_InGame_View_Development.this.getWidth(), 1);
                g.setColor(new Color(0f, 0f, 0f, 0.6f));
                ImageManager.getImage(Images.line_32_off1).draw(g, iTranslateX + Menu_InGame_View_Development.this.getPosX(), Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() - 1,  Menu_InGame_View_Development.this.getWidth(), 1);

                g.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.slider_gradient).draw(g, iTranslateX + Menu_InGame_View_Development.this.getPosX(), Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(),  Menu_InGame_View_Development.this.getWidth() / 4, 1);
                ImageManager.getImage(Images.slider_gradient).draw(g, iTranslateX + Menu_InGame_View_Development.this.getPosX() + Menu_InGame_View_Development.this.getWidth() - Menu_InGame_View_Development.this.getWidth() / 4, Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(),  Menu_InGame_View_Development.this.getWidth() / 4, 1, true, false);

                g.setColor(Color.WHITE);
                ImageManager.getImage(Images.development).draw(g, iTranslateX + iPosX + CFG.PADDING * 2, Menu_InGame_View_Development.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.development).getHeight() / 2);

                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(g, getText(), (iPosX + iWidth / 2) - (int)(getTextWidth() * 0.8f / 2f)  + iTranslateX, iPosY - getHeight() + getHeight() / 2 + 1 - (int)(getTextHeight() * 0.8f / 2f), Color.WHITE);
                // The shared font scale is restored so later text is drawn at normal size.
                CFG.fontMain.getData().setScale(1f);
            }
        }, 0, ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 5, iMenuWidth, Math.min(iTotalSizeY + 1, (CFG.isAndroid() && !CFG.LANDSCAPE ? (CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2)) / 2 : CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2))), menuElements, false, true);

        this.updateLanguage();
    }

    @Override
    public void actionElement(int ID) {
        // Routes the click to the element's own actionElement, where the rows above keep their
        // behavior.
        this.getMenuElement(ID).actionElement(ID);
    }

    @Override
    public void draw(SpriteBatch g, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

        // Slides the menu horizontally for ANIMATION_TIME ms after lTime. For example, with width
        // 300 and 100 ms elapsed (fraction 0.571), hiding shifts iTranslateX left by 171. Showing starts
        // at -300 and reaches -129.
        if(lTime + ANIMATION_TIME >= System.currentTimeMillis()){
            if(hideAnimation){
                // The elapsed fraction grows from 0 to 1 over ANIMATION_TIME, so hiding pushes the
                // panel left until it is a full width off screen.
                iTranslateX -= (int)(this.getWidth() * ((System.currentTimeMillis() - lTime) / (float)ANIMATION_TIME));
            } else {
                iTranslateX = -this.getWidth() + (int)(this.getWidth() * ((System.currentTimeMillis() - lTime) / (float)ANIMATION_TIME)) + iTranslateX;
            }

            // The render flag is set on every animated frame while the slide is under way.
            CFG.setRender_3(true);
        } else if(hideAnimation){
            // Calls the parent directly because the overridden setVisible(false) would only
            // restart the hide animation instead of hiding the panel.
            super.setVisible(false);
            return;
        }

        // The top edge and dark gradients are drawn before super.draw so the menu elements paint
        // over them; the bottom border lines follow after.
        ImageManager.getImage(Images.new_game_top_edge_line).draw2(g, this.getPosX() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_line).getHeight() + iTranslateY, this.getWidth() + 2, this.getHeight() + CFG.PADDING, true, true);

        g.setColor(new Color(25 / 255f, 15 / 255f, 95 / 255f, 0.25f));
        ImageManager.getImage(Images.gradient).draw(g, this.getPosX() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, this.getWidth(), CFG.PADDING * 4);

        g.setColor(new Color(0f, 0f, 0f, 0.65f));
        ImageManager.getImage(Images.gradient).draw(g, this.getPosX() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, this.getWidth(), CFG.PADDING * 2);

        g.setColor(Color.WHITE);

        super.draw(g, iTranslateX, iTranslateY, sliderMenuIsActive);

        g.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
        ImageManager.getImage(Images.pix255_255_255).draw(g, this.getPosX() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + this.getHeight() + CFG.PADDING,  this.getWidth());
        g.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
        ImageManager.getImage(Images.slider_gradient).draw(g, this.getPosX() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight() + this.getHeight() + CFG.PADDING,  this.getWidth(), 1);
        g.setColor(new Color(0f, 0f, 0f, 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(g, this.getPosX() + iTranslateX, this.getPosY() + this.getHeight() + CFG.PADDING, this.getWidth() + 2);
        g.setColor(Color.WHITE);
    }

    @Override
    public void drawScrollPos(SpriteBatch g, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if(!sliderMenuIsActive){
            return;
        }

        super.drawScrollPos(g, iTranslateX, iTranslateY, sliderMenuIsActive);
    }

    public final void setHideAnimation(boolean hide){
        if(hide != hideAnimation){
            // If the previous slide is still running after e ms, lTime moves so the new slide
            // starts at elapsed 175 - e, which gives the same offset. For example, reversing a
            // hide at 100 ms starts the show at 75 ms, and both give -100/175 of the width.
            // Otherwise the slide starts now.
            lTime = lTime > System.currentTimeMillis() - ANIMATION_TIME ? System.currentTimeMillis() - (ANIMATION_TIME - (System.currentTimeMillis() - lTime)) : System.currentTimeMillis();
            CFG.setRender_3(true);
        }
        // Stored even when unchanged, so a repeated call neither resets lTime nor restarts the
        // slide.
        hideAnimation = hide;
    }

    @Override
    public void setVisible(boolean visible) {
        // Showing makes the panel visible right away and then slides it in; hiding only starts the
        // slide out, and draw hides the panel once it ends.
        if(visible){
            super.setVisible(visible);
            setHideAnimation(false);
        } else {
            setHideAnimation(true);
        }

    }

    @Override
    public void updateLanguage() {

    }
}
