package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A row of an ally (iCivID) that iCallerCivID may call to its war; checked = it is called. A click
 * checks or unchecks it. iID is the row's index in its list. The choice is kept in the caller's
 * preparations of the war against Message_CasusBelli.iWarAgainstCivID.
 */
public class Buton_Diplomacy_CallAllies extends Button_Diplomacy_Message_JoinAWar {

    public int iID;
    public int iAgainstCivID;

    public Buton_Diplomacy_CallAllies(int iID, int iCivID, int iCallerCivID, int iPosX, int iPosY, int iWidth) {
        super(CFG.langManager.get("CallToArms") + ": ", iCallerCivID, iCivID, iPosX, iPosY, iWidth);
        this.iID = iID;
        this.iAgainstCivID = Message_CasusBelli.iWarAgainstCivID;
    }

    @Override
    public void actionElement(int iPosID) {
        CFG.game.getCiv(iCivA).civGameData.civPlans.setCalledToWar(iAgainstCivID, warAgainstCivID, !getCheckboxState());
    }

    // read from the preparations, so the row shows the choice again when the dialog is opened again
    @Override
    public boolean getCheckboxState() {
        return CFG.game.getCiv(iCivA).civGameData.civPlans.isCalledToWar(iAgainstCivID, warAgainstCivID);
    }

    // a plain mark after the row's text: checked rows are called
    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        super.drawText(batch, iTranslateX, iTranslateY, isActive);
        CFG.drawText(batch, getCheckboxState() ? "[X]" : "[ ]", getPosX() + getWidth() - CFG.PADDING * 6 + iTranslateX, getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY, getColor(isActive));
    }
}
