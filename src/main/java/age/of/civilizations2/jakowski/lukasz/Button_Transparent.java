package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An element that draws nothing, for menus that draw everything themselves.
 */
public class Button_Transparent extends Button {

    public Button_Transparent(int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        init("", iPosX, iPosY, iWidth, iHeight, -1, isClickable, true, false, false);
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
    }
}
