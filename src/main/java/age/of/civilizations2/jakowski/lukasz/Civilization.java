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
}
