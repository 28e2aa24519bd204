/*
 * Keeps a province's total population and two parallel lists that give each nationality's civ ID
 * and head count. Setting one nationality adds it, changes it or removes it, and the total is then
 * summed again from the lists. Setting the total rescales the shares instead. setNationality puts
 * all the people in one nationality.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Population of a province.
 */
public class Province_Population {

    private int iPopulation;
    // nationalities: the civs the people belong to and their numbers (the total is iPopulation)
    private final List<Integer> lCivIDs = new ArrayList<Integer>();
    private final List<Integer> lPopulations = new ArrayList<Integer>();

    Province_Population(int iPopulation) {
        this.iPopulation = iPopulation;
    }

    public int getPopulation() {
        return iPopulation;
    }

    public void setPopulation(int iPopulation) {
        // the nationalities keep their shares of the new total
        if (lPopulations.size() > 0 && this.iPopulation > 0) {
            int iTotal = Math.max(0, iPopulation), iLeft = iTotal;
            for (int i = 0; i < lPopulations.size(); i++) {
                // The long product avoids int overflow. The last nationality gets the remainder,
                // so the shares add up to the new total; for example, shares 2 and 1 scaled to 10
                // become 6 and 10 - 6 = 4.
                int iPop = i == lPopulations.size() - 1 ? iLeft : (int) ((long) lPopulations.get(i) * iTotal / this.iPopulation);
                lPopulations.set(i, iPop);
                iLeft -= iPop;
            }
        }
        this.iPopulation = Math.max(0, iPopulation);
    }

    public int getNationalitiesSize() {
        return lCivIDs.size();
    }

    public int getCivID(int i) {
        return lCivIDs.get(i);
    }

    public int getPopulationID(int i) {
        return lPopulations.get(i);
    }

    public int getPopulationOfCivID(int iCivID) {
        // A civ without an entry counts as 0 people.
        int i = lCivIDs.indexOf(iCivID);
        return i < 0 ? 0 : lPopulations.get(i);
    }

    // all the people become of this nationality
    public void setNationality(int iCivID) {
        lCivIDs.clear();
        lPopulations.clear();
        // A population of 0 leaves no nationality at all.
        if (iPopulation > 0) {
            lCivIDs.add(iCivID);
            lPopulations.add(iPopulation);
        }
    }

    // sets the people of this nationality (0 removes it); the total follows
    public void setPopulationOfCivID(int iCivID, int iPopulation) {
        int i = lCivIDs.indexOf(iCivID);
        if (iPopulation <= 0) {
            if (i >= 0) {
                lCivIDs.remove(i);
                lPopulations.remove(i);
            }
        } else if (i >= 0) {
            lPopulations.set(i, iPopulation);
        } else {
            lCivIDs.add(iCivID);
            lPopulations.add(iPopulation);
        }
        // The total is always the sum of the lists, so a total set without any nationality is
        // replaced here.
        int iTotal = 0;
        for (int j = 0; j < lPopulations.size(); j++) {
            iTotal += lPopulations.get(j);
        }
        this.iPopulation = iTotal;
    }
}
