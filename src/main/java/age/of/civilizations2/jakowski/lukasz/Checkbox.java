package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * How a button draws its checkbox.
 */
public abstract class Checkbox {

    public abstract void drawCheckBox(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive);
}
