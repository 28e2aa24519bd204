/*
 * Diplomatic message reporting that an alliance proposal was accepted, drawn on the messages_g
 * background with the diplo_alliance icon and set to two turns left. getHover builds its tooltip
 * row by row: the sender's flag with the acceptance text, a spacer, the expiry countdown with its
 * calendar date, and the sender's leader when one is known. onAccept and onDecline both show the
 * same positive toast and open the alliance info menu for the responding civ and the sender. They
 * do this only when the responding civ belongs to the player whose turn it is. onAction dismisses
 * a message from that player's box by declining it, removing it and rebuilding the message list.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Alliance_Accepted extends Message {

	public Message_Alliance_Accepted(int civID) {
		super(civID, 0);
		messageType = Message_Type.ALLIANCE_ACCEPTED;
		// The tooltip reports this count as the turns remaining before the message expires.
		iNumOfTurnsLeft = 2;
	}

	@Override
	public int getBGImageID() {
		return Images.messages_g;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
		// One scratch list collects the parts of the current row, and it is cleared after each row
		// is added so the next row starts empty.
		ArrayList<MenuElement_Hover_v2_Element_Type> lineComponents = new ArrayList<MenuElement_Hover_v2_Element_Type>();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllianceProposalAccepted"),
				CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Space());
		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));

		lineComponents
				.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ",
						CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));

		// The expiry date is the calendar date of the current turn plus the remaining turns: with
		// TURN_ID at 10 and two turns left, the date of turn 12 appears in brackets.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(
				"[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]",
				CFG.COLOR_TEXT_MODIFIER_NEUTRAL));

		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		// When the sender has no leader data the leader row is skipped, and the tooltip ends with
		// the expiry line.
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
		return Images.diplo_alliance;
	}

	@Override
	public void onAccept(int civID) {
		// Only the civ of the player whose turn it is gets the toast and menu; calls for any other
		// civ do nothing.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> toast = new ArrayList<String>();
			ArrayList<Color> toastColor = new ArrayList<Color>();

			toast.add(CFG.langManager.get("AllianceProposalAccepted"));
			toastColor.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);

			CFG.toast.setInView(toast, toastColor);
			CFG.toast.setTimeInView(6000);

			// Opens the alliance info menu for the pair formed by the responding civ and the
			// sender.
			CFG.menuManager.rebuildMenu_InGame_AllianceInfo(civID, this.iFromCivID);
		}
	}

	@Override
	public void onAction(int messageID) {
		// Looks up the message by ID in the current player's box and declines it there, so the
		// decline effects run before removal.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

		// Removal comes after onDecline so the lookup above still finds the message; the rebuilt
		// menu then drops the entry.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();

	}

	@Override
	public void onDecline(int civID) {
		// Mirrors onAccept, so declining this notice still shows the positive acceptance toast and
		// opens alliance info.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> toast = new ArrayList<String>();
			ArrayList<Color> toastColor = new ArrayList<Color>();

			toast.add(CFG.langManager.get("AllianceProposalAccepted"));
			toastColor.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);

			CFG.toast.setInView(toast, toastColor);
			CFG.toast.setTimeInView(6000);
			CFG.menuManager.rebuildMenu_InGame_AllianceInfo(civID, this.iFromCivID);
		}

	}

}
