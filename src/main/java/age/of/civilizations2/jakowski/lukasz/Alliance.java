package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The alliance of a civilization (Game.getAlliance): the civ and its allies from its
 * Civilization_Diplomacy_GameData, so there is one notion of alliance. Alliance ID = civ ID + 1.
 */
public class Alliance {

    private final List<Integer> lCivs = new ArrayList<Integer>();

    public Alliance(int iCivID) {
        lCivs.add(iCivID);
        Civilization_Diplomacy_GameData data = CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData();
        for (int i = 0; i < data.getAlliesSize(); i++) {
            if (!lCivs.contains(data.getAlly(i))) {
                lCivs.add(data.getAlly(i));
            }
        }
    }

    public int getCivilizationsSize() {
        return lCivs.size();
    }

    public int getCivilization(int i) {
        return lCivs.get(i);
    }
}
