/*
 * Holds the shared setup and draw sequence for buttons. init copies geometry and flags into the
 * inherited fields and then asks for an optional checkbox. draw paints background, checkbox and
 * label in that order. Subclasses change the look by overriding drawButtonBG, drawText,
 * getTextToDraw or buildCheckbox, which draw and init call.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of the clickable controls: a background and a label, with an optional checkbox.
 */
public class Button extends MenuElement {

    protected boolean checkbox = false;
    private Checkbox oCheckbox = null;

    protected void init(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iTextPositionX, boolean isClickable, boolean isVisible, boolean checkbox, boolean checkboxState) {
        // Shorter form that passes no hover element.
        init(sText, iPosX, iPosY, iWidth, iHeight, iTextPositionX, isClickable, isVisible, checkbox, checkboxState, null);
    }

    protected void init(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iTextPositionX, boolean isClickable, boolean isVisible, boolean checkbox, boolean checkboxState, MenuElement_Hover_v2 menuElementHover) {
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iTextPositionX = iTextPositionX;
        this.checkbox = checkbox;
        this.menuElementHover = menuElementHover;
        setText(sText);
        setClickable(isClickable);
        setVisible(isVisible);
        setCheckboxState(checkboxState);
        // buildCheckbox runs last, after text, geometry and checkbox state are set, so an override
        // can read them. The base returns null, so draw skips the checkbox.
        oCheckbox = buildCheckbox();
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive, boolean scrollableY) {
        // Layer order matters: the background goes first, then the checkbox over it, then the text
        // on top.
        drawButtonBG(batch, iTranslateX, iTranslateY, isActive);
        if (oCheckbox != null) {
            oCheckbox.drawCheckBox(batch, iTranslateX, iTranslateY, isActive);
        }
        drawText(batch, iTranslateX, iTranslateY, isActive);
    }

    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // Black fill at alpha 0.6 when active, 0.5 when hovered, otherwise 0.4; active takes
        // precedence over hover.
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, isActive ? 0.6f : getIsHovered() ? 0.5f : 0.4f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() - 1 + iTranslateY, getWidth(), getHeight());
        batch.setColor(Color.WHITE);
    }

    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // A null from getTextToDraw draws no label at all.
        if (getTextToDraw() != null) {
            // A negative text position centres the label: for width 200 and text width 80 the x
            // offset is 200/2-80/2=60. Otherwise the stored position is an offset from the left
            // edge. The label is centred vertically the same way.
            CFG.drawText(batch, getTextToDraw(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - getTextWidth() / 2 : getTextPos()) + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
        }
    }

    /**
     * Hook for subclasses to draw something other than the stored text; the base draws getText
     * unchanged.
     */
    public String getTextToDraw() {
        return getText();
    }

    public Checkbox buildCheckbox() {
        return null;
    }
}
