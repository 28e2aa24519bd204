package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * A formable civilization of the map editor: its tag and the tags of the civilizations that can
 * form it.
 */
public class FormableCivs_GameData {

    public String sFormableTag = null;
    public List<String> lClaimants = new ArrayList<String>();
}
