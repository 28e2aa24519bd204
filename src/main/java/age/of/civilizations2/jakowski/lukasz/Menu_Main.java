package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The main menu: its entries in a column at the centre of the screen, the video link above them.
 */
public class Menu_Main extends SliderMenu {

    public static float ICONS_ALPHA = 0.4f;
    private static final String VIDEO_LINK = "https://www.youtube.com/";

    public Menu_Main() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.BUTTON_WIDTH * 2;
        int iPosY = CFG.BUTTON_HEIGHT + CFG.PADDING * 4;
        // the video link above the column, then the entries in the order of the cases below
        menuElements.add(new Button_Menu_Classic_YT(iWidth / 2 - CFG.BUTTON_HEIGHT / 2, 0, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
        menuElements.add(new Button_Menu_LR_MainMenu_TextScale_Active(CFG.langManager.get("NewGame"), 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, 0, true));
        // the editor: scenario, civilizations, leaders, formable civilizations
        menuElements.add(new Button_Menu_LR_MainMenu_TextScale_Active(CFG.langManager.get("Editor"), 0, iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, 0, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.setViewID(Menu.eEDITOR);
            }
        });
        // a random game: players and civilizations on the shipped map (or made in the editor), its land dealt among them
        menuElements.add(new Button_Menu_LR_MainMenu_TextScale_Active(CFG.langManager.get("RandomGame"), 0, iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, 0, true) {
            @Override
            public void actionElement(int iID) {
                Editor_Menus.loadEditorCivNames();
                CFG.game = new Game();
                CFG.randomGameManager.resetPlayers();
                CFG.menuManager.setViewID(Menu.eCREATE_RANDOM_GAME);
            }
        });
        // the options: sounds and logs
        menuElements.add(new Button_Menu_LR_MainMenu_TextScale_Active(CFG.langManager.get("Options"), 0, iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, 0, true) {
            @Override
            public void actionElement(int iID) {
                CFG.menuManager.setViewID(Menu.eOPTIONS);
            }
        });
        menuElements.add(new Button_Menu_LR_MainMenu_TextScale_Important(CFG.langManager.get("Exit"), 0, iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING, iWidth, CFG.BUTTON_HEIGHT, 0, true) {
            @Override
            public void actionElement(int iID) {
                Gdx.app.exit();
            }
        });
        iPosY += CFG.BUTTON_HEIGHT;
        initMenu(null, CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.GAME_HEIGHT / 2 - iPosY / 2, iWidth, iPosY, menuElements);
    }

    @Override
    public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
    }

    @Override
    public void actionElement(int iID) {
        switch (iID) {
            case 0:
                Gdx.net.openURI(VIDEO_LINK);
                break;
            case 1:
                CFG.game = new Game();
                CFG.game.addPlayer(new Player(1));
                CFG.menuManager.setViewID(Menu.eCREATE_NEW_GAME);
                break;
            default:
                getMenuElement(iID).actionElement(iID);
                break;
        }
    }
}
