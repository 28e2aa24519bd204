/*
 * Event condition that is true when one civilization's total population across its provinces is
 * below a threshold. The total is recomputed on each check. The class also builds display text and
 * renumbers its civ index on removal.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_Population_Low extends Event_Conditions{

	public int iCivID = -1;
	public int iValue = 0;

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_POPULATION_LOW);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String s = "";
		try{
			s = CFG.langManager.get("Population") + " < " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
		}catch(IndexOutOfBoundsException e1){
			//if cannot show condition text, return generic condition
			s = CFG.langManager.get("Population");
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
			int pop = 0;
			// Uses the same province-by-province sum as the at-least population condition. Any
			// IndexOutOfBoundsException in the lookups makes the condition false instead of
			// propagating.
			for (int i = 0; i < CFG.game.getCiv(getCivID()).getNumOfProvinces(); i++) {
				pop += CFG.game.getProvince(CFG.game.getCiv(getCivID()).getProvinceID(i)).getPopulationData().getPopulation();
			}
			// The test is strict: a total of 2000 against iValue 2000 fails, and 1999 passes. A
			// civ with no provinces passes for any positive iValue.
			if (pop < getValue()){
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
