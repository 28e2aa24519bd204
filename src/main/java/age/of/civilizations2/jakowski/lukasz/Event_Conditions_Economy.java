/*
 * Event condition that holds when the summed economy of all provinces a civilization owns reaches
 * a threshold. outCondition walks the civilization's province IDs by position and adds each
 * province's getEconomy. Lookups that throw IndexOutOfBoundsException make the condition false and
 * reduce the text to the bare label.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_Economy extends Event_Conditions{

	public int iCivID;
	public int iValue;
	
	Event_Conditions_Economy(){
		iCivID = -1;
		iValue = 0;
	}
	
	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_ECONOMY);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String text;

		try {
			text = CFG.langManager.get("Economy") + " >= " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
		} catch (IndexOutOfBoundsException ex) {
			text = CFG.langManager.get("Economy");
		}

		return text;
	}
	
	@Override
	public int getValue() {
		return iValue;
	}

	@Override
	public boolean outCondition() {
		boolean result = false;
		
		try {
			int total = 0;
			for (int j = 0; j < CFG.game.getCiv(getCivID()).getNumOfProvinces(); j++) {
				total += CFG.game.getProvince(CFG.game.getCiv(getCivID()).getProvinceID(j)).getEconomy();
			}
			// Inclusive comparison: with provinces at 20 and 30 and iValue 50, the total of 50
			// passes.
			if (total >= getValue()) {
				result = true;
			} 
		} catch (IndexOutOfBoundsException ex) {
		}

		return result;
	}

	@Override
	public void setCivID(int iCivID) {
		this.iCivID = iCivID;
	}
	
	@Override
	public void setValue(int iValue) {
		this.iValue = iValue;
	}
	
	@Override
	public boolean updateCivIDAfterRemove(int removedCivID) {
		boolean result;
		
		if (iCivID == removedCivID) {
			iCivID = -1;
			result = true;
		} else {
			if (removedCivID < iCivID) {
				iCivID--;
			}
			result = false;
		}
		
		return result;
	}
}
