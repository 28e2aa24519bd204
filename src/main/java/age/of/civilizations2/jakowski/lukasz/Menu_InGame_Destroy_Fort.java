/*
 * Shows a confirmation dialog for removing the fort in one province, paid for by the civilization
 * whose turn it is. The main constructor lays out a full-width province button and a row with
 * Cancel on the left and Destroy on the right. actionElement decides what to do purely by element
 * index, so that insertion order must be kept. Destroy is clickable only with at least 4 move
 * points; on success it shows a toast and refreshes the province and build views. The constructor
 * stamps the static timer Menu_InGame_OfferAlliance.lTime, which draw reads to animate a 200 ms
 * downward reveal before switching to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Fort extends SliderMenu
{
    /**
     * Province whose fort is shown and destroyed; -1 in the no-argument constructor. The hover
     * builders read it again each time they run, so their fort level and name come from the
     * province's state at that moment.
     */
    public int iProvinceID;

    /**
     * Builds a placeholder dialog titled "Fort" that holds only a flag frame and no Cancel or
     * Destroy buttons.
     */
    public Menu_InGame_Destroy_Fort()
    {
        iProvinceID                             = -1;

        ArrayList<MenuElement> elements    = new ArrayList();

        int w                                     = 2*CFG.CIV_INFO_MENU_WIDTH;

        elements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING,true));

        int yy                                  = CFG.PADDING + elements.get(elements.size()-1).getHeight();
        // Vertical offset of the menu below the top bar and title: top_left2 image height plus two
        // paddings plus the title height of 3/5 of a button. It is both passed to initMenu and
        // subtracted from the screen space available.
        int h                                   = ImageManager.getImage(Images.top_left2).getHeight()+2*CFG.PADDING+(3*CFG.BUTTON_HEIGHT)/5;

        SliderMenuTitle menuTitle         = new SliderMenuTitle(CFG.langManager.get("Fort"),(3*CFG.BUTTON_HEIGHT)/5,true,true);

        int x                                   = (CFG.GAME_WIDTH/2)-(w/2);
        int yMenu                               = elements.get(elements.size()-1).getPosY()+elements.get(elements.size()-1).getHeight();
        int realHeight;
        // If the content bottom plus padding plus h would run into the bottom button row, the
        // height is capped to the space left, but never below six text rows, and the menu scrolls.
        // For example, with GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 5, h 60 and yMenu 650, 715
        // > 670, so realHeight = max(610, (TEXT_HEIGHT+10)*6). Otherwise it fits the content plus
        // one padding.
        if(yMenu+CFG.PADDING+h>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-2*CFG.PADDING)
            realHeight                          = Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-2*CFG.PADDING-h,(CFG.TEXT_HEIGHT+2*CFG.PADDING)*6);
        else
            realHeight                          = elements.get(elements.size()-1).getPosY()+elements.get(elements.size()-1).getHeight()+CFG.PADDING;


        initMenu(menuTitle,x,h,w,realHeight,elements,false,true);

        updateLanguage();
    }

    /**
     * Main dialog for a real province; the province must exist, since its name and fort level are
     * read immediately.
     */
    public Menu_InGame_Destroy_Fort(int provinceID)
    {
        ArrayList<MenuElement> elements    = new ArrayList();

        iProvinceID                             = provinceID;

        int w                                 = 2*CFG.CIV_INFO_MENU_WIDTH;

        // The label falls back to the localized "Province" when the province name is empty. The
        // second line reads "Destroy: " followed by the fort name for the province's current fort
        // level.
        elements.add(new Button_Build_Building_Destroy((CFG.game.getProvince(iProvinceID).getName().length()>0)?CFG.game.getProvince(iProvinceID).getName():CFG.langManager.get("Province"),CFG.langManager.get("Destroy")+": "+CFG.langManager.get(BuildingsManager.getFort_Name(CFG.game.getProvince(iProvinceID).getLevelOfFort())),Images.b_fort,0,0,CFG.BUTTON_WIDTH*2,true){

            @Override
            public int getWidth() {
                // Spans both columns, twice the half width used by Cancel and Destroy.
                return Menu_InGame_Destroy_Fort.this.getElementW()*2;
            }
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> el    = new ArrayList();
                ArrayList<MenuElement_Hover_v2_Element_Type> elements   = new ArrayList();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getFort_Name(CFG.game.getProvince(Menu_InGame_Destroy_Fort.this.iProvinceID).getLevelOfFort()))+": ",CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(Menu_InGame_Destroy_Fort.this.iProvinceID).getName().length()>0)?CFG.game.getProvince(Menu_InGame_Destroy_Fort.this.iProvinceID).getName():CFG.langManager.get("Province")));
                elements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_Fort.this.iProvinceID).getCivID(),CFG.PADDING,0));
                elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true,CFG.PADDING,0));
                el.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                el.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus")+": "));
                elements.add(new MenuElement_Hover_v2_Element_Type_Text("+"+BuildingsManager.getFort_DefenseBonus(CFG.game.getProvince(Menu_InGame_Destroy_Fort.this.iProvinceID).getLevelOfFort())+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                el.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();

                menuElementHover = new MenuElement_Hover_v2(el);
            }
        });

        // Height of the province button; the Cancel/Destroy row is placed one padding below it.
        int yy                                  = elements.get(elements.size()-1).getHeight();
        // Left column: x is PADDING+2. With a menu width of 400 and PADDING 5, getElementW is 198,
        // so the width is 198-5-2 = 191 and the button ends at 198.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"),-1,CFG.PADDING+2,yy+CFG.PADDING,CFG.BUTTON_WIDTH,true){

            @Override
            public int getWidth() {
                return Menu_InGame_Destroy_Fort.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });
        // Must stay the last element, since actionElement treats the final index as Destroy. Uses
        // a distinct click sound.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"),-1,2,yy+CFG.PADDING,CFG.BUTTON_WIDTH,true){
            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK3;
            }

            @Override
            public int getWidth() {
                return Menu_InGame_Destroy_Fort.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
            }

            @Override
            public int getPosX() {
                // Starts the right column after the left one; in the 400-wide example x = 198+2 =
                // 200, so with width 191 it ends at 391.
                return Menu_InGame_Destroy_Fort.this.getElementW() + CFG.PADDING/2;
            }
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> el    = new ArrayList();
                ArrayList<MenuElement_Hover_v2_Element_Type> elements   = new ArrayList();
                elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                el.add(new MenuElement_Hover_v2_Element2(elements));
                elements.clear();
                menuElementHover = new MenuElement_Hover_v2(el);
            }
            @Override
            public boolean getClickable() {
                // Destroying costs the current turn player's civilization movement; below 4 move
                // points the button cannot be clicked.
                return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=4);
            }
            @Override
            public void drawText(SpriteBatch batch, int x, int y, boolean mouseOver) {
                // The shared font is drawn at 0.8 scale, centered using the scaled text size, and
                // is reset to 1.0 so other text is not shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch,getText(),getPosX()+getWidth()/2-(int)(getTextWidth()*0.8f/2)+x,getPosY()+getHeight()/2-(int)(getTextHeight()*0.8f/2)+y,getColor(mouseOver));
                CFG.fontMain.getData().setScale(1.0f);
            }
        });

        int h                                   = ImageManager.getImage(Images.top_left2).getHeight()+2*CFG.PADDING+(3*CFG.BUTTON_HEIGHT)/5;

        // Custom title that draws the dialog frame, red-tinted bars, separator lines, then the
        // current player's flag and the fort name at 0.8 scale.
        SliderMenuTitle menuTitle         = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getFort_Name(CFG.game.getProvince(iProvinceID).getLevelOfFort())),(3*CFG.BUTTON_HEIGHT)/5,true,true){
            @Override
            public void draw(SpriteBatch batch, int x, int xx, int menuY, int menuW, boolean mouseOver) {
                // The frame is two dialog_title pieces: a stretched left part and a right cap
                // drawn flipped horizontally, together spanning menuW+4.
                ImageManager.getImage(Images.dialog_title).draw2(batch,xx-2+x,menuY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(),menuW+4-ImageManager.getImage(Images.dialog_title).getWidth(),getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch,xx+menuW+2-ImageManager.getImage(Images.dialog_title).getWidth()+x,menuY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(),ImageManager.getImage(Images.dialog_title).getWidth(),getHeight(),true,false);
                // Faint tint from the negative-modifier color; the alpha values set only how
                // strong each overlay looks.
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b,0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,xx+x,menuY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(),menuW,getHeight()-2,false,true);
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b,0.375f));
                ImageManager.getImage(Images.gradient).draw(batch,xx+x,menuY-(2*getHeight())/3-ImageManager.getImage(Images.gradient).getHeight(),menuW,(2*getHeight())/3,false,true);
                batch.setColor(new Color(0,0,0,0.65f));
                ImageManager.getImage(Images.gradient).draw(batch,xx+x,menuY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(),menuW,CFG.PADDING,false,true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch,xx+x,menuY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(),menuW,1);
                batch.setColor(new Color(0,0,0,0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,xx+x,menuY-2-ImageManager.getImage(Images.line_32_off1).getHeight(),menuW,1);
                batch.setColor(new Color(0,0,0,0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,xx+x,menuY-1-ImageManager.getImage(Images.line_32_off1).getHeight(),menuW,1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch,xx+x,menuY-1-ImageManager.getImage(Images.slider_gradient).getHeight(),menuW/2,1);
                ImageManager.getImage(Images.slider_gradient).draw(batch,xx+menuW-menuW/2+x,menuY-1-ImageManager.getImage(Images.slider_gradient).getHeight(),menuW/2,1,true,false);

                // Resets the tint so the flag and its frame are drawn in their own colors.
                batch.setColor(Color.WHITE);
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch,Menu_InGame_Destroy_Fort.this.getPosX()+2*CFG.PADDING+x,Menu_InGame_Destroy_Fort.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(),CFG.CIV_FLAG_WIDTH,CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch,Menu_InGame_Destroy_Fort.this.getPosX()+2*CFG.PADDING+x,Menu_InGame_Destroy_Fort.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2);

                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch,getText(),(int)(menuW-getTextWidth()*0.8f)/2+xx+x,menuY+2-getHeight()+(int)(getHeight()-getTextHeight()*0.8f)/2,Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        int x                                   = (CFG.GAME_WIDTH/2)-(w/2);
        int yMenu                               = elements.get(elements.size()-1).getPosY()+elements.get(elements.size()-1).getHeight();
        int realHeight;
        if(yMenu+CFG.PADDING+h>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-2*CFG.PADDING)
            realHeight                          = Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-2*CFG.PADDING-h,(CFG.TEXT_HEIGHT+2*CFG.PADDING)*6);
        else
            realHeight                          = elements.get(elements.size()-1).getPosY()+elements.get(elements.size()-1).getHeight()+CFG.PADDING;


        initMenu(menuTitle,x,h,w,realHeight,elements,true,true);

        updateLanguage();

        // Stamps the shared timer so draw plays the 200 ms opening reveal for this dialog.
        Menu_InGame_OfferAlliance.lTime             = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int idx)
    {
        // The last element is Destroy; the second to last is Cancel.
        if(idx==getMenuElementsSize()-1)
        {
            // Side effects run only when destroyFort reports success. The top bar is refreshed and
            // the dialog closed either way.
            if(BuildingsManager.destroyFort(iProvinceID,CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()))
            {
                CFG.toast.setInView(CFG.langManager.get("Done")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                // Redraws the province's army, because the fort's effect on army visibility no
                // longer applies.
                CFG.game.getProvince(iProvinceID).updateDrawArmy();
                CFG.gameAction.updateInGame_ProvinceInfo();

                // Re-shows the build menu only if it is already open, so it reflects the removed
                // fort.
                if(CFG.menuManager.getInGame_ProvinceBuild_Visible())
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true,true);
            }
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        }
        else if(idx==getMenuElementsSize()-2) setVisible(false);
        else
        {
            // Any other index, here the province button, selects the province and centres the map
            // on it.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    @Override
    public void draw(SpriteBatch batch,int x,int y,boolean mouseOver)
    {
        // For 200 ms after construction the menu is revealed top-down through a scissor rectangle
        // whose height grows with elapsed time. For example, after 100 ms with height 300 and
        // PADDING 5, -(305*0.5) gives 152 px visible.
        if(Menu_InGame_OfferAlliance.lTime+200>=System.currentTimeMillis())
        {
            // Scissor coordinates start at the screen bottom, so y is GAME_HEIGHT-getPosY and the
            // negative height extends the clip downward.
            Rectangle rc    = new Rectangle(getPosX()-2,CFG.GAME_HEIGHT-getPosY(),getWidth()+4,-(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200.0f)));
            // Flushes pending sprites first so draws made before the clip are not clipped by it.
            batch.flush();
            ScissorStack.pushScissors(rc);
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()-2+x,getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4,getHeight()+CFG.PADDING,false,true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+x,getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,ImageManager.getImage(Images.new_game_top_edge).getWidth(),getHeight()+CFG.PADDING,true,true);
            batch.setColor(new Color(0,0,0,0.45f));
            ImageManager.getImage(Images.gradient).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.gradient).getHeight()+y,getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+y,getWidth()-4,1);
            batch.setColor(Color.WHITE);
            drawMenu(batch,x,y,mouseOver);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch,x,y,mouseOver);
        }
        else
        {
            // After the animation, the same frame is drawn and the content is clipped with the
            // menu's own beginClip/endClip.
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()-2+x,getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4,getHeight()+CFG.PADDING,false,true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+x,getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,ImageManager.getImage(Images.new_game_top_edge).getWidth(),getHeight()+CFG.PADDING,true,true);
            batch.setColor(new Color(0,0,0,0.45f));
            ImageManager.getImage(Images.gradient).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.gradient).getHeight()+y,getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+y,getWidth()-4,1);
            batch.setColor(Color.WHITE);

            beginClip(batch,x,y,mouseOver);
            drawMenu(batch,x,y,mouseOver);
            batch.setColor(Color.WHITE);
            endClip(batch,x,y,mouseOver);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int x, int y, boolean mouseOver)
    {
        // The scroll position indicator appears only while the mouse is over the menu.
        if(mouseOver) super.drawScrollPos(batch, x, y, mouseOver);
    }

    /**
     * Inner width, leaving 2 px on each side to match the +2 and -2 offsets used when drawing the
     * frame.
     */
    public final int getW() { return getWidth()-2*2; }

    public final int getElementW() { return getW()/2; }

    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        if(!visible)
        {
            for(int i=0;i< getMenuElementsSize();i++)
            {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    public void updateLanguage() { }
}
