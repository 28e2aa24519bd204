/*
 * Shows an in-game dialog where the player whose turn it is answers a vassalization proposal from
 * another civilization. The three-argument constructor builds a line naming the proposing civ,
 * with a Refuse button and an Accept button side by side below it. It then sizes and centres the
 * menu and stamps lTime so that draw can play a short opening reveal. actionElement maps the last
 * two element indices to Accept and Refuse, runs the answer on the stored message in the current
 * player's message box, removes that message, rebuilds the message list and hides the dialog. The
 * no-argument constructor builds only a flag frame and leaves lTime at 0.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_OfferVasalization extends SliderMenu {

    /**
     * Length of the opening reveal in milliseconds; draw compares the time elapsed since lTime
     * against it.
     */
    public final int ANIMATION_TIME = 200;
    /**
     * Start of the reveal in milliseconds. The no-argument constructor never sets it, so lTime +
     * ANIMATION_TIME is already past and draw takes the steady branch at once.
     */
    public long lTime = 0;

    //
    public int iOnCivID = -1;
    /**
     * Index of the proposal in the current player's message box; actionElement uses the same index
     * both to run the answer and to remove the message.
     */
    public int iMessageID = 0;


    //********************
    //*                  *
    //*     InGame (0)   *
    //*                  *
    //********************
    public Menu_InGame_Message_OfferVasalization() {
        //Elements
        ArrayList<MenuElement> elements = new ArrayList<>();

        //
        int iMaxWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        //
        elements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));

        //
        final int iTitleHeight = ImageManager.getImage(Images.top_left2_sha).getHeight() + CFG.PADDING * 2 + (int)(CFG.BUTTON_HEIGHT * 0.60f) + CFG.BUTTON_HEIGHT * 3 / 5;

        //*********************
        //*                   *
        //*  Init SliderMenu  *
        //*                   *
        //*********************
        SliderMenuTitle smt = new SliderMenuTitle(CFG.langManager.get("Vassal"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);
        // If the last element's bottom plus PADDING plus the title height would pass GAME_HEIGHT
        // minus one button height and two paddings, the height is cut to that space minus the
        // title, but never below six text rows. Otherwise the height is the last element's bottom
        // plus PADDING. Here the only element is the flag frame at y = PADDING.
        initMenu(smt, CFG.CIV_INFO_MENU_WIDTH + CFG.PADDING * 2, iTitleHeight, iMaxWidth, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + iTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iTitleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, false, true);

        //
        updateLanguage();
    }//Construktor


    //********************
    //*                  *
    //*    InGame (1)    *
    //*                  *
    //********************
    public Menu_InGame_Message_OfferVasalization(final int onCiv, final int iMessageID, int i) {
        //
        this.iOnCivID = onCiv;
        this.iMessageID = iMessageID;

        //Elements
        ArrayList<MenuElement> elements = new ArrayList<>();

        //
        int iMaxWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        // Running vertical offset: after the info line it holds that line's height, so both answer
        // buttons sit one PADDING below it.
        int iStartY = 0;

        //*********************
        //*                   *
        //*        Info       *
        //*                   *
        //*********************
        elements.add(new Button_Diplomacy_MessageAlliance(CFG.langManager.get("BecomeAVassalOf", CFG.game.getCiv(onCiv).getCivName()), onCiv, 2, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                // Twice the half width, so the info line spans the whole inner width getW(); it is
                // read on each call and follows later width changes.
                return Menu_InGame_Message_OfferVasalization.this.getElementW()*2;
            }
        });
        // The info line is element 0, so Refuse becomes element 1 and Accept element 2, which are
        // the indices actionElement tests.
        iStartY += elements.get(elements.size() - 1).getHeight();

        //*********************
        //*                   *
        //*   Refuse/Accept   *
        //*                   *
        //*********************
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1, CFG.PADDING+2, iStartY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                //Hover (MenuElementHover)
                ArrayList<MenuElement_Hover_v2_Element2> hoverLines = new ArrayList<>();

                //
                ArrayList<MenuElement_Hover_v2_Element_Type> elementsHover = new ArrayList<>();
                elementsHover.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RefuseProposal"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                hoverLines.add(new MenuElement_Hover_v2_Element2(elementsHover));
                elementsHover.clear();

                // The tooltip is a single line holding one text item in the negative colour.
                menuElementHover = new MenuElement_Hover_v2(hoverLines);
            }

            @Override
            public int getWidth() {
                // Half the inner width less one and a half paddings. For example, a menu 400 wide
                // gives getW 396 and half 198; with PADDING 8 Refuse starts at x 10 and is 186
                // wide, ending at 196.
                return Menu_InGame_Message_OfferVasalization.this.getElementW() - CFG.PADDING - CFG.PADDING /2;
            }
        });

        //
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1, 2, iStartY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                //Hover (MenuElementHover)
                ArrayList<MenuElement_Hover_v2_Element2> hoverLines = new ArrayList<>();

                //Element
                ArrayList<MenuElement_Hover_v2_Element_Type> elementsHover = new ArrayList<>();
                // Same tooltip layout as Refuse, coloured with the active button text colour.
                elementsHover.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AcceptOffer"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                hoverLines.add(new MenuElement_Hover_v2_Element2(elementsHover));
                elementsHover.clear();

                menuElementHover = new MenuElement_Hover_v2(hoverLines);
            }

            @Override
            public int getSFX() {
                // Accept reports the send sound as its click effect; Refuse keeps whatever its
                // base class returns.
                return SoundsManager.getSend();
            }

            @Override
            public int getPosX() {
                // The x given to the constructor is replaced here. With half width 198 and PADDING
                // 8, Accept starts at 202, leaving a 6-pixel gap after Refuse, and its 186 width
                // ends at 388.
                return Menu_InGame_Message_OfferVasalization.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Message_OfferVasalization.this.getElementW() - CFG.PADDING - CFG.PADDING /2;
            }
        });

        //
        final int iTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        //*********************
        //*                   *
        //*  Init SliderMenu  *
        //*                   *
        //*********************
        SliderMenuTitle smt = new SliderMenuTitle(CFG.langManager.get("Vassal"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            // Paints the title bar downward from posY: a stretched dialog frame, tinted bands in
            // the message title colour, a dark shadow under the top edge, edge lines, the message
            // icon and the centred title text.
            @Override
            public void draw(SpriteBatch batch, int offSetX, int posX, int posY, int width, boolean isActive) {

                //
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + offSetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offSetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                //Image
                batch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.165f));
                // Alpha values are baked into new Color objects, so each band's tint is
                // independent of the colour set before it.
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offSetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                batch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + offSetX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + offSetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                //
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offSetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offSetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(0, 0, 0, 0.80f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offSetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                //
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two half-width gradient strips, the second mirrored, form a one-pixel line
                // symmetrical about the centre.
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offSetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width/2 + offSetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);

                //
                batch.setColor(Color.WHITE);
                // The icon is placed from the menu's own position rather than the title's posX,
                // vertically centred in the title height.
                ImageManager.getImage(Images.diplo_message).draw(batch, Menu_InGame_Message_OfferVasalization.this.getPosX() + CFG.PADDING * 2 + offSetX, Menu_InGame_Message_OfferVasalization.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.diplo_message).getHeight() / 2);
                // Text is drawn at 0.8 scale, so the centring uses getTextWidth() * 0.8. The scale
                // is reset to 1 afterwards so other text drawn with fontMain is not shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), posX + (int)(width - getTextWidth() * 0.8f)/2 + offSetX, posY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f)/2, Color.WHITE);
                CFG.fontMain.getData().setScale(1);

            }//draw()
        };
        // x centres a menu of iMaxWidth on the screen. The height follows the same rule as the
        // other constructor, but here the last element is the Accept button, so the content height
        // ends one PADDING below the answer row.
        initMenu(smt, CFG.GAME_WIDTH / 2 - iMaxWidth / 2, iTitleHeight, iMaxWidth, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + iTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iTitleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, true, true);

        //
        updateLanguage();

        // Start of the opening animation
        this.lTime = System.currentTimeMillis();
    }//Construktor


    /**
     * Half of getW(). The answer buttons size and place themselves from it on each call, so they
     * track the current menu width.
     */
    public final int getElementW() {
        return getW()/2;
    }
    /**
     * Menu width less 4, matching the 2-pixel inset on each side that the frame uses in draw.
     */
    public final int getW() {return getWidth()-4;}


    @Override
    public final void actionElement(int iID) {
        //
        if(iID == getMenuElementsSize()-1) {//Accept
            //
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);

            //
            CFG.menuManager.rebuildInGame_Messages();
            CFG.toast.setInView(CFG.langManager.get("Accepted")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            //
            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()) {
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            }

            //
            setVisible(false);
            return;
        }
        //
        if(iID == getMenuElementsSize()-2) {//Refuse
            //
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);

            //
            CFG.menuManager.rebuildInGame_Messages();

            //
            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()) {
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            }

            //
            CFG.toast.setInView(CFG.langManager.get("Refused")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);

            //
            setVisible(false);
            return;
        }

        //
        getMenuElement(iID).setCheckboxState(!getMenuElement(iID).getCheckboxState());
    }//actionElement()

    @Override
    public void draw(SpriteBatch batch, int offSetX, int offSetY, boolean sliderMenuIsActive) {
        // Opening animation: clip the menu to a growing area
        if(lTime + ANIMATION_TIME >= System.currentTimeMillis()) {
            //
            Rectangle rec0 = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - lTime)/(float)ANIMATION_TIME)));

            //
            batch.flush();
            ScissorStack.pushScissors(rec0);

            //
            batch.setColor(Color.WHITE);
            // Frame background: a stretched left part and a horizontally mirrored right cap, each
            // 2 pixels outside the menu width and PADDING taller than it.
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offSetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offSetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offSetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offSetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            //
            batch.setColor(new Color(0, 0, 0, 0.45f));
            // Dark gradient over the top quarter, plus a one-pixel line along the top edge, inside
            // the 2-pixel inset.
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offSetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offSetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offSetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offSetY, getWidth() - 4, 1);

            //
            batch.setColor(Color.WHITE);
            // The scissor was pushed above instead of calling beginClip; both branches still
            // finish with endClip.
            drawMenu(batch, offSetX, offSetY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            this.endClip(batch, offSetX, offSetY, sliderMenuIsActive);
        }else {
            //
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offSetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offSetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offSetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offSetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            //
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offSetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offSetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offSetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offSetY, getWidth() - 4, 1);

            //
            batch.setColor(Color.WHITE);
            // Steady state: same background as the animated branch, then normal clipping around
            // the content.
            beginClip(batch, offSetX, offSetY, sliderMenuIsActive);
            drawMenu(batch, offSetX, offSetY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            this.endClip(batch, offSetX, offSetY, sliderMenuIsActive);
        }
    }//draw()

    @Override
    public void drawScrollPos(SpriteBatch batch, int offSetX, int offSetY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive) super.drawScrollPos(batch,offSetX, offSetY, sliderMenuIsActive);
    }//drawScrollPos()

    /**
     * Empty: all texts are read from langManager in the constructor, so a language change reaches
     * this dialog only when it is rebuilt.
     */
    @Override
    public void updateLanguage() {

    }//updateLanguage()

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // When hidden, every element is hidden too, not only the menu; showing it again does not
        // re-show them here.
        if(!visible) {
            for(int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }//setVisible()
}
