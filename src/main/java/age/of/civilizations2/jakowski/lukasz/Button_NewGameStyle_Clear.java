/*
 * Draws a button as a framed box built from a nine-slice-like set of four image pieces, with no
 * extra lines or overlay, and its label at 0.8 font scale. The base Button draws by calling
 * drawButtonBG, then drawText, which asks getColor for the label colour. The active flag decides
 * which box image is used and is passed on to the colour lookup, which adds getIsHovered(). Both
 * draw methods change shared state, the batch tint and the scale of CFG.fontMain, and put it back
 * before they return.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_NewGameStyle_Clear extends Button {

    /**
     * The caller picks the label's left offset; a negative textPos makes drawText centre the label
     * instead.
     */
    public Button_NewGameStyle_Clear(String text, int posX, int posY, int width, int height, int textPos, boolean isClickable) {
        super.init(text, posX, posY, width, height, textPos, isClickable, true, false, false);
    }

    /**
     * The label offset defaults to 65% of CFG.BUTTON_HEIGHT, truncated to int. If that height were
     * 40, the label would sit 26 pixels in from the left edge, so this form never centres the
     * label.
     */
    public Button_NewGameStyle_Clear(String text, int posX, int posY, int width, int height, boolean isClickable) {
        super.init(text, posX, posY, width, height, (int) (CFG.BUTTON_HEIGHT * 0.65f), isClickable, true, false, false);
    }

    /**
     * Tiles the box from four draws of one image, whose size is imgW by imgH. Example: width 200,
     * height 40, image 16 by 10. The main piece is 184 by 30 at y = posY - 10. The right strip is
     * 16 wide at x = posX + 184. The bottom row of two pieces starts at posY + 20, which is where
     * the 30-high upper pieces end, so the tiles meet without a gap. The right and bottom pieces
     * pass extra true flags to draw2.
     */
    @Override
    public void drawButtonBG(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight() + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box_hover).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight());
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box_hover).getWidth() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight() + yAdd, ImageManager.getImage(Images.new_game_box_hover).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight(), true);

            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box_hover).getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), false, true);
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box_hover).getWidth() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + yAdd, ImageManager.getImage(Images.new_game_box_hover).getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, true);
        } else {
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box).getHeight() + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box).getHeight());
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box).getWidth() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box).getHeight() + yAdd, ImageManager.getImage(Images.new_game_box).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box).getHeight(), true);

            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box).getHeight() * 2 + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box).getWidth(), ImageManager.getImage(Images.new_game_box).getHeight(), false, true);
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box).getWidth() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box).getHeight() * 2 + yAdd, ImageManager.getImage(Images.new_game_box).getWidth(), ImageManager.getImage(Images.new_game_box).getHeight(), true, true);
        }
        // Resets the tint so sprites drawn after this button are not coloured by it.
        batch.setColor(Color.WHITE);
    }

    /**
     * Both branches draw the same thing; isActive changes only the colour passed in. With a
     * negative textPos, x is width/2 minus half the scaled text width: 200/2 - (100*0.8)/2 = 60. y
     * is centred in the same way from getTextHeight.
     */
    @Override
    public void drawText(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
            // CFG.fontMain is shared, so its scale must go back to 1 after the draw or every later
            // text would stay at 0.8.
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2) : getTextPos()) + xAdd, getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2) + yAdd, getColor(isActive));
            CFG.fontMain.getData().setScale(1f);
        } else {
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2) : getTextPos()) + xAdd, getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2) + yAdd, getColor(isActive));
            CFG.fontMain.getData().setScale(1f);
        }
    }

    /**
     * The state argument is the isActive given to drawText, combined with the button's own
     * hovered flag.
     */
    @Override
    public Color getColor(boolean state) {
        return CFG.getColor_CivInfo_Text(state, getIsHovered());
    }
}
