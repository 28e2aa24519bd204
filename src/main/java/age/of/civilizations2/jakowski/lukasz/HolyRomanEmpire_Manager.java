package age.of.civilizations2.jakowski.lukasz;

/**
 * Holds the empire of the game being set up and played (CFG.holyRomanEmpire_Manager).
 */
public class HolyRomanEmpire_Manager {

    private final HolyRomanEmpire hre = new HolyRomanEmpire();

    public HolyRomanEmpire getHRE() {
        return hre;
    }

    // a civilization's place in the empire in turn: none, elector, emperor, none
    public void nextRank(int iCivID) {
        if (hre.getIsEmperor(iCivID)) {
            hre.removeCiv(iCivID);
        } else if (hre.getIsElector(iCivID)) {
            hre.setEmperor(iCivID);
        } else {
            hre.addElector(iCivID);
        }
    }
}
