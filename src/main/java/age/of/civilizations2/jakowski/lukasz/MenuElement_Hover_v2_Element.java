package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One piece of a hover line: a text, an image, a flag or a space.
 */
public abstract class MenuElement_Hover_v2_Element {

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(SpriteBatch batch, int iPosX, int iPosY, int iLineHeight);
}
