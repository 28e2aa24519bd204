package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The demands of a peace treaty: for each civ of both sides, the provinces it demands.
 */
public class PeaceTreaty_GameData {

    public static class Demands {
        public int iCivID;
        public List<Integer> lDemands = new ArrayList<Integer>();

        public Demands(int iCivID) {
            this.iCivID = iCivID;
        }
    }

    public List<Demands> lCivsDemands_Aggressors = new ArrayList<Demands>();
    public List<Demands> lCivsDemands_Defenders = new ArrayList<Demands>();
}
