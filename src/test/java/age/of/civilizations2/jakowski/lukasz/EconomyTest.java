package age.of.civilizations2.jakowski.lukasz;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static age.of.civilizations2.jakowski.lukasz.Play.*;

/**
 * Economy, army and laws, played from the rows of the civ-info Actions tab of an own province:
 * loans, plunder, abandoning a province, demobilisation, recruiting and moving armies, research
 * and the budget, the conscription law and the ideology.
 * The player is civ 2 (provinces 2, 3, 7); province 12 next to 7 is neutral land of civ 0,
 * province 6 next to 7 belongs to civ 3, province 1 next to 2 to civ 1.
 */
public class EconomyTest {

    private static final int PLAYER = 2;

    @BeforeClass
    public static void startBackend() {
        Play.startBackend();
    }

    private static Civilization civ() {
        return CFG.game.getCiv(PLAYER);
    }

    private static Civilization_MessageBox messageBox() {
        return civ().getCivilization_Diplomacy_GameData().messageBox;
    }

    private static int countMessages(Class<?> type) {
        int iCount = 0;
        for (int i = 0; i < messageBox().getMessagesSize(); i++) {
            if (type.isInstance(messageBox().getMessage(i))) {
                iCount++;
            }
        }
        return iCount;
    }

    // the row of the Actions tab whose text starts with the language key's text
    private static int actionRow(String sKey) {
        return indexOfText(Menu_Civilization_Info.class, CFG.langManager.get(sKey));
    }

    private static void clickAction(String sKey) {
        click(Menu_Civilization_Info.class, actionRow(sKey));
    }

    private static boolean actionClickable(String sKey) {
        return findMenu(Menu_Civilization_Info.class).getMenuElement(actionRow(sKey)).getClickable();
    }

    private static void clickLast(Class<?> menuType) {
        click(menuType, findMenu(menuType).getMenuElementsSize() - 1);
    }

    // a point of a slider at fX of its width: the value the player drags it to
    private static void dragSlider(Class<?> menuType, int iElementID, float fX) {
        SliderMenu menu = findMenu(menuType);
        MenuElement slider = menu.getMenuElement(iElementID);
        Play.click(menu.getPosX() + slider.getPosX() + (int) (slider.getWidth() * fX), menu.getMenuPosY() + slider.getPosY() + slider.getHeight() / 2);
    }

    private static Province province(int iProvinceID) {
        return CFG.game.getProvince(iProvinceID);
    }

    // loans: LOAN_GOLD now, LOAN_GOLD_PER_TURN a turn until each is paid off with a Message_LoanRepaid, at most LOANS_MAX;
    // Repay in the loans list pays what is left at once with a Message_Repaid, not without the gold
    @Test
    public void loansTakenRepaidAndPaidOff() {
        startNewGame(PLAYER);
        clickProvince(2);
        long lMoney = civ().getMoney();
        for (int i = 0; i < DiplomacyManager.LOANS_MAX; i++) {
            assertTrue(actionClickable("TakeLoan"));
            clickAction("TakeLoan");
        }
        assertFalse(actionClickable("TakeLoan"));
        clickAction("TakeLoan");
        assertEquals(lMoney + DiplomacyManager.LOANS_MAX * DiplomacyManager.LOAN_GOLD, civ().getMoney());
        indexOfText(Menu_Civilization_Info.class, CFG.langManager.get("Loans") + " (" + DiplomacyManager.LOANS_MAX + ")");

        lMoney = civ().getMoney();
        int iIncome = Game_NextTurnUpdate.getIncome(PLAYER);
        endTurn();
        assertEquals(lMoney + iIncome - DiplomacyManager.LOANS_MAX * DiplomacyManager.LOAN_GOLD_PER_TURN, civ().getMoney());

        // the loans list, a loan's row, Repay: one gold short of what is left repays nothing
        int iLeft = DiplomacyManager.LOAN_GOLD_PER_TURN * (DiplomacyManager.LOAN_TURNS - 1);
        civ().setMoney(iLeft - 1);
        clickProvince(2);
        clickAction("Loans");
        click(Menu_InGame_Loans.class, 0);
        clickLast(Menu_InGame_RepayLoan.class);
        assertEquals(DiplomacyManager.LOANS_MAX, civ().getLoansSize());
        assertEquals(iLeft - 1, civ().getMoney());
        civ().setMoney(iLeft);
        clickLast(Menu_InGame_RepayLoan.class);
        assertNull(findMenu(Menu_InGame_RepayLoan.class));
        assertEquals(DiplomacyManager.LOANS_MAX - 1, civ().getLoansSize());
        assertEquals(0, civ().getMoney());
        assertEquals(1, countMessages(Message_Repaid.class));

        // the others are paid off after their turns
        civ().setMoney(lMoney);
        for (int i = 2; i < DiplomacyManager.LOAN_TURNS; i++) {
            endTurn();
        }
        assertEquals(DiplomacyManager.LOANS_MAX - 1, civ().getLoansSize());
        assertEquals(0, countMessages(Message_LoanRepaid.class));
        endTurn();
        assertEquals(0, civ().getLoansSize());
        assertEquals(DiplomacyManager.LOANS_MAX - 1, countMessages(Message_LoanRepaid.class));
    }

