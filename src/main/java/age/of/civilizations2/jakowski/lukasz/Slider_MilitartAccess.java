/*
 * Draws a slider for turns of military access. The part left of the handle is filled in the
 * military-access diplomacy colour, the rest in near-white, and one civilization's flag and name
 * are centred over both. draw replaces the inherited layout and calls drawSliderText and
 * drawSliderBorder itself. The hover shows one localized label.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Slider_MilitartAccess extends Slider_BG {
    public int iCivA = 0;

    public Slider_MilitartAccess(int CivA, int iCivB, int x, int y, int width, int height, int minValue, int maxValue, int value) {
        // The label is the civilization name followed by ": ". iCivB, the civilization edited in
        // the editor, is not kept.
        super(CFG.game.getCiv(CivA).getCivName() + ": ", x, y, width, height, minValue, maxValue, value);
        this.iCivA = CivA;
    }

    @Override
    public void buildElementHover() {
        ArrayList<MenuElement_Hover_v2_Element2> tempElement2s = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> tempElement2 = new ArrayList<>();
        // The hover is one row with a single text element.
        tempElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("NumberOfTurns"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        tempElement2s.add(new MenuElement_Hover_v2_Element2(tempElement2));
        tempElement2.clear();
        this.menuElementHover = new MenuElement_Hover_v2(tempElement2s);
    }

    @Override
    public void draw(SpriteBatch sb, int OffestX, int OffsetY, boolean Active, boolean scrollableY) {
        // Called before the fills, which read iCurrentPosX and iDifference_CurrentPosX.
        drawSliderBG_UpdateAnimation();
        ImageManager.getImage(Images.btn_menu_1_h).draw(sb, getPosX() + OffestX, (getPosY() - CFG.PADDING) + OffsetY, getWidth());
        sb.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.68f));
        // The filled part runs from the left edge to the handle. The next rectangle takes the
        // rest, so width 200, position 60 and difference 10 give widths 70 and 130.
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + OffestX, (getPosY() - 1) + OffsetY, this.iCurrentPosX + this.iDifference_CurrentPosX, getHeight());
        sb.setColor(0.97f, 0.97f, 0.97f, 0.68f);
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + this.iCurrentPosX + this.iDifference_CurrentPosX + OffestX, (getPosY() - 1) + OffsetY, (getWidth() - this.iCurrentPosX) - this.iDifference_CurrentPosX, getHeight());
        // The one-pixel handle line is half transparent when the slider is not clickable.
        sb.setColor(new Color(CFG.COLOR_SLIDER_BORDER.r, CFG.COLOR_SLIDER_BORDER.g, CFG.COLOR_SLIDER_BORDER.b, getClickable() ? 1.0f : 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + this.iCurrentPosX + this.iDifference_CurrentPosX - 1 + OffestX, (getPosY() - 1) + OffsetY, 1, getHeight());
        drawSliderText(sb, OffestX, OffsetY, Active, scrollableY);
        sb.setColor(Color.WHITE);
        drawSliderBorder(sb, OffestX, OffsetY, Active, scrollableY);
    }

    @Override
    public void drawSliderText(SpriteBatch sb, int OffestX, int OffsetY, boolean Active, boolean scrollableY) {
        sb.setColor(Color.WHITE);
        // The flag and the scaled text are centred as one group. With posX 0, width 200, text
        // width 100 (85 scaled, half 42), flag width 24 and padding 8, the flag starts at 100 - 42
        // - 8 - 12 = 38 and the text at 100 + 12 - 42 = 70, leaving an 8-pixel gap after the flag.
        CFG.game.getCiv(this.iCivA).getFlag().draw(sb, (getPosX() + (getWidth() / 2)) - (((int) (getTextWidth() * 0.85f)) / 2) - CFG.PADDING - (CFG.CIV_FLAG_WIDTH / 2) + OffestX, ((getPosY() - CFG.game.getCiv(this.iCivA).getFlag().getHeight()) + (getHeight() / 2)) - (CFG.CIV_FLAG_HEIGHT / 2) + OffsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        ImageManager.getImage(Images.flag_rect).draw(sb, (getPosX() + (getWidth() / 2)) - (((int) (getTextWidth() * 0.85f)) / 2) - CFG.PADDING - (CFG.CIV_FLAG_WIDTH / 2) + OffestX, (getPosY() + (getHeight() / 2)) - (CFG.CIV_FLAG_HEIGHT / 2) + OffsetY);
        // The shared main font is scaled to 0.85 only for this text and set back to 1.0 right
        // after, or later text would be drawn small.
        CFG.fontMain.getData().setScale(0.85f);
        CFG.drawTextWithShadow(sb, getDrawText(), (getPosX() + (getWidth() / 2) + (CFG.CIV_FLAG_WIDTH / 2)) - (((int) (getTextWidth() * 0.85f)) / 2) + OffestX, (getPosY() + (getHeight() / 2)) - (((int) (getTextHeight() * 0.85f)) / 2) + OffsetY, new Color(0.945f, 0.945f, 0.945f, 1.0f));
        CFG.fontMain.getData().setScale(1.0f);
    }
}
