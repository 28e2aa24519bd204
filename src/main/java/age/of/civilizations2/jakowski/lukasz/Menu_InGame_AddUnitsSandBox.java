/*
 * A sandbox dialog in which the current player picks an amount on a slider and sends it to another
 * civilization through DiplomacyManager.AddUnitsSandbox. The civID constructor builds four
 * elements in a fixed order (opinion header, slider, Cancel, Confirm), and actionElement finds
 * them by their index from the end of that list. Element widths are computed on demand from
 * getElementW(), so they follow the menu's current width. Both constructors and draw share
 * Menu_InGame_OfferAlliance.lTime: the constructor stamps it, and draw uses it to run a 200 ms
 * reveal animation before falling back to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_AddUnitsSandBox extends SliderMenu {

    /**
     * Target civilization for the units; it stays -1 in the no-argument constructor, and
     * actionElement then ignores Confirm because it requires a value of 0 or more.
     */
    public int iOnCivID = -1;

    /**
     * Builds a menu holding only a flag frame and a title, with no slider or buttons, so
     * actionElement has nothing to act on.
     */
    public Menu_InGame_AddUnitsSandBox() {
        super();
        ArrayList<MenuElement> m = new ArrayList<>();
        int title_height = CFG.BUTTON_HEIGHT * 3 / 5;
        int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;

        int offY = CFG.PADDING;
        m.add(new Button_Flag_JustFrame(CFG.PADDING, offY, true));
        offY += m.get(m.size() - 1).getHeight();

        // Top offset of the menu: the top_left2 image height, plus two paddings, plus the title
        // height, so the dialog starts below the title bar.
        int offY1 = ImageManager.getImage(Images.top_left2).getHeight()  + CFG.PADDING * 2 +title_height;

        // Height rule: if the last element's bottom plus padding plus offY1 would pass GAME_HEIGHT
        // - BUTTON_HEIGHT - 2*PADDING, the height is clamped to the space left but never below six
        // text rows; for example, with a limit of 670, offY1 of 100 and content ending at 705, the
        // height becomes max(570, 6*(TEXT_HEIGHT+2*PADDING)); otherwise it fits the content
        // exactly.
        initMenu(new SliderMenuTitle(CFG.langManager.get("AddUnits"), title_height, true, true),
                CFG.GAME_WIDTH / 2 - menuW / 2, offY1, menuW,
                (m.get(m.size() - 1).getPosY() + m.get(m.size() - 1).getHeight() + CFG.PADDING + offY1 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - offY1, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : m.get(m.size() - 1).getPosY() + m.get(m.size() - 1).getHeight() + CFG.PADDING),
                m, false, true);
        updateLanguage();
    }

    /**
     * Builds the full dialog; the element order set here (index 0 header, 1 slider, 2 Cancel, 3
     * Confirm) is relied on by actionElement and by the setCurrent calls below.
     */
    public Menu_InGame_AddUnitsSandBox(int civID ) {
        super();
        this.iOnCivID = civID;
        ArrayList<MenuElement> m = new ArrayList<>();
        int title_height = CFG.BUTTON_HEIGHT * 3 / 5;
        int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;
        int offY = 0;

        // Header built for the current player's civilization; its width is overridden to span both
        // element columns, which is getW() rounded down to even.
        m.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.editor_leaders, 0, 0, 2, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                return Menu_InGame_AddUnitsSandBox.this.getElementW() * 2;
            }
        });
        offY += m.get(m.size() - 1).getHeight();

        {

            // Slider ranging from 0 to the player's province count times 50, so 12 provinces allow
            // up to 600; its width spans both columns minus four paddings, and it is placed one
            // padding below the header.
            m.add(new Slider_FlagAction_Gold(CFG.langManager.get("AddUnits"), CFG.PADDING * 2, (m.get(m.size() - 1).getPosY() + m.get(m.size() - 1).getHeight() + CFG.PADDING),
                    menuW - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 0,
                    (int) (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getNumOfProvinces() * 50f), 0, 0.65f, Images.editor_leaders) {

                @Override
                public Color getColorLEFT() {
                    return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
                }

                @Override
                public int getSliderHeight() {
                    return CFG.PADDING * 2;
                }

                @Override
                public int getWidth() {
                    return Menu_InGame_AddUnitsSandBox.this.getElementW() * 2 - CFG.PADDING * 4;
                }
            });
            offY += m.get(m.size() - 1).getHeight() + CFG.PADDING;
        }



        {
            // Cancel and Confirm share one row under the slider; each is about half the usable
            // width, with Confirm shifted right by getElementW() plus half a padding.
            m.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, offY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
                @Override
                public int getWidth() {
                    return Menu_InGame_AddUnitsSandBox.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
                }
            });
            m.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, offY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
                @Override
                public void drawText(SpriteBatch batch, int offX, int offY, boolean isActive) {
                    CFG.fontMain.getData().setScale(0.8f);
                    // At 0.8 scale, the text and a diplo_gift-sized gap are centred together as a
                    // group, and the text is then pushed right by that image's width plus padding;
                    // a non-negative getTextPos() overrides this. The scale is reset to 1
                    // afterwards so other text drawing is not affected.
                    CFG.drawText(batch, getText(), getPosX() + (((getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING : getTextPos()))) + offX,
                            getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2f) + offY, getColor(isActive));
                    CFG.fontMain.getData().setScale(1f);
                }

                @Override
                public boolean getClickable() {
                    return true;
                }

                @Override
                public int getPosX() {
                    // Fixed to the right column regardless of the x given in the constructor, so
                    // the button keeps aligning when the menu width changes.
                    return Menu_InGame_AddUnitsSandBox.this.getElementW() + CFG.PADDING / 2;
                }

                @Override
                public int getSFX() {
                    return SoundsManager.getSend();
                }

                @Override
                public void buildElementHover() {
                }

                @Override
                public int getWidth() {
                    return Menu_InGame_AddUnitsSandBox.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
                }
            });
        }
        int offY1 = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + title_height;

        // Custom title: a stretched dialog_title piece plus a mirrored right cap, green-tinted
        // line and gradient layers, dark and frame-coloured edge lines at the bottom, then an icon
        // and 0.8-scaled text centred as a group.
        initMenu(new SliderMenuTitle(CFG.langManager.get("AddUnits"), title_height, true, true) {
            @Override
            public void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int width, boolean isActive) {
                ImageManager.getImage(Images.dialog_title).draw2(batch, (posX - 2) + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, (posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth()) + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
                batch.setColor(new Color(26f / 255f, 150f / 255f, 85f / 255f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
                batch.setColor(new Color(26f / 255f, 150f / 255f, 85f / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width / 2 + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                batch.setColor(Color.WHITE);
                // The icon-plus-text group is centred with top_gold's width and height, and the
                // icon's y uses the menu's own getPosY() rather than the posY parameter.
                ImageManager.getImage(Images.editor_leaders).draw(batch, posX + (int) (width - (getTextWidth() * 0.8f + ImageManager.getImage(Images.top_gold).getWidth() + CFG.PADDING)) / 2 + iTranslateX, Menu_InGame_AddUnitsSandBox.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.top_gold).getHeight() / 2);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), posX + (int) (width - (getTextWidth() * 0.8f + ImageManager.getImage(Images.top_gold).getWidth() + CFG.PADDING)) / 2 + ImageManager.getImage(Images.top_gold).getWidth() + CFG.PADDING + iTranslateX, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        }, CFG.GAME_WIDTH / 2 - menuW / 2, offY1, menuW,
                (m.get(m.size() - 1).getPosY() + m.get(m.size() - 1).getHeight() + CFG.PADDING + offY1 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - offY1, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : m.get(m.size() - 1).getPosY() + m.get(m.size() - 1).getHeight() + CFG.PADDING),
                m, true, true);
        updateLanguage();
        // Sets the slider (element 1) to a starting value of 25.
        getMenuElement(1).setCurrent(25);
        getMenuElement(1).setCurrent(25);

        // Stamps the shared timestamp that draw uses to play the opening reveal for 200 ms.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int id) {
        // With four elements, the last index (3) is Confirm and index 1 (size - 3) is the slider;
        // Confirm acts only when a target civilization was given.
        if (id == getMenuElementsSize() - 1 && iOnCivID >= 0) {
            // Passes the target civilization, the current player's civilization, and the slider's
            // current value.
            DiplomacyManager.AddUnitsSandbox(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(getMenuElementsSize() - 3).getCurrent());
            // Refreshes the top bar for the player's civilization, shows a "Sent!" toast for 4500
            // ms, then hides the dialog and all of its elements.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            setVisible(false);
        } else if (id == getMenuElementsSize() - 2) {
            // Cancel only hides the dialog and sends nothing.
            setVisible(false);
        }
    }


    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // Opening animation: the menu is revealed gradually through a growing scissor area
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // Clip height grows linearly with the time elapsed since lTime; for example, at 100 ms
            // with a height of 300 and a PADDING of 5 it is -(305 * 0.5) = -152. The y value
            // converts the menu's top into bottom-up screen coordinates, so the negative height
            // extends the area down from the top edge.
            Rectangle r = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - (getPosY()), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Flushes sprites already queued before the scissor changes, so they are drawn without
            // this clip.
            batch.flush();
            ScissorStack.pushScissors(r);
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);

            // The background is drawn inside the scissor in this branch, so the frame is revealed
            // together with the elements.
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);

            // After the animation the background is drawn unclipped, and only the elements go
            // through beginClip/endClip.
            beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

        }

    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position indicator is drawn only while this menu is active.
        if (sliderMenuIsActive)
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
    }

    /**
     * Left empty on purpose: every text is read from langManager once, when the elements are
     * built.
     */
    @Override
    public void updateLanguage() {
    }

    /**
     * Usable width, 4 pixels narrower than the menu to match the 2-pixel frame overhang on each
     * side in draw.
     */
    public final int getW() {
        return (getWidth() - 4);
    }

    /**
     * One column, half the usable width with integer division; a menu 400 wide gives 396 and then
     * 198.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible) {
            for (int i = 0; i < getMenuElementsSize(); i++)
                getMenuElement(i).setVisible(false);
        }
    }
}
