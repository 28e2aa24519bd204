package age.of.civilizations2.jakowski.lukasz;

/**
 * The info row of the economy invest dialog (Menu_InGame_Invest): a build row whose lower line
 * shows the economy the chosen gold buys; setMin takes that gain.
 */
public class Button_Build_Invest extends Button_Build_Building {

    public Button_Build_Invest(String sText, String sProvinceName, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth) {
        super(sText, sProvinceName, iImageID, iCost, iMovementCost, iPosX, iPosY, iWidth);
        sValueLabel = CFG.langManager.get("Economy") + ": ";
        CFG.glyphLayout.setText(CFG.fontMain, sValueLabel);
        iValueLabelWidth = (int) (CFG.glyphLayout.width * FONTSIZE2);
        setMin(0);
    }

    @Override
    public void setMin(int iGain) {
        sValue = "+" + iGain;
        oColor = iGain > 0 ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEUTRAL;
        CFG.glyphLayout.setText(CFG.fontMain, sValue);
        iValueWidth = (int) (CFG.glyphLayout.width * FONTSIZE2);
    }
}
