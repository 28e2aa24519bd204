/*
 * Paints a flat button background: a black fill that is faint at rest and darker when active or
 * hovered, plus two one-pixel slate-tinted lines near the top edge. Text drawing is left to
 * Button_RTO.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_RTO2 extends Button_RTO {
    public Button_RTO2(int x, int y, int w, int h, int textPos, int textHeight, boolean scissor) {
        super(x, y, w, h, textPos, textHeight, scissor);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int ox, int oy, boolean active) {
        // Hover alone is enough for the darker 0.25 fill, so the highlight follows the pointer as
        // well as the active state.
        if (active || getIsHovered()) {
            batch.setColor(new Color(0f, 0f, 0f, 0.25f));
        } else {
            batch.setColor(new Color(0f, 0f, 0f, 0.05f));
        }
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + ox, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + oy, getWidth(), getHeight());

        batch.setColor(new Color(52f / 255f, 61f / 255f, 68f / 255f, 0.1f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + ox, getPosY() + getHeight() - ImageManager.getImage(Images.pix255_255_255).getHeight() * 2 + oy, getWidth(), 1);
        batch.setColor(new Color(52f / 255f, 61f / 255f, 68f / 255f, 0.45f));

        ImageManager.getImage(Images.line_32).draw(batch, getPosX() + ox, getPosY() + getHeight() - ImageManager.getImage(Images.line_32).getHeight() * 2 + oy, getWidth(), 1);
        // Batch colour carries over into later draws, so it goes back to white before returning.
        batch.setColor(Color.WHITE);
    }

}
