/*
 * Checks a list of provinces for wasteland state: value 0 requires every listed province to be
 * wasteland, and any other value requires every one not to be. Setting the provinces copies them
 * into this condition's own list. A province index out of range makes the check false.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Event_Conditions_Wasteland extends Event_Conditions {

    /* Variables */
    public List<Integer> lProvinces = new ArrayList<Integer>();
    public int iValue = 0;
    /*
     0 - must be wasteland
     1 - must be not wasteland
     */
	
    Event_Conditions_Wasteland(){}
    
    /* Functions */
    @Override
    public final void editViewID(){
	CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_WASTELAND);
    }
    
    @Override
    public String getConditionText(){
	String sText = "";
	try{
	    sText = CFG.langManager.get("IsWasteland")+": "+(getValue()==0);
	} catch(IndexOutOfBoundsException e){
	    sText = CFG.langManager.get("IsWasteland");
	}
	return sText;
    }
    
    /* Get Functions */
    @Override
    public List<Integer> getProvinces(){
	return lProvinces;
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
	    // A province counts as wasteland when getWasteland() is zero or more, so mode 0 fails on
	    // the first value below zero.
	    if(getValue()==0){
	       for(int i = 0; i < getProvinces().size(); i++){
		   if(CFG.game.getProvince(getProvinces().get(i)).getWasteland() < 0){
		       return false;
		   }
	       }
	    } else {
		// Any nonzero value, not only 1, takes this branch.
		for(int i = 0; i < getProvinces().size(); i++){
		   if(CFG.game.getProvince(getProvinces().get(i)).getWasteland() >= 0){
		       return false;
		   }
	       }
	    }
	   // Reached only if no province broke the rule, so an empty list passes.
	   bCon = true;  
	} catch(IndexOutOfBoundsException e){}
	
	return bCon;
    }

        /* Set Functions */
    @Override
    public void setProvinces(List<Integer> provinces){
	// Clears before copying, so repeated calls replace the list rather than append to it.
	lProvinces.clear();
	for(int i = 0; i < provinces.size(); i++){
	    lProvinces.add(provinces.get(i));
	}
    }
    
    @Override
    public void setValue(int v){
	iValue = v;
    }


}
