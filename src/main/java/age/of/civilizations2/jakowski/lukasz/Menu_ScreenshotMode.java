/*
 * A screenshot-mode overlay that keeps a Back button at the bottom edge and a pause/unpause
 * control, and paints a translucent frame over the view. The constructor builds three Text
 * elements in a fixed order. It shrinks the shared Menu_InGame.fTurnScale so the control's label
 * fits the top bar, then calls initMenu and updateLanguage, which supplies the Back label. Element
 * 2 borrows its x and width from element 1, and actionElement maps index 0 to going back and index
 * 1 or 2 to pauseUnpause. draw paints the gradients, logo and Back backdrop first and calls
 * super.draw last, so the elements land on top.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_ScreenshotMode extends SliderMenu{

    /**
     * Elements are addressed by list index in actionElement, draw and element 2's geometry, so
     * inserting or reordering elements shifts all of those references.
     */
    public Menu_ScreenshotMode() {
        ArrayList<MenuElement> menuElements = new ArrayList<>();

        //GO BACK TO GAME
        menuElements.add(new Text(null, 0, 0, CFG.PADDING, ImageManager.getImage(Images.top_left2).getHeight()) {
            @Override
            public int getPosY() {
                // Pins the button to the bottom edge whatever y was passed in: with GAME_HEIGHT
                // 720 and a height of 60 it sits at y 660.
                return CFG.GAME_HEIGHT - getHeight();
            }

            @Override
            public int getWidth() {
                // Takes the larger of one and a half button widths and the scaled text plus four
                // paddings: BUTTON_WIDTH 120, text width 100 and PADDING 5 give max(180, 80 + 20)
                // = 180.
                return Math.max(CFG.BUTTON_WIDTH + CFG.BUTTON_WIDTH / 2,
                        (int) (getTextWidth() * 0.8f) + CFG.PADDING * 4);
            }

            public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean isActive, boolean scrollableY) {
                // The label is only drawn while the timelapse is paused; otherwise this element
                // draws nothing but keeps its place in the list.
                if (TimelapseManager.PAUSE) {
                    //DRAW TEXT
                    CFG.fontMain.getData().setScale(0.8f);
                    // Centres the scaled text vertically: a height of 60 and a text height of 20
                    // place it at posY + 30 - 8 + 1 = posY + 23.
                    CFG.drawTextWithShadow(batch, sText, getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f) / 2 + offsetX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2) + 1 + offsetY, getColor(isActive));
                    CFG.fontMain.getData().setScale(1f);
                }
            }

            @Override
            public Color getColor(boolean isActive) {
                // Active takes precedence over hovered, and a non-clickable button gets its own
                // colour regardless of hover.
                return isActive ? CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT_ACTIVE : getClickable() ? getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT_HOVER : CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT : CFG.COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE;
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK2;
            }

        });

        //PAUSED/UNPAUSED TIMELAPSE
        menuElements.add(new Text("", 0, 0, CFG.PADDING, ImageManager.getImage(Images.top_left2).getHeight()) {
            // Draws nothing; it holds the position and width that element 2 copies and occupies
            // action index 1.
            @Override
            public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean isActive, boolean scrollableY) {
            }
        });

        // Fit the turn-style label into the top bar: lower the shared Menu_InGame.fTurnScale in
        // 0.01 steps, at most 60 times (0.60 in total), until the scaled text height fits
        // iMaxTextHeight. The scale is static, so the reduction carries over to the in-game menu and
        // is never raised again here.
        int iMaxTextHeight = ImageManager.getImage(Images.top_left2).getHeight() - CFG.PADDING * 3 - (int) (CFG.TEXT_HEIGHT * 0.8f);
        for (int i = 0; i < 60; i++) {
            if (CFG.TEXT_HEIGHT * Menu_InGame.fTurnScale <= iMaxTextHeight){
                break;
            }
            Menu_InGame.fTurnScale -= 0.01f;
        }

        //PAUSE/UNPAUSE TIMELAPSE, WITH HOVER HINT
        menuElements.add(new Text("", 0, 0, CFG.PADDING * 2 + (int) (CFG.TEXT_HEIGHT * 0.8f), ImageManager.getImage(Images.top_left2).getHeight()) {

            // Rebuilds the hint: the first row says click to unpause or to pause depending on
            // TimelapseManager.PAUSE, and tempTypes1 is emptied after each row is added so the
            // next row starts empty.
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> menuElementsHover = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> tempTypes1 = new ArrayList<>();

                if (TimelapseManager.PAUSE) {
                    tempTypes1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ClickToUnpause"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                    menuElementsHover.add(new MenuElement_Hover_v2_Element2(tempTypes1));
                    tempTypes1.clear();
                } else {
                    tempTypes1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ClickToPause"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                    menuElementsHover.add(new MenuElement_Hover_v2_Element2(tempTypes1));
                    tempTypes1.clear();
                }

                // Only desktop builds get a blank spacer row followed by the ENTER shortcut row.
                if (CFG.isDesktop()) {

                    tempTypes1.add(new MenuElement_Hover_v2_Element_Type_Space());
                    menuElementsHover.add(new MenuElement_Hover_v2_Element2(tempTypes1));
                    tempTypes1.clear();

                    tempTypes1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Shortcut") + ": "));
                    tempTypes1.add(new MenuElement_Hover_v2_Element_Type_Text("ENTER", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                    menuElementsHover.add(new MenuElement_Hover_v2_Element2(tempTypes1));
                    tempTypes1.clear();
                }

                menuElementHover = new MenuElement_Hover_v2(menuElementsHover);
            }

            @Override
            public int getPosX() {
                // Position and width come from element 1, so moving or resizing element 1 moves
                // this one too.
                return Menu_ScreenshotMode.this.getMenuElement(1).getPosX();
            }

            @Override
            public int getWidth() {
                return Menu_ScreenshotMode.this.getMenuElement(1).getWidth();
            }

            @Override
            public int getHeight() {
                // Height follows fTurnScale after the constructor has reduced it, so it never
                // exceeds the space the constructor computed.
                return (int) (CFG.TEXT_HEIGHT * Menu_InGame.fTurnScale);
            }

            public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean isActive, boolean scrollableY) {
                //DRAW TEXT
                CFG.fontMain.getData().setScale(Menu_InGame.fTurnScale);
                // Centres the scaled text horizontally: width 200, text width 100 and scale 0.9
                // give an inset of (200 - 90) / 2 = 55.
                CFG.drawTextWithShadow(batch, getText(), getPosX() + (int) ((getWidth() - getTextWidth() * Menu_InGame.fTurnScale) / 2) + offsetX, getPosY() + offsetY, getColor(isActive));
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public void drawMenuElementHover2(SpriteBatch batch, int offsetX, int offsetY, boolean isActive) {
                if (menuElementHover != null) {
                    // The hint is drawn below the top bar at the cursor's x rather than at the
                    // element's position.
                    menuElementHover.drawAlwaysBelow(batch, Touch.getMousePosX(), ImageManager.getImage(Images.top_left2).getHeight());
                }
            }

            @Override
            public Color getColor(boolean isActive) {
                // The non-clickable colour is a new Color allocated on every call; the other three
                // come from CFG.
                return isActive ? CFG.COLOR_TEXT_RANK_ACTIVE : getClickable() ? getIsHovered() ? CFG.COLOR_TEXT_RANK_HOVER : CFG.COLOR_TEXT_RANK : new Color(0.78f, 0.78f, 0.78f, 0.7f);
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK2;
            }

        });
        initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements);
        updateLanguage();
    }

    @Override
    public final void actionElement(int action) {
        // Indices 1 and 2 both toggle the timelapse, so clicking the empty element 1 has the same
        // effect as clicking the label.
        switch (action) {
            case 0: //back to game
                onBackPressed();
                break;
            case 1: //pause and unpause
            case 2:
                CFG.timelapseManager.pauseUnpause();
                break;
            case 3: //slow down
                // Speed changes step by one in either direction through updateSpeed.
                CFG.timelapseManager.updateSpeed(-1);
                break;
            case 4: //speed up
                CFG.timelapseManager.updateSpeed(1);
                break;
        }
    }

    @Override
    public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean sliderMenuIsActive) {
        // Two gradient strips of TEXT_HEIGHT thickness, tinted black at 45 percent, are drawn near
        // the top and bottom edges.
        batch.setColor(new Color(0, 0, 0, 0.45f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth(), CFG.TEXT_HEIGHT);
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - CFG.TEXT_HEIGHT - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth(), CFG.TEXT_HEIGHT, false, true);
        //DRAW GAME LOGO
        batch.setColor(new Color(1, 1, 1, 0.15f));
        ImageManager.getImage(Images.gameLogo).draw(batch, getPosX() + getWidth() - CFG.PADDING * 2 - ImageManager.getImage(Images.gameLogo).getWidth() + offsetX, getPosY() + getHeight() - CFG.PADDING * 2 - ImageManager.getImage(Images.gameLogo).getHeight() + offsetY);
        // The batch colour is reset so the next images are not tinted by the logo's alpha.
        batch.setColor(Color.WHITE);

        //DRAW TOP LEFT
        ImageManager.getImage(Images.top_left2_sha).draw2(batch, getMenuElement(0).getPosX() + offsetX, getMenuElement(0).getPosY() - ImageManager.getImage(Images.top_left2_sha).getHeight() + offsetY, getMenuElement(0).getWidth() + ImageManager.getImage(Images.top_left2_sha).getWidth() / 2 + CFG.PADDING, ImageManager.getImage(Images.top_left2_sha).getHeight(), true, true);
        if (getMenuElement(0).getIsHovered()) {
            ImageManager.getImage(Images.top_left3).draw2(batch, getMenuElement(0).getPosX() + offsetX, getMenuElement(0).getPosY() - ImageManager.getImage(Images.top_left3).getHeight() + offsetY, getMenuElement(0).getWidth() + ImageManager.getImage(Images.top_left3).getWidth() / 2 + CFG.PADDING, ImageManager.getImage(Images.top_left3).getHeight(), true, true);
        } else {
            ImageManager.getImage(Images.top_left2).draw2(batch, getMenuElement(0).getPosX() + offsetX, getMenuElement(0).getPosY() - ImageManager.getImage(Images.top_left2).getHeight() + offsetY, getMenuElement(0).getWidth() + ImageManager.getImage(Images.top_left2).getWidth() / 2 + CFG.PADDING, ImageManager.getImage(Images.top_left2).getHeight(), true, true);
        }
        batch.setColor(Color.WHITE);

        //DRAW MENU ELEMENTS
        super.draw(batch, offsetX, offsetY, sliderMenuIsActive);
    }

    @Override
    public void onBackPressed() {
        // Returns to the in-game menu and restores the view mode stored for the player whose turn
        // it is.
        CFG.menuManager.setViewID(Menu.eINGAME);
        CFG.viewsManager.setActiveViewID(CFG.game.getPlayer(CFG.PLAYER_TURNID).iACTIVE_VIEW_MODE);
        return;
    }

    @Override
    public void updateLanguage() {
        // Element 0 is built with null text, so its label only exists once this runs; the
        // constructor calls it after initMenu.
        getMenuElement(0).setText(CFG.langManager.get("Back"));
        return;
    }

}
