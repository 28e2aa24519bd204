/*
 * Models a two-way notice: another civilization has started improving relations with the receiver,
 * and the notice lasts three turns. getHover builds a tooltip of rows, onAccept and onDecline
 * toast only for the civilization whose turn it is, and onAction dismisses the notice by declining
 * it and then removing it from that civilization's message box.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_Relations_Increase extends Message {
	
	
	
	public Message_Relations_Increase(int iFromCivID) {
		super(iFromCivID, 0);
		
		// These run after the superclass constructor, so this type and the three-turn lifetime
		// override anything it set.
		this.messageType = Message_Type.RELATIONS_INCREASE;
		this.iNumOfTurnsLeft = 3;
		
	}




	@Override
	public int getBGImageID() {
		return Images.messages_g;
	}




	@Override
	public MenuElement_Hover_v2 getHover() {
		
		// The same hl list is filled for one row, wrapped as an element, then cleared before the
		// next row is built.
		ArrayList<MenuElement_Hover_v2_Element2> elementsList = new ArrayList<MenuElement_Hover_v2_Element2>();
		ArrayList<MenuElement_Hover_v2_Element_Type> hl = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		
		// Text
		hl.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ImprovingRelationsFrom") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(this.iFromCivID).getCivName()));
		hl.add(new MenuElement_Hover_v2_Element_Type_Flag(this.iFromCivID, CFG.PADDING, 0));
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		
		hl.add(new MenuElement_Hover_v2_Element_Type_Space());
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		hl.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", this.iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// Shows the calendar date of the expiry turn, so on turn 40 with 3 turns left the date of
		// turn 43 appears.
		hl.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + this.iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		
		// Senders without leader data get no leader row, so the tooltip ends at the expiry line.
		if (CFG.game.getCiv(this.iFromCivID).civGameData.leaderData != null) {
			hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(this.iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			hl.add(new MenuElement_Hover_v2_Element_Type_Flag(this.iFromCivID, CFG.PADDING, 0));
			elementsList.add(new MenuElement_Hover_v2_Element2(hl));
			hl.clear();
		}
		
		return new MenuElement_Hover_v2(elementsList);
		
		
	}




	@Override
	public int getImageID() {
		return Images.diplo_relations_inc;
	}




	@Override
	public void onAccept(int iCivID) {
		// Calls for any civilization other than the one whose turn it is show nothing.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			CFG.toast.setInView(CFG.langManager.get("ImprovingRelationsFrom") + ": " 
					+ CFG.game.getCiv(this.iFromCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		}
	}




	@Override
	public void onAction(int messageID) {
		
		// The message is declined before it is removed, while getMessage can still find it, and
		// the menu is rebuilt last so the list reflects the removal.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID)
			.onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	
	}




	@Override
	public void onDecline(int iCivID) {
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			CFG.toast.setInView(CFG.langManager.get("ImprovingRelationsFrom") + ": " 
					+ CFG.game.getCiv(this.iFromCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		}	
	}

	


}
