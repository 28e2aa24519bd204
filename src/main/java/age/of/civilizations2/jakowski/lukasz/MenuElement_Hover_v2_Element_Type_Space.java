/*
 * A blank PADDING by PADDING gap that adds width to a line and draws nothing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MenuElement_Hover_v2_Element_Type_Space extends MenuElement_Hover_v2_Element_Type {

    @Override
    public int getWidth() {
        return CFG.PADDING;
    }

    @Override
    public int getHeight() {
        return CFG.PADDING;
    }

    @Override
    public void draw(SpriteBatch batch, int iPosX, int iPosY, int iLineHeight) {
    }
}
