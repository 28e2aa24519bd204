package age.of.civilizations2.jakowski.lukasz;

/**
 * The in-game actions of the current player (CFG.gameAction): the state of the turn and the
 * refresh of the province information after an action changed it.
 */
public class Game_Action {

    public enum TurnStates {
        INPUT_ORDERS,
        TURN_ACTIONS,
    }

    private TurnStates eActiveTurnState = TurnStates.INPUT_ORDERS;

    public TurnStates getActiveTurnState() {
        return eActiveTurnState;
    }

    // the panels that show the active province and its civilization are built again
    public void updateInGame_ProvinceInfo() {
        Game_Render_Province.updateDrawProvinces();
        if (CFG.menuManager.getMenuCivilizationInfo() != null && CFG.menuManager.getMenuCivilizationInfo().getVisible()) {
            CFG.menuManager.showCivilizationInfo(CFG.menuManager.getMenuCivilizationInfo().iCivID);
        }
    }

    // the civ's army in the province is disbanded; its men go back to the people of iToProvinceID (stand-in rule)
    public void disbandArmy(int iProvinceID, int iToProvinceID, int iCivID) {
        int iArmy = CFG.game.getProvince(iProvinceID).getArmyCivID(iCivID);
        if (iArmy <= 0) {
            return;
        }
        CFG.game.getProvince(iProvinceID).updateArmy(iCivID, 0);
        Province_Population population = CFG.game.getProvince(iToProvinceID >= 0 ? iToProvinceID : iProvinceID).getPopulationData();
        population.setPopulation(population.getPopulation() + iArmy);
    }
}