    // the player's army in neutral province 12 plunders it: the dialog's units leave for the movement points it shows, paid
    // once when the order is changed; at the end of the turn gold, the economy lowered, the army back. An order of no units
    // is refused, and drops an order; without the movement points the row is off
    @Test
    public void plunderANeighbouringProvince() {
        startNewGame(PLAYER);
        province(12).updateArmy(PLAYER, 100);
        clickProvince(12);
        int iEconomy = province(12).getEconomy();
        int iMovePoints = civ().getMovePoints();
        clickAction("Plunder");
        dragSlider(Menu_InGame_Plunder.class, 1, 0.0f);
        clickLast(Menu_InGame_Plunder.class);
        assertNull(CFG.toast.getText());
        assertEquals(iMovePoints, civ().getMovePoints());

        clickAction("Plunder");
        // the dialog shows the movement points in tenths, as every cost of the game
        float fShown = Float.parseFloat(((Button_Diplomacy_Plunder) findMenu(Menu_InGame_Plunder.class).getMenuElement(0)).sCost);
        clickLast(Menu_InGame_Plunder.class);
        assertEquals(0, province(12).getArmyCivID(PLAYER));
        assertEquals(iMovePoints -= Math.round(fShown * 10), civ().getMovePoints());
        // the row shows the queued units; the slider changes the order
        clickText(Menu_Civilization_Info.class, CFG.langManager.get("Plunder") + ": " + province(12).getName() + " (100)");
        dragSlider(Menu_InGame_Plunder.class, 1, 0.4f);
        int iUnits = findMenu(Menu_InGame_Plunder.class).getMenuElement(1).getCurrent();
        assertTrue(iUnits > 0 && iUnits < 100);
        clickLast(Menu_InGame_Plunder.class);
        assertEquals(iUnits, civ().getMoveUnits_Plunder(0).getNumOfUnits());
        assertEquals(100 - iUnits, province(12).getArmyCivID(PLAYER));
        assertEquals(iMovePoints, civ().getMovePoints());

        long lMoney = civ().getMoney();
        int iIncome = Game_NextTurnUpdate.getIncome(PLAYER);
        int iPlunder = DiplomacyManager.plunderTreasuryIncome(PLAYER, 12, iUnits);
        assertTrue(iPlunder > 0);
        endTurn();
        assertEquals(100, province(12).getArmyCivID(PLAYER));
        assertEquals(0, civ().getMoveUnitsPlunderSize());
        assertTrue(province(12).getEconomy() < iEconomy);
        assertEquals(lMoney + iIncome + iPlunder - Game_NextTurnUpdate.getMilitaryUpkeep_Total(PLAYER), civ().getMoney());

        // dropped: the whole army stands in the province again
        clickProvince(12);
        clickAction("Plunder");
        clickLast(Menu_InGame_Plunder.class);
        clickAction("Plunder");
        dragSlider(Menu_InGame_Plunder.class, 1, 0.0f);
        clickLast(Menu_InGame_Plunder.class);
        assertEquals(0, civ().getMoveUnitsPlunderSize());
        assertEquals(100, province(12).getArmyCivID(PLAYER));
        // a new order without the movement points: the row does not open the dialog
        civ().setMovePoints(CFG.ideologiesManager.getIdeology(civ().getIdeologyID()).COST_OF_PLUNDER - 1);
        clickProvince(12);
        assertFalse(actionClickable("Plunder"));
        clickAction("Plunder");
        assertNull(findMenu(Menu_InGame_Plunder.class));
    }

