package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenario being made in the editor, beside its map state in CFG.game: the cores of each
 * province (civ ids: random civilizations share a tag) and whether unclaimed land can be colonized.
 */
public class Scenario_GameData {

    public List<List<Integer>> lCores = new ArrayList<List<Integer>>();
    public boolean bColonization = true;

    public Scenario_GameData(int iNumOfProvinces) {
        for (int i = 0; i < iNumOfProvinces; i++) {
            lCores.add(new ArrayList<Integer>());
        }
    }

    public List<Integer> getCores(int iProvinceID) {
        return lCores.get(iProvinceID);
    }

    public void addCore(int iProvinceID, int iCivID) {
        if (!lCores.get(iProvinceID).contains(iCivID)) {
            lCores.get(iProvinceID).add(iCivID);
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
