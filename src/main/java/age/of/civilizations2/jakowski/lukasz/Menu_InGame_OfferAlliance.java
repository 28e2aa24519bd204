/*
 * Builds and shows the dialog in which the current player proposes an alliance to the civilization
 * iOnCivID. The constructor lays out three elements in a fixed order (the cost row, Cancel, Send),
 * and actionElement relies on that order by counting back from the end of the list. Send's
 * getClickable compares the player's diplomacy points with DiplomacyManager.COST_ALLIANCE, and its
 * hover lists the target and that cost. draw shows a short opening reveal timed from the static
 * lTime, set when the constructor ends, then draws the framed menu as usual.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * The player proposes an alliance to iOnCivID: the opinion and cost row, Cancel and Send proposal.
 * Written like its siblings (Menu_InGame_NonAggressionPact); lTime is when one of these proposal
 * dialogs was opened, for their opening reveal.
 */
public class Menu_InGame_OfferAlliance extends SliderMenu {

    /**
     * Milliseconds timestamp from System.currentTimeMillis(); draw compares it with the clock to
     * decide whether the 200 ms reveal is still running.
     */
    public static long lTime = 0;

    // -1 means no target civilization
    public int iOnCivID = -1;

    /**
     * Elements are added in order: index 0 the opinion and cost row, 1 Cancel, 2 Send;
     * actionElement depends on Send being last and Cancel second to last.
     */
    public Menu_InGame_OfferAlliance(int iOnCivID) {
        ArrayList<MenuElement> arrayList = new ArrayList<>();

        this.iOnCivID = iOnCivID;


        int iPosY = 0;
        // Dialog width; getW and getElementW derive the button widths from the menu's width, which
        // initMenu sets to this value.
        int iW = CFG.CIV_INFO_MENU_WIDTH * 2;


        // DIPLOMACY POINTS COST
        arrayList.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_alliance, 0, DiplomacyManager.COST_ALLIANCE, 2, 0, CFG.BUTTON_WIDTH * 2) {
            // The cost row spans both button columns, so it fills the whole inner width.
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        });
        // iPosY accumulates the vertical offset of the rows and becomes the y position of the two
        // buttons.
        iPosY += arrayList.get(arrayList.size() - 1).getHeight();


        // Gap between the cost row and the button row; the buttons' y is iPosY after this step.
        iPosY += CFG.PADDING;


        // CANCEL
        arrayList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iPosY, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // SEND
        arrayList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, iPosY, CFG.BUTTON_WIDTH, true) {


            // Hover has two rows: the target's flag and name, then the diplomacy point cost with
            // the points icon.
            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<>();


                ArrayList<MenuElement_Hover_v2_Element> arrayList1 = new ArrayList<>();

                arrayList1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                arrayList1.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                arrayList1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                list.add(new MenuElement_Hover_v2_Element2(arrayList1));
                arrayList1.clear();


                // DIPLOMACY POINTS COST
                arrayList1.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // Cost is kept in tenths and printed with one decimal: a cost of 10 reads "-1.0",
                // a cost of 25 reads "-2.5".
                arrayList1.add(new MenuElement_Hover_v2_Element_Type_Text("-" + DiplomacyManager.COST_ALLIANCE / 10 + "." + DiplomacyManager.COST_ALLIANCE % 10, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                arrayList1.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                list.add(new MenuElement_Hover_v2_Element2(arrayList1));
                arrayList1.clear();


                // BUILD
                menuElementHover = new MenuElement_Hover_v2(list);

            }

            @Override
            public boolean getClickable() {
                // Send stays disabled until the current player has at least 1.0 diplomacy points.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_ALLIANCE;
            }

            @Override
            public int getPosX() {
                // Places Send in the right column, half a padding past the midpoint, in place of
                // the x given to the constructor; with the numbers above it starts at 298 + 4 =
                // 302.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getSFX() {
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            // Centres the alliance icon and the text as one group: the group width is text width ×
            // 0.8 + icon width + PADDING, the icon starts at the button centre minus half of that,
            // and the text follows after the icon plus PADDING. A non-negative getTextPos() places
            // the text at that offset instead.
            @Override
            public void drawText(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean isActive) {
                float fS = 0.8f;
                ImageManager.getImage(Images.diplo_alliance).draw(spriteBatch, getPosX() + getWidth() / 2 - ((int) (getTextWidth() * fS + ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING) / 2) + iTranslateX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_alliance).getHeight() / 2 + iTranslateY);
                CFG.fontMain.getData().setScale(fS);
                CFG.drawText(spriteBatch, getText(), getPosX() + (getTextPos() < 0 ? (getWidth() / 2 - ((int) (getTextWidth() * fS + ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING) / 2) + ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING) : (getTextPos())) + iTranslateX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * fS / 2f) + iTranslateY, getColor(isActive));
                // CFG.fontMain is shared, so its scale goes back to 1 right after drawing, or
                // later text would be drawn at 0.8.
                CFG.fontMain.getData().setScale(1f);
            }
        });


        // Horizontally centred. Its height is the bottom of the Send button plus PADDING, unless
        // the menu's top offset plus that height would pass GAME_HEIGHT - BUTTON_HEIGHT -
        // 2×PADDING; then it shrinks to the room left above that limit, but never below six text
        // rows (TEXT_HEIGHT + 2×PADDING each).
        initMenu(new SliderMenuTitle(CFG.langManager.get("Alliance"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

            // Title bar: a frame in two pieces, two tints of the alliance colour, a dark shadow
            // and edge lines at its bottom, then the title text centred at 0.8 scale.
            @Override
            public void draw(SpriteBatch spriteBatch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {


                // FRAME TOP
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, iPosX - 2 + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                // Right end of the frame is the unstretched title image flipped horizontally; the
                // piece before it is stretched to iWidth + 4 minus that image's width, so the two
                // meet exactly.
                ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                // Faint alliance-coloured tint behind the title. The gradient below uses a stronger
                // alpha of the same colour.
                spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getB(), 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);


                spriteBatch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getB(), 0.375f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);

                // Black gradient one PADDING tall along the bottom of the title, over the coloured
                // layers.
                spriteBatch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);


                spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
                spriteBatch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                spriteBatch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);



                // FRAME
                spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Frame gradient is drawn as two halves, the right one mirrored, so both fade
                // toward the middle of the line.
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);
                spriteBatch.setColor(Color.WHITE);



                float fS = 0.8f;
                CFG.fontMain.getData().setScale(fS);
                CFG.drawText(spriteBatch, getText(), (int) (iWidth - getTextWidth() * fS) / 2 + iPosX + iTranslateX, iPosY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * fS) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }

        }, CFG.GAME_WIDTH / 2 - iW / 2, ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5, iW, arrayList.get(arrayList.size() - 1).getPosY() + arrayList.get(arrayList.size() - 1).getHeight() + CFG.PADDING + ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - (ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5), (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : arrayList.get(arrayList.size() - 1).getPosY() + arrayList.get(arrayList.size() - 1).getHeight() + CFG.PADDING, arrayList, true, true);
        updateLanguage();



        // This timestamp is shared with the other proposal dialogs, and resetting it restarts the
        // opening reveal in draw.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    /**
     * Width of one button column, half the inner width.
     */
    public final int getElementW() {
        return getW() / 2;
    }


    /**
     * Inner width: the body's gradient and edge line are drawn 2 pixels inside the menu on each
     * side.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    /**
     * Does nothing; every label is read from CFG.langManager in the constructor, so the texts stay
     * as built.
     */
    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(int iID) {


        // Send: the proposal goes out, the player's top bar is rebuilt, a toast shows for 4500 and
        // the dialog hides.
        if (iID == getMenuElementsSize() - 1) {
            DiplomacyManager.sendAllianceProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);

            setVisible(false);
            return;
        }
        // Cancel only hides the dialog. Index 0, the cost row, falls through both checks and does
        // nothing here.
        if (iID == getMenuElementsSize() - 2) {
            setVisible(false);
            return;
        }

    }


    @Override
    public void draw(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {



        // Opening reveal lasts 200 ms after lTime.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {

            // Scissor y is measured from the bottom of the screen, hence GAME_HEIGHT - getPosY()
            // for the menu's top edge; the negative height grows downward with elapsed time. At
            // 100 ms it uncovers half of getHeight() + PADDING, at 200 ms all of it.
            Rectangle scissorsEND = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));

            // Sprites batched before the scissors are pushed are flushed first, so they are not
            // cut by the reveal rectangle.
            spriteBatch.flush();
            ScissorStack.pushScissors(scissorsEND);


            spriteBatch.setColor(Color.WHITE);


            // Body frame in two parts like the title: a stretched left piece and the end piece
            // flipped horizontally.
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);



            spriteBatch.setColor(Color.WHITE);
            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);


            spriteBatch.setColor(Color.WHITE);


            spriteBatch.setColor(Color.WHITE);

            CFG.setRender_3(true);
            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);

        } else {

            // Once the reveal is over, the same frame and shading are drawn without the growing
            // scissor rectangle, and the elements are drawn between beginClip and endClip.
            spriteBatch.setColor(Color.WHITE);


            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            spriteBatch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);



            spriteBatch.setColor(Color.WHITE);


            beginClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);


            drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);


            spriteBatch.setColor(Color.WHITE);

            endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }


    /**
     * Hiding the menu also hides each of its elements.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);


        if (!visible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }

    }


    @Override
    public void drawScrollPos(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }


}
