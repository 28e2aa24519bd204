/*
 * An inbox entry telling a civilization that its non-aggression pact with the sender has ended. It
 * starts with one turn left. Accepting and declining both show a toast naming the sender, but only
 * for the player whose turn it is. onAction declines the entry for that player, removes it from
 * the player's message box and rebuilds the messages menu. The hover repeats the notice and adds
 * the expiry countdown and, when the sender has leader data, the leader's name.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_NonAggressionPact_Expired extends Message{

	public Message_NonAggressionPact_Expired(int civID){
		super(civID, 0);
		messageType = Message_Type.NONAGGRESSIONPACT_EXPIRED;
		// With one turn left, the hover shows "1" and the date of the next turn.
		iNumOfTurnsLeft = 1;
	}
	@Override
	public void onAccept(int civID) {
		// For any civilization other than the current turn player's, nothing is shown.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID){
			ArrayList texts = new ArrayList();
			ArrayList <Color> colors = new ArrayList <Color>();

			// The single toast line is the localized notice, a colon, then the sender's
			// civilization name, colored to match the hover's heading text.
			texts.add(CFG.langManager.get("NonAggressionPactHasExpiredWith")+": "+CFG.game.getCiv(iFromCivID).getCivName());
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);

			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}
	@Override
	public void onDecline(int civID) {
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID){
			ArrayList texts = new ArrayList();
			ArrayList <Color> colors = new ArrayList <Color>();

			texts.add(CFG.langManager.get("NonAggressionPactHasExpiredWith")+": "+CFG.game.getCiv(iFromCivID).getCivName());
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);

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
		// The list is filled row by row and cleared after each row is built, so no row carries
		// items from the previous one.
		ArrayList items = new ArrayList();

		
		items.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("NonAggressionPactHasExpiredWith")+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
		rows.add(new MenuElement_Hover_v2_Element2(items));
		items.clear();		
		items.add(new MenuElement_Hover_v2_Element_Type_Space());
		rows.add(new MenuElement_Hover_v2_Element2(items));
		items.clear();
		items.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX",iNumOfTurnsLeft)+" " , CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		items.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		rows.add(new MenuElement_Hover_v2_Element2(items));
		items.clear();
		// The leader row, with the name followed by the sender's flag, is skipped when leaderData
		// is null.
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
		// Passing the current player's civ ID to onDecline makes the toast appear before the entry
		// is removed and the menu is rebuilt.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}
	@Override
	public int getBGImageID() {
		return Images.messages_r;
	}
}
