/*
 * Shows a small button pinned to the right edge of the new-game screen; pressing it makes the
 * create-new-game civilization info menu visible. Each time it turns from hidden to visible it
 * records a timestamp in Menu_Civilization_Info.lTime, and draw uses that shared timestamp to
 * slide the menu in from the right over 250 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_CreateNewGame_ShowCivInfo extends SliderMenu {

    public Menu_CreateNewGame_ShowCivInfo() {

        ArrayList<MenuElement> list = new ArrayList<MenuElement>();
        // Element 0 is the only element, so actionElement handles only index 0.
        list.add(new Button_ShowMenu(0, 0, CFG.BUTTON_WIDTH * 3 / 5, CFG.BUTTON_WIDTH * 3 / 5, true));

        int dy = ImageManager.getImage(Images.new_game_top).getHeight() + CFG.PADDING * 4 + (int) (CFG.TEXT_HEIGHT * 0.6f);
        // Places the square button flush against the right screen edge, below the new-game top
        // image and padding.
        int dx = CFG.GAME_WIDTH - CFG.BUTTON_WIDTH * 3 / 5;
        initMenu(null, dx, dy, CFG.BUTTON_WIDTH * 3 / 5, CFG.BUTTON_WIDTH * 3 / 5 + 1, list, false,
                false);


        updateLanguage();

    }

    @Override
    public void actionElement(int numberMenuElement) {
        switch (numberMenuElement) {
            case 0:
                CFG.menuManager.setVisible_CreateNewGame_CivInfo(true);
                break;
        }
    }

    @Override
    public void draw(SpriteBatch batch, int dx, int dy, boolean sliderMenuIsActive) {

        if (Menu_Civilization_Info.lTime + 250 >= System.currentTimeMillis()) {
            // The offset shrinks linearly from the full width to zero over 250 ms; for example 125
            // ms after opening, a 100 px wide menu is drawn 50 px right of its place.
            dx = dx + getWidth() - (int) (getWidth() * ((float) (System.currentTimeMillis() - Menu_Civilization_Info.lTime) / 250));
            CFG.setRender_3(true);
        }
        super.draw(batch, dx, dy, sliderMenuIsActive);
    }

    @Override
    public void setVisible(boolean flag) {
        // The timestamp is reset only on a hidden-to-visible change, so repeated setVisible(true)
        // calls do not restart the slide.
        if (flag && !getVisible())
            Menu_Civilization_Info.lTime = System.currentTimeMillis();
        super.setVisible(flag);

    }

}