    // abandon: the Abandon dialog, Confirm, then the yes/no dialog; No keeps the province, Yes gives it to civ 0
    @Test
    public void abandonAProvinceThroughTheYesNoDialog() {
        startNewGame(PLAYER);
        clickProvince(3);
        clickAction("AbandonProvince");
        assertNotNull(findMenu(Menu_InGame_Abadon.class));
        clickLast(Menu_InGame_Abadon.class);
        assertEquals(CFG.langManager.get("AbandonProvince"), findMenu(Menu_Dialog.class).getMenuElement(0).getText());
        click(Menu_Dialog.class, 2);
        assertNull(findMenu(Menu_Dialog.class));
        assertEquals(PLAYER, province(3).getCivID());

        clickLast(Menu_InGame_Abadon.class);
        click(Menu_Dialog.class, 1);
        assertEquals(0, province(3).getCivID());
        assertEquals(2, civ().getNumOfProvinces());
        assertNull(findMenu(Menu_InGame_Abadon.class));
    }

    // demobilisation: every army of the civ is disbanded, its men go back to the population of its province
    @Test
    public void demobiliseDisbandsAllArmies() {
        startNewGame(PLAYER);
        int iPopulation = civ().countPopulation();
        int iPopulation2 = province(2).getPopulationData().getPopulation(), iPopulation7 = province(7).getPopulationData().getPopulation();
        for (int iProvinceID : new int[] {2, 7}) {
            clickProvince(iProvinceID);
            clickAction("RecruitArmy");
            click(Menu_InGame_ActionInfo_Army.class, 0);
        }
        assertEquals(iPopulation - 2 * ArmyManager.RECRUIT_UNITS, civ().countPopulation());
        clickProvince(2);
        clickAction("demobilisation");
        assertNotNull(findMenu(Menu_InGame_demobilization.class));
        clickLast(Menu_InGame_demobilization.class);
        assertEquals(0, province(2).getArmyCivID(PLAYER));
        assertEquals(0, province(7).getArmyCivID(PLAYER));
        assertEquals(0, civ().getNumOfUnits());
        assertEquals(iPopulation, civ().countPopulation());
        // each army goes back to its own province
        assertEquals(iPopulation2, province(2).getPopulationData().getPopulation());
        assertEquals(iPopulation7, province(7).getPopulationData().getPopulation());
    }

    // recruit with the action-info rows: fewer when the recruitable army or the gold run short, none without them, none
    // outside own land; then move: free inside own land, movement points outside, only into a neighbour it may enter;
    // "No units" without an army
    @Test
    public void recruitAndMoveAnArmyWithTheActionInfoRows() {
        startNewGame(PLAYER);
        clickProvince(7);
        clickAction("RecruitArmy");
        Menu_InGame_ActionInfo_Army info = (Menu_InGame_ActionInfo_Army) findMenu(Menu_InGame_ActionInfo_Army.class);
        assertEquals(Menu_InGame_ActionInfo_Army.MODE_RECRUIT, info.iMode);
        long lMoney = civ().getMoney();
        int iRecruitable = civ().getRecruitableArmy();
        click(Menu_InGame_ActionInfo_Army.class, 0);
        int iUnits = ArmyManager.RECRUIT_UNITS;
        assertEquals(iUnits, province(7).getArmyCivID(PLAYER));
        assertEquals(lMoney - ArmyManager.getRecruitCost(7, iUnits), civ().getMoney());
        assertEquals(iRecruitable - iUnits, civ().getRecruitableArmy());
        // a quarter of an order left to recruit: only that, then the row is off
        civ().setRecruitableArmy(iUnits / 4);
        click(Menu_InGame_ActionInfo_Army.class, 0);
        assertEquals(iUnits + iUnits / 4, province(7).getArmyCivID(PLAYER));
        assertFalse(findMenu(Menu_InGame_ActionInfo_Army.class).getMenuElement(0).getClickable());
        click(Menu_InGame_ActionInfo_Army.class, 1);
        assertNull(findMenu(Menu_InGame_ActionInfo_Army.class));
        // the gold of half an order: half of it, then the row is off
        civ().setMoney(ArmyManager.getRecruitCost(7, iUnits / 2));
        clickAction("RecruitArmy");
        click(Menu_InGame_ActionInfo_Army.class, 0);
        int iArmy = iUnits + iUnits / 4 + iUnits / 2;
        assertEquals(iArmy, province(7).getArmyCivID(PLAYER));
        assertEquals(0, civ().getMoney());
        assertFalse(findMenu(Menu_InGame_ActionInfo_Army.class).getMenuElement(0).getClickable());
        click(Menu_InGame_ActionInfo_Army.class, 1);

        // not a neighbour (3), a civ it is not at war with (6): the army stays and the move still waits; inside own land: free
        int iMovePoints = civ().getMovePoints();
        clickAction("MoveArmy");
        assertEquals(Menu_InGame_ActionInfo_Army.MODE_MOVE, ((Menu_InGame_ActionInfo_Army) findMenu(Menu_InGame_ActionInfo_Army.class)).iMode);
        clickProvince(3);
        clickProvince(6);
        assertEquals(CFG.langManager.get("ChooseANeighbouringProvince"), CFG.toast.getText());
        assertEquals(iArmy, province(7).getArmyCivID(PLAYER));
        clickProvince(2);
        assertEquals(0, province(7).getArmyCivID(PLAYER));
        assertEquals(iArmy, province(2).getArmyCivID(PLAYER));
        assertEquals(iMovePoints, civ().getMovePoints());
        assertNull(findMenu(Menu_InGame_ActionInfo_Army.class));

        // province 7 has no army left
        clickProvince(7);
        clickAction("MoveArmy");
        assertNotNull(findMenu(Menu_InGame_ActionInfo_NoUnits.class));
        assertNull(findMenu(Menu_InGame_ActionInfo_Army.class));

        // back to 7, then out to neutral 12: MOVE_COST movement points, not with one fewer
        clickProvince(2);
        clickAction("MoveArmy");
        clickProvince(7);
        clickAction("MoveArmy");
        civ().setMovePoints(ArmyManager.MOVE_COST - 1);
        clickProvince(12);
        assertEquals(0, province(12).getArmyCivID(PLAYER));
        civ().setMovePoints(iMovePoints);
        clickProvince(12);
        assertEquals(iArmy, province(12).getArmyCivID(PLAYER));
        assertEquals(iMovePoints - ArmyManager.MOVE_COST, civ().getMovePoints());
        // no Recruit row in a province not the civ's own
        clickProvince(12);
        SliderMenu panel = findMenu(Menu_Civilization_Info.class);
        for (int i = 0; i < panel.getMenuElementsSize(); i++) {
            assertFalse(String.valueOf(panel.getMenuElement(i).getText()).startsWith(CFG.langManager.get("RecruitArmy")));
        }
    }

