package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * An AI build plan (made by AI_Build_Option.getData): the provinces where the civilization may
 * build, and build, which starts constructions there. The subclasses choose the provinces for
 * their kind of building.
 */
public class AI_Build {

    // provinces to build in, one list per current level of the building
    public List<List<Integer>> lProvincesToBuild = new ArrayList<List<Integer>>();
    public int iProvincesToBuild_NumOfElements = 0;
    // highest danger level among the provinces; divides the danger scores, so never 0
    public int iMaxDangerLevel = 1;
    // money the plan may spend when it was made
    public long lMoney;

    public AI_Build(int iCivID, long lMoney) {
        this.lMoney = lMoney;
    }

    // money the civ may spend now: the treasury above its reserve, never negative
    public long getMoney(int iCivID) {
        if (CFG.game.getCiv(iCivID).getMoney() < AI_Style.getMoney_MinReserve(iCivID)) {
            return 0;
        }
        return CFG.game.getCiv(iCivID).getMoney() - AI_Style.getMoney_MinReserve(iCivID);
    }

    // starts constructions; true if one was started (iDepth counts the repeats)
    public boolean build(int iCivID, int iDepth, boolean bBuilt) {
        return bBuilt;
    }

    public int getNumOfAlreadyBuilt(int iCivID) {
        return 0;
    }
}
