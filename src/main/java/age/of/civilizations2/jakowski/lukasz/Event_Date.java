/*
 * Serializable event date; day and month start at 1, the year at NOT_SET_UPED until assigned.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.io.Serializable;

public class Event_Date implements Serializable {
    
    /* Constant */
    public static final int NOT_SET_UPED = 9999999;

    /* Variables */
    public int iEventDay = 1;
    public int iEventMonth = 1;
    public int iEventYear = Event_Date.NOT_SET_UPED;
    
    Event_Date(){}
    
}
