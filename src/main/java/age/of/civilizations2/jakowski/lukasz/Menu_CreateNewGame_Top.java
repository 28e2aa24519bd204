package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The top bar of the new-game screen: Back, the heading and Start. It slides in when opened;
 * fMovePercentage (0 to 100) is how far.
 */
public class Menu_CreateNewGame_Top extends SliderMenu {

    public static float fMovePercentage = 0;
    private final long lTimeOpened = System.currentTimeMillis();

    public Menu_CreateNewGame_Top() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iHeight = CFG.BUTTON_HEIGHT;
        menuElements.add(new Button_NewGameStyle_Left(CFG.langManager.get("Back"), CFG.PADDING, CFG.PADDING, CFG.BUTTON_WIDTH, iHeight, -1, true));
        menuElements.add(new Button_CreateNewGameScenario(CFG.langManager.get("NewGame"), CFG.GAME_WIDTH / 2 - CFG.BUTTON_WIDTH, CFG.PADDING, CFG.BUTTON_WIDTH * 2, iHeight));
        menuElements.add(new Button_NewGameStyle_Right(CFG.langManager.get("StartTheGame"), CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING, CFG.PADDING, CFG.BUTTON_WIDTH, iHeight, -1, true));
        initMenu(null, 0, 0, CFG.GAME_WIDTH, iHeight + CFG.PADDING * 2, menuElements);
        fMovePercentage = 0;
    }

    public static int getHeightOfTop() {
        return CFG.BUTTON_HEIGHT + CFG.PADDING * 2;
    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        fMovePercentage = Math.min(100, (System.currentTimeMillis() - lTimeOpened) / 2.5f);
        if (fMovePercentage < 100) {
            CFG.setRender_3(true);
        }
        super.draw(batch, iTranslateX, iTranslateY - (int) (getHeight() * (100 - fMovePercentage) / 100), sliderMenuIsActive);
    }

    @Override
    public void actionElement(int iID) {
        switch (iID) {
            case 0:
                CFG.menuManager.setViewID(Menu.eMAINMENU);
                break;
            case 2:
                startTheGame();
                break;
        }
    }

    // each player's civilization is controlled by a player, the rest by the AI; a civilization picked for a
    // leader in the editor (Editor_Menus.lLeaders) is led by that leader. New game, random game and a played scenario start here
    public static void startTheGame() {
        for (int i = 0; i < CFG.game.getCivsSize(); i++) {
            CFG.game.getCiv(i).setControlledByPlayer(false);
            for (int j = 0; j < Editor_Menus.lLeaders.size(); j++) {
                if (Editor_Menus.lLeaders.get(j).lCivs.contains(CFG.game.getCiv(i).getCivTag())) {
                    CFG.game.getCiv(i).civGameData.leaderData = new LeaderOfCiv_GameData(Editor_Menus.lLeaders.get(j).sName);
                }
            }
        }
        for (int i = 0; i < CFG.game.getPlayersSize(); i++) {
            CFG.game.getCiv(CFG.game.getPlayer(i).getCivID()).setControlledByPlayer(true);
        }
        CFG.PLAYER_TURNID = 0;
        CFG.game.setActiveProvinceID(-1);
        CFG.game.resetChooseProvinceData();
        CFG.menuManager.setViewID(Menu.eINGAME);
    }
}
