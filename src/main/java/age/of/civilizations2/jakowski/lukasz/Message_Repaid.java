/*
 * Describes a two-turn notice that a civilization has repaid a loan, shown in the message list
 * with a green background and a loan icon. getHover builds a tooltip row by row, and onAction,
 * given a message index, runs onDecline on that message for the current turn's player, removes it
 * and rebuilds the message menu. Accepting and declining both show the same toast for four and a
 * half seconds, and only when the civ passed in is the one whose turn it is.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_Repaid extends Message {

	public Message_Repaid(int fromCivID, int value) {
		super(fromCivID, value);

		messageType = Message_Type.LOAN_REPAID;
		// Expiry countdown read by the hover: with TURN_ID at 10, the tooltip shows 2 turns and
		// the date of turn 12.
		iNumOfTurnsLeft = 2;
	}


	@Override
	public int getBGImageID() {
		return Images.messages_g;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList <MenuElement_Hover_v2_Element2> list_FINAL = new ArrayList<MenuElement_Hover_v2_Element2>();

		// A single raw list is reused for every row; each row is wrapped into list_FINAL and then
		// cleared before the next row is filled.
		ArrayList list = new ArrayList();

		list.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("LoanRepaid"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
		list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_loan, CFG.PADDING, 0));
		list_FINAL.add(new MenuElement_Hover_v2_Element2 (list));
		list.clear();

		list.add(new MenuElement_Hover_v2_Element_Type_Space());
		list_FINAL.add(new MenuElement_Hover_v2_Element2 (list));
		list.clear();

		list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		list.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		list_FINAL.add(new MenuElement_Hover_v2_Element2 (list));
		list.clear();

		// The leader row is added only when the sending civ has leader data, so the tooltip has
		// three or four rows.
		if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			list.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			list_FINAL.add(new MenuElement_Hover_v2_Element2 (list));
			list.clear();
		}
		return new MenuElement_Hover_v2(list_FINAL);
	}

	@Override
	public int getImageID() {
		return Images.diplo_loan;
	}

	@Override
	public void onAccept(int playerCivID) {
		// Passing any civ other than the current turn's player does nothing.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerCivID) {
			CFG.toast.setInView(CFG.langManager.get("LoanRepaid"), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
		}
	}

	@Override
	public void onAction(int messageID) {

		// The response runs through onDecline of whatever message sits at messageID in the current
		// turn player's box, not necessarily this object.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	public void onDecline(int playerCivID) {
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerCivID) {
			CFG.toast.setInView(CFG.langManager.get("LoanRepaid"), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
		}
	}
}
