package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game model: civilizations, provinces, players, relations and the end of a turn.
 * Civ 0 is the neutral owner of the sea and of unclaimed land.
 */
public class Game {

    private final List<Civilization> lCivs = new ArrayList<Civilization>();
    private final List<Province> lProvinces = new ArrayList<Province>();
    private final List<Player> lPlayers = new ArrayList<Player>();
    private float[][] fCivRelations;
    private int iActiveProvinceID = -1;
    // an army may take unclaimed land; a scenario made with colonization disabled turns it off
    public boolean bColonization = true;

    private final SelectedProvinces selectedProvinces = new SelectedProvinces();
    // civ whose provinces the editor highlights, -1 = none
    private int iDrawCivilizationRegionsID = -1;

    // wars: see War; a war ends (is removed) when one of its sides is empty or by a peace treaty
    private final List<War> lWars = new ArrayList<War>();

    public Game() {
        resetCalendar();
        CFG.PLAYER_TURNID = 0;
        loadCivilizations();
        loadProvinces();
        fCivRelations = new float[lCivs.size()][lCivs.size()];
        for (int i = 1; i < lCivs.size(); i++) {
            lCivs.get(i).setMovePoints(20 + 2 * lCivs.get(i).getNumOfProvinces());
            lCivs.get(i).setDiplomacyPoints(20);
        }
    }

    // a new game starts on turn 1
    private static void resetCalendar() {
        Game_Calendar.TURN_ID = 1;
        Game_Calendar.currentDay = Game_Calendar.START_DAY;
        Game_Calendar.currentMonth = Game_Calendar.START_MONTH;
        Game_Calendar.currentYear = Game_Calendar.START_YEAR;
    }

    // lines of the file, without empty lines and '#' comments
    private static List<String> readLines(String sPath) {
        List<String> lLines = new ArrayList<String>();
        for (String sLine : Gdx.files.internal(sPath).readString("UTF-8").split("\r?\n")) {
            sLine = sLine.trim();
            if (sLine.length() > 0 && !sLine.startsWith("#")) {
                lLines.add(sLine);
            }
        }
        return lLines;
    }

    // game/map/civilizations.txt: TAG;R;G;B;money;technology level - line order is the civ id, the first line is the neutral civ 0
    private void loadCivilizations() {
        for (String sLine : readLines("game/map/civilizations.txt")) {
            String[] s = sLine.split(";");
            String sTag = s[0].trim();
            String sName = CFG.langManager != null ? CFG.langManager.getCiv(sTag) : sTag;
            lCivs.add(new Civilization(lCivs.size(), sTag, sName, Integer.parseInt(s[1].trim()), Integer.parseInt(s[2].trim()),
                    Integer.parseInt(s[3].trim()), Long.parseLong(s[4].trim()), Float.parseFloat(s[5].trim())));
        }
    }

    // game/map/provinces.txt: name;owner TAG;sea 0/1;population;economy;development;wasteland;neighbour ids a,b;polygon x,y,x,y[;ziverts] - line order is the province id
    private void loadProvinces() {
        Map<String, Integer> mTags = new HashMap<String, Integer>();
        for (int i = 0; i < lCivs.size(); i++) {
            mTags.put(lCivs.get(i).getCivTag(), i);
        }
        for (String sLine : readLines("game/map/provinces.txt")) {
            String[] s = sLine.split(";");
            Integer iCivID = mTags.get(s[1].trim());
            boolean bSea = s[2].trim().equals("1");
            int iOwner = iCivID == null || bSea ? 0 : iCivID;

            String[] sNeighbours = s[7].trim().length() == 0 ? new String[0] : s[7].split(",");
            int[] iNeighbours = new int[sNeighbours.length];
            for (int i = 0; i < sNeighbours.length; i++) {
                iNeighbours[i] = Integer.parseInt(sNeighbours[i].trim());
            }
            String[] sPoints = s[8].split(",");
            float[] fPolygon = new float[sPoints.length];
            for (int i = 0; i < sPoints.length; i++) {
                fPolygon[i] = Float.parseFloat(sPoints[i].trim());
            }

            Province province = new Province(lProvinces.size(), s[0].trim(), iOwner, bSea, Integer.parseInt(s[3].trim()),
                    Integer.parseInt(s[4].trim()), Float.parseFloat(s[5].trim()), Integer.parseInt(s[6].trim()), iNeighbours, fPolygon);
            if (s.length > 9) {
                province.setZiverts(Integer.parseInt(s[9].trim()));
            }
            lProvinces.add(province);
            if (!bSea) {
                lCivs.get(iOwner).addProvince(province.getProvinceID());
            }
        }
    }

    public Civilization getCiv(int i) {
        return lCivs.get(i);
    }

    public int getCivsSize() {
        return lCivs.size();
    }

    public Province getProvince(int i) {
        return lProvinces.get(i);
    }

