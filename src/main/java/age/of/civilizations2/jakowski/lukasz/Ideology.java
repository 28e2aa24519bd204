package age.of.civilizations2.jakowski.lukasz;

/**
 * An ideology; GOV_GROUP_ID is its government group (ideologies of one group can join a country).
 */
public class Ideology {

    public final int GOV_GROUP_ID;

    public Ideology(int GOV_GROUP_ID) {
        this.GOV_GROUP_ID = GOV_GROUP_ID;
    }
}
