/*
 * Builds and draws an in-game confirmation dialog for demobilisation: a header button naming a
 * civilization, with Cancel and Ok buttons side by side below it. The constructor lays out the
 * three elements and measures the title strip and content height. It then centres the menu and
 * stamps the shared opening time in Menu_InGame_OfferAlliance.lTime, which draw reads to play a
 * 200 ms clipped reveal before switching to normal clipped drawing. actionElement identifies the
 * buttons by their index counted from the end of the list, so Cancel then Ok must stay the last
 * two elements added.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_demobilization extends SliderMenu{

        /**
         * Read only in the constructor, to put the civilization's name into the header text. The
         * Ok action, the Ok button's clickable check and the title flag all use the current turn
         * player's civilization instead.
         */
        public int iOnCivID=-1;
	
	public Menu_InGame_demobilization(int onCivID){
		ArrayList<MenuElement> lMenuElementsTemp = new ArrayList<MenuElement>();
                
                iOnCivID=onCivID;
		
                // The menu is twice the civ info menu width. The two button columns each get
                // roughly half of getW(), which is this width minus 4.
                int iWidth=CFG.CIV_INFO_MENU_WIDTH *2;
                
                // Header element at index 0. actionElement handles neither index 0 nor anything
                // other than the last two indexes, so clicking the header does nothing. Its empty
                // buildElementHover leaves it with no tooltip.
                lMenuElementsTemp.add(new Button_Build_Building_Destroy(CFG.langManager.get("demobilisation"), CFG.langManager.get("demobilisation")+": "+CFG.game.getCiv(iOnCivID).getCivName(), Images.editor_leaders, 0, 0, CFG.BUTTON_WIDTH*2, true){
                
                    @Override
                    public int getWidth(){
                        // Twice getElementW(), so an odd getW() loses one pixel to integer
                        // division. For example, 301 halves to 150 and doubles to 300.
                        return getElementW()*2;
                    }
                    
                    @Override
                    public void buildElementHover(){
                        
                    }
                    
                });
                int iHeightMenu=0;
                // iHeightMenu holds the header height here, so both buttons are placed one PADDING
                // below the header. The same variable is later overwritten with the full menu
                // content height.
                iHeightMenu+=lMenuElementsTemp.get(lMenuElementsTemp.size()-1).getHeight();


        //# Button Cancel #
        lMenuElementsTemp.add(
                new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, iHeightMenu+CFG.PADDING, CFG.BUTTON_WIDTH, true){

                @Override
                public int getWidth(){
                        // Example with getW() 400 and PADDING 8: getElementW() is 200, so the
                        // width is 200-8-4 = 188. Cancel then spans 10 to 198.
                        return getElementW()-CFG.PADDING-CFG.PADDING/2;
                }

            });

			
        //# Button Ok #
        lMenuElementsTemp.add(
                new Button_FlagActionSliderStyle(CFG.langManager.get("demobilisation"), -1, 2, iHeightMenu+CFG.PADDING, CFG.BUTTON_WIDTH, true){
                
                    @Override
                    public void buildElementHover(){
                        // The tooltip is a single line of the demobilisation text with "!", in the
                        // negative modifier colour.
                        ArrayList<MenuElement_Hover_v2_Element2> lMenuElements = new ArrayList<MenuElement_Hover_v2_Element2>();
                        ArrayList<MenuElement_Hover_v2_Element_Type> lMenuElements_Hover_v2_Element_Types = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                        lMenuElements_Hover_v2_Element_Types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("demobilisation")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                        lMenuElements.add(new MenuElement_Hover_v2_Element2(lMenuElements_Hover_v2_Element_Types));
                        lMenuElements_Hover_v2_Element_Types.clear();

                        menuElementHover = new MenuElement_Hover_v2(lMenuElements);
                    }
                    
                    @Override
                    public void drawText(SpriteBatch batch, int posX, int posY, boolean hover){
                        // fontMain is shared, so the scale is shrunk to 0.8 only for this call and
                        // then restored to 1.0. The text width and height are multiplied by 0.8 so
                        // the centring matches the smaller text.
                        CFG.fontMain.getData().setScale(0.80f);
                        CFG.drawText(batch, getText(), getPosX()+getWidth()/2-(int)(getTextWidth()*0.80f/2)+posX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.8f/2)+posY, getColor(hover));
                        CFG.fontMain.getData().setScale(1.0f);
                    }

                    @Override
                    public boolean getClickable(){
                        // Clickable only while the current turn player's civilization has at least
                        // 4 move points. With 3 the button is disabled.
                        return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=4);
                    }
                    
                    @Override
                    public int getPosX(){
                        // Places Ok half a PADDING past the left column's half width. With getW()
                        // 400 and PADDING 8, it starts at 204 and, being 188 wide, ends at 392,
                        // leaving a 6 pixel gap after Cancel.
                        return getElementW()+CFG.PADDING/2;
                    }

                @Override
                public int getSFX(){
                    return SoundsManager.SOUND_CLICK3;
                }

                @Override
                public int getWidth(){
                        return getElementW()-CFG.PADDING-CFG.PADDING/2;
                }

            });

			
        //# Menu_Title #
        int iHeightForMenuTitle=ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
        
        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("demobilisation"), CFG.BUTTON_HEIGHT*3/5, true, true){
            
            @Override
            public void draw(SpriteBatch batch,int iTranslateX, int menuPosX, int menuPosY, int menuInitWidth, boolean isActive){
               
                // The title strip is drawn from two dialog_title pieces. The left piece is
                // stretched across all but one image width, and the right piece is mirrored
                // horizontally to close the right end. Both extend 2 pixels past each side of the
                // menu.
                ImageManager.getImage(Images.dialog_title).draw2(batch, menuPosX-2+iTranslateX, menuPosY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), menuInitWidth+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, menuPosX+menuInitWidth+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, menuPosY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(),true,false);
                
                // Tinted overlays in the negative modifier colour: a faint line texture over the
                // strip, then a stronger gradient over its lower two thirds.
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165F));
                ImageManager.getImage(Images.line_32_off1).draw(batch, menuPosX+iTranslateX, menuPosY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), menuInitWidth, getHeight()-2, false, true);

                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375F));
                ImageManager.getImage(Images.gradient).draw(batch, menuPosX+iTranslateX, menuPosY-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), menuInitWidth, getHeight()*2/3, false, true);

                // A dark shadow one PADDING tall, then thin edge lines. The two slider_gradient
                // halves are mirrored so the frame-coloured line fades toward the centre from both
                // ends.
                batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.65F));
                ImageManager.getImage(Images.gradient).draw(batch, menuPosX+iTranslateX, menuPosY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), menuInitWidth, CFG.PADDING, false, true);

                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, menuPosX+iTranslateX, menuPosY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), menuInitWidth, 1);
                batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.55F));
                ImageManager.getImage(Images.line_32_off1).draw(batch, menuPosX+iTranslateX, menuPosY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), menuInitWidth, 1);
                batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.8F));
                ImageManager.getImage(Images.line_32_off1).draw(batch, menuPosX+iTranslateX, menuPosY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), menuInitWidth, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45F));
                ImageManager.getImage(Images.slider_gradient).draw(batch, menuPosX+iTranslateX, menuPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), menuInitWidth/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, menuPosX+menuInitWidth-menuInitWidth/2 + iTranslateX, menuPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), menuInitWidth/2, 1,true,false);
                batch.setColor(Color.WHITE);

                // Draws the current turn player's flag 2*PADDING in from the menu's left edge,
                // vertically centred in the strip. flag_rect then frames the flag at the same
                // position.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_demobilization.this.getPosX()+CFG.PADDING*2+iTranslateX, Menu_InGame_demobilization.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_demobilization.this.getPosX()+CFG.PADDING*2+iTranslateX, Menu_InGame_demobilization.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2);
                
                CFG.fontMain.getData().setScale(0.80f);
                // Centres the title text horizontally and vertically in the strip at 0.8 scale,
                // then restores the shared font scale.
                CFG.drawText(batch, getText(), menuPosX+(int)(menuInitWidth-(getTextWidth()*0.80f))/2+iTranslateX, menuPosY+2-getHeight()+(int)(getHeight()-(getTextHeight()*0.8f))/2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }

        };

        // If the content bottom plus PADDING plus the title would pass the screen height less one
        // button and two paddings, the height is clamped to the space that is left. The clamp
        // never goes below six text rows. For example, with a header of 40, PADDING 8 and an Ok
        // height of 40, Ok's y is 48, so the unclamped height is 48+40+8 = 96.
        if ((lMenuElementsTemp.get(lMenuElementsTemp.size()-1).getPosY()+lMenuElementsTemp.get(lMenuElementsTemp.size()-1).getHeight()+CFG.PADDING+iHeightForMenuTitle)>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2){
            iHeightMenu=Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-iHeightForMenuTitle, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6);
        }
        else {
            iHeightMenu=lMenuElementsTemp.get(lMenuElementsTemp.size()-1).getPosY()+lMenuElementsTemp.get(lMenuElementsTemp.size()-1).getHeight()+CFG.PADDING;
        }
        // Centres the menu horizontally.
        initMenu(menuTitle, CFG.GAME_WIDTH/2-iWidth/2, iHeightForMenuTitle, iWidth, iHeightMenu, lMenuElementsTemp, true, true);

        updateLanguage();
		
        // Starts the opening animation read by draw. The timestamp lives in a static field of
        // another class, so it is shared with that menu.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }
    
    @Override
    public final void actionElement(int iID){
        // Ignores indexes outside the element list.
        if (iID<0 || iID>=getMenuElementsSize()) return;
    
        if (iID==getMenuElementsSize()-1){ // Ok
            int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();

            // Recomputes the recruitable army data first, because the loop below iterates
            // lProvincesWithMoreRecruitableArmy for the same civilization.
            CFG.game_NextTurnUpdate.updateCivRecruitableArmy(iCivID);

            for (int provinceID : CFG.game.getCiv(iCivID).lProvincesWithMoreRecruitableArmy){
                // Every province's army is disbanded into that province's own population.
                CFG.gameAction.disbandArmy(provinceID, provinceID, iCivID);
                // The same toast is set on every iteration. If the province list is empty, no
                // toast is shown, but the menus below are still refreshed.
                CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);
            }
            // Refreshes the top bar and messages once, after all armies are disbanded, and shows
            // the current wars menu.
            CFG.menuManager.updateInGame_TOP_All(iCivID);
            CFG.menuManager.rebuildInGame_Messages();
            CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
        }
        else if (iID==getMenuElementsSize()-2){ // Cancel
            setVisible(false);
        }
    }

    @Override
    public void draw(SpriteBatch batch, int posX, int posY, boolean hover){
        // For 200 ms after opening, the scissor is anchored at the menu top, converted to
        // bottom-up screen coordinates via GAME_HEIGHT - getPosY(). It is given a negative height
        // that grows with elapsed time. For example, 100 ms in with a height of 300 and PADDING 8,
        // it reveals 154 pixels downward.
        if (Menu_InGame_OfferAlliance.lTime+200>=System.currentTimeMillis()){
            // Opening animation: the clip area grows over 200 ms
            Rectangle rectTab = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int)((getHeight()+CFG.PADDING)*((float)(System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200)));
            // Flushes the batch before pushing the scissor so sprites already queued are not cut
            // by it.
            batch.flush();
            ScissorStack.pushScissors(rectTab);
            batch.setColor(Color.WHITE);
                // The frame uses two new_game_top_edge pieces, the right one mirrored
                // horizontally. Both are flipped vertically and stretched to the menu height plus
                // PADDING. A dark gradient covers the top quarter, with a 1 pixel line at the top.
                ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+posX,
                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+posY,
                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
                ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+posX,
                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+posY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
                batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.45F));
                ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+posX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+posY, getWidth()-4, getHeight()/4);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+posX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+posY, getWidth()-4, 1);
            batch.setColor(Color.WHITE);
            drawMenu(batch, posX, posY, hover);
            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            // In this branch the scissor is pushed by hand rather than through beginClip, but
            // endClip is still called afterwards.
            endClip(batch, posX, posY, hover);
        }
        else {
            batch.setColor(Color.WHITE);
                ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+posX,
                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+posY,
                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
                ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+posX,
                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+posY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
                batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.45F));
                ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+posX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+posY, getWidth()-4, getHeight()/4);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+posX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+posY, getWidth()-4, 1);
            batch.setColor(Color.WHITE);


            // After the animation, the same frame is drawn unclipped, and only the menu contents
            // go through beginClip and endClip.
            beginClip(batch, posX, posY, hover);
            drawMenu(batch, posX, posY, hover);
            batch.setColor(Color.WHITE);

            endClip(batch, posX, posY, hover);
        }
    }
    
    @Override
    public void drawScrollPos(SpriteBatch batch, int posX, int posY, boolean hover){
        // The scroll position indicator is drawn only while the menu is hovered.
        if (hover) super.drawScrollPos(batch, posX, posY, hover);
    }
    

    public final int getElementW(){
        // Integer halving of getW(); any odd pixel is dropped from both columns.
        return getW()/2;
    }
	
    public final int getW(){
        return getWidth()-4;
    }
    
    @Override
    public void setVisible(boolean isVisible){
        super.setVisible(isVisible);
        // Hiding the menu also hides every element. Showing it again does not make the elements
        // visible here.
        if (!isVisible){
            for (int i=0;i<getMenuElementsSize();i++){
                getMenuElement(i).setVisible(false);
            }
        }
    }
	
    @Override
    public void updateLanguage(){
		
    }
	
}
