/*
 * Builds a hover panel from a copied list of lines and lays them out top to bottom. The panel is
 * as wide as the widest line and as tall as all the lines plus the gaps between them. draw places
 * the panel next to a point and clamps it to the screen on both axes. drawAlwaysBelow centres it
 * horizontally on the point and clamps it only horizontally. Both call drawPanel, which paints the
 * background and frame before drawing each line.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel shown beside a hovered element: lines of texts, images and flags.
 */
public class MenuElement_Hover_v2 {

    private final List<MenuElement_Hover_v2_Element2> lLines;

    public MenuElement_Hover_v2(List<MenuElement_Hover_v2_Element2> lLines) {
        // The list is copied, so later changes to the caller's list do not change this panel.
        this.lLines = new ArrayList<MenuElement_Hover_v2_Element2>(lLines);
    }

    public int getWidth() {
        int iWidth = 0;
        for (MenuElement_Hover_v2_Element2 line : lLines) {
            iWidth = Math.max(iWidth, line.getWidth());
        }
        // Each side gets 2*PADDING, which matches the line x offset in drawPanel. An empty panel
        // is 4*PADDING wide and 2*PADDING tall.
        return iWidth + CFG.PADDING * 4;
    }

    public int getHeight() {
        int iHeight = CFG.PADDING * 2;
        for (MenuElement_Hover_v2_Element2 line : lLines) {
            iHeight += line.getHeight() + CFG.PADDING;
        }
        return iHeight;
    }

    /**
     * Draws the panel beside the point, kept inside the screen.
     */
    public void draw(SpriteBatch batch, int iPosX, int iPosY) {
        int iWidth = getWidth(), iHeight = getHeight();
        // The panel starts 2*PADDING past the point, is pulled back so its far edge fits, and is
        // pinned to 0 if it is bigger than the screen. Example: with GAME_WIDTH 800, width 200,
        // iPosX 700 and PADDING 4, x = max(0, min(708, 600)) = 600.
        iPosX = Math.max(0, Math.min(iPosX + CFG.PADDING * 2, CFG.GAME_WIDTH - iWidth));
        iPosY = Math.max(0, Math.min(iPosY + CFG.PADDING * 2, CFG.GAME_HEIGHT - iHeight));
        drawPanel(batch, iPosX, iPosY, iWidth, iHeight);
    }

    public void drawAlwaysBelow(SpriteBatch batch, int iPosX, int iPosY) {
        int iWidth = getWidth();
        // The y value is used as given, so only the horizontal position is clamped.
        drawPanel(batch, Math.max(0, Math.min(iPosX - iWidth / 2, CFG.GAME_WIDTH - iWidth)), iPosY, iWidth, getHeight());
    }

    private void drawPanel(SpriteBatch batch, int iPosX, int iPosY, int iWidth, int iHeight) {
        batch.setColor(new Color(0.05f, 0.06f, 0.08f, 0.92f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX, iPosY - 1, iWidth, iHeight);
        batch.setColor(CFG.COLOR_FLAG_FRAME);
        CFG.drawRect(batch, iPosX, iPosY - 1, iWidth, iHeight);
        batch.setColor(Color.WHITE);
        // The top gap is PADDING and each line advances by its height plus PADDING. Example: with
        // PADDING 4 and heights 20 and 30, getHeight is 8+24+34 = 66, the lines sit at +4 and +28,
        // and 8 is left below.
        int iY = iPosY + CFG.PADDING;
        for (MenuElement_Hover_v2_Element2 line : lLines) {
            line.draw(batch, iPosX + CFG.PADDING * 2, iY);
            iY += line.getHeight() + CFG.PADDING;
        }
    }
}
