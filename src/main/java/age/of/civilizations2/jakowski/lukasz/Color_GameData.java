package age.of.civilizations2.jakowski.lukasz;

/**
 * One colour of the game's data, read by its parts.
 */
public class Color_GameData {

    private final float fR, fG, fB;

    public Color_GameData(float fR, float fG, float fB) {
        this.fR = fR;
        this.fG = fG;
        this.fB = fB;
    }

    public float getR() {
        return fR;
    }

    public float getG() {
        return fG;
    }

    public float getB() {
        return fB;
    }
}
