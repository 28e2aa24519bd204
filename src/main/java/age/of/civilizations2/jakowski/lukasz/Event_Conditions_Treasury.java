package age.of.civilizations2.jakowski.lukasz;

public class Event_Conditions_Treasury extends Event_Conditions {

    /* Variables */
    public int iCivID = -1;
    public int iValue = 0;
	
    Event_Conditions_Treasury(){}
    
    /* Functions */
    @Override
    public final void editViewID(){
	CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_TREASURY);
    }
    
    
    /* Get Functions */
    @Override
    public int getCivID(){
	return iCivID;
    }
    
    @Override
    public String getConditionText(){
	String sText = "";
	try{
	    // If the civ lookup fails, only the label is shown.
	    sText = CFG.langManager.get("Treasury")+" >= "+getValue()+", "+
	                 CFG.game.getCiv(getCivID()).getCivName();
	} catch(IndexOutOfBoundsException e){
	    sText = CFG.langManager.get("Treasury");
	}
	return sText;
    }
    
        @Override
        public int getValue(){
	return iValue;
    }
        
        /**
         * Function to check events conditions.
         * @return True if condition is fullfilled, false if not.
         */
        @Override
    public boolean outCondition(){
	boolean bCon = false;
	try{
	   // Passes when money is at or above the threshold. An index out of range leaves the result
	   // false.
	   if(CFG.game.getCiv(getCivID()).getMoney() >= getValue()){
	       bCon = true;
	   };	   
	} catch(IndexOutOfBoundsException e){}
	
	return bCon;
    }

        /* Set Functions */
    @Override
    public void setCivID(int iCivID){
	this.iCivID = iCivID;
    }

    @Override
    public void setValue(int iValue){
	this.iValue = iValue;
    }
    
    /*
     Function to update object after remove Civ
     return true if this object used removed civ and need removing
     */
        @Override
    public boolean updateCivIDAfterRemove(int iRemovedCivID){
	// Ids above the removed civ shift down by one, so removing civ 3 turns 5 into 4. A match
	// resets to -1 and asks for removal.
	if(iCivID == iRemovedCivID){
	    iCivID = -1;
	    return true;
	} else {
	    if(iRemovedCivID < iCivID){
		iCivID--;
	    }
	}
	return false;
    }

}
