package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A row of an ally (iCivID) that iCallerCivID may call to its war; checked = it is called. A click
 * checks or unchecks it. iID is the row's index in its list.
 */
public class Buton_Diplomacy_CallAllies extends Button_Diplomacy_Message_JoinAWar {

    public int iID;

    public Buton_Diplomacy_CallAllies(int iID, int iCivID, int iCallerCivID, int iPosX, int iPosY, int iWidth) {
        super(CFG.langManager.get("CallToArms") + ": ", iCallerCivID, iCivID, iPosX, iPosY, iWidth);
        this.iID = iID;
    }

    @Override
    public void actionElement(int iPosID) {
        setCheckboxState(!getCheckboxState());
    }

    // a plain mark after the row's text: checked rows are called
    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        super.drawText(batch, iTranslateX, iTranslateY, isActive);
        CFG.drawText(batch, getCheckboxState() ? "[X]" : "[ ]", getPosX() + getWidth() - CFG.PADDING * 6 + iTranslateX, getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY, getColor(isActive));
    }
}
