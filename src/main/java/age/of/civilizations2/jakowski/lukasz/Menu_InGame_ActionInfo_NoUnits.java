/*
 * Shows a full-screen menu whose single line of text tells the player there are no units; clicking
 * the text hides the menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Menu_InGame_ActionInfo_NoUnits extends SliderMenu{
	
	public Menu_InGame_ActionInfo_NoUnits() {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		// Text y is the screen height minus the minimap, one padding, one text row, and a button
		// row with its two paddings.
		menuElements.add( new Text_ActionInfo(null, 0,
				CFG.GAME_HEIGHT - CFG.map.getMapBG().getMinimapHeight() - CFG.PADDING -
				(CFG.TEXT_HEIGHT + 2*CFG.PADDING) - CFG.BUTTON_HEIGHT - 2*CFG.PADDING) {
			@Override
			public Color getColor(boolean currentMenu) {
				return currentMenu ? CFG.COLOR_INGAME_MOVEMENT_ZERO_ACTIVE : (getIsHovered() ? CFG.COLOR_INGAME_MOVEMENT_ZERO_HOVER : CFG.COLOR_INGAME_MOVEMENT_ZERO);
			}
		});
		
		initMenu( null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements, false, false);
		
		updateLanguage();
	}
	
	@Override
	public void updateLanguage() {
		// Appends a period to the localized message; the constructor calls this to set the initial
		// text.
		getMenuElement(0).setText( CFG.langManager.get("NoUnits") + ".");
	}
	
	@Override
	public final void actionElement(int element_ID) {
		switch (element_ID) {
		case 0:
			setVisible(false);
			break;

		default:
			break;
		}
	}
	
	//##############################################
	//_________________________IN_GAME_MENU
		@Override
		public void onHovered() {
			// Hovering asks the menu manager to apply its in-game recruit menu order.
			CFG.menuManager.setOrderOfMenu_InGame_Recruit();
		}
	//_________________________IN_GAME_MENU
	//##############################################
}
