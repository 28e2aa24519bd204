/*
 * Event condition that holds while one civilization's happiness is strictly below a percentage
 * threshold. The civilization index starts at -1. A lookup that throws IndexOutOfBoundsException
 * gives false and a bare label. updateCivIDAfterRemove shifts or clears the index when a
 * civilization is deleted.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_Happiness_Low extends Event_Conditions {

	public int iCivID;
	public int iValue;
	
	Event_Conditions_Happiness_Low(){
		iCivID = -1;
		iValue = 0;
	}
	
	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String text;

		try {
			text = CFG.langManager.get("Happiness") + " < " + getValue() + "%" + ", " + CFG.game.getCiv(getCivID()).getCivName();
		} catch (IndexOutOfBoundsException ex) {
			text = CFG.langManager.get("Happiness");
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
			// Strict comparison: at happiness 40, a threshold of 40 fails while 41 passes.
			if (CFG.game.getCiv(getCivID()).getHappiness() < this.getValue()) {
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
