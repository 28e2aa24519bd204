package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The header row of a pact answer dialog: the alliance-style row (icon, civ colour, flag, text)
 * with the pact's length (e.g. "Turns: 40") at its right end.
 */
public class Button_Diplomacy_Message_Pact extends Button_Diplomacy_MessageAlliance {

    public String sText2;

    public Button_Diplomacy_Message_Pact(int iImageID, String sText, int iCivA, String sText2, int iPosX, int iPosY, int iWidth) {
        super(iImageID, sText, iCivA, iPosX, iPosY, iWidth);
        this.sText2 = sText2;
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        super.drawText(batch, iTranslateX, iTranslateY, isActive);
        int iText2Width = (int) (CFG.getTextWidth(sText2) * FONT_SCALE);
        CFG.fontMain.getData().setScale(FONT_SCALE);
        CFG.drawTextWithShadow(batch, sText2, getPosX() + getWidth() - CFG.PADDING * 2 - iText2Width + iTranslateX, getPosY() + getHeight() / 2 - (int) (CFG.TEXT_HEIGHT * FONT_SCALE / 2F) + iTranslateY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
        CFG.fontMain.getData().setScale(1F);
        batch.setColor(Color.WHITE);
    }
}
