/*
 * Builds the notice that another civilization has repaid a loan, which lives for one turn and has
 * a hover panel and click handling. onAction reads the constructor's value as a province ID. A
 * click makes that province active and centers the map on it. It then runs the stored message's
 * onDecline for the current player, removes the message by ID and rebuilds the messages menu.
 * onAccept and onDecline both show the same toast, with a view time of 6000, and only when the
 * given civ is the current player's.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_LoanRepaid extends Message {

	public Message_LoanRepaid(final int fromCivID, final int value) {

		super(fromCivID,value);

		messageType=Message_Type.LOAN_REPAID;
		// With one turn left, the hover's expiry date is the next turn's: at turn 40 it shows the
		// date of turn 41.
		iNumOfTurnsLeft=1;

	}

	@Override
	public int getBGImageID() {
		return Images.messages_g;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {

		ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
		ArrayList elementSub = new ArrayList<>();

		// Header row: the sender's flag, the title, then the loan icon padded on the left.
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("LoanRepaid"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_loan2, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		elementSub.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		elementSub.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		elementSub.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element2(elementSub));
		elementSub.clear();

		// The leader row is added only when the sender has leader data, so the hover may end at
		// the expiry row.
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
		return Images.diplo_loan2;
	}

	@Override
	public void onAccept(int civID) {

		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==civID) {
			// Texts and colors go to the toast as two lists of the same length, one entry each
			// here.
			ArrayList<String> texts = new ArrayList<>();
			ArrayList<Color> colors = new ArrayList<>();
			texts.add(CFG.langManager.get("LoanRepaid"));
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onAction(int messageID) {

		// iValue is taken as a province ID. The active province is set first because the centering
		// call reads it back through getActiveProvinceID.
		CFG.game.setActiveProvinceID(iValue);
		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

		// onDecline runs before removal, while the ID still finds the message. The current
		// player's civ is passed, so the repaid toast is shown.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);

		// Rebuilt so the removed message no longer appears in the menu.
		CFG.menuManager.rebuildInGame_Messages();



	}

	@Override
	public void onDecline(int civID) {

		// Same toast as onAccept, so accepting and declining look alike to the player.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==civID) {
			ArrayList<String> texts = new ArrayList<>();
			ArrayList<Color> colors = new ArrayList<>();
			texts.add(CFG.langManager.get("LoanRepaid"));
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

}
