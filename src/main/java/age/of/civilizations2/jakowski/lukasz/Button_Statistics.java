package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of the statistic rows of the dialogs: a faint background and a label; subclasses draw
 * their own icons and texts.
 */
public class Button_Statistics extends Button {
    // rows of a list alternate their background by this flag
    public boolean row = false;

    public Button_Statistics(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight) {
        init(sText, iPosX, iPosY, iWidth, iHeight, iTextPositionX, true, true, false, false);
    }

    // checkbox: the row has a checkbox (drawn by the subclass's buildCheckbox)
    public Button_Statistics(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, boolean checkbox) {
        init(sText, iPosX, iPosY, iWidth, iHeight, iTextPositionX, true, true, checkbox, false);
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, isActive || getIsHovered() ? 0.3f : 0.15f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + iTranslateY - 1, getWidth(), getHeight());
        batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 1 + iTranslateY - 1, getWidth(), 1);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - getTextWidth() / 2 : getTextPos()) + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
    }
}
