package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenario's events (CFG.eventsManager) and the state of the event editor: the event, trigger,
 * condition and outcome being edited and what the civ or province picker was opened for.
 * At the end of each turn every event whose triggers are met runs its outcomes once.
 */
public class EventsManager {

    public List<Event_GameData> lEvents = new ArrayList<Event_GameData>();
    // notice of the events that happened at the last turn's end, null = none; End turn shows it with the date
    public String sNotice = null;

    // editor
    public Event_GameData lCreateScenario_Event = null;
    public int iCreateEvent_EditTriggerID = 0;
    public int iCreateEvent_EditConditionID = 0;
    public int iCreateEvent_EditOutcomeID = 0;
    public Event_SelectCivAction eSelectCivAction = Event_SelectCivAction.SELECT_CIV_CONTROL_PROVINCES;

    public void clearEvents() {
        lEvents.clear();
        lCreateScenario_Event = null;
    }

    public Event_Conditions getEditedCondition() {
        return lCreateScenario_Event.getTrigger(iCreateEvent_EditTriggerID).lConditions.get(iCreateEvent_EditConditionID);
    }

    public Event_Outcome getEditedOutcome() {
        return lCreateScenario_Event.lOutcomes.get(iCreateEvent_EditOutcomeID);
    }

    // back from the civ or province picker to the page that opened it
    public void selectCivBack() {
        switch (eSelectCivAction) {
            case SELECT_CIV_CONTROL_PROVINCES:
            case SELECT_CONTROLS_PROVINCES:
            case SELECT_CIV2_CONDITION:
                getEditedCondition().editViewID();
                break;
            case SELECT_CIV_OUTCOME:
            case SELECT_CIV2_OUTCOME:
            case SELECT_PROVINCES_OUTCOME:
                getEditedOutcome().editViewID();
                break;
        }
    }

    // the picker chose this civilization
    public void selectCiv(int iCivID) {
        switch (eSelectCivAction) {
            case SELECT_CIV_CONTROL_PROVINCES:
                getEditedCondition().setCivID(iCivID);
                break;
            case SELECT_CIV_OUTCOME:
                getEditedOutcome().setCivID(iCivID);
                break;
            case SELECT_CIV2_CONDITION:
                getEditedCondition().setCivID2(iCivID);
                break;
            case SELECT_CIV2_OUTCOME:
                getEditedOutcome().setCivID2(iCivID);
                break;
            default:
                break;
        }
        selectCivBack();
    }

    // the province picker is saved: its provinces go to the condition, or to the outcome when picking for an outcome
    public void selectProvinces(List<Integer> lProvinces) {
        if (eSelectCivAction == Event_SelectCivAction.SELECT_CONTROLS_PROVINCES) {
            getEditedCondition().setProvinces(lProvinces);
        }
        if (eSelectCivAction == Event_SelectCivAction.SELECT_PROVINCES_OUTCOME) {
            getEditedOutcome().setProvinces(lProvinces);
        }
        selectCivBack();
    }

    // end of a turn: events whose triggers are met happen once
    public void checkEvents() {
        sNotice = null;
        for (int i = 0; i < lEvents.size(); i++) {
            Event_GameData event = lEvents.get(i);
            if (!event.wasFired && event.outTriggered()) {
                event.wasFired = true;
                for (int j = 0; j < event.lOutcomes.size(); j++) {
                    event.lOutcomes.get(j).outcomeAction();
                }
                sNotice = (sNotice == null ? "" : sNotice + "  ") + CFG.langManager.get("Event") + ": " + event.sEventName;
                CFG.toast.setInView(sNotice, CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            }
        }
    }
}
