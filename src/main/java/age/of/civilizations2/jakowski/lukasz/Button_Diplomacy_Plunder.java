/*
 * Draws the plunder header with the population on the left, then the gold line, and the efficiency
 * and movement cost right-aligned. The dialog sets the efficiency through setCurrent. Each draw
 * recomputes the gold from it, so the row follows the chosen army without being rebuilt.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The header row of the plunder dialog: the province's population, the gold of a plunder at full
 * efficiency, its movement cost, and the efficiency of the chosen army in percent (setCurrent).
 */
public class Button_Diplomacy_Plunder extends Button {

    public String sCost;
    public int iPopulation;
    public int iIncome;
    // efficiency of the chosen army, percent
    private int iCurrent = 0;

    public Button_Diplomacy_Plunder(String sCost, int iPopulation, int iIncome, int iPosX, int iPosY, int iWidth) {
        // The empty text is not drawn, because drawText lays out every string itself.
        init("", iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, -1, true, true, false, false);
        this.sCost = sCost;
        this.iPopulation = iPopulation;
        this.iIncome = iIncome;
    }

    @Override
    public int getCurrent() {
        return iCurrent;
    }

    @Override
    public void setCurrent(int iCurrent) {
        this.iCurrent = iCurrent;
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Alpha is 0.3 when active or hovered, otherwise 0.2; unlike the loan row, the checkbox
        // state is not consulted.
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, isActive || getIsHovered() ? 0.3f : 0.2f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        int iTextY = getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + iTranslateY;
        int iX = getPosX() + CFG.PADDING * 2 + iTranslateX;
        String sPopulation = CFG.langManager.get("Population") + ": " + iPopulation;
        CFG.drawText(batch, sPopulation, iX, iTextY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
        iX += CFG.getTextWidth(sPopulation) + CFG.PADDING * 4;
        // The gold gained is the income scaled by the efficiency percent and truncated. Income 250
        // at 40% gives (int)(250*40/100f)=100, shown as "+100 / 250".
        String sIncome = CFG.langManager.get("Gold") + ": +" + (int) (iIncome * iCurrent / 100f) + " / " + iIncome;
        CFG.drawText(batch, sIncome, iX, iTextY, CFG.COLOR_INGAME_GOLD);
        // The whole right-hand string is built before it is measured, so its width includes the
        // percent and the cost when it is right-aligned.
        String sRight = iCurrent + "%  " + CFG.langManager.get("MovementPoints") + ": " + sCost;
        CFG.drawText(batch, sRight, getPosX() + getWidth() - CFG.PADDING * 2 - CFG.getTextWidth(sRight) + iTranslateX, iTextY, CFG.COLOR_INGAME_MOVEMENT);
    }
}
