/*
 * Draws a wide button as four copies of one edge image plus a label at 0.8 scale. The background
 * covers the button in two halves, the right half mirrored horizontally, with an extra strip one
 * image high along the bottom that is mirrored vertically. The label colour depends on active,
 * hovered and clickable state, and the batch colour and the shared font scale are both reset after
 * drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_CreateNewGameScenario extends Button {
	
	public static final float FONT_SCALE = 0.8f;
	
	public Button_CreateNewGameScenario(String text, int x, int y, int w, int h) {
		// The text position passed to init comes from the new_game_top image height less two
		// paddings, so it does not depend on the h given here.
		super.init(text, x, y, w, h, ImageManager.getImage(Images.new_game_top).getHeight() - CFG.PADDING * 2, true, true, false, false, null);
	}
	
	@Override
	public void drawButtonBG(SpriteBatch batch, int startX, int startY, boolean active) {
		if(active || getIsHovered()) {
			batch.setColor(new Color(0.925f, 0.925f, 1, 0.975f));
		} 
		int iTmp = Images.new_game_top_edge;
		// Each half is getWidth()/2 wide, so a 200 wide button gets two 100 wide pieces at x and x
		// + 100. The second piece of each pair is flipped horizontally so the two halves meet as
		// mirror images.
		ImageManager.getImage(iTmp).draw2(batch, getPosX() + startX, getPosY() - ImageManager.getImage(iTmp).getHeight() + startY, getWidth() / 2, getHeight() - ImageManager.getImage(iTmp).getHeight(), false, false);
		ImageManager.getImage(iTmp).draw2(batch, getPosX() + (getWidth() / 2) + startX, getPosY() - ImageManager.getImage(iTmp).getHeight() + startY, getWidth() / 2, getHeight() - ImageManager.getImage(iTmp).getHeight(), true, false);
		ImageManager.getImage(iTmp).draw2(batch, getPosX() + startX, getPosY() + getHeight() - ImageManager.getImage(iTmp).getHeight() - ImageManager.getImage(iTmp).getHeight() + startY, getWidth() / 2, ImageManager.getImage(iTmp).getHeight(), false, true);
		ImageManager.getImage(iTmp).draw2(batch, getPosX() + (getWidth() / 2) + startX, getPosY() + getHeight() - ImageManager.getImage(iTmp).getHeight() - ImageManager.getImage(iTmp).getHeight() + startY, getWidth() / 2, ImageManager.getImage(iTmp).getHeight(), true, true);
		
		batch.setColor(Color.WHITE);
	}
	
	@Override
	public void drawText(SpriteBatch batch, int startX, int startY, boolean active) {
		CFG.fontMain.getData().setScale(FONT_SCALE);
		if(active) {
			// The label is centred using the scaled width. With a width of 200 and a text width of
			// 100, the x offset is 100 - 100 * 0.8 / 2 = 60. An active label is drawn without a
			// shadow and an inactive one with a shadow.
			CFG.drawText(batch, getTextToDraw(), getPosX() + (int)(getWidth() / 2f - (getTextWidth() * FONT_SCALE) / 2f) + startX, getPosY() + getHeight() / 2 - (int)(CFG.TEXT_HEIGHT * FONT_SCALE) / 2 + startY, getColor(active));
		} else {
			CFG.drawTextWithShadow(batch, getTextToDraw(), getPosX() + (int)(getWidth() / 2f - (getTextWidth() * FONT_SCALE) / 2f) + startX, getPosY() + getHeight() / 2 - (int)(CFG.TEXT_HEIGHT * FONT_SCALE) / 2 + startY, getColor(active));
		}
		// The font is shared, so its scale goes back to 1 for the next text drawn.
		CFG.fontMain.getData().setScale(1f);
    }
	
	@Override
	public Color getColor(boolean active) {
		if(active) {
			return CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE;
		} else {
			if(getClickable()) {
				return getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT_HOVERED : CFG.COLOR_TEXT_CNG_TOP_SCENARIO_INFO;
			} else {
				return new Color(0.78f, 0.78f, 0.78f, 0.7f);
			}
		}
	}
	
}
