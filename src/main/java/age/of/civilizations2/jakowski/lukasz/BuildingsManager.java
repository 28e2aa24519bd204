/*
 * Holds the numeric rules for each province building kind and runs their life cycle. A constructX
 * method takes the province's current level plus one, evaluates that kind's cost, movement,
 * technology and turn formulas for it, and passes them to construct. construct either rejects the
 * order or charges the civ and queues a construction on it. updateConstructions counts that queue
 * down once a turn and hands finished entries to finishConstruction, which raises the level, posts
 * a message and may found a city. destroyX lowers a level at once through canDestroy and
 * payDestroy.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Rules of the province buildings: for each kind and level its name (a language key), gold cost,
 * movement cost (tenths of a point), required technology level, construction turns and bonus.
 * constructX starts a construction that Game_NextTurnUpdate finishes after its turns (see
 * updateConstructions); destroyX removes one level at once for 0.4 movement points
 * (DESTROY_MOVEMENT_COST, in tenths).
 * The numbers are plain stand-in values: no file of the game states them.
 */
public class BuildingsManager {

    // the province whose build panel is open
    public static int iBuildInProvinceID = -1;

    /**
     * Checked by canDestroy and subtracted by payDestroy, so the check and the charge always use
     * the same amount.
     */
    public static final int DESTROY_MOVEMENT_COST = 4;

    // FARM

    public static int getFarm_MaxLevel() {
        // construct rejects a next level above this, and finishConstruction clamps the level to
        // it.
        return 3;
    }

    public static String getFarm_Name(int iLevel) {
        // Levels 0 and below also map to the first key, and every level from 3 up maps to the
        // last.
        return iLevel <= 1 ? "Farm" : iLevel == 2 ? "Farm2" : "Farm3";
    }

    // growth rate bonus as a fraction, 0.05 = +5%
    public static float getFarm_GrowthRateBonus(int iLevel) {
        // Level 2 gives 0.1, that is +10%; level 0 gives nothing.
        return 0.05f * iLevel;
    }

