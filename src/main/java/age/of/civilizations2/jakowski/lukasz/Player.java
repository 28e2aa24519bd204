package age.of.civilizations2.jakowski.lukasz;

/**
 * A human player and the civilization it plays.
 */
public class Player {

    private int iCivID;

    // the map mode this player looks at (ViewsManager), -1 = none
    public int iACTIVE_VIEW_MODE = -1;

    public Player(int iCivID) {
        this.iCivID = iCivID;
    }

    public int getCivID() {
        return iCivID;
    }

    public void setCivID(int iCivID) {
        this.iCivID = iCivID;
    }

    // provinces this player has seen; a stand-in without fog of war: every province is known
    public boolean getMetProvince(int iProvinceID) {
        return true;
    }
}
