/*
 * Draws the left-hand segment of a joined row of buttons. It has a two-piece background with no
 * right corner strip, a thin edge line on its right side, and a tinted overlay with top and bottom
 * hairlines. The label is clipped to the button's rectangle, so long text cannot spill into the
 * next segment. As in the other styles, the batch tint and the shared font scale are reset after
 * use.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class Button_NewGameStyle_Left extends Button {

    public Button_NewGameStyle_Left(String text, int posX, int posY, int width, int height, int textPos, boolean isClickable) {
        super.init(text, posX, posY, width, height, textPos, isClickable, true, false, false);
    }

    /**
     * The default label offset is 65% of CFG.BUTTON_HEIGHT, so the text is left-indented rather
     * than centred.
     */
    public Button_NewGameStyle_Left(String text, int posX, int posY, int width, int height, boolean isClickable) {
        super.init(text, posX, posY, width, height, (int) (CFG.BUTTON_HEIGHT * 0.65f), isClickable, true, false, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
            // Only two pieces span the full width, with no separate right strip, so the right side
            // of this segment stays open for the edge line drawn below.
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight() + yAdd, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight());

            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + yAdd, getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), false, true);
        } else {
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box).getHeight() + yAdd, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box).getHeight());
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box).getHeight() * 2 + yAdd, getWidth(), ImageManager.getImage(Images.new_game_box).getHeight(), false, true);
        }
        batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);//lewa srodkowa linia
        // A 1-pixel-wide line at x = posX + width - 1, inset 2 pixels at the top and bottom. That
        // gives it a height of height - 4, for example 36 for a 40-high button.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + getWidth() - 1 + xAdd, getPosY() + 2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + yAdd, 1, getHeight() - 4);

        //gorna struktura
        batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.215f));
        // Sets the alpha to 0.215, replacing whatever alpha the constant has; the overlay covers
        // the same 2-pixel inset area.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), getHeight() - 4);

        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.325f));
        // Two 1-pixel hairlines at alpha 0.325, one offset 1 pixel from the top and one 2 pixels
        // above the bottom.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), 1);
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), 1);

        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {

        // Flips the top-down position into the bottom-up scissor space using CFG.GAME_HEIGHT. The
        // negative height makes the rectangle extend downward from that converted top edge across
        // the button.
        Rectangle scissors = new Rectangle(getPosX() + xAdd, CFG.GAME_HEIGHT - getPosY() - yAdd, getWidth(), -getHeight());
        // Flushing before the push keeps sprites already queued from being clipped by this
        // rectangle.
        batch.flush();
        boolean pushed = ScissorStack.pushScissors(scissors);

        if (isActive) {
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2) : getTextPos()) + xAdd, getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2) + yAdd, getColor(isActive));
            CFG.fontMain.getData().setScale(1f);
        } else {
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2) : getTextPos()) + xAdd, getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2) + yAdd, getColor(isActive));
            CFG.fontMain.getData().setScale(1f);
        }

        // The second flush makes sure the label is actually drawn while the clip is still active.
        // The pop only happens when the push added a rectangle, so an enclosing clip is kept. The
        // catch absorbs the IllegalStateException that popping an empty scissor stack throws.
        try {
            batch.flush();
            if (pushed) {
                ScissorStack.popScissors();
            }
        } catch (IllegalStateException err) {

        }
    }

    @Override
    public Color getColor(boolean state) {
        return CFG.getColor_CivInfo_Text(state, getIsHovered());
    }
}
