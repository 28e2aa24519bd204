/*
 * A diplomatic notice telling the player that a civilization has repaid its war reparations. It
 * has no choice for the player to make. The hover shows the sender's flag and name, when the
 * notice expires, and the sender's leader if one exists. Dismissing the notice goes through
 * onAction, which calls onDecline and then deletes the notice. Accepting and declining show the
 * same toast to the player whose turn it is.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_WarReparationsRepaid extends Message {

	/**
	 * civID is passed up as the sender, which the hover and the toasts read back as iFromCivID.
	 * The notice lives for two turns.
	 */
	public Message_WarReparationsRepaid(int civID) {
		super(civID, 0);
		messageType = Message_Type.WAR_REPARATIONS_REPAID;
		iNumOfTurnsLeft = 2;
	}

	@Override
	public int getBGImageID() {
		return Images.messages;
	}

	@Override
	public int getImageID() {
		return Images.top_gold2;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
		// This raw list is reused for every row. It is cleared after each row is wrapped, so the
		// next row starts empty.
		ArrayList elements_sub = new ArrayList();

		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WarReparationsRepaid") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
		elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
		elements_sub.clear();

		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
		elements_sub.clear();

		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The expiry date is the current turn plus the turns left. With TURN_ID 10 and 2 turns
		// left, it shows the date of turn 12.
		elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID((Game_Calendar.TURN_ID + iNumOfTurnsLeft)) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
		elements_sub.clear();

		// The leader row is added only when the sender has leader data, so the hover has three or
		// four rows.
		if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			elements_sub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			elements_sub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			elements.add(new MenuElement_Hover_v2_Element2(elements_sub));
			elements_sub.clear();
		}
		return new MenuElement_Hover_v2(elements);
	}

	@Override
	public void onAction(int ID) {
		// The notice is looked up by ID in the message box of the civ whose turn it is. Dismissing
		// it counts as a decline for that civ.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(ID)
				.onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		// Removal comes after onDecline, because getMessage(ID) needs the entry to still be there.
		// Rebuilding the menu then drops it from the on-screen list.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(ID);
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	public void onAccept(int playerID) {
		// The toast appears only when the given civ is the one whose turn it is, so a reply made
		// for another civ shows nothing.
		if ((CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerID)) {
			ArrayList<String> messages = new ArrayList<String>();
			ArrayList<Color> colors = new ArrayList<Color>();
			messages.add(CFG.langManager.get("WarReparationsRepaid") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(messages, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onDecline(int playerID) {
		// This is the same as onAccept, so the player sees the same toast however the notice is
		// closed.
		if ((CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerID)) {
			ArrayList<String> messages = new ArrayList<String>();
			ArrayList<Color> colors = new ArrayList<Color>();
			messages.add(CFG.langManager.get("WarReparationsRepaid") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(messages, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

}
