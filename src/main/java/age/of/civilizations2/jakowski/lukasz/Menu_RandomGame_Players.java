/*
 * Lays out one row per random-game player, then the game-wide sliders and a summary line, and
 * turns each click into a change to CFG.randomGameManager or the empire manager. Every element is
 * added through add, which records an action kind and a player index beside it, so actionElement
 * can tell what a click means from the element's index alone. Clicks on a civilization, start
 * province or rank cell act in place or switch view. Slider changes are written to the manager,
 * and then the whole menu is rebuilt so counts, ranges and the summary are recomputed.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The players table of the random game and its settings. A row is a player: its civilization
 * (a click opens the civ pick list), its start province (each click picks the next free land
 * province, then a random one again) and, for a chosen civilization, its place in the empire
 * (none, elector, emperor). Below: the number of players, of AI civilizations, the share of the
 * land dealt and the provinces of each chosen civilization.
 */
public class Menu_RandomGame_Players extends SliderMenu {

    // what each element does, by element id
    private static final int ROW_CIV = 0, ROW_START = 1, ROW_ELECTOR = 2, SLIDER_PLAYERS = 3, SLIDER_AI = 4, SLIDER_LAND = 5, SLIDER_PROVINCES = 6, INFO = 7;
    /**
     * Action kind of each element, at the element's index; add keeps it in step with menuElements.
     */
    private final List<Integer> lActions = new ArrayList<Integer>();
    /**
     * Player index of each element at the same index, or -1 for the sliders and summary that
     * belong to no row; the per-civilization province sliders do carry one.
     */
    private final List<Integer> lPlayerIDs = new ArrayList<Integer>();

