package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The turn of the AI civilizations (Game.runAI_Turns, after the players' turns): each civ that no
 * player controls (and whose AI is not disabled) counts its buildings, ranks the AI_Build_Option_* scores and builds through the
 * AI_Build_* plans of the best options, at most MAX_PLANS_PER_TURN plans a turn.
 */
public class AI {

    public static final int MAX_PLANS_PER_TURN = 2;

    // the build options, farm first (AI_Build_Option itself is the farm option)
    private static final List<AI_Build_Option> lBuildOptions = new ArrayList<AI_Build_Option>();

    static {
        lBuildOptions.add(new AI_Build_Option());
        lBuildOptions.add(new AI_Build_Option_Workshop());
        lBuildOptions.add(new AI_Build_Option_Library());
        lBuildOptions.add(new AI_Build_Option_Invest_Development());
        lBuildOptions.add(new AI_Build_Option_Port());
        lBuildOptions.add(new AI_Build_Option_Fort());
        lBuildOptions.add(new AI_Build_Option_Tower());
        lBuildOptions.add(new AI_Build_Option_Armoury());
        lBuildOptions.add(new AI_Build_Option_Supplies());
        lBuildOptions.add(new AI_Build_Option_Invest());
    }

    public static void runAI_Turns() {
        // civ 0 is the neutral owner
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (isAI(i) && CFG.game.getCiv(i).getNumOfProvinces() > 0) {
                runTurn(i);
            }
        }
    }

    // a civ the AI plays: no player controls it and the sandbox did not disable its AI
    public static boolean isAI(int iCivID) {
        return !CFG.game.getCiv(iCivID).getControlledByPlayer() && !CFG.game.getCiv(iCivID).disabledAI;
    }

    public static void runTurn(int iCivID) {
        updateCivData(iCivID);
        buildTurn(iCivID);
        improveRelationsTurn(iCivID);
    }

    // plain rule: with a 10% chance a turn, a civ improving relations with nobody starts with the
    // neighbour it borders most, if at peace with it and its relation is below 50
    public static void improveRelationsTurn(int iCivID) {
        if (!CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().mImproveRelations.isEmpty() || CFG.oR.nextInt(100) >= 10
                || CFG.game.getCiv(iCivID).getDiplomacyPoints() < Game_TurnRules.IMPROVE_RELATIONS_COST) {
            return;
        }
        AI_BordersWith best = null;
        List<AI_BordersWith> lBorders = getBordersWith(iCivID);
        for (int i = 0; i < lBorders.size(); i++) {
            if (!CFG.game.getCivsAtWar(iCivID, lBorders.get(i).iWithCivID) && CFG.game.getCivRelation_OfCivB(lBorders.get(i).iWithCivID, iCivID) < 50.0f
                    && (best == null || lBorders.get(i).iNumOfConnections > best.iNumOfConnections)) {
                best = lBorders.get(i);
            }
        }
        if (best != null) {
            Game_TurnRules.startImproveRelations(iCivID, best.iWithCivID);
        }
    }

    // the best-scoring options build first; returns the number of plans that started something
    public static int buildTurn(final int iCivID) {
        List<AI_Build_Option> lOptions = new ArrayList<AI_Build_Option>(lBuildOptions);
        final List<Float> lScores = new ArrayList<Float>();
        for (int i = 0; i < lOptions.size(); i++) {
            float fScore = lOptions.get(i).getScore(iCivID);
            lScores.add(Float.isNaN(fScore) ? 0.0f : fScore);
        }
        List<Integer> lOrder = new ArrayList<Integer>();
        for (int i = 0; i < lOptions.size(); i++) {
            lOrder.add(i);
        }
        Collections.sort(lOrder, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(lScores.get(b), lScores.get(a));
            }
        });

        int iPlans = 0;
        for (int i = 0; i < lOrder.size() && iPlans < MAX_PLANS_PER_TURN; i++) {
            AI_Build_Option option = lOptions.get(lOrder.get(i));
            if (lScores.get(lOrder.get(i)) <= 0.0f || option.getMoney(iCivID) <= 0) {
                continue;
            }
            if (option.getData(iCivID).build(iCivID, 0, false)) {
                iPlans++;
            }
        }
        return iPlans;
    }

    // counts the civ's buildings, its mean development and its regions for the options' scores
    public static void updateCivData(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        civ.iNumOf_Farms = 0;
        civ.iNumOf_Farms_ProvincesPossibleToBuild = 0;
        civ.iNumOf_Armories = 0;
        civ.iNumOf_Forts = 0;
        civ.iNumOf_Libraries = 0;
        civ.iNumOf_Ports = 0;
        civ.iNumOf_SuppliesCamp = 0;
        civ.iNumOf_Towers = 0;
        civ.iNumOf_Workshops = 0;
        float fDevelopment = 0.0f;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            civ.iNumOf_Farms += province.getLevelOfFarm();
            if (BuildingsManager.canBuildFarm_Terrain(province.getProvinceID())) {
                civ.iNumOf_Farms_ProvincesPossibleToBuild++;
            }
            civ.iNumOf_Armories += province.getLevelOfArmoury();
            civ.iNumOf_Forts += province.getLevelOfFort();
            civ.iNumOf_Libraries += province.getLevelOfLibrary();
            civ.iNumOf_Ports += province.getLevelOfPort();
            civ.iNumOf_SuppliesCamp += province.getLevelOfSupply();
            civ.iNumOf_Towers += province.getLevelOfWatchTower();
            civ.iNumOf_Workshops += province.getLevelOfWorkshop();
            fDevelopment += province.getDevelopmentLevel();
        }
        civ.fAverageDevelopment = civ.getNumOfProvinces() > 0 ? fDevelopment / civ.getNumOfProvinces() : 0.0f;
        civ.buildCivRegions();
    }

    // the army upkeep of the civ in each province where it has an army (AI_ArmyUpkeep), dearest first
    public static List<AI_ArmyUpkeep> getArmyUpkeep(int iCivID) {
        List<AI_ArmyUpkeep> lUpkeep = new ArrayList<AI_ArmyUpkeep>();
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            if (CFG.game.getProvince(i).getArmyCivID(iCivID) > 0) {
                lUpkeep.add(new AI_ArmyUpkeep(iCivID, i));
            }
        }
        Collections.sort(lUpkeep, new Comparator<AI_ArmyUpkeep>() {
            @Override
            public int compare(AI_ArmyUpkeep a, AI_ArmyUpkeep b) {
                return b.iCost - a.iCost;
            }
        });
        return lUpkeep;
    }

    // the civs the civ borders and how many of its provinces touch each (AI_BordersWith)
    public static List<AI_BordersWith> getBordersWith(int iCivID) {
        List<AI_BordersWith> lBorders = new ArrayList<AI_BordersWith>();
        Civilization civ = CFG.game.getCiv(iCivID);
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            for (int j = 0; j < province.getNeighboringProvincesSize(); j++) {
                int iWithCivID = CFG.game.getProvince(province.getNeighboringProvinces(j)).getCivID();
                if (iWithCivID <= 0 || iWithCivID == iCivID || CFG.game.getProvince(province.getNeighboringProvinces(j)).getSeaProvince()) {
                    continue;
                }
                boolean bFound = false;
                for (int k = 0; k < lBorders.size(); k++) {
                    if (lBorders.get(k).iWithCivID == iWithCivID) {
                        lBorders.get(k).iNumOfConnections++;
                        bFound = true;
                        break;
                    }
                }
                if (!bFound) {
                    lBorders.add(new AI_BordersWith(iWithCivID));
                }
            }
        }
        return lBorders;
    }

    // the AI style of a civ (Civilization.getAI_Style); the game has one style (auto plan at war)
    public AI_Style getAI_Style(int iStyleID) {
        return new AI_Style();
    }
}
