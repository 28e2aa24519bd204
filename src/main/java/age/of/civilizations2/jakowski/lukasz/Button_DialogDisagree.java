/*
 * Draws the disagree button of a dialog, as the left-hand counterpart of the agree layout. The
 * dialog image is flipped both ways. The hover layers are anchored to the left edge instead of the
 * right, and no edge line is drawn. Text colours follow the same active, hovered, clickable and
 * disabled rules.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_DialogDisagree extends Button {

	public Button_DialogDisagree(String text, int x, int y, int w, int h, int iTextPos, boolean isClickable) {
		super.init(text, x, y, w, h, iTextPos, isClickable, true, false, false, null);
	}

	@Override
	public final void drawButtonBG(SpriteBatch batch, int startX, int startY, boolean active) {
		batch.setColor(Color.WHITE);
		ImageManager.getImage(Images.dialog_desc).draw2(batch, getPosX() + startX, getPosY() - ImageManager.getImage(Images.dialog_desc).getHeight() + startY, getWidth(), getHeight(), true, true);

		batch.setColor(new Color(0, 0, 0, 0.75f));
		// Unlike the agree button, this shade starts at the left edge without the 2 pixel inset.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + startX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + startY, getWidth() - 2, getHeight() / 3);

		int tmpX, tmpY, tmpW, tmpH;
		
		if(getIsHovered() || active) {
			batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.45f));
			
			// Both layers start at the left edge and are drawn unflipped. With a width of 200, the
			// tinted layer is 150 wide and the dark layer is 33 wide, so the darkest part sits on
			// the left.
			tmpW = getWidth() * 3 / 4;
			tmpX = getPosX() + startX;
			tmpY = getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + startY;
			tmpH = getHeight() - 2;
			
			ImageManager.getImage(Images.slider_gradient).draw(batch, tmpX, tmpY, tmpW, tmpH);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			tmpW = getWidth() / 6;
			tmpX = getPosX() + startX;
			tmpY = getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + startY;
			tmpH = getHeight() - 2;
			ImageManager.getImage(Images.slider_gradient).draw(batch, tmpX, tmpY, tmpW, tmpH);
			
		}

		batch.setColor(Color.WHITE);
	}

	@Override
	public Color getColor(boolean active) {
		if(active) {
			return CFG.COLOR_TEXT_OPTIONS_LEFT_NS_ACTIVE;
		} else {
			if(getClickable()) {
				return getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_LEFT_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_LEFT_NS;
			} else {
				return new Color(0.78f, 0.78f, 0.78f, 0.7f);
			}
		}
	}

	
}
