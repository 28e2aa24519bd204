package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * An event of the scenario: when all its triggers are met at the end of a turn, its outcomes
 * happen once.
 */
public class Event_GameData {

    public String sEventName;
    public List<Event_Trigger> lTriggers = new ArrayList<Event_Trigger>();
    public List<Event_Outcome> lOutcomes = new ArrayList<Event_Outcome>();
    public boolean wasFired = false;

    public Event_GameData(String sEventName) {
        this.sEventName = sEventName;
        lTriggers.add(new Event_Trigger());
    }

    public Event_Trigger getTrigger(int i) {
        return lTriggers.get(i);
    }

    public boolean outTriggered() {
        for (int i = 0; i < lTriggers.size(); i++) {
            if (!lTriggers.get(i).outTriggered()) {
                return false;
            }
        }
        return lTriggers.size() > 0;
    }
}
