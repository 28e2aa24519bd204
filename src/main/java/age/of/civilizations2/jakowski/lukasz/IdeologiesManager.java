package age.of.civilizations2.jakowski.lukasz;

/**
 * Ideologies of the civilizations (CFG.ideologiesManager). A civ tag may end with an ideology
 * suffix after '_' (TAG_x); the real tag is the tag without it.
 */
public class IdeologiesManager {

    public String getRealTag(String sTag) {
        int i = sTag.indexOf('_');
        return i > 0 ? sTag.substring(0, i) : sTag;
    }

    // the game has one ideology yet; every civilization has ideology 0
    private final java.util.List<Ideology> lIdeologies = java.util.Arrays.asList(new Ideology(0));

    public Ideology getIdeology(int i) {
        return lIdeologies.get(i >= 0 && i < lIdeologies.size() ? i : 0);
    }
}
