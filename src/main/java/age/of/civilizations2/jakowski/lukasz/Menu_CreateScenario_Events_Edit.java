/*
 * Builds the editing page for one condition or outcome of a scenario event from a table of Page
 * descriptors. Each descriptor says which rows appear, and getRows fills them from the entry being
 * edited in CFG.eventsManager, chosen by the Page's bCondition flag. The add rows on the event
 * page append a fresh entry from create, point the edit index at it and switch to the Page's view;
 * for that view, build clamps the stored value into the slider range and opens the panel. Row
 * clicks write straight into the edited entry or hand off to the shared civilization and province
 * pickers.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor page of an event's condition or outcome (one page class for every kind but
 * ControlsProvinces, which has its own): the rows the kind uses - the AND / NOT / OR joining of a
 * condition, its civilization, second civilization and provinces (pickers of the events editor),
 * its value on a slider - then Delete and Save. The kinds are listed in lPages with their view id.
 */
public class Menu_CreateScenario_Events_Edit extends Menu_Editor_Panel {

    // one kind of condition or outcome: what its page shows and how a new one is made
    public static class Page {
        /**
         * The menu view that opens this page; create also switches on it to make a new entry of
         * this kind.
         */
        public final Menu eViewID;
        public final String sNameKey;
        /**
         * bCondition decides whether the page edits the current condition or the current outcome,
         * and which add list offers it; bCiv, bCiv2 and bProvinces each add one picker row.
         */
        public final boolean bCondition, bCiv, bCiv2, bProvinces;
        // value slider: its label key (null = no slider) and range
        public final String sValueKey;
        /**
         * Slider bounds, also used by build to clamp the stored value; kinds with no sValueKey
         * carry 0 and 0, and nothing reads them.
         */
        public final int iMin, iMax;

        Page(Menu eViewID, String sNameKey, boolean bCondition, boolean bCiv, boolean bCiv2, boolean bProvinces, String sValueKey, int iMin, int iMax) {
            this.eViewID = eViewID;
            this.sNameKey = sNameKey;
            this.bCondition = bCondition;
            this.bCiv = bCiv;
            this.bCiv2 = bCiv2;
            this.bProvinces = bProvinces;
            this.sValueKey = sValueKey;
            this.iMin = iMin;
            this.iMax = iMax;
        }
    }

    /**
     * The order here is the order of the add rows on the event page; the static block below fills
     * the list once.
     */
    public static final List<Page> lPages = new ArrayList<Page>();

