package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ideologies of the civilizations (CFG.ideologiesManager). A civ tag may end with an ideology
 * suffix after '_' (TAG_x); the real tag is the tag without it.
 */
public class Ideologies_Manager {
    // the ideologies a civ may pick (Menu_InGame_ChangeIdeology); ideology 0 is the one every civilization starts with.
    // A plain set: the flag of TAG + extra tag falls back to the civ's flag, then to game/flags/ran.png
    private final List<Ideology> lIdeologies = Arrays.asList(new Ideology(0),
            new Ideology("Monarchy", "_m", new Color(0.85f, 0.7f, 0.3f, 1.0f), 0, 15),
            new Ideology("Republic", "_r", new Color(0.45f, 0.7f, 0.95f, 1.0f), 1, 25));
    // widest crown image drawn before an ideology's name
    public static final int MAX_CROWN_WIDTH = 16;

    public String getRealTag(String sTag) {
        int i = sTag.indexOf('_');
        return i > 0 ? sTag.substring(0, i) : sTag;
    }

    public int getIdeologiesSize() {
        return lIdeologies.size();
    }

    // the hover of an ideology row: its name in its colour and its plunder cost
    public MenuElement_Hover_v2 getIdeologyHover_Just(int iIdeologyID) {
        ArrayList<MenuElement_Hover_v2_Element2> lRows = new ArrayList<MenuElement_Hover_v2_Element2>();
        ArrayList<MenuElement_Hover_v2_Element_Type> lRow = new ArrayList<MenuElement_Hover_v2_Element_Type>();
        lRow.add(new MenuElement_Hover_v2_Element_Type_Text(getIdeology(iIdeologyID).getName(), getIdeology(iIdeologyID).getColor()));
        lRows.add(new MenuElement_Hover_v2_Element2(lRow));
        lRow.clear();
        lRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Plunder") + ": " + CFG.langManager.get("MovementPoints") + " " + getIdeology(iIdeologyID).COST_OF_PLUNDER / 10f));
        lRows.add(new MenuElement_Hover_v2_Element2(lRow));
        lRow.clear();
        return new MenuElement_Hover_v2(lRows);
    }

    public Ideology getIdeology(int i) {
        return lIdeologies.get(i >= 0 && i < lIdeologies.size() ? i : 0);
    }
}