    public Menu_RandomGame_Players() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        final RandomGameManager manager = CFG.randomGameManager;
        int iWidth = CFG.GAME_WIDTH - CFG.PADDING * 6;
        int iCell = CFG.BUTTON_HEIGHT;
        int iPosY = 0;
        for (int i = 0; i < manager.getPlayersSize(); i++) {
            // A final copy so the anonymous hover builders below can capture the row's player.
            final int iPlayerID = i;
            boolean bTag = manager.getPlayer(i).getTag() != null;
            // The civilization button takes what the square cells leave: with iWidth 1000 and
            // iCell 40, a row with a chosen civilization keeps 920 beside its start and rank
            // cells, and a row without one keeps 960 beside its start cell alone.
            int iLeftWidth = iWidth - iCell * (bTag ? 2 : 1);
            add(menuElements, new Button_RandomGame_Players_LEFT("", 0, iPosY, iLeftWidth, iCell, true, i), ROW_CIV, i);
            if (bTag) {
                add(menuElements, new Button_RandomGame_Players_Localization_Middle("", iLeftWidth, iPosY, iCell, iCell, true) {
                    @Override
                    public void buildElementHover() {
                        // Built from the manager each time, so it shows the start province chosen
                        // last.
                        menuElementHover = buildStartHover(iPlayerID);
                    }
                }, ROW_START, i);
                add(menuElements, new Button_RandomGame_Players_Elector(manager.getPlayer(i).getCivID(), "", iLeftWidth + iCell, iPosY, iCell, iCell, true) {
                    @Override
                    public void buildElementHover() {
                        List<MenuElement_Hover_v2_Element2> lHover = new ArrayList<MenuElement_Hover_v2_Element2>();
                        List<MenuElement_Hover_v2_Element_Type> lTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
                        lTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iCivID).getCivName() + ": ", CFG.COLOR_TEXT_CIV_NAME));
                        // Emperor is tested before elector, so a civilization that is both is
                        // shown as emperor.
                        lTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(CFG.holyRomanEmpire_Manager.getHRE().getIsEmperor(iCivID) ? "Emperor" : CFG.holyRomanEmpire_Manager.getHRE().getIsElector(iCivID) ? "Elector" : "NotInTheEmpire"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                        lHover.add(new MenuElement_Hover_v2_Element2(lTypes));
                        menuElementHover = new MenuElement_Hover_v2(lHover);
                    }
                }, ROW_ELECTOR, i);
            } else {
                add(menuElements, new Button_RandomGame_Players_Localization("", iLeftWidth, iPosY, iCell, iCell, true) {
                    @Override
                    public void buildElementHover() {
                        menuElementHover = buildStartHover(iPlayerID);
                    }
                }, ROW_START, i);
            }
            iPosY += iCell;
        }
        iPosY += CFG.PADDING * 2;

        // Two half-width sliders share one line, the second right-aligned: iWidth 1000 and PADDING
        // 5 give 495 each, with the second at x 505, leaving a 10 pixel gap.
        int iSliderWidth = iWidth / 2 - CFG.PADDING;
        add(menuElements, new Slider_LR(CFG.langManager.get("Players"), 0, iPosY, iSliderWidth, iCell, 1, manager.getMaxPlayers(), manager.getPlayersSize()), SLIDER_PLAYERS, -1);
        // The upper bound is kept at least 1 so the slider has a range when no AI fits;
        // actionElement clamps the chosen value back to getMaxAI.
        add(menuElements, new Slider_LR(CFG.langManager.get("AICivilizations"), iWidth - iSliderWidth, iPosY, iSliderWidth, iCell, 0, Math.max(1, manager.getMaxAI()), manager.iNumOfAI), SLIDER_AI, -1);
        iPosY += iCell + CFG.PADDING;
        add(menuElements, new Slider_LR_Perc(CFG.langManager.get("LandDealt"), 0, iPosY, iWidth, iCell, 10, 100, manager.iLandPerc) {
            @Override
            public String getDrawText() {
                return getCurrent() + "%";
            }
        }, SLIDER_LAND, -1);
        iPosY += iCell + CFG.PADDING;
        // the provinces of each chosen civilization
        for (int i = 0; i < manager.getPlayersSize(); i++) {
            int iCivID = manager.getPlayer(i).getCivID();
            // Only players whose civilization id is above 0 get a provinces slider, which runs
            // from 1 to all land provinces.
            if (iCivID > 0) {
                Slider_LR_Flag slider = new Slider_LR_Flag(iCivID, 0, iPosY, iWidth, iCell, 1, manager.getLandProvincesSize(), manager.getProvinces(manager.getPlayer(i).getTag()));
                slider.setText(CFG.game.getCiv(iCivID).getCivName() + " - " + CFG.langManager.get("Provinces"));
                add(menuElements, slider, SLIDER_PROVINCES, i);
                iPosY += iCell + CFG.PADDING;
            }
        }
        add(menuElements, new Text(CFG.langManager.get("LandProvinces") + ": " + manager.getLandProvincesSize() + ", " + CFG.langManager.get("Dealt") + ": " + manager.getProvincesToDeal() + ", " + CFG.langManager.get("Civilizations") + ": " + manager.getNumOfCivs(), CFG.PADDING * 2, 0, iPosY, iWidth, iCell) {
            @Override
            public Color getColor(boolean isActive) {
                return CFG.COLOR_TEXT_NUM_OF_PROVINCES;
            }
        }, INFO, -1);
        // The summary is the element just added and is for display only.
        menuElements.get(menuElements.size() - 1).setClickable(false);

        // Starts below the shared top bar of the new-game screens.
        int iTop = Menu_CreateNewGame_Top.getHeightOfTop() + CFG.PADDING * 3;
        initMenu(null, CFG.PADDING * 3, iTop, iWidth, CFG.GAME_HEIGHT - iTop - CFG.PADDING * 3, menuElements);
    }

    /**
     * The element, its action kind and its player index go in together, so each element's id
     * indexes all three lists.
     */
    private void add(List<MenuElement> menuElements, MenuElement element, int iAction, int iPlayerID) {
        menuElements.add(element);
        lActions.add(iAction);
        lPlayerIDs.add(iPlayerID);
    }

    // the start province of a player: its name, or random
    private static MenuElement_Hover_v2 buildStartHover(int iPlayerID) {
        // A negative start province id means none is fixed, which is shown as random.
        int iProvinceID = CFG.randomGameManager.getPlayer(iPlayerID).getStartProvinceID();
        List<MenuElement_Hover_v2_Element2> lHover = new ArrayList<MenuElement_Hover_v2_Element2>();
        List<MenuElement_Hover_v2_Element_Type> lTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
        lTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("StartingProvince") + ": "));
        lTypes.add(new MenuElement_Hover_v2_Element_Type_Text(iProvinceID < 0 ? CFG.langManager.get("Random") : CFG.game.getProvince(iProvinceID).getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        lHover.add(new MenuElement_Hover_v2_Element2(lTypes));
        return new MenuElement_Hover_v2(lHover);
    }

    @Override
    public void actionElement(int iID) {
        RandomGameManager manager = CFG.randomGameManager;
        // Holds -1 for elements outside the player rows; only the row and province-slider cases
        // read it.
        int iPlayerID = lPlayerIDs.get(iID);
        switch (lActions.get(iID)) {
            case ROW_CIV:
                // The pick list reads iActivePlayerID to know whose civilization to set, and its
                // letter and search filters are cleared so it opens unfiltered.
                manager.iActivePlayerID = iPlayerID;
                CFG.chosen_AlphabetCharachter = null;
                CFG.sSearch = null;
                CFG.menuManager.setViewID(Menu.eCREATE_RANDOM_GAME_CIVILIZATIONS_SELECT);
                return;
            case ROW_START:
                // Steps from the current start province to the next one the manager gives; the
                // hover is rebuilt at once because the menu is not rebuilt for this click.
                manager.getPlayer(iPlayerID).setStartProvinceID(manager.getNextStartProvince(iPlayerID, manager.getPlayer(iPlayerID).getStartProvinceID()));
                getMenuElement(iID).buildElementHover();
                return;
            case ROW_ELECTOR:
                // The rank button's current value goes to the empire manager, and its hover is
                // refreshed to show the new rank.
                CFG.holyRomanEmpire_Manager.nextRank(getMenuElement(iID).getCurrent());
                getMenuElement(iID).buildElementHover();
                return;
            case SLIDER_PLAYERS:
                manager.setPlayersSize(getMenuElement(iID).getCurrent());
                break;
            case SLIDER_AI:
                // Clamped because the slider's bound can be 1 above getMaxAI when that is 0.
                manager.iNumOfAI = Math.min(getMenuElement(iID).getCurrent(), manager.getMaxAI());
                break;
            case SLIDER_LAND:
                manager.iLandPerc = getMenuElement(iID).getCurrent();
                break;
            case SLIDER_PROVINCES:
                manager.setProvinces(manager.getPlayer(iPlayerID).getTag(), getMenuElement(iID).getCurrent());
                break;
            // The summary and any unknown id do nothing.
            default:
                return;
        }
        // Slider changes alter the player count, the province sliders and the summary, so a fresh
        // menu replaces this one.
        CFG.menuManager.rebuildMenu(this, new Menu_RandomGame_Players());
    }
}