    public int getProvincesSize() {
        return lProvinces.size();
    }

    public Player getPlayer(int i) {
        return lPlayers.get(i);
    }

    public int getPlayersSize() {
        return lPlayers.size();
    }

    public void addPlayer(Player player) {
        lPlayers.add(player);
        if (player.getCivID() >= 0 && player.getCivID() < lCivs.size()) {
            lCivs.get(player.getCivID()).setControlledByPlayer(true);
        }
    }

    public void removePlayer(int i) {
        int iCivID = lPlayers.remove(i).getCivID();
        for (int j = 0; j < lPlayers.size(); j++) {
            if (lPlayers.get(j).getCivID() == iCivID) {
                return;
            }
        }
        if (iCivID >= 0 && iCivID < lCivs.size()) {
            lCivs.get(iCivID).setControlledByPlayer(false);
        }
    }

    public void clearPlayers() {
        lPlayers.clear();
        for (int i = 0; i < lCivs.size(); i++) {
            lCivs.get(i).setControlledByPlayer(false);
        }
    }

    public int getActiveProvinceID() {
        return iActiveProvinceID;
    }

    // -1 = none
    public void setActiveProvinceID(int iActiveProvinceID) {
        this.iActiveProvinceID = iActiveProvinceID;
    }

    public float getCivRelation_OfCivB(int iCivA, int iCivB) {
        return fCivRelations[iCivA][iCivB];
    }

    // -100 is war; the top leaves room for the relation above 150 a proposal to join a country asks for
    public void setCivRelation_OfCivB(int iCivA, int iCivB, float fRelation) {
        fCivRelations[iCivA][iCivB] = Math.max(-100.0f, Math.min(200.0f, fRelation));
    }

    // next human player; after the last one the AI plays and a new turn starts
    public void endPlayerTurn() {
        CFG.PLAYER_TURNID++;
        if (CFG.PLAYER_TURNID < lPlayers.size()) {
            return;
        }
        runAI_Turns();
        Game_NextTurnUpdate.nextTurn();
        CFG.PLAYER_TURNID = 0;
    }

    // scenario editor ------------------------------------------------------------------------

    public SelectedProvinces getSelectedProvinces() {
        return selectedProvinces;
    }

    // turns civA gives civB military access for, 0 = none; kept with civA's pacts, as the access agreed through
    // diplomacy, so that it counts down each turn and shows in the civ-info panel
    public int getMilitaryAccess(int iCivA, int iCivB) {
        return Civilization_Diplomacy_GameData.getTurns(lCivs.get(iCivA).getCivilization_Diplomacy_GameData().mMilitaryAccess, iCivB);
    }

    public void setMilitaryAccess(int iCivA, int iCivB, int iTurns) {
        Map<Integer, Integer> mAccess = lCivs.get(iCivA).getCivilization_Diplomacy_GameData().mMilitaryAccess;
        if (iTurns <= 0) {
            mAccess.remove(iCivB);
        } else {
            mAccess.put(iCivB, iTurns);
        }
    }

    // a new scenario starts from the empty map: every land province unclaimed, only the neutral civ 0
    public void createScenario_Clear() {
        for (int i = 0; i < lProvinces.size(); i++) {
            if (!lProvinces.get(i).getSeaProvince() && lProvinces.get(i).getCivID() != 0) {
                lProvinces.get(i).setCivID(0, true);
            }
        }
        while (lCivs.size() > 1) {
            lCivs.remove(lCivs.size() - 1);
        }
        fCivRelations = new float[1][1];
        lWars.clear();
        clearPlayers();
        iActiveProvinceID = -1;
    }

    // adds the civilization with this tag to the scenario (random colour, starting money) and gives it the province (-1 = none)
    public void createScenarioAddCivilization(String sTag, int iProvinceID, boolean bTrueOwner) {
        int iCivID = lCivs.size();
        lCivs.add(new Civilization(iCivID, sTag, CFG.langManager.getCiv(sTag), CFG.oR.nextInt(200) + 30, CFG.oR.nextInt(200) + 30, CFG.oR.nextInt(200) + 30, 500, 0.5f));
        float[][] fNewRelations = new float[lCivs.size()][lCivs.size()];
        for (int i = 0; i < fCivRelations.length; i++) {
            System.arraycopy(fCivRelations[i], 0, fNewRelations[i], 0, fCivRelations[i].length);
        }
        fCivRelations = fNewRelations;
        lCivs.get(iCivID).setMovePoints(20);
        lCivs.get(iCivID).setDiplomacyPoints(20);
        if (iProvinceID >= 0 && iProvinceID < lProvinces.size() && !lProvinces.get(iProvinceID).getSeaProvince()) {
            lProvinces.get(iProvinceID).setCivID(iCivID, bTrueOwner);
        }
    }

