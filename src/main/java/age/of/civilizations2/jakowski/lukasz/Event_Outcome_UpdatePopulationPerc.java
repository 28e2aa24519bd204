/*
 * Scenario event outcome that changes the population of chosen provinces by a whole-number
 * percentage. The editor sets a province list, a civ ID and the percentage, and canMakeAction
 * filters each list entry by index for outcomeAction and getHoverText alike. For each province
 * that passes, every nationality's population is scaled by the same percentage.
 * updateCivIDAfterRemove keeps the stored civ ID in step when civs are removed.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Event_Outcome_UpdatePopulationPerc extends Event_Outcome {

	/**
	 * -1 means no civ is chosen; canMakeAction rejects negative IDs, so the outcome affects no
	 * province until one is set.
	 */
	public int iCivID = -1;
	public List<Integer> lProvinces = new ArrayList<Integer>();
	/**
	 * Percentage change; negative values shrink the population.
	 */
	public int iValue = 0;

	Event_Outcome_UpdatePopulationPerc() {	}

	// A province qualifies if it is land, not wasteland, and owned by the selected civ (or any civ when iCivID is 0)
	public boolean canMakeAction(int iProvinceNumber) {
		// An index past the end of lProvinces throws here, and the catch turns that into false.
		try {
			if (CFG.game.getProvince(getProvinces().get(iProvinceNumber)).getSeaProvince()
					|| CFG.game.getProvince(getProvinces().get(iProvinceNumber)).getWasteland() >= 0
					|| getCivID() < 0 || getCivID() >= CFG.game.getCivsSize()
					|| (getCivID() > 0 && getCivID() != CFG.game.getProvince(getProvinces().get(iProvinceNumber)).getCivID()))
				return false;
			
			return true;
		} catch(IndexOutOfBoundsException e) {
			return false;
		}
	}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_OUT_UPDATEPOPULATION_PERC);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		try {
			// If the civ lookup throws, only the bare label is returned.
			return CFG.langManager.get("UpdatePopulationPercentage") + ": " + CFG.game.getCiv(getCivID()).getCivName() + ", " + getValue() + "%";
		} catch(IndexOutOfBoundsException e) {
			return CFG.langManager.get("UpdatePopulationPercentage");
		}
	}
	
	@Override
	public List<MenuElement_Hover_v2_Element2> getHoverText() {
		try {
			List<MenuElement_Hover_v2_Element2> hover = new ArrayList<MenuElement_Hover_v2_Element2>();
			// Holds one province's row of elements and is cleared after each row.
			List info = new ArrayList();
			
			for (int i=0; i<getProvinces().size(); i++) {
				if (!canMakeAction(i))
					continue;
				
				info.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(getProvinces().get(i)).getCivID()));
				info.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Population") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				// Provinces with an empty name are shown by their ID.
				info.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(getProvinces().get(i)).getName().length() == 0 ? getProvinces().get(i) : CFG.game.getProvince(getProvinces().get(i)).getName()) + ": "));
				info.add(new MenuElement_Hover_v2_Element_Type_Text(((0 < getValue() ? "+" : "") + CFG.getNumberWithSpaces("" + getValue())) + "%", (0 < getValue() ? CFG.COLOR_TEXT_MODIFIER_POSITIVE :
					  (0 == getValue() ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL2 : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2))));

				hover.add(new MenuElement_Hover_v2_Element2(info));
				info.clear();
			}
			
			return hover;
		} catch(IndexOutOfBoundsException | NullPointerException e) {
			return new ArrayList<MenuElement_Hover_v2_Element2>();
		}
	}

	@Override
	public List<Integer> getProvinces() {
		return lProvinces;
	}

	@Override
	public int getValue() {
		return iValue;
	}

	@Override
	public void outcomeAction() {
		for (int i=0; i<getProvinces().size(); i++) {
			if (!canMakeAction(i))
				continue;
		
			for (int j=0; j<CFG.game.getProvince(getProvinces().get(i)).getPopulationData().getNationalitiesSize(); j++) {
				Province_Population provpop = CFG.game.getProvince(getProvinces().get(i)).getPopulationData();
				int civid = CFG.game.getProvince(getProvinces().get(i)).getPopulationData().getCivID(j);
				int popid = CFG.game.getProvince(getProvinces().get(i)).getPopulationData().getPopulationID(j);
				// Adds the truncated share to the old value, e.g. 1000 at 10 gives 100 + 1000 =
				// 1100, 1000 at -25 gives 750, and 333 at 10 gives (int)33.3 = 33, so 366.
				provpop.setPopulationOfCivID(civid, ((int)(CFG.game.getProvince(getProvinces().get(i)).getPopulationData().getPopulationID(j) * (getValue()/100f))) + popid);
			}
		}
	}

	@Override
	public void setCivID(int iCivID) {
		this.iCivID = iCivID;
	}

	@Override
	public void setProvinces(List<Integer> provinces) {
		// Copies the entries into this outcome's own list instead of keeping the caller's list.
		lProvinces.clear();
		for (int i=0; i<provinces.size(); i++)
			lProvinces.add(provinces.get(i));
	}

	@Override
	public void setValue(int iValue) {
		this.iValue = iValue;
	}

	@Override
	public boolean updateCivIDAfterRemove(int iRemovedCivID) {
		// Removing a civ shifts every higher ID down by one; true is returned only when this
		// outcome's own civ was removed and reset to -1.
		if (this.iCivID == iRemovedCivID) {
			this.iCivID = -1;
			return true;
		} else if (iRemovedCivID < this.iCivID)
			-- this.iCivID;
		
		return false;
	}
}
