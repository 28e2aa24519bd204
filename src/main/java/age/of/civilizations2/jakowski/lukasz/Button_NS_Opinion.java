/*
 * Draws the diplomacy header: civ A's flag, the action icon, civ B's flag with B's opinion of A,
 * and the costs right-aligned. The relation is read from the game on every draw, so it stays
 * current while the dialog is open.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The header row of a diplomacy dialog: the two flags, what civ B thinks of civ A, and the cost
 * of the action in gold (when above 0) and diplomacy points (int tenths).
 */
public class Button_NS_Opinion extends Button {

    public int iCivA, iCivB;
    public int iImageID;
    public int iGoldCost;
    public int iDiplomacyCost;

    public Button_NS_Opinion(int iCivA, int iCivB, int iImageID, int iGoldCost, int iDiplomacyCost, int iPosX, int iPosY, int iWidth) {
        // Passing false for isClickable makes the header a display row that takes no clicks.
        init("", iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, -1, false, true, false, false);
        this.iCivA = iCivA;
        this.iCivB = iCivB;
        this.iImageID = iImageID;
        this.iGoldCost = iGoldCost;
        this.iDiplomacyCost = iDiplomacyCost;
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // A constant 0.2 alpha, with no change for hover or active state.
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.2f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        int iX = getPosX() + CFG.PADDING * 2 + iTranslateX;
        int iFlagY = getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY;
        int iTextY = getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY;
        // An invalid civ id skips that flag and its gap; for civ B the opinion text is skipped as
        // well.
        if (iCivA >= 0 && iCivA < CFG.game.getCivsSize()) {
            CFG.game.getCiv(iCivA).getFlag().draw(batch, iX, iFlagY);
            iX += CFG.CIV_FLAG_WIDTH + CFG.PADDING;
        }
        // The action icon is drawn as a square one text line high, between the two flags.
        ImageManager.getImage(iImageID).draw(batch, iX, getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY - ImageManager.getImage(iImageID).getHeight(), CFG.TEXT_HEIGHT, CFG.TEXT_HEIGHT);
        iX += CFG.TEXT_HEIGHT + CFG.PADDING;
        if (iCivB >= 0 && iCivB < CFG.game.getCivsSize()) {
            CFG.game.getCiv(iCivB).getFlag().draw(batch, iX, iFlagY);
            iX += CFG.CIV_FLAG_WIDTH + CFG.PADDING;
            // The cast truncates toward zero, so 12.7 shows "+12" and -3.4 shows "-3". A "+" is
            // added only above 0, and 0 shows as "0" in the neutral colour.
            int iRelation = (int) CFG.game.getCivRelation_OfCivB(iCivB, iCivA);
            CFG.drawText(batch, CFG.langManager.get("Opinion") + ": " + (iRelation > 0 ? "+" : "") + iRelation, iX, iTextY, iRelation > 0 ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : iRelation < 0 ? CFG.COLOR_TEXT_MODIFIER_NEGATIVE2 : CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
        }
        // an answer costs nothing, so no cost is shown
        String sCost = (iGoldCost > 0 ? CFG.langManager.get("Gold") + ": -" + iGoldCost + "  " : "") + (iDiplomacyCost > 0 ? CFG.langManager.get("DiplomacyPoints") + ": -" + (iDiplomacyCost / 10) + "." + (iDiplomacyCost % 10) : "");
        // The diplomacy cost is held in tenths, so 25 shows as "-2.5". When both costs are 0 the
        // string is empty and nothing visible is drawn.
        CFG.drawText(batch, sCost, getPosX() + getWidth() - CFG.PADDING * 2 - CFG.getTextWidth(sCost) + iTranslateX, iTextY, CFG.COLOR_INGAME_DIPLOMACY_POINTS);
    }
}
