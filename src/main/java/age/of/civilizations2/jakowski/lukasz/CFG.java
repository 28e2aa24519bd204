package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Global state of the game: sizes, colours, managers and the drawing helpers every screen uses.
 */
public class CFG {

    // sizes; GAME_WIDTH and GAME_HEIGHT are set for the window in GameMain.create(), TEXT_HEIGHT in init()
    public static int GAME_WIDTH = 1280;
    public static int GAME_HEIGHT = 720;
    public static float GUI_SCALE = 1.0f;
    public static int PADDING = 6;
    public static int BUTTON_HEIGHT = 40;
    public static int BUTTON_WIDTH = 150;
    public static int TEXT_HEIGHT = 15;
    public static int CIV_FLAG_WIDTH = 27;
    public static int CIV_FLAG_HEIGHT = 18;
    public static int CIV_INFO_MENU_WIDTH = 260;

    // index of the player whose turn it is
    public static int PLAYER_TURNID = 0;
    public static boolean LOGS = false;

    public static final Color COLOR_BUTTON_GAME_TEXT = new Color(0.85f, 0.85f, 0.85f, 1.0f);
    public static final Color COLOR_BUTTON_GAME_TEXT_ACTIVE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    public static final Color COLOR_BUTTON_GAME_TEXT_HOVERED = new Color(0.95f, 0.9f, 0.75f, 1.0f);
    public static final Color COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE = new Color(0.5f, 0.5f, 0.5f, 1.0f);
    public static final Color COLOR_BUTTON_GAME_TEXT_IMPORTANT = new Color(0.92f, 0.78f, 0.4f, 1.0f);
    public static final Color COLOR_BUTTON_GAME_TEXT_IMPORTANT_ACTIVE = new Color(1.0f, 0.88f, 0.55f, 1.0f);
    public static final Color COLOR_BUTTON_GAME_TEXT_IMPORTANT_HOVER = new Color(0.98f, 0.84f, 0.5f, 1.0f);
    public static final Color COLOR_BUTTON_MENU_HOVER_BG = new Color(0.75f, 0.75f, 0.8f, 1.0f);
    public static final Color COLOR_BUTTON_MENU_TEXT_NOT_CLICKABLE = new Color(0.45f, 0.45f, 0.45f, 1.0f);
    public static final Color COLOR_CREATE_NEW_GAME_BOX_PLAYERS = new Color(0.8f, 0.8f, 0.8f, 1.0f);
    public static final Color COLOR_FLAG_FRAME = new Color(0.7f, 0.62f, 0.45f, 1.0f);
    public static final Color COLOR_FORT_2 = new Color(0.45f, 0.35f, 0.2f, 1.0f);
    public static final Color COLOR_GRADIENT_DARK_BLUE = new Color(0.1f, 0.15f, 0.3f, 1.0f);
    public static final Color COLOR_GRADIENT_DIPLOMACY = new Color(0.3f, 0.5f, 0.75f, 1.0f);
    public static final Color COLOR_GRADIENT_TITLE_BLUE = new Color(0.2f, 0.35f, 0.6f, 1.0f);
    public static final Color COLOR_INFO_BOX_GRADIENT = new Color(0.2f, 0.25f, 0.35f, 1.0f);
    public static final Color COLOR_INGAME_DIPLOMACY_POINTS = new Color(0.55f, 0.75f, 1.0f, 1.0f);
    public static final Color COLOR_INGAME_GOLD = new Color(1.0f, 0.84f, 0.3f, 1.0f);
    public static final Color COLOR_INGAME_MOVEMENT = new Color(0.7f, 0.9f, 0.6f, 1.0f);
    public static final Color COLOR_INGAME_MOVEMENT_ACTIVE = new Color(0.8f, 1.0f, 0.7f, 1.0f);
    public static final Color COLOR_INGAME_MOVEMENT_HOVER = new Color(0.75f, 0.95f, 0.65f, 1.0f);
    public static final Color COLOR_INGAME_MOVEMENT_ZERO = new Color(0.85f, 0.35f, 0.3f, 1.0f);
    public static final Color COLOR_INGAME_MOVEMENT_ZERO_ACTIVE = new Color(0.95f, 0.45f, 0.4f, 1.0f);
    public static final Color COLOR_INGAME_MOVEMENT_ZERO_HOVER = new Color(0.9f, 0.4f, 0.35f, 1.0f);
    public static final Color COLOR_MESSAGE_TITLE = new Color(0.95f, 0.85f, 0.6f, 1.0f);
    public static final Color COLOR_NEW_GAME_EDGE_LINE = new Color(0.35f, 0.4f, 0.45f, 1.0f);
    public static final Color COLOR_SLIDER_BORDER = new Color(0.3f, 0.3f, 0.3f, 1.0f);
    public static final Color COLOR_TEXT_CHECKBOX_TRUE = new Color(0.55f, 0.8f, 0.0f, 1.0f);
    public static final Color COLOR_TEXT_CHECKBOX_FALSE = new Color(0.8f, 0.14f, 0.0f, 1.0f);
    public static final Color COLOR_TEXT_CIV_NAME = new Color(0.92f, 0.88f, 0.78f, 1.0f);
    public static final Color COLOR_TEXT_CIV_NAME_ACTIVE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    public static final Color COLOR_TEXT_CIV_NAME_HOVERED = new Color(1.0f, 0.95f, 0.85f, 1.0f);
    public static final Color COLOR_TEXT_CNG_TOP_SCENARIO_INFO = new Color(0.85f, 0.8f, 0.65f, 1.0f);
    public static final Color COLOR_TEXT_ECONOMY = new Color(0.95f, 0.8f, 0.35f, 1.0f);
    public static final Color COLOR_TEXT_FREE_MOVE = new Color(0.6f, 0.85f, 0.6f, 1.0f);
    public static final Color COLOR_TEXT_FREE_MOVE_ACTIVE = new Color(0.7f, 0.95f, 0.7f, 1.0f);
    public static final Color COLOR_TEXT_FREE_MOVE_HOVER = new Color(0.65f, 0.9f, 0.65f, 1.0f);
    public static final Color COLOR_TEXT_MODIFIER_NEGATIVE = new Color(0.9f, 0.25f, 0.2f, 1.0f);
    public static final Color COLOR_TEXT_MODIFIER_NEGATIVE2 = new Color(0.95f, 0.4f, 0.35f, 1.0f);
    public static final Color COLOR_TEXT_MODIFIER_NEUTRAL = new Color(0.8f, 0.8f, 0.8f, 1.0f);
    public static final Color COLOR_TEXT_MODIFIER_NEUTRAL2 = new Color(0.65f, 0.65f, 0.7f, 1.0f);
    public static final Color COLOR_TEXT_MODIFIER_POSITIVE = new Color(0.4f, 0.85f, 0.3f, 1.0f);
    public static final Color COLOR_TEXT_NUM_OF_PROVINCES = new Color(0.75f, 0.85f, 0.95f, 1.0f);
    public static final Color COLOR_TEXT_OPTIONS_LEFT_NS = new Color(0.8f, 0.8f, 0.8f, 1.0f);
    public static final Color COLOR_TEXT_OPTIONS_LEFT_NS_ACTIVE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    public static final Color COLOR_TEXT_OPTIONS_LEFT_NS_HOVER = new Color(0.95f, 0.9f, 0.75f, 1.0f);
    public static final Color COLOR_TEXT_OPTIONS_NS = new Color(0.82f, 0.82f, 0.82f, 1.0f);
    public static final Color COLOR_TEXT_OPTIONS_NS_ACTIVE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    public static final Color COLOR_TEXT_OPTIONS_NS_HOVER = new Color(0.95f, 0.9f, 0.75f, 1.0f);
    public static final Color COLOR_TEXT_PROVINCE_STABILITY_MAX = new Color(0.4f, 0.85f, 0.3f, 1.0f);
    public static final Color COLOR_TEXT_RANK = new Color(0.85f, 0.8f, 0.7f, 1.0f);
    public static final Color COLOR_TEXT_RANK_ACTIVE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    public static final Color COLOR_TEXT_RANK_HOVER = new Color(0.95f, 0.9f, 0.8f, 1.0f);
    public static final Color COLOR_TEXT_RESEARCH = new Color(0.45f, 0.75f, 0.95f, 1.0f);
    public static final Color COLOR_TEXT_REVOLUTION_MAX = new Color(0.9f, 0.2f, 0.15f, 1.0f);
    public static final Color COLOR_TEXT_TECHNOLOGY = new Color(0.5f, 0.8f, 1.0f, 1.0f);