    public static int getFarm_BuildCost(int iLevel, int iProvinceID) {
        // Level 1 with economy 250 costs 60 + 40 + 25 = 125 gold; integer division drops the
        // remainder, so an economy below 10 adds nothing.
        return 60 + 40 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getFarm_BuildMovementCost(int iLevel) {
        // Level 1 costs 8 tenths (0.8 points) and level 3 costs 12.
        return 6 + 2 * iLevel;
    }

    public static float getFarm_TechLevel(int iLevel) {
        // Level 1 needs technology 0 and level 3 needs 0.2; construct compares this with the civ's
        // technology level.
        return 0.1f * (iLevel - 1);
    }

    public static int getFarm_Construction(int iLevel) {
        // Level 1 takes 2 turns. updateConstructions decrements before it tests, so the farm is
        // done on the second turn update.
        return 1 + iLevel;
    }

    // a farm is built on land that is not a wasteland
    public static boolean canBuildFarm_Terrain(int iProvinceID) {
        // Sea provinces are refused, and so is any province whose wasteland value is 0 or above.
        return !CFG.game.getProvince(iProvinceID).getSeaProvince() && CFG.game.getProvince(iProvinceID).getWasteland() < 0;
    }

    public static boolean canBuildFarm(int iProvinceID) {
        // Adds only the level limit to the terrain rule; ownership, money, movement and technology
        // are checked later in construct.
        return canBuildFarm_Terrain(iProvinceID) && CFG.game.getProvince(iProvinceID).getLevelOfFarm() < getFarm_MaxLevel();
    }

    public static boolean constructFarm(int iProvinceID, int iCivID) {
        // Among the kinds, only farms and ports have a terrain test, and it runs before any cost
        // is computed.
        if (!canBuildFarm_Terrain(iProvinceID)) {
            return false;
        }
        // A queued farm does not raise the level until it finishes. So a second order computes the
        // same next level, and construct's in-construction check is what stops it.
        return construct(iProvinceID, iCivID, ConstructionType.FARM, CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1, getFarm_MaxLevel(),
                getFarm_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1, iProvinceID), getFarm_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1),
                getFarm_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1), getFarm_Construction(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1));
    }

    public static boolean destroyFarm(int iProvinceID, int iCivID) {
        // A farm at level 0 cannot be destroyed.
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfFarm())) {
            return false;
        }
        // Only movement is paid; no gold comes back for the lost level.
        payDestroy(iCivID);
        // A pending farm construction in the same province is not touched, so when it finishes it
        // raises this lowered level by one.
        CFG.game.getProvince(iProvinceID).setLevelOfFarm(CFG.game.getProvince(iProvinceID).getLevelOfFarm() - 1);
        return true;
    }

    // FORT

    public static int getFort_MaxLevel() {
        return 2;
    }

    public static String getFort_Name(int iLevel) {
        // Level 2 and above are both shown as the Fortress key.
        return iLevel <= 1 ? "Castle" : "Fortress";
    }

    // defence bonus in percent
    public static int getFort_DefenseBonus(int iLevel) {
        // Level 1 gives 25 and level 2 gives 50.
        return 25 * iLevel;
    }

    public static int getFort_BuildCost(int iLevel, int iProvinceID) {
        // Level 1 with economy 300 costs 150 + 30 = 180 gold.
        return 150 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getFort_BuildMovementCost(int iLevel) {
        return 10 * iLevel;
    }

    public static float getFort_TechLevel(int iLevel) {
        // Level 1 needs no technology and level 2 needs 0.3.
        return 0.3f * (iLevel - 1);
    }

    public static int getFort_Construction(int iLevel) {
        // Level 1 takes 2 turns and level 2 takes 4.
        return 2 * iLevel;
    }

    public static boolean constructFort(int iProvinceID, int iCivID) {
        // The next level is read once here and reused for every formula, with the same result as
        // the repeated reads in constructFarm.
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfFort() + 1;
        // Forts have no terrain test, so sea and wasteland provinces are limited only by the
        // checks in construct.
        return construct(iProvinceID, iCivID, ConstructionType.FORT, iLevel, getFort_MaxLevel(), getFort_BuildCost(iLevel, iProvinceID), getFort_BuildMovementCost(iLevel), getFort_TechLevel(iLevel), getFort_Construction(iLevel));
    }

    public static boolean destroyFort(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfFort())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfFort(CFG.game.getProvince(iProvinceID).getLevelOfFort() - 1);
        return true;
    }

    // WATCH TOWER

    public static int getTower_MaxLevel() {
        return 2;
    }

    public static String getTower_Name(int iLevel) {
        return iLevel <= 1 ? "WatchTower" : "WatchTower2";
    }

    public static int getTower_DefenseBonus(int iLevel) {
        // Level 1 gives 5 and level 2 gives 10.
        return 5 * iLevel;
    }

    public static int getTower_BuildCost(int iLevel, int iProvinceID) {
        // Economy counts half as much here as for forts: economy 300 adds 15, so level 1 costs 85.
        return 70 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 20;
    }

    public static int getTower_BuildMovementCost(int iLevel) {
        return 6 * iLevel;
    }

    public static float getTower_TechLevel(int iLevel) {
        // Level 2 needs technology 0.2.
        return 0.2f * (iLevel - 1);
    }

    public static int getTower_Construction(int iLevel) {
        return 1 + iLevel;
    }

    public static boolean constructTower(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfWatchTower() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.TOWER, iLevel, getTower_MaxLevel(), getTower_BuildCost(iLevel, iProvinceID), getTower_BuildMovementCost(iLevel), getTower_TechLevel(iLevel), getTower_Construction(iLevel));
    }

    public static boolean destroyTower(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfWatchTower())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfWatchTower(CFG.game.getProvince(iProvinceID).getLevelOfWatchTower() - 1);
        return true;
    }

    // ARMOURY

    public static int getArmoury_MaxLevel() {
        // A single level, so any later order fails construct's level check once the armoury
        // exists.
        return 1;
    }

    public static String getArmoury_Name(int iLevel) {
        // Every level uses the same key.
        return "Armoury";
    }

    public static int getArmoury_BuildCost(int iLevel, int iProvinceID) {
        return 120 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getArmoury_BuildMovementCost(int iLevel) {
        return 8 * iLevel;
    }

    public static float getArmoury_TechLevel(int iLevel) {
        // Uses the level itself and not level minus one, so level 1 already needs technology 0.1.
        return 0.1f * iLevel;
    }

    public static int getArmoury_Construction(int iLevel) {
        return 2 * iLevel;
    }

    public static boolean constructArmoury(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfArmoury() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.ARMOURY, iLevel, getArmoury_MaxLevel(), getArmoury_BuildCost(iLevel, iProvinceID), getArmoury_BuildMovementCost(iLevel), getArmoury_TechLevel(iLevel), getArmoury_Construction(iLevel));
    }

    public static boolean destroyArmoury(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfArmoury())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfArmoury(CFG.game.getProvince(iProvinceID).getLevelOfArmoury() - 1);
        return true;
    }

    // LIBRARY

    public static int getLibrary_MaxLevel() {
        return 3;
    }

    public static String getLibrary_Name(int iLevel) {
        return iLevel <= 1 ? "Library" : iLevel == 2 ? "Library2" : "Library3";
    }

    // the people of the province for each research point (1% of a technology level's research) a turn
    public static int getLibrary_ResearchPerPopulation(int iLevel) {
        // Level 1 needs 60000 people per point and level 3 needs 20000, so higher levels turn the
        // same population into more research.
        return 80000 - 20000 * iLevel;
    }

    public static int getLibrary_BuildCost(int iLevel, int iProvinceID) {
        return 100 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getLibrary_BuildMovementCost(int iLevel) {
        return 6 + 2 * iLevel;
    }

    public static float getLibrary_TechLevel(int iLevel) {
        // Level 3 needs 0.15 × 2 = 0.3.
        return 0.15f * (iLevel - 1);
    }

    public static int getLibrary_Construction(int iLevel) {
        return 1 + iLevel;
    }

    public static boolean constructLibrary(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfLibrary() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.LIBRARY, iLevel, getLibrary_MaxLevel(), getLibrary_BuildCost(iLevel, iProvinceID), getLibrary_BuildMovementCost(iLevel), getLibrary_TechLevel(iLevel), getLibrary_Construction(iLevel));
    }

    public static boolean destroyLibrary(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfLibrary())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfLibrary(CFG.game.getProvince(iProvinceID).getLevelOfLibrary() - 1);
        return true;
    }

    // WORKSHOP

    public static int getWorkshop_MaxLevel() {
        return 3;
    }

    public static String getWorkshop_Name(int iLevel) {
        return iLevel <= 1 ? "Workshop" : iLevel == 2 ? "Workshop2" : "Workshop3";
    }

    // income production bonus as a fraction
    public static float getWorkshop_IncomeProduction(int iLevel) {
        // Level 3 gives 0.24.
        return 0.08f * iLevel;
    }

    public static int getWorkshop_BuildCost(int iLevel, int iProvinceID) {
        return 110 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getWorkshop_BuildMovementCost(int iLevel) {
        return 6 + 2 * iLevel;
    }

    public static float getWorkshop_TechLevel(int iLevel) {
        // Level 2 needs 0.15 and level 3 needs 0.3.
        return 0.15f * (iLevel - 1);
    }

    public static int getWorkshop_Construction(int iLevel) {
        return 1 + iLevel;
    }

    public static boolean constructWorkshop(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfWorkshop() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.WORKSHOP, iLevel, getWorkshop_MaxLevel(), getWorkshop_BuildCost(iLevel, iProvinceID), getWorkshop_BuildMovementCost(iLevel), getWorkshop_TechLevel(iLevel), getWorkshop_Construction(iLevel));
    }

    public static boolean destroyWorkshop(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfWorkshop(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop() - 1);
        return true;
    }

    // SUPPLY CAMP

    public static int getSupply_MaxLevel() {
        return 1;
    }

    public static String getSupply_Name(int iLevel) {
        return "Supply";
    }

    // military upkeep reduction as a fraction
    public static float getSupply_Bonus(int iLevel) {
        // The single level gives 0.05.
        return 0.05f * iLevel;
    }

    public static int getSupply_BuildCost(int iLevel, int iProvinceID) {
        // Economy 200 adds 10, so level 1 costs 100.
        return 90 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 20;
    }

    public static int getSupply_BuildMovementCost(int iLevel) {
        return 8 * iLevel;
    }

    public static float getSupply_TechLevel(int iLevel) {
        return 0.1f * iLevel;
    }

    public static int getSupply_Construction(int iLevel) {
        // Always two turns, whatever the level.
        return 2;
    }

    public static boolean constructSupply(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfSupply() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.SUPPLY, iLevel, getSupply_MaxLevel(), getSupply_BuildCost(iLevel, iProvinceID), getSupply_BuildMovementCost(iLevel), getSupply_TechLevel(iLevel), getSupply_Construction(iLevel));
    }

    public static boolean destroySupply(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfSupply())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfSupply(CFG.game.getProvince(iProvinceID).getLevelOfSupply() - 1);
        return true;
    }

    // PORT

    public static int getPort_MaxLevel() {
        return 1;
    }

    public static String getPort_Name(int iLevel) {
        return "Port";
    }

    public static float getPort_IncomeProduction(int iLevel) {
        return 0.1f * iLevel;
    }

    public static int getPort_BuildCost(int iLevel, int iProvinceID) {
        // Level 1 with economy 400 costs 160 + 40 = 200 gold.
        return 160 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getPort_BuildMovementCost(int iLevel) {
        return 10 * iLevel;
    }

    public static float getPort_TechLevel(int iLevel) {
        return 0.1f * iLevel;
    }

    public static int getPort_Construction(int iLevel) {
        // Level 1 takes 3 turns.
        return 3 * iLevel;
    }

    // a port needs a sea neighbour
    public static boolean canBuildPort(int iProvinceID) {
        Province province = CFG.game.getProvince(iProvinceID);
        // Returns true at the first sea neighbour. A province with no neighbours gets false. The
        // province's own sea flag is not looked at.
        for (int i = 0; i < province.getNeighboringProvincesSize(); i++) {
            if (CFG.game.getProvince(province.getNeighboringProvinces(i)).getSeaProvince()) {
                return true;
            }
        }
        return false;
    }

    public static boolean constructPort(int iProvinceID, int iCivID) {
        // The neighbour scan runs before the next level and costs are computed.
        if (!canBuildPort(iProvinceID)) {
            return false;
        }
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.PORT, iLevel, getPort_MaxLevel(), getPort_BuildCost(iLevel, iProvinceID), getPort_BuildMovementCost(iLevel), getPort_TechLevel(iLevel), getPort_Construction(iLevel));
    }

    public static boolean destroyPort(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfPort())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfPort(CFG.game.getProvince(iProvinceID).getLevelOfPort() - 1);
        return true;
    }

    // NUCLEAR REACTOR

    public static int getNuclearReactor_MaxLevel() {
        return 1;
    }

    public static String getNuclearReactor_Name(int iLevel) {
        return "NuclearReactor";
    }

    // military upkeep reduction as a fraction
    public static float getNuclearReactor_Bonus(int iLevel) {
        return 0.1f * iLevel;
    }

    public static int getNuclearReactor_BuildCost(int iLevel, int iProvinceID) {
        // A fifth of the economy is added: economy 500 adds 100, so level 1 costs 900.
        return 800 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 5;
    }

    public static int getNuclearReactor_BuildMovementCost(int iLevel) {
        return 16 * iLevel;
    }

    public static float getNuclearReactor_TechLevel(int iLevel) {
        // The same requirement for every level.
        return 0.8f;
    }

    public static int getNuclearReactor_Construction(int iLevel) {
        // Always five turns.
        return 5;
    }

    public static boolean constructNuclearReactor(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.NUCLEAR_REACTOR, iLevel, getNuclearReactor_MaxLevel(), getNuclearReactor_BuildCost(iLevel, iProvinceID), getNuclearReactor_BuildMovementCost(iLevel), getNuclearReactor_TechLevel(iLevel), getNuclearReactor_Construction(iLevel));
    }

    public static boolean destroyNuclearReactor(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfNuclearReactor(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor() - 1);
        return true;
    }

    // SHELTER

    public static int getShelter_MaxLevel() {
        return 1;
    }

    public static String getShelter_Name(int iLevel) {
        return "Shelter";
    }

    // share of the population that survives a nuclear attack
    public static float getShelter_Bonus(int iLevel) {
        // The single level gives 0.25.
        return 0.25f * iLevel;
    }

    public static int getShelter_BuildCost(int iLevel, int iProvinceID) {
        return 200 * iLevel + CFG.game.getProvince(iProvinceID).getEconomy() / 10;
    }

    public static int getShelter_BuildMovementCost(int iLevel) {
        return 10 * iLevel;
    }

    public static float getShelter_TechLevel(int iLevel) {
        // The same requirement for every level.
        return 0.7f;
    }

    public static int getShelter_Construction(int iLevel) {
        return 3;
    }

    public static boolean constructShelter(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfShelter() + 1;
        return construct(iProvinceID, iCivID, ConstructionType.SHELTER, iLevel, getShelter_MaxLevel(), getShelter_BuildCost(iLevel, iProvinceID), getShelter_BuildMovementCost(iLevel), getShelter_TechLevel(iLevel), getShelter_Construction(iLevel));
    }

    public static boolean destroyShelter(int iProvinceID, int iCivID) {
        if (!canDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).getLevelOfShelter())) {
            return false;
        }
        payDestroy(iCivID);
        CFG.game.getProvince(iProvinceID).setLevelOfShelter(CFG.game.getProvince(iProvinceID).getLevelOfShelter() - 1);
        return true;
    }

    // COMMON

    // pays the costs and starts the construction when the civ owns the province, the level is not above the max,
    // nothing of this kind is being built there, and money, movement points and technology suffice
    static boolean construct(int iProvinceID, int iCivID, ConstructionType type, int iLevel, int iMaxLevel, int iCost, int iMovementCost, float fTechLevel, int iTurns) {
        // Read once and used for every check and every charge below.
        Civilization civ = CFG.game.getCiv(iCivID);
        // Tested in order: owner, level limit, a pending construction of this kind in this
        // province (any count above zero), gold, movement, technology. Technology exactly equal to
        // the requirement passes. Any failure returns before anything is charged.
        if (CFG.game.getProvince(iProvinceID).getCivID() != iCivID || iLevel > iMaxLevel || civ.isInConstruction(iProvinceID, type) > 0
                || civ.getMoney() < iCost || civ.getMovePoints() < iMovementCost || civ.getTechnologyLevel() < fTechLevel) {
            return false;
        }
        // Gold and movement are taken when the order is placed, not when it finishes. If the
        // province changes owner before completion, finishConstruction returns without giving them
        // back.
        civ.setMoney(civ.getMoney() - iCost);
        civ.setMovePoints(civ.getMovePoints() - iMovementCost);
        // The order is queued on the civilization, not the province. The province level changes
        // only when updateConstructions finishes it.
        civ.addConstruction(new Civilization.Construction(iProvinceID, type, -1, iTurns));
        return true;
    }

    static boolean canDestroy(int iProvinceID, int iCivID, int iLevel) {
        // Needs a level of at least 1, ownership, and at least 4 tenths of movement. Exactly 4
        // passes and leaves 0.
        return iLevel > 0 && CFG.game.getProvince(iProvinceID).getCivID() == iCivID && CFG.game.getCiv(iCivID).getMovePoints() >= DESTROY_MOVEMENT_COST;
    }

    static void payDestroy(int iCivID) {
        // Subtracts without checking again, so callers run canDestroy first, as every destroyX
        // does.
        CFG.game.getCiv(iCivID).setMovePoints(CFG.game.getCiv(iCivID).getMovePoints() - DESTROY_MOVEMENT_COST);
    }

    // a finished construction raises the level by one and tells the owner
    static void finishConstruction(int iCivID, Civilization.Construction construction) {
        Province province = CFG.game.getProvince(construction.iProvinceID);
        // If the province changed hands while building, the finished entry is dropped.
        // updateConstructions has already removed it from the queue, so no level, message or city
        // results.
        if (province.getCivID() != iCivID) {
            return;
        }
        // Each branch adds one and clamps to the kind's maximum, so even two finished orders of
        // one kind cannot push a level past its limit. BUILDING uses the construction's iN as the
        // custom building index for both the level and its maximum.
        switch (construction.type) {
            case FARM:
                province.setLevelOfFarm(Math.min(getFarm_MaxLevel(), province.getLevelOfFarm() + 1));
                break;
            case FORT:
                province.setLevelOfFort(Math.min(getFort_MaxLevel(), province.getLevelOfFort() + 1));
                break;
            case TOWER:
                province.setLevelOfWatchTower(Math.min(getTower_MaxLevel(), province.getLevelOfWatchTower() + 1));
                break;
            case ARMOURY:
                province.setLevelOfArmoury(Math.min(getArmoury_MaxLevel(), province.getLevelOfArmoury() + 1));
                break;
            case LIBRARY:
                province.setLevelOfLibrary(Math.min(getLibrary_MaxLevel(), province.getLevelOfLibrary() + 1));
                break;
            case WORKSHOP:
                province.setLevelOfWorkshop(Math.min(getWorkshop_MaxLevel(), province.getLevelOfWorkshop() + 1));
                break;
            case SUPPLY:
                province.setLevelOfSupply(Math.min(getSupply_MaxLevel(), province.getLevelOfSupply() + 1));
                break;
            case PORT:
                province.setLevelOfPort(Math.min(getPort_MaxLevel(), province.getLevelOfPort() + 1));
                break;
            case NUCLEAR_REACTOR:
                province.setLevelOfNuclearReactor(Math.min(getNuclearReactor_MaxLevel(), province.getLevelOfNuclearReactor() + 1));
                break;
            case SHELTER:
                province.setLevelOfShelter(Math.min(getShelter_MaxLevel(), province.getLevelOfShelter() + 1));
                break;
            case BUILDING:
                province.setLevelOfBuilding(construction.iN, Math.min(CustomBuildingsManager.getBuilding_MaxLevel(construction.iN), province.getLevelOfBuilding(construction.iN) + 1));
                break;
        }
        // Posted after the level is raised.
        postBuiltMessage(iCivID, construction);
        // stand-in rule: the first building finished in a province without a city founds one, named after the province
        if (province.getCitiesSize() == 0) {
            province.addCity(new City(province.getName()));
            // Only civilizations controlled by a player get the menu; AI civilizations get the
            // city silently.
            if (CFG.game.getCiv(iCivID).getControlledByPlayer()) {
                CFG.menuManager.showInGame_CityFounded(construction.iProvinceID, iCivID);
            }
        }
    }

    // the message of a finished building, for the kinds that have one
    static void postBuiltMessage(int iCivID, Civilization.Construction construction) {
        // Only towers, workshops, supply camps, reactors and shelters have a message. Farms,
        // forts, armouries, libraries, ports and custom buildings fall to default and post
        // nothing.
        Message message = null;
        switch (construction.type) {
            case TOWER:
                message = new Message_Bulit_Tower(iCivID, construction.iProvinceID);
                break;
            case WORKSHOP:
                message = new Message_Bulit_Workshop(iCivID, construction.iProvinceID);
                break;
            case SUPPLY:
                message = new Message_Bulit_Supply(iCivID, construction.iProvinceID);
                break;
            case NUCLEAR_REACTOR:
                message = new Message_Bulit_NuclearReactor(iCivID, construction.iProvinceID);
                break;
            case SHELTER:
                message = new Message_Bulit_Shelter(iCivID, construction.iProvinceID);
                break;
            default:
                break;
        }
        if (message != null) {
            // The message goes into the owner's own diplomacy message box.
            CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(message);
        }
    }

    // once per turn, from Game_NextTurnUpdate: counts every construction and investment of the civ down and finishes the ones that are done
    public static void updateConstructions(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        // Walks the list backwards so that removing entry i does not shift entries still to be
        // visited. Each entry is removed before finishConstruction runs.
        for (int i = civ.getConstructionsSize() - 1; i >= 0; i--) {
            Civilization.Construction construction = civ.getConstruction(i);
            // Decrements before testing, so an entry with 2 turns finishes on the second call, and
            // one with 1 or 0 turns finishes on the first.
            construction.iNumOfTurnsLeft--;
            if (construction.iNumOfTurnsLeft <= 0) {
                civ.removeConstruction(i);
                finishConstruction(iCivID, construction);
            }
        }
        // Development investments follow the same backward countdown. A finished one is removed
        // even when the province has changed owner, and then its gain is lost.
        for (int i = civ.getInvestsSize_Development() - 1; i >= 0; i--) {
            Civilization.Invest_Development invest = civ.getInvest_Development(i);
            invest.iNumOfTurnsLeft--;
            if (invest.iNumOfTurnsLeft <= 0) {
                civ.removeInvest_Development(i);
                if (CFG.game.getProvince(invest.iProvinceID).getCivID() == iCivID) {
                    // The float gain is added to the current development level. No message is
                    // posted for this kind of investment.
                    CFG.game.getProvince(invest.iProvinceID).setDevelopmentLevel(CFG.game.getProvince(invest.iProvinceID).getDevelopmentLevel() + invest.fDevelopmentGain);
                }
            }
        }
        // Economy investments follow the same pattern, but their owner is also notified.
        for (int i = civ.getInvestsSize() - 1; i >= 0; i--) {
            Civilization.Invest invest = civ.getInvest(i);
            invest.iNumOfTurnsLeft--;
            if (invest.iNumOfTurnsLeft <= 0) {
                civ.removeInvest(i);
                if (CFG.game.getProvince(invest.iProvinceID).getCivID() == iCivID) {
                    // The integer gain is added to the province economy. This also raises every
                    // economy-based build cost above; for example, a gain of 10 adds 1 gold to a
                    // farm.
                    CFG.game.getProvince(invest.iProvinceID).setEconomy(CFG.game.getProvince(invest.iProvinceID).getEconomy() + invest.iEconomyGain);
                    // Only posted when the civilization still owns the province; a lost investment
                    // is removed silently.
                    civ.getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_InvestDone(iCivID, invest.iProvinceID));
                }
            }
        }
    }
}
