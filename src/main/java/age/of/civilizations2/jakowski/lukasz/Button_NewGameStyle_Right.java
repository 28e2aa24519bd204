/*
 * Draws the right-hand end of a joined row of buttons and mirrors the left segment. Its two
 * background pieces span the full width and are drawn with draw2's first extra flag set. A 1-pixel
 * edge line runs down its left side, followed by the same tinted overlay and hairlines. The label
 * is drawn unclipped at 0.8 scale and the shared font scale is restored afterwards.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_NewGameStyle_Right extends Button {

    public Button_NewGameStyle_Right(String text, int posX, int posY, int width, int height, int textPos, boolean isClickable) {
        super.init(text, posX, posY, width, height, textPos, isClickable, true, false, false);
    }

    /**
     * The default left offset for the label is 65% of CFG.BUTTON_HEIGHT.
     */
    public Button_NewGameStyle_Right(String text, int posX, int posY, int width, int height, boolean isClickable) {
        super.init(text, posX, posY, width, height, (int) (CFG.BUTTON_HEIGHT * 0.65f), isClickable, true, false, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
            // Unlike the left segment, both pieces pass true as the first extra flag; the lower
            // piece sits at posY + height - 2*imgH so it meets the upper one.
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight() + yAdd, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + yAdd, getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), true, true);
        } else {
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + xAdd, getPosY() - ImageManager.getImage(Images.new_game_box).getHeight() + yAdd, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box).getHeight(), true, false);
            ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + xAdd, getPosY() + getHeight() - ImageManager.getImage(Images.new_game_box).getHeight() * 2 + yAdd, getWidth(), ImageManager.getImage(Images.new_game_box).getHeight(), true, true);
        }

        batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);//prawa srodkowa linia
        // The edge line is on this segment's left side, at x = posX, inset 2 pixels top and
        // bottom. Together with the left segment's line at its right edge, it marks the joins in
        // the row.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + xAdd, getPosY() + 2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + yAdd, 1, getHeight() - 4);

        //gorna struktura
        batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.215f));
        // The alpha is fixed at 0.215 regardless of the constant's own alpha.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), getHeight() - 4);

        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.325f));
        //struktura okolo box
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), 1);
        // The second hairline is 2 pixels above the bottom edge, the first 1 pixel below the top.
        ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + xAdd, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yAdd, getWidth(), 1);

        batch.setColor(Color.WHITE);
    }

    /**
     * isActive affects only the colour. The x offset is centred when getTextPos() is negative:
     * for width 160 and text width 50, it is 80 - 20 = 60.
     */
    @Override
    public void drawText(SpriteBatch batch, int xAdd, int yAdd, boolean isActive) {
        if (isActive) {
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
     * Combines the given state with the hovered flag through CFG.getColor_CivInfo_Text.
     */
    @Override
    public Color getColor(boolean state) {
        return CFG.getColor_CivInfo_Text(state, getIsHovered());
    }
}
