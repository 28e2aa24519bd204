/*
 * Lays its pieces out left to right in one row. The width is the sum of the piece widths, and the
 * height is the tallest piece. The draw pass hands that height to every piece so each can centre
 * itself vertically.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a hover panel. The pieces are copied, as callers clear and reuse their list.
 */
public class MenuElement_Hover_v2_Element2 {

    private final List<MenuElement_Hover_v2_Element> lElements = new ArrayList<MenuElement_Hover_v2_Element>();

    public MenuElement_Hover_v2_Element2(List<? extends MenuElement_Hover_v2_Element> lElements) {
        this.lElements.addAll(lElements);
    }

    public int getWidth() {
        int iWidth = 0;
        for (MenuElement_Hover_v2_Element element : lElements) {
            iWidth += element.getWidth();
        }
        return iWidth;
    }

    public int getHeight() {
        // Starting at TEXT_HEIGHT means an empty line, or one of small pieces only, still takes a
        // full text row.
        int iHeight = CFG.TEXT_HEIGHT;
        for (MenuElement_Hover_v2_Element element : lElements) {
            iHeight = Math.max(iHeight, element.getHeight());
        }
        return iHeight;
    }

    public void draw(SpriteBatch batch, int iPosX, int iPosY) {
        int iLineHeight = getHeight();
        for (MenuElement_Hover_v2_Element element : lElements) {
            element.draw(batch, iPosX, iPosY, iLineHeight);
            // x advances by the same getWidth that getWidth sums, so the pieces touch with no gaps
            // between them.
            iPosX += element.getWidth();
        }
    }
}
