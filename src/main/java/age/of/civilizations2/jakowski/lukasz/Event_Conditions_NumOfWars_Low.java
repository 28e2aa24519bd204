/*
 * Event condition that is true when one civilization is at war with fewer civilizations than a
 * threshold. The war count is rebuilt on each check by scanning every other civ's relation to the
 * stored one. The class also supplies display text and renumbers its civ index when a civilization
 * is removed.
 */
package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_NumOfWars_Low extends Event_Conditions{
	
	public int iCivID = -1;
	public int iValue = 0;

	Event_Conditions_NumOfWars_Low() {}

	@Override
	public final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFWARS_LOW);
	}

	@Override
	public int getCivID() {
		return iCivID;
	}

	@Override
	public String getConditionText() {
		String s = "";
		try{
			s = CFG.langManager.get("NumberOfWars") + " < " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
		}catch(IndexOutOfBoundsException e1){
			//if cannot show condition text, return generic condition
			s = CFG.langManager.get("NumberOfWars");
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
		//Count the wars of this civ
		int num = 0;
		try{
			for (int i = 0; i < CFG.game.getCivsSize(); i++) {
				// The civ's relation with itself is skipped, so it never counts as its own war.
				if(i != getCivID()){
					int civRelation = (int)CFG.game.getCivRelation_OfCivB(getCivID(), i);
					//a relation of -100 means war
					if(civRelation == -100){
						num++;
					}
				}
			}
			// The test is strict: with iValue 2, a civ at war with 1 civ passes and one at war
			// with 2 fails. An iValue of 0 never passes, since num cannot go below 0.
			if(num < getValue()){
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
