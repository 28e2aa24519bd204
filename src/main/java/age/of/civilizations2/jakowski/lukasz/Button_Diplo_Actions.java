/*
 * Draws one button of a two-button diplomacy switch, with an icon next to a label at 0.6 scale.
 * Its section fill is drawn only while the opinions view is not visible, and the opinions subclass
 * uses the opposite test, so exactly one of the pair shows the fill. Shade strips run along the
 * top and bottom, and hovering adds a gradient with a dark strip at the right edge.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplo_Actions extends Button{

	public Button_Diplo_Actions(String text, int x, int y, int w, int h, int iTextPos, boolean isClickable) {
		super.init(text, x, y, w, h, iTextPos, isClickable, true, false, false);
	}
	
	@Override
	public void drawButtonBG(SpriteBatch batch, int startX, int startY, boolean active) {
			
		//draw switch diplomatic section
		if(!CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions()) {
			// This is the fill for the selected section. It spans the full width, is 2 pixels
			// shorter than the button and is flipped horizontally.
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.625f));
			ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + startX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + startY, getWidth(), getHeight() - 2, true, false);
		} 
		
		//shades
		batch.setColor(new Color(0, 0, 0, 0.6f));
		// Both strips are PADDING high. The bottom one ends 1 pixel above the bottom edge and is
		// flipped vertically, so each strip darkens toward its outer edge.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + startX, getPosY() + 1 -ImageManager.getImage(Images.gradient).getHeight() + startY, getWidth(), CFG.PADDING, false, false);
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + startX, getPosY() + 1 + getHeight() - 2 - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() + startY, getWidth(), CFG.PADDING, false, true);
		
		if(active || getIsHovered()) {
			
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.45f));
			
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + startX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + startY, getWidth(), getHeight() - 2, true, false);
			
			batch.setColor(new Color(0, 0, 0, 0.5f));
			// The dark strip is PADDING wide and sits flush with the right edge.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - CFG.PADDING + startX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + startY, CFG.PADDING, getHeight() - 2, true, false);
		}

		batch.setColor(Color.WHITE);
		
	}

	@Override
	public void drawText(SpriteBatch batch, int startX, int startY, boolean active) {
		// The text is centred on the button and the icon is placed to its left. With a width of
		// 200, an icon width of 20, a PADDING of 5 and a text width of 100 (60 after scaling), the
		// icon starts at 100 - 20 - 5 - 30 = 45 and the text at 70.
		ImageManager.getImage(Images.top_diplomacy_points).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.top_diplomacy_points).getWidth() - CFG.PADDING - (int) (getTextWidth() *0.6f / 2f) + startX, getPosY() + getHeight() / 2 -ImageManager.getImage(Images.top_diplomacy_points).getHeight() / 2 + startY);
		CFG.fontMain.getData().setScale(0.6f);
		CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 -  (int) (getTextWidth() *0.6f / 2f) + startX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.6f / 2f)  + startY, getColor(active));
		CFG.fontMain.getData().setScale(1f);
	}
	
	@Override
	public Color getColor(boolean active) {
		if(active) {
			return CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE;
		} else {
			if(getClickable()) {
				return getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS;
			} else {
				return CFG.COLOR_BUTTON_MENU_TEXT_NOT_CLICKABLE;
			}
		}
	}
	
}
