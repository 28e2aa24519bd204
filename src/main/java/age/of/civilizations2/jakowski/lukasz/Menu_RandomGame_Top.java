/*
 * Builds a full-width bar with Back on the left, the random-game heading in the middle and Start
 * on the right; Back and the back key return to the main menu, and Start hands over to
 * CFG.randomGameManager.startRandomGame.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * The top bar of the random-game screen: Back, the heading and Start.
 */
public class Menu_RandomGame_Top extends SliderMenu {

    public Menu_RandomGame_Top() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iHeight = CFG.BUTTON_HEIGHT;
        menuElements.add(new Button_NewGameStyle_Left(CFG.langManager.get("Back"), CFG.PADDING, CFG.PADDING, CFG.BUTTON_WIDTH, iHeight, -1, true));
        menuElements.add(new Button_CreateNewGameScenario(CFG.langManager.get("RandomGame"), CFG.GAME_WIDTH / 2 - CFG.BUTTON_WIDTH, CFG.PADDING, CFG.BUTTON_WIDTH * 2, iHeight));
        menuElements.add(new Button_NewGameStyle_Right(CFG.langManager.get("StartTheGame"), CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING, CFG.PADDING, CFG.BUTTON_WIDTH, iHeight, -1, true));
        // The bar's height is one button plus PADDING above and below.
        initMenu(null, 0, 0, CFG.GAME_WIDTH, iHeight + CFG.PADDING * 2, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        // Element 1, the heading, has no case, so clicks on it do nothing.
        switch (iID) {
            case 0:
                onBackPressed();
                break;
            case 2:
                CFG.randomGameManager.startRandomGame();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        CFG.menuManager.setViewID(Menu.eMAINMENU);
    }
}
