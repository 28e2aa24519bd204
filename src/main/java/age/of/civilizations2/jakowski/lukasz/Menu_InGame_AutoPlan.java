/*
 * Builds a centered dialog with an opinion button across the top and Cancel and Confirm side by
 * side below it. The constructor lays out the three elements and fits the menu height to the
 * screen. It picks the title from the civ's isMoveAtWarPlayer flag and stamps the shared opening
 * time that draw reads. actionElement maps the last element to Confirm, which charges diplomacy
 * points, toggles the flag and refreshes the in-game menus, and the element before it to Cancel.
 * Both hide the dialog. draw reveals the panel top-down for its first 200 ms, then draws it with
 * the menu's usual clipping.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Confirm/Cancel dialog for the player's civ. Confirm flips the isMoveAtWarPlayer flag for the 0.2
 * diplomacy points its hover shows. The title shows which way the flag will go.
 */
public class Menu_InGame_AutoPlan extends SliderMenu
{
    /**
     * The civ named in the Confirm hover. The constructor replaces the initial -1 with the civ
     * that iPlayerCivID is a puppet of.
     */
    public int iOnCivID = -1;
    /**
     * Holds the title's language key: "autoplan" when the flag was 0 or less at construction,
     * otherwise "noautoplan".
     */
    String titleKey;

