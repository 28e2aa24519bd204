/*
 * Shows an in-game dialog where the player accepts or refuses another civilization's offer to
 * guarantee their independence. The three-argument constructor puts a pact description button
 * above a Refuse button and an Accept button, and gives the title bar its own drawing. The
 * no-argument constructor builds only a placeholder menu holding a single flag frame.
 * actionElement takes the stored message from the current player's diplomacy message box, applies
 * its accept or decline effect, removes it and hides the dialog. For ANIMATION_TIME milliseconds
 * after construction, draw reveals the dialog from the top down through a growing scissor
 * rectangle, and after that it draws with the normal clip.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_Independence_Ask extends SliderMenu {

    public final int ANIMATION_TIME = 200;	//ms
    /**
     * Creation time in milliseconds, which starts the reveal animation in draw. It stays 0 for the
     * no-argument constructor, so that menu never takes the animated branch.
     */
    public long lTime = 0;
    /**
     * Civilization that makes the offer; its name fills the message text. It is -1 until the
     * message constructor sets it.
     */
    public int iOnCivID = -1;
    /**
     * Index of the message in the current player's diplomacy message box. actionElement uses it to
     * apply and then remove the message.
     */
    public int iMessageID = 0;

    /**
     * Placeholder layout: a single flag frame, with the menu placed to the right of a
     * CIV_INFO_MENU_WIDTH column. The real dialog is built by the three-argument constructor.
     */
    public Menu_InGame_Message_Independence_Ask() {
        //BUILD DUMMY
        ArrayList <MenuElement> alMenuElements = new ArrayList<MenuElement>();

        int iW = CFG.CIV_INFO_MENU_WIDTH*2;
        // Top edge of the menu: the shadowed top-left image height plus padding, a 0.6
        // button-height band and the title height (BUTTON_HEIGHT*3/5).
        int iY = ImageManager.getImage(Images.top_left2_sha).getHeight()+CFG.PADDING*2+(int)(CFG.BUTTON_HEIGHT*0.6f) + (CFG.BUTTON_HEIGHT*3/5);

        alMenuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
        int iYY = CFG.PADDING + alMenuElements.get(alMenuElements.size()-1).getHeight();

        SliderMenuTitle MenuTitle = new SliderMenuTitle(CFG.langManager.get("GuaranteeIndependence"), (CFG.BUTTON_HEIGHT*3/5),  true, true);

        // Height rule, the same as in the other constructor: use the content height (bottom of the
        // last element plus PADDING). If that would pass the space above the bottom button row,
        // clamp it to that space but to no less than six text rows.
        initMenu(MenuTitle, CFG.PADDING*2+CFG.CIV_INFO_MENU_WIDTH, iY,
                iW,
                (alMenuElements.get(alMenuElements.size()-1).getPosY() + alMenuElements.get(alMenuElements.size()-1).getHeight() + CFG.PADDING + iY > CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2) ? Math.max((CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2 - iY), (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6) : alMenuElements.get(alMenuElements.size()-1).getPosY() + alMenuElements.get(alMenuElements.size()-1).getHeight() + CFG.PADDING,
                alMenuElements, false, true);

        updateLanguage();
    }

    /**
     * iDuration is shown only as the "TurnsX" label on the pact button. The element order built
     * here (pact, Refuse, Accept) is what actionElement relies on when it maps the last two
     * indices to Accept and Refuse.
     */
    public Menu_InGame_Message_Independence_Ask(final int iOnCivIDD, final int iMessageIDD, final int iDuration) {
        ArrayList <MenuElement> alMenuElements = new ArrayList<MenuElement>();

        iOnCivID = iOnCivIDD;
        iMessageID = iMessageIDD;

        int iW = CFG.CIV_INFO_MENU_WIDTH*2;

        alMenuElements.add(new Button_Diplomacy_Message_Pact(Images.diplo_guarantee_gives, CFG.langManager.get("CivAWantsToGuaranteeOurIndependence", CFG.game.getCiv(iOnCivID).getCivName()), iOnCivID, CFG.langManager.get("TurnsX", iDuration), 2, 0, CFG.BUTTON_WIDTH*2){
            @Override
            public int getWidth() {
                // The pact description spans both half-columns, so its width is getW(), the menu
                // width minus 4.
                return (getElementW()*2);
            }
        });
        // Both choice buttons sit one PADDING below the pact button, on the same row.
        int iYY = 0 + alMenuElements.get(alMenuElements.size()-1).getHeight();
        int iYYY = iYY+CFG.PADDING;
        alMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1, CFG.PADDING+2, iYYY, (CFG.BUTTON_WIDTH), true){
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> alElement = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> alInfo = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                alInfo.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RefuseProposal"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                alElement.add(new MenuElement_Hover_v2_Element2(alInfo));
                alInfo.clear();

                menuElementHover = new MenuElement_Hover_v2(alElement);
            }

            @Override
            public int getWidth() {
                // Left half-column with PADDING + PADDING/2 cut off for the gap. With a menu width
                // of 400 and PADDING 8: getW 396, element width 198, so the button is 186 wide and
                // runs from x 10 to 196.
                return (getElementW())-CFG.PADDING-(CFG.PADDING / 2);
            }
        });

        alMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1, 2, iYYY, (CFG.BUTTON_WIDTH), true){
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> alElement = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> alInfo = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                alInfo.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AcceptOffer"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                alElement.add(new MenuElement_Hover_v2_Element2(alInfo));
                alInfo.clear();

                menuElementHover = new MenuElement_Hover_v2(alElement);
            }

            @Override
            public int getPosX() {
                // Moves Accept into the right half-column. In the same example it starts at 198 +
                // 4 = 202 and, with width 186, ends at 388, leaving a 6 px gap after Refuse.
                return (getElementW())+(CFG.PADDING / 2);
            }

            @Override
            public int getSFX() {
                return (SoundsManager.getSend());
            }

            @Override
            public int getWidth() {
                return getElementW()-CFG.PADDING-(CFG.PADDING / 2);
            }
        });

        // The dialog is centred horizontally and starts below the top-left image, padding and the
        // title band.
        int iYYY2 = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+(CFG.BUTTON_HEIGHT*3/5);

        // The title bar is drawn by hand. A stretched dialog_title with a mirrored copy on the
        // right edge forms the frame, tinted gradients and 1 px lines go over it, then come the
        // message icon and the centred title text.
        initMenu(new SliderMenuTitle(CFG.langManager.get("GuaranteeIndependence"), (CFG.BUTTON_HEIGHT*3/5),  true, true){
            @Override
            public void draw(SpriteBatch g, int iTranslateX, int iX, int iY, int iW, boolean isActive) {
                ImageManager.getImage(Images.dialog_title).draw2(g, iX-2+iTranslateX, iY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), iW+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(g, iX+iW+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, iY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                g.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(g, iX+iTranslateX, iY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), iW, getHeight()-2, false, true);
                g.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(g, iX+iTranslateX, iY-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), iW, getHeight()*2/3, false, true);
                g.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(g, iX+iTranslateX, iY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), iW, CFG.PADDING, false, true);
                g.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(g, iX+iTranslateX, iY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), iW, 1);
                g.setColor(new Color(0, 0, 0, 0.550f));
                ImageManager.getImage(Images.line_32_off1).draw(g, iX+iTranslateX, iY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), iW, 1);
                g.setColor(new Color(0, 0, 0, 0.80f));
                ImageManager.getImage(Images.line_32_off1).draw(g, iX+iTranslateX, iY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), iW, 1);

                g.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(g, iX+iTranslateX, iY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iW/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(g, iX+iW-iW/2+iTranslateX, iY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iW/2, 1, true, false);

                g.setColor(Color.WHITE);
                // The icon is placed from the enclosing menu's position, not the title's iX/iY:
                // PADDING*2 in from its left edge and vertically centred on the title band.
                ImageManager.getImage(Images.diplo_message).draw(g, Menu_InGame_Message_Independence_Ask.this.getPosX()+CFG.PADDING*2+iTranslateX, Menu_InGame_Message_Independence_Ask.this.getPosY()-(getHeight()/2)-ImageManager.getImage(Images.diplo_message).getHeight()/2);

                // The font is shrunk to 0.8 for the title. The centring therefore uses the text
                // width and height times 0.8, and the scale is set back to 1 afterwards so later
                // text is drawn at normal size.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(g, getText(), iX+(int)(iW-getTextWidth()*0.8f)/2+iTranslateX, iY+2-getHeight()+(int)((getHeight()-getTextHeight()*0.8f))/2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        }, CFG.GAME_WIDTH/2-iW/2, iYYY2, iW,
                (alMenuElements.get(alMenuElements.size()-1).getPosY() + alMenuElements.get(alMenuElements.size()-1).getHeight() + CFG.PADDING + iYYY2 > CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2) ? Math.max((CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2 - iYYY2), (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6) : alMenuElements.get(alMenuElements.size()-1).getPosY() + alMenuElements.get(alMenuElements.size()-1).getHeight() + CFG.PADDING,
                alMenuElements, true, true);

        updateLanguage();

        // Set last, so the reveal animation counts from the moment the dialog is fully built.
        this.lTime = System.currentTimeMillis();
    }

    /**
     * Usable inner width: the menu width minus 2 px on each side.
     */
    public final int getW(){
        return getWidth()-4;
    }

    /**
     * Width of one of the two button columns.
     */
    public final int getElementW(){
        return getW()/2;
    }

    @Override
    public void updateLanguage() {

    }

    /**
     * Indices come from the element order: the last element is Accept, the one before it is
     * Refuse, and any other element (the pact description) just toggles its checkbox state.
     */
    @Override
    public final void actionElement(int iElementID) {
        //Accept
        if (iElementID == getMenuElementsSize()-1){
            // The message is looked up by iMessageID and its effect is applied before
            // removeMessage, because after removal the message can no longer be reached through
            // that index.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());	//EFFECT OF ACCEPTING
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
            // Rebuilds the messages menu so it no longer lists the answered message.
            CFG.menuManager.rebuildInGame_Messages();

            CFG.toast.setInView(CFG.langManager.get("Accepted")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            // If the diplomacy view is active and it is not the view that was open before the
            // messages, the previous view is restored.
            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()){
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            }
            setVisible(false);
        }else{
            //Refuse
            if (iElementID == getMenuElementsSize()-2){
                // Mirrors the Accept path, but calls onDecline and shows the negative toast after
                // the view has been restored.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());	//EFFECT OF Refusing
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
                CFG.menuManager.rebuildInGame_Messages();

                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()){
                    CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
                }

                CFG.toast.setInView(CFG.langManager.get("Refused")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);

                setVisible(false);
            }else{
                //Click
                getMenuElement(iElementID).setCheckboxState(!getMenuElement(iElementID).getCheckboxState());
            }
        }
    }

    @Override
    public void draw(SpriteBatch g, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // Animated branch while no more than ANIMATION_TIME ms have passed since creation.
        if (lTime + (ANIMATION_TIME) >= System.currentTimeMillis()){
            // Scissor y is flipped to bottom-up space at the menu's top edge. The negative height
            // grows with elapsed time, so at 100 ms of 200 about half of getHeight()+PADDING is
            // uncovered downward.
            Rectangle sNewScissors = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4,
                    -(int)((float)(getHeight()+CFG.PADDING)*((float)(System.currentTimeMillis()-lTime)/(ANIMATION_TIME))));

            // Flushes the sprites already batched so they are drawn before the new scissor
            // rectangle takes effect and are not cut by it.
            g.flush();
            ScissorStack.pushScissors(sNewScissors);

            g.setColor(Color.WHITE);

            // The background frame is a stretched top-edge image plus a mirrored copy for the
            // right end, drawn PADDING taller than the menu.
            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);

            g.setColor(new Color(0, 0, 0, 0.45f));
            // A dark gradient over the top quarter and a 1 px dark line shade the top of the
            // content area.
            ImageManager.getImage(Images.gradient).draw(g, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(g, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
            g.setColor(Color.WHITE);

            //Draw Menu
            drawMenu(g, iTranslateX, iTranslateY, sliderMenuIsActive);

            g.setColor(Color.WHITE);
            CFG.setRender_3(true);

            endClip(g, iTranslateX, iTranslateY, sliderMenuIsActive);
        }else{
            g.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);

            g.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(g, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(g, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
            g.setColor(Color.WHITE);

            // After the animation, the menu's own clip region bounds the content.
            beginClip(g, iTranslateX, iTranslateY, sliderMenuIsActive);

            //Draw Menu
            drawMenu(g, iTranslateX, iTranslateY, sliderMenuIsActive);

            g.setColor(Color.WHITE);

            endClip(g, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void setVisible(boolean bVisiblee) {
        super.setVisible(bVisiblee);

        // Hiding the dialog also hides every element; showing it does not make them visible again.
        if (!bVisiblee){
            for (int i = 0; i < getMenuElementsSize(); ++i){
                getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch g, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive){
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive){
            super.drawScrollPos(g, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

}
