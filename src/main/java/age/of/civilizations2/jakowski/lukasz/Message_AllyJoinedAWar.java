/*
 * Diplomatic message reporting that a civ joined a war, drawn on the messages_g background with
 * the diplo_war icon and set to two turns left. Besides the inherited sender and value it keeps a
 * third civ, iCivID, whose flag heads the tooltip beside the alliance label. The second row states
 * that the sender joined the war and places iCivID's flag and the iValue civ's flag on either side
 * of the diplo_rivals image. A spacer, the expiry countdown with its date and the sender's leader,
 * if known, follow. Accepting or declining both give a short positive toast to the current turn
 * player. onAction declines, removes and rebuilds like the other messages.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_AllyJoinedAWar extends Message {
	/**
	 * Civ shown on the first row and on the left of the rivals image; the constructor sets it from
	 * civID_Ally.
	 */
	public int iCivID;

	public Message_AllyJoinedAWar(int civID, int civID_War, int civID_Ally) {
		super(civID, civID_War);
		this.iCivID = civID_Ally;
		messageType = Message_Type.WAR_DECLARED_ON_ALLY_JOINED;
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

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivID));
		lineComponents
				.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Alliance"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		list.add(new MenuElement_Hover_v2_Element2(lineComponents));
		lineComponents.clear();

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(
				CFG.langManager.get("XJoinedTheWar", CFG.game.getCiv(iFromCivID).getCivName()) + ": "));
		// The diplo_rivals image sits between iCivID's flag and the flag of the civ held in
		// iValue.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivID, 0, CFG.PADDING));

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_rivals, 0, 0));

		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Flag(iValue, CFG.PADDING, 0));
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

		// Shows the date of the turn at which the message expires, for example turn 7 plus two
		// turns left gives turn 9's date.
		lineComponents.add(new MenuElement_Hover_v2_Element_Type_Text(
				"[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]",
				CFG.COLOR_TEXT_MODIFIER_NEUTRAL));

		list.add(new MenuElement_Hover_v2_Element2(lineComponents));

		lineComponents.clear();

		// The leader row appears only when the sender has leader data.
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
		return Images.diplo_war;
	}

	@Override
	public void onAccept(int civID) {
		// This is a one-line toast with no display time set here, unlike the list-based toasts
		// that set a time of 6000.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {

			CFG.toast.setInView(CFG.langManager.get("Great") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);

		}

	}

	@Override
	public void onAction(int messageID) {

		// Declines the message stored under messageID in the current player's box before removing
		// it, so the lookup still finds it.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox
				.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();

	}

	@Override
	public void onDecline(int civID) {
		// Identical to onAccept, so the response does not depend on which way the message is
		// answered.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			CFG.toast.setInView(CFG.langManager.get("Great") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);

		}

	}

}
