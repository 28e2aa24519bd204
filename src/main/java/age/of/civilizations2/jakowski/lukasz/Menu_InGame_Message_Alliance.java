/*
 * Shows an incoming alliance proposal as a centred dialog and acts on the player's answer. The
 * message constructor builds a text button naming the proposing civ, then a Refuse button and an
 * Accept button that share one row. actionElement finds those two buttons by their position at the
 * end of the element list. It then runs the stored message's onAccept or onDecline for the civ of
 * the player whose turn it is, removes the message, refreshes the message menus and hides the
 * dialog. draw reveals the dialog downwards for ANIMATION_TIME milliseconds after construction,
 * then draws it with the normal clip.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_Alliance extends SliderMenu {
    /**
     * Length of the opening reveal in milliseconds, measured from lTime.
     */
    public final static int ANIMATION_TIME = 200;
    /**
     * Time the dialog was built, set only by the message constructor; the no-argument constructor
     * leaves it at 0, so that dialog never animates.
     */
    public long lTime=0;

    /**
     * Civ that sent the proposal; it names the civ in the text and supplies the right-hand flag in
     * the Accept hover.
     */
    public int iOnCivID = -1;
    /**
     * Index of the proposal in the current player's messageBox; both answers look the message up
     * by it.
     */
    public int iMessageID = 0;

    /**
     * Builds a dialog holding only a flag frame, placed right of the civ info menu. Its single
     * element is also the last one, so actionElement treats a click on it as Accept.
     */
    public Menu_InGame_Message_Alliance(){
        ArrayList<MenuElement> menuElements;
        menuElements = new ArrayList<MenuElement>();
        final int iWidth = CFG.CIV_INFO_MENU_WIDTH*2;

        menuElements.add(new Button_Flag_JustFrame(CFG.PADDING,CFG.PADDING,true));
        int iPosY = menuElements.get(menuElements.size()-1).getHeight()+0;
        // Top offset below the shadowed top-left image, padding, and two title-height terms.
        int iPosY2 = ImageManager.getImage(Images.top_left2_sha).getHeight()+ CFG.PADDING*2+(int)(CFG.BUTTON_HEIGHT*0.6f)+CFG.BUTTON_HEIGHT*3/5;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Alliance"),CFG.BUTTON_HEIGHT*3/5,true,true);
        // Height rule: if the content bottom plus the top offset would pass the screen height
        // minus one button and two paddings, the menu takes the remaining space but never less
        // than six text rows; otherwise it is just tall enough for the content plus one padding.
        initMenu(title,CFG.CIV_INFO_MENU_WIDTH+CFG.PADDING*2,iPosY2,iWidth,
                (menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING+iPosY2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) == true ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iPosY2, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING,
                menuElements,false,true);

        updateLanguage();
    }

    /**
     * Builds the real proposal dialog from the sender civ, the message index and a player ID.
     * Elements are added in the order message text, Refuse, Accept, and actionElement depends on
     * that order.
     */
    public Menu_InGame_Message_Alliance(int onCivID,final int iMessageID,int playerID){
        ArrayList<MenuElement> menuElements;
        menuElements = new ArrayList<MenuElement>();

        this.iOnCivID = onCivID;
        this.iMessageID = iMessageID;

        final int iWidth = CFG.CIV_INFO_MENU_WIDTH*2;
        int iPosY = 0;

        // The text button spans the full inner width, twice getElementW(), whatever width is
        // passed to its constructor.
        menuElements.add(new Button_Diplomacy_MessageAlliance(CFG.langManager.get("CivAWantsToJoinAlliance",CFG.game.getCiv(this.iOnCivID).getCivName()),this.iOnCivID,2,0,CFG.BUTTON_WIDTH*2) {
            @Override
            public int getWidth() {
                return getElementW()*2;
            }
        });
        // Both answer buttons share this Y, directly under the text button plus one padding.
        iPosY += menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING;

        // Refuse sits in the left half; its width leaves one and a half paddings of gap inside
        // that half.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"),-1,CFG.PADDING+2,iPosY,CFG.BUTTON_WIDTH,true) {
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>() ;

                ArrayList< MenuElement_Hover_v2_Element_Type> eTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                eTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RefuseProposal"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));

                elements.add(new MenuElement_Hover_v2_Element2(eTypes));
                eTypes.clear();

                menuElementHover = new MenuElement_Hover_v2(elements);

            }

            @Override
            public int getWidth() {
                return getElementW()-CFG.PADDING-CFG.PADDING/2;
            }
        });

        // Accept sits in the right half, at the same row and width as Refuse; it plays the send
        // sound.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"),-1,2,iPosY,CFG.BUTTON_WIDTH,true) {
            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>() ;

                ArrayList< MenuElement_Hover_v2_Element_Type> eTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                eTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AcceptOffer"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // The hover shows the current player's flag, the alliance icon and the sender's
                // flag, so the player sees both parties of the alliance.
                eTypes.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(),CFG.PADDING,0));
                eTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_alliance,CFG.PADDING,0));
                eTypes.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_Message_Alliance.this.iOnCivID,CFG.PADDING,0));

                elements.add(new MenuElement_Hover_v2_Element2(eTypes));
                eTypes.clear();

                menuElementHover = new MenuElement_Hover_v2(elements);

            }
            // Example: menu width 400 gives getW 396 and getElementW 198; with PADDING 8 the
            // button starts at 202 and is 198 - 8 - 4 = 186 wide.
            @Override
            public int getPosX() {
                return getElementW() + CFG.PADDING/2;
            }

            @Override
            public int getWidth() {
                return getElementW()-CFG.PADDING-CFG.PADDING/2;
            }

        });

        // Top offset for the message dialog, based on the unshadowed top-left image.
        int iPosY2 = ImageManager.getImage(Images.top_left2).getHeight()+ CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;

        // The title is drawn from several stacked layers: a stretched and a mirrored dialog_title
        // piece, tinted title bands, a shadow gradient and edge lines, then the message icon and
        // the text.
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Alliance"),CFG.BUTTON_HEIGHT*3/5,true,true) {
            @Override
            public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int width, boolean isActive) {

                // The left piece is stretched to the full width minus the right piece's width, so
                // the two pieces meet exactly.
                ImageManager.getImage(Images.dialog_title).draw2(batch,iPosX-2+iTranslateX,iPosY-getHeight()- ImageManager.getImage(Images.dialog_title).getHeight(),width+4- ImageManager.getImage(Images.dialog_title).getWidth(),getHeight());
                // The right piece keeps its natural width and is flipped horizontally, mirroring
                // the left end.
                ImageManager.getImage(Images.dialog_title).draw2(batch,iPosX+width+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX,iPosY-getHeight()- ImageManager.getImage(Images.dialog_title).getHeight(),ImageManager.getImage(Images.dialog_title).getWidth(),getHeight(),true,false);

                batch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r,CFG.COLOR_MESSAGE_TITLE.g,CFG.COLOR_MESSAGE_TITLE.b,0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,iPosX+iTranslateX,iPosY-getHeight()+2- ImageManager.getImage(Images.line_32_off1).getHeight(),width,getHeight()-2,false,true);

                batch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r,CFG.COLOR_MESSAGE_TITLE.g,CFG.COLOR_MESSAGE_TITLE.b,0.375f));
                ImageManager.getImage(Images.gradient).draw(batch,iPosX+iTranslateX,iPosY-getHeight()*2/3- ImageManager.getImage(Images.gradient).getHeight(),width,getHeight()*2/3,false,true);

                batch.setColor(new Color(0,0,0,0.65f));
                ImageManager.getImage(Images.gradient).draw(batch,iPosX+iTranslateX,iPosY-CFG.PADDING- ImageManager.getImage(Images.gradient).getHeight(),width,CFG.PADDING,false,true);

                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch,iPosX+iTranslateX,iPosY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(),width,1);

                batch.setColor(new Color(0,0,0,0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,iPosX+iTranslateX,iPosY-2-ImageManager.getImage(Images.line_32_off1).getHeight(),width,1);

                batch.setColor(new Color(0,0,0,0.80f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,iPosX+iTranslateX,iPosY-1-ImageManager.getImage(Images.line_32_off1).getHeight(),width,1);

                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r,CFG.COLOR_FLAG_FRAME.g,CFG.COLOR_FLAG_FRAME.b,0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch,iPosX+iTranslateX,iPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(),width/2,1);
                ImageManager.getImage(Images.slider_gradient).draw(batch,iPosX+width-width/2+iTranslateX,iPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(),width/2,1,true,false);

                batch.setColor(Color.WHITE);
                // The icon is placed from the dialog's own position rather than the title's iPosX,
                // and it is centred vertically in the title bar.
                ImageManager.getImage(Images.diplo_message).draw(batch,Menu_InGame_Message_Alliance.this.getPosX()+CFG.PADDING*2+iTranslateX,Menu_InGame_Message_Alliance.this.getPosY()-getHeight()/2-ImageManager.getImage(Images.diplo_message).getHeight()/2);

                // The text is measured at scale 1 and drawn at 0.8, so the width and height are
                // scaled by 0.8 before centring.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch,getText(),iPosX+(int)(width - getTextWidth()*0.8f)/2+iTranslateX,iPosY+2-getHeight()+ (int)(getHeight() - getTextHeight()*0.8f)/2,Color.WHITE);
                // fontMain is shared, so the scale must go back to 1 or later text would be drawn
                // smaller.
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        // Same height rule as the other constructor, but the dialog is centred horizontally on the
        // screen.
        initMenu(title,CFG.GAME_WIDTH/2-iWidth/2,
                iPosY2,iWidth,
                (menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING+iPosY2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) == true ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iPosY2, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING,
                menuElements,true,true);
        updateLanguage();

        // Starts the reveal animation; draw compares the clock against this value.
        lTime = System.currentTimeMillis();
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // On hide, each element is also hidden explicitly; showing the dialog does not re-show
        // them here.
        if(!visible){
            for(int i = 0;i<getMenuElementsSize();i++){
                getMenuElement(i).setVisible(false);
            }
        }
    }
    /**
     * Half of the inner width; the two answer buttons each size themselves from this value.
     */
    public final int getElementW(){
        return getW()/2;
    }
    /**
     * Inner width: the menu width less the two-pixel edges on each side.
     */
    public final int getW(){
        return getWidth() - 4;
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY,boolean sliderMenuIsActive) {

        // The test uses >=, so at exactly ANIMATION_TIME elapsed the reveal is still drawn, at
        // full height.
        if(lTime + ANIMATION_TIME >= System.currentTimeMillis()){
            // Opening animation: the menu is revealed downwards through a growing scissor rectangle
            Rectangle newRect = new Rectangle();
            newRect.setX(getPosX()-2);
            // Scissor coordinates have Y upwards, so the menu's top edge is GAME_HEIGHT minus its
            // Y.
            newRect.setY(CFG.GAME_HEIGHT - getPosY());
            newRect.setWidth(getWidth()+4);
            // The height is negative so the clip grows downwards from the top edge. Example: 100
            // of 200 ms elapsed with height 300 and PADDING 8 gives -(308 * 0.5) = -154.
            newRect.setHeight(-(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-lTime)/((float)ANIMATION_TIME))));

            // Sprites already queued are flushed first, so the new scissor does not cut earlier
            // drawing.
            batch.flush();
            ScissorStack.pushScissors(newRect);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            drawMenu(batch, iTranslateX, iTranslateY,sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            // In this branch the scissor pushed above takes the place of the beginClip call used
            // in the else branch.
            endClip(batch, iTranslateX, iTranslateY,sliderMenuIsActive);

        } else {

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

            batch.setColor(Color.WHITE);
            // The frame and shading are drawn before beginClip, so they lie outside the content
            // clip.
            beginClip(batch, iTranslateX, iTranslateY,sliderMenuIsActive);
            drawMenu(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            endClip(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
        }
    }

    /**
     * Labels are read from langManager once, in the constructors; nothing is refreshed here.
     */
    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(int elementID) {

        // IDs are counted from the end of the list: the last element is Accept and the one before
        // it is Refuse.
        if(elementID==getMenuElementsSize()-1){
            //Accept

            CFG.menuManager.rebuildMenu_InGame_AllianceInfo(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).iFromCivID);
            // Every lookup of the message through iMessageID happens before removeMessage below;
            // the alliance info menu is rebuilt first, using the sender's iFromCivID.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);

            CFG.menuManager.rebuildInGame_Messages();
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.toast.setInView(CFG.langManager.get("Accepted")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_DIPLOMACY_MODE){
                // If the message was handled in diplomacy view, the view saved in
                // Menu_InGame_Messages.VIEW_BEFORE is restored, unless it is already the diplomacy
                // view.
                if(Menu_InGame_Messages.VIEW_BEFORE!=CFG.viewsManager.getActiveViewID()){
                    CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
                }
            }

            setVisible(false);
            return;
        }

        // Refuse follows the same steps as Accept, but does not rebuild the alliance info, update
        // the top bar or show a toast.
        if(elementID==getMenuElementsSize()-2){
            //Refuse

            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);

            CFG.menuManager.rebuildInGame_Messages();

            if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_DIPLOMACY_MODE){
                if(Menu_InGame_Messages.VIEW_BEFORE!=CFG.viewsManager.getActiveViewID()){
                    CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
                }
            }
            setVisible(false);
            return;
        }

        // Any other element, here only the message text, just has its checkbox state toggled.
        final MenuElement element = getMenuElement(elementID);
        element.setCheckboxState(!element.getCheckboxState());
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch,int iTranslateX,int iTranslateY,boolean sliderMenuIsActive){
        // The scroll position is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive==false){
            return;
        }
        super.drawScrollPos(spriteBatch,iTranslateX,iTranslateY,sliderMenuIsActive);
    }
}
