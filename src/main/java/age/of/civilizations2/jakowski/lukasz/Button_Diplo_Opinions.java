/*
 * Draws the opinions half of the diplomacy switch. It reuses the parent constructor and colours
 * but mirrors the background toward the left side. Its fill shows only while the opinions view is
 * visible, which is the opposite of the parent's test. The icon and the label are centred together
 * as one group instead of centring the label alone.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplo_Opinions extends Button_Diplo_Actions{

	public Button_Diplo_Opinions(String text, int x, int y, int w, int h, int iTextPos, boolean isClickable) {
		super(text, x, y, w, h, iTextPos, isClickable);
	}
	
	@Override
	public void drawButtonBG(SpriteBatch batch, int startX, int startY, boolean active) {
			
		//draw switch diplomatic section
		if(CFG.menuManager.getVisible_InGame_CivInfo_Stats_Opinions()) {
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.625f));
			// The fill and the shades are 2 pixels narrower than the button and unflipped, the
			// reverse of the parent, which uses the full width and a horizontal flip.
			ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + startX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + startY, getWidth() - 2, getHeight() - 2, false, false);
		} 
		
		//shades
		batch.setColor(new Color(0, 0, 0, 0.6f));
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + startX, getPosY() + 1 -ImageManager.getImage(Images.gradient).getHeight() + startY, getWidth() - 2, CFG.PADDING, false, false);
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + startX, getPosY() + 1 + getHeight() - 2 - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() + startY, getWidth() - 2, CFG.PADDING, false, true);
		
		if(active || getIsHovered()) {
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.45f));
			
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + startX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + startY, getWidth(), getHeight() - 2, false, false);
			
			batch.setColor(new Color(0, 0, 0, 0.5f));
			// The dark hover strip is PADDING wide at the left edge, where the parent puts it at
			// the right edge.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + startX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + startY, CFG.PADDING, getHeight() - 2, false, false);
		}

		batch.setColor(Color.WHITE);
		
	}

	@Override
	public void drawText(SpriteBatch batch, int startX, int startY, boolean active) {
		ImageManager.getImage(Images.diplo_relations).draw(batch, getPosX() + getWidth() / 2 - (ImageManager.getImage(Images.diplo_relations).getWidth() + CFG.PADDING + (int) (getTextWidth() *0.6f)) / 2 + startX, getPosY() + getHeight() / 2 -ImageManager.getImage(Images.diplo_relations).getHeight() / 2 + startY);
		CFG.fontMain.getData().setScale(0.6f);
		CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (ImageManager.getImage(Images.diplo_relations).getWidth() + CFG.PADDING + (int) (getTextWidth() *0.6f)) / 2 + CFG.PADDING + ImageManager.getImage(Images.diplo_relations).getWidth() + startX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.6f / 2f)  + startY, getColor(active));
		CFG.fontMain.getData().setScale(1f);
	}
	
}
