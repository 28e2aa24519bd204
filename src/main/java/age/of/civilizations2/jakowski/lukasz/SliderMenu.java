/*
 * Draws a box of elements clipped to its bounds and maps pointer positions back to element
 * indices. Element positions are relative to the box's top-left corner. iScrollY, which is 0 or
 * negative, shifts them up when the content is taller than the box. Each scroll recomputes which
 * elements are in view, so drawing and hit-testing skip the rest. Subclasses call one of the
 * initMenu variants first; draw then runs background, clip, elements, unclip and scroll bar, in
 * that order.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen part: a box of elements with an optional title, clipped to its size and scrolled when
 * its elements are taller than it. Element positions are relative to the box.
 */
public class SliderMenu {

    private SliderMenuTitle title = null;
    private int iPosX, iPosY, iWidth, iHeight;
    private List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
    private boolean visible = true;
    protected boolean closeable = false;
    private int iScrollY = 0;
    /**
     * The offsets of the last draw call, kept for drawBackgroundMode, which gets no offsets of its
     * own.
     */
    private int iDrawTranslateX = 0, iDrawTranslateY = 0;
    /**
     * Index of the pressed element, -1 for none; only that element, and only while it is hovered,
     * is drawn as active.
     */
    protected int iPressedID = -1;

    protected final void initMenu(SliderMenuTitle title, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements) {
        initMenu(title, iPosX, iPosY, iWidth, iHeight, lMenuElements, true, false);
    }

    protected final void initMenu(SliderMenuTitle title, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements, boolean visible, boolean closeable) {
        this.title = title;
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        // The list is copied, so later changes to the caller's list do not change which elements
        // the menu holds, though the element objects themselves are shared.
        this.lMenuElements = new ArrayList<MenuElement>(lMenuElements);
        this.visible = visible;
        this.closeable = closeable;
        // The scroll goes back to the top before the in-view flags are computed from it.
        this.iScrollY = 0;
        updateMenuElements_IsInView();
    }

    // a page whose element 0 is its back (or save) button: that button goes to the bottom row of the page
    protected final void initMenuWithBackButton(SliderMenuTitle title, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements) {
        initMenuWithBackButton(title, iPosX, iPosY, iWidth, iHeight, lMenuElements, true, false);
    }

    protected final void initMenuWithBackButton(SliderMenuTitle title, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements, boolean visible, boolean closeable) {
        if (lMenuElements.size() > 0) {
            // Changes element 0 in the caller's list before it is copied, putting its bottom edge
            // on the box's bottom edge: box height 400 and button height 40 give y 360.
            lMenuElements.get(0).setPosY(iHeight - lMenuElements.get(0).getHeight());
        }
        initMenu(title, iPosX, iPosY, iWidth, iHeight, lMenuElements, visible, closeable);
    }

    public void actionElement(int iID) {
        // The element receives its own index as the action id.
        lMenuElements.get(iID).actionElement(iID);
    }

    public void onBackPressed() {
    }

    public void updateLanguage() {
    }

