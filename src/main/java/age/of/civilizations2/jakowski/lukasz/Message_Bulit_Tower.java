/*
 * A one-turn game message announcing that a civilization built a watch tower in a province. iValue
 * holds the province ID and iFromCivID the builder. getHover builds tooltip rows from the tower
 * level the province has when the hover is made, not when the message was created. onAccept and
 * onDecline show the same toast, but only for the civ of the player taking the turn. onAction
 * centers the map on the province, declines and removes the message from the current player's
 * message box, then rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Bulit_Tower extends Message{

	/**
	 * iValue is used everywhere as a province ID, so it must index a valid province whenever the
	 * hover, toast or action runs.
	 */
	public Message_Bulit_Tower(int iFromCivID, int iValue) {
		super(iFromCivID, iValue);
		messageType = Message_Type.BULIT_TOWER;
		// Lifetime of one turn; getHover prints this count and derives the expiry date from it.
		iNumOfTurnsLeft = 1;
	}

	@Override
	public int getBGImageID() {
		return Images.messages_g;
	}

	@Override
	public MenuElement_Hover_v2 getHover() {
		//create hover data
		ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
		// Each hover row is built the same way: fill typeElements, wrap it in a
		// MenuElement_Hover_v2_Element2, then clear the list for the next row.
		ArrayList<MenuElement_Hover_v2_Element_Type> typeElements = new ArrayList<>();
		
		//set hover - name of province
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildingBuiltIn") +": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		// A province with an empty name falls back to the localized word for province.
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(iValue).getName().length() > 0) ? CFG.game.getProvince(iValue).getName() : CFG.langManager.get("Province")));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - name of bulit level
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getTower_Name(CFG.game.getProvince(iValue).getLevelOfWatchTower())), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.b_tower, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - space
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - army visibility
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsToSeeTheArmyInNeighboringProvinces"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - defence bonus
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus")+": "));
		// The bonus is looked up for the province's current tower level and wrapped as "+N%", so a
		// bonus of 10 shows as +10%.
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text("+"+BuildingsManager.getTower_DefenseBonus(CFG.game.getProvince(iValue).getLevelOfWatchTower())+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - space
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - message expire
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")  +": "));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The expiry date is that of turn TURN_ID + iNumOfTurnsLeft; with the single turn set in
		// the constructor, that is the date of the next turn.
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - civilization leader
		if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			// This row is added only when the sending civ has leader data; without it the hover
			// ends at the expiry row.
			typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			typeElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			elements.add(new MenuElement_Hover_v2_Element2(typeElements));
			typeElements.clear();
		}
		
		return new MenuElement_Hover_v2(elements);
	}

	@Override
	public int getImageID() {
		return Images.b_tower;
	}

	@Override
	public void onAccept(int iCivID) {
		// The toast is shown only to the civ whose player holds the current turn, so calls made
		// for other civs do nothing.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			//toast
			ArrayList<String> texts = new ArrayList<>();
			ArrayList<Color> colors= new ArrayList<>();
			// The text reads "<province name>: <tower level name>", or just the level name when
			// the province has no name.
			texts.add(((CFG.game.getProvince(iValue).getName().length() > 0) ? (CFG.game.getProvince(iValue).getName() + ": ") : "")+CFG.langManager.get(BuildingsManager.getTower_Name(CFG.game.getProvince(iValue).getLevelOfWatchTower())));
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onAction(int iMessageID) {//action for messages
		// The province is selected first because the centering call reads the active province ID
		// back.
		CFG.game.setActiveProvinceID(iValue);
		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());					
		// The message is fetched from the current player's box by iMessageID and declined, which
		// shows the toast, before removeMessage drops it under the same ID.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
		// Rebuilding refreshes the in-game message list so the removed message no longer appears.
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	public void onDecline(int iCivID) {
		// This is identical to onAccept, so opening the message through onAction, which calls
		// onDecline, still shows the tower toast.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			//toast
			ArrayList<String> texts = new ArrayList<>();
			ArrayList<Color> colors= new ArrayList<>();
			texts.add(((CFG.game.getProvince(iValue).getName().length() > 0) ? (CFG.game.getProvince(iValue).getName() + ": ") : "")+CFG.langManager.get(BuildingsManager.getTower_Name(CFG.game.getProvince(iValue).getLevelOfWatchTower())));
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

}
