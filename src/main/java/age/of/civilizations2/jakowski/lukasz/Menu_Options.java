/*
 * Builds a centred options panel of five stacked rows and applies each click straight to the
 * global setting it shows: the sounds flag and volume in SoundsManager, and the log flag in CFG.
 * The constructor reads those globals into the checkboxes and the slider, and actionElement writes
 * them back by element index, so the order in which rows are added fixes their ids. Back, a click
 * on element 4 and the back key all return to the main menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The options, reached from the main menu: sounds on or off and their volume, and whether errors
 * are written to the log (CFG.LOGS). Each toggle shows its state in its checkbox strip.
 */
public class Menu_Options extends SliderMenu {

    public Menu_Options() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        // All rows share one width, three buttons wide; iPosY runs down the rows and ends as the
        // panel height.
        int iWidth = CFG.BUTTON_WIDTH * 3;
        int iPosY = 0;
        // 0: heading
        menuElements.add(new Button_Options_NS(CFG.langManager.get("Options"), -1, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, false, false));
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        // 1: sounds on or off
        menuElements.add(new Button_Menu_Classic_ReflectedCheckbox(CFG.langManager.get("Sounds"), CFG.PADDING * 2, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, true, true));
        menuElements.get(1).setCheckboxState(SoundsManager.SOUNDS);
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        // 2: the volume in percent
        menuElements.add(new Slider_Perc(CFG.langManager.get("Volume") + ": ", 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, 0, 100, (int) (SoundsManager.VOLUME * 100)) {
            @Override
            public String getDrawText() {
                return getCurrent() + "%";
            }
        });
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        // 3: errors written to the log
        menuElements.add(new Button_Options_NS(CFG.langManager.get("Logs"), CFG.PADDING * 2, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, true, true));
        menuElements.get(3).setCheckboxState(CFG.LOGS);
        // Three paddings instead of one set Back apart from the toggles above it.
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING * 3;
        // 4: back to the main menu
        menuElements.add(new Button_Options_NS(CFG.langManager.get("Back"), -1, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, true, false));
        iPosY += CFG.BUTTON_HEIGHT;
        // Centred on screen: with BUTTON_HEIGHT 40 and PADDING 5 the rows add 45+45+45+55+40 =
        // 230, so the panel top is GAME_HEIGHT/2 - 115.
        initMenu(null, CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.GAME_HEIGHT / 2 - iPosY / 2, iWidth, iPosY, menuElements);
    }

    @Override
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
        // A 70% opaque dark box reaching PADDING*2 past each side of the menu; the colour is reset
        // to white afterwards, or later draws would be tinted.
        batch.setColor(new Color(0.05f, 0.06f, 0.08f, 0.7f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() - CFG.PADDING * 2, getPosY() - CFG.PADDING * 2 - 1, getWidth() + CFG.PADDING * 4, getHeight() + CFG.PADDING * 4);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void actionElement(int iID) {
        switch (iID) {
            case 1:
                SoundsManager.SOUNDS = !SoundsManager.SOUNDS;
                getMenuElement(iID).setCheckboxState(SoundsManager.SOUNDS);
                break;
            case 2:
                // The slider holds 0 to 100 and the volume is stored as a fraction, so 75 becomes
                // 0.75f; the constructor maps back by truncating, so 0.759 shows as 75.
                SoundsManager.VOLUME = getMenuElement(iID).getCurrent() / 100.0f;
                break;
            case 3:
                CFG.LOGS = !CFG.LOGS;
                getMenuElement(iID).setCheckboxState(CFG.LOGS);
                break;
            case 4:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        CFG.menuManager.setViewID(Menu.eMAINMENU);
    }
}
