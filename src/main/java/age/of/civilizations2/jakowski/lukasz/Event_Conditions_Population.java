/*
 * Event condition that is true when the summed population of all provinces owned by one
 * civilization is at least a threshold. The sum is recomputed on every check. The class also gives
 * display text and keeps its civ index in step with removals.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_Population extends Event_Conditions{

	public int iCivID = -1;
	public int iValue = 0;

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_POPULATION);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String s = "";
		try{
			s = CFG.langManager.get("Population") + " >= " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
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
			// Walks the civ's province list by position, maps each entry to a province ID and adds
			// that province's population. For example, provinces of 1200 and 800 give 2000.
			for (int i = 0; i < CFG.game.getCiv(getCivID()).getNumOfProvinces(); i++) {
				pop += CFG.game.getProvince(CFG.game.getCiv(getCivID()).getProvinceID(i)).getPopulationData().getPopulation();
			}
			// With iValue 2000, that total passes. A civ with no provinces sums to 0 and passes
			// only when iValue is 0 or less.
			if (pop >= getValue()){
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
