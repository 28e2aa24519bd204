/*
 * Draws one row of a diplomacy message list that shows a gift: an icon in a left column of width
 * Button_Diplomacy.iDiploWidth, then iCivA's colour bar and flag, the row's text, and a
 * right-aligned string ending just left of a gold icon. The constructor measures the right-hand
 * string once and caches its scaled width for drawText. drawButtonBG paints the layered background
 * around the parent's, and drawText paints icons and text over it, both adding iTranslateX and iTranslateY to
 * every coordinate. Text is drawn at FONT_SCALE, and the shared main font is put back to scale 1
 * afterwards.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_Message_Gift extends Button_Statistics {

    /**
     * Measured only in the constructor, so assigning a new value later leaves iRightWidth stale.
     */
    public String sRight;
    /**
     * Pixel width of sRight at FONT_SCALE, used to right-align it in drawText.
     */
    public int iRightWidth = 0;
    public int iCivA;

    /**
     * Applied both to the shared font while drawing and to measured widths, so positions match the
     * drawn text.
     */
    public final static float FONT_SCALE = 0.7f;

    public Button_Diplomacy_Message_Gift(String sName, int iCivA, final String sRightText, int ix, int iy, int iw) {
        // Height is the larger of text height plus four paddings and 60% of a button height; e.g.
        // TEXT_HEIGHT 18, PADDING 4, BUTTON_HEIGHT 70 gives max(34, 42) = 42.
        super(sName, 0, ix, iy, iw, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4, (int)(CFG.BUTTON_HEIGHT * 0.6f)));
        this.iCivA = iCivA;

        sRight = sRightText;
        // The shared glyphLayout measures at the font's current scale before the result is
        // multiplied by FONT_SCALE, so this relies on the font being at scale 1 here, which
        // drawText restores after each use.
        CFG.glyphLayout.setText(CFG.fontMain, sRight);
        iRightWidth = (int)(CFG.glyphLayout.width * FONT_SCALE);
    }

    @Override
    public void buildElementHover() {
    }

    /**
     * Layers in order, each tint set just before its images: dark strips at the left edge and left
     * of the divider, a one-pixel divider at iDiploWidth, a blue-tinted fill, dark fades over the
     * top three fifths and each side quarter, the parent background, then blue bands and two
     * one-pixel lines. Every y subtracts the drawn image's own height, as all these draw calls do.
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

        // Called mid-way so the layers above sit under the parent's background and the bands below
        // sit over it.
        super.drawButtonBG(batch, iTranslateX, iTranslateY, isActive);

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.30f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), CFG.PADDING, false, false);
        ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), CFG.PADDING, false, true);

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.45f));
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth() - 4, 1);
        batch.setColor(new Color(0f, 0f, 0f, 0.7f));
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth() - 4, 1);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // White so the icon is drawn untinted whatever colour the batch was left in.
        batch.setColor(Color.WHITE);

        ImageManager.getImage(Images.diplo_gift).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth / 2 - ImageManager.getImage(Images.diplo_gift).getWidth() / 2 + iTranslateX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_gift).getHeight() / 2 + iTranslateY);

        // Civ components are divided by 255 for Color; an iCivA that getCiv rejects with
        // IndexOutOfBoundsException falls back to the at-war diplomacy colour.
        try {
            batch.setColor(new Color((float) CFG.game.getCiv(iCivA).getR() / 255f, (float) CFG.game.getCiv(iCivA).getG() / 255f, (float) CFG.game.getCiv(iCivA).getB() / 255f, 1f));
        } catch(IndexOutOfBoundsException e) {
            batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(), 1f));
        }
        // A 2 px wide bar as tall as the scaled flag frame, vertically centred, PADDING right of
        // the divider.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, 2, (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
        // Back to white so the flag and frame are not tinted with the civ colour.
        batch.setColor(Color.WHITE);

        // The flag starts 2 px right of the bar and is sized to the scaled flag_rect frame, which
        // is drawn over it next.
        CFG.game.getCiv(iCivA).getFlag().draw(batch, getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + 2 + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - CFG.game.getCiv(iCivA).getFlag().getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + 2 + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.flag_rect).getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));

        ImageManager.getImage(Images.top_gold).draw(batch, getPosX() + getWidth() - CFG.PADDING * 2 - (int)(ImageManager.getImage(Images.top_gold).getWidth() * getImageScale(Images.top_gold)) + iTranslateX, getPosY() + getHeight() / 2 - (int)(ImageManager.getImage(Images.top_gold).getHeight() * getImageScale(Images.top_gold)) / 2 - ImageManager.getImage(Images.top_gold).getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.top_gold).getWidth() * getImageScale(Images.top_gold)), (int)(ImageManager.getImage(Images.top_gold).getHeight() * getImageScale(Images.top_gold)));


        CFG.fontMain.getData().setScale(FONT_SCALE);
        // Main text begins PADDING after the flag; y centres the scaled text height in the row.
        CFG.drawTextWithShadow(batch, getText(), getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + 2 + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING + iTranslateX, getPosY() + getHeight() / 2 - (int)((CFG.TEXT_HEIGHT * FONT_SCALE) / 2) + iTranslateY, getColor(isActive));
        // x = width - 3*PADDING - iRightWidth - gold width ends the string PADDING left of the
        // icon: width 300, PADDING 4, iRightWidth 50, gold 20 gives x 218, ending at 268, with the
        // icon at 300 - 8 - 20 = 272.
        CFG.drawTextWithShadow(batch, sRight, getPosX() + getWidth() - CFG.PADDING * 3 - iRightWidth - (int)(ImageManager.getImage(Images.top_gold).getWidth() * getImageScale(Images.top_gold)) + iTranslateX, getPosY() + getHeight() / 2 - (int)((CFG.TEXT_HEIGHT * FONT_SCALE) / 2) + iTranslateY, CFG.COLOR_INGAME_GOLD);
        // Restores scale 1 because fontMain is shared, and the constructor's measurement depends
        // on it.
        CFG.fontMain.getData().setScale(1f);

        batch.setColor(Color.WHITE);
    }

    /**
     * Pressed wins over hovered, which wins over the normal colour.
     */
    @Override
    public Color getColor(boolean isActive) {
        return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS;
    }

    /**
     * Ratio of TEXT_HEIGHT to the image height, capped at 1 so images only shrink to text height:
     * TEXT_HEIGHT 20 with a 40 px image gives 0.5, while a 16 px image gives 1.25, which is capped
     * to 1.
     */
    public final float getImageScale(int iImageID) {
        return (float)CFG.TEXT_HEIGHT / ImageManager.getImage(iImageID).getHeight() < 1.0f ? (float)CFG.TEXT_HEIGHT / ImageManager.getImage(iImageID).getHeight() : 1f;
    }

    @Override
    public int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }
}
