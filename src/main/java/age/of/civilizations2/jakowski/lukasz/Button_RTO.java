/*
 * Draws a list row with the flag and frame of iCivID, when it is 0 or above, followed by the
 * label, optionally clipped to the row through libGDX's ScissorStack. iCivID is public and starts
 * at -1, so callers set it after construction to show a flag. The text height given to the
 * constructor survives later setText calls.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * A row of a civilization list: the flag of iCivID and a label, clipped to the row when scissor is set.
 */
public class Button_RTO extends Button {

    public int iCivID = -1;
    protected final boolean scissor;

    public Button_RTO(int iPosX, int iPosY, int iWidth, int iHeight, int iTextPos, int iTextHeight, boolean scissor) {
        init("", iPosX, iPosY, iWidth, iHeight, iTextPos, true, true, false, false);
        this.iTextHeight = iTextHeight;
        this.scissor = scissor;
    }

    @Override
    public void setText(String sText) {
        // super.setText may recompute iTextHeight. Saving it first and restoring it when positive
        // keeps every label at the same vertical spot; a height of 0 or less lets the measured one
        // stand.
        int iHeight = iTextHeight;
        super.setText(sText);
        if (iHeight > 0) {
            iTextHeight = iHeight;
        }
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        boolean clipped = false;
        if (scissor) {
            // Flushing first makes sprites queued earlier draw without the clip.
            batch.flush();
            // Scissors use a bottom-up y axis, so the row's y is flipped: with GAME_HEIGHT 720, a
            // 40-pixel row at y 100 clips from y 580. pushScissors returns false for an empty
            // area, and then nothing is popped.
            clipped = ScissorStack.pushScissors(new Rectangle(getPosX() + iTranslateX, CFG.GAME_HEIGHT - getPosY() - iTranslateY - getHeight(), getWidth(), getHeight()));
        }
        // A negative text position counts as 0, so the flag starts at the row's left edge.
        int iTextX = getPosX() + Math.max(getTextPos(), 0) + iTranslateX;
        if (iCivID >= 0) {
            Image flag = CFG.game.getCiv(iCivID).getFlag();
            flag.draw(batch, iTextX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - flag.getHeight() + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
            ImageManager.getImage(Images.flag_rect).draw(batch, iTextX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY);
            iTextX += CFG.CIV_FLAG_WIDTH + CFG.PADDING;
        }
        CFG.drawText(batch, getText(), iTextX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
        if (clipped) {
            // The clipped text is flushed before popping, otherwise it would draw after the
            // scissor is gone and not be cut.
            batch.flush();
            ScissorStack.popScissors();
        }
    }
}
