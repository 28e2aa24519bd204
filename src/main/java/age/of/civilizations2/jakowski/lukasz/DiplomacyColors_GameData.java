/*
 * Holds one colour for each diplomatic relation, plus a three-step scale for negative relations,
 * each built as a Color_GameData from three float components.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * The colours of the diplomatic relations, used to tint the diplomacy dialogs.
 */
public class DiplomacyColors_GameData {

    /**
     * These fields are public and not final, so other code can replace them. Each instance builds
     * its own colour objects.
     */
    public Color_GameData COLOR_DIPLOMACY_ALLIANCE = new Color_GameData(0.2f, 0.5f, 0.9f);
    public Color_GameData COLOR_DIPLOMACY_AT_WAR = new Color_GameData(0.85f, 0.15f, 0.15f);
    public Color_GameData COLOR_DIPLOMACY_DEFENSIVE_PACT = new Color_GameData(0.4f, 0.75f, 0.9f);
    public Color_GameData COLOR_DIPLOMACY_INDEPENDENCE = new Color_GameData(0.9f, 0.8f, 0.3f);
    public Color_GameData COLOR_DIPLOMACY_MILITARY_ACCESS = new Color_GameData(0.55f, 0.8f, 0.35f);

    public Color_GameData COLOR_DIPLOMACY_PACT_MAX = new Color_GameData(0.3f, 0.85f, 0.55f);

    // from mildly to strongly negative
    public Color_GameData[] COLOR_DIPLOMACY_NEGATIVE = new Color_GameData[] {new Color_GameData(0.8f, 0.55f, 0.3f), new Color_GameData(0.8f, 0.4f, 0.25f), new Color_GameData(0.75f, 0.3f, 0.2f)};
}
