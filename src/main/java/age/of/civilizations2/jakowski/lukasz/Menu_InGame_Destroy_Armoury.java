/*
 * Shows an in-game confirmation dialog for demolishing the armoury in one province. The
 * constructor builds three elements in a fixed order: a wide info button naming the province and
 * armoury (index 0), Cancel (index 1) and Destroy (index 2). It then builds a title bar with the
 * current player's flag, sizes and centres the panel, and calls initMenu. actionElement dispatches
 * on those indices, and only the Destroy path changes game state, through
 * BuildingsManager.destroyArmoury. draw plays a 200 ms unroll animation timed from the shared
 * timestamp Menu_InGame_OfferAlliance.lTime, which the constructor resets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Armoury extends SliderMenu
{
    /**
     * The province whose armoury is shown and destroyed. The hover and title code reads it through
     * the outer instance each time it runs, so names, levels and owner are looked up fresh rather
     * than captured at construction.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Destroy_Armoury(int iProvinceID)
    {
        ArrayList<MenuElement> elements = new ArrayList<>();
        this.iProvinceID = iProvinceID;
        int width = CFG.CIV_INFO_MENU_WIDTH*2;

        // Element index 0, the info button. Its label falls back to the localized "Province" when
        // the province name is empty. The second line uses the armoury name key chosen by the
        // province's current armoury level.
        elements.add(new Button_Build_Building_Destroy(
                (CFG.game.getProvince(this.iProvinceID).getName().length()>0?
                        CFG.game.getProvince(this.iProvinceID).getName():CFG.langManager.get("Province")),
                CFG.langManager.get("Destroy")+": "+
                        CFG.langManager.get(BuildingsManager.getArmoury_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury())),
                Images.b_armoury, 0,0, CFG.BUTTON_WIDTH*2, true)
        {
            @Override
            public void buildElementHover()
            {
                // The first hover row holds the armoury name, the province name (same empty-name
                // fallback), the owner's flag and a check icon. The second row states the
                // recruitment-cost effect. cv2 is cleared and refilled between rows.
                ArrayList<MenuElement_Hover_v2_Element2> cv = new ArrayList<>();
                ArrayList cv2 = new ArrayList<>();
                cv2.add(new MenuElement_Hover_v2_Element_Type_Text(
                        CFG.langManager.get(BuildingsManager.getArmoury_Name(CFG.game.getProvince(Menu_InGame_Destroy_Armoury.this.iProvinceID).getLevelOfArmoury()))+": ",
                        CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                cv2.add(new MenuElement_Hover_v2_Element_Type_Text(
                        (CFG.game.getProvince(Menu_InGame_Destroy_Armoury.this.iProvinceID).getName().length()>0?
                                CFG.game.getProvince(Menu_InGame_Destroy_Armoury.this.iProvinceID).getName():CFG.langManager.get("Province"))));
                cv2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_Armoury.this.iProvinceID).getCivID(),CFG.PADDING,0));
                cv2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true,CFG.PADDING,0));
                cv.add(new MenuElement_Hover_v2_Element2(cv2));

                cv2.clear();
                cv2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                cv2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"),
                        CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                cv.add(new MenuElement_Hover_v2_Element2(cv2));

                cv2.clear();
                menuElementHover = new MenuElement_Hover_v2(cv);
            }

            // getElementW()*2 equals getW(), so this button spans the full inner width. For
            // example, a 400 px menu gives getW 396 and an element width of 198, so the button is
            // 396 wide.
            @Override
            public int getWidth(){return Menu_InGame_Destroy_Armoury.this.getElementW()*2;}
        });
        // h is the info button's height. Cancel and Destroy both sit at y = h + PADDING, side by
        // side directly below it.
        int h = elements.get(elements.size()-1).getHeight();
        // Cancel is element index 1. It is placed at x = PADDING+2 with width elementW -
        // 1.5*PADDING. With elementW 198 and PADDING 8, that gives x 10 and width 186.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1,CFG.PADDING+2,h+CFG.PADDING,CFG.BUTTON_WIDTH,true)
        {
            @Override
            public int getWidth(){return Menu_InGame_Destroy_Armoury.this.getElementW()-CFG.PADDING-CFG.PADDING/2;}
        });
        // Destroy is element index 2, the last one, which actionElement relies on. Its getPosX
        // override puts it at elementW + PADDING/2, so with the numbers above it sits at x 202
        // with width 186, mirroring Cancel.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1,2,h+CFG.PADDING,CFG.BUTTON_WIDTH,true)
        {
            @Override
            public void buildElementHover()
            {
                ArrayList<MenuElement_Hover_v2_Element2> cv = new ArrayList<>();
                ArrayList cv2 = new ArrayList<>();
                cv2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                cv.add(new MenuElement_Hover_v2_Element2(cv2));

                cv2.clear();
                menuElementHover = new MenuElement_Hover_v2(cv);
            }

            @Override
            public void drawText(SpriteBatch batch, int localX, int localY, boolean menuSelected)
            {
                // The shared main font is drawn at 0.8 scale, and the centring offsets multiply
                // the text size by the same 0.8. The scale is restored to 1 afterwards, or every
                // later text draw would stay shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(),
                        getPosX()+getWidth()/2-(int)((getTextWidth()*0.8f)/2)+localX,
                        getPosY()+getHeight()/2-(int)((getTextHeight()*0.8f)/2)+localY,
                        getColor(menuSelected));
                CFG.fontMain.getData().setScale(1);
            }
            @Override
            public boolean getClickable(){return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=4;}
            @Override
            public int getPosX(){return Menu_InGame_Destroy_Armoury.this.getElementW()+CFG.PADDING/2;}
            @Override
            public int getSFX(){return SoundsManager.SOUND_CLICK3;}
            @Override
            public int getWidth(){return Menu_InGame_Destroy_Armoury.this.getElementW()-CFG.PADDING-CFG.PADDING/2;}
        });

        int h_p = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT*3/5;
        SliderMenuTitle title = new SliderMenuTitle(
                CFG.langManager.get(BuildingsManager.getArmoury_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury())),
                CFG.BUTTON_HEIGHT*3/5,
                true,true)
        {
            // Draws two dialog_title pieces, the right one mirrored horizontally so the ends
            // match. Over them it adds translucent red-tinted glows, a dark fade, bottom edge
            // lines, the current player's flag and the centred title text.
            @Override
            public void draw(SpriteBatch batch, int localX, int posX, int posY, int menuWidth, boolean menuSelected)
            {
                //TOP EDGE
                ImageManager.getImage(Images.dialog_title).draw2(batch,
                        posX-2+localX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(),
                        menuWidth+4-ImageManager.getImage(Images.dialog_title).getWidth(),
                        getHeight());

                ImageManager.getImage(Images.dialog_title).draw2(batch,
                        posX+menuWidth+2-ImageManager.getImage(Images.dialog_title).getWidth()+localX,
                        posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(),
                        ImageManager.getImage(Images.dialog_title).getWidth(),
                        getHeight(),
                        true,false);

                //Bloom
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b,0.165f));
                // Tinted with the negative-modifier colour at low alpha (0.165). The gradient
                // below uses the same colour at 0.375 over the top two thirds of the title.
                ImageManager.getImage(Images.line_32_off1).draw(batch,
                        posX+localX,
                        posY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(),
                                menuWidth,
                        getHeight()-2,
                        false,true);

                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g,CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b,0.375f));
                ImageManager.getImage(Images.gradient).draw(batch,
                        posX+localX,
                        posY-((getHeight()*2)/3)-ImageManager.getImage(Images.gradient).getHeight(),
                        menuWidth, ((getHeight()*2)/3),
                        false,true);

                batch.setColor(new Color(0,0,0,0.65f));
                ImageManager.getImage(Images.gradient).draw(batch,
                        posX+localX,
                        posY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(),
                        menuWidth, CFG.PADDING,
                        false,true);

                //EDGE LINE BOT
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch,
                        posX+localX,
                        posY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(),
                        menuWidth, 1);
                batch.setColor(new Color(0,0,0,0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,
                        posX+localX,
                        posY-2-ImageManager.getImage(Images.line_32_off1).getHeight(),
                        menuWidth, 1);
                batch.setColor(new Color(0,0,0,0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,
                        posX+localX,
                        posY-1-ImageManager.getImage(Images.line_32_off1).getHeight(),
                        menuWidth, 1);

                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r,CFG.COLOR_FLAG_FRAME.g,CFG.COLOR_FLAG_FRAME.b,0.45f));
                // The slider gradient is drawn as two half-width lines, the second mirrored
                // horizontally, so the pair is symmetric about the centre.
                ImageManager.getImage(Images.slider_gradient).draw(batch,
                        posX + localX, posY-1-ImageManager.getImage(Images.slider_gradient).getHeight(),
                        (menuWidth/2),1);
                ImageManager.getImage(Images.slider_gradient).draw(batch,
                        posX + menuWidth - (menuWidth/2) + localX,
                        posY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), (menuWidth/2),1,true,false);

                //CIVILIZATION FLAG:
                batch.setColor(Color.WHITE);
                // The colour is reset to white first so the flag is not tinted by the frame
                // colour. The flag is positioned from the outer menu's getPosX/getPosY rather than
                // the posX/posY parameters, and is centred vertically in the title; flag_rect
                // frames it at the same spot.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch,
                        Menu_InGame_Destroy_Armoury.this.getPosX()+CFG.PADDING*2+localX,
                        Menu_InGame_Destroy_Armoury.this.getPosY() - getHeight()/2- CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH,CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Armoury.this.getPosX()+CFG.PADDING*2+localX,Menu_InGame_Destroy_Armoury.this.getPosY()- getHeight()/2- CFG.CIV_FLAG_HEIGHT/2);

                //TEXT:
                CFG.fontMain.getData().setScale(0.8f);
                // The text is centred horizontally in menuWidth and vertically in the title, using
                // its 0.8-scaled size.
                CFG.drawText(batch, getText(),
                        posX+(int)((menuWidth-getTextWidth()*0.8f)/2)+localX,
                        posY+2-getHeight()+(int)((getHeight()-getTextHeight()*0.8f)/2),
                        Color.WHITE);
                CFG.fontMain.getData().setScale(1);

            }
        };
        // Centres the panel horizontally: x = GAME_WIDTH/2 - width/2.
        int x = CFG.GAME_WIDTH/2-width/2;
        int height;
        // If the last element's bottom plus padding plus h_p would pass the usable screen height
        // (GAME_HEIGHT minus one button and two paddings), the height is clamped to that space. It
        // never drops below six text rows. Otherwise the height fits the content exactly: the
        // bottom of the Destroy button plus one padding.
        if(elements.get(elements.size()-1).getPosY() + elements.get(elements.size()-1).getHeight() + CFG.PADDING + h_p >
                CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2)
        {
            height = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - h_p,
                    (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6);
        }
        else
        {
            height = elements.get(elements.size()-1).getPosY() + elements.get(elements.size()-1).getHeight() + CFG.PADDING;
        }
        initMenu(title,x,h_p,width,height,elements,true,true);
        updateLanguage();
        // Resetting the shared timestamp starts the 200 ms opening animation in draw.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }
    @Override
    public final void actionElement(int iID)
    {
        // Indices are taken relative to the element count: the last element is Destroy and the one
        // before it is Cancel. Adding elements after these buttons would shift both checks.
        if(iID == getMenuElementsSize()-1)
        {
            // The toast, army redraw and info refresh run only when the destruction succeeds. The
            // top bar is refreshed and the dialog is closed whether it succeeded or not.
            if(BuildingsManager.destroyArmoury(iProvinceID,CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()))
            {
                CFG.toast.setInView(CFG.langManager.get("Done")+"!",CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                CFG.game.getProvince(iProvinceID).updateDrawArmy();

                CFG.gameAction.updateInGame_ProvinceInfo();
                // The build panel is reopened only when it is already visible, so its contents
                // pick up the removed armoury.
                if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) CFG.menuManager.setVisible_InGame_ProvinceBuild(true,true);
            }
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
        }
        else if(iID == getMenuElementsSize()-2) setVisible(false);
        else
        {
            // Any other index, here the info button, selects the province and centres the map on
            // it. The dialog stays open.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }
    @Override
    public void drawScrollPos(SpriteBatch batch, int localX, int localY, boolean menuSelected)
    {if(menuSelected)super.drawScrollPos(batch,localX,localY,menuSelected);}
    @Override
    public void updateLanguage() {}
    /**
     * getElementW is half the inner width, and getW is the menu width minus 4. The two
     * Cancel/Destroy columns and the full-width info button are derived from these.
     */
    public final int getElementW(){return getW()/2;}
    public final int getW(){return getWidth()-4;}
    @Override
    public void draw(SpriteBatch batch, int localX, int localY, boolean menuSelected)
    {
        // The animated branch runs for the first 200 ms after the shared timestamp; after that the
        // static branch draws every frame.
        if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis())
        {
            // The y value is flipped to screen space as GAME_HEIGHT - posY. The clip height is
            // negative and grows with the elapsed fraction. For example, at 100 ms the fraction is
            // 0.5, so half of height + PADDING is revealed, unrolling the panel downward.
            Rectangle scissors = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4,
                    -(int)((getHeight() + CFG.PADDING) * (float)((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f)) );
            // The batch is flushed before pushing scissors, so sprites already queued are drawn
            // without this clip.
            batch.flush();
            ScissorStack.pushScissors(scissors);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()-2+localX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+localY,
                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4,
                    getHeight()+CFG.PADDING,
                    false,true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+localX,
                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+localY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    getHeight()+CFG.PADDING,
                    true,true);

            batch.setColor(new Color(0,0,0,0.45f));
            ImageManager.getImage(Images.gradient).draw(batch,
                    getPosX()+2+localX,
                    getPosY()-ImageManager.getImage(Images.gradient).getHeight()+localY,
                    getWidth()-4, getHeight()/4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch,
                    getPosX()+2+localX,
                    getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+localY,
                    getWidth()-4, 1);

            batch.setColor(Color.WHITE);
            drawMenu(batch,localX,localY,menuSelected);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch,localX,localY, menuSelected);
        }
        else
        {
            // Static branch: it draws the same frame, gradient and top line as above, then wraps
            // drawMenu in beginClip/endClip instead of the growing scissor rectangle.
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()-2+localX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+localY,
                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4,
                    getHeight()+CFG.PADDING,
                    false,true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+localX,
                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+localY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    getHeight()+CFG.PADDING,
                    true,true);

            batch.setColor(new Color(0,0,0,0.45f));
            ImageManager.getImage(Images.gradient).draw(batch,
                    getPosX()+2+localX,
                    getPosY()-ImageManager.getImage(Images.gradient).getHeight()+localY,
                    getWidth()-4, getHeight()/4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch,
                    getPosX()+2+localX,
                    getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+localY,
                    getWidth()-4, 1);

            batch.setColor(Color.WHITE);
            beginClip(batch,localX,localY, menuSelected);
            drawMenu(batch,localX,localY,menuSelected);
            batch.setColor(Color.WHITE);
            endClip(batch,localX,localY, menuSelected);
        }
    }
    @Override
    public void setVisible(boolean isVisible)
    {
        super.setVisible(isVisible);
        // Hiding the dialog also hides every element in it. Showing it does not make the elements
        // visible again.
        if(!isVisible)for(int i=0;i<getMenuElementsSize();i++) getMenuElement(i).setVisible(false);
    }
}
