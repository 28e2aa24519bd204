/*
 * Event condition over a list of province IDs that checks whether they have farms. An iValue of 0
 * requires every listed province to have a farm level above zero, and any other value requires
 * every one to have none. The text prints the boolean getValue() == 0 after the label, so it reads
 * true when farms are required.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Event_Conditions_Farm extends Event_Conditions {
	
	public List<Integer> lProvinces;
	public int iValue;
	
	Event_Conditions_Farm(){
		lProvinces = new ArrayList<Integer>();
		iValue = 0;
	}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_FARM);
	}

	@Override
	public String getConditionText() {		
		String text;
		
		try {
			text = CFG.langManager.get("Farm") + ": " + (getValue() == 0);
		} catch (IndexOutOfBoundsException ex) {
			text = CFG.langManager.get("Farm");
		}
		
		return text;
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
	public boolean outCondition() {
		boolean result = false;
		
		try {
			if(getValue() == 0){
				for (int i = 0; i < getProvinces().size(); i++) {
					if (CFG.game.getProvince(getProvinces().get(i)).getLevelOfFarm() == 0) {
						return false;
					}
				}
			} else {
				for (int i = 0; i < getProvinces().size(); i++) {
					if (CFG.game.getProvince(getProvinces().get(i)).getLevelOfFarm() > 0) {
						return false;
					}
				}
			}
			result = true;
		} catch (IndexOutOfBoundsException ex) {
		}
	
		
		return result;
	}
	
	@Override
	public void setProvinces(List<Integer> list) {
		lProvinces.clear();
		for (int i = 0; i < list.size(); i++) {
			lProvinces.add(list.get(i));
		}
	}
	
	@Override
	public void setValue(int iValue) {
		this.iValue = iValue;
	}
}
