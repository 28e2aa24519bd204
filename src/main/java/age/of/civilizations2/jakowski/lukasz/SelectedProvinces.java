/*
 * Keeps the province ids picked on the map as an ordered set: each id is held at most once, in the
 * order it was first added, and is read by index or as a copy.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces picked on the map (the event editor's province picker, province lists).
 */
public class SelectedProvinces {

    private final List<Integer> lProvinces = new ArrayList<Integer>();

    public void clearSelectedProvinces() {
        lProvinces.clear();
    }

    public void addProvince(int iProvinceID) {
        if (!lProvinces.contains(iProvinceID)) {
            lProvinces.add(iProvinceID);
        }
    }

    public void removeProvince(int iProvinceID) {
        // The id is boxed so that remove drops that value and not the element at that index; an id
        // that is not selected is ignored.
        lProvinces.remove(Integer.valueOf(iProvinceID));
    }

    public boolean isSelected(int iProvinceID) {
        return lProvinces.contains(iProvinceID);
    }

    public int getProvincesSize() {
        return lProvinces.size();
    }

    public int getProvince(int i) {
        return lProvinces.get(i);
    }

    public List<Integer> getProvinces() {
        return new ArrayList<Integer>(lProvinces);
    }
}
