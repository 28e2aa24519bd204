/*
 * Builds and runs the in-game dialog in which the current player sends an insult to another
 * civilization. The civ-specific constructor lays out an opinion button, a slider, and Cancel and
 * Send buttons in that order. actionElement finds the slider and the two buttons by counting back
 * from the end of that list, so their order matters. Send calls DiplomacyManager.decreaseRelation
 * with the slider value, shows a toast and refreshes the civ info and the top bar. Opening and
 * closing are animated in draw from the shared timestamp Menu_InGame_OfferAlliance.lTime and the
 * static hideAnimation flag, and setHideAnimation adjusts both.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_SendInsult extends SliderMenu {
    /**
     * Static, so every instance shares it. While true, draw slides the menu up and calls
     * super.setVisible(false) once 100 ms have passed since Menu_InGame_OfferAlliance.lTime.
     */
    public static boolean hideAnimation = true;

    /**
     * Builds a layout holding only a flag frame. iOnCivID keeps its default of -1 here, and this
     * layout has no Send or Cancel button.
     */
    public Menu_InGame_SendInsult(){
        ArrayList<MenuElement> list = new ArrayList<MenuElement>();

        final int size = CFG.CIV_INFO_MENU_WIDTH * 2;

        int yy = CFG.PADDING;

        list.add(new Button_Flag_JustFrame(CFG.PADDING, yy, true));
        yy += list.get(list.size() - 1).getHeight();

        final String nameOfMenu = CFG.langManager.get("SendAnInsult");
        final int heightOfTitle = CFG.BUTTON_HEIGHT * 3 / 5;

        final int topMenuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + heightOfTitle;
        final SliderMenuTitle title = new SliderMenuTitle(nameOfMenu, heightOfTitle, true, true);

        int heightOfMenu;

        // The height is capped when the content bottom plus the title offset would pass the screen
        // limit. For example, with GAME_HEIGHT 720, BUTTON_HEIGHT 40 and PADDING 8 the limit is
        // 664. With topMenuY 100, content ending at 600 gives 700 > 664, so the height becomes
        // max(564, six text rows). Otherwise the menu fits its content exactly.
        if(list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + topMenuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2)
            heightOfMenu = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - topMenuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        else
            heightOfMenu = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;


        initMenu(title, CFG.GAME_WIDTH / 2 - size / 2, topMenuY, size, heightOfMenu, list, false, true);
        updateLanguage();
    }

    /**
     * Field initializers run before either constructor body, so the value is -1 unless the
     * civ-specific constructor sets it.
     */
    public int iOnCivID = -1;
    public Menu_InGame_SendInsult(int onCivID){
        ArrayList<MenuElement> list = new ArrayList<MenuElement>();

        iOnCivID = onCivID;

        final int size = CFG.CIV_INFO_MENU_WIDTH * 2;

        int yy = 0;

        // getWidth is overridden to two element widths, so this button spans both columns. It is
        // element 0, and the indexes used in actionElement count from the end, so they do not
        // depend on it.
        list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_relations_dec, 0, DiplomacyManager.COST_INSULT, 2, 0, CFG.BUTTON_WIDTH * 2){
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        });
        yy += list.get(list.size() - 1).getHeight();

        String subtitle = CFG.langManager.get("SuspendDiplomaticRelations");

        // Placed one PADDING below the opinion button. As third from last in the list it is the
        // element that actionElement and the constructor's final line read as the slider value.
        list.add(new Slider_FlagAction_Date(subtitle, CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING, size - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 15, 50, 43, 0.65f){
            @Override
            public int getSliderHeight() {
                return CFG.PADDING * 2;
            }

            @Override
            public int getWidth() {
                return getElementW() * 2 - CFG.PADDING * 4;
            }
        });
        // The slider's height moves yy down, and the extra PADDING below separates it from the
        // button row.
        yy += list.get(list.size() - 1).getHeight() + CFG.PADDING;


        yy += CFG.PADDING;
        // Left column, second-to-last element, so actionElement treats its index as cancel.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, yy, CFG.BUTTON_WIDTH, true){
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Right column and the last element, so actionElement treats its index as send. The x of 2
        // passed here is replaced by the getPosX override.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendAnInsult"), -1, 2, yy, CFG.BUTTON_WIDTH, true){
            @Override
            public int getSFX(){
                return SoundsManager.getSend();
            }

            @Override
            public void drawText(final SpriteBatch spriteBatch, int offsetX, final int offsetY, final boolean active){
                // Centres the icon and the text at 0.8 scale as one group of width textWidth*0.8 +
                // iconWidth + PADDING. The icon starts at centre minus half that width. The text
                // starts after the icon plus PADDING, unless getTextPos() is non-negative, in
                // which case that fixed offset is used.
                ImageManager.getImage(Images.diplo_relations_dec).draw(spriteBatch, getPosX() + getWidth() / 2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_relations_dec).getWidth() + CFG.PADDING) / 2.0f) + offsetX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_relations_dec).getHeight() / 2 + offsetY);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(spriteBatch, getText(), getPosX() + ((getTextPos() < 0 ? getWidth() / 2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_relations_dec).getWidth() + CFG.PADDING) / 2.0f) + ImageManager.getImage(Images.diplo_relations_dec).getWidth() + CFG.PADDING : getTextPos())) + offsetX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2.0f) + offsetY, getColor(active));
                // fontMain is shared, so the scale must go back to 1.0 or later text would draw at
                // 0.8.
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public boolean getClickable() {
                // Sending is enabled only while the player's civ has at least 0.2 diplomacy points.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_INSULT;
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            public int getPosX(){
                // Example: a width of 404 gives getW 400 and getElementW 200. With PADDING 8 the
                // button starts at 204 and is 188 wide, mirroring the Cancel button in the left
                // column.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public void buildElementHover() {
                // The hover has two rows: the action name with the target's flag and name, then
                // the diplomacy points change with its icon. iOnCivID must be a valid civ here
                // because getCiv is called with it.
                ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element> elements = new ArrayList<>();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendAnInsult") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                list.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                menuElementHover = new MenuElement_Hover_v2(list);
            }
        });

        final String nameOfMenu = CFG.langManager.get("SendAnInsult");
        final int heightOfTitle = CFG.BUTTON_HEIGHT * 3 / 5;

        final int topMenuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + heightOfTitle;
        final SliderMenuTitle title = new SliderMenuTitle(nameOfMenu, heightOfTitle, true, true){
            @Override
            public void draw(final SpriteBatch spriteBatch, final int iTranslateX, final int posX, final int posY, final int width, final boolean active){
                // The title bar is drawn from dialog_title twice: a stretched left part, then the
                // right cap at its natural width, mirrored horizontally. Together they extend 2 px
                // past each side of the menu.
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, posX - 2 + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);


                // The tint is the last entry of the negative diplomacy palette at low alpha, with
                // a stronger wash of the same colour drawn over the upper two thirds.
                spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length - 1].getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length - 1].getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length - 1].getB(), 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + iTranslateX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
                spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length - 1].getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length - 1].getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length - 1].getB(), 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, posX + iTranslateX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, posX + iTranslateX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                // Edge lines along the bottom of the title, then flag-frame coloured gradients
                // drawn from each end toward the middle, the right half mirrored.
                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + iTranslateX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, posX + width - width / 2 + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
                spriteBatch.setColor(Color.WHITE);

                CFG.fontMain.getData().setScale(0.8f);
                // The title text is centred horizontally and vertically in the bar at 0.8 scale,
                // and the scale is reset afterwards for the same reason as in the Send button.
                CFG.drawText(spriteBatch, getText(), (int)(width - getTextWidth() * 0.8f) / 2 + posX + iTranslateX, posY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        int heightOfMenu;

        if(list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + topMenuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2)
            heightOfMenu = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - topMenuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        else
            heightOfMenu = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;


        initMenu(title, CFG.GAME_WIDTH / 2 - size / 2, topMenuY, size, heightOfMenu, list, true, true);
        updateLanguage();

        // Restarts the shared timestamp so draw plays the opening slide and the scissor reveal
        // from zero.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
        // Index size-3 is the slider in this four-element list. Setting its current value to
        // itself runs setCurrent once after initMenu has built the menu.
        getMenuElement(getMenuElementsSize() - 3).setCurrent(getMenuElement(getMenuElementsSize() - 3).getCurrent());
    }

    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(final int index) {
        // Indexes are taken relative to the end, so elements added after Send would break these
        // checks.
        if(index == getMenuElementsSize() - 1){//send
            DiplomacyManager.decreaseRelation(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID, getMenuElement(getMenuElementsSize() - 3).getCurrent());

            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(3000 + 1500);

            // Runs after decreaseRelation so the civ info and the top bar show the values after
            // the insult was sent.
            CFG.updateActiveCivInfo_InGame();
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        }else if(index == getMenuElementsSize() - 2){//cancel
            setVisible(false);
        }
    }


    @Override
    public void draw(SpriteBatch spriteBatch, int offsetX, int offsetY, final boolean active) {
        // During the first 100 ms after lTime the vertical offset is animated. Example: with
        // height 300 at 50 ms, hiding shifts offsetY by -150*0.5 = -75, and showing adds -150 + 75
        // = -75. Showing therefore starts at -height/2 and reaches 0, while hiding goes from 0 to
        // -height/2.
        if(Menu_InGame_OfferAlliance.lTime + 100 >= System.currentTimeMillis()) {
            if(hideAnimation)
                offsetY -= (int)((getHeight() / 2.0f) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 100.0f));
            else
                offsetY += -getHeight() / 2 + (int)((getHeight() / 2.0f) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 100.0f));
            CFG.setRender_3(true);
        }
        else if(hideAnimation) {
            // Calls super directly because this class's setVisible would clear hideAnimation and
            // hide every element.
            super.setVisible(false);
            return;
        }

        // For 200 ms after opening the menu is revealed through a growing scissor; after that
        // the normal clip path below is used.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // libGDX scissor coordinates have their origin at the bottom left, so y is GAME_HEIGHT
            // - posY. The negative height grows the clip downward from the menu top. It is 2 px
            // wider on each side to include the frame.
            final Rectangle rectangle = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, (int)-((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));

            // The flush draws sprites already queued before the scissor is pushed, so they are not
            // cut by it.
            spriteBatch.flush();
            // In this path the pushed scissor takes the place of the beginClip call used in the
            // normal path below.
            ScissorStack.pushScissors(rectangle);
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);

            drawMenu(spriteBatch, offsetX, offsetY, active);
            spriteBatch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(spriteBatch, offsetX, offsetY, active);
            return;
        }

        // After the reveal the frame, shadow gradient and top line are drawn the same way, and the
        // content is clipped with beginClip and endClip.
        spriteBatch.setColor(Color.WHITE);
        ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
        ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
        spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
        ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
        ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);

        spriteBatch.setColor(Color.WHITE);
        beginClip(spriteBatch, offsetX, offsetY, active);
        drawMenu(spriteBatch, offsetX, offsetY, active);
        spriteBatch.setColor(Color.WHITE);
        endClip(spriteBatch, offsetX, offsetY, active);
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int offsetX, int offsetY, final boolean mouse_on_menu){
        // The scroll position indicator appears only while the mouse is over the menu.
        if(mouse_on_menu)
            super.drawScrollPos(spriteBatch, offsetX, offsetY, mouse_on_menu);
    }

    @Override
    public void setVisible(boolean visible){
        super.setVisible(visible);
        // Every call, whether showing or hiding, sets hideAnimation to false, so a later draw
        // never plays the slide-out on its own.
        setHideAnimation(false);
        // When hiding, each element is also made invisible.
        if(!visible)
            for(int z = 0; z < getMenuElementsSize(); z++)
                getMenuElement(z).setVisible(false);
    }

    public final void setHideAnimation(boolean hideAnimation_){
        if(hideAnimation_ != hideAnimation) {
            // If the flag flips within 100 ms of lTime, elapsed time is mirrored so the slide
            // reverses from where it stands. Example: flipping to hide 30 ms into showing sets
            // lTime to now-70. Hide at 70 ms gives -0.7*h/2, the same offset showing had at 30 ms.
            Menu_InGame_OfferAlliance.lTime = Menu_InGame_OfferAlliance.lTime > System.currentTimeMillis() - 100 ? System.currentTimeMillis() - (100 - (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)) : System.currentTimeMillis();
            CFG.setRender_3(true);
        }
        hideAnimation = hideAnimation_;
    }

    public final int getElementW(){
        // Each of the two button columns gets half of the inner width.
        return getW() / 2;
    }

    public final int getW(){
        // The inner width leaves out 2 px of frame on each side, matching the ±2 used when drawing
        // the frame in draw.
        return getWidth() - 4;
    }
}
