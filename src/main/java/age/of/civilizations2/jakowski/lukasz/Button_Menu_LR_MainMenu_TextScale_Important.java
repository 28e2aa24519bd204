/*
 * Draws a main-menu button whose label is centred at 0.9 scale, with thin horizontal gradient
 * lines at mid-height on both sides of it. Only drawText is overridden, so the background comes
 * from the parent class. drawText draws the text and restores the shared font scale. It then draws
 * the tinted side lines and a black stroke one pixel above and below each of them.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Menu_LR_MainMenu_TextScale_Important extends Button_Menu_LR_MainMenu {


    public Button_Menu_LR_MainMenu_TextScale_Important(String text, int xPos, int yPos, int width, int height, int distanceToKeyShortcut, boolean clickable) {
        super(text, xPos, yPos, width, height, distanceToKeyShortcut, clickable);
    }

    public Button_Menu_LR_MainMenu_TextScale_Important(String text, int xPos, int yPos, int width, int height, int distanceToKeyShortcut, boolean clickable, boolean tiedToGlobe) {
        super(text, xPos, yPos, width, height, distanceToKeyShortcut, clickable, tiedToGlobe);
    }


    @Override
    public void drawText(SpriteBatch batch, int screen_X, int screen_Y, boolean isPressed) {
        // Same centring as the main-menu text variant: text width and iTextHeight are scaled by
        // 0.9 to match the font. The scale is restored before the lines are drawn.
        CFG.fontMain.getData().setScale(0.9f);
        if (isPressed) {
            CFG.drawText(batch, getTextToDraw(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.9f / 2) + screen_X, getPosY() + getHeight() / 2 - (int) (iTextHeight * 0.9f / 2) + screen_Y, getColor(isPressed));
        } else {
            CFG.drawTextWithShadow(batch, getTextToDraw(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.9f / 2) + screen_X, getPosY() + getHeight() / 2 - (int) (iTextHeight * 0.9f / 2) + screen_Y, getColor(isPressed));
        }
        CFG.fontMain.getData().setScale(1f);

        //side lines
        // Alpha 0 when pressed, so the side lines disappear while the button is held down.
        float alpha = isPressed ? 0 : (this.getIsHovered() ? 0.3f : 0.25f);

        // Each side line is (width - 8*PADDING)/2 minus half the scaled text width long. With
        // width 300, PADDING 4 and text width 100 that is 134 - 45 = 89. The left line then runs
        // from 8 to 97, the text from 105 to 195 and the right line from 203 to 292, leaving
        // 2*PADDING at every gap and edge.
        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, alpha));
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + CFG.PADDING * 2 + screen_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.slider_gradient).getHeight() + screen_Y, (getWidth() - CFG.PADDING * 8) / 2 - (int) (getTextWidth() * 0.9f) / 2, 1, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() / 2 + (int) (getTextWidth() * 0.9f) / 2 + CFG.PADDING * 2 + screen_X, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.slider_gradient).getHeight() + screen_Y, (getWidth() - CFG.PADDING * 8) / 2 - (int) (getTextWidth() * 0.9f) / 2, 1, false, false);

        //side lines shadow
        alpha = isPressed ? 0 : (!this.getIsHovered() ? 0.2f : 0.3f);
        // Black strokes are drawn one pixel above and one pixel below each side line, at 0.2 alpha
        // idle, 0.3 hovered and 0 pressed, to give the coloured line a dark edge.
        batch.setColor(new Color(0, 0, 0, alpha));
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + CFG.PADDING * 2 + screen_X, getPosY() - 1 + getHeight() / 2 - ImageManager.getImage(Images.slider_gradient).getHeight() + screen_Y, (getWidth() - CFG.PADDING * 8) / 2 - (int) (getTextWidth() * 0.9f) / 2, 1, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() / 2 + (int) (getTextWidth() * 0.9f) / 2 + CFG.PADDING * 2 + screen_X, getPosY() - 1 + getHeight() / 2 - ImageManager.getImage(Images.slider_gradient).getHeight() + screen_Y, (getWidth() - CFG.PADDING * 8) / 2 - (int) (getTextWidth() * 0.9f) / 2, 1, false, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + CFG.PADDING * 2 + screen_X, getPosY() + 1 + getHeight() / 2 - ImageManager.getImage(Images.slider_gradient).getHeight() + screen_Y, (getWidth() - CFG.PADDING * 8) / 2 - (int) (getTextWidth() * 0.9f) / 2, 1, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() / 2 + (int) (getTextWidth() * 0.9f) / 2 + CFG.PADDING * 2 + screen_X, getPosY() + 1 + getHeight() / 2 - ImageManager.getImage(Images.slider_gradient).getHeight() + screen_Y, (getWidth() - CFG.PADDING * 8) / 2 - (int) (getTextWidth() * 0.9f) / 2, 1, false, false);

        // Resets the tint so later drawing on this batch is not dimmed or coloured.
        batch.setColor(Color.WHITE);

    }

}