    // research raises the technology level over turns; the budget's balance is what the treasury gains in the turn
    @Test
    public void researchAndBudget() {
        startNewGame(PLAYER);
        province(2).updateArmy(PLAYER, 100);
        province(12).updateArmy(PLAYER, 100);
        clickProvince(2);
        clickAction("TakeLoan");
        clickAction("Budget");
        assertTrue(CFG.menuManager.getVisible_InGame_Budget());
        Menu_InGame_Budget budget = (Menu_InGame_Budget) findMenu(Menu_InGame_Budget.class);
        String sBalance = budget.getMenuElement(indexOfText(Menu_InGame_Budget.class, CFG.langManager.get("Balance"))).getText();
        int iBalance = Integer.parseInt(sBalance.substring(sBalance.indexOf(": ") + 2).replace("+", ""));
        assertEquals(CFG.langManager.get("MilitaryUpkeep") + ": -" + Game_NextTurnUpdate.getMilitaryUpkeep_Total(PLAYER) + "  (" + CFG.langManager.get("Army") + ": 200)", budget.getMenuElement(1).getText());
        long lMoney = civ().getMoney();
        endTurn();
        assertEquals(lMoney + iBalance, civ().getMoney());

        float fTechnology = civ().getTechnologyLevel();
        float fProgress = civ().getResearchProgress();
        assertTrue(fProgress > 0.0f);
        int iTurns = 0;
        while (civ().getTechnologyLevel() == fTechnology && iTurns < 30) {
            endTurn();
            iTurns++;
        }
        assertEquals(fTechnology + Game_NextTurnUpdate.TECHNOLOGY_STEP, civ().getTechnologyLevel(), 0.0001f);
        assertTrue(iTurns > 1);

        // the technology outliner row of the civ panel opens and closes the budget
        clickProvince(2);
        click(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Text_Outliner_TechLevel.class));
        boolean bVisible = CFG.menuManager.getVisible_InGame_Budget();
        click(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Text_Outliner_TechLevel.class));
        assertEquals(!bVisible, CFG.menuManager.getVisible_InGame_Budget());
    }

    // the technology and research rows of the civ panel: a click shows each label once with its value, as the hover does
    @Test
    public void technologyAndResearchRowsShowEachLabelOnce() throws Exception {
        startNewGame(PLAYER);
        endTurn();
        clickProvince(2);
        click(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Text_Outliner_TechLevel.class));
        assertEquals(CFG.langManager.get("TechnologyLevel") + ": " + ((int) (civ().getTechnologyLevel() * 100.0f)) / 100.0f, CFG.toast.getText());
        assertTrue(BuildingsTest.hoverText(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Text_Outliner_TechLevel.class))
                .contains(CFG.langManager.get("ResearchProgress") + ": " + (int) (civ().getResearchProgress() * 100.0f) + "%"));
        click(Menu_Civilization_Info.class, indexOfClass(Menu_Civilization_Info.class, Text_Outliner_ResearchProgress.class));
        assertEquals(CFG.langManager.get("ResearchProgress") + ": " + (int) (civ().getResearchProgress() * 100.0f) + "%", CFG.toast.getText());

        // the same rows of the Budget (each click closes it again)
        clickAction("Budget");
        click(Menu_InGame_Budget.class, indexOfClass(Menu_InGame_Budget.class, Text_Outliner_TechLevel.class));
        assertEquals(CFG.langManager.get("TechnologyLevel") + ": " + ((int) (civ().getTechnologyLevel() * 100.0f)) / 100.0f, CFG.toast.getText());
        clickAction("Budget");
        click(Menu_InGame_Budget.class, indexOfClass(Menu_InGame_Budget.class, Text_Outliner_ResearchProgress.class));
        assertTrue(CFG.toast.getText().startsWith(CFG.langManager.get("ResearchProgress") + ": " + (int) (civ().getResearchProgress() * 100.0f) + "%  (+"));
    }

    // a treasury below zero at the turn's end leaves Message_OpenBudget; its click opens the budget
    @Test
    public void treasuryInDebtPointsToTheBudget() {
        startNewGame(PLAYER);
        endTurn();
        assertEquals(0, countMessages(Message_OpenBudget.class));
        civ().setMoney(-5000);
        endTurn();
        assertEquals(1, countMessages(Message_OpenBudget.class));
        assertFalse(CFG.menuManager.getVisible_InGame_Budget());
        int iMessageID = messageBox().getMessagesSize() - 1;
        assertTrue(messageBox().getMessage(iMessageID) instanceof Message_OpenBudget);
        click(Menu_InGame_Messages.class, iMessageID);
        assertTrue(CFG.menuManager.getVisible_InGame_Budget());
        assertEquals(0, countMessages(Message_OpenBudget.class));
    }

    // conscription law: more recruitable army, diplomacy points paid; ideology change, paid too
    @Test
    public void conscriptionLawAndIdeologyChange() {
        startNewGame(PLAYER);
        Game_NextTurnUpdate.updateCivRecruitableArmy(PLAYER);
        int iRecruitable = civ().getRecruitableArmy();
        int iPoints = civ().getDiplomacyPoints();
        clickProvince(2);
        clickAction("ConscriptionLaw");
        assertNotNull(findMenu(Menu_InGame_ConscriptionLaw.class));
        assertFalse(findMenu(Menu_InGame_ConscriptionLaw.class).getMenuElement(civ().civGameData.ConscriptionLaw).getClickable());
        click(Menu_InGame_ConscriptionLaw.class, 2);
        assertEquals(2, civ().civGameData.ConscriptionLaw);
        assertTrue(civ().getRecruitableArmy() > iRecruitable);
        assertEquals(civ().countPopulation() / Game_NextTurnUpdate.CONSCRIPTION_PEOPLE[2], civ().getRecruitableArmy());
        assertEquals(iPoints -= Menu_InGame_ConscriptionLaw.CHANGE_COST, civ().getDiplomacyPoints());
        assertNull(findMenu(Menu_InGame_ConscriptionLaw.class));

        int iIdeology = civ().getIdeologyID();
        int iNewIdeology = iIdeology == 1 ? 2 : 1;
        clickAction("Ideology");
        assertNotNull(findMenu(Menu_InGame_ChangeIdeology.class));
        assertFalse(findMenu(Menu_InGame_ChangeIdeology.class).getMenuElement(iIdeology).getClickable());
        click(Menu_InGame_ChangeIdeology.class, iNewIdeology);
        assertEquals(iNewIdeology, civ().getIdeologyID());
        assertEquals(iPoints - Menu_InGame_ChangeIdeology.CHANGE_COST, civ().getDiplomacyPoints());
        assertTrue(findMenu(Menu_Civilization_Info.class).getMenuElement(actionRow("Ideology")).getText().endsWith(CFG.ideologiesManager.getIdeology(iNewIdeology).getName()));
    }
}
