package age.of.civilizations2.jakowski.lukasz;

/**
 * The per-game data of a civilization that the messages and screens read. leaderData is null
 * when the civilization has no leader.
 */
public class Civilization_GameData {

    public LeaderOfCiv_GameData leaderData = null;
    // war plans: preparations and casus belli
    public CivPlans civPlans = new CivPlans();
    // AI weights of the civ (AI_Build_Option_* and AI_Build_*)
    public CivPersonality civPersonality = new CivPersonality();
    // conscription law 0..3 (Menu_InGame_ConscriptionLaw): a higher law lets the civ recruit more of its people (Game_NextTurnUpdate.updateCivRecruitableArmy)
    public int ConscriptionLaw = 0;
}
