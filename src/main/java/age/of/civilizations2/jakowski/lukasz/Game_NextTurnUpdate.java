package age.of.civilizations2.jakowski.lukasz;

/**
 * The update at the start of each turn. The income rule here is a plain stand-in rule:
 * the sum over a civ's provinces of economy * (0.5 + development), raised by the income production
 * of the province's workshop and port. Each province's population grows by a twelfth of its yearly growth rate.
 */
public class Game_NextTurnUpdate {

    private static final int DIPLOMACY_POINTS_PER_TURN = 5;
    // above the 10.0 points a proposal to join a country asks for
    private static final int DIPLOMACY_POINTS_MAX = 120;

    // military upkeep, a plain stand-in rule: gold per unit each turn, more outside the civ's own provinces
    public static final float UPKEEP_PER_UNIT = 0.1f;
    public static final float UPKEEP_PER_UNIT_ABROAD = 0.15f;

    // research, a plain stand-in rule: each turn the civ researches 5% and 1% more for every 100 000 people; a library
    // adds 1% for every BuildingsManager.getLibrary_ResearchPerPopulation people of its province; a full research
    // raises its technology level by TECHNOLOGY_STEP
    public static final float TECHNOLOGY_STEP = 0.05f;

    // units the civ may still recruit, a plain stand-in rule: one for every CONSCRIPTION_PEOPLE[law] people of its
    // provinces, less the units it has
    public static final int[] CONSCRIPTION_PEOPLE = {400, 200, 100, 50};

    public static void nextTurn() {
        Game_Calendar.nextTurn();
        DiplomacyManager.updateDiplomacy_NextTurn();
        CFG.eventsManager.checkEvents();
        WarManager.updateWars_NextTurn();
        // assimilation, revolts, supply and improving relations (stand-in rules)
        Game_TurnRules.nextTurn();
        updatePopulationGrowth();
        // civ 0 is the neutral owner and gets nothing
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            Civilization civ = CFG.game.getCiv(i);
            if (civ.getNumOfProvinces() == 0) {
                continue;
            }
            civ.setMoney(civ.getMoney() + getIncome(i));
            // army, loans and research
            DiplomacyManager.updatePlunder_NextTurn(i);
            civ.setMoney(civ.getMoney() - getMilitaryUpkeep_Total(i));
            DiplomacyManager.updateLoans_NextTurn(i);
            updateResearch(i);
            updateCivRecruitableArmy(i);
            // a treasury in debt: the player is pointed to the budget
            if (civ.getMoney() < 0 && civ.getControlledByPlayer()) {
                civ.getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_OpenBudget(i));
            }
            BuildingsManager.updateConstructions(i);
            civ.setMovePoints(20 + 2 * civ.getNumOfProvinces());
            if (civ.getDiplomacyPoints() < DIPLOMACY_POINTS_MAX) {
                civ.setDiplomacyPoints(Math.min(DIPLOMACY_POINTS_MAX, civ.getDiplomacyPoints() + DIPLOMACY_POINTS_PER_TURN));
            }
        }
    }

    // the supply camp and the nuclear reactor of a province lower the upkeep of its owner's army there
    public static float getMilitaryUpkeep(int iProvinceID, int iCivID) {
        Province province = CFG.game.getProvince(iProvinceID);
        return province.getArmyCivID(iCivID) * (province.getCivID() == iCivID ? UPKEEP_PER_UNIT
                * (1.0f - BuildingsManager.getSupply_Bonus(province.getLevelOfSupply()) - BuildingsManager.getNuclearReactor_Bonus(province.getLevelOfNuclearReactor())) : UPKEEP_PER_UNIT_ABROAD);
    }

    public static int getMilitaryUpkeep_Total(int iCivID) {
        float fUpkeep = 0.0f;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            fUpkeep += getMilitaryUpkeep(i, iCivID);
        }
        // rounded to cents first: 100 * 0.15f is a hair above 15 in float, and must not cost 16
        return (int) Math.ceil(Math.round(fUpkeep * 100.0f) / 100.0f);
    }

    // the units the civ may still recruit; also lists the own provinces that hold its army (for a demobilisation)
    public static void updateCivRecruitableArmy(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        int iLaw = Math.max(0, Math.min(CONSCRIPTION_PEOPLE.length - 1, civ.civGameData.ConscriptionLaw));
        // manpower given is recruited last: what is left of it stays recruitable
        civ.iManPowerGiven = Math.min(civ.iManPowerGiven, civ.getRecruitableArmy());
        civ.setRecruitableArmy(Math.max(0, civ.countPopulation() / CONSCRIPTION_PEOPLE[iLaw] - civ.getNumOfUnits()) + civ.iManPowerGiven);
        civ.lProvincesWithMoreRecruitableArmy.clear();
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            if (CFG.game.getProvince(civ.getProvinceID(i)).getArmyCivID(iCivID) > 0) {
                civ.lProvincesWithMoreRecruitableArmy.add(civ.getProvinceID(i));
            }
        }
    }

    public static float getResearchPerTurn(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        float fResearch = 0.05f + civ.countPopulation() / 10000000.0f;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            if (province.getLevelOfLibrary() > 0) {
                fResearch += province.getPopulationData().getPopulation() / BuildingsManager.getLibrary_ResearchPerPopulation(province.getLevelOfLibrary()) / 100.0f;
            }
        }
        return fResearch;
    }

    public static void updateResearch(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        float fProgress = civ.getResearchProgress() + getResearchPerTurn(iCivID);
        while (fProgress >= 1.0f) {
            fProgress -= 1.0f;
            civ.setTechnologyLevel(civ.getTechnologyLevel() + TECHNOLOGY_STEP);
        }
        civ.setResearchProgress(fProgress);
    }

    // population growth, a plain stand-in rule: each monthly turn a province grows by a twelfth of its yearly growth rate (Province.getGrowthRate_Population_WithFarm_WithTerrain)
    public static void updatePopulationGrowth() {
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            Province_Population population = CFG.game.getProvince(i).getPopulationData();
            population.setPopulation((int) Math.min(Integer.MAX_VALUE, population.getPopulation() + (long) population.getPopulation() * CFG.game.getProvince(i).getGrowthRate_Population_WithFarm_WithTerrain() / 1200));
        }
    }

    public static int getIncome(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        float fIncome = 0.0f;
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            fIncome += province.getEconomy() * (0.5f + province.getDevelopmentLevel())
                    * (1.0f + BuildingsManager.getWorkshop_IncomeProduction(province.getLevelOfWorkshop()) + BuildingsManager.getPort_IncomeProduction(province.getLevelOfPort()));
        }
        return (int) fIncome;
    }
}
