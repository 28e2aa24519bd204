/*
 * Shows an incoming non-aggression pact proposal as a dialog with the proposal text and a Refuse
 * and an Accept button side by side. The second constructor lays out the buttons and starts an
 * opening animation that `draw` plays by clipping the menu to a band that grows downward for
 * `ANIMATION_TIME` milliseconds. `actionElement` identifies the buttons by their position at the
 * end of the element list. It forwards the choice to the current player's stored message, removes
 * that message, shows a toast and hides the dialog.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_NonAggressionPact extends SliderMenu
{
    /**
     * Duration of the opening reveal in milliseconds, compared directly against
     * `System.currentTimeMillis()` deltas.
     */
    public final int ANIMATION_TIME = 200;
    /**
     * Start time of the opening animation. It stays 0 in the no-argument constructor, so there
     * `lTime + ANIMATION_TIME` is far in the past and `draw` always takes the non-animated branch.
     */
    public long lTime;
    /**
     * Civilization that made the proposal; its name fills the proposal text and it is passed to
     * the pact button.
     */
    public int iOnCivID;
    /**
     * Index of the proposal inside the current player's diplomacy message box; `actionElement`
     * looks the message up and removes it by this index.
     */
    public int iMessageID;

    public Menu_InGame_Message_NonAggressionPact()
    {
        lTime = 0;
        iOnCivID = -1;
        iMessageID = 0;
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        // Double the info-menu width; the whole dialog is this wide.
        int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;

        // edge
        menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
        // `yPos` is computed here but not read again in this constructor.
        int yPos = CFG.PADDING + menuElements.get(menuElements.size() - 1).getHeight();
        // Top of the element area: the height of the shadowed corner image, two paddings, and
        // twice roughly 60% of a button height to leave room for the title bar.
        int yForElements = ImageManager.getImage(Images.top_left2_sha).getHeight() + CFG.PADDING * 2 + (int) (CFG.BUTTON_HEIGHT * 0.6f) + CFG.BUTTON_HEIGHT * 3 / 5;

        // title
        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("NonAggressionPact"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);

        // init menu
        initMenu(menuTitle,
                CFG.CIV_INFO_MENU_WIDTH + CFG.PADDING * 2, yForElements, menuW, menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + yForElements > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - yForElements, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING,
                menuElements, false, true);
        // `updateLanguage` is empty, so labels are only those resolved while building the
        // elements.
        updateLanguage();
    }

    public Menu_InGame_Message_NonAggressionPact(int civID, int messageID, int turns)
    {
        lTime = 0;
        iOnCivID = -1;
        iMessageID = 0;
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        // Overwrites the -1/0 defaults just set; both values must be in place before the pact
        // button below reads `iOnCivID`.
        iOnCivID = civID;
        iMessageID = messageID;

        int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;

        // elements
        int yPos = 0;
        // Element 0, the proposal itself. `actionElement` treats it as neither answer, so clicking
        // it only toggles its checkbox state.
        menuElements.add(new Button_Diplomacy_Message_Pact(Images.diplo_non_aggression, CFG.langManager.get("SignNonAggressionPactWithCivA", CFG.game.getCiv(iOnCivID).getCivName()), iOnCivID, CFG.langManager.get("TurnsX", turns), 2, 0, CFG.BUTTON_WIDTH * 2)
        {
            @Override
            public int getWidth()
            {
                // Spans both button columns, which is the full inner width `getW()`.
                return Menu_InGame_Message_NonAggressionPact.this.getElementW() * 2;
            }
        });

        yPos = yPos + menuElements.get(menuElements.size() - 1).getHeight();

        // Element 1, which is second-to-last, so `actionElement` treats it as Refuse. The `yPos +=
        // CFG.PADDING` inside the argument list moves the row one padding below the pact button,
        // and Accept reuses the same `yPos` so both sit on one row.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1, CFG.PADDING + 2, yPos += CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {
            @Override
            public void buildElementHover()
            {
                ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elementTypes = new ArrayList<>();
                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RefuseProposal"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element2(elementTypes));
                elementTypes.clear();
                this.menuElementHover = new MenuElement_Hover_v2(elements);
            }

            @Override
            public int getWidth()
            {
                // Left column width. For example, width 404 gives `getW` 400 and `getElementW`
                // 200. With `PADDING` 8 that is 200 - 8 - 4 = 188, so Refuse spans x 10 to 198.
                return Menu_InGame_Message_NonAggressionPact.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Element 2 and the last element, so `actionElement` treats it as Accept. Adding another
        // element after it would shift which index counts as Accept.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1, 2, yPos, CFG.BUTTON_WIDTH, true)
        {
            @Override
            public void buildElementHover()
            {
                ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> elementTypes = new ArrayList<>();
                elementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AcceptOffer"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                elements.add(new MenuElement_Hover_v2_Element2(elementTypes));
                elementTypes.clear();
                this.menuElementHover = new MenuElement_Hover_v2(elements);
            }

            @Override
            public int getPosX()
            {
                // Right column start. In the same example this is 200 + 4 = 204, leaving a 6 px
                // gap after Refuse, and with width 188 the button ends at 392.
                return Menu_InGame_Message_NonAggressionPact.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX()
            {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth()
            {
                return Menu_InGame_Message_NonAggressionPact.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Vertical start of the menu: the corner image height, two paddings, and the title height
        // of 3/5 of a button.
        int yForMenu = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2;
        yForMenu += CFG.BUTTON_HEIGHT * 3 / 5;
        SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("NonAggressionPact"), CFG.BUTTON_HEIGHT * 3 / 5, true, true)
        {
            @Override
            public void draw(SpriteBatch spriteBatch, int offsetX, int posX, int posY, int width, boolean isActive)
            {
                // The title frame is drawn in two pieces. The first stretches the image over all
                // but its own width, and the second is a horizontally flipped copy of the image at
                // the right end, so the frame looks symmetric.
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, posX - 2 + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
                spriteBatch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + offsetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
                spriteBatch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, posX + offsetX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
                spriteBatch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, posX + offsetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                spriteBatch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + offsetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                spriteBatch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, posX + width - width / 2 + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
                spriteBatch.setColor(Color.WHITE);
                // The message icon is vertically centred in the title bar and placed two paddings
                // in from the menu's left edge.
                ImageManager.getImage(Images.diplo_message).draw(spriteBatch, Menu_InGame_Message_NonAggressionPact.this.getPosX() + CFG.PADDING * 2 + offsetX, Menu_InGame_Message_NonAggressionPact.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.diplo_message).getHeight() / 2);
                // The font scale is set to 0.8 only for this draw and reset to 1.0 right after;
                // leaving it changed would shrink every later text draw.
                CFG.fontMain.getData().setScale(0.8f);
                // Centering uses the text width scaled by 0.8 to match the font. For example,
                // width 400 and text width 100 give (400 - 80) / 2 = 160 px from the left.
                CFG.drawText(spriteBatch, getText(), posX + (int)((width - getTextWidth() * 0.8f) / 2) + offsetX, posY + 2 - getHeight() + (int)((getHeight() - getTextHeight() * 0.8f) / 2), Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        // Centred horizontally. The height is the bottom of the last element plus a padding. If
        // that, added to `yForMenu`, would pass the screen height minus one button and two
        // paddings, the height is capped to the space left, but never below six text rows.
        initMenu(menuTitle, CFG.GAME_WIDTH / 2 - menuW / 2, yForMenu, menuW, menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + yForMenu > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - yForMenu, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING, menuElements, true, true);
        updateLanguage();
        // Starts the opening animation; set last so layout time is not counted.
        lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int id)
    {
        // Accept is the last element, so the check depends on the order elements were added.
        if(id == getMenuElementsSize() - 1)
        {
            // `onAccept` runs before `removeMessage` because it reads the message at `iMessageID`;
            // after removal that index no longer refers to this proposal. The answering
            // civilization is the player whose turn it is.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
            // Rebuilds the messages menu so the removed proposal disappears from it.
            CFG.menuManager.rebuildInGame_Messages();
            CFG.toast.setInView(CFG.langManager.get("Accepted") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            // Returns to the view stored before the messages menu opened, but only when diplomacy
            // mode is active and the stored view is a different one.
            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID())
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            this.setVisible(false);
            return;
        }
        else if(id == getMenuElementsSize() - 2)
        {
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
            CFG.menuManager.rebuildInGame_Messages();
            if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID())
                CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
            CFG.toast.setInView(CFG.langManager.get("Refused") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);
            this.setVisible(false);
            return;
        }
        // Any other element, here only the pact button, just flips its checkbox state.
        getMenuElement(id).setCheckboxState(!getMenuElement(id).getCheckboxState());
    }

    @Override
    public void updateLanguage() {}

    @Override
    public void draw(SpriteBatch spriteBatch, int offsetX, int offsetY, boolean sliderMenuIsActive)
    {
        // True during the first 200 ms after the second constructor ran.
        if(lTime + ANIMATION_TIME >= System.currentTimeMillis())
        {
            // opening animation: reveal the menu gradually from the top
            Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME)));
            // Flushes before pushing scissors so sprites already batched are not clipped by the
            // new rectangle.
            spriteBatch.flush();
            ScissorStack.pushScissors(clipBounds);

            spriteBatch.setColor(Color.WHITE);
            // The background edge is drawn as a stretched part plus a flipped end piece at the
            // right, both spanning the menu height plus one padding.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            // A dark gradient over the top quarter and a one-pixel line under the top edge form
            // the inner shadow.
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);

            drawMenu(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
            spriteBatch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            // Closes the clip opened manually above, in place of the `beginClip` used by the
            // non-animated branch.
            endClip(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
        }
        else
        {
            // Same background as the animated branch, drawn without the reveal clip.
            spriteBatch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            spriteBatch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
            spriteBatch.setColor(Color.WHITE);
            beginClip(spriteBatch, offsetX, offsetY, sliderMenuIsActive);

            drawMenu(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
            spriteBatch.setColor(Color.WHITE);
            endClip(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
        }
    }


    @Override
    public void setVisible(boolean V)
    {
        // Hiding the dialog also hides every element, so their hover and click state does not
        // linger after an answer.
        super.setVisible(V);
        if(!V)
        {
            for(int i = 0;i < getMenuElementsSize();i++)
                getMenuElement(i).setVisible(false);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int offsetX, int offsetY, boolean sliderMenuIsActive)
    {
        // The scroll position is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive) super.drawScrollPos(spriteBatch, offsetX, offsetY, sliderMenuIsActive);
    }

    public final int getW()
    {
        // Inner width, leaving 2 px on each side for the frame drawn at `getPosX() ± 2`.
        return getWidth() - 4;
    }
    public final int getElementW()
    {
        // Width of one button column; the pact button uses twice this, and Refuse and Accept
        // derive their width and offset from it.
        return getW() / 2;
    }
}
