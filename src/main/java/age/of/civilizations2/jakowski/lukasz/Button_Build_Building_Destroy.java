/*
 * Draws a two-line info row: the icon centred in a left column iDiploWidth wide, then the title
 * and subtitle to its right at smaller font scales.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The info row of the destroy and sandbox dialogs: an icon in the left column, the title on the
 * upper line and the subtitle (e.g. "Destroy: Farm") below it.
 */
public class Button_Build_Building_Destroy extends Button {

    protected int iImageID;
    public String sSubtitle;

    public Button_Build_Building_Destroy(String sTitle, String sSubtitle, int iImageID, int iPosX, int iPosY, int iWidth, boolean isClickable) {
        init(sTitle, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, -1, isClickable, true, false, false);
        this.iImageID = iImageID;
        this.sSubtitle = sSubtitle;
    }

    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
        // The icon's x centres it within the shared iDiploWidth column, and its y centres it on
        // the row height.
        ImageManager.getImage(iImageID).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth / 2 - ImageManager.getImage(iImageID).getWidth() / 2 + iTranslateX,
                getPosY() + getHeight() / 2 - ImageManager.getImage(iImageID).getHeight() / 2 + iTranslateY);
        // The title is drawn at scale 0.7 and placed so its bottom sits half a padding above the
        // row's mid-line.
        CFG.fontMain.getData().setScale(0.7f);
        CFG.drawTextWithShadow(batch, getText(), getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + iTranslateX,
                getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.7f) - CFG.PADDING / 2 + iTranslateY, CFG.COLOR_TEXT_NUM_OF_PROVINCES);
        // The subtitle is drawn at scale 0.6 and starts half a padding below the mid-line.
        CFG.fontMain.getData().setScale(0.6f);
        CFG.drawTextWithShadow(batch, sSubtitle, getPosX() + CFG.PADDING + Button_Diplomacy.iDiploWidth + iTranslateX,
                getPosY() + getHeight() / 2 + CFG.PADDING / 2 + iTranslateY, getColor(isActive));
        // The shared font's scale is put back to 1.0 so later text drawn with fontMain is not
        // shrunk.
        CFG.fontMain.getData().setScale(1.0f);
    }
}