    static {
        // Arguments are view, name key, condition, civ, civ 2, provinces, slider key, min and max;
        // the last three entries are outcomes, with bCondition false.
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_ATWAR, "AtWar", true, true, true, false, null, 0, 0));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_CONTROLLEDBYPLAYER, "CivIsControlledByAPlayer", true, true, false, false, null, 0, 0));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_DEFENSIVE, "DefensivePact", true, true, true, false, null, 0, 0));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_DEVELOPMENT_LOW, "DevelopmentLevel", true, false, false, true, "DevelopmentLevel", 0, 100));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_ECONOMY, "Economy", true, true, false, false, "Economy", 0, 10000));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_FARM, "Farm", true, false, false, true, "Farm", 0, 1));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW, "Happiness", true, true, false, false, "Happiness", 0, 100));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFPROVINCES, "NumberOfProvinces", true, true, false, false, "NumberOfProvinces", 0, 100));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS, "NumberOfUnits", true, true, false, false, "NumberOfUnits", 0, 5000));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS_LOW, "NumberOfUnits", true, true, false, false, "NumberOfUnits", 0, 5000));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFWARS_LOW, "NumberOfWars", true, true, false, false, "NumberOfWars", 0, 10));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_POPULATION, "Population", true, true, false, false, "Population", 0, 2000000));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_POPULATION_LOW, "Population", true, true, false, false, "Population", 0, 2000000));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_TREASURY, "Treasury", true, true, false, false, "Treasury", 0, 10000));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_COND_WASTELAND, "IsWasteland", true, false, false, true, "IsWasteland", 0, 1));
        // The turn-count outcomes start at 1, so build raises a stored 0 to 1.
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_OUT_INDEPENENCE, "GuaranteeIndependence", false, true, true, false, "NumberOfTurns", 1, 100));
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_OUT_NONAGGRESSION, "NonAggressionPact", false, true, true, false, "NumberOfTurns", 1, 100));
        // The only page with a negative minimum: its slider runs from -100 to 100.
        lPages.add(new Page(Menu.eCREATE_SCENARIO_EVENTS_OUT_UPDATEPOPULATION_PERC, "UpdatePopulationPercentage", false, true, false, true, "UpdatePopulationPercentage", -100, 100));
    }

    // a new condition or outcome of the page's kind
    private static Object create(Page page) {
        // Returns null for a view with no case; each view registered in lPages has a case here.
        switch (page.eViewID) {
            case eCREATE_SCENARIO_EVENTS_COND_ATWAR:
                return new Event_Conditions_AtWar();
            case eCREATE_SCENARIO_EVENTS_COND_CONTROLLEDBYPLAYER:
                return new Event_Conditions_ControlledByPlayer();
            case eCREATE_SCENARIO_EVENTS_COND_DEFENSIVE:
                return new Event_Conditions_DefensivePact();
            case eCREATE_SCENARIO_EVENTS_COND_DEVELOPMENT_LOW:
                return new Event_Conditions_Development_Low();
            case eCREATE_SCENARIO_EVENTS_COND_ECONOMY:
                return new Event_Conditions_Economy();
            case eCREATE_SCENARIO_EVENTS_COND_FARM:
                return new Event_Conditions_Farm();
            case eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW:
                return new Event_Conditions_Happiness_Low();
            case eCREATE_SCENARIO_EVENTS_COND_NUMOFPROVINCES:
                return new Event_Conditions_NumberOfProvinces();
            case eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS:
                return new Event_Conditions_NumOfUnits();
            case eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS_LOW:
                return new Event_Conditions_NumOfUnits_Low();
            case eCREATE_SCENARIO_EVENTS_COND_NUMOFWARS_LOW:
                return new Event_Conditions_NumOfWars_Low();
            case eCREATE_SCENARIO_EVENTS_COND_POPULATION:
                return new Event_Conditions_Population();
            case eCREATE_SCENARIO_EVENTS_COND_POPULATION_LOW:
                return new Event_Conditions_Population_Low();
            case eCREATE_SCENARIO_EVENTS_COND_TREASURY:
                return new Event_Conditions_Treasury();
            case eCREATE_SCENARIO_EVENTS_COND_WASTELAND:
                return new Event_Conditions_Wasteland();
            case eCREATE_SCENARIO_EVENTS_OUT_INDEPENENCE:
                return new Event_Outcome_Independence();
            case eCREATE_SCENARIO_EVENTS_OUT_NONAGGRESSION:
                return new Event_Outcome_NonAggression();
            case eCREATE_SCENARIO_EVENTS_OUT_UPDATEPOPULATION_PERC:
                return new Event_Outcome_UpdatePopulationPerc();
            default:
                return null;
        }
    }

    public static Page getPage(Menu eViewID) {
        // A linear search that returns the first Page with that view, or null when the view is not
        // one of these kinds.
        for (int i = 0; i < lPages.size(); i++) {
            if (lPages.get(i).eViewID == eViewID) {
                return lPages.get(i);
            }
        }
        return null;
    }

    // Editor_Menus.build: the page of this view, or false if the view is not one of them
    public static boolean build(Menu eViewID) {
        Page page = getPage(eViewID);
        if (page == null) {
            return false;
        }
        // the slider starts inside its range, and the value it shows is the value stored
        if (page.sValueKey != null && page.bCondition) {
            // For example, a Population condition holding 3000000 is stored back as 2000000, and a
            // NonAggressionPact outcome holding 0 becomes 1. A kind without a slider is left as it
            // is.
            CFG.eventsManager.getEditedCondition().setValue(Math.max(page.iMin, Math.min(page.iMax, CFG.eventsManager.getEditedCondition().getValue())));
        } else if (page.sValueKey != null) {
            CFG.eventsManager.getEditedOutcome().setValue(Math.max(page.iMin, Math.min(page.iMax, CFG.eventsManager.getEditedOutcome().getValue())));
        }
        // The panel is three buttons wide, narrowed to the screen less two paddings on small
        // screens, and is centred horizontally.
        int iWidth = Math.min(CFG.GAME_WIDTH - CFG.PADDING * 2, CFG.BUTTON_WIDTH * 3);
        CFG.menuManager.addMenu(new Menu_CreateScenario_Events_Edit(page, CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.BUTTON_HEIGHT, iWidth, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3));
        return true;
    }

    // the event page's rows that add a new condition of each kind
    public static void addConditionRows(List<MenuElement> lRows, final Event_Trigger trigger) {
        for (int i = 0; i < lPages.size(); i++) {
            final Page page = lPages.get(i);
            if (page.bCondition) {
                lRows.add(Editor_Menus.row(CFG.langManager.get("AddCondition") + ": " + getPageName(page), new Runnable() {
                    @Override
                    public void run() {
                        // The new entry is appended, and the edit index is set to its position
                        // before the view switch, so the page built for that view edits this entry
                        // and not an older one.
                        trigger.lConditions.add((Event_Conditions) create(page));
                        CFG.eventsManager.iCreateEvent_EditConditionID = trigger.lConditions.size() - 1;
                        CFG.menuManager.setViewID(page.eViewID);
                    }
                }));
            }
        }
    }

    // the event page's rows that add a new outcome of each kind
    public static void addOutcomeRows(List<MenuElement> lRows, final Event_GameData event) {
        for (int i = 0; i < lPages.size(); i++) {
            final Page page = lPages.get(i);
            if (!page.bCondition) {
                lRows.add(Editor_Menus.row(CFG.langManager.get("AddOutcome") + ": " + getPageName(page), new Runnable() {
                    @Override
                    public void run() {
                        // Same order as for conditions: append, point iCreateEvent_EditOutcomeID
                        // at the new last index, then switch the view.
                        event.lOutcomes.add((Event_Outcome) create(page));
                        CFG.eventsManager.iCreateEvent_EditOutcomeID = event.lOutcomes.size() - 1;
                        CFG.menuManager.setViewID(page.eViewID);
                    }
                }));
            }
        }
    }

    // the "low" kinds share their name key with the other kind, so they say so
    private static String getPageName(Page page) {
        // Five kinds get " <" and five get " >="; for example, the two Population pages read
        // "Population >=" and "Population <" in the add lists. Any other kind shows its plain
        // name.
        String sName = CFG.langManager.get(page.sNameKey);
        if (page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS_LOW || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_POPULATION_LOW
                || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_DEVELOPMENT_LOW
                || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFWARS_LOW) {
            return sName + " <";
        }
        if (page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_POPULATION
                || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_ECONOMY || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_TREASURY
                || page.eViewID == Menu.eCREATE_SCENARIO_EVENTS_COND_NUMOFPROVINCES) {
            return sName + " >=";
        }
        return sName;
    }

    public Menu_CreateScenario_Events_Edit(Page page, int iPosX, int iPosY, int iWidth, int iMaxHeight) {
        // The title and rows come from static helpers because they must be ready before the super
        // constructor call.
        super(getTitle(page), iPosX, iPosY, iWidth, iMaxHeight, getRows(page));
    }

    private static String getTitle(Page page) {
        // The title is the edited entry's own getConditionText, read when the page is built.
        return page.bCondition ? CFG.eventsManager.getEditedCondition().getConditionText() : CFG.eventsManager.getEditedOutcome().getConditionText();
    }

    private static String getCivName(int iCivID) {
        // An id of 0, a negative id or an id past the civilization list shows the
        // "SelectCivilization" text instead of a name.
        return iCivID > 0 && iCivID < CFG.game.getCivsSize() ? CFG.game.getCiv(iCivID).getCivName() : CFG.langManager.get("SelectCivilization");
    }

    private static List<MenuElement> getRows(final Page page) {
        List<MenuElement> lRows = new ArrayList<MenuElement>();
        // Exactly one of condition and outcome is non-null, and the click handlers below test
        // condition for null to know which one they edit.
        final Event_Conditions condition = page.bCondition ? CFG.eventsManager.getEditedCondition() : null;
        final Event_Outcome outcome = page.bCondition ? null : CFG.eventsManager.getEditedOutcome();
        int iCivID = page.bCondition ? condition.getCivID() : outcome.getCivID();
        int iCivID2 = page.bCondition ? condition.getCivID2() : outcome.getCivID2();
        // The list itself is captured, so the province row's click reads its content at click
        // time.
        final List<Integer> lProvinces = page.bCondition ? condition.getProvinces() : outcome.getProvinces();
        // build has already clamped this value, so the slider starts inside its range.
        int iValue = page.bCondition ? condition.getValue() : outcome.getValue();

        if (page.bCondition) {
            // AND, then NOT, then OR, then AND again
            lRows.add(Editor_Menus.row(CFG.langManager.get("AND") + " / " + CFG.langManager.get("NOT") + " / " + CFG.langManager.get("OR") + ": " + CFG.langManager.get(condition.conditionType.toString()), new Runnable() {
                @Override
                public void run() {
                    // Cycles AND to NOT, NOT to OR and any other type to AND, then sets the page's
                    // view again so the row label shows the new type.
                    condition.conditionType = condition.conditionType == Event_Type.AND ? Event_Type.NOT : condition.conditionType == Event_Type.NOT ? Event_Type.OR : Event_Type.AND;
                    CFG.menuManager.setViewID(page.eViewID);
                }
            }));
        }
        if (page.bCiv) {
            lRows.add(Editor_Menus.row(CFG.langManager.get("Civilization") + ": " + getCivName(iCivID), new Runnable() {
                @Override
                public void run() {
                    // The civ picker is shared, and eSelectCivAction tells it which field to fill
                    // when a civilization is chosen.
                    CFG.eventsManager.eSelectCivAction = page.bCondition ? Event_SelectCivAction.SELECT_CIV_CONTROL_PROVINCES : Event_SelectCivAction.SELECT_CIV_OUTCOME;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV);
                }
            }));
        }
        if (page.bCiv2) {
            lRows.add(Editor_Menus.row(CFG.langManager.get("Civilization") + " 2: " + getCivName(iCivID2), new Runnable() {
                @Override
                public void run() {
                    CFG.eventsManager.eSelectCivAction = page.bCondition ? Event_SelectCivAction.SELECT_CIV2_CONDITION : Event_SelectCivAction.SELECT_CIV2_OUTCOME;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV);
                }
            }));
        }
        if (page.bProvinces) {
            lRows.add(Editor_Menus.row(CFG.langManager.get("SelectProvinces") + ": " + lProvinces.size(), new Runnable() {
                @Override
                public void run() {
                    // The map selection is cleared and reloaded from the stored list, so the
                    // picker starts with exactly the provinces this entry already has.
                    CFG.game.getSelectedProvinces().clearSelectedProvinces();
                    for (int i = 0; i < lProvinces.size(); i++) {
                        CFG.game.getSelectedProvinces().addProvince(lProvinces.get(i));
                    }
                    CFG.eventsManager.eSelectCivAction = page.bCondition ? Event_SelectCivAction.SELECT_CONTROLS_PROVINCES : Event_SelectCivAction.SELECT_PROVINCES_OUTCOME;
                    CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
                }
            }));
        }
        if (page.sValueKey != null) {
            lRows.add(new Slider_BG(CFG.langManager.get(page.sValueKey) + ": ", 0, 0, CFG.BUTTON_WIDTH, CFG.BUTTON_HEIGHT - CFG.PADDING * 2, page.iMin, page.iMax, iValue) {
                @Override
                public void actionElement(int iID) {
                    // Writes on every slider action, so the value is stored without pressing Save.
                    if (condition != null) {
                        condition.setValue(getCurrent());
                    } else {
                        outcome.setValue(getCurrent());
                    }
                    // the title shows the new value
                    CFG.menuManager.setViewID(page.eViewID);
                }
            });
        }
        lRows.add(Editor_Menus.row(CFG.langManager.get("Delete"), new Runnable() {
            @Override
            public void run() {
                if (condition != null) {
                    // remove(Object) takes out the first element equal to the edited entry; if
                    // none is equal, the list is unchanged.
                    CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.remove(condition);
                } else {
                    CFG.eventsManager.lCreateScenario_Event.lOutcomes.remove(outcome);
                }
                CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
            }
        }));
        lRows.add(Editor_Menus.row(CFG.langManager.get("Save"), new Runnable() {
            @Override
            public void run() {
                // Nothing is written here because every row above changes the entry as it acts;
                // Save only returns to the trigger view.
                CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
            }
        }));
        return lRows;
    }
}
