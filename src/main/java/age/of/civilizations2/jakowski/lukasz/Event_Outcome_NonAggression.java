/*
 * Defines a scenario event outcome that gives two civilizations a non-aggression pact lasting a
 * set number of turns, and records it in the history log. canMakeAction is the shared gate:
 * outcomeAction runs only when it passes, and getHoverText shows rows only then. getConditionText
 * and getHoverText turn the stored IDs and turn count into editor and tooltip text.
 * updateCivIDAfterRemove keeps both stored IDs aligned with the civ list after a civilization is
 * deleted.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Event_Outcome_NonAggression extends Event_Outcome {
	/**
	 * Indices into the game's civ list; -1 marks an unset or removed civ.
	 */
	public int iCivID 	= -1;
	public int iCivID2 = -1;
	/**
	 * Pact length in turns; it must be above zero for the action to run.
	 */
	public int iValue 	= 0;
	
	Event_Outcome_NonAggression() {}

	@Override
	public void outcomeAction() {
		if (canMakeAction()) {
			CFG.game.setCivNonAggressionPact(this.getCivID(), this.getCivID2(), this.getValue());
			CFG.historyManager.addHistoryLog(new HistoryLog_SignedNonAggressionPact(this.getCivID(), this.getCivID2()));
		}
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public int getCivID2() {
		return iCivID2;
	}
	
	@Override
	public void setCivID(int iCivID) {
		this.iCivID = iCivID;
	}
	
	@Override
	public void setCivID2(int iCivID2) {
		this.iCivID2 = iCivID2;
	}

	@Override
	public int getValue() {
		return iValue;
	}
	
	@Override
	public void setValue(int iValue) {
		this.iValue = iValue;
	}

	@Override
	public String getConditionText() {
		final String text;
		try {
			// If either civ ID is out of range, getCiv throws and only the bare label is returned.
			text = CFG.langManager.get("NonAggressionPact") + ": " + CFG.game.getCiv(this.getCivID()).getCivName() + ", " + CFG.game.getCiv(this.getCivID2()).getCivName() + ": " + this.getValue();
		}
		catch (IndexOutOfBoundsException e) {
			return CFG.langManager.get("NonAggressionPact");
		}
		return text;
	}	

	@Override
	public List<MenuElement_Hover_v2_Element2> getHoverText() {
		try {
			final List<MenuElement_Hover_v2_Element2> 		list 	= new ArrayList<>();
			final List<MenuElement_Hover_v2_Element_Type> 	elements = new ArrayList<>();
			if (this.canMakeAction()) {
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("NonAggressionPact") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(this.getCivID(), CFG.PADDING, CFG.PADDING));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(this.getCivID()).getCivName()));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(this.getCivID2()).getCivName()));
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(this.getCivID2(), CFG.PADDING, CFG.PADDING));
				list.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Expires") + ": "));
				// Expiry is the current turn plus the pact length, so turn 40 with a value of 10
				// shows the date of turn 50.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + this.getValue()), CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(" [" + CFG.langManager.get("Turns") + ": " + this.getValue() + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
				list.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
			}
			return list;
		} 
		catch (IndexOutOfBoundsException | NullPointerException e) {}
		// A failed lookup drops any rows already built and yields an empty list.
		return new ArrayList<>();
	}

	public boolean canMakeAction() {
		try {
			// Requires a positive length, two distinct in-range civs, a relation other than
			// exactly -100, and at least one province for each civ.
			if (this.getValue() > 0 
					&& this.getCivID() >= 0 && this.getCivID() < CFG.game.getCivsSize() 
					&& this.getCivID2() >= 0 && this.getCivID2() < CFG.game.getCivsSize() 
					&& this.getCivID() != this.getCivID2()
					&& (int) CFG.game.getCivRelation_OfCivB(this.getCivID(), this.getCivID2()) != -100
					&& CFG.game.getCiv(this.getCivID()).getNumOfProvinces() > 0
					&& CFG.game.getCiv(this.getCivID2()).getNumOfProvinces() > 0) {
				return true;
			}
			return false;
		}
		catch (IndexOutOfBoundsException e) {}
		return false;
	}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_OUT_NONAGGRESSION);
	}

	@Override
	public boolean updateCivIDAfterRemove(int removedCivID) {
		boolean updated = false;
		if (iCivID == removedCivID) {
			iCivID = -1;
			updated = true;
		}
		else if (removedCivID < iCivID) {
			iCivID --;
		}
		if (iCivID2 == removedCivID) {
			iCivID2 = -1;
			updated = true;
		}
		else if (removedCivID < iCivID2) {
			iCivID2 --;
		}
		return updated;
	}
}
