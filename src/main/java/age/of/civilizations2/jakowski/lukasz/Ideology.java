package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

/**
 * An ideology; GOV_GROUP_ID is its government group (ideologies of one group can join a country).
 */
public class Ideology {

    public final int GOV_GROUP_ID;

    // name (language key), flag suffix of the civ tag ("" = the civ's own flag) and colour of the ideology
    private String sName = "Chiefdom";
    private String sExtraTag = "";
    private Color color = Color.WHITE;
    // movement points of a plunder, in tenths
    public int COST_OF_PLUNDER = 20;

    public Ideology(int GOV_GROUP_ID) {
        this.GOV_GROUP_ID = GOV_GROUP_ID;
    }

    public Ideology(String sName, String sExtraTag, Color color, int GOV_GROUP_ID, int COST_OF_PLUNDER) {
        this(GOV_GROUP_ID);
        this.sName = sName;
        this.sExtraTag = sExtraTag;
        this.color = color;
        this.COST_OF_PLUNDER = COST_OF_PLUNDER;
    }

    public String getName() {
        return CFG.langManager.get(sName);
    }

    public String getExtraTag() {
        return sExtraTag;
    }

    public Color getColor() {
        return color;
    }

    public Image getCrownImageScaled() {
        return ImageManager.getImage(Images.hre_crown_scaled);
    }
}
