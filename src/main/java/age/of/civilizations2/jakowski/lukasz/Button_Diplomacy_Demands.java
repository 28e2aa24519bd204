/*
 * Draws one row of a diplomacy demands list: a civilization's flag, its name with a trailing
 * colon, and the demand text, over a layered tinted background. The constructor caches the name
 * string and its scaled pixel width, so drawText can place the demand text right after the name
 * without measuring it every frame. drawButtonBG paints tinted strips, calls the parent background
 * in the middle, then lays edge lines on top. drawText draws a colour stripe, the flag and its
 * frame, then both text runs at FONT_SCALE, and restores the font scale and batch colour
 * afterwards.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_Demands extends Button_Statistics {

    /**
     * Index passed to CFG.game.getCiv; it is read in the constructor and again on every drawText
     * call for the name, colour and flag.
     */
    public int iCivA;
    public String sCivName;

    public static final float FONT_SCALE = 0.7f; // font scale for the civ name and the button text
    /**
     * The name's width is measured at the font's current scale and multiplied by FONT_SCALE,
     * matching the scale drawText uses, so a 200 px measurement gives 140.
     */
    public int iCivNameWidth;

    public Button_Diplomacy_Demands(String sText, int iCivA, int iPosX, int iPosY, int iWidth) {
        // The height is one text line plus four paddings, which leaves room for the PADDING*2
        // offset that drawText applies above the text.
        super(sText,0, iPosX, iPosY, iWidth, CFG.TEXT_HEIGHT + (CFG.PADDING*4), false);
        this.iCivA = iCivA;
        // Inverts the inherited row flag immediately after the parent constructor has set it.
        row = !row;
        sCivName = CFG.game.getCiv(iCivA).getCivName() + ": ";
        // drawText resets fontMain to scale 1.0 after each draw, so measurements made after any
        // draw are taken at unscaled size.
        CFG.glyphLayout.setText(CFG.fontMain, sCivName);
        iCivNameWidth = (int) (CFG.glyphLayout.width * FONT_SCALE);
    }

    @Override
    public Checkbox buildCheckbox() {
        // overwrite method to remove any checkboxes from this button
        return new Checkbox() {
            // The empty body means a checkbox object still exists but nothing is drawn for it.
            @Override
            public void drawCheckBox(SpriteBatch batch, int xOff, int yOff, boolean bIsSelected) {
            }
        };
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int xOff, int yOff, boolean bIsSelected) {
        /*
        GRADIENT BACKGROUND
         */

        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.25f));
        // A blue fill at 0.25 alpha covers the whole button. Every draw call here subtracts the
        // image's own height from the y position, which is how this image API places items.
        ImageManager.getImage(Images.line_32_off1).draw(batch,getPosX() + xOff,
                getPosY()- ImageManager.getImage(Images.line_32_off1).getHeight() + yOff,
                getWidth()  ,
                getHeight()  );
        // reset batch color
        batch.setColor(Color.WHITE);

        // A dark gradient covers only the top three fifths of the height, so a 50 px button gets a
        // 30 px band.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
        ImageManager.getImage(Images.gradient).draw(batch,getPosX() + xOff,
                getPosY()- ImageManager.getImage(Images.gradient).getHeight() + yOff,
                getWidth()  ,
                (getHeight()*3)/5,
                false,
                false);

        // draw gradient on both sides
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.275f));
        // Darkens the left quarter of the button. The next call draws the same image mirrored on x
        // at width minus width/4, so both sides fade toward the edges.
        ImageManager.getImage(Images.slider_gradient).draw(batch,
                getPosX() + xOff,
                getPosY()- ImageManager.getImage(Images.slider_gradient).getHeight() + yOff,
                getWidth() / 4,
                getHeight(),
                false,
                false);

        ImageManager.getImage(Images.slider_gradient).draw(batch,
                getPosX() + getWidth() - (getWidth() / 4) + xOff,
                getPosY()- ImageManager.getImage(Images.slider_gradient).getHeight() + yOff,
                getWidth() / 4,
                getHeight(),
                true,
                false);

        /*
        GRADIENT BACKGROUND - END
         */
        super.drawButtonBG(batch, xOff, yOff, bIsSelected);

        // blue line at the top
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.3f));
        // Draws a blue band PADDING tall at the top. The following call draws it flipped
        // vertically at the bottom edge.
        ImageManager.getImage(Images.gradient).draw(batch,getPosX() + xOff,
                getPosY()            - ImageManager.getImage(Images.gradient).getHeight() + yOff,
                getWidth(),
                CFG.PADDING,
                false, false);

        // blue line at the bottom
        ImageManager.getImage(Images.gradient).draw(batch,
                getPosX()                                       + xOff,
                getPosY() + getHeight() - CFG.PADDING    - ImageManager.getImage(Images.gradient).getHeight() + yOff,
                getWidth(),
                CFG.PADDING,
                false, true);

        // thin top line
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.45f));
        // Draws two 1 px lines near the bottom edge, each 4 px short of full width: blue here, and
        // black one pixel above it.
        ImageManager.getImage(Images.line_32_off1).draw(batch,getPosX() + xOff,
                getPosY() + getHeight() -    1           - ImageManager.getImage(Images.line_32_off1).getHeight() + yOff,
                getWidth() - 4 ,
                1);

        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.7f));
        ImageManager.getImage(Images.line_32_off1).draw(batch,getPosX() + xOff,
                getPosY() + getHeight() -    2            - ImageManager.getImage(Images.line_32_off1).getHeight() + yOff,
                getWidth() - 4 ,
                1);
        // reset batch color
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int xOff, int yOff, boolean bIsSelected) {
        /*
        DRAW CIV FLAG
         */

        try {
            // Converts the civ's 0–255 channels to the 0–1 floats that Color expects.
            batch.setColor(new Color(CFG.game.getCiv(iCivA).getR()/255.0f, CFG.game.getCiv(iCivA).getG()/255.0f, CFG.game.getCiv(iCivA).getB()/255.0f, 1.0f));
        } catch (IndexOutOfBoundsException e) {
            // Used when iCivA is outside the civ list.
            batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getR(),
                    CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getG(),
                    CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getB(), 1.0f));
        }

        // Draws a 2 px wide stripe in the civ colour left of the flag, as tall as the scaled flag
        // frame.
        ImageManager.getImage(Images.pix255_255_255).draw(batch,
                getPosX() + (CFG.PADDING * 2) + xOff,
                getPosY() + (CFG.PADDING * 2) - ImageManager.getImage(Images.pix255_255_255).getHeight() + yOff,
                2,
                (int) ((ImageManager.getImage(Images.flag_rect).getHeight()) * getImageScale(Images.flag_rect))
        );

        // Resets the colour to white so the flag texture is not tinted by the civ colour.
        batch.setColor(Color.WHITE);
        // draw civilization's flag
        CFG.game.getCiv(iCivA).getFlag().draw(batch,
                getPosX() + (CFG.PADDING * 2) + 2 + xOff,
                getPosY() + (CFG.PADDING * 2) + ((CFG.TEXT_HEIGHT - (int)((ImageManager.getImage(Images.flag_rect).getHeight()) * getImageScale(Images.flag_rect)))/2) - CFG.game.getCiv(iCivA).getFlag().getHeight()  + yOff,
                (int)((ImageManager.getImage(Images.flag_rect).getWidth()) * getImageScale(Images.flag_rect)),
                (int)((ImageManager.getImage(Images.flag_rect).getHeight()) * getImageScale(Images.flag_rect))
        );
        // draw the flag frame
        ImageManager.getImage(Images.flag_rect).draw(batch,
                getPosX() + (CFG.PADDING * 2) + 2 + xOff,
                getPosY() + (CFG.PADDING * 2) + ((CFG.TEXT_HEIGHT - (int)((ImageManager.getImage(Images.flag_rect).getHeight()) * getImageScale(Images.flag_rect)))/2) - ImageManager.getImage(Images.flag_rect).getHeight() + yOff,
                (int)((ImageManager.getImage(Images.flag_rect).getWidth()) * getImageScale(Images.flag_rect)),
                (int)((ImageManager.getImage(Images.flag_rect).getHeight()) * getImageScale(Images.flag_rect))
        );

        batch.setColor(Color.WHITE);

        /*
        DRAW CIV FLAG - END
         */

        // DRAW CIV NAME
        CFG.fontMain.getData().setScale(FONT_SCALE);
        // The x position skips the padding, the scaled flag width and the 2 px stripe. The y
        // position centres the scaled text inside TEXT_HEIGHT; for example, 20 gives (20 − 14) / 2
        // = 3. The demand text below starts a further iCivNameWidth to the right.
        CFG.drawTextWithShadow(batch, sCivName,
                getPosX() + (CFG.PADDING * 3) + (int)((ImageManager.getImage(Images.flag_rect).getWidth()) * getImageScale(Images.flag_rect)) + 2 + xOff,
                getPosY() + (CFG.PADDING * 2) + (int) ((CFG.TEXT_HEIGHT - (CFG.TEXT_HEIGHT * FONT_SCALE)) / 2) + yOff,
                Color.WHITE
        );
        // draw text
        CFG.drawTextWithShadow(batch, getText(),
                getPosX() + (CFG.PADDING * 3) + iCivNameWidth + (int)((ImageManager.getImage(Images.flag_rect).getWidth()) * getImageScale(Images.flag_rect)) + 2 + xOff,
                getPosY() + (CFG.PADDING * 2) + (int) ((CFG.TEXT_HEIGHT - (CFG.TEXT_HEIGHT * FONT_SCALE)) / 2) + yOff,
                getColor(bIsSelected)
        );
        // reset font scale
        CFG.fontMain.getData().setScale(1.0f);
        // reset batch color
        batch.setColor(Color.WHITE);
    }

    @Override
    public Color getColor(boolean bIsSelected) {
        // The selected state takes priority over hover.
        if (bIsSelected) return CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE;
        else return (getIsHovered()) ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS;
    }

    /**
     * Returns the factor that fits an image's height to TEXT_HEIGHT, capped at 1 so images are
     * only ever shrunk. With TEXT_HEIGHT 20, a 40 px image gives 0.5 and a 16 px image gives 1.0.
     * The float cast avoids integer division.
     */
    public final float getImageScale(int iImageIndex) {
        return ((float) CFG.TEXT_HEIGHT / ImageManager.getImage(iImageIndex).getHeight()) < 1.0f ? ((float) CFG.TEXT_HEIGHT / ImageManager.getImage(iImageIndex).getHeight()) : 1.0f;
    }


    @Override
    public int getSFX() {
        // This button plays SOUND_CLICK2 in place of the inherited sound.
        return SoundsManager.SOUND_CLICK2;
    }
}
