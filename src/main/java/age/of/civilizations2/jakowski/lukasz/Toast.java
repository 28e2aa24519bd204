/*
 * Keeps one notice and the moment it was shown. setInView restarts the clock, getText returns the
 * text only while it is within its time, and draw paints it in a dark box, centred, two button
 * heights above the bottom.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;

/**
 * A short notice drawn at the bottom of the screen for a while.
 */
public class Toast {

    private String sText = null;
    private Color oColor = Color.WHITE;
    private long lTime = 0;
    private int iTimeInView = 2000;

    public void setInView(String sText, Color oColor) {
        this.sText = sText;
        this.oColor = oColor;
        this.lTime = System.currentTimeMillis();
        // Each new notice resets the time to 2000 ms, so any other time must be set with
        // setTimeInView after setInView.
        this.iTimeInView = 2000;
    }

    // several lines: shown as one, in the colour of the first
    public void setInView(List<String> lTexts, List<Color> lColors) {
        // An empty colour list gives white.
        setInView(String.join("  ", lTexts), lColors.isEmpty() ? Color.WHITE : lColors.get(0));
    }

    public void setTimeInView(int iTimeInView) {
        this.iTimeInView = iTimeInView;
    }

    public String getText() {
        // Example: a notice shown at 1000 ms with 2000 ms in view is returned up to and including
        // 3000 ms, then null.
        return lTime + iTimeInView >= System.currentTimeMillis() ? sText : null;
    }

    public void draw(SpriteBatch batch) {
        String sDraw = getText();
        if (sDraw != null) {
            int iWidth = CFG.getTextWidth(sDraw) + CFG.PADDING * 4;
            int iPosX = CFG.GAME_WIDTH / 2 - iWidth / 2;
            int iPosY = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 2;
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.75f));
            ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX, iPosY - 1, iWidth, CFG.TEXT_HEIGHT + CFG.PADDING * 2);
            batch.setColor(Color.WHITE);
            CFG.drawText(batch, sDraw, iPosX + CFG.PADDING * 2, iPosY + CFG.PADDING, oColor);
        }
    }
}
