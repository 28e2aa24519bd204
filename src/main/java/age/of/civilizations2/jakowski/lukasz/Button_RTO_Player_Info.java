/*
 * Shows a civilization's flag and name for display: the background comes from Button_RTO_Player,
 * but the flag is drawn at its natural size and the name at full font scale. The name is always in
 * the civ-name colour, whatever the active, hover or clickable state.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_RTO_Player_Info extends Button_RTO_Player {
    public Button_RTO_Player_Info(int x, int y, int w, int h, int textPos, int textHeight, boolean scissor) {
        super(x, y, w, h, textPos, textHeight, scissor);
    }
    @Override
    public void drawText(SpriteBatch batch, int ox, int oy, boolean active) {

        try {
            CFG.game.getCiv(iCivID).getFlag().draw(batch, getTextPos() + getPosX() + ox, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + oy);
        } catch (IndexOutOfBoundsException e) {
            // The fallback image is centred on its own height, while the frame below is still
            // placed by CIV_FLAG_HEIGHT.
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getTextPos() + getPosX() + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() / 2 + oy);
        }
        ImageManager.getImage(Images.flag_rect).draw(batch, getTextPos() + getPosX() + ox, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + oy);
        CFG.drawText(batch, getText(), getTextPos() + getPosX() + CFG.CIV_FLAG_WIDTH + CFG.PADDING + ox, getPosY() + getHeight() / 2 - CFG.TEXT_HEIGHT / 2 + oy, CFG.COLOR_TEXT_CIV_NAME);
    }


}