    public static BitmapFont fontMain;
    public static GlyphLayout glyphLayout;
    public static Random oR = new Random();

    public static Game game;
    public static MenuManager menuManager;
    public static LanguageManager langManager;
    public static Toast toast;
    public static SoundsManager soundsManager;

    // editor: the scenario events, the edited leader, the map's minimap, the civ tag of the wiki dialog
    public static EventsManager eventsManager = new EventsManager();
    // the game's history logs (HistoryManager)
    public static HistoryManager historyManager = new HistoryManager();
    // the per-turn update (military upkeep, recruitable army)
    public static Game_NextTurnUpdate game_NextTurnUpdate = new Game_NextTurnUpdate();
    // how much of the move/recruit action-info rows is shown, in percent (they slide in from the screen edge)
    public static float fMOVE_MENU_PERCENTAGE = 100.0f;
    public static Leader_GameData leader_GameData = new Leader_GameData();
    public static Ideologies_Manager ideologiesManager = new Ideologies_Manager();
    public static MapManager map = new MapManager();
    // in game: map modes and the current player's actions
    public static ViewsManager viewsManager = new ViewsManager();
    public static Game_Action gameAction = new Game_Action();
    public static String EDITOR_ACTIVE_GAMEDATA_TAG = null;
    // civ whose diplomacy the scenario editor manages, 0 = none
    public static int MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID = 0;
    // filters of the civilization pick lists: the chosen first letter and the typed search text; null = no filter
    public static String chosen_AlphabetCharachter = null;
    public static String sSearch = null;

