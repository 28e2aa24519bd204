package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenario being made in the editor, beside its map state in CFG.game: the cores of each
 * province (civ tags) and whether unclaimed land can be colonized.
 */
public class Scenario_GameData {

    public List<List<String>> lCores = new ArrayList<List<String>>();
    public boolean bColonization = true;

    public Scenario_GameData(int iNumOfProvinces) {
        for (int i = 0; i < iNumOfProvinces; i++) {
            lCores.add(new ArrayList<String>());
        }
    }

    public List<String> getCores(int iProvinceID) {
        return lCores.get(iProvinceID);
    }

    public void addCore(int iProvinceID, String sTag) {
        if (!lCores.get(iProvinceID).contains(sTag)) {
            lCores.get(iProvinceID).add(sTag);
        }
    }

    // land provinces owned by no civilization
    public int getColonizableProvinces() {
        int iOut = 0;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            if (!CFG.game.getProvince(i).getSeaProvince() && CFG.game.getProvince(i).getCivID() == 0) {
                iOut++;
            }
        }
        return iOut;
    }
}
