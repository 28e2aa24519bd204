package age.of.civilizations2.jakowski.lukasz;

/**
 * A city of a province; it has a name.
 */
public class City {

    private String sCityName;

    public City(String sCityName) {
        this.sCityName = sCityName;
    }

    public String getCityName() {
        return sCityName;
    }
}
