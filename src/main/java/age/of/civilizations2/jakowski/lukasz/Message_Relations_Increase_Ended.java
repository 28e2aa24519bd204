/*
 * Models a notice that a diplomat has stopped improving relations between the sender and the
 * receiver, kept for two turns on the plain message background. getHover stacks a heading row, a
 * sender-to-player relations row, a spacer, the expiry row and an optional leader row. Accepting
 * and declining both show the same two-line toast, and only to the civilization whose turn it is.
 * onAction clears the notice by declining it and then removing it from that civilization's message
 * box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Relations_Increase_Ended extends Message {
	
	
	
	public Message_Relations_Increase_Ended(int iFromCivID) {
		super(iFromCivID, 0);
		
		this.messageType = Message_Type.RELATIONS_INCREASE_ENDED;
		// Set after super so this type and the two-turn lifetime replace any values the superclass
		// constructor assigned; a shorter life than the start notice, which uses three.
		this.iNumOfTurnsLeft = 2;
		
	}




	@Override
	public int getBGImageID() {
		return Images.messages;
	}




	@Override
	public MenuElement_Hover_v2 getHover() {
		
		ArrayList<MenuElement_Hover_v2_Element2> elementsList = new ArrayList<MenuElement_Hover_v2_Element2>();
		// hl holds the items of the row being built; it is cleared after each row is added so that
		// rows never share items.
		ArrayList<MenuElement_Hover_v2_Element_Type> hl = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		
		// Text
		hl.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TheDiplomatEndedImprovingRelationsBetweenOurCivilizations"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		hl.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_relations, CFG.PADDING, 0));
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		
		hl.add(new MenuElement_Hover_v2_Element_Type_Flag(this.iFromCivID));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(this.iFromCivID).getCivName()));
		// The relations icon sits between the sender's name and the current player's name, so the
		// row reads as sender, then icon, then receiver, each name next to its flag.
		hl.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_relations_inc, CFG.PADDING, CFG.PADDING));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName()));
		hl.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.PADDING, 0));
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		
		
		hl.add(new MenuElement_Hover_v2_Element_Type_Space());
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		hl.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		hl.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", this.iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The date is that of the current turn plus the remaining turns, so on turn 40 with 2
		// turns left it shows the date of turn 42.
		hl.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + this.iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elementsList.add(new MenuElement_Hover_v2_Element2(hl));
		hl.clear();
		
		// With no leader data for the sender the leader row is skipped, and the tooltip ends at
		// the expiry row.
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
		// Only the civilization whose turn it is sees the toast; for any other civilization this
		// call does nothing.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			ArrayList<String> strings = new ArrayList<String>();
			ArrayList<Color> colorStrings = new ArrayList<Color>();
			
			strings.add(CFG.langManager.get("TheDiplomatEndedImprovingRelationsBetweenOurCivilizations"));
			colorStrings.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			
			// The second toast line pairs the sender with the accepting civilization, and its
			// white colour is added at the same index so strings and colours stay aligned.
			strings.add(CFG.game.getCiv(this.iFromCivID).getCivName() + " - " 
					+ CFG.game.getCiv(iCivID).getCivName());
			colorStrings.add(Color.WHITE);
			
			CFG.toast.setInView(strings, colorStrings);
			// The toast is kept on screen for 6000 units of the toast timer instead of its default
			// time.
			CFG.toast.setTimeInView(6000);
		}
	}




	@Override
	public void onAction(int messageID) {
		
		// Declining has to come first, because removeMessage drops the entry that getMessage
		// needs; rebuilding the menu afterwards updates the visible list.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID)
			.onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	
	}




	@Override
	public void onDecline(int iCivID) {
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			ArrayList<String> strings = new ArrayList<String>();
			ArrayList<Color> colorStrings = new ArrayList<Color>();
			
			strings.add(CFG.langManager.get("TheDiplomatEndedImprovingRelationsBetweenOurCivilizations"));
			colorStrings.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			
			strings.add(CFG.game.getCiv(this.iFromCivID).getCivName() + " - " 
					+ CFG.game.getCiv(iCivID).getCivName());
			colorStrings.add(Color.WHITE);
			
			CFG.toast.setInView(strings, colorStrings);
			CFG.toast.setTimeInView(6000);	
		}	
	}

	


}
