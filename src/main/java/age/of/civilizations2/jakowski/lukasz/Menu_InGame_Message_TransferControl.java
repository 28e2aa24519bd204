/*
 * Builds and runs the dialog a player sees for a pending transfer-control diplomatic message: a
 * wide button naming the province, then Refuse and Accept buttons side by side. Clicking the
 * province button centres the map on it. Refuse or Accept passes the choice to the message at
 * iMessageID in the current turn player's message box, removes that message, rebuilds the message
 * list and hides the dialog. Button widths and positions are computed on demand from
 * getElementW(), so they follow the menu's current width. For ANIMATION_TIME milliseconds after
 * the three-argument constructor records lTime, draw plays a reveal clip before switching to the
 * normal clipped draw.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_TransferControl extends SliderMenu{

    /**
     * Length in milliseconds of the opening reveal, compared in draw against the time elapsed
     * since lTime.
     */
    public int ANIMATION_TIME = 200;

    /**
     * Time the dialog was built. It stays 0 for the no-argument constructor, so 0 + ANIMATION_TIME
     * is far behind the clock and draw goes straight to the static branch.
     */
    public long lTime = 0;
    
    public int iOnCivID;

    /**
     * Index of the message in the current turn player's messageBox that Accept and Refuse act on
     * and then remove.
     */
    public int iMessageID;

    /**
     * Province named on the first button, shown in Accept's hover and centred on the map by
     * element 0. The no-argument constructor leaves it at the int default 0.
     */
    public int iProvinceID;

    /**
     * Builds a one-element menu holding only a flag frame, placed right of the civ info column at
     * CFG.CIV_INFO_MENU_WIDTH + 2 * PADDING.
     */
    public Menu_InGame_Message_TransferControl(){
        super();
    
        this.iOnCivID = -1;
    
        this.iMessageID = 0;
    
        ArrayList<MenuElement> lME = new ArrayList<>();

        int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int posY = CFG.PADDING;

        lME.add(new Button_Flag_JustFrame(CFG.PADDING, posY, true));
        posY += lME.get(lME.size() - 1).getHeight();

        // Top offset: the title-bar image height, two paddings, 0.6 of a button height and the
        // title height (BUTTON_HEIGHT * 3 / 5).
        int posY_margin = ImageManager.getImage(Images.top_left2_sha).getHeight() + 
            CFG.PADDING * 2 +
            (int) (CFG.BUTTON_HEIGHT * 0.6f) +
            CFG.BUTTON_HEIGHT * 3 / 5;
        // The height argument fits the menu to its content unless content plus top offset would
        // pass the limit GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING. In that case it takes the
        // space left, but never less than six text rows. E.g. GAME_HEIGHT 720, BUTTON_HEIGHT 40
        // and PADDING 8 give a limit of 664; a last element ending at 100 with offset 60 gives
        // 168, under the limit, so the height is 108.
        initMenu(
            new SliderMenuTitle(
                CFG.langManager.get("TransferControl"), 
                CFG.BUTTON_HEIGHT * 3 / 5, 
                true, 
                true), 
            CFG.CIV_INFO_MENU_WIDTH + (CFG.PADDING * 2), 
            posY_margin, 
            iMenuWidth, 
            lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING + posY_margin > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) - posY_margin, ((CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)) : lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING, 
            lME, 
            false, 
            true);
        
        updateLanguage();
    }

    /**
     * Builds the dialog for one message: the province button at index 0, Refuse at 1 and Accept at
     * 2. actionElement relies on Refuse and Accept being the last two elements.
     */
    public Menu_InGame_Message_TransferControl(int _iOnCivID, int _iMessageID, int _iProvinceID){
        super();

        ArrayList<MenuElement> lME = new ArrayList<>();
    
        this.iOnCivID = _iOnCivID;

        this.iProvinceID = _iProvinceID;
    
        this.iMessageID = _iMessageID;

        int posY = 0;

        int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // Falls back to the localized word "Province" when the province name is empty. The width
        // override makes the button span both button columns.
        lME.add(new Button_Build_TransferControl(
            CFG.langManager.get("TakeControlOverOccupiedProvince"),
            CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"),
            Images.transfer_control, 0, 0, 2, 0, CFG.BUTTON_WIDTH * 2) {
            
            @Override
            public int getWidth(){
                return Menu_InGame_Message_TransferControl.this.getElementW() * 2;
            }
        });

        posY += lME.get(lME.size() - 1).getHeight();

        // Refuse sits in the left column, PADDING + 2 from the edge and one PADDING below the
        // first button. Its width leaves a padding and a half before the right column.
        lME.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1
        , CFG.PADDING + 2, posY + CFG.PADDING, CFG.BUTTON_WIDTH, true){
            @Override
            public int getWidth(){
                return Menu_InGame_Message_TransferControl.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        // Accept shares Refuse's row; the x passed here is replaced by the getPosX override below.
        lME.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1
            , 2, posY + CFG.PADDING, CFG.BUTTON_WIDTH, true){

            // The hover shows the take-control text with the flag of the civ that currently holds
            // the province, read via getCivID() when the hover is built.
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> data = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TakeControlOverOccupiedProvince"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                elements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Message_TransferControl.this.iProvinceID).getCivID(), CFG.PADDING, 0));

                data.add(new MenuElement_Hover_v2_Element2(elements));

                elements.clear();

                this.menuElementHover = new MenuElement_Hover_v2(data);
            }
            
            @Override
            public int getPosX() {
                // Starts half a padding right of the column split. With getElementW() 198 and
                // PADDING 8, Refuse spans 10 to 196 and Accept spans 202 to 388 of a 396-wide
                // content area.
                return Menu_InGame_Message_TransferControl.this.getElementW() + CFG.PADDING/2;
            }

            // Centres the icon and the 0.8-scaled text as one group of width textWidth*0.8 + icon
            // width + PADDING. E.g. button width 200, text width 100, icon 32 and PADDING 8 give a
            // group of 120, so the icon starts at 40 and the text at 80. A non-negative
            // getTextPos() overrides the text x.
            @Override
                public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean isActive) {
                    ImageManager.getImage(Images.transfer_control).draw(batch, 
                        getPosX() + getWidth()/2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.transfer_control).getWidth() + CFG.PADDING)/2f) + offsetX, 
                        getPosY() + getHeight()/2 - ImageManager.getImage(Images.transfer_control).getHeight()/2 + offsetY);

                    CFG.fontMain.getData().setScale(0.8f);

                    CFG.drawText(
                        batch, 
                        getText(), 
                        getPosX() + (getTextPos() < 0 ? getWidth()/2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.transfer_control).getWidth() + CFG.PADDING)/2f) + ImageManager.getImage(Images.transfer_control).getWidth() + CFG.PADDING : getTextPos()) + offsetX, 
                        getPosY() + getHeight()/2 - (int)(getTextHeight() * 0.8f/2f)  + offsetY, 
                        getColor(isActive));

                    // The scale belongs to the shared CFG.fontMain, so it is reset to 1.0 for all
                    // text drawn later.
                    CFG.fontMain.getData().setScale(1.0f);
                }

            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Message_TransferControl.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        // Top offset for this dialog: title image height, two paddings and the title height,
        // without the extra 0.6 button height used by the other constructor.
        posY = ImageManager.getImage(Images.top_left2).getHeight() + 
            CFG.PADDING * 2 + 
            CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(
            new SliderMenuTitle(
                CFG.langManager.get("TransferControl"), 
                CFG.BUTTON_HEIGHT * 3 / 5, 
                true, 
                true){

                // Draws the title bar from two halves of dialog_title, the right half mirrored,
                // extended 2 pixels past each menu edge. It then layers tinted lines and gradients
                // along the bottom, followed by the icon and the 0.8-scaled centred title text.
                @Override
                public void draw(
                    SpriteBatch batch, 
                    int offsetX, 
                    int posX, 
                    int posY, 
                    int width, 
                    boolean isActive) {

                    ImageManager.getImage(Images.dialog_title).draw2(batch, posX-2 + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                    ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                    batch.setColor(new Color(0.2784314f, 0.3372549f, 0.7254902f, 0.165f));
                    ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                    batch.setColor(new Color(0.2784314f, 0.3372549f, 0.7254902f, 0.375f));
                    ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - getHeight() * 2/3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2/3, false, true);

                    batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                    ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                    batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                    ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                    batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                    ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                    batch.setColor(new Color(0f, 0f, 0f, 0.8f));
                    ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                    batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                    ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
                    ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width/2 + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);
                    
                    batch.setColor(Color.WHITE);
                    // The icon is placed from the menu's own position rather than the passed posX:
                    // PADDING * 2 in from the left and vertically centred in the title.
                    ImageManager.getImage(Images.diplo_message).draw(
                        batch, 
                        Menu_InGame_Message_TransferControl.this.getPosX() + CFG.PADDING * 2 + offsetX, 
                        Menu_InGame_Message_TransferControl.this.getPosY() - getHeight()/2 - ImageManager.getImage(Images.diplo_message).getHeight()/2);

                    CFG.fontMain.getData().setScale(0.8f);

                    CFG.drawText(
                        batch, 
                        getText(), 
                        posX + (int)(width - getTextWidth() * 0.8f)/2 + offsetX,
                        posY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, 
                        Color.WHITE
                        );
                    
                    CFG.fontMain.getData().setScale(1.0f);
                }
            }, 
            CFG.GAME_WIDTH/2 - iMenuWidth/2, 
            posY, 
            iMenuWidth, 
            lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) - posY, ((CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)) : lME.get(lME.size() - 1).getPosY() + lME.get(lME.size() - 1).getHeight() + CFG.PADDING, 
            lME, 
            true, 
            true);
        
        updateLanguage();

        // Starts the opening reveal checked in draw.
        this.lTime = System.currentTimeMillis();
    }

    /**
     * Branch order matters: index 0 is tested first. In the one-element menu from the no-argument
     * constructor, index 0 therefore acts only as the province button, never as Accept.
     */
    @Override
    public final void actionElement(int iMenuElement) {
        if(iMenuElement == 0){
            // Makes the province active and centres the map on it. A toast with the name appears
            // only when the name is non-empty.
            CFG.game.setActiveProvinceID(iProvinceID);
    
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

            if(CFG.game.getProvince(iProvinceID).getName().length() > 0){
                CFG.toast.setInView(CFG.game.getProvince(iProvinceID).getName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            }
        }else if (iMenuElement == getMenuElementsSize() - 1) { /* ACCEPT */
            // onAccept runs before removeMessage, so it applies to the message still at
            // iMessageID. Both calls use the civ of the player whose turn it is.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(this.iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(this.iMessageID);

            CFG.menuManager.rebuildInGame_Messages();
            // Accept also refreshes the top bar for that civ, which Refuse does not.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            // Returns to the view saved before the messages opened, but only when the player is in
            // diplomacy view and the saved view is a different one.
            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()){
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            }

            this.setVisible(false);

        }else if(iMenuElement == getMenuElementsSize() - 2){
            // Follows the same sequence as Accept but calls onDecline, skips the top-bar refresh
            // and shows a "Denied" toast with time 4500.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(this.iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(this.iMessageID);

            CFG.menuManager.rebuildInGame_Messages();

            CFG.toast.setInView(CFG.langManager.get("Denied"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);

            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()){
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            }

            this.setVisible(false);

        }
    }

    @Override
    public void updateLanguage() {

    }

    /**
     * Content width is the total width minus 2 pixels on each side; getElementW halves it for one
     * button column. E.g. a width of 400 gives 396 and 198.
     */
    public final int getW(){
        return getWidth() - 4;
    }

    public final int getElementW(){
        return getW()/2;
    }
   
    @Override
    public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean act) {
        // True for the first ANIMATION_TIME ms after lTime. The clip height is the elapsed
        // fraction of getHeight() + PADDING: 100 ms into 200 with height 108 and PADDING 8 gives
        // -58. The y is flipped with GAME_HEIGHT - getPosY() because the menu's y counts from the
        // top.
        if(this.lTime + ANIMATION_TIME >= System.currentTimeMillis()){
            // Opening animation: the clipped area grows downward over ANIMATION_TIME
            Rectangle scissors = new Rectangle(
                getPosX() - 2, 
                CFG.GAME_HEIGHT-getPosY(), 
                getWidth() + 4, 
                -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - this.lTime) / (float) ANIMATION_TIME))
            );

            // Flushes so that draws queued before this point are not clipped by the new scissor
            // rectangle.
            batch.flush();
            ScissorStack.pushScissors(scissors);
 
            batch.setColor(Color.WHITE);
        
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()  + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING , false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth() , getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX , getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY , this.getWidth() - 4 , getHeight() * 1/4);
        
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()  + offsetY , this.getWidth() - 4 , 1);

            batch.setColor(Color.WHITE);

            // This branch uses its own scissor in place of beginClip, but still finishes with
            // endClip like the static branch.
            drawMenu(batch, offsetX, offsetY, act);
        
            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            endClip(batch, offsetX, offsetY, act);
        } else {
            // Draws the same frame and background as the animation branch, without the reveal
            // clip.
            batch.setColor(Color.WHITE);
        
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()  + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING , false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth() , getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX , getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY , this.getWidth() - 4 , getHeight() * 1/4);
        
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()  + offsetY , this.getWidth() - 4 , 1);

            batch.setColor(Color.WHITE);

            beginClip(batch, offsetX, offsetY, act);

            drawMenu(batch, offsetX, offsetY, act);
        
            batch.setColor(Color.WHITE);

            endClip(batch, offsetX, offsetY, act);
            
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean act) {
        // The scroll position indicator is drawn only while the menu is active.
        if(act){
            super.drawScrollPos(batch, offsetX, offsetY, act);
        }
    }

    @Override
    public void setVisible(boolean visible){
        super.setVisible(visible);
    
        // Hiding also hides every element; showing the menu again does not make the elements
        // visible here.
        if(!visible){
            for(int i = 0; i < getMenuElementsSize(); i ++){
                getMenuElement(i).setVisible(false);
                }
            }
    }
    

}
