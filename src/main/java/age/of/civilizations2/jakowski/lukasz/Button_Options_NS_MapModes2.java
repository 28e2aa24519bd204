/*
 * Button_Options_NS_MapModes with a different background only. Every layer is drawn inside an
 * inner band: shifted down by CFG.PADDING / 2 and made CFG.PADDING shorter than the button, so the
 * band is centred vertically. With a height of 40 and a padding of 8 it covers y+4 to y+36. The
 * batch colour is reset to white at the end.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Options_NS_MapModes2 extends Button_Options_NS_MapModes {

	public Button_Options_NS_MapModes2(int id, String text, int posX, int posY, int width, int height, int textPos, boolean checkbox) {
		super(id, text, posX, posY, width, height, textPos, checkbox);
	}
	public Button_Options_NS_MapModes2(int id, String text, int posX, int posY, int width, int height, int textPos, boolean checkbox, boolean clickable) {
		super(id, text, posX, posY, width, height, textPos, checkbox, clickable);
	}
	
	
	@Override
	public void drawButtonBG(SpriteBatch batch, int offsetX, int offsetY, boolean selected) {
		batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.35f));
		// The flat base fill covers only the padded band, not the full button height.
		ImageManager.getImage(Images.pix255_255_255).draw2(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), getHeight() - CFG.PADDING);
		
		// The gradient is 0.225 opaque unless the button is hovered and not selected; in that one
		// case it is 0.175.
		batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, (selected || !getIsHovered() ? 0.225f : 0.175f)));
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth() / 2, getHeight() - CFG.PADDING, false, false);
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX + getWidth() - getWidth() / 2, getPosY() + CFG.PADDING / 2 + offsetY - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth() / 2, getHeight() - CFG.PADDING, true, false);

		batch.setColor(0.0f, 0.0f, 0.0f, 0.45f);
		// The darkened top and bottom bands are a fifth of the padded height, not of the full
		// height.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY - ImageManager.getImage(Images.gradient).getHeight(), getWidth(), (getHeight() - CFG.PADDING) / 5);

		batch.setColor(0.0f, 0.0f, 0.0f, 0.375f);
		// The bottom band begins at the band's height minus a fifth, counted from the padded top.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY + (getHeight() - CFG.PADDING) - (getHeight() - CFG.PADDING) / 5 - ImageManager.getImage(Images.gradient).getHeight(), getWidth(), (getHeight() - CFG.PADDING) / 5, false, true);

		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, (selected || getIsHovered()) ? 0.325f : 0.225f));
		// The 1-pixel top and bottom edges use the slider gradient rather than a plain line,
		// brighter when selected or hovered.
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth(), 1);
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY + (getHeight() - CFG.PADDING) - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth(), 1);
		// Both edges are drawn again with the first flag set, as for the right half of the
		// gradient above, layering a second copy over the same full width.
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth(), 1, true, false);
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + CFG.PADDING / 2 + offsetY + (getHeight() - CFG.PADDING) - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth(), 1, true, false);
		
		batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.175f)); //draw outline around the background
		// The outline frames the padded band, one pixel outside it on the left, right and bottom
		// and two pixels above its top.
		CFG.drawRect(batch, getPosX() + offsetX - 1, getPosY() + CFG.PADDING / 2 + offsetY - 2, getWidth() + 2, (getHeight() - CFG.PADDING) + 2);
		
		batch.setColor(Color.WHITE);
	}
	
}
