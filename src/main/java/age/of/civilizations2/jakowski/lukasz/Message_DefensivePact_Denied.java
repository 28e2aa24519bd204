/*
 * Models the reply telling a civilization that iFromCivID rejected its defensive pact proposal; it
 * passes 0 as the base value and lives two turns. getHover lays out the sender's flag with the
 * pact title and the rejection text, a spacer, the expiry countdown with its date, and a leader
 * row only when leader data exists. onAccept and onDecline both show the same negative toast, and
 * only to the turn player. onAction, the dismiss path, declines the message at the given index,
 * removes it and refreshes the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_DefensivePact_Denied extends Message {
	
	public Message_DefensivePact_Denied(final int fromCivID) {
		super(fromCivID, 0);

		messageType = Message_Type.DEFENSIVEPACT_DENIED;
		
		// The countdown starts at 2, which sets both the TurnsX count and the date in the expiry
		// row.
		iNumOfTurnsLeft = 2;
		
	}
	
	@Override
	public int getBGImageID() {
		return Images.messages_r;
	}
	
	@Override
	public MenuElement_Hover_v2 getHover() {
		// Each row takes what the shared types list holds when it is wrapped, and the list is
		// cleared after each row.
		ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
		ArrayList<MenuElement_Hover_v2_Element_Type> types = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		
		types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefensivePact") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProposalWasRejected"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		elements.add(new MenuElement_Hover_v2_Element2(types));
		types.clear();
		types.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(types));
		types.clear();
		types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The bracketed date is the calendar date of the current turn ID plus the turns left, for
		// example turn 7 plus 2 gives turn 9.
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
		return Images.diplo_defensive_pact;
	}
	
	@Override
	public void onAccept(final int civID) {
		// Only the civilization of the current turn player sees the rejection toast; spectator
		// mode is not checked here.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> text = new ArrayList<String>();
			ArrayList<Color> color = new ArrayList<Color>();
			text.add(CFG.langManager.get("ProposalWasRejected"));
			color.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(text, color);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onAction(final int ID) {
		
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(ID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		// Removal comes after the decline call, so the message at ID is still the same when
		// onDecline runs on it.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(ID);
		
		// The menu is rebuilt so the message list drops the removed entry.
		CFG.menuManager.rebuildInGame_Messages();
		
	}
	
	@Override
	public void onDecline(final int civID) {
		// This mirrors onAccept, so dismissing and accepting show the same rejection toast.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> text = new ArrayList<String>();
			ArrayList<Color> color = new ArrayList<Color>();
			text.add(CFG.langManager.get("ProposalWasRejected"));
			color.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(text, color);
			CFG.toast.setTimeInView(6000);
		}
	}
	
}
