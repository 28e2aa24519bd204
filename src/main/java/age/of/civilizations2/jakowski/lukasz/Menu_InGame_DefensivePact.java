/*
 * Builds and draws the centred in-game dialog for proposing a defensive pact to another
 * civilization. The int constructor lays out four elements top to bottom: an opinion header, a
 * turns slider, Cancel and Send, and then sizes the menu to fit them. The no-argument constructor
 * holds only a flag frame. For 200 ms after opening, draw reveals the menu through a growing
 * scissor rectangle timed from a static field shared with Menu_InGame_OfferAlliance. actionElement
 * picks its action by element index, so Send must stay last and Cancel second to last.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_DefensivePact extends SliderMenu{

    /**
     * Target civilization of the proposal, read by the Send hover and by actionElement. It stays
     * -1 when the menu is built without a target.
     */
    public int iOnCivID = -1;

    /**
     * Builds a menu with a single flag frame element, using the same width, position and height
     * rules as the int constructor.
     */
    public Menu_InGame_DefensivePact(){
        ArrayList<MenuElement> menuElements = new ArrayList<>();

        // Twice the civ info width. getW and getElementW later derive the inner and half widths
        // from the menu's width.
        final int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // FLAG
        int yPosition = CFG.PADDING;
        int xPosition = CFG.PADDING;
        menuElements.add(new Button_Flag_JustFrame(xPosition, yPosition, true));
        yPosition = yPosition + menuElements.get(menuElements.size() - 1).getHeight();

        final int menuTITLEHeight = (CFG.BUTTON_HEIGHT * 3) / 5;
        // Vertical offset of the menu body: the top_left2 image height plus two paddings plus the
        // title bar, so the body starts below the title.
        final int topTranspSpace = (ImageManager.getImage(Images.top_left2).getHeight()) + (2 * CFG.PADDING) + menuTITLEHeight;

        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("DefensivePact"), menuTITLEHeight, true, true);

        // Centres the menu horizontally, e.g. GAME_WIDTH 1280 and menuWidth 400 give x = 640 - 200
        // = 440.
        final int posX = (CFG.GAME_WIDTH / 2) - (menuWidth / 2);
        final int menuHeight;

        // When the content bottom plus padding and title space would pass the screen bottom less a
        // button row, the height is clamped to the space left, but never below six text rows.
        // Otherwise it fits the content exactly. Example with PADDING 5, topTranspSpace 70,
        // GAME_HEIGHT 720, BUTTON_HEIGHT 40: a content bottom of 200 gives 275, which is at most
        // 670, so menuHeight = 205.
        if(menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + topTranspSpace > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (2 * CFG.PADDING)){
            menuHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (2 * CFG.PADDING) - topTranspSpace, (CFG.TEXT_HEIGHT + (2 * CFG.PADDING)) * 6);
        }else{
            menuHeight = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(menuTitle, posX, topTranspSpace, menuWidth, menuHeight, menuElements, false, true);

        updateLanguage();

    }


    /**
     * Builds the proposal dialog aimed at iOnCivID. Element order sets the indices that
     * actionElement and setCurrent rely on: 0 header, 1 slider, 2 Cancel, 3 Send.
     */
    public Menu_InGame_DefensivePact(final int iOnCivID){
        ArrayList<MenuElement> menuElements = new ArrayList<>();

        this.iOnCivID = iOnCivID;

        final int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // TOP MENU
        int yPosition = 0;
        int xPosition = 0;
        // The header's "from" side is the civ of the player whose turn it is. The "to" side comes
        // from the active civ info, not from the iOnCivID parameter.
        final int onCivFrom = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        final int onCivTo = CFG.getActiveCivInfo();
        MenuElement ELEMENT_TOP_MENU = new Button_NS_Opinion(onCivFrom, onCivTo, Images.diplo_defensive_pact, 0, DiplomacyManager.COST_DEFENSIVE_PACT, 2, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                // Spans both halves of the inner width (width - 4, halved then doubled, so an odd
                // inner width loses one pixel).
                return getElementW() * 2;
            }
        };
        menuElements.add(ELEMENT_TOP_MENU);
        yPosition = yPosition + menuElements.get(menuElements.size() - 1).getHeight();

        // INPUT
        final String name = CFG.langManager.get("NumberOfTurns");
        xPosition = CFG.PADDING * 2;
        // Placed one padding below the header's bottom edge.
        final int posY_Slider = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        final int width = (menuWidth - (3 * CFG.PADDING) - CFG.BUTTON_WIDTH);
        // Text height plus six paddings, leaving room for the label above a slider bar two
        // paddings tall.
        final int height = CFG.TEXT_HEIGHT + (CFG.PADDING * 2) + (CFG.PADDING * 2) + CFG.PADDING * 2;

        // Turns slider at index 1. actionElement reads its current value as the pact length, and
        // the constructor sets it to 200 after initMenu.
        MenuElement turnsSlider = new Slider_FlagAction_Date(name, xPosition, posY_Slider, width, height, 1, 200, 200, 0.65f) {
            @Override
            public Color getColorLEFT() {
                // Fill left of the knob uses the defensive pact diplomacy colour at 0.65 alpha.
                return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(), 0.65f);
            }

            @Override
            public int getSliderHeight() {
                return CFG.PADDING * 2;
            }

            @Override
            public int getWidth() {
                // Starts at x = 2 * PADDING and is 4 * PADDING narrower than the inner width,
                // leaving a margin on both sides.
                return getElementW() * 2 - (CFG.PADDING * 4);
            }
        };
        menuElements.add(turnsSlider);
        yPosition = yPosition + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;

        // CANCEL
        final String cancel = CFG.langManager.get("Cancel");
        // Both buttons pass -1 as their action, because actionElement tells them apart by their
        // index in the element list, not by this value.
        final int action_cancel = -1;
        final int posX_Cancel = CFG.PADDING + 2;
        // Both buttons sit one padding below the running yPosition, which by now includes the
        // header, the slider and one padding.
        final int posY_Cancel = yPosition + CFG.PADDING;
        final int buttonWidth_Cancel = CFG.BUTTON_WIDTH;

        MenuElement BUT_Cancel = new Button_FlagActionSliderStyle(cancel, action_cancel, posX_Cancel, posY_Cancel, buttonWidth_Cancel, true) {
            @Override
            public int getWidth() {
                // Left half of the inner width minus one and a half paddings. Example: width 404
                // gives getW 400 and getElementW 200, so with PADDING 6 the button is 191 wide
                // starting at x = 8.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        };
        menuElements.add(BUT_Cancel);

        // SEND
        final String send = CFG.langManager.get("SendProposal");
        final int action_send = -1;
        final int posX_Send = 2;
        final int posY_Send = yPosition + CFG.PADDING;
        final int buttonWidth_Send = CFG.BUTTON_WIDTH;

        MenuElement BUT_Send = new Button_FlagActionSliderStyle(send, action_send, posX_Send, posY_Send, buttonWidth_Send, true) {

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> hoverLines = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elementTypes = new ArrayList<>();

                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                hoverLines.add(new MenuElement_Hover_v2_Element2(elementTypes));
                elementTypes.clear();

                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Text("-1.0", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                hoverLines.add(new MenuElement_Hover_v2_Element2(elementTypes));
                elementTypes.clear();

                menuElementHover = new MenuElement_Hover_v2(hoverLines);
            }

            @Override
            public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean isActive) {
                // Icon and text are centred together as one group of width textWidth*0.8 + icon
                // width + PADDING. The icon starts at the button centre minus half that group
                // width.
                ImageManager.getImage(Images.diplo_defensive_pact).draw(batch,
                        getPosX() + (getWidth() / 2) - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING) / 2.0f) + offsetX,
                        getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_defensive_pact).getHeight() / 2 + offsetY);

                CFG.fontMain.getData().setScale(0.8f);
                // Text follows the icon plus one padding, unless getTextPos() is zero or more, in
                // which case that fixed position is used instead.
                CFG.drawText(
                        batch,
                        getText(),
                        getPosX() + (getTextPos() < 0 ? (getWidth() / 2) - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING) / 2.0f) + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING : getTextPos()) + offsetX,
                        getPosY() + (getHeight() / 2) - (int) (getTextHeight() * 0.8f / 2f) + offsetY,
                        getColor(isActive));
                // The main font is shared, so its scale must go back to 1.0 or every later text
                // would draw at 0.8.
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public boolean getClickable() {
                // Worked out on each call from the current player's diplomacy points, so the
                // button enables itself as soon as they reach the pact cost. Points equal to the
                // cost count as enough.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_DEFENSIVE_PACT;
            }

            @Override
            public int getPosX() {
                // Right half: with getElementW 200 and PADDING 6 the button starts at x = 203,
                // ending just inside the inner width.
                return getElementW() + (CFG.PADDING / 2);
            }

            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        };
        menuElements.add(BUT_Send);

        final int menuTITLEHeight = (CFG.BUTTON_HEIGHT * 3) / 5;
        final int topTranspSpace = (ImageManager.getImage(Images.top_left2).getHeight()) + (2 * CFG.PADDING) + menuTITLEHeight;

        // Title bar with custom decoration. Each setColor tints every draw after it until the next
        // call, so the order of layers matters.
        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("DefensivePact"), menuTITLEHeight, true, true) {
            @Override
            public void draw(SpriteBatch batch, int offsetX, int posX, int posY, int width, boolean isActive) {
                // The dialog_title image is drawn twice: stretched across all but its own width,
                // then once at native width at the right end with the extra flag set. Both extend
                // two pixels past the menu edges.
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Faint defensive pact tint at 0.165 alpha, then a stronger 0.375 gradient over
                // the lower two thirds of the title.
                batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(), 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                // DIPLO_GRADIENT
                batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(), 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - ((2 * getHeight()) / 3) - ImageManager.getImage(Images.gradient).getHeight(), width, (2 * getHeight()) / 3, false, true);

                // 2nd LINE
                batch.setColor(new Color(0, 0, 0, 0.65f));
                // Separator stack at the title's bottom: a dark gradient one padding tall, the
                // edge-line colour, then two 1-pixel dark lines.
                ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two half-width slider gradients in the flag frame colour, the second drawn with
                // its first flag set, meeting at the centre of the bottom edge.
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - (width / 2) + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                // Tint is reset to white so the title text and later draws are not coloured.
                batch.setColor(Color.WHITE);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(),
                        posX + (int)((width - getTextWidth() * 0.8f) / 2) + offsetX, posY + 2 - getHeight() + (int)((getHeight() - (getTextHeight() * 0.8f)) / 2), Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);

            }
        };


        final int posX = (CFG.GAME_WIDTH / 2) - (menuWidth / 2);
        final int menuHeight;

        // Same height rule as the no-argument constructor, applied to the Send button as the last
        // element.
        if(menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + topTranspSpace > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (2 * CFG.PADDING)){
            menuHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (2 * CFG.PADDING) - topTranspSpace, (CFG.TEXT_HEIGHT + (2 * CFG.PADDING)) * 6);
        }else{
            menuHeight = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(menuTitle, posX, topTranspSpace, menuWidth, menuHeight, menuElements, true, true);

        updateLanguage();

        // Element 1 is the turns slider, so this sets its starting value to 200.
        getMenuElement(1).setCurrent(200);

        // Starts the opening animation. The field is static on Menu_InGame_OfferAlliance, so any
        // other write to it also restarts this menu's reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();

    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // True during the first 200 ms after construction. Afterwards the else branch draws the
        // menu with normal clipping.
        if (Menu_InGame_OfferAlliance.lTime + (1 * 200) >= System.currentTimeMillis()) {
            // Opening animation: the clip area grows with elapsed time
            Rectangle rectangle = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / ((float) (1 * 200)))));

            // Pending sprites are flushed so the scissor pushed next clips only what is drawn
            // after it.
            batch.flush();

            // Clip height is (height + PADDING) times the elapsed fraction, e.g. 100 ms of 200
            // reveals half the menu. The base y is GAME_HEIGHT - getPosY() with a negative height,
            // converting to the scissor's coordinates.
            ScissorStack.pushScissors(rectangle);

            batch.setColor(Color.WHITE);

            // TOP EDGE
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            // BACKGROUND
            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            // Dark 0.45 gradient over the top quarter of the body, plus a 1-pixel line along the
            // top edge.
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            // TOP EDGE
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            // Unlike the animated branch, beginClip is called here before the elements are drawn.
            beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive){
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public final void actionElement(int ELEMENT_ID) {

        if (ELEMENT_ID ==  getMenuElementsSize() - 1) {
            // Sends the proposal to iOnCivID from the current player's civ, with the slider value
            // at index 1 as the number of turns.
            DiplomacyManager.sendDefensivePactProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());

            // Top bar values for the sender are refreshed after the send.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            // Toast stays visible for 4500 ms.
            CFG.toast.setTimeInView(4500);

            // Returning here keeps the Cancel check below from running after a send.
            setVisible(false);
            return;
        }

        if(ELEMENT_ID == getMenuElementsSize() - 2){
            setVisible(false);
        }

    }

    /**
     * Inner width, leaving two pixels on each side, e.g. 404 becomes 400.
     */
    public final int getW(){
        return getWidth() - 4;
    }

    /**
     * Half the inner width with integer division, used to split the row between Cancel and Send.
     */
    public final int getElementW(){return getW() / 2;}

    @Override
    public void setVisible(boolean VISIBLE) {
        super.setVisible(VISIBLE);

        // Hiding also hides every element. Showing the menu again does not make them visible here.
        if(!VISIBLE){
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    /**
     * Does nothing, so labels read from langManager at construction keep that language.
     */
    @Override
    public void updateLanguage() {

    }
}
