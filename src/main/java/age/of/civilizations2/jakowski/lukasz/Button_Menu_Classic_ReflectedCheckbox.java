/*
 * A classic menu button whose checkbox, when enabled, shows as a see-through gradient strip across
 * the right quarter of the button. The strip is green while the checkbox state is on and red while
 * it is off.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_Classic_ReflectedCheckbox extends Button_Menu_Classic {

    public Button_Menu_Classic_ReflectedCheckbox(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
    }

    public Button_Menu_Classic_ReflectedCheckbox(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox) {
        super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable, checkbox);
    }

    @Override
    public Checkbox buildCheckbox() {
        // Chosen by the inherited checkbox flag. When the flag is false, an empty Checkbox is
        // returned instead of null, so drawing it does nothing.
        return this.checkbox ? new Checkbox() {

            @Override
            public void drawCheckBox(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {
                // Both colours use alpha 0.25, so the strip only tints the background under it.
                if(Button_Menu_Classic_ReflectedCheckbox.this.getCheckboxState()) {
                    batch.setColor(new Color(0.55f, 0.80f, 0.00f, 0.25f));
                } else {
                    batch.setColor(new Color(0.80f, 0.137f, 0.00f, 0.25f));
                }
                // With width 200 the strip starts at posX + 150, is 50 wide, and is 2 pixels
                // shorter than the button.
                ImageManager.getImage(Images.slider_gradient).draw(batch, Button_Menu_Classic_ReflectedCheckbox.this.getPosX() + Button_Menu_Classic_ReflectedCheckbox.this.getWidth() - Button_Menu_Classic_ReflectedCheckbox.this.getWidth() / 4 + iOffsetX, Button_Menu_Classic_ReflectedCheckbox.this.getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + 1 + iOffsetY, Button_Menu_Classic_ReflectedCheckbox.this.getWidth() / 4, Button_Menu_Classic_ReflectedCheckbox.this.getHeight() - 2, true, false);

                // Restores white so later sprites are not tinted green or red.
                batch.setColor(Color.WHITE);
            }

        } : new Checkbox() {

            @Override
            public void drawCheckBox(final SpriteBatch batch, final int iOffsetX, final int iOffsetY, final boolean drawBGPressed) {

            }

        };
    }

}
