/*
 * Builds and draws a dialog for a casus belli between two civilizations: a header button naming
 * the target, one pre-checked call-allies button per eligible alliance member or puppet, and a
 * Close button stacked vertically. The three-argument constructor stores the target ID in a static
 * field, which the header button's click handler reads later. It also records a start time that
 * draw() compares against ANIMATION_TIME to reveal the dialog from the top through a scissor
 * rectangle. Clicks arrive through actionElement(), which treats the last element as Close and
 * passes every other index to that element's own handler.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Message_CasusBelli extends SliderMenu {

    /**
     * Start of the reveal animation in milliseconds. The no-argument constructor leaves it at 0,
     * so 0 + ANIMATION_TIME is already in the past and draw() takes the non-animated branch at
     * once.
     */
    public long lTime;
    /**
     * Length of the reveal in milliseconds, because draw() measures it against
     * System.currentTimeMillis().
     */
    public int ANIMATION_TIME;
    /**
     * Static, so only the most recently built three-argument dialog's target is kept. It stays -1
     * until that constructor runs.
     */
    public static int iWarAgainstCivID = -1;

    /**
     * Minimal dialog holding only a flag frame. Its x is GAME_WIDTH/2 - dialogWidth/2, as in the
     * other constructor. Because its single element is also the last one,
     * clicking it closes the dialog.
     */
    public Message_CasusBelli() {
        ANIMATION_TIME = 200;
        lTime = 0;
        ArrayList<MenuElement> elements = new ArrayList<>();
        int h = 0;
        int dialogWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        elements.add(new Button_Flag_JustFrame(CFG.PADDING, h + CFG.PADDING, true));
        h += elements.get(elements.size() - 1).getHeight();
        // Top of the dialog: the top_left2 image height, plus two paddings, plus the title band
        // height (BUTTON_HEIGHT*3/5).
        int dialogY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The height fits the content unless content bottom + PADDING + dialogY passes GAME_HEIGHT
        // - BUTTON_HEIGHT - 2*PADDING. In that case it is clamped to the space left, but never
        // below six text rows. Example: GAME_HEIGHT=720, BUTTON_HEIGHT=40, PADDING=5, dialogY=80
        // gives a limit of 670. A content bottom of 650 gives 735 > 670, so height = max(590,
        // (TEXT_HEIGHT+10)*6).
        initMenu(
                new SliderMenuTitle(CFG.langManager.get("CasusBelli"), CFG.BUTTON_HEIGHT * 3 / 5, true, true),
                CFG.GAME_WIDTH / 2 - dialogWidth / 2,
                dialogY,
                dialogWidth,
                elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + dialogY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
                        ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - dialogY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
                        : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, false, true);
        updateLanguage();
    }

    /**
     * Lists the civs allied to or puppeted by CIV_ID that are not at war with it and whose own
     * plans hold a casus belli for CIV_ID against WAR_AGAINS_CIV_ID.
     */
    public Message_CasusBelli(final int CIV_ID, final int WAR_AGAINS_CIV_ID, final int OBJECTIVE_ID) {
        ANIMATION_TIME = 200;
        lTime = 0;
        ArrayList<MenuElement> elements = new ArrayList<>();
        // Assigned before the header button exists, because its anonymous handler reads this
        // static field rather than a captured local.
        iWarAgainstCivID = WAR_AGAINS_CIV_ID;
        int h = 0;
        int dialogWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        elements.add(new Button_PrepareForWar(CFG.langManager.get("GoesToJustifyTheObjectivesOfTheWarAgainst") + ": ", CIV_ID, WAR_AGAINS_CIV_ID, OBJECTIVE_ID, 0, 0, CFG.BUTTON_WIDTH * 2) {

            @Override
            public void actionElement(int i) {
                // A negative capital ID means there is nothing to focus, so the click does
                // nothing. Otherwise the capital becomes the active province, the map centres on
                // it, and a toast shows the target's name.
                if (CFG.game.getCiv(Message_CasusBelli.iWarAgainstCivID).getCapitalProvinceID() >= 0) {
                    CFG.game.setActiveProvinceID(CFG.game.getCiv(Message_CasusBelli.iWarAgainstCivID).getCapitalProvinceID());
                    CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
                    CFG.toast.setInView(CFG.game.getCiv(Message_CasusBelli.iWarAgainstCivID).getCivName(), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                }
            }

            @Override
            public int getWidth() {
                // Twice the half-width, which is the inner width getWidth() - 4 rounded down to
                // even. Example: getWidth() 401 gives getW() 397, getElementW() 198, and 396 here.
                return Message_CasusBelli.this.getElementW() * 2;
            }

        });

        // h is the running y offset, so each later element is placed directly under the previous
        // one.
        h += elements.get(elements.size() - 1).getHeight();

        ArrayList<Integer> civsIDToSendMessage = new ArrayList<>();

        // An alliance ID above 0 means CIV_ID is in an alliance. Members are kept only if they own
        // at least one province, are not CIV_ID itself, and are not at war with CIV_ID.
        if (CFG.game.getCiv(CIV_ID).getAllianceID() > 0) {
            for (int i = 0; i < CFG.game.getAlliance(CFG.game.getCiv(CIV_ID).getAllianceID()).getCivilizationsSize(); i++) {
                if (CFG.game.getCiv(CFG.game.getAlliance(CFG.game.getCiv(CIV_ID).getAllianceID()).getCivilization(i)).getNumOfProvinces() > 0 && CIV_ID != CFG.game.getAlliance(CFG.game.getCiv(CIV_ID).getAllianceID()).getCivilization(i) && CFG.game.getAlliance(CFG.game.getCiv(CIV_ID).getAllianceID()).getCivilization(i) != CIV_ID) {
                    if (!CFG.game.getCivsAtWar(CIV_ID, CFG.game.getAlliance(CFG.game.getCiv(CIV_ID).getAllianceID()).getCivilization(i))) {
                        civsIDToSendMessage.add(CFG.game.getAlliance(CFG.game.getCiv(CIV_ID).getAllianceID()).getCivilization(i));
                    }
                }
            }
        }

        // Starts at index 1, so civ 0 is never considered. Each puppet of CIV_ID that is not at
        // war with it is added after a linear scan, so a civ already collected from the alliance
        // is not listed twice.
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (i != CIV_ID && CFG.game.getCiv(i).getPuppetOfCivID() == CIV_ID) {
                if (i != CIV_ID && !CFG.game.getCivsAtWar(CIV_ID, i)) {
                    boolean inList = false;
                    for (int j = 0; j < civsIDToSendMessage.size(); j++) {
                        if (civsIDToSendMessage.get(j) == i) {
                            inList = true;
                            break;
                        }
                    }
                    if (inList == false) {
                        civsIDToSendMessage.add(i);
                    }
                }
            }
        }

        // Walks backwards so that remove(i) only shifts entries already checked. The filter keeps
        // only civs whose civPlans report a casus belli of CIV_ID against the target.
        for (int i = civsIDToSendMessage.size() - 1; i >= 0; i--) {
            if (!CFG.game.getCiv(civsIDToSendMessage.get(i)).civGameData.civPlans.isCasusBelli(CIV_ID, WAR_AGAINS_CIV_ID)) {
                civsIDToSendMessage.remove(i);
            }
        }

        if (civsIDToSendMessage.size() > 0) {
            for (int i = 0; i < civsIDToSendMessage.size(); i++) {

                // Each button receives its list index i, the ally to call and CIV_ID as the caller,
                // and is placed at the current h; the target it reads from iWarAgainstCivID. It is
                // then set to checked, though the row shows the choice kept in the caller's plans.
                elements.add(new Buton_Diplomacy_CallAllies(i, civsIDToSendMessage.get(i), CIV_ID, 2, h, CFG.BUTTON_WIDTH * 2) {

                    @Override
                    public int getWidth() {
                        return Message_CasusBelli.this.getElementW() * 2;
                    }

                });

                elements.get(elements.size() - 1).setCheckboxState(true);
                h += elements.get(elements.size() - 1).getHeight();
            }
        }

        // Added last on purpose: actionElement() identifies Close purely by its position as the
        // final element, so nothing may be appended after it. Its width is the inner width minus
        // padding on both sides.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING, h + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

            @Override
            public int getWidth() {
                return Message_CasusBelli.this.getElementW() * 2 - CFG.PADDING * 2;
            }

        });

        int dialogY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The title band overrides draw. This dialog is centred horizontally at GAME_WIDTH/2 -
        // dialogWidth/2.
        initMenu(
                new SliderMenuTitle(CFG.langManager.get("CasusBelli"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

                    @Override
                    public void draw(SpriteBatch g, int iTranslateX, int x, int y, int w, boolean active) {

                        ImageManager.getImage(Images.dialog_title).draw2(g, x - 2 + iTranslateX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                        ImageManager.getImage(Images.dialog_title).draw2(g, x + w + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                        g.setColor(new Color(145f / 255, 25f / 255f, 25f / 255f, 0.165f));
                        ImageManager.getImage(Images.line_32_off1).draw(g, x + iTranslateX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, getHeight() - 2, false, true);
                        g.setColor(new Color(145f / 255, 25f / 255f, 25f / 255f, 0.375f));
                        ImageManager.getImage(Images.gradient).draw(g, x + iTranslateX, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), w, getHeight() * 2 / 3, false, true);

                        g.setColor(new Color(0f, 0f, 0f, 0.65f));
                        ImageManager.getImage(Images.gradient).draw(g, x + iTranslateX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);

                        g.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                        ImageManager.getImage(Images.pix255_255_255).draw(g, x + iTranslateX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
                        g.setColor(new Color(0f, 0f, 0f, 0.55f));
                        ImageManager.getImage(Images.line_32_off1).draw(g, x + iTranslateX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
                        g.setColor(new Color(0f, 0f, 0f, 0.8f));
                        ImageManager.getImage(Images.line_32_off1).draw(g, x + iTranslateX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);

                        g.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                        ImageManager.getImage(Images.slider_gradient).draw(g, x + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
                        ImageManager.getImage(Images.slider_gradient).draw(g, x + w - w / 2 + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);

                        g.setColor(Color.WHITE);
                        // The shared main font is scaled to 0.8 only for this text and reset to 1
                        // right after, so other text is not shrunk.
                        CFG.fontMain.getData().setScale(0.8f);
                        // Centres the text at 0.8 scale. Example: w=400 and text width 200 give
                        // (400 - 160) / 2 = 120 px from x.
                        CFG.drawText(g, getText(), (int) (w - getTextWidth() * 0.8f) / 2 + x + iTranslateX, y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                        CFG.fontMain.getData().setScale(1f);

                    }

                },
                CFG.GAME_WIDTH / 2 - dialogWidth / 2,
                dialogY,
                dialogWidth,
                elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + dialogY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
                        ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - dialogY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
                        : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, true, true);
        updateLanguage();
        // Set last, so the reveal timing starts once building is finished.
        lTime = System.currentTimeMillis();
    }

    /**
     * Inner width, excluding 2 px on each side; getElementW() halves it.
     */
    public final int getW() {
        return getWidth() - 4;
    }

    public final int getElementW() {
        return getW() / 2;
    }

    /**
     * The last index closes the dialog. Any other index goes to that element's own actionElement,
     * which is how the header button's capital focus runs.
     */
    @Override
    public final void actionElement(int j) {
        if (j == getMenuElementsSize() - 1) {
            setVisible(false);
        } else {
            getMenuElement(j).actionElement(j);
        }
    }

    /**
     * Empty: the title and button labels are read from langManager once, at construction.
     */
    @Override
    public void updateLanguage() {

    }

    @Override
    public void draw(SpriteBatch g, int x, int y, boolean active) {
        // During the animation the clip height grows linearly. Example: 100 ms into 200 with
        // height 300 and padding 5 gives a clip height of -152. The y value GAME_HEIGHT -
        // getPosY() converts the top-left layout to the scissor's bottom-up axis, and the negative
        // height extends the clip downward from the dialog top.
        if (lTime + ANIMATION_TIME >= System.currentTimeMillis()) {
            // Reveal the dialog gradually while the opening animation runs
            Rectangle hideScissor = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4,
                    -(int) ((getHeight() + CFG.PADDING)
                            * ((float) (System.currentTimeMillis() - lTime) / ANIMATION_TIME)));
            // Flushes first so that sprites batched earlier are drawn before the scissor is pushed
            // and are not clipped by it.
            g.flush();
            ScissorStack.pushScissors(hideScissor);

            g.setColor(Color.WHITE);

            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() - 2 + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            g.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(g, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(g, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);
            g.setColor(Color.WHITE);

            drawMenu(g, x, y, active);

            g.setColor(Color.WHITE);

            // This branch skips beginClip because the reveal scissor was pushed above, but it
            // still finishes through endClip like the static branch.
            CFG.setRender_3(true);
            endClip(g, x, y, active);

        } else {
            // After the animation ends, the same frame is drawn without the reveal scissor, and
            // the menu is clipped with beginClip and endClip.
            g.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() - 2 + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            g.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(g, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(g, getPosX() + 2 + x, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);
            g.setColor(Color.WHITE);

            beginClip(g, x, y, active);
            drawMenu(g, x, y, active);
            g.setColor(Color.WHITE);
            endClip(g, x, y, active);
        }
    }

    /**
     * The scroll position indicator is drawn only while the menu is active.
     */
    @Override
    public void drawScrollPos(SpriteBatch g, int x, int y, boolean active) {
        if (active) {
            super.drawScrollPos(g, x, y, active);
        }
    }

}
