package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A province of the map: owner, neighbours, population, economy and its polygon in map units (y down).
 */
public class Province {

    private final int iProvinceID;
    private final String sName;
    private int iCivID;
    private final boolean bSeaProvince;
    private final int[] iNeighboringProvinces;
    private final Province_Population populationData;
    private int iEconomy;
    private float fDevelopmentLevel;
    private int iWasteland;
    private final float[] fPolygon;
    private int iCenterX;
    private int iCenterY;

    // buildings: the level of each kind, 0 = none (BuildingsManager); custom building slots (CustomBuildingsManager)
    // a change of a level, the economy or the development redraws the map, so the map modes show it
    private int iLevelOfFarm = 0, iLevelOfFort = 0, iLevelOfWatchTower = 0, iLevelOfArmoury = 0, iLevelOfLibrary = 0,
            iLevelOfWorkshop = 0, iLevelOfSupply = 0, iLevelOfPort = 0, iLevelOfNuclearReactor = 0, iLevelOfShelter = 0;
    private final int[] iLevelOfBuilding = new int[8];
    // marks the province for a redraw of the open stats view
    public boolean viewBool = false;

    // cities of the province
    private final List<City> lCities = new ArrayList<City>();

    // radiation of the province
    private int iZiverts = 0;

    // armies standing in the province: the units of each civ ID, drawn on the map as a number
    private final TreeMap<Integer, Integer> mArmies = new TreeMap<Integer, Integer>();

    // the civ the province belongs to by right (-1 = its owner); an occupier holds it with setCivID
    private int iTrueOwnerOfProvince = -1;

    Province(int iProvinceID, String sName, int iCivID, boolean bSeaProvince, int iPopulation, int iEconomy,
            float fDevelopmentLevel, int iWasteland, int[] iNeighboringProvinces, float[] fPolygon) {
        this.iProvinceID = iProvinceID;
        this.sName = sName;
        this.iCivID = iCivID;
        this.bSeaProvince = bSeaProvince;
        this.populationData = new Province_Population(iPopulation);
        // all the people start as the owner's nationality
        this.populationData.setPopulationOfCivID(iCivID, iPopulation);
        this.iEconomy = iEconomy;
        this.fDevelopmentLevel = Math.max(0.0f, Math.min(1.0f, fDevelopmentLevel));
        this.iWasteland = iWasteland;
        this.iNeighboringProvinces = iNeighboringProvinces;
        this.fPolygon = fPolygon;
        countCenter();
    }

    // area centroid of the polygon
    private void countCenter() {
        float fArea = 0.0f, fX = 0.0f, fY = 0.0f;
        int n = fPolygon.length / 2;
        for (int i = 0; i < n; i++) {
            float x1 = fPolygon[i * 2], y1 = fPolygon[i * 2 + 1];
            float x2 = fPolygon[((i + 1) % n) * 2], y2 = fPolygon[((i + 1) % n) * 2 + 1];
            float fCross = x1 * y2 - x2 * y1;
            fArea += fCross;
            fX += (x1 + x2) * fCross;
            fY += (y1 + y2) * fCross;
        }
        if (Math.abs(fArea) < 0.0001f) {
            iCenterX = n > 0 ? (int) fPolygon[0] : 0;
            iCenterY = n > 0 ? (int) fPolygon[1] : 0;
            return;
        }
        iCenterX = Math.round(fX / (3.0f * fArea));
        iCenterY = Math.round(fY / (3.0f * fArea));
    }

    public int getProvinceID() {
        return iProvinceID;
    }

    public String getName() {
        return sName;
    }

    public int getCivID() {
        return iCivID;
    }

    // the province moves from the old owner's list to the new owner's list; with bTrueOwner the new
    // owner also holds it by right, without it the true owner set before stays
    public void setCivID(int iCivID, boolean bTrueOwner) {
        if (!bSeaProvince && CFG.game != null) {
            if (this.iCivID >= 0 && this.iCivID < CFG.game.getCivsSize()) {
                CFG.game.getCiv(this.iCivID).removeProvince(iProvinceID);
            }
            if (iCivID >= 0 && iCivID < CFG.game.getCivsSize()) {
                CFG.game.getCiv(iCivID).addProvince(iProvinceID);
            }
        }
        if (bTrueOwner) {
            iTrueOwnerOfProvince = -1;
        } else if (iTrueOwnerOfProvince < 0) {
            iTrueOwnerOfProvince = this.iCivID;
        }
        this.iCivID = iCivID;
        // outside a running game (editor, random game set-up) the people take the new owner's nationality
        if (CFG.menuManager != null && CFG.menuManager.getViewID() != Menu.eINGAME) {
            populationData.setNationality(iCivID);
        }
        Game_Render_Province.updateDrawProvinces();
    }

