/*
 * Models a scenario event outcome that, when fired, makes one civilization guarantee another's
 * independence for a set number of turns. It stores two civilization indexes and a turn count,
 * both indexes starting at -1 until assigned. canMakeAction is the gate used by both the hover
 * text and outcomeAction, so invalid or stale indexes produce neither display rows nor game
 * changes. updateCivIDAfterRemove keeps the stored indexes aligned with the civilization list when
 * one entry is deleted.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Event_Outcome_Independence extends Event_Outcome {

	public int iCivID;
	public int iCivID2;
	
	public int iValue;

	Event_Outcome_Independence() {
		iCivID = -1;	//unassigned
		iCivID2 = -1;	//unassigned
		iValue = 0;
	}
	
	/**
	 * Returns true only when both indexes are inside the civilization list, differ from each
	 * other, and their relation value is not exactly -100; any index exception also yields false.
	 */
	public boolean canMakeAction() {
		boolean bCanMake = false;
		try{
			if(getCivID() >= 0 && getCivID() < CFG.game.getCivsSize()) {
				if(getCivID2() >= 0 && getCivID2() < CFG.game.getCivsSize()) {			
					if(getCivID() != getCivID2()) {
						if(((int) CFG.game.getCivRelation_OfCivB(getCivID(), getCivID2()))!=-100) {
							bCanMake = true;
						}
					}
				}
			}
		}
		catch(IndexOutOfBoundsException ex){}		
	
		return bCanMake;
	}
	
	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_OUT_INDEPENENCE);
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
	public String getConditionText() {
		// If either index is out of range, the text falls back to the bare label.
		try{
			return (CFG.langManager.get("GuaranteeIndependence") + ": " +
					CFG.game.getCiv(getCivID()).getCivName() + ", " +
					CFG.game.getCiv(getCivID2()).getCivName() + ": " +
					getValue());
		}
		catch(IndexOutOfBoundsException ex){
			return CFG.langManager.get("GuaranteeIndependence");
		}
	}

	@Override
	public List<MenuElement_Hover_v2_Element2> getHoverText() {
		List<MenuElement_Hover_v2_Element2> hoverElements;
		try{
			hoverElements = new ArrayList<>();
			// One raw list is reused to build both hover rows, with each row cleared before the
			// next is assembled.
			ArrayList elements = new ArrayList<>();
			if(canMakeAction()) {
				//components
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(getCivID()));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GuaranteeIndependence")+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(getCivID2()).getCivName()));
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(getCivID2(), CFG.PADDING, CFG.PADDING));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();			
				//components
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Expires")+": "));
				// The expiry date comes from the current turn plus the stored count, e.g. turn 50
				// with a value of 10 shows the date of turn 60.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + getValue()), CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(" ["+CFG.langManager.get("Turns")+": "+getValue()+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
			}		
			return hoverElements;
		}
		catch(IndexOutOfBoundsException | NullPointerException ex){
			hoverElements = new ArrayList<>();
			return hoverElements;
		}
	}

	@Override
	public int getValue() {
		return iValue;
	}

	@Override
	public void outcomeAction() {
		// Re-validates at fire time, so indexes that became invalid do nothing.
		if(canMakeAction()) {
			CFG.game.setGuarantee(getCivID(), getCivID2(), getValue());
		}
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
	public void setValue(int iValue) {
		this.iValue = iValue;
	}

	@Override
	public boolean updateCivIDAfterRemove(int iRemovedCivID) {
		boolean changed = false;
		if(iCivID == iRemovedCivID){
			iCivID = -1;
			changed = true;
		}
		else if(iRemovedCivID < iCivID){
			iCivID--;
		}
		if(iCivID2 == iRemovedCivID){
			iCivID2 = -1;
			changed = true;
		}
		else if(iRemovedCivID < iCivID2){
			iCivID2--;
		}
		return changed;
	}

}
