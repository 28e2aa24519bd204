/*
 * A one-turn inbox entry that invites the player to open their civilization's budget view.
 * onAccept and onDecline do nothing. Its effect lives entirely in onAction, which shows the budget
 * panel and then clears the entry from the current player's message box in the same way as the
 * other messages.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_OpenBudget extends Message{

	public Message_OpenBudget(int civID){
		super(civID, 0);
		messageType = Message_Type.BUDGET;
		iNumOfTurnsLeft = 1;
	}
	@Override
	public void onAccept(int civID) {
	}
	@Override
	public void onDecline(int civID) {
	}
	@Override
	public int getImageID() {
		return Images.top_gold2;
	}
	@Override
	public MenuElement_Hover_v2 getHover() {
		ArrayList <MenuElement_Hover_v2_Element2> rows = new ArrayList <MenuElement_Hover_v2_Element2>();
		ArrayList items = new ArrayList();
		
		items.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		items.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OpenTheViewOfYourCivilizationsBudget"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		items.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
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
		// The budget panel is made visible before the entry is removed, so clicking the message
		// both opens the view and consumes the message.
		CFG.menuManager.setVisible_InGame_Budget(true);
		// Calling onDecline here does nothing for this type, so this line changes no state.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}
	@Override
	public int getBGImageID() {
		// Uses Images.messages as its background, not the messages_r background used by the pact
		// notices.
		return Images.messages;
	}
}
