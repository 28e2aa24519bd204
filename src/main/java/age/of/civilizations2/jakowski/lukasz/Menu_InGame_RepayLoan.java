/*
 * Shows one loan of a civilization in a centered in-game dialog and lets the player repay all of
 * it or close the dialog. The two-argument constructor reads the loan's gold per turn and turns
 * left, keeps their product as the repayment amount, and adds three elements in a fixed order:
 * loan row (or placeholder), Cancel, Repay. actionElement depends on that order to map the last
 * two indices. Repay can be clicked only while the civ of the player whose turn it is holds at
 * least that amount. Drawing reads a shared static timestamp in Menu_InGame_OfferAlliance, which
 * is set at construction. For the first 200 ms the dialog is revealed downward through a growing
 * scissor rectangle, and after that it draws normally inside the menu's clip.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_RepayLoan extends SliderMenu {

    /**
     * Civilization whose loan is shown. It stays -1 when the no-argument constructor is used.
     */
    public int iOnCivID = -1;
    /**
     * Gold needed to clear the whole loan, computed as gold per turn times turns left. It keeps
     * its initial 0 when the loan index is out of range.
     */
    public int iLoanValue = 0;
    /**
     * Index into the civ's loan list, passed unchanged to DiplomacyManager.repayLoan on Repay.
     */
    public int iLoanID;

    /**
     * Builds a dialog with only a flag frame and no loan data. It does not reset the reveal
     * timestamp.
     */
    public Menu_InGame_RepayLoan() {
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        int iPosY = CFG.PADDING;
        menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, iPosY, true));
        // Top of the menu body: below the top_left2 image, two paddings, and the title bar, which
        // is BUTTON_HEIGHT*3/5 tall.
        int menuPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(new SliderMenuTitle(CFG.langManager.get("Loan"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - CFG.CIV_INFO_MENU_WIDTH, menuPosY, CFG.CIV_INFO_MENU_WIDTH * 2, ((menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight()) + CFG.PADDING + menuPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING, menuElements, false, true);
        updateLanguage();
    }

    public Menu_InGame_RepayLoan(int iOnCivID, int iLoanID) {
        ArrayList<MenuElement> al = new ArrayList<>();
        this.iOnCivID = iOnCivID;
        this.iLoanID = iLoanID;
        int iPosY = 0;
        int iInnerWidth = CFG.CIV_INFO_MENU_WIDTH * 2 - 4;
        // An index outside 0..getLoansSize()-1 gets a placeholder row in place of the loan button,
        // so getLoan is never called with a bad index.
        if (iLoanID < 0 || iLoanID >= CFG.game.getCiv(iOnCivID).getLoansSize()) {
            // getWidth is overridden so the row spans both button columns, which is the full inner
            // width getW(). A fixed constructor width would not follow the menu's actual size.
            al.add(new Text_Scale(CFG.langManager.get("-----"), -1, 2, 0, iInnerWidth, CFG.BUTTON_HEIGHT * 3 / 4, 0.75f) {
                @Override
                public int getWidth() {
                    return Menu_InGame_RepayLoan.this.getElementW() * 2;
                }
            });
            al.get(al.size() - 1).setClickable(false);
            iPosY += al.get(al.size() - 1).getHeight();
        } else {
            // Example: 12 gold per turn with 5 turns left gives iLoanValue 60, the same total
            // shown in the loan button below.
            iLoanValue = CFG.game.getCiv(iOnCivID).getLoan(iLoanID).iGoldPerTurn * CFG.game.getCiv(iOnCivID).getLoan(iLoanID).iTurnsLeft;
            al.add(new Buton_Diplomacy_Loan(0, iOnCivID, CFG.game.getCiv(iOnCivID).getLoan(iLoanID).iGoldPerTurn, CFG.game.getCiv(iOnCivID).getLoan(iLoanID).iGoldPerTurn * CFG.game.getCiv(iOnCivID).getLoan(iLoanID).iTurnsLeft, CFG.game.getCiv(iOnCivID).getLoan(iLoanID).iTurnsLeft, 2, 0, CFG.BUTTON_WIDTH * 2) {
                @Override
                public int getWidth() {
                    return Menu_InGame_RepayLoan.this.getElementW() * 2;
                }
            });
            iPosY += al.get(al.size() - 1).getHeight();
            al.get(al.size() - 1).setCheckboxState(true);
        }
        // Buttons sit one padding below the first element, whose height iPosY has just collected.
        iPosY += CFG.PADDING;
        // Cancel must be added before Repay. actionElement treats the second-to-last element as
        // Cancel and the last one as Repay.
        al.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, 0 + CFG.PADDING + 2, iPosY, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Both buttons are half the inner width less one and a half paddings. For a 400 px
                // menu with PADDING 8: getElementW is 198, so Cancel sits at x 10 and is 186 wide,
                // ending at 196.
                return Menu_InGame_RepayLoan.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        al.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Repay"), -1, 0 + 2, iPosY, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                return Menu_InGame_RepayLoan.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            public int getPosX() {
                // Repay starts half a padding past the midpoint. In the same example it sits at
                // 202 and ends at 388, mirroring Cancel.
                return Menu_InGame_RepayLoan.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            public void buildElementHover() {
                ArrayList<MenuElement_Hover_v2_Element2> al = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> al2 = new ArrayList<>();
                al2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_RepayLoan.this.iOnCivID, 0, CFG.PADDING));
                al2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Repay") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                al2.add(new MenuElement_Hover_v2_Element_Type_Text("" + Menu_InGame_RepayLoan.this.iLoanValue, CFG.COLOR_INGAME_GOLD));
                al2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
                al.add(new MenuElement_Hover_v2_Element2(al2));
                al2.clear();
                menuElementHover = new MenuElement_Hover_v2(al);
            }

            @Override
            public int getSFX() {
                if (getClickable()) {
                    return SoundsManager.SOUND_GOLD;
                }
                return super.getSFX();
            }

            @Override
            public void drawText(SpriteBatch sb, int Camera_X, int Camera_Y, boolean isActive) {
                ImageManager.getImage(Images.diplo_loan2).draw(sb, getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_loan2).getWidth() + CFG.PADDING) / 2f) + Camera_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_loan2).getHeight() / 2 + Camera_Y);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(sb, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_loan2).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_loan2).getWidth() + CFG.PADDING : getTextPos()) + Camera_X, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2) + Camera_Y, getColor(isActive));
                // fontMain is shared by all drawing, so its scale goes back to 1 or later text
                // would stay shrunk.
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public boolean getClickable() {
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= Menu_InGame_RepayLoan.this.iLoanValue;
            }
        });
        // Same body offset as the no-argument constructor, so both variants place the title
        // identically.
        int menuPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(new SliderMenuTitle(CFG.langManager.get("Loan"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            public void draw(SpriteBatch sb, int Camera_X, int x, int y, int wx, boolean isActive) {
                // The dialog_title image is drawn twice: once stretched across the width, and once
                // flipped horizontally at the right edge to close the frame.
                ImageManager.getImage(Images.dialog_title).draw2(sb, x - 2 + Camera_X, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), wx + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(sb, x + wx + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + Camera_X, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
                // Tinted translucent layers follow, then separator lines along the title's bottom
                // edge. sb's colour is reset to white before the icon so the icon is not tinted.
                sb.setColor(new Color(0.298039215f, 0.450980392f, 0.235294118f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, x + Camera_X, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), wx, getHeight() - 2, false, true);

                sb.setColor(new Color(0.298039215f, 0.450980392f, 0.235294118f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(sb, x + Camera_X, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), wx, getHeight() * 2 / 3, false, true);
                sb.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(sb, x + Camera_X, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), wx, CFG.PADDING, false, true);
                sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(sb, x + Camera_X, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), wx, 1);
                sb.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, x + Camera_X, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), wx, 1);
                sb.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, x + Camera_X, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), wx, 1);
                sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(sb, x + Camera_X, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), wx / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(sb, x + wx - wx / 2 + Camera_X, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), wx / 2, 1, true, false);
                sb.setColor(Color.WHITE);
                // Icon and title text are centred as a group. Example: wx 400, text 100 wide (80
                // at 0.8), icon 30, padding 8 gives group 118, icon at x+141 and text at x+179.
                ImageManager.getImage(Images.diplo_loan2).draw(sb, x + (int) (wx - (getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_loan2).getWidth() + CFG.PADDING)) / 2 + Camera_X, Menu_InGame_RepayLoan.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.diplo_loan2).getHeight() / 2);
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(sb, getText(), x + (int) (wx - (getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_loan2).getWidth() + CFG.PADDING)) / 2 + ImageManager.getImage(Images.diplo_loan2).getWidth() + CFG.PADDING + Camera_X, y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        }, CFG.GAME_WIDTH / 2 - CFG.CIV_INFO_MENU_WIDTH * 2 / 2, menuPosY, CFG.CIV_INFO_MENU_WIDTH * 2, ((al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight()) + CFG.PADDING + menuPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight() + CFG.PADDING, al, true, true);
        updateLanguage();
        // Restarting the shared timestamp makes draw play the 200 ms reveal for this dialog.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public void updateLanguage() {

    }

    @Override
    public final void actionElement(int eid) {
        // The last index is Repay. The repayment is applied, the top bar of the current turn
        // player's civ is refreshed so its gold updates, a confirmation toast is shown, and the
        // dialog closes.
        if (eid == getMenuElementsSize() - 1) {
            DiplomacyManager.repayLoan(iOnCivID, iLoanID);
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            setVisible(false);
        } else if (eid == getMenuElementsSize() - 2) {
            setVisible(false);
        } else {
            // Any other index, such as the loan row, handles its own click.
            getMenuElement(eid).actionElement(eid);
        }
    }

    public final int getW() {
        // Inner width: the frame is drawn 2 px wider on each side than the content area.
        return getWidth() - 4;
    }

    public final int getElementW() {
        // Half the inner width, used as the column size for the two buttons and doubled for
        // full-width rows.
        return getW() / 2;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hiding the menu also hides every element. Showing it again does not make them visible
        // here.
        if (!visible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    public void draw(SpriteBatch sb, int Camera_X, int Camera_Y, boolean sliderMenuIsActive) {
        // The reveal phase lasts while no more than 200 ms have passed since the timestamp was
        // set.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // Scissor coordinates start at the bottom, so y is flipped with GAME_HEIGHT minus
            // posY. The negative height grows downward with elapsed time: at 100 ms it covers half
            // of height plus padding.
            Rectangle rec = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Sprites already queued are flushed so the new scissor clips only what is drawn after
            // it.
            sb.flush();
            ScissorStack.pushScissors(rec);
            sb.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + Camera_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + Camera_Y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + Camera_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + Camera_Y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            sb.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + Camera_X, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + Camera_Y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + Camera_X, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + Camera_Y, getWidth() - 4, 1);
            sb.setColor(Color.WHITE);
            drawMenu(sb, Camera_X, Camera_Y, sliderMenuIsActive);
            sb.setColor(Color.WHITE);
            sb.setColor(Color.WHITE);
            CFG.setRender_3(true);
            endClip(sb, Camera_X, Camera_Y, sliderMenuIsActive);
        } else {
            sb.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + Camera_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + Camera_Y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + Camera_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + Camera_Y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            sb.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + Camera_X, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + Camera_Y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + Camera_X, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + Camera_Y, getWidth() - 4, 1);
            sb.setColor(Color.WHITE);
            beginClip(sb, Camera_X, Camera_Y, sliderMenuIsActive);
            drawMenu(sb, Camera_X, Camera_Y, sliderMenuIsActive);
            sb.setColor(Color.WHITE);
            endClip(sb, Camera_X, Camera_Y, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch sb, int Camera_X, int Camera_Y, boolean sliderMenuIsActive) {
        // The scroll position is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) {
            super.drawScrollPos(sb, Camera_X, Camera_Y, sliderMenuIsActive);
        }
    }

}
