package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * A trigger of an event: its conditions, read in order. The first one gives the start value
 * (negated if NOT); each next one joins it: AND, OR, or NOT (and not).
 */
public class Event_Trigger {

    public List<Event_Conditions> lConditions = new ArrayList<Event_Conditions>();

    public boolean outTriggered() {
        if (lConditions.isEmpty()) {
            return false;
        }
        boolean bOut = lConditions.get(0).outCondition();
        if (lConditions.get(0).conditionType == Event_Type.NOT) {
            bOut = !bOut;
        }
        for (int i = 1; i < lConditions.size(); i++) {
            boolean bCondition = lConditions.get(i).outCondition();
            switch (lConditions.get(i).conditionType) {
                case OR:
                    bOut = bOut || bCondition;
                    break;
                case NOT:
                    bOut = bOut && !bCondition;
                    break;
                default:
                    bOut = bOut && bCondition;
                    break;
            }
        }
        return bOut;
    }
}