    // gives the civilization a new random colour
    public void randomCivilizationColor(int iCivID) {
        lCivs.get(iCivID).setColor(CFG.oR.nextInt(200) + 30, CFG.oR.nextInt(200) + 30, CFG.oR.nextInt(200) + 30);
        Game_Render_Province.updateDrawProvinces();
    }

    public void enableDrawCivilizationRegions(int iCivID, int iMode) {
        iDrawCivilizationRegionsID = iCivID;
        Game_Render_Province.updateDrawProvinces();
    }

    public void disableDrawCivilizationRegions(int iCivID) {
        if (iDrawCivilizationRegionsID == iCivID) {
            iDrawCivilizationRegionsID = -1;
        }
        Game_Render_Province.updateDrawProvinces();
    }

    public int getDrawCivilizationRegionsID() {
        return iDrawCivilizationRegionsID;
    }

    void runAI_Turns() {
        // the AI civilizations' moves go here
        AI.runAI_Turns();
    }

    public int getWarsSize() {
        return lWars.size();
    }

    public War getWar(int iWarID) {
        return lWars.get(iWarID);
    }

    // the war in which the two civs fight on opposite sides, -1 = none
    public int getWarID(int iCivA, int iCivB) {
        for (int i = 0; i < lWars.size(); i++) {
            if (lWars.get(i).isOnOppositeSides(iCivA, iCivB)) {
                return i;
            }
        }
        return -1;
    }

    public boolean getCivsAtWar(int iCivA, int iCivB) {
        return getWarID(iCivA, iCivB) >= 0;
    }

    public boolean isAtPeace(int iCivID) {
        for (int i = 0; i < lWars.size(); i++) {
            if (lWars.get(i).isInWar(iCivID)) {
                return false;
            }
        }
        return true;
    }

    // a new war of iAggressorID on iDefenderID; returns its ID (the running one if they already fight)
    public int addWar(int iAggressorID, int iDefenderID) {
        int iWarID = getWarID(iAggressorID, iDefenderID);
        if (iWarID >= 0) {
            return iWarID;
        }
        lWars.add(new War(iAggressorID, iDefenderID));
        return lWars.size() - 1;
    }

    public void removeWar(int iWarID) {
        lWars.remove(iWarID);
    }

    // the alliance of the civ iAllianceID - 1 (Civilization.getAllianceID)
    public Alliance getAlliance(int iAllianceID) {
        return new Alliance(iAllianceID - 1);
    }

    // a civ is allied with itself and with the civs in its alliance list (Civilization_Diplomacy_GameData)
    public boolean isAlly(int iCivA, int iCivB) {
        return iCivA == iCivB || getCiv(iCivA).getCivilization_Diplomacy_GameData().isAlly(iCivB);
    }

    // mean development of the civ's provinces, two decimals
    public float countAvarageDevelopmentLevel(int iCivID) {
        Civilization civ = getCiv(iCivID);
        if (civ.getNumOfProvinces() == 0) {
            return 0.0f;
        }
        float fSum = 0.0f;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            fSum += getProvince(civ.getProvinceID(i)).getDevelopmentLevel();
        }
        return (int) (fSum / civ.getNumOfProvinces() * 100.0f) / 100.0f;
    }

    // mean growth rate of the civ's provinces in percent
    public int countAvarageGrowthRate(int iCivID) {
        Civilization civ = getCiv(iCivID);
        if (civ.getNumOfProvinces() == 0) {
            return 0;
        }
        int iSum = 0;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            iSum += getProvince(civ.getProvinceID(i)).getGrowthRate_Population_WithFarm_WithTerrain();
        }
        return iSum / civ.getNumOfProvinces();
    }

    // pacts of two civs, kept in each civ's Civilization_Diplomacy_GameData: turns left, 0 = none
    public int getDefensivePact(int iCivA, int iCivB) {
        return Civilization_Diplomacy_GameData.getTurns(getCiv(iCivA).getCivilization_Diplomacy_GameData().mDefensivePact, iCivB);
    }

    // iCivA guarantees the independence of iCivB for the turns
    public void setGuarantee(int iCivA, int iCivB, int iTurns) {
        getCiv(iCivA).getCivilization_Diplomacy_GameData().mGuarantee.put(iCivB, iTurns);
    }

    public void setCivNonAggressionPact(int iCivA, int iCivB, int iTurns) {
        getCiv(iCivA).getCivilization_Diplomacy_GameData().mNonAggressionPact.put(iCivB, iTurns);
        getCiv(iCivB).getCivilization_Diplomacy_GameData().mNonAggressionPact.put(iCivA, iTurns);
    }

    // the province choice of an army order (the move that waits for a click on the map) is dropped
    public void resetChooseProvinceData() {
        ArmyManager.resetMove();
    }

    // the army gathered for an order is let go: the action-info rows of the order are closed
    public void resetRegroupArmyData() {
        CFG.menuManager.hideInGame_ActionInfo_Army();
    }
}
