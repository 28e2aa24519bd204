package age.of.civilizations2.jakowski.lukasz;

/**
 * The per-game data of a civilization that the messages and screens read. leaderData is null
 * when the civilization has no leader.
 */
public class Civilization_GameData {

    public LeaderOfCiv_GameData leaderData = null;
}
