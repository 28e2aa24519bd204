/*
 * Counterpart of the units condition with a strict less-than test: it is true when one
 * civilization has fewer units than the threshold. It uses the same display text pattern and
 * renumbers its civ index when a civ is removed.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_NumOfUnits_Low extends Event_Conditions{

	public int iCivID = -1;
	public int iValue = 0;

	Event_Conditions_NumOfUnits_Low() {}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS_LOW);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String s = "";
		try{
			// The text is the label, "<", the threshold and the civ name. The catch falls back to
			// the label alone when the civ lookup throws.
			s = CFG.langManager.get("NumberOfUnits") + " < " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
		}catch(IndexOutOfBoundsException e1){
			//if cannot show condition text, return generic condition
			s = CFG.langManager.get("NumberOfUnits");
		}
		return s;
	}

	@Override
	public int getValue() {
		return iValue;
	}

	@Override
	public boolean outCondition() {
		boolean isTrue = false;
		try{
			// The test is strict: with iValue 10, a civ with exactly 10 units fails and one with 9
			// passes.
			if (CFG.game.getCiv(getCivID()).getNumOfUnits() < getValue())
				isTrue = true;
		}catch(IndexOutOfBoundsException e1){
			//if cannot check condition, return false
			isTrue = false;
		}
		return isTrue; 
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
	public boolean updateCivIDAfterRemove(int iRemovedCivID) {

		boolean bRemoved = false;

		if(iCivID == iRemovedCivID){
			iCivID = -1;
			bRemoved = true;
		}else{
			// Only civs above the removed one shift down by one; lower indexes stay as they are.
			if(iRemovedCivID < iCivID){
				iCivID--;
			}
		}

		return bRemoved;
	}

}