    // random game set-up with its empire, and the timelapse of screenshot mode
    public static HolyRomanEmpire_Manager holyRomanEmpire_Manager = new HolyRomanEmpire_Manager();
    public static RandomGameManager randomGameManager = new RandomGameManager();
    public static TimelapseManager timelapseManager = new TimelapseManager();

    private static boolean render_3 = false;

    public static DiplomacyColors_GameData diplomacyColors_GameData = new DiplomacyColors_GameData();
    // the peace treaty being drawn up
    public static PeaceTreaty_Data peaceTreatyData = new PeaceTreaty_Data();
    // the AI, for its styles (Menu_InGame_AutoPlan)
    public static AI oAI = new AI();

    // map views: 2 = the lists show only the provinces the player has met; 0 = no fog of war
    public static int FOG_OF_WAR = 0;
    public static boolean SPECTATOR_MODE = false;
    public static boolean LANDSCAPE = true;

    /**
     * Makes the global state for a screen of GAME_WIDTH x GAME_HEIGHT: the font, images, language,
     * toast and sounds.
     */
    public static void init() {
        fontMain = new BitmapFont(true);
        glyphLayout = new GlyphLayout();
        glyphLayout.setText(fontMain, "Ay");
        TEXT_HEIGHT = (int) glyphLayout.height;
        ImageManager.loadImages();
        langManager = new LanguageManager();
        toast = new Toast();
        soundsManager = new SoundsManager();
        game = new Game();
        viewsManager = new ViewsManager();
        menuManager = new MenuManager();
    }

    public static void drawText(SpriteBatch batch, String sText, int nPosX, int nPosY, Color color) {
        fontMain.setColor(color);
        fontMain.draw(batch, sText, nPosX, nPosY);
        fontMain.setColor(Color.WHITE);
    }

    public static void drawTextWithShadow(SpriteBatch batch, String sText, int nPosX, int nPosY, Color color) {
        fontMain.setColor(new Color(0.0f, 0.0f, 0.0f, color.a * 0.8f));
        fontMain.draw(batch, sText, nPosX + 1, nPosY + 1);
        drawText(batch, sText, nPosX, nPosY, color);
    }

