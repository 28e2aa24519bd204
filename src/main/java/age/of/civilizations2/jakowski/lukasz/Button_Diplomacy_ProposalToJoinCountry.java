/*
 * Reuses the action row's drawing and adds a "+" or "-" marker at the right edge. The marker and
 * the row's own text both take green or red from bConditionMet, which is fixed at construction.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One condition row of the Proposal to join country dialog: its icon, its text, and whether the
 * condition is met (green) or not (red).
 */
public class Button_Diplomacy_ProposalToJoinCountry extends Button_Diplomacy_Action {

    public final boolean bConditionMet;

    public Button_Diplomacy_ProposalToJoinCountry(String sText, int iPosX, int iPosY, int iWidth, int iImageID, boolean isClickable, boolean bConditionMet) {
        // The row height is one text line plus three paddings.
        super(iImageID, sText, iPosX, iPosY, iWidth, CFG.TEXT_HEIGHT + CFG.PADDING * 3, 0, isClickable);
        this.bConditionMet = bConditionMet;
        setCurrent(1);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        super.drawText(batch, iTranslateX, iTranslateY, isActive);
        String sState = bConditionMet ? "+" : "-";
        // The marker is right-aligned three paddings from the edge and centred on the row's
        // height.
        CFG.drawText(batch, sState, getPosX() + getWidth() - CFG.PADDING * 3 - CFG.getTextWidth(sState) + iTranslateX, getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY, bConditionMet ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
    }

    @Override
    public Color getColor(boolean isActive) {
        // Overriding getColor makes the inherited text drawing use the condition colour whatever
        // the active or hover state.
        return bConditionMet ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2;
    }
}
