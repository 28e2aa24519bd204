/*
 * Describes a three-turn revolt notice about a civilization, shown with a red background and a
 * revolution icon, whose value field carries a province ID. getHover builds tooltip rows in order:
 * a revolt header, the civ's flag and name, its province count, a spacer, the expiry turns and
 * date, and the leader when one exists. Accepting or declining, for the civ whose turn it is,
 * selects that province, centers the map on it and shows a toast. onAction routes the message at a
 * given index through onDecline, removes it and rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_Revolt extends Message {

	public Message_Revolt(int fromCivID, int value) {
		super(fromCivID, value);
		messageType = Message_Type.REVOLT;
		// With TURN_ID at 20, the hover's expiry row shows 3 turns and the date of turn 23.
		iNumOfTurnsLeft = 3;
	}

	@Override
	public int getBGImageID() {
		return Images.messages_r;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList <MenuElement_Hover_v2_Element2> list_FINAL = new ArrayList<MenuElement_Hover_v2_Element2>();

		ArrayList list = new ArrayList();

		list.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Revolt"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		list_FINAL.add(new MenuElement_Hover_v2_Element2 (list));
		list.clear();

		list.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
		list_FINAL.add(new MenuElement_Hover_v2_Element2 (list));
		list.clear();

		list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Provinces") + ": "));
		// The empty-string prefix turns the int province count into text for the element.
		list.add(new MenuElement_Hover_v2_Element_Type_Text("" + CFG.game.getCiv(iFromCivID).getNumOfProvinces(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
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
		return Images.diplo_revolution;
	}

	@Override
	public void onAccept(int playerCivID) {
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerCivID) {
			// iValue is used as a province ID; the active province is set first because the
			// centering call reads it back through getActiveProvinceID.
			CFG.game.setActiveProvinceID(iValue);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			// No display time is set for this toast, unlike the loan-repaid notice.
			CFG.toast.setInView(CFG.langManager.get("Revolt"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
		}
	}

	@Override
	public void onAction(int messageID) {

		// The response always goes through onDecline of the message stored at messageID in the
		// current turn player's box; then that entry is removed and the menu is rebuilt.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	public void onDecline(int playerCivID) {
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerCivID) {
			CFG.game.setActiveProvinceID(iValue);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.toast.setInView(CFG.langManager.get("Revolt"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
		}
	}
}
