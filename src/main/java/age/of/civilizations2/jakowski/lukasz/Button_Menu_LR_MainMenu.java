/*
 * A main-menu entry built on the left-right menu button with a centred label. It adds a
 * key-shortcut distance and a globe flag, both fixed at construction.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * A centred main-menu entry.
 */
public class Button_Menu_LR_MainMenu extends Button_Menu_LR {

    protected final int iDistanceToKeyShortcut;
    protected final boolean tiedToGlobe;

    public Button_Menu_LR_MainMenu(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iDistanceToKeyShortcut, boolean isClickable) {
        // The shorter constructor sets tiedToGlobe to false.
        this(sText, iPosX, iPosY, iWidth, iHeight, iDistanceToKeyShortcut, isClickable, false);
    }

    public Button_Menu_LR_MainMenu(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iDistanceToKeyShortcut, boolean isClickable, boolean tiedToGlobe) {
        super(sText, -1, iPosX, iPosY, iWidth, iHeight, isClickable);
        this.iDistanceToKeyShortcut = iDistanceToKeyShortcut;
        this.tiedToGlobe = tiedToGlobe;
    }
}
