/*
 * Event condition that holds while two civilizations, stored by index, have a defensive pact,
 * shown by a positive value from CFG.game.getDefensivePact. Both IDs start at -1 and are filled
 * through the setters. getConditionText and outCondition fall back to a bare label or false when a
 * lookup throws IndexOutOfBoundsException. updateCivIDAfterRemove keeps both indices aligned after
 * a civilization is deleted.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_DefensivePact extends Event_Conditions {
	
	public int iCivID;
	public int iCivID2;
	
	Event_Conditions_DefensivePact(){
		iCivID = -1;
		iCivID2 = -1;
	}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_DEFENSIVE);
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
		String text;
		
		try {
			text = CFG.langManager.get("DefensivePact") + ": " + CFG.game.getCiv(getCivID()).getCivName() + " - " +
					CFG.game.getCiv(getCivID2()).getCivName();
		} catch (IndexOutOfBoundsException ex) {
			text = CFG.langManager.get("DefensivePact");
		}
		
		return text;
	}

	@Override
	public boolean outCondition() {
		boolean result = false;
		
		try {
			if (CFG.game.getDefensivePact(getCivID(), getCivID2()) > 0) {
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
	public void setCivID2(int iCivID2) {
		this.iCivID2 = iCivID2;
	}

	@Override
	public boolean updateCivIDAfterRemove(int removedCivID) {
		boolean result = false;
		
		if (iCivID == removedCivID) {
			iCivID = -1;
			result = true;
		} else if (removedCivID < iCivID) {
			iCivID--;
		}
		
		if (iCivID2 == removedCivID) {
			iCivID2 = -1;
			result = true;
		} else if (removedCivID < iCivID2) {
			iCivID2--;
		}
		
		return result;
	}
}
