/*
 * Draws one loan row as a tinted strip with a left-to-right run of flag, gold charged per turn and
 * total owed, and the turns left pinned to the right edge. The constructor only stores the five
 * values, and drawing reads them every frame. A caller that changes the public fields therefore
 * sees the new values on the next draw without rebuilding the row.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A row of the loans list: the civ's flag, the gold paid per turn, the total still owed and the turns left.
 */
public class Buton_Diplomacy_Loan extends Button {

    public int iLoanID;
    public int iCivID;
    public int iGoldPerTurn;
    public int iValue;
    public int iTurnsLeft;

    public Buton_Diplomacy_Loan(int iLoanID, int iCivID, int iGoldPerTurn, int iValue, int iTurnsLeft, int iPosX, int iPosY, int iWidth) {
        // The row is three quarters of a standard button tall. The empty text and -1 position give
        // the base label nothing to draw, since drawText is replaced below.
        init("", iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT * 3 / 4, -1, true, true, false, false);
        this.iLoanID = iLoanID;
        this.iCivID = iCivID;
        this.iGoldPerTurn = iGoldPerTurn;
        this.iValue = iValue;
        this.iTurnsLeft = iTurnsLeft;
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Alpha rises from 0.15 to 0.35 when the row is active, hovered or checked. A new Color is
        // built, so the shared config colour keeps its own alpha.
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, isActive || getIsHovered() || getCheckboxState() ? 0.35f : 0.15f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight() - 1);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        int iX = getPosX() + CFG.PADDING * 2 + iTranslateX;
        int iTextY = getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY;
        // An id outside the civ list skips the flag and its gap, so the text starts at the left
        // padding instead.
        if (iCivID >= 0 && iCivID < CFG.game.getCivsSize()) {
            CFG.game.getCiv(iCivID).getFlag().draw(batch, iX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY - CFG.game.getCiv(iCivID).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
            iX += CFG.CIV_FLAG_WIDTH + CFG.PADDING * 2;
        }
        // The per-turn charge is shown with a leading minus, so a value of 25 reads "-25 / "
        // followed by the localized word for turn.
        String sPerTurn = "-" + iGoldPerTurn + " / " + CFG.langManager.get("Turn");
        CFG.drawText(batch, sPerTurn, iX, iTextY, CFG.COLOR_INGAME_GOLD);
        iX += CFG.getTextWidth(sPerTurn) + CFG.PADDING * 4;
        CFG.drawText(batch, CFG.langManager.get("Loan") + ": " + iValue, iX, iTextY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
        String sTurns = CFG.langManager.get("TurnsX", iTurnsLeft);
        // The turns text is right-aligned: its x is the right edge minus two paddings minus its
        // own measured width.
        CFG.drawText(batch, sTurns, getPosX() + getWidth() - CFG.PADDING * 2 - CFG.getTextWidth(sTurns) + iTranslateX, iTextY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);
    }
}
