/*
 * A one-turn game message announcing that a civilization built a workshop in a province, with
 * iValue as the province ID and iFromCivID as the builder. The hover reads the province's workshop
 * level at the moment it is built and shows the level name and the income production bonus.
 * Accepting or declining shows a toast naming the province and workshop level to the current-turn
 * player only. onAction centers the map on the province, then declines, removes and re-lists the
 * message in that player's message box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Bulit_Workshop extends Message{

	/**
	 * Every hover, toast and action call passes iValue to getProvince, so it must stay a valid
	 * province ID for the message's whole life.
	 */
	public Message_Bulit_Workshop(int iFromCivID, int iValue) {
		super(iFromCivID, iValue);
		messageType = Message_Type.BUILT_WORKSHOP;
		// Expires after a single turn; the hover shows this count and the matching calendar date.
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
		// One list is reused for all rows: it is filled, wrapped into a row element and cleared
		// before the next row starts.
		ArrayList<MenuElement_Hover_v2_Element_Type> typeElements = new ArrayList<>();
		
		//set hover - name of province
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildingBuiltIn") +": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		// An empty province name is replaced by the localized word for province.
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(iValue).getName().length() > 0) ? CFG.game.getProvince(iValue).getName() : CFG.langManager.get("Province")));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - name of bulit level
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iValue).getLevelOfWorkshop())), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.b_workshop, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - space
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - income production
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction")+": "));
		// The income bonus is a fraction scaled to percent and truncated by the int cast, so a
		// factor of 0.125 prints as +12%.
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text("+"+(int)(BuildingsManager.getWorkshop_IncomeProduction(CFG.game.getProvince(iValue).getLevelOfWorkshop()) * 100f)+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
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
		// This shows the date of turn TURN_ID + iNumOfTurnsLeft, which is the following turn for
		// the one-turn lifetime.
		typeElements.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element2(typeElements));
		typeElements.clear();
		
		//set hover - civilization leader
		if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			// Skipped entirely when the sending civ has no leader data.
			typeElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			typeElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			elements.add(new MenuElement_Hover_v2_Element2(typeElements));
			typeElements.clear();
		}
		
		return new MenuElement_Hover_v2(elements);
	}

	@Override
	public int getImageID() {
		return Images.b_workshop;
	}

	@Override
	public void onAccept(int iCivID) {
		// Only the civ of the player whose turn it is gets the toast; other civ IDs leave the
		// screen unchanged.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			//toast
			ArrayList<String> texts = new ArrayList<>();
			ArrayList<Color> colors= new ArrayList<>();
			// The province name and ": " are prepended only when the name is non-empty, otherwise
			// only the workshop level name is shown.
			texts.add(((CFG.game.getProvince(iValue).getName().length() > 0) ? (CFG.game.getProvince(iValue).getName() + ": ") : "")+CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iValue).getLevelOfWorkshop())));
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	public void onAction(int iMessageID) {//action for messages
		// The active province must be set before centering, since the centering call reads
		// getActiveProvinceID.
		CFG.game.setActiveProvinceID(iValue);
		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());					
		// The message is declined by ID before it is removed, because the decline fetches it from
		// the message box by that same ID.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
		// The message list is rebuilt after removal so the message vanishes from the menu.
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	public void onDecline(int iCivID) {
		// This mirrors onAccept, which lets onAction's decline call still show the workshop toast.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			//toast
			ArrayList<String> texts = new ArrayList<>();
			ArrayList<Color> colors= new ArrayList<>();
			texts.add(((CFG.game.getProvince(iValue).getName().length() > 0) ? (CFG.game.getProvince(iValue).getName() + ": ") : "")+CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iValue).getLevelOfWorkshop())));
			colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}
}
