package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

/**
 * A civilization: tag, name, colour, treasury, points and the provinces it owns.
 */
public class Civilization {

    private final int iCivID;
    private final String sCivTag;
    private String sCivName;
    private final int iR, iG, iB;
    private Image flag;
    private long lMoney;
    private int iMovePoints;
    // tenths of a point
    private int iDiplomacyPoints;
    private final float fTechnologyLevel;
    private final List<Integer> lProvinces = new ArrayList<Integer>();
    private boolean bControlledByPlayer = false;
    private final Civilization_Diplomacy_GameData diplomacyGameData = new Civilization_Diplomacy_GameData();
    public Civilization_GameData civGameData = new Civilization_GameData();

    Civilization(int iCivID, String sCivTag, String sCivName, int iR, int iG, int iB, long lMoney, float fTechnologyLevel) {
        this.iCivID = iCivID;
        this.sCivTag = sCivTag;
        this.sCivName = sCivName;
        this.iR = iR;
        this.iG = iG;
        this.iB = iB;
        this.lMoney = lMoney;
        this.fTechnologyLevel = fTechnologyLevel;
    }

    public int getCivID() {
        return iCivID;
    }

    public String getCivTag() {
        return sCivTag;
    }

    public String getCivName() {
        return sCivName;
    }

    public void setCivName(String sCivName) {
        this.sCivName = sCivName;
    }

    public int getR() {
        return iR;
    }

    public int getG() {
        return iG;
    }

    public int getB() {
        return iB;
    }

    // loaded on first use, so the model itself needs no GL
    public Image getFlag() {
        if (flag == null) {
            FileHandle file = Gdx.files.internal("game/flags/" + sCivTag + ".png");
            if (!file.exists()) {
                file = Gdx.files.internal("game/flags/ran.png");
            }
            flag = new Image(new Texture(file), Texture.TextureFilter.Nearest);
        }
        return flag;
    }

    public long getMoney() {
        return lMoney;
    }

    public void setMoney(long lMoney) {
        this.lMoney = lMoney;
    }

    public int getMovePoints() {
        return iMovePoints;
    }

    public void setMovePoints(int iMovePoints) {
        this.iMovePoints = iMovePoints;
    }

    public int getDiplomacyPoints() {
        return iDiplomacyPoints;
    }

    public void setDiplomacyPoints(int iDiplomacyPoints) {
        this.iDiplomacyPoints = iDiplomacyPoints;
    }

    public float getTechnologyLevel() {
        return fTechnologyLevel;
    }

    public int getNumOfProvinces() {
        return lProvinces.size();
    }

    public int getProvinceID(int i) {
        return lProvinces.get(i);
    }

    public void addProvince(int iProvinceID) {
        if (!lProvinces.contains(iProvinceID)) {
            lProvinces.add(iProvinceID);
        }
    }

    public void removeProvince(int iProvinceID) {
        lProvinces.remove(Integer.valueOf(iProvinceID));
    }

    public boolean getControlledByPlayer() {
        return bControlledByPlayer;
    }

    public void setControlledByPlayer(boolean bControlledByPlayer) {
        this.bControlledByPlayer = bControlledByPlayer;
    }

    // the lord of a vassal; a civ that is no vassal is its own lord
    private int iPuppetOfCivID = -1;

    public int getPuppetOfCivID() {
        return iPuppetOfCivID < 0 ? iCivID : iPuppetOfCivID;
    }

    public void setPuppetOfCivID(int iPuppetOfCivID) {
        this.iPuppetOfCivID = iPuppetOfCivID;
    }

    public Civilization_Diplomacy_GameData getCivilization_Diplomacy_GameData() {
        return diplomacyGameData;
    }

    // the game has one ideology yet (CFG.ideologiesManager)
    public int getIdeologyID() {
        return 0;
    }

    // the game has no armies yet, so a civilization counts no units
    public int getNumOfUnits() {
        return 0;
    }

    public int countPopulation() {
        int iPopulation = 0;
        for (int i = 0; i < lProvinces.size(); i++) {
            iPopulation += CFG.game.getProvince(lProvinces.get(i)).getPopulationData().getPopulation();
        }
        return iPopulation;
    }

    public int countEconomy() {
        int iEconomy = 0;
        for (int i = 0; i < lProvinces.size(); i++) {
            iEconomy += CFG.game.getProvince(lProvinces.get(i)).getEconomy();
        }
        return iEconomy;
    }

    // buildings under construction in the civ's provinces (BuildingsManager), counted down each turn
    public static class Construction {
        public final int iProvinceID;
        public final ConstructionType type;
        // custom building slot, -1 for the standard kinds
        public int iN;
        public int iNumOfTurnsLeft;

        public Construction(int iProvinceID, ConstructionType type, int iN, int iNumOfTurnsLeft) {
            this.iProvinceID = iProvinceID;
            this.type = type;
            this.iN = iN;
            this.iNumOfTurnsLeft = iNumOfTurnsLeft;
        }
    }

    private final List<Construction> lConstructions = new ArrayList<Construction>();

    public void addConstruction(Construction construction) {
        lConstructions.add(construction);
    }

    public Construction getConstruction(int i) {
        return lConstructions.get(i);
    }

    public int getConstructionsSize() {
        return lConstructions.size();
    }

    public void removeConstruction(int i) {
        lConstructions.remove(i);
    }

    // investments in the development of the civ's provinces (DiplomacyManager.investDevelopment): the gain is added when the turns are over
    public static class Invest_Development {
        public final int iProvinceID;
        public final float fDevelopmentGain;
        public int iNumOfTurnsLeft;

        public Invest_Development(int iProvinceID, float fDevelopmentGain, int iNumOfTurnsLeft) {
            this.iProvinceID = iProvinceID;
            this.fDevelopmentGain = fDevelopmentGain;
            this.iNumOfTurnsLeft = iNumOfTurnsLeft;
        }
    }

    private final List<Invest_Development> lInvests_Development = new ArrayList<Invest_Development>();

    public void addInvest_Development(Invest_Development invest) {
        lInvests_Development.add(invest);
    }

    public Invest_Development getInvest_Development(int i) {
        return lInvests_Development.get(i);
    }

    public void removeInvest_Development(int i) {
        lInvests_Development.remove(i);
    }

    public int getInvestsSize_Development() {
        return lInvests_Development.size();
    }

    public boolean isInvestOrganized_Development(int iProvinceID) {
        for (int i = 0; i < lInvests_Development.size(); i++) {
            if (lInvests_Development.get(i).iProvinceID == iProvinceID) {
                return true;
            }
        }
        return false;
    }

    // investments in the economy of a province: none are organized in this game
    public boolean isInvestOrganized(int iProvinceID) {
        return false;
    }

    public int getInvestsSize() {
        return 0;
    }

    // turns left of the construction of this kind in the province, 0 = none
    public int isInConstruction(int iProvinceID, ConstructionType type) {
        for (int i = 0; i < lConstructions.size(); i++) {
            if (lConstructions.get(i).iProvinceID == iProvinceID && lConstructions.get(i).type == type) {
                return lConstructions.get(i).iNumOfTurnsLeft;
            }
        }
        return 0;
    }
}
