/*
 * Shows an in-game dialog for a military access message about civilization iOnCivID, stored at
 * iMessageID in the current player's message box, with Refuse and Accept buttons. The
 * three-argument constructor builds a message element and the two buttons. It sizes the menu to
 * its content or to the space left on screen, and stamps lTime so draw runs a short reveal.
 * actionElement passes the choice to the stored message, removes it, rebuilds the messages menu,
 * shows a toast and hides the dialog. The element width and position overrides read getElementW
 * when called, so they follow the menu's current width.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_MilitaryAccess_Give extends SliderMenu
{
    /**
     * Length of the opening reveal in milliseconds; draw compares the time since lTime against it.
     */
    public final int ANIMATION_TIME = 200;
    /**
     * Start of the reveal in milliseconds. It is left at 0 by the no-argument constructor, so that
     * form draws with no animation because 0 + 200 is long past.
     */
    public long lTime = 0;

    /**
     * Civilization whose name fills the message text; stays -1 in the no-argument constructor.
     */
    public int iOnCivID = -1;
    /**
     * Index of the message in the current player's message box that actionElement accepts or
     * declines.
     */
    public int iMessageID = 0;


    /**
     * Half of the inner width, rounded down. Each button takes one half and the message element
     * two halves; example: getWidth 401 gives getW 397, 198 here, so the message is 396 wide.
     */
    public final int getElementW()
    {
        return getW() / 2;
    }

    /**
     * Inner width, matching the gradient and top line that draw paints from getPosX() + 2 with
     * width getWidth() - 4.
     */
    public final int getW()
    {
        return getWidth() - 4;
    }


    @Override
    public void setVisible(boolean boVisible)
    {
        super.setVisible(boVisible);

        // Hiding also hides each element; showing the menu does not touch the elements here.
        if (!boVisible)
            for (int n = 0; n < getMenuElementsSize(); n++)
                getMenuElement(n).setVisible(false);
    }
    //MENU ELEMENTS
    //0 - pact message
    //1 - "Refuse"
    //2 - "Accept"

    public Menu_InGame_Message_MilitaryAccess_Give()
    {
        // The no-argument form holds only a flag frame, with the title placed right of one civ
        // info menu width and offset by the shadowed top-left image; it sets no message or civ.
        ArrayList<MenuElement> buttons = new ArrayList<>();

        int menuWidth = CFG.CIV_INFO_MENU_WIDTH *2;
        int posY = CFG.PADDING;

        buttons.add(new Button_Flag_JustFrame(CFG.PADDING, posY, true));
        posY += buttons.get(buttons.size() - 1).getHeight();

        int titlePosX = CFG.PADDING * 2 + CFG.CIV_INFO_MENU_WIDTH;
        int titlePosY = ImageManager.getImage(Images.top_left2_sha).getHeight() + CFG.PADDING * 2 + (int)(CFG.BUTTON_HEIGHT * 0.6f) + CFG.BUTTON_HEIGHT * 3 / 5;


        // Height is the content height (bottom of the last element plus PADDING) unless the title
        // offset plus that passes GAME_HEIGHT - BUTTON_HEIGHT - 2*PADDING. Then it shrinks to the
        // space left, but never below six rows of TEXT_HEIGHT + 2*PADDING. Example: GAME_HEIGHT
        // 720, BUTTON_HEIGHT 40, PADDING 8, titlePosY 100 give a limit of 664, so content of 600
        // becomes max(564, 216) = 564 with TEXT_HEIGHT 20.
        initMenu(new SliderMenuTitle(CFG.langManager.get("MilitaryAccess"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), titlePosX, titlePosY, menuWidth,
                buttons.get(buttons.size() - 1).getPosY() + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING + titlePosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titlePosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)  : buttons.get(buttons.size() - 1).getPosY() + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING, buttons, false, true);

        updateLanguage();
    }

    public Menu_InGame_Message_MilitaryAccess_Give(int iOnCivID, int iMessageID, int iTurns)
    {
        ArrayList<MenuElement> buttons = new ArrayList<>();

        this.iOnCivID = iOnCivID;
        this.iMessageID = iMessageID;

        int menuWidth = CFG.CIV_INFO_MENU_WIDTH *2;
        int posY = 0;

        // Element 0 holds the message text, image and turn count; its width override makes it span
        // both button halves.
        buttons.add(new Button_Diplomacy_Message_Pact(Images.diplo_access_has,
        	CFG.langManager.get("GainMilitaryAccessToCivA", CFG.game.getCiv(iOnCivID).getCivName()), iOnCivID, CFG.langManager.get("TurnsX", iTurns), 2, 0, CFG.BUTTON_WIDTH * 2)
        {
            @Override
            public int getWidth() {
                return Menu_InGame_Message_MilitaryAccess_Give.this.getElementW() * 2;
            }
        });
        // posY is now the message's height, so both buttons sit PADDING below it on one row.
        posY += buttons.get(buttons.size() - 1).getHeight();

        // Element 1, Refuse, in the left half; actionElement finds it as the second-to-last
        // element.
        buttons.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1, CFG.PADDING + 2, posY + CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {
            @Override
            public int getWidth()
            {
                // Together with Accept starting at getElementW() + PADDING/2, this keeps the two
                // buttons side by side with a gap between them.
                return Menu_InGame_Message_MilitaryAccess_Give.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }


            @Override
            public void buildElementHover() {
                // Builds a one-row tooltip with a single text entry in the negative colour.
                ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elementsType = new ArrayList<>();

                elementsType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RefuseProposal"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element2(elementsType));
                elementsType.clear();

                menuElementHover = new MenuElement_Hover_v2(elements);
            }
        });

        // Element 2, Accept, must stay last because actionElement treats the last index as accept.
        // Its getPosX override ignores the x given here and places it in the right half.
        buttons.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1, 2, posY + CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {
            @Override
            public int getWidth()
            {
                return Menu_InGame_Message_MilitaryAccess_Give.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            public int getPosX()
            {
                return Menu_InGame_Message_MilitaryAccess_Give.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elementsType = new ArrayList<>();

                elementsType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AcceptOffer"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                elements.add(new MenuElement_Hover_v2_Element2(elementsType));
                elementsType.clear();

                menuElementHover = new MenuElement_Hover_v2(elements);
            }

            // Accept reports the send sound as its effect.
            @Override
            public int getSFX()
            {
                return SoundsManager.getSend();
            }
        });


        // Title offset is the top_left2 image height plus padding and the title bar height; the
        // menu is then centred horizontally on the screen.
        int titlePosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        initMenu(new SliderMenuTitle(CFG.langManager.get("MilitaryAccess"), CFG.BUTTON_HEIGHT * 3 / 5, true, true){

            // Paints the title bar above the menu top. The dialog_title image is stretched on the
            // left and mirrored at the right end, then come tinted layers, edge lines, the message
            // icon and the title text.
            @Override
            public void draw(SpriteBatch spriteBatch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive)
            {
                //UPPER PART
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, iPosX - 2 + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Each layer sets a fresh colour on the batch before drawing; Color.WHITE is
                // restored before the icon so it is not tinted.
                spriteBatch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);

                spriteBatch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);

                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);

                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);

                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);

                spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);


                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);

                spriteBatch.setColor(Color.WHITE);
                // The icon sits PADDING*2 inside the menu's left edge and is centred on the middle
                // of the title bar.
                ImageManager.getImage(Images.diplo_message).draw(spriteBatch, Menu_InGame_Message_MilitaryAccess_Give.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Message_MilitaryAccess_Give.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.diplo_message).getHeight() / 2);

                // Text is drawn at 0.8 scale and centred with its width and height times 0.8. The
                // scale goes back to 1.0 right after, since fontMain is a shared static font.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(spriteBatch, getText(), iPosX + (int)(iWidth - getTextWidth() * 0.8f) / 2 + iTranslateX, iPosY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        },
        CFG.GAME_WIDTH / 2 - menuWidth / 2,
        titlePosY,
        menuWidth,
        buttons.get(buttons.size() - 1).getPosY() + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING + titlePosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titlePosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)  : buttons.get(buttons.size() - 1).getPosY() + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING, buttons, true, true);
        updateLanguage();

        // The clock starts only after the menu is fully built, so the reveal counts from here.
        lTime = System.currentTimeMillis();
    }

    /**
     * Left empty: all texts are read from langManager once, when the elements are built.
     */
    @Override
    public void updateLanguage()
    {
    }

    @Override
    public final void actionElement(int iElementID)
    {
        // Buttons are found counting from the end: last is Accept, second to last is Refuse, so
        // adding elements after them would change what each index triggers.
        if(iElementID == getMenuElementsSize() - 1)
        {
            // The message is acted on before removeMessage, since getMessage(iMessageID) reads it
            // from the box; the player's civ ID comes from PLAYER_TURNID.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
            // The messages list is rebuilt so the handled message no longer shows.
            CFG.menuManager.rebuildInGame_Messages();
            CFG.toast.setInView(CFG.langManager.get("Accepted") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            // Only in diplomacy mode is the view stored in Menu_InGame_Messages.VIEW_BEFORE
            // restored, and only when it differs from the active one.
            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE)
            if(Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID())
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);

            this.setVisible(false);
        }
        else
        if(iElementID == getMenuElementsSize() - 2)
        {
            // Same steps as accept but with onDecline and the negative toast; here the view is
            // restored before the toast is set.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
            CFG.menuManager.rebuildInGame_Messages();

            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE)
                if(Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID())
                    CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);

            CFG.toast.setInView(CFG.langManager.get("Refused") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);
            this.setVisible(false);
        }
        else
        {
            // Any other element, such as the message at index 0, flips its checkbox state.
            getMenuElement(iElementID).setCheckboxState(!getMenuElement(iElementID).getCheckboxState());
        }
    }


    @Override
    public void draw(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive)
    {
        // For ANIMATION_TIME ms after lTime the menu is revealed downward through a growing
        // scissor rectangle; afterwards it draws inside the normal clip.
        if(lTime + ANIMATION_TIME >= System.currentTimeMillis())
        {
            // y is GAME_HEIGHT - getPosY() and the height is negative, a share of height + PADDING
            // in proportion to elapsed time. Example: height 200, PADDING 8, 100 ms in gives -(208
            // * 0.5) = -104.
            Rectangle rectangle = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - lTime) / (float)ANIMATION_TIME)));
            // Flushing first draws the sprites already batched without the new scissor, so only
            // this menu is clipped.
            spriteBatch.flush();

            ScissorStack.pushScissors(rectangle);

            //borders
            spriteBatch.setColor(Color.WHITE);
            // Borders: the edge image stretched on the left and mirrored on the right, both height
            // + PADDING tall, then a dark gradient over the top quarter and a one-pixel line.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            spriteBatch.setColor(Color.WHITE);

            // This branch draws the menu inside the pushed reveal rectangle without calling
            // beginClip.
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

        }
        else
        {
            spriteBatch.setColor(Color.WHITE);
            // Same borders as the animated branch, then the menu is drawn between beginClip and
            // endClip.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);

            beginClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

            spriteBatch.setColor(Color.WHITE);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive)
    {
        // The scroll position is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive)
            super.drawScrollPos(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
    }



}
