/*
 * Draws a Text element's string with the shared font scaled by fScale, centring it vertically
 * inside the element's bounds.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Text_Scale extends Text{
	
	public float fScale = 1.0f;
	
	public Text_Scale(String sText, int iPositionX, int iPositionY, float fScale) {
		super(sText, iPositionX, iPositionY);
		this.fScale = fScale;
	}
	
	public Text_Scale(String sText, int iTextPositionX, int iPosX, int iPosY, float fScale) {
		// Height comes from the scale: TEXT_HEIGHT times fScale, truncated to an int.
		super(sText, iTextPositionX, iPosX, iPosY, (int)(CFG.TEXT_HEIGHT * fScale));
		this.fScale = fScale;
	}
	
	public Text_Scale(String sText, int iTextPositionX, int iPosX, int iPosY, int iHeight, float fScale) {
		super(sText, iTextPositionX, iPosX, iPosY, iHeight);
		this.fScale = fScale;
	}
	
	public Text_Scale(String sText, int iTextPositionX, int iPositionX, int iPositionY, int iWidth, int iHeight, float fScale) {
		super(sText, iTextPositionX, iPositionX, iPositionY, iWidth, iHeight);
		this.fScale = fScale;
	}

	@Override
	public void draw(SpriteBatch batch, int offX, int offY, boolean isActive, boolean scrollableY) {
		CFG.fontMain.getData().setScale(fScale);
		// A non-zero iTextPositionX centres the scaled text horizontally, and zero puts it at the
		// left edge. The scale is reset afterwards because fontMain is shared.
		CFG.drawTextWithShadow(batch, sText, getPosX() + (int)((iTextPositionX != 0) ? (getWidth() - getTextWidth()*fScale)/2f : 0f) + offX, getPosY() + (int)((getHeight() - iTextHeight*fScale)/2f) + offY, getColor(isActive));
		CFG.fontMain.getData().setScale(1.0f);
	}

}