    public int getNeighboringProvincesSize() {
        return iNeighboringProvinces.length;
    }

    public int getNeighboringProvinces(int i) {
        return iNeighboringProvinces[i];
    }

    public boolean getSeaProvince() {
        return bSeaProvince;
    }

    public Province_Population getPopulationData() {
        return populationData;
    }

    public int getEconomy() {
        return iEconomy;
    }

    public void setEconomy(int iEconomy) {
        this.iEconomy = Math.max(0, iEconomy);
        Game_Render_Province.updateDrawProvinces();
    }

    public float getDevelopmentLevel() {
        return fDevelopmentLevel;
    }

    public void setDevelopmentLevel(float fDevelopmentLevel) {
        this.fDevelopmentLevel = Math.max(0.0f, Math.min(1.0f, fDevelopmentLevel));
        Game_Render_Province.updateDrawProvinces();
    }

    public int getWasteland() {
        return iWasteland;
    }

    public int getCenterX() {
        return iCenterX;
    }

    public int getCenterY() {
        return iCenterY;
    }

    public float[] getPolygon() {
        return fPolygon;
    }

    public int getLevelOfFarm() {
        return iLevelOfFarm;
    }

    public void setLevelOfFarm(int iLevelOfFarm) {
        this.iLevelOfFarm = Math.max(0, iLevelOfFarm);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfFort() {
        return iLevelOfFort;
    }

    public void setLevelOfFort(int iLevelOfFort) {
        this.iLevelOfFort = Math.max(0, iLevelOfFort);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfWatchTower() {
        return iLevelOfWatchTower;
    }

    public void setLevelOfWatchTower(int iLevelOfWatchTower) {
        this.iLevelOfWatchTower = Math.max(0, iLevelOfWatchTower);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfArmoury() {
        return iLevelOfArmoury;
    }

    public void setLevelOfArmoury(int iLevelOfArmoury) {
        this.iLevelOfArmoury = Math.max(0, iLevelOfArmoury);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfLibrary() {
        return iLevelOfLibrary;
    }

    public void setLevelOfLibrary(int iLevelOfLibrary) {
        this.iLevelOfLibrary = Math.max(0, iLevelOfLibrary);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfWorkshop() {
        return iLevelOfWorkshop;
    }

    public void setLevelOfWorkshop(int iLevelOfWorkshop) {
        this.iLevelOfWorkshop = Math.max(0, iLevelOfWorkshop);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfSupply() {
        return iLevelOfSupply;
    }

    public void setLevelOfSupply(int iLevelOfSupply) {
        this.iLevelOfSupply = Math.max(0, iLevelOfSupply);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfPort() {
        return iLevelOfPort;
    }

    public void setLevelOfPort(int iLevelOfPort) {
        this.iLevelOfPort = Math.max(0, iLevelOfPort);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfNuclearReactor() {
        return iLevelOfNuclearReactor;
    }

    public void setLevelOfNuclearReactor(int iLevelOfNuclearReactor) {
        this.iLevelOfNuclearReactor = Math.max(0, iLevelOfNuclearReactor);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfShelter() {
        return iLevelOfShelter;
    }

    public void setLevelOfShelter(int iLevelOfShelter) {
        this.iLevelOfShelter = Math.max(0, iLevelOfShelter);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getLevelOfBuilding(int n) {
        return iLevelOfBuilding[n];
    }

    public void setLevelOfBuilding(int n, int iLevel) {
        iLevelOfBuilding[n] = Math.max(0, iLevel);
        Game_Render_Province.updateDrawProvinces();
    }

    public int getCitiesSize() {
        return lCities.size();
    }

    public City getCity(int i) {
        return lCities.get(i);
    }

    public void addCity(City city) {
        lCities.add(city);
    }

    public int getZiverts() {
        return iZiverts;
    }

    public void setZiverts(int iZiverts) {
        this.iZiverts = Math.max(0, iZiverts);
    }

    public int getArmyCivID(int iCivID) {
        Integer iArmy = mArmies.get(iCivID);
        return iArmy == null ? 0 : iArmy;
    }

    // sets the units of the civ in the province, 0 removes its army
    public void updateArmy(int iCivID, int iArmy) {
        if (iArmy <= 0) {
            mArmies.remove(iCivID);
        } else {
            mArmies.put(iCivID, iArmy);
        }
        updateDrawArmy();
    }

    // the army of the province's owner
    public int getArmy() {
        return getArmyCivID(iCivID);
    }

    public void updateArmy(int iArmy) {
        updateArmy(iCivID, iArmy);
    }

    // civs with an army in the province
    public int getCivsInProvinceSize() {
        return mArmies.size();
    }

    public int getCivsInProvince(int i) {
        int n = 0;
        for (Integer iCiv : mArmies.keySet()) {
            if (n++ == i) {
                return iCiv;
            }
        }
        return -1;
    }

    // the army and buildings drawn on the province changed: redraw it
    public void updateDrawArmy() {
        Game_Render_Province.updateDrawProvinces();
    }

    // yearly population growth in percent: a plain base rate, raised by the farm, none on a wasteland
    public int getGrowthRate_Population_WithFarm_WithTerrain() {
        if (bSeaProvince || iWasteland >= 0) {
            return 0;
        }
        return 2 + (int) (BuildingsManager.getFarm_GrowthRateBonus(iLevelOfFarm) * 100.0f);
    }

    // stability (0..1), a plain stand-in rule (Game_TurnRules): the share of the population that is of the owner's nationality
    public float getProvinceStability() {
        int iPopulation = populationData.getPopulation();
        if (iPopulation <= 0 || populationData.getNationalitiesSize() == 0) {
            return 1.0f;
        }
        return (float) populationData.getPopulationOfCivID(iCivID) / iPopulation;
    }

    // revolutionary risk (0..1): the rest of the stability
    public float getRevolutionaryRisk() {
        return 1.0f - getProvinceStability();
    }

    // sets the revolutionary risk (0..1): people move between the owner's nationality and the rebels until the owner's
    // share is the rest (1 = no one is of the owner's nationality); Game_TurnRules.updateRevolt then lets them revolt.
    // The rebels are the largest other nationality of the province, else the civ of a neighbouring province.
    public void setRevolutionaryRisk(float fRisk) {
        int iPopulation = populationData.getPopulation();
        if (iCivID <= 0 || iPopulation <= 0) {
            return;
        }
        fRisk = Math.max(0.0f, Math.min(1.0f, fRisk));
        if (populationData.getNationalitiesSize() == 0) {
            populationData.setPopulationOfCivID(iCivID, iPopulation);
        }
        int iRebelCivID = -1;
        for (int i = 0; i < populationData.getNationalitiesSize(); i++) {
            if (populationData.getCivID(i) > 0 && populationData.getCivID(i) != iCivID && (iRebelCivID < 0 || populationData.getPopulationID(i) > populationData.getPopulationOfCivID(iRebelCivID))) {
                iRebelCivID = populationData.getCivID(i);
            }
        }
        for (int i = 0; iRebelCivID < 0 && i < iNeighboringProvinces.length; i++) {
            int iNeighbourCivID = CFG.game.getProvince(iNeighboringProvinces[i]).getCivID();
            if (iNeighbourCivID > 0 && iNeighbourCivID != iCivID) {
                iRebelCivID = iNeighbourCivID;
            }
        }
        if (iRebelCivID < 0) {
            return;
        }
        int iOwners = populationData.getPopulationOfCivID(iCivID);
        int iRebels = populationData.getPopulationOfCivID(iRebelCivID);
        int iWanted = (int) (iPopulation * (1.0f - fRisk));
        int iMove = iOwners > iWanted ? iOwners - iWanted : -Math.min(iWanted - iOwners, iRebels);
        populationData.setPopulationOfCivID(iRebelCivID, iRebels + iMove);
        populationData.setPopulationOfCivID(iCivID, iOwners - iMove);
    }

    public int getTrueOwnerOfProvince() {
        return iTrueOwnerOfProvince < 0 ? iCivID : iTrueOwnerOfProvince;
    }

    public void setTrueOwnerOfProvince(int iTrueOwnerOfProvince) {
        this.iTrueOwnerOfProvince = iTrueOwnerOfProvince;
    }

    // danger level: neighbouring land provinces of other civilizations (civ 0 is nobody's)
    public int getDangerLevel() {
        int iDanger = 0;
        for (int i = 0; i < iNeighboringProvinces.length; i++) {
            Province province = CFG.game.getProvince(iNeighboringProvinces[i]);
            if (!province.getSeaProvince() && province.getCivID() != iCivID && province.getCivID() > 0) {
                iDanger++;
            }
        }
        return iDanger;
    }

    // occupied: an army of a civ at war with the owner stands here and the owner has none
    public boolean isOccupied() {
        if (getArmy() > 0) {
            return false;
        }
        for (Integer iArmyCivID : mArmies.keySet()) {
            if (CFG.game.getCivsAtWar(iArmyCivID, iCivID)) {
                return true;
            }
        }
        return false;
    }

    // true when the province is drawn on the screen: the stand-in renderer always draws the whole map
    public boolean getDrawProvince() {
        return true;
    }
}
