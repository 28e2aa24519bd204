package age.of.civilizations2.jakowski.lukasz;

/**
 * A human player and the civilization it plays.
 */
public class Player {

    private int iCivID;

    public Player(int iCivID) {
        this.iCivID = iCivID;
    }

    public int getCivID() {
        return iCivID;
    }

    public void setCivID(int iCivID) {
        this.iCivID = iCivID;
    }
}
