/*
 * Shows a yes/no question for a Dialog type in a centred box over a dimmed full-screen layer. Yes
 * closes the dialog and then runs that type's agree action, while No or Back only closes it.
 * EXIT_CREATOR and GO_TO_WIKI have fixed actions here. Any other type runs the Runnable registered
 * for it with setAgreeAction, kept in a static map shared by all dialogs, or does nothing if none
 * was registered.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * The yes/no dialog: a question in a box at the centre of the screen over a dimmed view, with
 * Yes (Button_DialogAgree) and No (Button_DialogDisagree). It covers the whole screen, so the view
 * below takes no clicks until it is answered.
 */
public class Menu_Dialog extends SliderMenu {

    private final Dialog eDialog;
    private final int iBoxWidth, iBoxHeight;

    // the "yes" of the dialog types whose action lives with their callers (for example ABADON)
    private static final Map<Dialog, Runnable> mAgreeActions = new EnumMap<Dialog, Runnable>(Dialog.class);

    public Menu_Dialog(Dialog eDialog) {
        this.eDialog = eDialog;
        // The box is four buttons wide, narrowed to the screen less two paddings, and three
        // buttons tall plus two paddings; for example, a 500-wide screen with 150-wide buttons and
        // padding 5 gives min(490, 600) = 490.
        iBoxWidth = Math.min(CFG.GAME_WIDTH - CFG.PADDING * 2, CFG.BUTTON_WIDTH * 4);
        iBoxHeight = CFG.BUTTON_HEIGHT * 3 + CFG.PADDING * 2;
        int iBoxX = CFG.GAME_WIDTH / 2 - iBoxWidth / 2;
        int iBoxY = CFG.GAME_HEIGHT / 2 - iBoxHeight / 2;
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        // 0: the question, 1: yes, 2: no
        menuElements.add(new Text(getQuestion(), -1, iBoxX, iBoxY + CFG.PADDING, iBoxWidth, CFG.BUTTON_HEIGHT * 2));
        menuElements.add(new Button_DialogAgree(CFG.langManager.get("Yes"), iBoxX, iBoxY + iBoxHeight - CFG.BUTTON_HEIGHT, iBoxWidth / 2, CFG.BUTTON_HEIGHT, -1, true));
        // No gets iBoxWidth - iBoxWidth / 2 so an odd width is filled: 491 splits into 245 for Yes
        // and 246 for No.
        menuElements.add(new Button_DialogDisagree(CFG.langManager.get("No"), iBoxX + iBoxWidth / 2, iBoxY + iBoxHeight - CFG.BUTTON_HEIGHT, iBoxWidth - iBoxWidth / 2, CFG.BUTTON_HEIGHT, -1, true));
        initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements);
    }

    private String getQuestion() {
        // For GO_TO_WIKI with an editor tag set, the civilization name for that tag is appended to
        // the question.
        if (eDialog == Dialog.GO_TO_WIKI && CFG.EDITOR_ACTIVE_GAMEDATA_TAG != null) {
            return CFG.langManager.get(eDialog.sQuestionKey) + " " + CFG.langManager.getCiv(CFG.EDITOR_ACTIVE_GAMEDATA_TAG);
        }
        return CFG.langManager.get(eDialog.sQuestionKey);
    }

    @Override
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, 0, -1, CFG.GAME_WIDTH, CFG.GAME_HEIGHT);
        batch.setColor(new Color(0.08f, 0.09f, 0.12f, 0.97f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, CFG.GAME_WIDTH / 2 - iBoxWidth / 2, CFG.GAME_HEIGHT / 2 - iBoxHeight / 2 - 1, iBoxWidth, iBoxHeight);
        batch.setColor(CFG.COLOR_FLAG_FRAME);
        CFG.drawRect(batch, CFG.GAME_WIDTH / 2 - iBoxWidth / 2, CFG.GAME_HEIGHT / 2 - iBoxHeight / 2 - 1, iBoxWidth, iBoxHeight);
        // The colour is reset to white so whatever draws next is not tinted.
        batch.setColor(Color.WHITE);
    }

    @Override
    public void actionElement(int iID) {
        switch (iID) {
            case 1:
                // The dialog is removed before the agree action runs, so an action that opens
                // another menu does so with this one already gone.
                CFG.menuManager.removeMenu(this);
                actionAgree();
                break;
            case 2:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        CFG.menuManager.removeMenu(this);
    }

    // the "yes" of each dialog type
    private void actionAgree() {
        switch (eDialog) {
            case EXIT_CREATOR:
                Editor_Menus.exitCreator();
                break;
            case GO_TO_WIKI:
                CFG.wikiInormationsLink(CFG.EDITOR_ACTIVE_GAMEDATA_TAG);
                break;
            default:
                if (mAgreeActions.containsKey(eDialog)) {
                    mAgreeActions.get(eDialog).run();
                }
                break;
        }
    }

    public static void setAgreeAction(Dialog eDialog, Runnable agreeAction) {
        // Each type holds one action, and a later call replaces the earlier one; it must be set
        // before Yes is pressed. EnumMap throws a NullPointerException for a null type.
        mAgreeActions.put(eDialog, agreeAction);
    }
}
