/*
 * Displays a full-screen menu whose only element is a Back button in the bottom-left corner, drawn
 * over an edge frame. Back, by button or back press, returns to the in-game menu, refreshes which
 * provinces are drawn and restores the player's active view mode.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_InGame_ShowProvinces extends SliderMenu {

	public Menu_InGame_ShowProvinces() {
		ArrayList<MenuElement> list = new ArrayList<MenuElement>();
		
		// The text starts null and is set by updateLanguage; the button sits one PADDING from the
		// left edge and from the bottom.
		list.add(new Button_Game(null, -1, CFG.PADDING, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING, 
				CFG.BUTTON_WIDTH * 2, true) {
			@Override
			public Color getColor(boolean active) {
				// Checked in order: active, not clickable, hovered, then the plain important
				// color.
				return active ? CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT_ACTIVE : !getClickable() ? CFG.COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE : 
					getIsHovered() ? CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT_HOVER : CFG.COLOR_BUTTON_GAME_TEXT_IMPORTANT;
			}
		});
		
		initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, list);
		updateLanguage();
	}
	@Override
	public final void actionElement(int elementID) {
		switch(elementID) {
		case 0:
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void draw(SpriteBatch g, int offsetX, int offsetY, boolean active) {
		// The edge frame reaches one PADDING around the button and is drawn before the menu
		// itself, which draws on top.
		CFG.drawEditorButtons_Bot_Edge_R(g, getMenuElement(0).getPosX() - CFG.PADDING + offsetX, getMenuPosY() + getMenuElement(0).getPosY()
				- CFG.PADDING + offsetY, getMenuElement(0).getPosX() + getMenuElement(0).getWidth() + CFG.PADDING,
				getMenuElement(0).getHeight() + CFG.PADDING * 2);
		
		super.draw(g, offsetX, offsetY, active);
	}
	
	@Override
	public void updateLanguage() {
		getMenuElement(0).setText(CFG.langManager.get("Back"));
	}

	@Override
	public void onBackPressed() {
		CFG.menuManager.setViewID(Menu.eINGAME);
		Game_Render_Province.updateDrawProvinces();
		CFG.viewsManager.setActiveViewID(CFG.game.getPlayer(CFG.PLAYER_TURNID).iACTIVE_VIEW_MODE);
	}
}
