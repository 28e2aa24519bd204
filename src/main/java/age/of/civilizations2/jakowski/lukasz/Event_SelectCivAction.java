package age.of.civilizations2.jakowski.lukasz;

/**
 * What the event editor's civilization or province picker was opened for.
 */
public enum Event_SelectCivAction {
    SELECT_CIV_CONTROL_PROVINCES,
    SELECT_CONTROLS_PROVINCES,
    SELECT_CIV_OUTCOME,
}
