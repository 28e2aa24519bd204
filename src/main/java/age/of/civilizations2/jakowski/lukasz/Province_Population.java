package age.of.civilizations2.jakowski.lukasz;

/**
 * Population of a province.
 */
public class Province_Population {

    private int iPopulation;

    Province_Population(int iPopulation) {
        this.iPopulation = iPopulation;
    }

    public int getPopulation() {
        return iPopulation;
    }

    public void setPopulation(int iPopulation) {
        this.iPopulation = Math.max(0, iPopulation);
    }
}
