package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * A region of a civilization: its provinces that touch each other (Civilization.buildCivRegions).
 */
public class Civilization_Region {

    private final List<Integer> lProvinces = new ArrayList<Integer>();

    public void addProvince(int iProvinceID) {
        lProvinces.add(iProvinceID);
    }

    public int getProvincesSize() {
        return lProvinces.size();
    }

    // a province of the region is by the sea
    public boolean getSeaAccess() {
        for (int i = 0; i < lProvinces.size(); i++) {
            if (BuildingsManager.canBuildPort(lProvinces.get(i))) {
                return true;
            }
        }
        return false;
    }

    // a province of the region has a port
    public boolean getSeaAccess_HavePort() {
        for (int i = 0; i < lProvinces.size(); i++) {
            if (CFG.game.getProvince(lProvinces.get(i)).getLevelOfPort() > 0) {
                return true;
            }
        }
        return false;
    }
}
