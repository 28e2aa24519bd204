/*
 * An options-screen menu button that draws a layered, translucent background, its label at 0.8
 * font scale, and an optional state-coloured checkbox strip, by overriding hooks of Button_Menu.
 * Every drawing method tints the shared SpriteBatch per layer and sets it back to white before
 * returning, so draws that follow are not tinted. Text colour depends on three flags:
 * selected/active, clickable and hovered.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Options_NS extends Button_Menu {

	public Button_Options_NS(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable){
		super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable);
	}

	public Button_Options_NS(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean isClickable, boolean checkbox){
		super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, isClickable, checkbox);
	}

	@Override
	public Checkbox buildCheckbox(){
		// With the checkbox flag off, a checkbox that draws nothing is returned, so this method
		// never returns null.
		if (checkbox) return new Checkbox(){

			@Override
			public void drawCheckBox(SpriteBatch batch, int offsetX, int offsetY, boolean selected) {
				// The strip colour follows the checkbox state (true or false colour), not the
				// selected argument.
				if (getCheckboxState()) batch.setColor(CFG.COLOR_TEXT_CHECKBOX_TRUE); else batch.setColor(CFG.COLOR_TEXT_CHECKBOX_FALSE);
				// The strip is drawn one pixel lower than the button's top and 3 pixels shorter
				// than its height, using the same minus-image-height term as every draw in this
				// class.
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + offsetY + 1, getWidth(), getHeight() - 3);
				batch.setColor(Color.WHITE);
			}

		};
		else return new Checkbox(){
			@Override
			public void drawCheckBox(SpriteBatch batch, int offsetX, int offsetY, boolean selected) { }
		};
	}

	@Override
	public void drawButtonBG(SpriteBatch batch, int offsetX, int offsetY, boolean selected) {
		// The base layer is a flat fill at 35% opacity covering the whole button.
		batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.35f));
		ImageManager.getImage(Images.pix255_255_255).draw2(batch, getPosX() + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), getHeight());

		// Gradient opacity rises with interaction: 0.775 when selected, 0.675 when hovered, 0.475
		// otherwise.
		batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, (selected ? 0.775f : getIsHovered() ? 0.675f : 0.475f)));
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth() / 2, getHeight(), false, false);
		// The right half starts at width minus half the width, so it is anchored to the right
		// edge; it is drawn with the first flag set, unlike the left half. For a width of 200 both
		// halves are 100 wide, starting at x and x+100.
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX + getWidth() - getWidth() / 2, getPosY() + offsetY - ImageManager.getImage(Images.slider_gradient).getHeight(), getWidth() / 2, getHeight(), true, false);

		batch.setColor(0.0f, 0.0f, 0.0f, 0.45f);
		// Darkens the top fifth of the button; a height of 50 gives a 10-pixel band.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.gradient).getHeight(), getWidth(), getHeight() / 5);

		batch.setColor(0.0f, 0.0f, 0.0f, 0.375f);
		// The bottom band starts at height minus a fifth (y+40 for a height of 50) and is drawn
		// with the second flag set, unlike the top band.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + offsetX, getPosY() + offsetY + getHeight() - getHeight() / 5 - ImageManager.getImage(Images.gradient).getHeight(), getWidth(), getHeight() / 5, false, true);

		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, (selected || getIsHovered()) ? 0.625f : 0.475f));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.line_32_off1).getHeight(), getWidth(), 1);
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + offsetX, getPosY() + offsetY + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), getWidth(), 1);

		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.275f));	//draw lines above and beneath text
		// A half-width line centred on the button: with width 200 it runs from x+50 to x+150, over
		// the full-width edge lines.
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + getWidth() / 2 - getWidth() / 4 + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.line_32_off1).getHeight(), getWidth() / 2, 1);
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + getWidth() / 2 - getWidth() / 4 + offsetX, getPosY() + offsetY + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), getWidth() / 2, 1);

		if (getIsHovered() || selected){
			batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.215f));
			ImageManager.getImage(Images.line_32_vertical).draw(batch, getPosX() + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.line_32_vertical).getHeight(), 1, getHeight());
			ImageManager.getImage(Images.line_32_vertical).draw(batch, getPosX() + getWidth() - 1 + offsetX, getPosY() + offsetY - ImageManager.getImage(Images.line_32_vertical).getHeight(), 1, getHeight());
		}

		batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.175f)); //draw outline around the background
		CFG.drawRect(batch, getPosX() + offsetX - 1, getPosY() + offsetY - 2, getWidth() + 2, getHeight() + 2);

		batch.setColor(Color.WHITE);
	}

	@Override
	public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean active) {
		// fontMain is shared, so the 0.8 scale is set here and undone on the last line; the text
		// sizes are multiplied by 0.8 below so the centring matches the smaller glyphs.
		CFG.fontMain.getData().setScale(0.8f);
		// A negative text position centres the text horizontally; width 200 and text width 100
		// give x = posX + 100 - 40 = posX + 60.
		if (getTextPos() < 0){
			if (active) CFG.drawText(batch, getTextToDraw(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2) + offsetX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + offsetY, getColor(active));
			else CFG.drawTextWithShadow(batch, getTextToDraw(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2) + offsetX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + offsetY, getColor(active));
		}else{
			// A non-negative text position is a left offset from the button's x; the text stays
			// centred vertically.
			if (active) CFG.drawText(batch, getTextToDraw(), getPosX() + getTextPos() + offsetX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + offsetY, getColor(active));
			else CFG.drawTextWithShadow(batch, getTextToDraw(), getPosX() + getTextPos() + offsetX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + offsetY, getColor(active));
		}
		CFG.fontMain.getData().setScale(1.0f);
	}

	@Override
	public Color getColor(boolean selected) {
		// Active wins over everything; otherwise a clickable button uses the hover or normal
		// options colour, and a non-clickable one uses the menu's not-clickable colour.
		return (selected) ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : (getClickable()) ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS) : CFG.COLOR_BUTTON_MENU_TEXT_NOT_CLICKABLE;
	}

}
