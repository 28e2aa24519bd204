/*
 * Event condition that holds when every province in a stored list has a development level below a
 * threshold. The threshold is kept as an integer in hundredths and divided by 100 both for display
 * and for the comparison.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Event_Conditions_Development_Low extends Event_Conditions{
	
	public List<Integer> lProvinces;
	public int iValue;
	
	Event_Conditions_Development_Low(){
		lProvinces = new ArrayList<Integer>();
		iValue = 0;
	}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_DEVELOPMENT_LOW);
	}

	@Override
	public String getConditionText() {		
		String text;
		
		try {
			text = CFG.langManager.get("DevelopmentLevel") + " < " + getValue() / 100.0f;
		} catch (IndexOutOfBoundsException ex) {
			text = CFG.langManager.get("DevelopmentLevel");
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
			for (int i = 0; i < getProvinces().size(); i++) {
				if (CFG.game.getProvince(getProvinces().get(i)).getDevelopmentLevel() >= getValue() / 100.0f) {
					return false;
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
