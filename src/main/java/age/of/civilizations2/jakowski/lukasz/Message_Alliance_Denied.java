/*
 * Diplomatic message reporting that an alliance proposal was rejected, drawn on the messages_r
 * background with the diplo_alliance icon and set to two turns left. getHover assembles rows: the
 * sender's flag with the rejection text in a negative colour, a spacer, the expiry countdown with
 * its date, and the sender's leader if known. onAccept and onDecline both show the same rejection
 * toast, only for the civ of the player whose turn it is. Unlike the acceptance message, they open
 * no menu. onAction declines the message found by ID in that player's box, removes it and rebuilds
 * the message list.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Alliance_Denied extends Message {

	public Message_Alliance_Denied(int civID) {
		super(civID, 0);
		messageType = Message_Type.ALLIANCE_DENIED;
		// The tooltip reports this count as the turns remaining before expiry.
		iNumOfTurnsLeft = 2;

	}

	@Override
	public int getBGImageID() {
		return Images.messages_r;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
		ArrayList<MenuElement_Hover_v2_Element_Type> lineComponents = new ArrayList<MenuElement_Hover_v2_Element_Type>();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		// The negative colour here matches the toast colour used in onAccept and onDecline.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllianceProposalWasRejected"),
				CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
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

		// The calendar date of TURN_ID plus the remaining turns; at turn 40 with two left, turn
		// 42's date is shown.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(
				"[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]",
				CFG.COLOR_TEXT_MODIFIER_NEUTRAL));

		list.add(new MenuElement_Hover_v2_Element2(lineComponents));

		lineComponents.clear();

		// Without leader data no leader row is added.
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
		// Civs other than the current turn player's get no toast.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> toast = new ArrayList<String>();
			ArrayList<Color> toastColor = new ArrayList<Color>();

			toast.add(CFG.langManager.get("AllianceProposalWasRejected"));
			toastColor.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);

			CFG.toast.setInView(toast, toastColor);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onAction(int messageID) {
		// Dismissal runs onDecline on the message stored under messageID in the current player's
		// box, then removes it; the lookup needs the message still present, so this order matters.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();

	}

	@Override
	public void onDecline(int civID) {
		// Same toast as onAccept, so either answer to a rejection gives one identical response.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			ArrayList<String> toast = new ArrayList<String>();
			ArrayList<Color> toastColor = new ArrayList<Color>();

			toast.add(CFG.langManager.get("AllianceProposalWasRejected"));
			toastColor.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);

			CFG.toast.setInView(toast, toastColor);
			CFG.toast.setTimeInView(6000);
		}

	}

}
