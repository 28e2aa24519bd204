package age.of.civilizations2.jakowski.lukasz;

/**
 * The leader of a civilization in a game, shown in the hovers of its messages.
 */
public class LeaderOfCiv_GameData {

    private String sName;

    public LeaderOfCiv_GameData(String sName) {
        this.sName = sName;
    }

    public String getName() {
        return sName;
    }
}
