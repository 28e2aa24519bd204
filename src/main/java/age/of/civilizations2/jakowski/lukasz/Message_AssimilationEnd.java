/*
 * Diplomatic message reporting that assimilation of a province has ended, drawn on the messages_g
 * background with the diplo_popstability icon and set to two turns left. getHover reads the
 * province in iValue for its name and current stability. It then adds a spacer, the expiry
 * countdown with its date and the sender's leader if known. onAccept and onDecline give the same
 * list-based toast, and only to the current turn player. onAction first selects the province and
 * centres the map on it. It then declines the message found by ID in that player's box, removes it
 * and rebuilds the message list.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_AssimilationEnd extends Message {

	public Message_AssimilationEnd(int civID, int provinceID) {
		super(civID, provinceID);
		messageType = Message_Type.ASSMILIATION_IS_OVER;
		iNumOfTurnsLeft = 2;

	}

	@Override
	public int getBGImageID() {
		return Images.messages_g;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
		ArrayList<MenuElement_Hover_v2_Element_Type> lineComponents = new ArrayList<MenuElement_Hover_v2_Element_Type>();

		// An empty province name falls back to the localized word for province, so the row never
		// starts with a bare colon.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(
				(CFG.game.getProvince(iValue).getName().length() > 0 ? CFG.game.getProvince(iValue).getName()
						: CFG.langManager.get("Province")) + ": ",
				CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TheProcessOfAssimilationHasComeToAnEnd")));
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProvinceStability") + ": "));
		// Stability is scaled to a percentage and truncated by the int cast, so 0.876 becomes 87%;
		// the colour is the maximum-stability one whatever the value.
		lineComponents
				.add(new MenuElement_Hover_v2_Element_Type_Text(
						((int) (CFG.game.getProvince(iValue).getProvinceStability() * 100.0F)) + "%",
						CFG.COLOR_TEXT_PROVINCE_STABILITY_MAX));
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_popstability, CFG.PADDING, 0));
		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Space());
		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		// Expiry row: message icon, label, turns remaining, then the bracketed date of the current
		// turn plus those turns.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));

		lineComponents
				.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ",
						CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(
				"[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]",
				CFG.COLOR_TEXT_MODIFIER_NEUTRAL));

		list.add(new MenuElement_Hover_v2_Element2(lineComponents));

		lineComponents.clear();

		// Without leader data the tooltip ends at the expiry row.
		if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {

			lineComponents
					.add(new MenuElement_Hover_v2_Element_Type_Text(
							CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			list.add(new MenuElement_Hover_v2_Element2(lineComponents));
			lineComponents.clear();

		}

		return new MenuElement_Hover_v2(list);
	}

	@Override
	public int getImageID() {
		return Images.diplo_popstability;
	}

	@Override
	public void onAccept(int civID) {
		// No toast for civs other than the one whose turn it is.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> toast = new ArrayList<String>();
			ArrayList<Color> toastColor = new ArrayList<Color>();

			toast.add(CFG.langManager.get("TheProcessOfAssimilationHasComeToAnEnd"));
			toastColor.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);

			CFG.toast.setInView(toast, toastColor);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onAction(int messageID) {

		// The province is made active first, because the centring call reads the active province
		// ID just set.
		CFG.game.setActiveProvinceID(iValue);
		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

		// Declining before removal keeps the message findable by its ID; after removal the rebuilt
		// list no longer shows it.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();

	}

	@Override
	public void onDecline(int civID) {
		// Same toast and colour as onAccept, so either answer ends the same way.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> toast = new ArrayList<String>();
			ArrayList<Color> toastColor = new ArrayList<Color>();

			toast.add(CFG.langManager.get("TheProcessOfAssimilationHasComeToAnEnd"));
			toastColor.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);

			CFG.toast.setInView(toast, toastColor);
			CFG.toast.setTimeInView(6000);
		}

	}

}
