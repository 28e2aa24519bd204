/*
 * Event condition that is true when one civilization owns at least a set number of provinces. It
 * also builds display text and renumbers its civ index after a removal.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_NumberOfProvinces extends Event_Conditions{

	public int iCivID = -1;
	public int iValue = 0;

	Event_Conditions_NumberOfProvinces() {}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFPROVINCES);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String s = "";
		try{
			// When the civ lookup throws IndexOutOfBoundsException, the fallback text keeps the
			// ">=" after the label but drops the threshold and the civ name.
			s = CFG.langManager.get("NumberOfProvinces") + " >= " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
		}catch(IndexOutOfBoundsException e1){
			//if cannot show condition text, return generic condition
			s = CFG.langManager.get("NumberOfProvinces") + " >=";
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
			// The test is inclusive: with iValue 5, a civ with 5 provinces passes. An iValue of 0
			// passes for any civ the lookup finds.
			if (CFG.game.getCiv(getCivID()).getNumOfProvinces() >= getValue()){
				isTrue = true;
			}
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

		// Returns true only when the removed civ was this condition's own, which leaves the index
		// unset at -1.
		if(iCivID == iRemovedCivID){
			iCivID = -1;
			bRemoved = true;
		}else{
			if(iRemovedCivID < iCivID){
				iCivID--;
			}
		}

		return bRemoved;
	}

}
