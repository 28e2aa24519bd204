/*
 * Draws one selectable conscription-law row in a diplomacy list: an icon in a left column, a
 * shrunken caption, and a leaders icon at the right edge, all over a background whose style
 * alternates with the parity of the law id. When built with a checkbox, the row is tinted on each
 * draw. The tint shows whether this law is the one the current-turn player's civilization already
 * holds, or otherwise whether the row is checked. Rows build no hover element, play SOUND_CLICK2
 * on click, and free their flag texture when hidden.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_ChangeConscriptionLaw extends Button_Statistics {
    /**
     * Freed and set to null in setVisible(false), so hiding the row again does not dispose the
     * same texture twice.
     */
    public Image civFlag;
    /**
     * Image id drawn centred inside the left column, which is Button_Diplomacy.iDiploWidth pixels
     * wide.
     */
    public int iImageID = 0;
    public static final float FONT_SCALE = 0.7f;
    /**
     * Scale used both to draw the caption and to centre it vertically.
     */
    public static final float FONT_SCALE2 = 0.6f;
    /**
     * Compared each frame with the player civilization's ConscriptionLaw, and its parity picks the
     * background style.
     */
    int IDLaw;

    public Button_Diplomacy_ChangeConscriptionLaw(int imageID, int IDLaw, String text, int iRow, int posX, int posY, int maxWidth, int fontHeight, boolean checkbox) {
        // Row height in pixels, e.g. TEXT_HEIGHT 20 and PADDING 4 give 36 on desktop; on Android
        // with BUTTON_HEIGHT 64 it is max(38, 44) = 44.
        super(text, 0, posX, posY, maxWidth, (CFG.isAndroid() ? Math.max((int)(CFG.BUTTON_HEIGHT * 0.6f), CFG.TEXT_HEIGHT + CFG.PADDING * 6) : CFG.TEXT_HEIGHT + CFG.PADDING * 4), checkbox);
        iImageID = imageID;
        // Even law ids get the first background style, e.g. law 2 gives true and law 3 gives
        // false, so adjacent laws alternate.
        row = (IDLaw % 2 == 0);
        this.IDLaw = IDLaw;
    }

    @Override
    public Checkbox buildCheckbox() {
        return (checkbox) ? new Checkbox() {
            @Override
            public void drawCheckBox(SpriteBatch batch, int offsetX, int offsetY, boolean active) {
                // The held-law check wins over the checkbox state, and the player is looked up at
                // CFG.PLAYER_TURNID on every draw, so the tint follows turn changes without
                // rebuilding.
                if (IDLaw == CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).civGameData.ConscriptionLaw)
                    batch.setColor(new Color(CFG.COLOR_FORT_2.r, CFG.COLOR_FORT_2.g, CFG.COLOR_FORT_2.b, 0.40f));
                else batch.setColor((getCheckboxState()) ? new Color(0.55f, 0.80f, 0, 0.30f) : new Color(0.80f, 0.137f, 0, 0.15f));
                // Overlay is inset one pixel at top and bottom (y + 1, height - 2) so it leaves
                // the border lines visible.
                ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + 1 + offsetY, getWidth(), getHeight() - 2, true, false);

                // gradient
                batch.setColor(new Color(0.f, 0.f, 0.f, 0.3f));
                // Darkens the top quarter of the row; the next call draws the bottom quarter with
                // the vertical flip flag set so both fade toward the middle.
                ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + 1 + offsetY, getWidth(), getHeight() / 4, false, false);
                ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + (getHeight() - 1) + offsetY - getHeight() / 4, getWidth(), getHeight() / 4, false, true);

                // The batch colour is shared with later draws, so it is returned to white here.
                batch.setColor(Color.WHITE);
            }
        } : new Checkbox() {
            // Without a checkbox nothing is drawn, leaving only the background.
            @Override
            public void drawCheckBox(SpriteBatch batch, int offsetX, int offsetY, boolean active) {
            }
        };
    }

    @Override
    public void buildElementHover() {
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int offsetX, int offsetY, boolean forceHover) {
        // Even-law style: a faint blue fill, highlights, gradients and dark borders.
        if (row) {
            // standard
            batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.100f));
            // Flat fill over the whole row before the overlays.
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth(), getHeight());
            // hover
            if (forceHover || getIsHovered()) {
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.65f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), getHeight() - 2, true, false);
            }

            // highlights
            batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.275f));
            // Each half is width / 2 wide; the right half starts at width - width / 2 and is
            // mirrored horizontally, e.g. width 100 puts the halves at 0 and 50.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, getWidth() / 2, getHeight());
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + offsetX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, getWidth() / 2, getHeight(), true, false);

            // standard gradient
            batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.350f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth(), getHeight() / 4);
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - getHeight() / 4 - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth(), getHeight() / 4, false, true);


            // border
            batch.setColor(new Color(0.f, 0.f, 0.f, 0.55f));
            // One-pixel lines along the bottom and top edges.
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth(), 1);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth(), 1);
            // border
            batch.setColor(new Color(0.f, 0.f, 0.f, 0.4f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1);
            ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1);
        } else {
            // standard
            batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.60f));
            // gradient
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, getWidth() / 2, getHeight());
            // The diplomacy colour set before these calls tints both halves; this style has no
            // flat fill.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + offsetX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY, getWidth() / 2, getHeight(), true, false);

            // hover
            if (forceHover || getIsHovered()) {
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.450f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), getHeight() - 2, true, false);
            }
            // standard gradient
            batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.450f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth(), getHeight() / 4);
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - getHeight() / 4 - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth(), getHeight() / 4, false, true);


            // border
            batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.850f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1);
            ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1);
        }
        // Resets the shared batch colour for the caller.
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean active) {
        // The red tint for an unclickable row only affects the leaders icon; it is reset right
        // after that draw.
        if (!getClickable())
            batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.675f));

        // Right-aligned with a 2 * PADDING margin: x is right edge minus margin minus scaled
        // width, and y centres the scaled height in the row.
        ImageManager.getImage(Images.editor_leaders).draw(batch, getPosX() + getWidth() - CFG.PADDING * 2 - (int) (ImageManager.getImage(Images.editor_leaders).getWidth() * getImageScale(Images.editor_leaders)) + offsetX,
                getPosY() + getHeight() / 2 - (int) (ImageManager.getImage(Images.editor_leaders).getHeight() * getImageScale(Images.editor_leaders)) / 2 - ImageManager.getImage(Images.editor_leaders).getHeight() + offsetY,
                (int) (ImageManager.getImage(Images.editor_leaders).getWidth() * getImageScale(Images.editor_leaders)), (int) (ImageManager.getImage(Images.editor_leaders).getHeight() * getImageScale(Images.editor_leaders)));
        batch.setColor(Color.WHITE);

        if (!getClickable())
            batch.setColor(new Color(1f, 1f, 1f, 0.650f));
        batch.setColor(Color.WHITE);

        // Centres the image in the left column, e.g. a 40 px column and a 24 px image give an x
        // offset of 8.
        ImageManager.getImage(iImageID).draw(batch, getPosX() + (Button_Diplomacy.iDiploWidth  - ImageManager.getImage(iImageID).getWidth()) / 2 + offsetX, getPosY() + getHeight() / 2 - ImageManager.getImage(iImageID).getHeight() / 2 + offsetY);
        // The font is shared, so its scale is raised here and restored to 1 right after drawing,
        // or later text would stay shrunk.
        CFG.fontMain.getData().setScale(FONT_SCALE2);
        // Text starts just right of the icon column and is centred using its height scaled by 0.6.
        CFG.drawText(batch, getText(), getPosX() + Button_Diplomacy.iDiploWidth + offsetX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * FONT_SCALE2 / 2.f) + offsetY, getColor(active));
        CFG.fontMain.getData().setScale(1f);
        batch.setColor(Color.WHITE);
    }

    @Override
    public Color getColor(boolean active) {
        // Active wins over hovered, which wins over the default colour.
        return (active) ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : ((getIsHovered()) ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS);
    }

    public final float getImageScale(int imageID) {
        // Only shrinks, never enlarges: with TEXT_HEIGHT 20, a 40 px image gives 0.5 while a 16 px
        // image gives 1.25, which is capped to 1.
        return ((float) CFG.TEXT_HEIGHT / ImageManager.getImage(imageID).getHeight() < 1) ? (float) CFG.TEXT_HEIGHT / ImageManager.getImage(imageID).getHeight() : 1.f;
    }

    @Override
    public int getSFX() {
        // Click sound played for this row.
        return SoundsManager.SOUND_CLICK2;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Only a flag that was assigned is freed; clearing the reference stops a later draw or
        // hide from touching the disposed texture.
        if (!visible && civFlag != null) {
            civFlag.getTexture().dispose();
            civFlag = null;
        }
    }
}