    public static void drawRect(SpriteBatch batch, int nPosX, int nPosY, int iWidth, int iHeight) {
        ImageManager.getImage(Images.pix255_255_255).draw(batch, nPosX, nPosY, iWidth, 1);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, nPosX, nPosY + iHeight - 1, iWidth, 1);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, nPosX, nPosY, 1, iHeight);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, nPosX + iWidth - 1, nPosY, 1, iHeight);
    }

    public static int getTextWidth(String sText) {
        glyphLayout.setText(fontMain, sText == null ? "" : sText);
        return (int) glyphLayout.width;
    }

    // asks the frame loop for more frames while an animation runs; the window renders continuously
    public static void setRender_3(boolean render) {
        render_3 = render;
    }

    // the owner of the active province, or the current player's civilization when none is active
    public static int getActiveCivInfo_BasedOnActiveProvinceID(int iProvinceID) {
        if (iProvinceID >= 0 && iProvinceID < game.getProvincesSize() && !game.getProvince(iProvinceID).getSeaProvince() && game.getProvince(iProvinceID).getCivID() > 0) {
            return game.getProvince(iProvinceID).getCivID();
        }
        return game.getPlayer(PLAYER_TURNID).getCivID();
    }

    // "1234567" becomes "1 234 567"
    public static String getNumberWithSpaces(String sNumber) {
        StringBuilder sResult = new StringBuilder();
        int iStart = sNumber.startsWith("-") ? 1 : 0;
        for (int i = iStart; i < sNumber.length(); i++) {
            if (i > iStart && (sNumber.length() - i) % 3 == 0) {
                sResult.append(' ');
            }
            sResult.append(sNumber.charAt(i));
        }
        return (iStart == 1 ? "-" : "") + sResult.toString();
    }

    // the edge of a bar of buttons at the bottom right of the screen
    public static void drawEditorButtons_Bot_Edge_R(SpriteBatch batch, int iPosX, int iPosY, int iWidth, int iHeight) {
        batch.setColor(new Color(0.06f, 0.07f, 0.1f, 0.85f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX, iPosY - 1, iWidth, iHeight);
        batch.setColor(new Color(COLOR_FLAG_FRAME.r, COLOR_FLAG_FRAME.g, COLOR_FLAG_FRAME.b, 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX, iPosY - 1, iWidth, 1);
        batch.setColor(Color.WHITE);
    }

    // the civilization shown in the civ-info panel in game, -1 when none is shown
    public static int getActiveCivInfo() {
        return menuManager != null && menuManager.getMenuCivilizationInfo() != null ? menuManager.getMenuCivilizationInfo().iCivID : -1;
    }

    // rebuilds the civ-info panel so it shows the current state
    public static void updateActiveCivInfo_InGame() {
        if (menuManager != null && menuManager.getMenuCivilizationInfo() != null && menuManager.getMenuCivilizationInfo().getVisible()) {
            menuManager.showCivilizationInfo(menuManager.getMenuCivilizationInfo().iCivID);
        }
    }

    public static boolean isAndroid() {
        return false;
    }

    public static boolean isDesktop() {
        return true;
    }

    public static Color getColor_CivInfo_Text(boolean isActive, boolean isHovered) {
        return isActive ? COLOR_BUTTON_GAME_TEXT_ACTIVE : isHovered ? COLOR_BUTTON_GAME_TEXT_HOVERED : COLOR_BUTTON_GAME_TEXT;
    }

    // editor and pick lists

    // true if a civilization with this tag is in the game
    public static boolean isInTheGame(String sTag) {
        for (int i = 1; i < game.getCivsSize(); i++) {
            if (game.getCiv(i).getCivTag().equals(sTag)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInLeaderCivs(String sTag) {
        return leader_GameData.lCivs.contains(sTag);
    }

    // true when sB sorts before sA
    public static boolean compareAlphabetic_TwoString(String sA, String sB) {
        return sB.compareToIgnoreCase(sA) < 0;
    }

    // the civilization tags of a civilizations folder, read from its tag list file (TAG;TAG;...), which also works from a jar
    public static List<String> getFileNames(String sFolder) {
        List<String> lNames = new ArrayList<String>();
        try {
            for (String sTag : Gdx.files.internal(sFolder + "Age_of_Civilizations").readString().split(";")) {
                if (sTag.trim().length() > 0) {
                    lNames.add(sTag.trim());
                }
            }
        } catch (GdxRuntimeException ex) {
            exceptionStack(ex);
        }
        return lNames;
    }

    public static String getWikiInormationsLink_Clear(String sTag) {
        return langManager.getCiv(sTag).replace(' ', '_');
    }

    // opens the civilization's wiki page in the browser
    public static void wikiInormationsLink(String sTag) {
        Gdx.net.openURI("https://en.wikipedia.org/wiki/" + getWikiInormationsLink_Clear(sTag));
    }

    // shows the yes/no dialog of this type over the current view
    public static void setDialogType(Dialog eDialog) {
        menuManager.showDialog(eDialog);
    }

    // the text input that fills CFG.sSearch and rebuilds the view's pick list
    public static void showKeyboard() {
        menuManager.showKeyboard(Menu_Keyboard.KEYBOARD_SEARCH);
    }

    // the scenario's civilizations changed: redraw the map
    public static void updateCreateScenario_Civilizations() {
        Editor_Menus.updateCreateScenario_Civilizations();
    }

    // the background band of an editor title bar
    public static void drawEditorTitle_Edge_LR(SpriteBatch batch, int iPosX, int iPosY, int iWidth, int iHeight) {
        batch.setColor(new Color(0.06f, 0.07f, 0.1f, 0.92f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX, iPosY - 1, iWidth, iHeight);
        batch.setColor(new Color(COLOR_FLAG_FRAME.r, COLOR_FLAG_FRAME.g, COLOR_FLAG_FRAME.b, 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX, iPosY + iHeight - 2, iWidth, 1);
        batch.setColor(Color.WHITE);
    }

    public static void exceptionStack(Throwable ex) {
        if (LOGS) {
            ex.printStackTrace();
        }
    }
}
