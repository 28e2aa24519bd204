package age.of.civilizations2.jakowski.lukasz;

/**
 * What the event editor's civilization or province picker was opened for.
 */
public enum Event_SelectCivAction {
    SELECT_CIV_CONTROL_PROVINCES,
    SELECT_CONTROLS_PROVINCES,
    SELECT_CIV_OUTCOME,
    // the second civilization of a condition or outcome, the provinces of an outcome (Menu_CreateScenario_Events_Edit)
    SELECT_CIV2_CONDITION,
    SELECT_CIV2_OUTCOME,
    SELECT_PROVINCES_OUTCOME,
}
