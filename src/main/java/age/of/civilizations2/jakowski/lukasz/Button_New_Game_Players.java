/*
 * Stretches the new-game box image over the cell's bounds, switching to the hover image when the
 * cell is active or hovered, and centres its label on top. Passing isClickable to init is what
 * lets getColor grey out cells that cannot be picked.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A cell of a new-game players table: the new-game box with its label; the constructor flag sets whether it is clickable.
 */
public class Button_New_Game_Players extends Button {

    public Button_New_Game_Players(String sText, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super.init(sText, iPosX, iPosY, iWidth, iHeight, -1, isClickable, true, false, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        int iImage = isActive || getIsHovered() ? Images.new_game_box_hover : Images.new_game_box;
        ImageManager.getImage(iImage).draw2(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(iImage).getHeight() + iTranslateY, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        if (getText() != null) {
            // The text is centred on both axes from its measured width and height; a null text
            // draws nothing.
            CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - getTextWidth() / 2 + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
        }
    }

    @Override
    public Color getColor(boolean isActive) {
        // The order of the checks sets priority: active wins, then a non-clickable cell stays grey
        // even when hovered, then hover, then the normal name colour.
        return isActive ? CFG.COLOR_TEXT_CIV_NAME_ACTIVE : !getClickable() ? CFG.COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE : getIsHovered() ? CFG.COLOR_TEXT_CIV_NAME_HOVERED : CFG.COLOR_TEXT_CIV_NAME;
    }
}
