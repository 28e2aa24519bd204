package age.of.civilizations2.jakowski.lukasz;

/**
 * The info row of the invest dialog: a build row whose lower line shows the development the
 * chosen gold buys; setMin takes that gain times 10000.
 */
public class Button_Build_Invest_Development extends Button_Build_Building {

    public Button_Build_Invest_Development(String sText, String sProvinceName, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth) {
        super(sText, sProvinceName, iImageID, iCost, iMovementCost, iPosX, iPosY, iWidth);
        sValueLabel = CFG.langManager.get("Development") + ": ";
        CFG.glyphLayout.setText(CFG.fontMain, sValueLabel);
        iValueLabelWidth = (int) (CFG.glyphLayout.width * FONTSIZE2);
        setMin(0);
    }

    @Override
    public void setMin(int iGain) {
        sValue = "+" + (iGain / 100) / 100.0f;
        oColor = iGain > 0 ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEUTRAL;
        CFG.glyphLayout.setText(CFG.fontMain, sValue);
        iValueWidth = (int) (CFG.glyphLayout.width * FONTSIZE2);
    }
}
