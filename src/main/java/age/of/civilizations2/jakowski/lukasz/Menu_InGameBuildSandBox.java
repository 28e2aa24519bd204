/*
 * A sandbox popup that, once confirmed, raises every building in each province of one chosen
 * civilization to its maximum level. The constructor builds a full-width header button, then a
 * Cancel and Build pair side by side below it. It sizes the panel to fit those rows or the screen,
 * and stamps the shared opening time in Menu_InGame_OfferAlliance.lTime. draw reads that time to
 * play a 200 ms reveal before normal clipped drawing. actionElement tells the two buttons apart by
 * their position at the end of the element list.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGameBuildSandBox extends SliderMenu {

    /**
     * Civilization whose provinces are upgraded; the constructor always overwrites the -1 default.
     */
    public int iOnCivID = -1;

    public Menu_InGameBuildSandBox(int iOnCivID) {
        super();

        ArrayList<MenuElement> list = new ArrayList<MenuElement>();
        int yPos = 0;
        this.iOnCivID = iOnCivID;

        int w = CFG.CIV_INFO_MENU_WIDTH * 2;

        // Header row: getWidth spans both half-columns, and the empty buildElementHover means
        // hovering shows no tooltip. Its height becomes the y offset of the button row beneath it.
        list.add(new Button_Build_Building_Destroy(CFG.langManager.get("BuildAll"), CFG.langManager.get("BuildAll") + ": " + CFG.game.getCiv(iOnCivID).getCivName(), Images.b_workshop, 0, 0, CFG.BUTTON_WIDTH * 2, true) {
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }

            @Override
            public void buildElementHover() {
            }
        });
        yPos += list.get(list.size() - 1).getHeight();

        // Cancel is added second to last and Build last; actionElement relies on exactly this
        // order, so inserting or reordering entries would swap or break the actions.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, yPos + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Example with getWidth() 404 and PADDING 8: getW() is 400 and getElementW() is
                // 200. Cancel starts at x 10 and is 200 - 8 - 4 = 188 wide, ending at 198.
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Build"), -1, 2, yPos + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getPosX() {
                // Continuing the example, Build starts at 200 + 4 = 204 and shares Cancel's 188
                // width, leaving a gap of 6 between the two buttons.
                return getElementW() + CFG.PADDING/2;
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.SOUND_CLICK3;
            }

            @Override
            public void buildElementHover() {
                // The tooltip holds one row with one text item, tinted with the same negative
                // modifier colour as the toast.
                ArrayList<MenuElement_Hover_v2_Element2> l = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> list2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Построй всё") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                l.add(new MenuElement_Hover_v2_Element2(list2));
                list2.clear();

                this.menuElementHover = new MenuElement_Hover_v2(l);
            }

            @Override
            public void drawText(SpriteBatch batch, int x, int y, boolean mouseOver) {
                // The shared main font is scaled to 0.8 only for this label and reset afterwards,
                // so other text keeps its size. The centring uses the scaled text width and
                // height.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), (getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2)) +x, (getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2)) +y, getColor(mouseOver));
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public boolean getClickable() {
                // Build is only clickable while the civilization of the player whose turn it is
                // has at least 4 move points. This is that player's civ, not iOnCivID.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >=4;
            }
        });

        // Top of the panel: below the top_left2 image, two paddings, and the title bar height of
        // three fifths of a button.
        int posY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT*3/5;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("BuildAll"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            public void draw(SpriteBatch batch, int x, int posX, int posY, int w2, boolean mouseOver) {
                // The title strip is stretched across the width minus the cap image. The second
                // call draws the same image flipped horizontally to close the right end.
                ImageManager.getImage(Images.dialog_title).draw2(batch, -2 + posX + x, posY - getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), (w2 + 4 - ImageManager.getImage(Images.dialog_title).getWidth()), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX+w2+2-ImageManager.getImage(Images.dialog_title).getWidth() + x, posY - getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // The line, gradient and edge layers are each drawn under their own tint. The
                // batch colour is set back to white before the flag is drawn, so the flag is
                // untinted.
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX+x, posY - getHeight() + 2-ImageManager.getImage(Images.line_32_off1).getHeight(), w2, getHeight()-2, false, true);
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, posX+x, posY - (getHeight()*2/3) -ImageManager.getImage(Images.gradient).getHeight(), w2,getHeight()*2/3, false, true);
                batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, posX+x, posY - CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), w2,CFG.PADDING, false, true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, posX+x, posY - 1 -ImageManager.getImage(Images.pix255_255_255).getHeight(), w2,1);
                batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX+x, posY - 2 -ImageManager.getImage(Images.line_32_off1).getHeight(), w2,1);
                batch.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX+x, posY - 1 -ImageManager.getImage(Images.line_32_off1).getHeight(), w2,1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX+x, posY - 1 -ImageManager.getImage(Images.slider_gradient).getHeight(), w2/2,1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX+w2-w2/2+x, posY - 1 -ImageManager.getImage(Images.slider_gradient).getHeight(), w2/2 ,1, true, false);
                batch.setColor(Color.WHITE);

                // The flag is vertically centred in the title bar, two paddings from the panel's
                // left edge, and the flag_rect frame is drawn over it.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGameBuildSandBox.this.getPosX() + CFG.PADDING * 2 + x, Menu_InGameBuildSandBox.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGameBuildSandBox.this.getPosX() + CFG.PADDING * 2 + x, Menu_InGameBuildSandBox.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), (int) (w2 - getTextWidth() * 0.8f) / 2 + posX + x, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        };

        int H;
        // Example with GAME_HEIGHT 720, BUTTON_HEIGHT 40 and PADDING 5: the limit is 670. If the
        // content bottom plus padding plus posY goes past it, H is the room left below posY. H is
        // never less than six rows of TEXT_HEIGHT plus two paddings, so the menu can still scroll
        // on a short screen.
        if (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
            H = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            // Otherwise the panel is exactly tall enough for the last element plus one padding.
            H = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight()+ CFG.PADDING;
        }

        initMenu(title, CFG.GAME_WIDTH / 2 - w / 2, posY, w, H, list, true, true);
        updateLanguage();
        // This static timestamp is shared with the alliance menu's animation, and draw compares it
        // against the clock to run the opening reveal.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(int elementID) {
        // The last element is Build. The province update runs first and the top bar refresh
        // follows it, so the refreshed values include the new building levels.
        if (elementID == getMenuElementsSize() - 1) {
            CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);

            //build all
            CFG.gameAction.updateInGame_ProvinceInfo();
            // The loop covers the provinces of the chosen civilization, and
            // sets each building type to its manager's maximum level.
            for (int i = 0; i < CFG.game.getCiv(iOnCivID).getNumOfProvinces(); i++) {
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfFarm(BuildingsManager.getFarm_MaxLevel());
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfFort(BuildingsManager.getFort_MaxLevel());
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfWatchTower(BuildingsManager.getTower_MaxLevel());
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfArmoury(BuildingsManager.getArmoury_MaxLevel());
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfLibrary(BuildingsManager.getLibrary_MaxLevel());
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfWorkshop(BuildingsManager.getWorkshop_MaxLevel());
                CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(i)).setLevelOfSupply(BuildingsManager.getSupply_MaxLevel());
            }
            // The top bar is refreshed for the civilization of the player whose turn it is,
            // whichever civ was upgraded.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            // Closing through this override also hides every child element.
            setVisible(false);
        } else if (elementID == getMenuElementsSize() - 2) {
            setVisible(false);
        }
    }

    @Override
    public void draw(SpriteBatch batch, int x, int y, boolean mouseOver) {
        // For 200 ms after opening, the clip height grows with the elapsed fraction. Example:
        // after 100 ms it covers half of height plus padding. The height is negative because the y
        // value is flipped to bottom-up screen coordinates, so the clip extends downward from the
        // panel top.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            Rectangle clipBounds = new Rectangle(this.getPosX() - 2, CFG.GAME_HEIGHT - this.getPosY(), this.getWidth() + 4, -(int) ((this.getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Flushing first means sprites already queued are drawn before the scissor is pushed,
            // so the clip only applies to this menu.
            batch.flush();
            ScissorStack.pushScissors(clipBounds);
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0f,0f,0f,0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, this.getPosX() + 2 + x, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, this.getWidth()-4,this.getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, this.getPosX() + 2 + x, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, this.getWidth()-4,1);
            batch.setColor(Color.WHITE);
            drawMenu(batch, x, y, mouseOver);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch, x, y, mouseOver);
        } else {
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0f,0f,0f,0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, this.getPosX() + 2 + x, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, this.getWidth()-4,this.getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, this.getPosX() + 2 + x, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, this.getWidth()-4,1);
            batch.setColor(Color.WHITE);
            beginClip(batch, x, y, mouseOver);
            drawMenu(batch, x, y, mouseOver);
            batch.setColor(Color.WHITE);
            endClip(batch, x, y, mouseOver);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int x, int y, boolean mouseOver) {
        // The scroll position indicator is only drawn while the pointer is over the menu.
        if (mouseOver) {
            super.drawScrollPos(batch, x, y, mouseOver);
        }
    }

    /**
     * Inner width: two pixels are taken off each side, matching the frame insets used in draw.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Half of the inner width is one button column; integer division drops any odd pixel.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hiding cascades to every element so that no button stays visible once the menu is
        // closed. Showing does not touch the elements.
        if (!visible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
