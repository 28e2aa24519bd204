/*
 * A diplomacy inbox entry telling a civilization that another civilization rejected its
 * non-aggression pact proposal. Accepting and declining behave the same way: when the acting
 * civilization belongs to the player whose turn it is, a toast shows the rejection. onAction
 * declines the entry for the current player, removes it from that player's message box and
 * rebuilds the messages menu. getHover builds the tooltip from the sender's flag, the rejection
 * text, the expiry countdown and, if the sender has one, the leader's name.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_NonAggressionPact_Denied extends Message{

	public Message_NonAggressionPact_Denied(int civID){
		super(civID, 0);
		messageType = Message_Type.NONAGGRESSIONPACT_DENIED;
		// Starts with two turns left, and getHover shows both this count and the date that many
		// turns ahead.
		iNumOfTurnsLeft = 2;
	}
	@Override
	public void onAccept(int civID) {
		// The toast appears only when civID is the current turn player's civilization, so a call
		// for any other civilization does nothing.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID){
			ArrayList <String> texts = new ArrayList <String>();
			ArrayList <Color> colors = new ArrayList <Color>();
			texts.add(CFG.langManager.get("ProposalWasRejected"));
			colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}
	@Override
	public void onDecline(int civID) {
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID){
			ArrayList <String> texts = new ArrayList <String>();
			ArrayList <Color> colors = new ArrayList <Color>();
			texts.add(CFG.langManager.get("ProposalWasRejected"));
			colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}
	@Override
	public int getImageID() {
		return Images.diplo_non_aggression;
	}
	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList <MenuElement_Hover_v2_Element2> rows = new ArrayList <MenuElement_Hover_v2_Element2>();
		// This raw list is reused for every row: items are added, a row is built from them, and
		// the list is cleared before the next row.
		ArrayList items = new ArrayList();

		
		items.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("NonAggressionPact")+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProposalWasRejected"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		rows.add(new MenuElement_Hover_v2_Element2(items));
		items.clear();		
		items.add(new MenuElement_Hover_v2_Element_Type_Space());
		rows.add(new MenuElement_Hover_v2_Element2(items));
		items.clear();
		items.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX",iNumOfTurnsLeft)+" " , CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The bracketed date belongs to TURN_ID plus the turns left, so turn 10 with 2 turns left
		// shows the date of turn 12.
		items.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		rows.add(new MenuElement_Hover_v2_Element2(items));
		items.clear();
		if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null){
			items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			items.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING,0));
			rows.add(new MenuElement_Hover_v2_Element2(items));
			items.clear();
		}
		
		return new MenuElement_Hover_v2(rows);
	}
	@Override
	public void onAction(int messageID) {
		// Declines with the current player's own civ ID, so onDecline's check passes and the toast
		// shows; this runs before removeMessage, while the ID still refers to this entry.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}
	@Override
	public int getBGImageID() {
		return Images.messages_r;
	}
}
