package age.of.civilizations2.jakowski.lukasz;

/**
 * An order of a civ's army: iNumOfUnits units go from one province to another (a plunder keeps
 * them in the province it plunders).
 */
public class Move_Units {

    private final int iFromProvinceID;
    private final int iToProvinceID;
    private int iNumOfUnits;

    public Move_Units(int iFromProvinceID, int iToProvinceID, int iNumOfUnits) {
        this.iFromProvinceID = iFromProvinceID;
        this.iToProvinceID = iToProvinceID;
        this.iNumOfUnits = iNumOfUnits;
    }

    public int getFromProvinceID() {
        return iFromProvinceID;
    }

    public int getNumOfUnits() {
        return iNumOfUnits;
    }

    public void setNumOfUnits(int iNumOfUnits) {
        this.iNumOfUnits = iNumOfUnits;
    }
}
