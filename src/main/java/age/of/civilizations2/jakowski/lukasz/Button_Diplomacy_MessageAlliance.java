/*
 * Draws one row of a diplomacy list: an icon centred in a left column of width
 * Button_Diplomacy.iDiploWidth, then a thin strip in a civilization's colour, that civilization's
 * flag inside a frame, and a scaled label. The constructors take either a caller-given image or
 * the fixed alliance image, and either a given height or a computed one. drawButtonBG stacks
 * shadows, divider lines and gradients below and above the superclass background. drawText changes
 * the batch colour and the shared font scale and puts both back before it returns.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_MessageAlliance extends Button_Statistics {

    /**
     * Index of the civilization passed to CFG.game.getCiv when drawing, for both the colour strip
     * and the flag.
     */
    public int iCivA;
    public static final float FONT_SCALE = 0.7F;
    public int iImageID;

    public Button_Diplomacy_MessageAlliance(int iImageID, String sText, int iCivA_, int iPosX_, int iPosY_, int iWidth_) {
        // The height is the larger of text height plus four paddings and 60% of the standard
        // button height. For example, with TEXT_HEIGHT 20, PADDING 5 and BUTTON_HEIGHT 50, the
        // result is max(40, 30) = 40.
        super(sText, 0, iPosX_, iPosY_, iWidth_, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4, (int) (CFG.BUTTON_HEIGHT * 0.6F)));
        this.iCivA = iCivA_;
        this.iImageID = iImageID;
    }

    public Button_Diplomacy_MessageAlliance(int iImageID, String sText, int iCivA_, int iPosX_, int iPosY_, int iWidth_, int iHeight_) {
        super(sText, 0, iPosX_, iPosY_, iWidth_, iHeight_);
        this.iCivA = iCivA_;
        this.iImageID = iImageID;
    }

    //alliance
    public Button_Diplomacy_MessageAlliance(String sText, int iCivA_, int iPosX_, int iPosY_, int iWidth_) {
        // These two constructors match the ones above, but the icon is always
        // Images.diplo_alliance.
        super(sText, 0, iPosX_, iPosY_, iWidth_, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4, (int) (CFG.BUTTON_HEIGHT * 0.6F)));
        this.iCivA = iCivA_;
        this.iImageID = Images.diplo_alliance;
    }

    public Button_Diplomacy_MessageAlliance(String sText, int iCivA_, int iPosX_, int iPosY_, int iWidth_, int iHeight_) {
        super(sText, 0, iPosX_, iPosY_, iWidth_, iHeight_);
        this.iCivA = iCivA_;
        this.iImageID = Images.diplo_alliance;
    }

    /**
     * Left empty, so no hover element is built for this button.
     */
    @Override
    public void buildElementHover() {
    }

    @Override
    public void drawButtonBG(SpriteBatch batch_, int offsetX, int offsetY, boolean selected) {

        // Dark gradients hug both edges of the icon column; the true flag on the first call
        // mirrors it so both shade inward. Each y subtracts the drawn image's own height, which is
        // the placement pattern every draw call here follows.
        batch_.setColor(new Color(0F, 0F, 0F, 0.45F));
        ImageManager.getImage(Images.slider_gradient).draw(batch_, this.getPosX() + Button_Diplomacy.iDiploWidth - CFG.PADDING * 2 + offsetX, this.getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, CFG.PADDING * 2, this.getHeight() - 2, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch_, this.getPosX() + offsetX, this.getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, CFG.PADDING * 2, this.getHeight() - 2, false, false);

        batch_.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.35F));
        // A one-pixel translucent blue divider marks the right edge of the icon column.
        ImageManager.getImage(Images.line_32_vertical).draw(batch_, this.getPosX() + Button_Diplomacy.iDiploWidth + offsetX, this.getPosY() + 1 - ImageManager.getImage(Images.line_32_vertical).getHeight() + offsetY, 1, this.getHeight() - 2);

        batch_.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.25F));
        ImageManager.getImage(Images.line_32_off1).draw(batch_, this.getPosX() + offsetX, this.getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, this.getWidth(), this.getHeight());
        batch_.setColor(Color.WHITE);

        batch_.setColor(new Color(0F, 0F, 0F, 0.55F));
        ImageManager.getImage(Images.gradient).draw(batch_, this.getPosX() + offsetX, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, this.getWidth(), this.getHeight() * 3 / 5, false, false);

        batch_.setColor(new Color(0F, 0F, 0F, 0.275F));
        // Side shadows each cover a quarter of the width; the right one is flipped so it darkens
        // toward the right edge.
        ImageManager.getImage(Images.slider_gradient).draw(batch_, this.getPosX() + offsetX, this.getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, this.getWidth() / 4, this.getHeight(), false, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch_, this.getPosX() + this.getWidth() - this.getWidth() / 4 + offsetX, this.getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, this.getWidth() / 4, this.getHeight(), true, false);

        super.drawButtonBG(batch_, offsetX, offsetY, selected);

        batch_.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.3F));
        // Blue bands PADDING tall sit at the top and bottom after the background; the second is
        // flipped vertically to fade upward.
        ImageManager.getImage(Images.gradient).draw(batch_, this.getPosX() + offsetX, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, this.getWidth(), CFG.PADDING, false, false);
        ImageManager.getImage(Images.gradient).draw(batch_, this.getPosX() + offsetX, this.getPosY() + this.getHeight() - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() + offsetY, this.getWidth(), CFG.PADDING, false, true);

        batch_.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.45F));
        // The bottom edge gets a blue line one pixel up with a black line just above it, both 4
        // pixels short of the full width.
        ImageManager.getImage(Images.line_32_off1).draw(batch_, this.getPosX() + offsetX, this.getPosY() + this.getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, this.getWidth() - 4, 1);

        batch_.setColor(new Color(0F, 0F, 0F, 0.7F));
        ImageManager.getImage(Images.line_32_off1).draw(batch_, this.getPosX() + offsetX, this.getPosY() + this.getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, this.getWidth() - 4, 1);
        batch_.setColor(Color.WHITE);

    }

    @Override
    public void drawText(SpriteBatch batch_, int offsetX, int offsetY, boolean selected) {
        batch_.setColor(Color.WHITE);

        // The icon is centred both ways within the icon column, whatever size it has.
        ImageManager.getImage(iImageID).draw(batch_, this.getPosX() + Button_Diplomacy.iDiploWidth / 2 - ImageManager.getImage(iImageID).getWidth() / 2 + offsetX, this.getPosY() + this.getHeight() / 2 - ImageManager.getImage(iImageID).getHeight() / 2 + offsetY);

        try {
            // Civilization RGB values run from 0 to 255 and are divided by 255 for Color. If the
            // index is out of range, the strip falls back to the at-war diplomacy colour.
            batch_.setColor(new Color(CFG.game.getCiv(iCivA).getR() / 255F, CFG.game.getCiv(iCivA).getG() / 255F, CFG.game.getCiv(iCivA).getB() / 255F, 1F));
        } catch (IndexOutOfBoundsException e) {
            batch_.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(), 1F));
        }
        // The colour strip is 2 pixels wide and PADDING to the right of the column, with its
        // height matched to the scaled flag frame so the two line up.
        ImageManager.getImage(Images.pix255_255_255).draw(batch_, this.getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + offsetX, this.getPosY() + this.getHeight() / 2 - (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, 2, (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));

        batch_.setColor(Color.WHITE);
        // The flag starts 2 pixels after the strip, at the frame's scaled size; the frame drawn
        // next overlays it.
        CFG.game.getCiv(iCivA).getFlag().draw(batch_, this.getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + 2 + offsetX, this.getPosY() + this.getHeight() / 2 - (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - CFG.game.getCiv(iCivA).getFlag().getHeight() + offsetY, (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
        ImageManager.getImage(Images.flag_rect).draw(batch_, this.getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + 2 + offsetX, this.getPosY() + this.getHeight() / 2 - (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)) / 2 - ImageManager.getImage(Images.flag_rect).getHeight() + offsetY, (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));

        // The font scale is shared, so it is reset to 1 after drawing, or later text would also
        // shrink. The text y subtracts half of the scaled text height, TEXT_HEIGHT * 0.7 / 2, to
        // centre it.
        CFG.fontMain.getData().setScale(FONT_SCALE);
        CFG.drawTextWithShadow(batch_, this.getText(), this.getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + 2 + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING + offsetX, this.getPosY() + this.getHeight() / 2 - (int) (CFG.TEXT_HEIGHT * FONT_SCALE / 2F) + offsetY, getColor(selected));
        CFG.fontMain.getData().setScale(1F);
        batch_.setColor(Color.WHITE);
    }

    @Override
    public Color getColor(boolean selected) {

        // Selected wins over hovered, and hovered wins over the default colour.
        if (selected) {
            return CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE;
        }
        if (this.getIsHovered()) return CFG.COLOR_TEXT_OPTIONS_NS_HOVER;
        return CFG.COLOR_TEXT_OPTIONS_NS;
    }

    /**
     * Returns TEXT_HEIGHT divided by the image height, capped at 1, so images only shrink to text
     * height and never grow. For example, text 18 and frame 24 give 0.75, while frame 12 gives
     * 1.5, capped to 1.
     */
    public final float getImageScale(int iID) {
        return (float) CFG.TEXT_HEIGHT / ImageManager.getImage(iID).getHeight() < 1F ? (float) CFG.TEXT_HEIGHT / ImageManager.getImage(iID).getHeight() : 1F;
    }

    @Override
    public int getSFX() {
        // Clicking plays the secondary click sound, not the default.
        return SoundsManager.SOUND_CLICK2;
    }
}
