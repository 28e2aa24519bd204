/*
 * Draws the framed panel under the create-new-game top bar, with no menu elements of its own. It
 * fills the screen below the top bar's height, less padding. The panel rides up or down with the
 * top bar's fMovePercentage. Its contents are clipped to the inner area with a scissor rectangle.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_CreateNewGame_Top_Views extends SliderMenu {

    public Menu_CreateNewGame_Top_Views() {

        ArrayList<MenuElement> list = new ArrayList<MenuElement>();
        initMenu(null, CFG.PADDING, Menu_CreateNewGame_Top.getHeightOfTop() + CFG.PADDING, CFG.GAME_WIDTH - CFG.PADDING * 2,
                CFG.GAME_HEIGHT - Menu_CreateNewGame_Top.getHeightOfTop() - CFG.PADDING * 2, list);

        updateLanguage();

    }

    @Override
    public void actionElement(int numberElement) {

    }

    @Override
    public void draw(SpriteBatch batch, int dx, int dy, boolean sliderMenuIsActive) {

        Image img = ImageManager.getImage(Images.new_game_box);
        int posX = getPosX() + dx;
        int posY = getPosY() - ImageManager.getImage(Images.new_game_box).getHeight();
        // At fMovePercentage 100 there is no shift; at 50 the panel is lifted by half the screen
        // height, so it follows the top bar's slide.
        dy -= (int) ((CFG.GAME_HEIGHT * (100 - Menu_CreateNewGame_Top.fMovePercentage)) / 100);

        img.draw2(batch, posX, posY + dy, getWidth() - ImageManager.getImage(Images.new_game_box).getWidth(), getHeight(), false, true);

        ImageManager.getImage(Images.new_game_box).draw2(batch, getPosX() + getWidth() - ImageManager.getImage(Images.new_game_box).getWidth() + dx,
                getPosY() - ImageManager.getImage(Images.new_game_box).getHeight() + dy, ImageManager.getImage(Images.new_game_box).getWidth(),
                getHeight(), true, true);
        drawBackgroundMode(batch, sliderMenuIsActive);

        // The y origin is flipped to bottom-up screen coordinates (GAME_HEIGHT - posY), and the
        // negative height extends the area downward. The 2 px insets keep the clip inside the
        // frame edges.
        Rectangle scissors = new Rectangle(getPosX() + 2 + dx, CFG.GAME_HEIGHT - getPosY() - dy, getWidth() - 4, -(getHeight()));

        // Flushing first keeps sprites already batched from being clipped by the new scissor.
        batch.flush();
        ScissorStack.pushScissors(scissors);

        super.drawMenu(batch, dx, dy, sliderMenuIsActive);

        super.endClip(batch, dx, dy, sliderMenuIsActive);

    }

}