    public Menu_InGame_AutoPlan(int iPlayerCivID)
    {
        ArrayList<MenuElement> mE = new ArrayList<>();
        iOnCivID = CFG.game.getCiv(iPlayerCivID).getPuppetOfCivID();

        int posY = 0;
        // Dialog width is twice the civ info menu width, and the elements split it in two halves
        // through getElementW.
        int width = CFG.CIV_INFO_MENU_WIDTH * 2;

        // Element 0, which actionElement ignores. Its two civs come from the current turn's player
        // and the puppet owner of the civ open in civ info, not from iPlayerCivID.
        mE.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.game.getCiv(CFG.getActiveCivInfo()).getPuppetOfCivID(), Images.diplo_trade, 0, 2, 2, 0, CFG.BUTTON_WIDTH * 2)
        {
            @Override
            public int getWidth()
            {
                // getElementW() * 2 equals getW(), so this button spans the full inner width, the
                // menu width minus 4.
                return getElementW() * 2;
            }
        });
        // posY now points just below the opinion button, the start of the button row.
        posY += mE.get(mE.size()-1).getHeight();
        // Element 1, Cancel. The pre-increment moves posY down by PADDING and keeps it, so Confirm
        // below is placed on the same row.
        mE.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, posY += CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {
            @Override
            public int getWidth()
            {
                // Each half loses a padding and a half. With a menu width of 400 and PADDING 8,
                // getW is 396 and getElementW is 198, so the button is 198 - 8 - 4 = 186 wide,
                // from x 10 to 196.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        // Element 2, Confirm, always the last element, which is what actionElement relies on. The
        // x of 2 passed here is overridden by getPosX below.
        mE.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, posY, CFG.BUTTON_WIDTH, true)
        {
            @Override
            public void buildElementHover()
            {
                ArrayList<MenuElement_Hover_v2_Element2> tempList = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element> tempList2 = new ArrayList<>();

                // The hover lists the proposal target, then the diplomacy-point line, the 0.2 that
                // Confirm charges.
                tempList2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // Flag and name both read iOnCivID, so the hover names the puppet owner fixed in
                // the constructor.
                tempList2.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                tempList2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));

                tempList.add(new MenuElement_Hover_v2_Element2(tempList2));
                tempList2.clear();

                // DIPLOMACY POINTS

                tempList2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // The hover shows a fixed "-0.2". The amount actually removed is set separately in
                // actionElement.
                tempList2.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                tempList2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));

                tempList.add(new MenuElement_Hover_v2_Element2(tempList2));
                tempList2.clear();

                this.menuElementHover = new MenuElement_Hover_v2(tempList);
            }

            @Override
            public void drawText(SpriteBatch batchIn, int startPosX_IN, int startPosY_IN, boolean acceptHover)
            {
                // text and icon - drawing from center
                {
                    // icon
                    ImageManager.getImage(Images.diplo_trade).draw(batchIn,
                            (this.getPosX() + this.getWidth() / 2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_trade).getWidth() + CFG.PADDING) / 2f)) + startPosX_IN,
                            (getPosY() + this.getHeight() / 2 - ImageManager.getImage(Images.diplo_trade).getHeight() / 2) + startPosY_IN);

                    // text
                    CFG.fontMain.getData().setScale(0.8f);
                    // Icon and text are centered as one group of scaled text width plus icon width
                    // plus PADDING. Text 100 wide (80 scaled), icon 32 and PADDING 8 give a group
                    // of 120. On a 186-wide button the icon starts at 93 - 60 = 33 and the text at
                    // 33 + 32 + 8 = 73. A non-negative getTextPos() replaces that offset.
                    CFG.drawText(batchIn, this.getText(), (this.getPosX() + (getTextPos() < 0 ? (this.getWidth() / 2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_trade).getWidth() + CFG.PADDING) / 2f)) + ImageManager.getImage(Images.diplo_trade).getWidth() + CFG.PADDING: getTextPos())) + startPosX_IN, getPosY() + this.getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2f)  + startPosY_IN, getColor(acceptHover));
                    // The font scale is global, so it is reset or every later text draw would stay
                    // at 0.8.
                    CFG.fontMain.getData().setScale(1f);
                }
            }

            @Override
            public boolean getClickable()
            {
                return true;
            }

            @Override
            public int getPosX()
            {
                // Puts Confirm in the right half. With the numbers above it starts at 198 + 4 =
                // 202 and ends at 388, leaving the same 10-pixel margin as Cancel on the left.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX()
            {
                // Confirm plays the send sound instead of the default click.
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth()
            {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Vertical start of the menu: the top_left2 image height plus two paddings, plus the title
        // bar height of BUTTON_HEIGHT * 3 / 5.
        int headerH = (ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2)  + CFG.BUTTON_HEIGHT * 3 / 5;
        // Centers the dialog horizontally on the screen.
        int startPosX = CFG.GAME_WIDTH / 2 - width / 2;
        // Content height is the bottom of the last element plus one padding. Confirm shares the
        // Cancel row, so this is the bottom of the button row.
        int posYEnd = mE.get(mE.size()-1).getPosY() + mE.get(mE.size()-1).getHeight() + CFG.PADDING;
        // The title key is chosen from the flag of iPlayerCivID. actionElement reads and toggles the
        // flag of the current turn's player civ.
        String moveAtWarPlayerText = CFG.game.getCiv(iPlayerCivID).isMoveAtWarPlayer <= 0 ? "autoplan" : "noautoplan";
        titleKey = moveAtWarPlayerText;

        initMenu(
                new SliderMenuTitle(CFG.langManager.get(moveAtWarPlayerText), CFG.BUTTON_HEIGHT * 3 / 5, true, true)
                {
                    @Override
                    public void draw(SpriteBatch batchIn, int menuStartPosX_IN, int posX, int posY, int width, boolean acceptHover)
                    {
                        // The first call stretches the title piece across the width minus one
                        // image width. The second draws one image width at the right edge with its
                        // extra flags, closing the bar.
                        ImageManager.getImage(Images.dialog_title).draw2(batchIn, posX - 2 + menuStartPosX_IN, posY - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight());
                        ImageManager.getImage(Images.dialog_title).draw2(batchIn, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + menuStartPosX_IN, posY - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight(), true, false);

                        // BLUE LINE TITLE
                        batchIn.setColor(new Color(86 / 255f, 88 / 255f, 170 / 255f, 0.33f / 2));
                        ImageManager.getImage(Images.line_32_off1).draw(batchIn, posX + menuStartPosX_IN, posY - this.getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, this.getHeight() - 2, false, true);

                        // GRADIENT PANEL
                        batchIn.setColor(new Color(86 / 255f, 88 / 255f, 170 / 255f, 0.75f / 2));
                        ImageManager.getImage(Images.gradient).draw(batchIn, posX + menuStartPosX_IN, posY - this.getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, (int)(this.getHeight() * 2f / 3f), false, true);

                        // BLACK GRADIENT
                        batchIn.setColor(new Color(0f, 0f, 0f, 0.65f));
                        ImageManager.getImage(Images.gradient).draw(batchIn, posX + menuStartPosX_IN, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                        // GRAY TOP LINE
                        batchIn.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                        ImageManager.getImage(Images.pix255_255_255).draw(batchIn, posX + menuStartPosX_IN, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                        // SHADOW
                        batchIn.setColor(new Color(0f, 0f, 0f, 0.55f));
                        ImageManager.getImage(Images.line_32_off1).draw(batchIn, posX + menuStartPosX_IN, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                        batchIn.setColor(new Color(0f, 0f, 0f, 0.8f));
                        ImageManager.getImage(Images.line_32_off1).draw(batchIn, posX + menuStartPosX_IN, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                        // LIGHT OUT
                        batchIn.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));

                        ImageManager.getImage(Images.slider_gradient).draw(batchIn, posX + menuStartPosX_IN, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                        // The second half is anchored to the right edge (posX + width - width /
                        // 2), so the two gradients meet near the middle.
                        ImageManager.getImage(Images.slider_gradient).draw(batchIn, posX + width - width / 2 + menuStartPosX_IN, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                        batchIn.setColor(Color.WHITE);

                        // TEXT
                        int posStartX = (int)(width - getTextWidth() * 0.8f) / 2;
                        int posStartY2 = (int)(getHeight() - getTextHeight() * 0.8f) / 2;
                        CFG.fontMain.getData().setScale(0.8f);
                        CFG.drawText(batchIn, this.getText(), posX + posStartX + menuStartPosX_IN, posY + 2 - this.getHeight() + posStartY2, Color.WHITE);
                        // Restores the global font scale after the title text.
                        CFG.fontMain.getData().setScale(1.00f);
                    }
                }
                ,startPosX, headerH, width, posYEnd + headerH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - headerH, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : posYEnd, mE, true, true);

        updateLanguage();

        // Shares the offer-alliance dialog's static timestamp. Setting it here restarts the 200 ms
        // reveal in draw each time this dialog is built.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int pos)
    {
        // Index size - 1 is Confirm and size - 2 is Cancel. Clicks on the opinion button at index
        // 0 match neither and do nothing.
        if (pos == getMenuElementsSize() - 1)
        {
            int playerID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();

            // Either way the 0.2 diplomacy points of the hover are charged. A value of 0 or less
            // counts as off. Turning it on first runs the AI style's moveAtWarPlayer for the
            // player, then sets the flag to 1. Turning it off only resets the flag to 0. The top
            // bar is refreshed after.
            CFG.game.getCiv(playerID).setDiplomacyPoints(Math.max(0, CFG.game.getCiv(playerID).getDiplomacyPoints() - 2));
            if (CFG.game.getCiv(playerID).isMoveAtWarPlayer <= 0)
            {
                // The AI style's moveAtWarPlayer runs before the flag becomes 1, so it still sees
                // the flag in its off state.
                CFG.oAI.getAI_Style(CFG.game.getCiv(playerID).getAI_Style()).moveAtWarPlayer(playerID);

                CFG.game.getCiv(playerID).isMoveAtWarPlayer = 1;
            }
            else
            {
                CFG.game.getCiv(playerID).isMoveAtWarPlayer = 0;
            }
            // Refreshes the top bar for the current turn's player, which shows the changed
            // diplomacy points.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            // The messages are rebuilt and the current-wars menu is made visible after every
            // Confirm, whichever way the flag went.
            CFG.menuManager.rebuildInGame_Messages();
            CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);

            // Hiding also hides every element through the setVisible override below.
            this.setVisible(false);
        }
        else if (pos == getMenuElementsSize() - 2)
        {
            this.setVisible(false);
        }
    }

    @Override
    public void draw(SpriteBatch batchIn, int startPosX_IN, int startPosY_IN, boolean acceptHover)
    {
        // opening animation: reveal the menu gradually for the first 200 ms
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis())
        {
            // The scissor height grows linearly with elapsed time. At 100 ms it covers half of
            // height + PADDING. y is flipped against GAME_HEIGHT, and the negative height makes
            // the clip extend downward from the menu top.
            Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Sprites already batched are flushed first so the new scissor clips only what this
            // menu draws.
            batchIn.flush();
            ScissorStack.pushScissors(scissors);

            {
                {
                    batchIn.setColor(Color.WHITE);

                    ImageManager.getImage(Images.new_game_top_edge).draw2(batchIn, getPosX() - 2 + startPosX_IN, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + startPosY_IN, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, CFG.PADDING + getHeight(), false, true);
                    ImageManager.getImage(Images.new_game_top_edge).draw2(batchIn, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + startPosX_IN, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + startPosY_IN, ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + getHeight(), true, true);

                    batchIn.setColor(new Color(0f, 0f, 0f, 0.45f));
                    ImageManager.getImage(Images.gradient).draw(batchIn, getPosX() + 2 + startPosX_IN, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + startPosY_IN, getWidth() - 4, getHeight() / 4);
                    ImageManager.getImage(Images.pix255_255_255).draw(batchIn, getPosX() + 2 + startPosX_IN, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + startPosY_IN, getWidth() - 4, 1);

                    batchIn.setColor(Color.WHITE);
                }

                drawMenu(batchIn, startPosX_IN, startPosY_IN, acceptHover);
            }

            batchIn.setColor(Color.WHITE);
            CFG.setRender_3(true);
            // endClip closes the clipped drawing here as well, although this branch pushed its own
            // scissors instead of calling beginClip.
            endClip(batchIn, startPosX_IN, startPosY_IN, acceptHover);
        }
        else
        {
            {
                batchIn.setColor(Color.WHITE);

                ImageManager.getImage(Images.new_game_top_edge).draw2(batchIn, getPosX() - 2 + startPosX_IN, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + startPosY_IN, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, CFG.PADDING + getHeight(), false, true);
                ImageManager.getImage(Images.new_game_top_edge).draw2(batchIn, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + startPosX_IN, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + startPosY_IN, ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + getHeight(), true, true);

                batchIn.setColor(new Color(0f, 0f, 0f, 0.45f));
                ImageManager.getImage(Images.gradient).draw(batchIn, getPosX() + 2 + startPosX_IN, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + startPosY_IN, getWidth() - 4, getHeight() / 4);
                ImageManager.getImage(Images.pix255_255_255).draw(batchIn, getPosX() + 2 + startPosX_IN, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + startPosY_IN, getWidth() - 4, 1);

                batchIn.setColor(Color.WHITE);
            }

            // After the animation the frame is drawn unclipped and only the elements go through
            // beginClip and endClip.
            beginClip(batchIn, startPosX_IN, startPosY_IN, acceptHover);
            drawMenu(batchIn, startPosX_IN, startPosY_IN, acceptHover);

            batchIn.setColor(Color.WHITE);
            endClip(batchIn, startPosX_IN, startPosY_IN, acceptHover);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batchIn, int startPosX_IN, int startPosY_IN, boolean acceptHover)
    {
        // The scroll position is drawn only while the menu accepts hover.
        if (acceptHover)
        {
            super.drawScrollPos(batchIn, startPosX_IN, startPosY_IN, acceptHover);
        }
    }

    public final int getElementW()
    {
        // Half of the inner width. Both buttons size and place themselves from it.
        return getW() / 2;
    }

    public final int getW()
    {
        // The inner width is the menu width minus 4, matching the 2-pixel overhang of the frame on
        // each side in draw.
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);

        if (!visible)
        {
            // Hiding the menu also hides each element, so no element stays visible on its own.
            // Showing the menu leaves the elements' own visibility unchanged.
            for (int i = 0; i < getMenuElementsSize(); i++)
            {
                this.getMenuElement(i).setVisible(false);
            }
        }
    }

    // title is set once in the constructor
    @Override
    public void updateLanguage()
    {
    }

}
