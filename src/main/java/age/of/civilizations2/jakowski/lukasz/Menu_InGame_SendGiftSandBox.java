/*
 * Shows a sandbox gift dialog in which the current player picks amounts of gold, manpower and
 * nuclear weapons to send to the civilization in iOnCivID. The int constructor stacks the elements
 * top to bottom in this order: opinion header, three sliders, Cancel, Confirm. Each element is
 * placed below the one before it, and the menu is then sized and centred. actionElement finds the
 * sliders and buttons by their offset from the end of that list, so the order must not change. The
 * constructor stores a timestamp in Menu_InGame_OfferAlliance.lTime, which draw then uses to play
 * a 200 ms downward reveal before switching to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_SendGiftSandBox extends SliderMenu
{
    /**
     * Recipient civilization, read by the Confirm hover and by actionElement. The no-arg
     * constructor leaves it at -1.
     */
    public int iOnCivID = -1;

    /**
     * Builds only a flag frame and leaves iOnCivID at -1. The gift sliders and buttons exist only
     * in the int constructor.
     */
    public Menu_InGame_SendGiftSandBox()
    {
        ArrayList<MenuElement> menuElements = new ArrayList<>();

        final int WIDTH = CFG.CIV_INFO_MENU_WIDTH*2,
                X = 0,
                Y = CFG.PADDING;

        menuElements.add(new Button_Flag_JustFrame(X+ CFG.PADDING, Y, true));


        // HEIGHT_1 is the menu's top offset: the top_left2 image height, two paddings and the
        // title height. HEIGHT_2 is the content height, from the last element's bottom plus
        // padding. HEIGHT_3 is where the content would end on screen. HEIGHT_4 is the lowest
        // allowed bottom.
        final int HEIGHT_1 = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+((CFG.BUTTON_HEIGHT*3)/5),
                HEIGHT_2 = CFG.PADDING+(menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()),
                HEIGHT_3 = menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+HEIGHT_1,
                HEIGHT_4 = CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("SendGift"), (CFG.BUTTON_HEIGHT*3)/5, true, true);
        // If the content would pass HEIGHT_4, the height becomes the space left, but never less
        // than six text rows. Example: HEIGHT_1=60, HEIGHT_4=600, HEIGHT_3=700, TEXT_HEIGHT=20,
        // PADDING=5 gives max(540, 180)=540. Otherwise it is exactly HEIGHT_2.
        initMenu(title, CFG.GAME_WIDTH/2-WIDTH/2, HEIGHT_1, WIDTH,
                (HEIGHT_3 > HEIGHT_4 ?
                        (Math.max(HEIGHT_4-HEIGHT_1, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6)) : (HEIGHT_2)), menuElements, false, true);

        // updateLanguage is overridden below with an empty body, so this call changes nothing; the
        // texts are fixed when built.
        updateLanguage();
    }

    public Menu_InGame_SendGiftSandBox(int iOnCivID)
    {
        ArrayList<MenuElement> menuElements = new ArrayList<>();

        this.iOnCivID = iOnCivID;

        final int WIDTH = CFG.CIV_INFO_MENU_WIDTH*2,
                X = 0,
                Y = 0;

        // The header's width comes from getElementW on every call, so it follows the menu width
        // once initMenu sets it, whatever width the constructor was given.
        menuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_gift, X, 8, 2, 0, CFG.BUTTON_WIDTH*2) {
            @Override
            public int getWidth()
            {
                return getElementW()*2;
            }
        });

        // HEIGHT_GOLD, HEIGHT_MANPOWER, HEIGHT_NUKES and HEIGHT_4 add up element heights plus
        // padding, so that HEIGHT_4 gives the y of the button row.
        final int HEIGHT_GOLD = Y+menuElements.get(menuElements.size()-1).getHeight();
        // Gold slider. actionElement multiplies the value it holds at Confirm by 5 before sending
        // it.
        menuElements.add(new Slider_FlagAction_Gold(CFG.langManager.get("SelectTheAmountOfMoneyToSend"),
                X+CFG.PADDING*2,
                menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING,
                WIDTH-CFG.PADDING*3-CFG.BUTTON_WIDTH,
                CFG.TEXT_HEIGHT+CFG.PADDING*2 + CFG.PADDING*4,
                10000, (int)(float)CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() * 5,
                0,
                0.65f,
                Images.top_gold)
        {
            // Returns the in-game gold colour at 65% alpha, creating a new Color on each call.
            @Override
            public Color getColorLEFT()
            {
                return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
            }

            @Override
            public int getSliderHeight()
            {
                return CFG.PADDING*2;
            }

            // Overrides the width passed to the constructor: full element width less four
            // paddings, recomputed from the menu width on every call.
            @Override
            public int getWidth()
            {
                return getElementW()*2-CFG.PADDING*4;
            }
        });

        final int HEIGHT_MANPOWER = HEIGHT_GOLD + menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING;

        // Manpower slider. It reuses the gold slider class with a different icon and bounds, and
        // actionElement also multiplies its value by 5.
        menuElements.add(new Slider_FlagAction_Gold(CFG.langManager.get("SelectTheAmountOfManPowerToSend"),
                X+CFG.PADDING*2,
                menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING,
                WIDTH-CFG.PADDING*3-CFG.BUTTON_WIDTH,
                CFG.TEXT_HEIGHT+CFG.PADDING*2 + CFG.PADDING*4,
                1000, (int)(float)CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getManPower() * 5,
                0,
                0.65f,
                Images.editor_leaders) {
            @Override
            public Color getColorLEFT()
            {
                return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
            }

            @Override
            public int getSliderHeight()
            {
                return CFG.PADDING*2;
            }

            @Override
            public int getWidth()
            {
                return getElementW()*2-CFG.PADDING*4;
            }
        });

        final int HEIGHT_NUKES = HEIGHT_MANPOWER + menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING;

        // Nuclear weapons slider, with 0 and 999 as its bounds. actionElement sends its value as
        // is, with no multiplier.
        menuElements.add(new Slider_FlagAction_Gold(CFG.langManager.get("SelectTheAmountOfNuclearWeaponsToSend"),
                X+CFG.PADDING*2,
                menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING,
                WIDTH-CFG.PADDING*3-CFG.BUTTON_WIDTH,
                CFG.TEXT_HEIGHT+CFG.PADDING*2 + CFG.PADDING*4,
                0, 999,
                0,
                0.65f,
                Images.nuclear_icon) {
            @Override
            public Color getColorLEFT()
            {
                return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
            }

            @Override
            public int getSliderHeight()
            {
                return CFG.PADDING*2;
            }

            @Override
            public int getWidth()
            {
                return getElementW()*2-CFG.PADDING*4;
            }
        });

        final int HEIGHT_4 = HEIGHT_NUKES + menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING;

        // Cancel must stay second-to-last, because actionElement treats index size-2 as Cancel.
        // Its width leaves room for the Confirm button in the right half.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+X+2, HEIGHT_4+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth()
            {
                return getElementW()-CFG.PADDING-CFG.PADDING/2;
            }
        });

        // Confirm must stay last, because actionElement treats index size-1 as the send action.
        // The getPosX override below sets its x, not the X+2 given here.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, X+2, HEIGHT_4+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover()
            {
                // The hover shows two rows: the recipient's flag and name, then a fixed "-0.8"
                // diplomacy points line. That figure is a literal and is not computed from the
                // chosen amounts.
                ArrayList<MenuElement_Hover_v2_Element2> hoverLines = new ArrayList<>();
                ArrayList hoverRow = new ArrayList<>();
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, 0, CFG.PADDING));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));

                hoverLines.add(new MenuElement_Hover_v2_Element2(hoverRow));

                hoverRow.clear();
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints")+ ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Text("-0.8", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                hoverRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));

                hoverLines.add(new MenuElement_Hover_v2_Element2(hoverRow));


                hoverRow.clear();


                menuElementHover = new MenuElement_Hover_v2(hoverLines);
            }

            @Override
            public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean isActive)
            {
                // Icon and scaled text are centred as one group whose width is text*0.8 + icon +
                // PADDING. Example: button width 200, text 100 (80 after scaling), icon 20,
                // PADDING 5 gives a group of 105. The icon then starts at 100-52=48, and the text
                // at 48+20+5=73.
                ImageManager.getImage(Images.diplo_gift).draw(batch, getPosX()+getWidth()/2-(int)(    ((getTextWidth()*0.8f)+ImageManager.getImage(Images.diplo_gift).getWidth()+CFG.PADDING)/2f    )+offsetX,
                        getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_gift).getHeight() / 2 + offsetY);

                // Scale 0.8 only for this text. It is reset to 1 below so later text drawn with
                // fontMain is not shrunk.
                CFG.fontMain.getData().setScale(0.8f);

                // A negative getTextPos means no fixed position, so the text goes just after the
                // centred icon. Otherwise the given offset is used.
                CFG.drawText(batch, getText(), (getTextPos() < 0 ?
                                (getWidth()/2-(int)((  (getTextWidth()*0.8f)+ImageManager.getImage(Images.diplo_gift).getWidth()+CFG.PADDING)/2f) + ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING) :
                                getTextPos())+getPosX()+offsetX,
                        getPosY() + getHeight() / 2 - (int) (getTextHeight()*0.8f / 2f) + offsetY, getColor(isActive));

                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public boolean getClickable()
            {
                return true;
            }

            // Puts Confirm in the right half of the menu, half a padding past the midpoint.
            @Override
            public int getPosX()
            {
                return getElementW()+CFG.PADDING/2;
            }

            @Override
            public int getSFX()
            {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth()
            {
                return getElementW()-CFG.PADDING-CFG.PADDING/2;
            }
        });

        // Same height rules as the no-arg constructor, measured now from the Confirm button, the
        // last element.
        final int HEIGHT_1 = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+((CFG.BUTTON_HEIGHT*3)/5),
                HEIGHT_2 = CFG.PADDING+(menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()),
                HEIGHT_3 = menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+HEIGHT_1,
                HEIGHT_4_ = CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2;

        // The custom title draws a green-tinted frame with separator lines, then a gold icon and
        // scaled text centred as one group.
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("SendGift"), (CFG.BUTTON_HEIGHT*3)/5, true, true) {

            @Override
            public void draw(SpriteBatch batch, int offsetX, int iPosX, int iPosY, int width, boolean isActive)
            {
                //frame
                ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX-2+offsetX, iPosY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), width+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                // The second draw is the frame's right edge, mirrored horizontally; the first
                // stretches the left part across the remaining width.
                ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX+width+2-ImageManager.getImage(Images.dialog_title).getWidth()+offsetX, iPosY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                //line2
                batch.setColor(new Color(26 / 255f, 150 / 255f, 85 / 255f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+offsetX, iPosY-getHeight()+2- ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight()-2, false, true);

                //gradient
                batch.setColor(new Color(26 / 255f, 150 / 255f, 85 / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX+offsetX, iPosY-(getHeight()*2)/3-ImageManager.getImage(Images.gradient).getHeight(), width, (getHeight()*2)/3, false, true);

                //bottom "BG"
                batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX+offsetX, iPosY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                //line
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX+offsetX, iPosY-1- ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                //line
                batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+offsetX, iPosY-2- ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                //line
                batch.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+offsetX, iPosY-1- ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                //gradient

                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two mirrored half-width gradients make a one-pixel line that fades out toward
                // both ends.
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX+offsetX, iPosY-1- ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX+width-width/2+offsetX, iPosY-1- ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);

                // Reset to white so the icon and text below are not tinted by the last frame
                // colour.
                batch.setColor(Color.WHITE);

                // The gold icon's y comes from the enclosing menu's position, not from iPosY as
                // used for the text.
                ImageManager.getImage(Images.top_gold).draw(batch, (int)(width-(  (getTextWidth()*0.8f)+ImageManager.getImage(Images.top_gold).getWidth()+CFG.PADDING))/2+iPosX+offsetX, Menu_InGame_SendGiftSandBox.this.getPosY()-getHeight()/2 - ImageManager.getImage(Images.top_gold).getHeight() / 2);

                CFG.fontMain.getData().setScale(0.8f);

                // The text x uses the same group centring as the Confirm button, but with the gold
                // icon; its y is centred in the title height at 0.8 scale.
                CFG.drawText(batch, getText(),
                        (int)(width-(  (getTextWidth()*0.8f)+ImageManager.getImage(Images.top_gold).getWidth()+CFG.PADDING))/2+ImageManager.getImage(Images.top_gold).getWidth()+CFG.PADDING+iPosX+offsetX,
                        iPosY+2-getHeight()+(int)(getHeight()-getTextHeight()*0.8f)/2, Color.WHITE);

                CFG.fontMain.getData().setScale(1f);
            }


        };
        // The menu is centred horizontally, and its height follows the same overflow rule as the
        // no-arg constructor.
        initMenu(title, CFG.GAME_WIDTH/2-WIDTH/2, HEIGHT_1, WIDTH,
                (HEIGHT_3 > HEIGHT_4_ ?
                        (Math.max(HEIGHT_4_-HEIGHT_1, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6)) : (HEIGHT_2)),
                menuElements, true, true);

        updateLanguage();

        // Element 1 is the gold slider. 25 is below its minimum of 10000, so it stays at 10000,
        // which sends 50000 gold if the player confirms without moving it (Confirm multiplies by 5).
        getMenuElement(1).setCurrent(25);
        getMenuElement(1).setCurrent(25);
        // Records the time the dialog opened. The timer is a static field of
        // Menu_InGame_OfferAlliance, so any code that sets it restarts this reveal too.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    /**
     * Empty: all labels are fetched from langManager once, in the constructors.
     */
    @Override
    public void updateLanguage()
    {
    }

    /**
     * Menu width less 4 px. getElementW halves it for the two-button layout.
     */
    public final int getW()
    {
        return getWidth()-4;
    }

    /**
     * Example: menu width 404 and PADDING 8 give getW 400 and getElementW 200. Cancel then spans x
     * 10 to 198, and Confirm spans 204 to 392.
     */
    public final int getElementW()
    {
        return getW()/2;
    }

    @Override
    public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean sliderMenuIsActive)
    {
        // For the first 200 ms after lTime was set, draw through a scissor rectangle that grows
        // downward. After that, draw normally.
        if(Menu_InGame_OfferAlliance.lTime+200 >= System.currentTimeMillis())
        {
            // The scissor y is flipped to screen-bottom coordinates, and its negative height makes
            // it extend down from the menu top. Example: 100 ms in, with height 300 and PADDING 8,
            // gives -(308*0.5)=-154, so the top 154 px are visible.
            final Rectangle scissorAnim = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f)));

            // Flush first so sprites already batched are drawn before the new scissor rectangle
            // takes effect.
            batch.flush();
            ScissorStack.pushScissors(scissorAnim);

            batch.setColor(Color.WHITE);
            // The stretched left frame and the mirrored right edge, both extending 2 px outside
            // the menu and PADDING below it.
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+offsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+offsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);

            // A dark gradient over the top quarter of the menu and a one-pixel line at its top
            // edge, drawn with the same tint.
            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+offsetY, getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+offsetY, getWidth()-4, 1);
            batch.setColor(Color.WHITE);

            drawMenu(batch, offsetX, offsetY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);

            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);
            // This branch clips with the pushed scissor rectangle instead of calling beginClip,
            // but it still ends with endClip.
            endClip(batch, offsetX, offsetY, sliderMenuIsActive);
        }
        else
        {
            // Same frame and top shading as the animated branch, with the content wrapped in
            // beginClip and endClip.
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+offsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+offsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+offsetY, getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+offsetY, getWidth()-4, 1);
            batch.setColor(Color.WHITE);

            beginClip(batch, offsetX, offsetY, sliderMenuIsActive);

            drawMenu(batch, offsetX, offsetY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);

            endClip(batch, offsetX, offsetY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean sliderMenuIsActive)
    {
        // The scroll position is drawn only while the pointer is over this menu. Otherwise the
        // menu shows no scroll indicator.
        if(sliderMenuIsActive)
            super.drawScrollPos(batch, offsetX, offsetY, sliderMenuIsActive);
    }

    /**
     * Elements are found by offset from the end: -1 Confirm, -2 Cancel, -3 nukes, -4 manpower, -5
     * gold. Example: slider values 12000, 1500 and 3 send 60000 gold, 7500 manpower and 3 nuclear
     * weapons.
     */
    @Override
    public final void actionElement(int iID)
    {
        if(iID == getMenuElementsSize()-1)
        {
            DiplomacyManager.sendGiftSandBox(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(getMenuElementsSize()-5).getCurrent()*5, getMenuElement(getMenuElementsSize()-4).getCurrent()*5, getMenuElement(getMenuElementsSize()-3).getCurrent());

            // Refreshes the player's top bar so the new totals appear straight away.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            // Confirms the send with a toast shown for 4500 ms.
            CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            setVisible(false);
        }
        else if(iID == getMenuElementsSize()-2)
        {
            setVisible(false);
        }
    }

    @Override
    public void setVisible(boolean visible)
    {
        // Hiding the menu also hides every element. Showing it again does not make the elements
        // visible again.
        super.setVisible(visible);

        if(!visible)
        {
            for (int i = 0; i < getMenuElementsSize(); i++)
                getMenuElement(i).setVisible(false);
        }
    }
}
