package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * A leader being edited (CFG.leader_GameData): the leader's name and the tags of the
 * civilizations the leader can lead.
 */
public class Leader_GameData {

    public String sName = "";
    public List<String> lCivs = new ArrayList<String>();

    public Leader_GameData() {
    }

    public Leader_GameData(String sName) {
        this.sName = sName;
    }

    public void addCiv(String sTag) {
        if (!lCivs.contains(sTag)) {
            lCivs.add(sTag);
        }
    }

    public void removeCiv(int i) {
        lCivs.remove(i);
    }
}
