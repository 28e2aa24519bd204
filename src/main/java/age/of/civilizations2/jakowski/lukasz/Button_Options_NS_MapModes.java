package age.of.civilizations2.jakowski.lukasz;

/**
 * A map-mode button: iViewID is the ViewsManager view it turns on (or off when it is the active
 * one); its checkbox strip shows whether that view is active.
 */
public class Button_Options_NS_MapModes extends Button_Options_NS {

    protected final int iViewID;

    public Button_Options_NS_MapModes(int iViewID, String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iTextPos, boolean checkbox) {
        super(sText, iPosX, iPosY, iWidth, iHeight, iTextPos, checkbox);
        this.iViewID = iViewID;
        setBounds(iPosX, iPosY, iWidth, iHeight, iTextPos, true);
    }

    public Button_Options_NS_MapModes(int iViewID, String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iTextPos, boolean checkbox, boolean isClickable) {
        super(sText, iPosX, iPosY, iWidth, iHeight, iTextPos, checkbox, isClickable);
        this.iViewID = iViewID;
        setBounds(iPosX, iPosY, iWidth, iHeight, iTextPos, isClickable);
    }

    // the options button passes its arguments to Button_Menu in another order; the place and size are set again here
    private void setBounds(int iPosX, int iPosY, int iWidth, int iHeight, int iTextPos, boolean isClickable) {
        setPosX(iPosX);
        setPosY(iPosY);
        setWidth(iWidth);
        setHeight(iHeight);
        iTextPositionX = iTextPos;
        setClickable(isClickable);
    }

    @Override
    public boolean getCheckboxState() {
        return CFG.viewsManager.getActiveViewID() == iViewID;
    }

    @Override
    public void actionElement(int iID) {
        CFG.viewsManager.changeView(iViewID);
    }
}
