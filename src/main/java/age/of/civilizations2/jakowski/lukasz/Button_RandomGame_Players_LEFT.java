/*
 * Represents one player slot in the random-game setup: it shows the slot's flag and a name, and
 * clips the name so it stays inside the button. The name is fixed when the button is built from
 * CFG.randomGameManager, while the flag is fetched again on every draw. The background and the
 * text colour both depend on the active state.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class Button_RandomGame_Players_LEFT extends Button_New_Game_Players {
    public int iPlayerID = 0;
    public Button_RandomGame_Players_LEFT(String text, int x, int y, int w, int h, boolean isClickable, int iPlayerID ) {
        super(text, x, y, w, h, isClickable);

        this.iPlayerID = iPlayerID;
        // A slot with no tag gets the localized word for Player, numbered from 1 only when there
        // are several players: player 0 of 3 reads Player 1, and a lone player reads just Player.
        // A tagged slot shows the localized civ name.
        if (CFG.randomGameManager.getPlayer(iPlayerID).getTag() == null) {
            setText(CFG.langManager.get("Player") + (CFG.randomGameManager.getPlayersSize() > 1 ? (" " + (iPlayerID + 1)) : ""));
        } else {
            setText(CFG.langManager.getCiv(CFG.randomGameManager.getPlayer(iPlayerID).getTag()));
        }
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int ox, int oy, boolean active) {
            // Only the active state swaps in the hover box images; hovering alone keeps the normal
            // box.
            if (active) {
                ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX() +  ox, getPosY() - ImageManager.getImage(Images.new_game_box_hover).getHeight()  + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight());
                ImageManager.getImage(Images.new_game_box_hover).draw2(batch, getPosX()  + ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box_hover).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_hover).getHeight(), false, true);

            } else {
                ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() +  ox, getPosY() - ImageManager.getImage(Images.new_game_box).getHeight()  + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box).getHeight());
                ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() +  ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box).getHeight(), false, true);

            }
        // A gradient tinted with the info-box colour at 0.215 alpha covers the box, inset by 2 at
        // top and bottom.
        batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.215f));
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX()  + ox, getPosY() + 2 - ImageManager.getImage(Images.slider_gradient).getHeight()  + oy, getWidth(), getHeight() - 4, true, false);
        batch.setColor(Color.WHITE);

    }

    @Override
    public void drawText(SpriteBatch batch,int ox, int oy, boolean active) {
        try {
            CFG.randomGameManager.getPlayer(iPlayerID).getFlag().draw(batch, getPosX() + CFG.PADDING * 2 +ox, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.randomGameManager.getPlayer(iPlayerID).getFlag().getHeight() + oy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } catch (NullPointerException e) {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + CFG.PADDING * 2 +ox, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + oy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + CFG.PADDING * 2 +ox, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + oy);


        // Clip area for the name: it starts where the text starts, turns y into a value measured
        // from GAME_HEIGHT, uses a negative height, and stops PADDING short of the right edge.
        // With a width of 200, CIV_FLAG_WIDTH 44 and PADDING 8, it spans posX + 68 to posX + 192.
        Rectangle rectangle = new Rectangle(getPosX() + CFG.CIV_FLAG_WIDTH + CFG.PADDING * 3 +ox, CFG.GAME_HEIGHT - getPosY() - oy, getWidth() - (CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4), -getHeight());
        // Flushing here renders the flag and frame before the clip is pushed, so the clip does not
        // cut them.
        batch.flush();
        ScissorStack.pushScissors(rectangle);
        CFG.fontMain.getData().setScale(0.8f);
        CFG.drawText(batch, getText(), getPosX() + CFG.CIV_FLAG_WIDTH + CFG.PADDING * 3 +ox, getPosY() + getHeight() / 2 - (int)(CFG.TEXT_HEIGHT*0.8f / 2) + oy, getColor(active));
        CFG.fontMain.getData().setScale(1f);
        // This flush draws the name while the clip is still active. An IllegalStateException from
        // the flush or the pop is ignored, so the frame carries on rendering.
        try {
            batch.flush();
            ScissorStack.popScissors();
        } catch (IllegalStateException e) {
        }
    }
}
