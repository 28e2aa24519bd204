package age.of.civilizations2.jakowski.lukasz;

/**
 * A player of the random game being set up: the civilization tag it plays (null = a random one)
 * and the province it starts in (-1 = a random one).
 */
public class RandomGame_Player {

    private String sTag = null;
    private int iStartProvinceID = -1;

    public String getTag() {
        return sTag;
    }

    public void setTag(String sTag) {
        this.sTag = sTag;
    }

    // the civilization of the tag in CFG.game, -1 when there is no tag
    public int getCivID() {
        if (sTag != null) {
            for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                if (CFG.game.getCiv(i).getCivTag().equals(sTag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    // null without a tag; the players table then draws the random-civilization flag
    public Image getFlag() {
        int iCivID = getCivID();
        return iCivID < 0 ? null : CFG.game.getCiv(iCivID).getFlag();
    }

    public int getStartProvinceID() {
        return iStartProvinceID;
    }

    public void setStartProvinceID(int iStartProvinceID) {
        this.iStartProvinceID = iStartProvinceID;
    }
}
