/*
 * Models a diplomatic message telling the receiver that the civilization iFromCivID has declared
 * independence, passing provinceID to the base constructor and living three turns. getHover builds
 * the tooltip as rows: a title row, a blank spacer, an expiry row and an optional leader row.
 * onAccept and onDecline do the same thing. They select the province in iValue, centre the map on
 * it and show a toast. onAction is the dismiss path: it runs the decline handler, removes the
 * message and redraws the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_DeclarationOfIndependence extends Message {
	
	public Message_DeclarationOfIndependence(final int fromCivID, final int provinceID) {
		super(fromCivID, provinceID);
		
		messageType = Message_Type.DECLARATION_OF_INDEPENDENCE;
		
		// Three turns drive the expiry row of the tooltip.
		iNumOfTurnsLeft = 3;
		
	}
	
	@Override
	public int getBGImageID() {
		return Images.messages;
	}
	
	@Override
	public MenuElement_Hover_v2 getHover() {
		// The one types list is filled for each row, wrapped into an element and then cleared, so
		// each row starts empty.
		ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
		ArrayList<MenuElement_Hover_v2_Element_Type> types = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		
		types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DeclarationOfIndependence") + ": "));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		elements.add(new MenuElement_Hover_v2_Element2(types));
		types.clear();
		types.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(types));
		types.clear();
		types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The date comes from the current turn plus the turns left, so on turn 40 with 3 turns
		// left it shows the date of turn 43.
		types.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element2(types));
		types.clear();
		
		// LEADER
		if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			elements.add(new MenuElement_Hover_v2_Element2(types));
			types.clear();
		}
		
		return new MenuElement_Hover_v2(elements);
	}

	@Override
	public int getImageID() {
		return Images.top_diplomacy_points;
	}
	
	@Override
	public void onAccept(final int civID) {
		// The camera and toast react only when civID belongs to the player taking the turn, and
		// never in spectator mode.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID && !CFG.SPECTATOR_MODE) {
			CFG.game.setActiveProvinceID(iValue);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.toast.setInView(CFG.langManager.get("DeclarationOfIndependence"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		}
	}
	
	@Override
	public void onAction(final int ID) {
						
		// The message is fetched by index from the current player's message box rather than used
		// as this, and it is declined before removal while ID still points at it.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(ID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(ID);
		
		// The menu is rebuilt so that the removed message no longer shows in the list.
		CFG.menuManager.rebuildInGame_Messages();
		
	}
	
	@Override
	public void onDecline(final int civID) {
		// This matches onAccept, so accepting and dismissing give the same feedback.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID && !CFG.SPECTATOR_MODE) {
			CFG.game.setActiveProvinceID(iValue);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.toast.setInView(CFG.langManager.get("DeclarationOfIndependence"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		}
	}
	
}
