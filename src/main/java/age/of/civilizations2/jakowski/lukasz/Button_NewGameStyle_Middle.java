/*
 * Draws a middle segment of a joined row of buttons. The same four-piece tiling as the plain box
 * is used, but with the new_game_box_line images, topped by a tinted overlay and top and bottom
 * hairlines. Unlike the left and right segments, it draws no vertical edge line of its own.
 * drawButtonBG, drawText and getColor work together as in the other styles: the base Button calls
 * them in order, and the active flag selects the images and goes to the label colour, with
 * getIsHovered(). The batch tint and the scale of CFG.fontMain are put back before each method
 * returns.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_NewGameStyle_Middle extends Button {

    public Button_NewGameStyle_Middle(String text, int posX, int posY, int width, int height, int textPos, boolean isClickable) {
        super.init(text, posX, posY, width, height, textPos, isClickable, true, false, false);
    }

    /**
     * Label offset is 65% of CFG.BUTTON_HEIGHT truncated to int; pass a negative textPos to the
     * other constructor to centre the label instead.
     */
    public Button_NewGameStyle_Middle(String text, int posX, int posY, int width, int height, boolean isClickable) {
        super.init(text, posX, posY, width, height, (int) (CFG.BUTTON_HEIGHT * 0.65f), isClickable, true, false, false);
    }

    /**
     * Four pieces tile the box. The main piece is width - imgW wide and height - imgH high. A
     * strip imgW wide sits at the right edge, and a row imgH high starts at posY + height -
     * 2*imgH. Example: width 120, height 40, image 8 by 10. The main piece is 112 by 30 at y =
     * posY - 10, the right strip is at x = posX + 112, and the bottom row is at posY + 20,
     * directly below the main piece.
     */
    @Override
    public void drawButtonBG(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box_line_hover).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight());
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box_line_hover).getWidth() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() + yAdd, ImageManager.getImage(Images.new_game_box_line_hover).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true);

            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() * 2 + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box_line_hover).getWidth(), ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), false, true);
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box_line_hover).getWidth() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() * 2 + yAdd, ImageManager.getImage(Images.new_game_box_line_hover).getWidth(), ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true, true);
        } else {
            ImageManager.getImage(Images.new_game_box_line).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_line).getHeight() + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box_line).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line).getHeight());
            ImageManager.getImage(Images.new_game_box_line).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box_line).getWidth() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_line).getHeight() + yAdd, ImageManager.getImage(Images.new_game_box_line).getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line).getHeight(), true);

            ImageManager.getImage(Images.new_game_box_line).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_line).getHeight() * 2 + yAdd, getWidth() - ImageManager.getImage(Images.new_game_box_line).getWidth(), ImageManager.getImage(Images.new_game_box_line).getHeight(), false, true);
            ImageManager.getImage(Images.new_game_box_line).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box_line).getWidth() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_line).getHeight() * 2 + yAdd, ImageManager.getImage(Images.new_game_box_line).getWidth(), ImageManager.getImage(Images.new_game_box_line).getHeight(), true, true);
        }
        //gorna struktura
        batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.215f));
        // The overlay's alpha is forced to 0.215, whatever the alpha of COLOR_INFO_BOX_GRADIENT
        // is, and it is inset 2 pixels top and bottom (height - 4).
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), getHeight() - 4);

        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.325f));
        // Hairlines at alpha 0.325, 1 pixel high, placed 1 pixel below the top and 2 pixels above
        // the bottom of the button.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), 1);
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), 1);

        // Tint reset so later sprites are not drawn with the hairline colour.
        batch.setColor(Color.WHITE);
    }

    /**
     * Both branches are the same apart from isActive, which goes to getColor. A negative textPos
     * centres the label horizontally, otherwise textPos is the left offset. Vertically, for height
     * 40 and text height 20, y = posY + 20 - 8 = posY + 12.
     */
    @Override
    public void drawText(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
            // The scale is set on the shared CFG.fontMain, so it is reset to 1 right after drawing
            // to keep other text at normal size.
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
     * Label colour comes from CFG.getColor_CivInfo_Text, using both the passed state and the
     * button's hovered flag.
     */
    @Override
    public Color getColor(boolean state) {
        return CFG.getColor_CivInfo_Text(state, getIsHovered());
    }
}
