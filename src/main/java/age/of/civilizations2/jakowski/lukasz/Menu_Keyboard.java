/*
 * Shows a modal on-screen keyboard that edits one line of text for the action given by
 * iKeyboardAction. The constructor loads the current text from Editor_Menus, builds the text line
 * and the keys, and registers itself as activeKeyboard. keyTyped forwards key presses from a real
 * keyboard to that instance, through the same element ids the on-screen keys use. OK writes the
 * trimmed text back through Editor_Menus.setKeyboardText; Cancel and the back key only close,
 * dropping the edits. Closing clears activeKeyboard, so later key presses are ignored.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The on-screen keyboard: a text line, letter keys, space, delete, OK and Cancel. Keys typed on a
 * real keyboard also reach it (Touch.keyTyped). OK hands the text to its action: the search text
 * of the pick lists (CFG.sSearch) or a text field of the editor.
 */
public class Menu_Keyboard extends SliderMenu {

    public static final int KEYBOARD_SEARCH = 0;
    public static final int KEYBOARD_CIV_TAG = 1;
    public static final int KEYBOARD_CIV_NAME = 2;
    public static final int KEYBOARD_LEADER_NAME = 3;

    /**
     * Key i of this string is element i + 1; the ids of space, delete, OK and Cancel are computed
     * from its length (27 to 30).
     */
    private static final String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    // the open keyboard, which takes the typed keys
    private static Menu_Keyboard activeKeyboard = null;

    private final int iKeyboardAction;
    private String sText;
    private final int iBoxX, iBoxY, iBoxWidth, iBoxHeight;

    public Menu_Keyboard(int iKeyboardAction) {
        this.iKeyboardAction = iKeyboardAction;
        sText = Editor_Menus.getKeyboardText(iKeyboardAction);
        int iKeySize = CFG.BUTTON_HEIGHT;
        iBoxWidth = iKeySize * 10 + CFG.PADDING * 2;
        // The height holds five rows (text line, three letter rows, OK and Cancel) and the width
        // ten keys, plus padding.
        iBoxHeight = iKeySize * 5 + CFG.PADDING * 3;
        iBoxX = CFG.GAME_WIDTH / 2 - iBoxWidth / 2;
        iBoxY = CFG.GAME_HEIGHT / 2 - iBoxHeight / 2;
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        // 0: the text line, 1..26: letters, 27: space, 28: delete, 29: OK, 30: cancel
        menuElements.add(new Text("", CFG.PADDING, iBoxX + CFG.PADDING, iBoxY + CFG.PADDING, iBoxWidth - CFG.PADDING * 2, iKeySize));
        for (int i = 0; i < KEYS.length(); i++) {
            // Ten keys to a row: letters 0 to 9 on the first row, 10 to 19 on the second, 20 to 25
            // on the third. E.g. K, index 10, sits in column 0 of the second row.
            menuElements.add(new Button_Menu_Classic(KEYS.substring(i, i + 1), -1, iBoxX + CFG.PADDING + (i % 10) * iKeySize, iBoxY + CFG.PADDING * 2 + iKeySize * (1 + i / 10), iKeySize, iKeySize, true));
        }
        // Space and delete fill columns 6 to 9 of the third row, after the six letters there.
        int iRow3X = iBoxX + CFG.PADDING + 6 * iKeySize;
        int iRow3Y = iBoxY + CFG.PADDING * 2 + iKeySize * 3;
        menuElements.add(new Button_Menu_Classic("_", -1, iRow3X, iRow3Y, iKeySize * 2, iKeySize, true));
        menuElements.add(new Button_Menu_Classic("<-", -1, iRow3X + iKeySize * 2, iRow3Y, iKeySize * 2, iKeySize, true));
        menuElements.add(new Button_Menu_Classic(CFG.langManager.get("Ok"), -1, iBoxX + CFG.PADDING, iRow3Y + iKeySize, iKeySize * 5, iKeySize, true));
        menuElements.add(new Button_Menu_Classic(CFG.langManager.get("Cancel"), -1, iBoxX + CFG.PADDING + iKeySize * 5, iRow3Y + iKeySize, iKeySize * 5, iKeySize, true));
        initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements);
        updateText();
        activeKeyboard = this;
    }

    private void updateText() {
        // A bar is appended as a cursor for display only; sText holds no bar.
        getMenuElement(0).setText(sText + "|");
    }

    // a key of the real keyboard: letters, digits and space are added, backspace deletes, enter is OK
    public static void keyTyped(char c) {
        if (activeKeyboard == null) {
            return;
        }
        // Backspace runs the delete key and Enter or Return the OK key; any character other than a
        // letter, digit or space is dropped.
        if (c == '\b') {
            activeKeyboard.actionElement(KEYS.length() + 2);
        } else if (c == '\r' || c == '\n') {
            activeKeyboard.actionElement(KEYS.length() + 3);
        } else if (Character.isLetterOrDigit(c) || c == ' ') {
            activeKeyboard.addText("" + c);
        }
    }

    private void addText(String s) {
        // The text is capped at 24 characters, and further input is ignored; for civ tags the
        // input is uppercased.
        if (sText.length() < 24) {
            sText += iKeyboardAction == KEYBOARD_CIV_TAG ? s.toUpperCase() : s;
            updateText();
        }
    }

    @Override
    public void actionElement(int iID) {
        if (iID >= 1 && iID <= KEYS.length()) {
            // On-screen letters are capitals at the start of the text and for civ tags, small
            // otherwise; typing R, O, M on empty text gives Rom.
            addText(sText.length() == 0 || iKeyboardAction == KEYBOARD_CIV_TAG ? KEYS.substring(iID - 1, iID) : KEYS.substring(iID - 1, iID).toLowerCase());
        } else if (iID == KEYS.length() + 1) {
            addText(" ");
        } else if (iID == KEYS.length() + 2) {
            if (sText.length() > 0) {
                sText = sText.substring(0, sText.length() - 1);
                updateText();
            }
        } else if (iID == KEYS.length() + 3) {
            // The text is handed back only on OK; Cancel goes through onBackPressed, which closes
            // without it.
            close();
            Editor_Menus.setKeyboardText(iKeyboardAction, sText.trim());
        } else if (iID == KEYS.length() + 4) {
            onBackPressed();
        }
    }

    private void close() {
        activeKeyboard = null;
        CFG.menuManager.removeMenu(this);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
        // Dims the whole screen, then draws the key box and frames both the box and its text line.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, 0, -1, CFG.GAME_WIDTH, CFG.GAME_HEIGHT);
        batch.setColor(new Color(0.08f, 0.09f, 0.12f, 0.97f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iBoxX, iBoxY - 1, iBoxWidth, iBoxHeight);
        batch.setColor(CFG.COLOR_FLAG_FRAME);
        CFG.drawRect(batch, iBoxX, iBoxY - 1, iBoxWidth, iBoxHeight);
        CFG.drawRect(batch, iBoxX + CFG.PADDING, iBoxY + CFG.PADDING - 1, iBoxWidth - CFG.PADDING * 2, CFG.BUTTON_HEIGHT);
        batch.setColor(Color.WHITE);
    }
}
