package age.of.civilizations2.jakowski.lukasz;

/**
 * The AI weights of a civilization (civGameData.civPersonality): how much it wants each kind of
 * building or investment (AI_Build_Option_*) and how it scores the provinces to build in (AI_Build_*).
 * Plain values, the same for every civ.
 */
public class CivPersonality {

    // weight of each build option
    public float BUILD_FARM = 10.0f;
    public float BUILD_ARMOURY = 4.0f;
    public float BUILD_FORT = 5.0f;
    public float BUILD_LIBRARY = 7.0f;
    public float BUILD_PORT = 6.0f;
    public float BUILD_SUPPLYLINE = 3.0f;
    public float BUILD_TOWER = 4.0f;
    public float BUILD_WORKSHOP = 9.0f;
    public float BUILD_INVEST = 6.0f;
    public float BUILD_INVEST_DEVELOPMENT = 8.0f;

    // provinces built in: stability at least, revolutionary risk at most
    public float BUILD_MIN_STABILITY = 0.35f;
    public float BUILD_MAX_REV_RISK = 0.65f;

    // scores of a province to build in
    public float BUILD_STABILITY_SCORE = 0.5f;
    public float BUILD_DANGER_SCORE = 0.4f;
    public float BUILD_WORKSHOP_POP_SCORE = 0.6f;
    public float BUILD_WORKSHOP_ECO_SCORE = 0.4f;
    public float BUILD_INVEST_POP_SCORE = 0.4f;
    public float BUILD_INVEST_DEVELOPMENT_SCORE = 0.3f;
    public float BUILD_INVEST_POP_ECO_DIFFERENCE_SCORE = 0.3f;

    // random part of the money reserve, in percent (above 0)
    public int BUILD_RESRVE_RAND = 20;
    // chance (%) that the first investment is cut to leave money for a second one, and by how much at most (%)
    public int BUILD_INVEST_SECOND_INVEST_CHANCE = 40;
    public int BUILD_INVEST_SECOND_INVEST_MAX_PERC = 50;
}