    public void actionClose() {
        setVisible(false);
    }

    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        iDrawTranslateX = iTranslateX;
        iDrawTranslateY = iTranslateY;
        drawBackgroundMode(batch, sliderMenuIsActive);
        beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
    }

    /**
     * The plain dark box behind the elements.
     */
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
        batch.setColor(new Color(0.05f, 0.06f, 0.08f, 0.7f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iDrawTranslateX, iPosY - 1 + iDrawTranslateY, iWidth, iHeight);
        batch.setColor(Color.WHITE);
    }

    public void beginClip(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // Flushing draws everything batched so far under the old scissor; the flush in endClip
        // does the same for the elements, so they are cut to the box.
        batch.flush();
        // The scissor counts y up from the screen bottom while menu y counts down from the top, so
        // the box is flipped: game height 720, y 100, no offset and height 400 give 220.
        ScissorStack.pushScissors(new Rectangle(iPosX + iTranslateX, CFG.GAME_HEIGHT - iPosY - iTranslateY - iHeight, iWidth, iHeight));
    }

    public void endClip(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        batch.flush();
        // Pops only when a scissor is on the stack.
        if (ScissorStack.peekScissors() != null) {
            ScissorStack.popScissors();
        }
    }

    public void drawMenu(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        for (int i = 0; i < lMenuElements.size(); i++) {
            MenuElement element = lMenuElements.get(i);
            if (element.getVisible() && element.getIsInView()) {
                // Each element is offset by the box's left edge and the scrolled top.
                element.draw(batch, iPosX + iTranslateX, getMenuPosY() + iTranslateY, i == iPressedID && element.getIsHovered(), getScrollable());
            }
        }
    }

    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        if (getScrollable()) {
            // The bar's length is the visible share of the box, but never under two paddings: box
            // 400 and content 1000 give 160.
            int iBarHeight = Math.max(CFG.PADDING * 2, iHeight * iHeight / getContentHeight());
            // iScrollY runs from 0 down to iHeight minus the content, so the fraction goes from 0
            // to 1 as the bar moves down: scroll -300, box 400, content 1000 and bar 160 put the
            // bar 240 * 300 / 600 = 120 below the top.
            int iBarY = iPosY + (iHeight - iBarHeight) * -iScrollY / (getContentHeight() - iHeight);
            batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.6f));
            ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iWidth - 3 + iTranslateX, iBarY - 1 + iTranslateY, 2, iBarHeight);
            batch.setColor(Color.WHITE);
        }
    }

    public void updateMenuElements_IsInView() {
        for (MenuElement element : lMenuElements) {
            // An element counts as in view if any part of it overlaps 0..iHeight after scrolling;
            // touching an edge is enough.
            element.setIsInView(element.getPosY() + iScrollY + element.getHeight() >= 0 && element.getPosY() + iScrollY <= iHeight);
        }
    }

    public int getContentHeight() {
        int iContentHeight = 0;
        for (MenuElement element : lMenuElements) {
            // The content height is the lowest element bottom, not a sum; with no elements it is 0
            // and the menu never scrolls.
            iContentHeight = Math.max(iContentHeight, element.getPosY() + element.getHeight());
        }
        return iContentHeight;
    }

    public boolean getScrollable() {
        return getContentHeight() > iHeight;
    }

    public void scrollMenu(int iAmount) {
        if (getScrollable()) {
            // Clamps the scroll between 0 (top) and iHeight minus the content (end reached): box
            // 400 and content 1000 allow -600..0. A menu that cannot scroll ignores the call.
            iScrollY = Math.max(iHeight - getContentHeight(), Math.min(0, iScrollY + iAmount));
            updateMenuElements_IsInView();
        }
    }

    /**
     * The element under a screen point, or -1.
     */
    public int getElementAt(int iX, int iY) {
        // Points outside the box are rejected first, so a part of an element that sticks out past
        // the box is never hit.
        if (iX < iPosX || iX >= iPosX + iWidth || iY < iPosY || iY >= iPosY + iHeight) {
            return -1;
        }
        // Walks backwards so that where elements overlap, the later one, which is drawn on top,
        // wins.
        for (int i = lMenuElements.size() - 1; i >= 0; i--) {
            MenuElement element = lMenuElements.get(i);
            if (element.getVisible() && element.getIsInView()
                    && iX >= iPosX + element.getPosX() && iX < iPosX + element.getPosX() + element.getWidth()
                    && iY >= getMenuPosY() + element.getPosY() && iY < getMenuPosY() + element.getPosY() + element.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    public boolean isOver(int iX, int iY) {
        // Unlike getElementAt, this counts the title bar above the top edge and is false while the
        // menu is hidden.
        return visible && iX >= iPosX && iX < iPosX + iWidth && iY >= iPosY - (title == null ? 0 : title.getHeight()) && iY < iPosY + iHeight;
    }

    public MenuElement getMenuElement(int i) {
        return lMenuElements.get(i);
    }

    public int getMenuElementsSize() {
        return lMenuElements.size();
    }

    public int getMenuPosY() {
        return iPosY + iScrollY;
    }

    public SliderMenuTitle getTitle() {
        return title;
    }

    public int getPosX() {
        return iPosX;
    }

    public int getPosY() {
        return iPosY;
    }

    public int getWidth() {
        return iWidth;
    }

    public int getHeight() {
        return iHeight;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // the mouse is over the menu
    public void onHovered() {
    }
}
