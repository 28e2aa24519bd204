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
    private int iR, iG, iB;
    private Image flag;
    private long lMoney;
    private int iMovePoints;
    // tenths of a point
    private int iDiplomacyPoints;
    private float fTechnologyLevel;
    private final List<Integer> lProvinces = new ArrayList<Integer>();
    private boolean bControlledByPlayer = false;
    private final Civilization_Diplomacy_GameData diplomacyGameData = new Civilization_Diplomacy_GameData();
    public Civilization_GameData civGameData = new Civilization_GameData();

    // research towards the next technology level, 0..1 (Game_NextTurnUpdate.updateResearch)
    private float fResearchProgress = 0.0f;

    // the lord of a vassal; a civ that is no vassal is its own lord
    private int iPuppetOfCivID = -1;

    // auto plan at war (Menu_InGame_AutoPlan): > 0 = the player's armies are moved by the AI at war
    public int isMoveAtWarPlayer = 0;

    // ideology of the civ (CFG.ideologiesManager), changed in Menu_InGame_ChangeIdeology
    private int iIdeologyID = 0;

    private final List<Loan> lLoans = new ArrayList<Loan>();

    // plunder orders of the civ's armies, carried out at the end of the turn (DiplomacyManager.plunderProvince)
    private final List<Move_Units> lMoveUnits_Plunder = new ArrayList<Move_Units>();

    // own provinces that hold an army of the civ (Game_NextTurnUpdate.updateCivRecruitableArmy), disbanded by a demobilisation
    public List<Integer> lProvincesWithMoreRecruitableArmy = new ArrayList<Integer>();

    // units the civ may still recruit (Game_NextTurnUpdate.updateCivRecruitableArmy)
    private int iRecruitableArmy = 0;

    // the AI does not play this civ while set (sandbox: Menu_InGame_DisabledAI); the AI turn skips it
    public boolean disabledAI = false;

    // manpower given above the recruitable army (sandbox gift): it stays recruitable until it is used
    public int iManPowerGiven = 0;

    // nuclear weapons the civ holds
    private int iNuclearWeapons = 0;

    // attack and defence of the civ's army in percent, added to its strength in a battle (sandbox: Menu_InGame_EditArmySandBox)
    private int iArmyAttack = 0;
    private int iArmyDefense = 0;

    private final List<Construction> lConstructions = new ArrayList<Construction>();

    private final List<Invest_Development> lInvests_Development = new ArrayList<Invest_Development>();

    private final List<Invest> lInvests = new ArrayList<Invest>();

    // AI: buildings of the civ and its mean development, counted by AI.updateCivData before its turn
    public int iNumOf_Farms = 0, iNumOf_Farms_ProvincesPossibleToBuild = 0, iNumOf_Armories = 0, iNumOf_Forts = 0, iNumOf_Libraries = 0,
            iNumOf_Ports = 0, iNumOf_SuppliesCamp = 0, iNumOf_Towers = 0, iNumOf_Workshops = 0;
    public float fAverageDevelopment = 0.0f;

    // regions: groups of the civ's provinces that touch each other, built by AI.updateCivData
    private final List<Civilization_Region> lCivRegions = new ArrayList<Civilization_Region>();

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

    public void setColor(int iR, int iG, int iB) {
        this.iR = iR;
        this.iG = iG;
        this.iB = iB;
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

    public void setTechnologyLevel(float fTechnologyLevel) {
        this.fTechnologyLevel = fTechnologyLevel;
    }

    public float getResearchProgress() {
        return fResearchProgress;
    }

    public void setResearchProgress(float fResearchProgress) {
        this.fResearchProgress = fResearchProgress;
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

    public int getPuppetOfCivID() {
        return iPuppetOfCivID < 0 ? iCivID : iPuppetOfCivID;
    }

    public void setPuppetOfCivID(int iPuppetOfCivID) {
        this.iPuppetOfCivID = iPuppetOfCivID;
    }

    public Civilization_Diplomacy_GameData getCivilization_Diplomacy_GameData() {
        return diplomacyGameData;
    }

    // a civ is in an alliance when it has allies; its alliance is itself and its allies (Game.getAlliance), ID = civ ID + 1, 0 = none
    public int getAllianceID() {
        return getCivilization_Diplomacy_GameData().getAlliesSize() > 0 ? iCivID + 1 : 0;
    }

    // the capital: the civ's first province, -1 = none
    public int getCapitalProvinceID() {
        return getNumOfProvinces() > 0 ? getProvinceID(0) : -1;
    }

    // the civ's AI style (CFG.oAI.getAI_Style); the game has one
    public int getAI_Style() {
        return 0;
    }

    public int getIdeologyID() {
        return iIdeologyID;
    }

    public void setIdeologyID(int iIdeologyID) {
        this.iIdeologyID = iIdeologyID;
    }

    // units of all the civ's armies, in any province
    public int getNumOfUnits() {
        int iUnits = 0;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            iUnits += CFG.game.getProvince(i).getArmyCivID(iCivID);
        }
        return iUnits;
    }

    // loans: gold paid each turn until no turns are left (DiplomacyManager.updateLoans_NextTurn)
    public static class Loan {
        public int iGoldPerTurn;
        public int iTurnsLeft;

        public Loan(int iGoldPerTurn, int iTurnsLeft) {
            this.iGoldPerTurn = iGoldPerTurn;
            this.iTurnsLeft = iTurnsLeft;
        }
    }

    public Loan getLoan(int i) {
        return lLoans.get(i);
    }

    public int getLoansSize() {
        return lLoans.size();
    }

    public void addLoan(int iGoldPerTurn, int iTurnsLeft) {
        lLoans.add(new Loan(iGoldPerTurn, iTurnsLeft));
    }

    public void removeLoan(int i) {
        lLoans.remove(i);
    }

    public int getMoveUnitsPlunderSize() {
        return lMoveUnits_Plunder.size();
    }

    public Move_Units getMoveUnits_Plunder(int i) {
        return lMoveUnits_Plunder.get(i);
    }

    public void addMoveUnits_Plunder(Move_Units moveUnits) {
        lMoveUnits_Plunder.add(moveUnits);
    }

    public void removeMoveUnits_Plunder(int i) {
        lMoveUnits_Plunder.remove(i);
    }

    public int getRecruitableArmy() {
        return iRecruitableArmy;
    }

    public void setRecruitableArmy(int iRecruitableArmy) {
        this.iRecruitableArmy = Math.max(0, iRecruitableArmy);
    }

    // manpower: the units the civ may still recruit
    public int getManPower() {
        return getRecruitableArmy();
    }

    public void setManPower(int iManPower) {
        iManPowerGiven = Math.max(0, iManPowerGiven + iManPower - getRecruitableArmy());
        setRecruitableArmy(iManPower);
    }

    public int getNuclearWeapons() {
        return iNuclearWeapons;
    }

    public void setNuclearWeapons(int iNuclearWeapons) {
        this.iNuclearWeapons = Math.max(0, iNuclearWeapons);
    }

    public int getArmyAttack() {
        return iArmyAttack;
    }

    public void setArmyAttack(int iArmyAttack) {
        this.iArmyAttack = iArmyAttack;
    }

    public int getArmyDefense() {
        return iArmyDefense;
    }

    public void setArmyDefense(int iArmyDefense) {
        this.iArmyDefense = iArmyDefense;
    }

    public int countPopulation() {
        long iPopulation = 0;
        for (int i = 0; i < lProvinces.size(); i++) {
            iPopulation += CFG.game.getProvince(lProvinces.get(i)).getPopulationData().getPopulation();
        }
        return (int) Math.min(Integer.MAX_VALUE, iPopulation);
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

    // investments in the economy of the civ's provinces (DiplomacyManager.investEconomy): the gain is added when the turns are over
    public static class Invest {
        public final int iProvinceID;
        public final int iEconomyGain;
        public int iNumOfTurnsLeft;

        public Invest(int iProvinceID, int iEconomyGain, int iNumOfTurnsLeft) {
            this.iProvinceID = iProvinceID;
            this.iEconomyGain = iEconomyGain;
            this.iNumOfTurnsLeft = iNumOfTurnsLeft;
        }
    }

    public void addInvest(Invest invest) {
        lInvests.add(invest);
    }

    public Invest getInvest(int i) {
        return lInvests.get(i);
    }

    public void removeInvest(int i) {
        lInvests.remove(i);
    }

    public boolean isInvestOrganized(int iProvinceID) {
        for (int i = 0; i < lInvests.size(); i++) {
            if (lInvests.get(i).iProvinceID == iProvinceID) {
                return true;
            }
        }
        return false;
    }

    public int getInvestsSize() {
        return lInvests.size();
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

    // happiness in percent: the mean stability of the civ's provinces (Province.getProvinceStability)
    public int getHappiness() {
        if (lProvinces.isEmpty()) {
            return 100;
        }
        float fStability = 0.0f;
        for (int i = 0; i < lProvinces.size(); i++) {
            fStability += CFG.game.getProvince(lProvinces.get(i)).getProvinceStability();
        }
        return (int) (fStability * 100.0f / lProvinces.size());
    }

    public int getCivRegionsSize() {
        return lCivRegions.size();
    }

    public Civilization_Region getCivRegion(int i) {
        return lCivRegions.get(i);
    }

    public void buildCivRegions() {
        lCivRegions.clear();
        List<Integer> lLeft = new ArrayList<Integer>(lProvinces);
        while (!lLeft.isEmpty()) {
            Civilization_Region region = new Civilization_Region();
            List<Integer> lOpen = new ArrayList<Integer>();
            lOpen.add(lLeft.remove(0));
            while (!lOpen.isEmpty()) {
                int iProvinceID = lOpen.remove(lOpen.size() - 1);
                region.addProvince(iProvinceID);
                Province province = CFG.game.getProvince(iProvinceID);
                for (int i = 0; i < province.getNeighboringProvincesSize(); i++) {
                    if (lLeft.remove(Integer.valueOf(province.getNeighboringProvinces(i)))) {
                        lOpen.add(province.getNeighboringProvinces(i));
                    }
                }
            }
            lCivRegions.add(region);
        }
    }

    // provinces of the civ by the sea (where a port can stand)
    public int getSeaAccess_Provinces_Size() {
        int iNum = 0;
        for (int i = 0; i < lProvinces.size(); i++) {
            if (BuildingsManager.canBuildPort(lProvinces.get(i))) {
                iNum++;
            }
        }
        return iNum;
    }
}
