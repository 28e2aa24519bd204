/*
 * Shows a dialog where the player proposes a union to the civilization iOnCivID. The int
 * constructor builds a full-width opinion button, then Cancel and SendProposal side by side, and a
 * title tinted with that civilization's colour. actionElement finds the buttons by their position
 * from the end of the element list, sends the proposal through DiplomacyManager or just closes.
 * The int constructor resets the static timestamp Menu_InGame_OfferAlliance.lTime, and draw reads
 * it to reveal the menu downward over its first 200 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_FormUnion extends SliderMenu {
    /**
     * Id of the civilization that receives the proposal, or -1 until the int constructor sets it;
     * the hover, the title tint and sendUnionProposal all read it.
     */
    public int iOnCivID;

    /**
     * Builds a bare menu holding only a framed flag button, with iOnCivID left at -1 and no custom
     * title drawing.
     */
    public Menu_InGame_FormUnion() {
        this.iOnCivID = -1;
        ArrayList<MenuElement> elements = new ArrayList<>();
        int bgW = CFG.CIV_INFO_MENU_WIDTH * 2;
        Button_Flag_JustFrame buttonFlag = new Button_Flag_JustFrame(CFG.PADDING, 0 + CFG.PADDING, true);
        elements.add(buttonFlag);
        int bgH = 0 + elements.get(elements.size() - 1).getHeight();
        // Title band height is two paddings, three fifths of a button height and the height of the
        // top_left2 image.
        int titleH = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5 + ImageManager.getImage(Images.top_left2).getHeight();
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("FormUnion"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);
        // Centres a menu of width bgW. If the content bottom plus a padding and the title would
        // exceed the screen less one button row and two paddings, the height is clamped to the
        // room left, but not below six text rows. With GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING
        // 8, titleH 60 and content bottom 700: 768 > 664, so the height is max(604, 6 * (16 +
        // TEXT_HEIGHT)).
        initMenu(title, CFG.GAME_WIDTH / 2 - bgW / 2, titleH, bgW, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + titleH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleH, (CFG.PADDING * 2 + CFG.TEXT_HEIGHT) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, false, true);
        updateLanguage();
    }

    public Menu_InGame_FormUnion(int onCivID) {
        this.iOnCivID = -1;
        ArrayList<MenuElement> elements = new ArrayList<>();
        this.iOnCivID = onCivID;
        int bgW = CFG.CIV_INFO_MENU_WIDTH * 2;
        // The opinion button gets the player's civilization, the active civ info, the union icon
        // and COST_UNION. Its width is forced to two element widths, which is the full inner
        // width, or one pixel less when getW is odd.
        Button_NS_Opinion buttonNSOpinion = new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_union, 0, DiplomacyManager.COST_UNION, 2, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        };
        elements.add(buttonNSOpinion);
        // The opinion button's height becomes the y of the button row, which sits one padding
        // below it.
        int bgH = 0 + elements.get(elements.size() - 1).getHeight();
        // Cancel fills the left half. With a menu width of 404 and PADDING 8, getW is 400, the
        // element width is 200 and the button is 200 - 8 - 4 = 188 wide. It must stay second to
        // last for actionElement.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, bgH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        // SendProposal starts half a padding right of the midpoint and must stay the last element,
        // which actionElement treats as the send action.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, bgH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            public int getPosX() {
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public boolean getClickable() {
                // The button is clickable only while the player's diplomacy points are at least
                // COST_UNION.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_UNION;
            }

            // The tooltip has two rows: the label with the receiver's flag and name, then a
            // diplomacy-points row showing a fixed "-2.2" in the negative colour beside the points
            // icon.
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> elements2 = new ArrayList<>();
                ArrayList creatorHoverElements = new ArrayList<>();
                creatorHoverElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                creatorHoverElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                creatorHoverElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                elements2.add(new MenuElement_Hover_v2_Element2(creatorHoverElements));
                creatorHoverElements.clear();
                creatorHoverElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                creatorHoverElements.add(new MenuElement_Hover_v2_Element_Type_Text("-2.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                creatorHoverElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                elements2.add(new MenuElement_Hover_v2_Element2(creatorHoverElements));
                creatorHoverElements.clear();
                menuElementHover = new MenuElement_Hover_v2(elements2);
            }

            @Override
            public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
                // Icon and label are centred as one group whose width is the label at 0.8 scale
                // plus the icon width plus a padding. The icon sits at the group's left edge and
                // the text follows it, unless getTextPos() gives a non-negative fixed x.
                ImageManager.getImage(Images.diplo_union).draw(batch, getPosX() + getWidth() / 2 - ((int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_union).getWidth() + CFG.PADDING) / 2.0f)) + iTranslateX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_union).getHeight() / 2 + iTranslateY);
                // The 0.8 scale matches the width used for centring and is reset to 1.0 at once so
                // later text draws at normal size.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, this.getText(), (getTextPos() < 0 ? getWidth() / 2 - ((int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_union).getWidth() + CFG.PADDING) / 2.0f)) + ImageManager.getImage(Images.diplo_union).getWidth() + CFG.PADDING : getTextPos()) + getPosX() + iTranslateX, getPosY() + getHeight() / 2 - ((int) ((getTextHeight() * 0.8f) / 2.0f)) + iTranslateY, getColor(isActive));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }
        });
        int titleH = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5 + ImageManager.getImage(Images.top_left2).getHeight();
        // The title is drawn with its own frame and is tinted by the receiver's RGB, which the
        // code divides by 255 into the 0..1 range Color expects.
        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("FormUnion"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
                // The left piece is stretched to iWidth + 4 minus the image width from 2 px left
                // of the menu. The right piece keeps its natural width and is flipped
                // horizontally, so together they span the menu plus 2 px on each side.
                ImageManager.getImage(Images.dialog_title).draw2(batch, (iPosX - 2) + iTranslateX, (iPosY - this.getHeight()) - ImageManager.getImage(Images.dialog_title).getHeight(), (iWidth + 4) - ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, ((iPosX + iWidth) + 2) - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, (iPosY - this.getHeight()) - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight(), true, false);
                // A faint wash (alpha 0.165) of the receiver's colour goes over the whole band,
                // then a stronger gradient (0.375) over its lower two thirds.
                batch.setColor(new Color(CFG.game.getCiv(iOnCivID).getR() / 255.0f, CFG.game.getCiv(iOnCivID).getG() / 255.0f, CFG.game.getCiv(iOnCivID).getB() / 255.0f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, ((iPosY - this.getHeight()) + 2) - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, this.getHeight() - 2, false, true);
                batch.setColor(new Color(CFG.game.getCiv(iOnCivID).getR() / 255.0f, CFG.game.getCiv(iOnCivID).getG() / 255.0f, CFG.game.getCiv(iOnCivID).getB() / 255.0f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, ((iPosY - ((this.getHeight() * 2) / 3)) - ImageManager.getImage(Images.gradient).getHeight()), iWidth, (this.getHeight() * 2) / 3, false, true);
                batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, (iPosY - CFG.PADDING) - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iTranslateX, (iPosY - 1) - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
                batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, (iPosY - 2) - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, (iPosY - 1) - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two half-width gradients in the flag-frame colour start at opposite ends, the
                // second flipped, so the line fades symmetrically from the edges to the middle.
                ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iTranslateX, (iPosY - 1) - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, ((iPosX + iWidth) - (iWidth / 2)) + iTranslateX, (iPosY - 1) - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);
                batch.setColor(Color.WHITE);
                CFG.fontMain.getData().setScale(0.8f);
                // Centres the title text horizontally and vertically using its 0.8-scaled size,
                // then restores the font scale.
                CFG.drawText(batch, this.getText(), ((int) (iWidth - (getTextWidth() * 0.8f))) / 2 + iPosX + iTranslateX, (iPosY + 2) - this.getHeight() + ((int) (this.getHeight() - (getTextHeight() * 0.8f))) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };
        // Same height rule as the bare constructor.
        initMenu(title, CFG.GAME_WIDTH / 2 - bgW / 2, titleH, bgW, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + titleH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleH, (CFG.PADDING * 2 + CFG.TEXT_HEIGHT) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, true, true);
        updateLanguage();
        // Restarts the 200 ms reveal animation. The timestamp is a static field of
        // Menu_InGame_OfferAlliance, so opening either menu restarts it.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    /**
     * Labels are read from langManager once in the constructor, and nothing here refreshes them.
     */
    @Override
    public void updateLanguage() {
    }

    @Override
    public final void actionElement(int ID) {
        // Buttons are matched by position from the end: the last is SendProposal and the second to
        // last is Cancel.
        if (ID == getMenuElementsSize() - 1) {
            // Sends the proposal from the player's civilization to iOnCivID, then refreshes that
            // civilization's top bar, shows a 4.5 s toast and closes.
            DiplomacyManager.sendUnionProposal(this.iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            setVisible(false);
        } else if (ID == getMenuElementsSize() - 2) {
            setVisible(false);
        }
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // Opening animation: the menu is revealed downwards during the first 200 ms
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
            // The scissor y flips to bottom-left origin (GAME_HEIGHT - posY), and its negative
            // height grows downward with elapsed time. At 100 ms, with a height of 200 and PADDING
            // 8, it is -(208 * 0.5) = -104.
            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -((int) ((getHeight() + CFG.PADDING) * (((float) (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)) / 200.0f))));
            // Flushes so sprites already batched are drawn before the new scissor applies to them.
            batch.flush();
            ScissorStack.pushScissors(scissors);
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, (getPosX() - 2) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, (getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, (((getPosX() + 2) + getWidth()) - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.gradient).getHeight()) + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) + iTranslateY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);
            // Elements are drawn inside the pushed scissor. beginClip is not called on this
            // branch.
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            // Returns so the normal frame below is not drawn a second time over the animated one.
            return;
        }
        batch.setColor(Color.WHITE);
        // The frame is made from new_game_top_edge: a stretched left piece plus a flipped right
        // piece at its natural width, both one padding taller than the menu.
        ImageManager.getImage(Images.new_game_top_edge).draw2(batch, (getPosX() - 2) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, (getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + 4, getHeight() + CFG.PADDING, false, true);
        ImageManager.getImage(Images.new_game_top_edge).draw2(batch, (((getPosX() + 2) + getWidth()) - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + iTranslateX, (getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()) + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
        // Shades the top quarter of the inside with a dark gradient.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.gradient).getHeight()) + iTranslateY, getWidth() - 4, getHeight() / 4);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, (getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) + iTranslateY, getWidth() - 4, 1);
        batch.setColor(Color.WHITE);
        // Clips element drawing to the menu area for the rest of the frame.
        beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        batch.setColor(Color.WHITE);
        endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    public final int getW() {
        // Inner width excludes 2 px on each side, matching the 2 px insets used when drawing the
        // frame.
        return getWidth() - 4;
    }

    public final int getElementW() {
        // Half the inner width with integer division, so 401 gives 200.
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean val) {
        super.setVisible(val);
        // Hiding the menu also hides every element. Showing it again does not make them visible.
        if (!val) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
