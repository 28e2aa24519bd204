/*
 * Builds the in-game notice that a civilization has freed the player from vassal status. It sets
 * the type and a three-turn lifetime, describes itself in a hover panel, and reacts when the
 * player clicks it. On a click, onAction looks the message up by ID in the current player's
 * message box, runs its onDecline, removes it and rebuilds the messages menu. onAccept and
 * onDecline do the same thing: each shows a toast only when the given civ is the current player's.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_Liberation extends Message {

	public Message_Liberation(final int fromCivID) {

		// No value travels with a liberation notice, so 0 is passed; the methods below read only
		// the sending civ.
		super(fromCivID,0);

		messageType=Message_Type.LIBERATION_OF_VASSAL;
		// Shown in the hover as the turns left, and added to the current turn ID to give the
		// expiry date.
		iNumOfTurnsLeft=3;

	}

	@Override
	public int getBGImageID() {
		return Images.messages;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {

		ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
		// Raw list reused for every row: it is filled, wrapped in a row element, then cleared
		// before the next row.
		ArrayList elementSub = new ArrayList<>();

		// The header flag is the current player's civ, while the sender's flag follows the text in
		// the next row.
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Liberation"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WeAreNotLongerAVassal")));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		elementSub.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		elementSub.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The expiry date is the current turn ID plus the turns left, so at turn 40 with 3 turns
		// left the date of turn 43 is shown.
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		// The leader row is added only when the sender has leader data; otherwise the hover ends
		// at the expiry row.
		if (CFG.game.getCiv(iFromCivID).civGameData.leaderData!=null) {
			elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			elementSub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			elements.add(new MenuElement_Hover_v2_Element2(elementSub));
			elementSub.clear();
		}

		return new MenuElement_Hover_v2(elements);

	}

	@Override
	public int getImageID() {
		return Images.top_diplomacy_points;
	}

	@Override
	public void onAccept(int civID) {

		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==civID)
			CFG.toast.setInView(CFG.langManager.get("Liberation"),CFG.COLOR_TEXT_NUM_OF_PROVINCES);

	}

	@Override
	public void onAction(int messageID) {

		// The message is fetched and its onDecline run before removeMessage, because after removal
		// the ID no longer finds it. The civ passed is the current player's, so the toast check
		// passes.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);

		// Rebuilt so the removed message disappears from the menu.
		CFG.menuManager.rebuildInGame_Messages();



	}

	@Override
	public void onDecline(int civID) {

		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==civID)
			CFG.toast.setInView(CFG.langManager.get("Liberation"),CFG.COLOR_TEXT_NUM_OF_PROVINCES);

	}

}
