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

    public void setActiveTurnState(TurnStates eActiveTurnState) {
        this.eActiveTurnState = eActiveTurnState;
    }

    // the panels that show the active province and its civilization are built again
    public void updateInGame_ProvinceInfo() {
        Game_Render_Province.updateDrawProvinces();
        if (CFG.menuManager.getMenuCivilizationInfo() != null && CFG.menuManager.getMenuCivilizationInfo().getVisible()) {
            CFG.menuManager.showCivilizationInfo(CFG.menuManager.getMenuCivilizationInfo().iCivID);
        }
    }
}
