/*
 * Draws one row of a diplomacy message list about joining a war: an icon in the left column of
 * width Button_Diplomacy.iDiploWidth, then iCivA's colour bar and flag, the row's text, and a
 * second bar, flag and name for warAgainstCivID in the negative-modifier colour. drawButtonBG
 * paints layered tints around the parent background, and drawText lays the pieces out left to
 * right, each x built from the ones before it. The second group's positions add the row text's
 * width shrunk by FONT_SCALE, so the text has to be drawn at that scale for the pieces to line up.
 * iTranslateX and iTranslateY are added to every coordinate.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_Message_JoinAWar extends Button_Statistics {

    /**
     * Passed to getCiv for the first colour bar and flag.
     */
    public int iCivA;
    /**
     * Passed to getCiv for the second colour bar, flag and the name drawn last.
     */
    public int warAgainstCivID;

    /**
     * Used for the font while drawing and for getTextWidth(), so the second group's offsets match
     * the drawn text.
     */
    public final static float FONT_SCALE = 0.7f;

    public Button_Diplomacy_Message_JoinAWar(String s, int iCivA, int warAgainstCivID, int ix, int iy, int iw) {
        // Height is the larger of text height plus four paddings and 60% of a button height;
        // TEXT_HEIGHT 20, PADDING 5, BUTTON_HEIGHT 60 gives max(40, 36) = 40.
        super(s, 0, ix, iy, iw, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4, (int)(CFG.BUTTON_HEIGHT * 0.6f)));
        this.iCivA = iCivA;
        this.warAgainstCivID = warAgainstCivID;
    }

    /**
     * Empty override, so no hover element is built for this row.
     */
    @Override
    public void buildElementHover() {
    }

    /**
     * Draw order is the stacking order: dark edge strips, a divider at iDiploWidth, a blue fill,
     * dark top and side fades, then the parent background, then blue bands of PADDING height top
     * and bottom and two one-pixel lines near the bottom. Each tint is set just before the images
     * it colours, and each y subtracts the drawn image's own height.
     */
    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        batch.setColor(new Color(0f, 0f, 0f, 0.45f));
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth - (CFG.PADDING * 2) + iTranslateX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, CFG.PADDING * 2, getHeight() - 2, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iTranslateX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, CFG.PADDING * 2, getHeight() - 2, false, false);
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.35f));
        ImageManager.getImage(Images.line_32_vertical).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + iTranslateX, getPosY() + 1 - ImageManager.getImage(Images.line_32_vertical).getHeight() + iTranslateY, 1, getHeight() - 2);

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.25f));
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth(), getHeight());
        batch.setColor(Color.WHITE);

        batch.setColor(new Color(0f, 0f, 0f, 0.55f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), (getHeight() * 3) / 5, false, false);

        batch.setColor(new Color(0f, 0f, 0f, 0.275f));
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, getWidth() / 4, getHeight(), false, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 4 + iTranslateX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, getWidth() / 4, getHeight(), true, false);

        // Called here so the earlier layers end up under the parent's background and the later
        // ones over it.
        super.drawButtonBG(batch, iTranslateX, iTranslateY, isActive);

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.30f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), CFG.PADDING, false, false);
        // The same band flipped vertically, with its top PADDING above the row's bottom edge.
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), CFG.PADDING, false, true);

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.45f));
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth() - 4, 1);
        batch.setColor(new Color(0f, 0f, 0f, 0.7f));
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth() - 4, 1);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // White so the icon draws untinted regardless of the batch's earlier colour.
        batch.setColor(Color.WHITE);

        // Centres the icon horizontally in the left column and vertically in the row.
        ImageManager.getImage(Images.diplo_rivals).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth / 2 - ImageManager.getImage(Images.diplo_rivals).getWidth() / 2 + iTranslateX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_rivals).getHeight() / 2 + iTranslateY);

        // An index getCiv rejects with IndexOutOfBoundsException falls back to the at-war
        // diplomacy colour instead of aborting the draw.
        try {
            batch.setColor(new Color((float) CFG.game.getCiv(iCivA).getR() / 255f, (float) CFG.game.getCiv(iCivA).getG() / 255f, (float) CFG.game.getCiv(iCivA).getB() / 255f, 1f));
        } catch(IndexOutOfBoundsException e) {
            batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(), 1f));
        }
        // First bar: 2 px wide, as tall as the scaled flag frame, PADDING right of the divider.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, 2, (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));

        // Same colour-or-fallback step for the second civilization.
        try {
            batch.setColor(new Color((float) CFG.game.getCiv(warAgainstCivID).getR() / 255f, (float) CFG.game.getCiv(warAgainstCivID).getG() / 255f, (float) CFG.game.getCiv(warAgainstCivID).getB() / 255f, 1f));
        } catch(IndexOutOfBoundsException e) {
            batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(), 1f));
        }
        // Placed where the scaled text ends: with iDiploWidth 40, PADDING 4, scaled flag width 24
        // and getTextWidth() 100 (70 after scaling), text runs from 74 to 144, so the bar is at
        // 144.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING * 2 + 2 + (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + (int)(getTextWidth() * FONT_SCALE) + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, 2, (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
        // Back to white so neither flag nor frame takes a civ tint.
        batch.setColor(Color.WHITE);

        // Flag 2 px right of the first bar, sized to the scaled flag_rect frame drawn over it
        // next.
        CFG.game.getCiv(iCivA).getFlag().draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING + 2 + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - CFG.game.getCiv(iCivA).getFlag().getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING + 2 + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.flag_rect).getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));

        // Second flag is 2 px past the second bar; continuing the example, it spans 146 to 170.
        CFG.game.getCiv(warAgainstCivID).getFlag().draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING * 2 + 4 + (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + (int)(getTextWidth() * FONT_SCALE) + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - CFG.game.getCiv(warAgainstCivID).getFlag().getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING * 2 + 4 + (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + (int)(getTextWidth() * FONT_SCALE) + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2  - ImageManager.getImage(Images.flag_rect).getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));

        CFG.fontMain.getData().setScale(FONT_SCALE);
        // Text begins PADDING after the first flag, at 40 + 8 + 2 + 24 = 74 in the example.
        CFG.drawTextWithShadow(batch, getText(), getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING * 2 + 2 + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + iTranslateX, getPosY() + getHeight() / 2 - (int)((CFG.TEXT_HEIGHT * FONT_SCALE) / 2) + iTranslateY, getColor(isActive));
        // The name begins PADDING after the second flag: 40 + 12 + 4 + 48 + 70 = 174, which is 170
        // + 4.
        CFG.drawTextWithShadow(batch, CFG.game.getCiv(warAgainstCivID).getCivName(), getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING * 3 + 4 + (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect))*2 + (int)(getTextWidth() * FONT_SCALE) + iTranslateX, getPosY() + getHeight() / 2 - (int)((CFG.TEXT_HEIGHT * FONT_SCALE) / 2) + iTranslateY, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
        // Restores scale 1 on the shared font so later text elsewhere is not drawn at FONT_SCALE.
        CFG.fontMain.getData().setScale(1f);

        batch.setColor(Color.WHITE);
    }

    /**
     * Pressed colour takes precedence over hovered, which takes precedence over the normal colour.
     */
    @Override
    public Color getColor(boolean isActive) {
        return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS;
    }

    /**
     * Shrinks an image to TEXT_HEIGHT but never enlarges it: TEXT_HEIGHT 20 over a 50 px image
     * gives 0.4, while any image at or under 20 px keeps scale 1.
     */
    public final float getImageScale(int iImageID) {
        return (float)CFG.TEXT_HEIGHT / ImageManager.getImage(iImageID).getHeight() < 1.0f ? (float)CFG.TEXT_HEIGHT / ImageManager.getImage(iImageID).getHeight() : 1f;
    }

    @Override
    public int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }
}
