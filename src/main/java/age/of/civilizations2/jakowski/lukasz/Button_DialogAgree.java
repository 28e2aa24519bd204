/*
 * Draws the agree button of a dialog. The background is a dialog image flipped vertically,
 * darkened by a gradient over its top third. When the button is hovered or active, two gradient
 * layers are added and anchored to its right edge, and a thin line marks the right edge. Disabled
 * text uses a fixed grey made new on each call.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_DialogAgree extends Button {
	
	public Button_DialogAgree(String text, int x, int y, int w, int h,  int iTextPos, boolean isClickable) {
		super.init(text, x, y, w, h, iTextPos, isClickable, true, false, false, null);
	}

	@Override
	public final void drawButtonBG(SpriteBatch batch, int startX, int startY, boolean active) {
		
		batch.setColor(Color.WHITE);
		ImageManager.getImage(Images.dialog_desc).draw2(batch, getPosX() + startX, getPosY() - ImageManager.getImage(Images.dialog_desc).getHeight() + startY, getWidth(), getHeight(), false, true);
		
		batch.setColor(new Color(0, 0, 0, 0.75f));
		// The shade starts 2 pixels in from the left and is 2 pixels narrower, with a height of a
		// third of the button.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + startX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + startY, getWidth() - 2, getHeight() / 3);
		batch.setColor(Color.WHITE);

		int tmpX, tmpY, tmpW, tmpH;
		
		if(getIsHovered() || active) {
			batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.45f));
			
			// Both layers end at the right edge. With a width of 200, the tinted layer is 150 wide
			// and starts at offset 50, and the dark layer is 200 / 6 = 33 wide and starts at
			// offset 167.
			tmpW = getWidth() * 3 / 4;
			tmpX = getPosX() + getWidth() - tmpW + startX;
			tmpY = getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + startY;
			tmpH = getHeight() - 2;
			
			ImageManager.getImage(Images.slider_gradient).draw(batch, tmpX, tmpY, tmpW, tmpH, true, false);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			 tmpW = getWidth() / 6;
			tmpX = getPosX() + getWidth() - tmpW + startX;
			tmpY = getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + startY;
			tmpH = getHeight() - 2;
			
			ImageManager.getImage(Images.slider_gradient).draw(batch, tmpX, tmpY, tmpW, tmpH, true, false);
		}
		
		batch.setColor(new Color(CFG.COLOR_NEW_GAME_EDGE_LINE.r, CFG.COLOR_NEW_GAME_EDGE_LINE.g, CFG.COLOR_NEW_GAME_EDGE_LINE.b, 0.7f));
		// The line is 1 pixel wide at x + width - 1. It is inset by 2 * PADDING from the top and
		// is 4 * PADDING shorter than the button.
		ImageManager.getImage(Images.line_32_vertical).draw(batch, getPosX() + getWidth() - 1 + startX , getPosY() - ImageManager.getImage(Images.line_32_vertical).getHeight() + CFG.PADDING * 2 + startY, 1, getHeight() - CFG.PADDING * 4);
			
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
