/*
 * Builds every page of the map and civilization editor from static state. build takes a view id
 * from the menu manager, fills a fresh list of rows whose Runnables edit the scenario, events,
 * leaders, formable civilizations or the new-civilization fields, and then reopens a view through
 * setView, which comes back into build. Edits are shown by rebuilding the current view rather than
 * by changing menus in place, so an index or object a row captured holds only until the next
 * rebuild. The scenario pages need startCreator to have made a new Game and Scenario_GameData
 * first, and the leader and formable edit pages need CFG.leader_GameData or formableCiv to be set
 * by their list pages. Civilization ids start at 1, with 0 standing for no civilization, so the
 * scenario pick lists map row iID to civilization iID + 1.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's views: MenuManager.setViewID calls build, which adds the menus of an editor view.
 * The editor menu leads to the scenario creator (civilizations on provinces, settings, cores,
 * events, colonization, military access), the civilization creator, the leaders and the formable
 * civilizations. It also holds the data the editor works on that is not part of CFG.game.
 */
public class Editor_Menus {

    // the scenario being made
    public static Scenario_GameData scenario = null;
    // leaders and formable civilizations of the editor
    public static List<Leader_GameData> lLeaders = new ArrayList<Leader_GameData>();
    /**
     * Formable civilizations listed on their page; New appends an entry before any tag is chosen,
     * so an entry can have a null sFormableTag, which the list shows as "-".
     */
    public static List<FormableCivs_GameData> lFormableCivs = new ArrayList<FormableCivs_GameData>();
    /**
     * The formable civilization whose edit and pick views are open; those views read it without a
     * null check, so the list page must set it (an existing entry or a new one) before they are
     * shown.
     */
    public static FormableCivs_GameData formableCiv = null;
    // the civilization being created
    public static String sCreateCiv_Tag = "";
    /**
     * Both texts are filled through setKeyboardText and reset to empty when the creator is opened
     * from the civilizations page; saveCivilization needs a three-letter tag and a non-empty name.
     */
    public static String sCreateCiv_Name = "";
    // count of the scenario's civ pick list, shown in its title
    public static int iSelectCivilizations_Count = 0;
    // manage diplomacy: 0 = pick the civilization to edit, 1 = pick a civilization to give military access to
    public static int iManageDiplomacy_SelectMode = 0;

    /**
     * The pick-list menus now shown, kept so clearSelectList can call onBackPressed on them and
     * rebuildMilitaryAccess_List can swap the access list for a new one; each is set when its view
     * is built.
     */
    private static Menu_CreateScenario_Civilizations_Select_List menuSelectCivilizations = null;
    private static Menu_Leader_Edit_SelectCiv_List menuLeaderSelectCiv = null;
    private static Menu_ManageDiplomacy_MilitaryAccess_List menuMilitaryAccess = null;

    /**
     * Paths in the platform's local storage: the first holds the editor's tags joined by ';', the
     * second one TAG=Name line per saved civilization. A missing file reads as no editor
     * civilizations.
     */
    private static final String EDITOR_CIVS_FILE = "game/civilizations_editor/Age_of_Civilizations";
    private static final String EDITOR_CIVS_NAMES_FILE = "game/civilizations_editor/Age_of_Civilizations_Names";

    // views on which the map is drawn and a click on it picks a province
    public static boolean isMapView(Menu eViewID) {
        return eViewID == Menu.eCREATE_SCENARIO_CIVILIZATIONS || eViewID == Menu.eCREATE_SCENARIO_CORES || eViewID == Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES;
    }

    // provinces the map marks in the editor: the picked ones, or those of the highlighted civilization
    public static boolean isSelectedOnMap(int iProvinceID) {
        // In the province pick view the marks follow the selected-province set that clickProvince
        // toggles.
        if (CFG.menuManager.getViewID() == Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES) {
            return CFG.game.getSelectedProvinces().isSelected(iProvinceID);
        }
        // Otherwise only the civilizations page marks provinces, and only while a highlight id
        // above 0 is set; with id 0 nothing is marked, so unowned provinces (civ 0) are not marked
        // as a highlighted civilization.
        return CFG.menuManager.getViewID() == Menu.eCREATE_SCENARIO_CIVILIZATIONS && CFG.game.getDrawCivilizationRegionsID() > 0
                && CFG.game.getProvince(iProvinceID).getCivID() == CFG.game.getDrawCivilizationRegionsID();
    }

    // a click goes to the map if it is on no menu or on the creator's see-through frame
    public static boolean isMapClick(SliderMenu menu, SliderMenu pressedMenu) {
        // Both the menu under the pointer and the one the press began on must be empty or the
        // creator frame; a press that starts on a side panel and ends over the map, for example,
        // is not a map click.
        return (menu == null || menu instanceof Menu_CreateScenario) && (pressedMenu == null || pressedMenu instanceof Menu_CreateScenario);
    }

    // the views of the pick lists keep the letter and search filters, the others clear them
    private static boolean isPickView(Menu eViewID) {
        return eViewID == Menu.eCREATE_SCENARIO_CIVILIZATIONS_SELECT || eViewID == Menu.eCREATE_SCENARIO_CORES_ADD_CIV
                || eViewID == Menu.eCREATE_SCENARIO_CORES_ADD_CORE || eViewID == Menu.eCREATE_SCENARIO_EVENTS_ADD_CIV
                || eViewID == Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV || eViewID == Menu.eGAME_LEADERS_EDIT_SELECT_CIV
                || eViewID == Menu.eMANAGE_DIPLOMACY_SELECT_CIV || eViewID == Menu.eMAP_EDITOR_FORMABLE_CIVS_SELECT_FORMABLE
                || eViewID == Menu.eMAP_EDITOR_FORMABLE_CIVS_SELECT_CLAIMANT || eViewID == Menu.eCREATE_RANDOM_GAME_CIVILIZATIONS_SELECT;
    }

    // a row of an editor page that runs its action when clicked; null action = a plain info row
    public static MenuElement row(String sText, final Runnable action) {
        // An info row gets a padding value and false where an action row gets -1 and true; both
        // override actionElement, and an info row's click does nothing because its action is null.
        return new Button_Menu_LR_Line(sText, action == null ? CFG.PADDING * 2 : -1, 0, 0, CFG.BUTTON_WIDTH, CFG.BUTTON_HEIGHT, action != null) {
            @Override
            public void actionElement(int iID) {
                if (action != null) {
                    action.run();
                }
            }
        };
    }

    /**
     * Every view change in this class goes through here, including reopening the view already
     * shown, which is how each edit becomes visible: the view's menus are built again from the
     * current data.
     */
    private static void setView(Menu eViewID) {
        CFG.menuManager.setViewID(eViewID);
    }

    // a row's action that opens a view
    private static Runnable openView(final Menu eViewID) {
        return new Runnable() {
            @Override
            public void run() {
                setView(eViewID);
            }
        };
    }

    private static void panel(String sTitle, List<MenuElement> lRows) {
        // The panel is centred and at most three buttons wide, leaving a padding at each side on
        // narrow screens; with GAME_WIDTH 800, PADDING 10 and BUTTON_WIDTH 300 the width is
        // min(780, 900) = 780 and x is 400 - 390 = 10. It starts one button height down and ends
        // two button heights above the bottom.
        int iWidth = Math.min(CFG.GAME_WIDTH - CFG.PADDING * 2, CFG.BUTTON_WIDTH * 3);
        CFG.menuManager.addMenu(new Menu_Editor_Panel(sTitle, CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.BUTTON_HEIGHT, iWidth, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3, lRows));
    }

    // a page at the left over the map
    private static void sidePanel(String sTitle, List<MenuElement> lRows) {
        // The side panel sits one padding from the left, two buttons wide, below a strip of one
        // button height plus two paddings, and ends two button heights above the bottom;
        // BUTTON_HEIGHT 40, PADDING 5 and GAME_HEIGHT 600 give y 50 and height 600 - 50 - 80 =
        // 470.
        int iPosY = CFG.BUTTON_HEIGHT + CFG.PADDING * 2;
        CFG.menuManager.addMenu(new Menu_Editor_Panel(sTitle, CFG.PADDING, iPosY, CFG.BUTTON_WIDTH * 2, CFG.GAME_HEIGHT - iPosY - CFG.BUTTON_HEIGHT * 2, lRows));
    }

    /**
     * Called for every view change; views not handled fall to the default case and add nothing.
     * lRows is new on each call: most cases end by passing it to panel or sidePanel, while the
     * pick views add their own list menus and leave it empty.
     */
    public static void build(Menu eViewID) {
        // Typing a search calls setKeyboardText, which rebuilds the current view; clearing the
        // filters on pick views here would drop the search on that rebuild, so only other views
        // clear them, and a pick view's Back clears them through clearSelectList.
        if (!isPickView(eViewID)) {
            CFG.chosen_AlphabetCharachter = null;
            CFG.sSearch = null;
        }
        List<MenuElement> lRows = new ArrayList<MenuElement>();
        switch (eViewID) {
            case eEDITOR:
                // Loaded before the editor's pages show names, so tags made in the civilization
                // creator resolve through CFG.langManager.getCiv.
                loadEditorCivNames();
                lRows.add(row(CFG.langManager.get("CreateScenario"), new Runnable() {
                    @Override
                    public void run() {
                        startCreator();
                    }
                }));
                lRows.add(row(CFG.langManager.get("Civilizations"), openView(Menu.eEDITOR_CIVILIZATIONS)));
                lRows.add(row(CFG.langManager.get("Leaders"), openView(Menu.eGAME_LEADERS)));
                lRows.add(row(CFG.langManager.get("FormableCivilizations"), openView(Menu.eMAP_EDITOR_FORMABLE_CIVS)));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eMAINMENU)));
                panel(CFG.langManager.get("Editor"), lRows);
                break;
            case eCREATE_SCENARIO_CIVILIZATIONS:
                buildCreateScenario_Civilizations(lRows);
                break;
            case eCREATE_SCENARIO_CIVILIZATIONS_SELECT: {
                // the list first: it counts the civilizations for the title
                Menu_CreateScenario_Civilizations_Select_List list = new Menu_CreateScenario_Civilizations_Select_List();
                // Stored so clearSelectList can call onBackPressed on this list when the pick
                // ends.
                menuSelectCivilizations = list;
                CFG.menuManager.addMenu(new Menu_Editor_TitleBack(CFG.langManager.get("SelectCivilization") + ": " + iSelectCivilizations_Count, new Runnable() {
                    @Override
                    public void run() {
                        setView(Menu.eCREATE_SCENARIO_CIVILIZATIONS);
                        clearSelectList();
                    }
                }));
                List<String> lTags = getAllTags(), lNames = new ArrayList<String>();
                for (int i = 0; i < lTags.size(); i++) {
                    // Names line up with getAllTags by index; a civilization already in the
                    // scenario gets an empty name instead of its own, so only the ones not yet
                    // added carry a name in the list handed to the letter bar.
                    lNames.add(CFG.isInTheGame(lTags.get(i)) ? "" : CFG.langManager.getCiv(lTags.get(i)));
                }
                CFG.menuManager.addMenu(new Menu_Editor_Alphabet(Menu.eCREATE_SCENARIO_CIVILIZATIONS_SELECT, lNames));
                CFG.menuManager.addMenu(list);
                break;
            }
            case eCREATE_SCENARIO_SETTINGS:
                lRows.add(row(CFG.langManager.get("Cores"), openView(Menu.eCREATE_SCENARIO_CORES)));
                // The Events row shows how many events CFG.eventsManager holds; startCreator
                // empties that list.
                lRows.add(row(CFG.langManager.get("Events") + ": " + CFG.eventsManager.lEvents.size(), openView(Menu.eCREATE_SCENARIO_EVENTS)));
                lRows.add(row(CFG.langManager.get("Colonization"), openView(Menu.eCREATE_SCENARIO_COLONIZATION)));
                lRows.add(row(CFG.langManager.get("MilitaryAccess"), openView(Menu.eMANAGE_DIPLOMACY)));
                lRows.add(row(CFG.langManager.get("PlayScenario"), new Runnable() {
                    @Override
                    public void run() {
                        // playScenario stops with a toast and stays on this page when the scenario
                        // has no civilization.
                        playScenario();
                    }
                }));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eCREATE_SCENARIO_CIVILIZATIONS)));
                panel(CFG.langManager.get("CreateScenario"), lRows);
                break;
            case eCREATE_SCENARIO_COLONIZATION:
                CFG.menuManager.addMenu(new Menu_CreateScenario_ColonizationTitle());
                // This view reads scenario without a null check, so it is reached only after
                // startCreator. A click flips the flag and reopens the page so the row's Enabled
                // or Disabled text is built again.
                lRows.add(row(CFG.langManager.get("Colonization") + ": " + CFG.langManager.get(scenario.bColonization ? "Enabled" : "Disabled"), new Runnable() {
                    @Override
                    public void run() {
                        scenario.bColonization = !scenario.bColonization;
                        setView(Menu.eCREATE_SCENARIO_COLONIZATION);
                    }
                }));
                lRows.add(row(CFG.langManager.get("ColonizableProvinces") + ": " + scenario.getColonizableProvinces(), null));
                panel(null, lRows);
                break;
            case eCREATE_SCENARIO_CORES:
                buildCreateScenario_Cores(lRows);
                break;
            case eCREATE_SCENARIO_CORES_ADD_CORE: {
                CFG.menuManager.addMenu(new Menu_CreateScenario_Cores_AddCore());
                CFG.menuManager.addMenu(new Menu_CreateScenario_Cores_AddCore_Alphabet());
                List<String> lTags = new ArrayList<String>(), lNames = new ArrayList<String>();
                // Civilization 0 is skipped, so list row iID is civilization iID + 1: with
                // civilizations 0 to 3, row 0 is civilization 1 and row 2 is civilization 3.
                for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                    lTags.add(CFG.game.getCiv(i).getCivTag());
                    lNames.add(CFG.game.getCiv(i).getCivName());
                }
                CFG.menuManager.addMenu(new Menu_Editor_SelectCiv_List(lTags, lNames, getListPosY(), new Menu_Editor_SelectCiv_List.PickCiv() {
                    @Override
                    public void pick(String sTag, int iID) {
                        // The core goes to the province that is active on the map, the one the
                        // cores page was showing.
                        scenario.addCore(CFG.game.getActiveProvinceID(), iID + 1);
                        setView(Menu.eCREATE_SCENARIO_CORES);
                        clearSelectList();
                    }
                }));
                break;
            }
            // Lists civilizations not yet in the scenario; picking one adds it and gives it a core
            // on the active province.
            case eCREATE_SCENARIO_CORES_ADD_CIV:
                CFG.menuManager.addMenu(new Menu_CreateScenario_Cores_AddCiv());
                CFG.menuManager.addMenu(new Menu_CreateScenario_Cores_AddCiv_Alphabet());
                addNotInTheGameList(new Menu_Editor_SelectCiv_List.PickCiv() {
                    @Override
                    public void pick(String sTag, int iID) {
                        // The new civilization is taken to be the last id after it is added: with
                        // civilizations 0 to 3 the size becomes 5 and the core goes to
                        // civilization 4.
                        CFG.game.createScenarioAddCivilization(sTag, -1, true);
                        scenario.addCore(CFG.game.getActiveProvinceID(), CFG.game.getCivsSize() - 1);
                        setView(Menu.eCREATE_SCENARIO_CORES);
                        clearSelectList();
                    }
                });
                break;
            case eCREATE_SCENARIO_EVENTS:
                for (int i = 0; i < CFG.eventsManager.lEvents.size(); i++) {
                    final Event_GameData event = CFG.eventsManager.lEvents.get(i);
                    // Each row shows the event name, the condition count of trigger 0 and the
                    // outcome count, e.g. "Event 1: 2 / 1"; opening it edits trigger 0.
                    lRows.add(row(event.sEventName + ": " + event.getTrigger(0).lConditions.size() + " / " + event.lOutcomes.size(), new Runnable() {
                        @Override
                        public void run() {
                            CFG.eventsManager.lCreateScenario_Event = event;
                            CFG.eventsManager.iCreateEvent_EditTriggerID = 0;
                            setView(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
                        }
                    }));
                }
                lRows.add(row(CFG.langManager.get("NewEvent"), new Runnable() {
                    @Override
                    public void run() {
                        // The default name counts the events before adding: with three events the
                        // new one is numbered 4.
                        Event_GameData event = new Event_GameData(CFG.langManager.get("Event") + " " + (CFG.eventsManager.lEvents.size() + 1));
                        CFG.eventsManager.lEvents.add(event);
                        CFG.eventsManager.lCreateScenario_Event = event;
                        CFG.eventsManager.iCreateEvent_EditTriggerID = 0;
                        setView(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
                    }
                }));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eCREATE_SCENARIO_SETTINGS)));
                panel(CFG.langManager.get("Events"), lRows);
                break;
            case eCREATE_SCENARIO_EVENTS_TRIGGER:
                buildCreateScenario_Event(lRows);
                break;
            case eCREATE_SCENARIO_EVENTS_COND_CONTROLSPROVINCES:
                CFG.menuManager.addMenu(new Menu_CreateScenario_Events_Cond_ControlsProvinces());
                break;
            case eCREATE_SCENARIO_EVENTS_OUTCOME:
                buildCreateScenario_Outcome(lRows);
                break;
            // the pages of the other conditions and outcomes
            case eCREATE_SCENARIO_EVENTS_COND_ATWAR: case eCREATE_SCENARIO_EVENTS_COND_CONTROLLEDBYPLAYER: case eCREATE_SCENARIO_EVENTS_COND_DEFENSIVE:
            case eCREATE_SCENARIO_EVENTS_COND_DEVELOPMENT_LOW: case eCREATE_SCENARIO_EVENTS_COND_ECONOMY: case eCREATE_SCENARIO_EVENTS_COND_FARM:
            case eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW: case eCREATE_SCENARIO_EVENTS_COND_NUMOFPROVINCES: case eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS:
            case eCREATE_SCENARIO_EVENTS_COND_NUMOFUNITS_LOW: case eCREATE_SCENARIO_EVENTS_COND_NUMOFWARS_LOW: case eCREATE_SCENARIO_EVENTS_COND_POPULATION:
            case eCREATE_SCENARIO_EVENTS_COND_POPULATION_LOW: case eCREATE_SCENARIO_EVENTS_COND_TREASURY: case eCREATE_SCENARIO_EVENTS_COND_WASTELAND:
            case eCREATE_SCENARIO_EVENTS_OUT_INDEPENENCE: case eCREATE_SCENARIO_EVENTS_OUT_NONAGGRESSION: case eCREATE_SCENARIO_EVENTS_OUT_UPDATEPOPULATION_PERC:
                Menu_CreateScenario_Events_Edit.build(eViewID);
                break;
            case eCREATE_SCENARIO_EVENTS_SELECT_CIV: {
                // Back and a pick are both left to CFG.eventsManager (selectCivBack and
                // selectCiv), so this view names no page to return to.
                CFG.menuManager.addMenu(new Menu_Editor_TitleBack(CFG.langManager.get("SelectCivilization"), new Runnable() {
                    @Override
                    public void run() {
                        CFG.eventsManager.selectCivBack();
                    }
                }));
                lRows.add(row(CFG.langManager.get("CivilizationNotInTheScenario"), openView(Menu.eCREATE_SCENARIO_EVENTS_ADD_CIV)));
                // A full-width strip just under the title holds the single row for civilizations
                // not yet in the scenario; with BUTTON_HEIGHT 40 and PADDING 5 it spans y 30 to
                // 80, and getListPosY puts the list at 80, right below it.
                CFG.menuManager.addMenu(new Menu_Editor_Panel(null, 0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING * 2, lRows));
                addInTheGameList(getListPosY(), new Menu_Editor_SelectCiv_List.PickCiv() {
                    @Override
                    public void pick(String sTag, int iID) {
                        // Row iID of the in-scenario list is civilization iID + 1.
                        CFG.eventsManager.selectCiv(iID + 1);
                        clearSelectList();
                    }
                });
                break;
            }
            case eCREATE_SCENARIO_EVENTS_ADD_CIV:
                CFG.menuManager.addMenu(new Menu_CreateScenario_Events_AddCiv());
                CFG.menuManager.addMenu(new Menu_CreateScenario_Events_AddCiv_Alphabet());
                addNotInTheGameList(new Menu_Editor_SelectCiv_List.PickCiv() {
                    @Override
                    public void pick(String sTag, int iID) {
                        CFG.game.createScenarioAddCivilization(sTag, -1, true);
                        // The civilization just added is the last id, and that id is handed to
                        // selectCiv.
                        CFG.eventsManager.selectCiv(CFG.game.getCivsSize() - 1);
                        clearSelectList();
                    }
                });
                break;
            case eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES:
                // The first row counts the selected provinces; each later row removes its province
                // when clicked and reopens the page so the count and the map marks follow.
                lRows.add(row(CFG.langManager.get("SelectProvinces") + ": " + CFG.game.getSelectedProvinces().getProvincesSize(), null));
                for (int i = 0; i < CFG.game.getSelectedProvinces().getProvincesSize(); i++) {
                    final int iProvinceID = CFG.game.getSelectedProvinces().getProvince(i);
                    lRows.add(row(CFG.game.getProvince(iProvinceID).getName(), new Runnable() {
                        @Override
                        public void run() {
                            CFG.game.getSelectedProvinces().removeProvince(iProvinceID);
                            setView(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
                        }
                    }));
                }
                lRows.add(row(CFG.langManager.get("Save"), new Runnable() {
                    @Override
                    public void run() {
                        // Save hands the whole selected set to CFG.eventsManager; this Runnable
                        // itself does not change the view.
                        CFG.eventsManager.selectProvinces(CFG.game.getSelectedProvinces().getProvinces());
                    }
                }));
                lRows.add(row(CFG.langManager.get("Back"), new Runnable() {
                    @Override
                    public void run() {
                        CFG.eventsManager.selectCivBack();
                    }
                }));
                // The side panel leaves the map visible, where clickProvince toggles provinces in
                // the same selected set.
                sidePanel(CFG.langManager.get("ClickProvinces"), lRows);
                break;
            case eMANAGE_DIPLOMACY:
                buildManageDiplomacy(lRows);
                break;
            case eMANAGE_DIPLOMACY_SELECT_CIV:
                CFG.menuManager.addMenu(new Menu_Editor_TitleBack(CFG.langManager.get("SelectCivilization"), openView(Menu.eMANAGE_DIPLOMACY)));
                // This list has no letter bar, so it starts right under the title at three
                // quarters of a button height instead of at getListPosY.
                addInTheGameList(CFG.BUTTON_HEIGHT * 3 / 4, new Menu_Editor_SelectCiv_List.PickCiv() {
                    @Override
                    public void pick(String sTag, int iID) {
                        int iCivID = iID + 1;
                        // Mode 0 picks the civilization whose access is edited. Mode 1 adds access
                        // from that civilization to the picked one only when they differ and the
                        // current value is 0, so an existing access is left as it is; either way
                        // the view returns to the diplomacy page.
                        if (iManageDiplomacy_SelectMode == 0) {
                            CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID = iCivID;
                        } else if (iCivID != CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID && CFG.game.getMilitaryAccess(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, iCivID) == 0) {
                            CFG.game.setMilitaryAccess(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, iCivID, 10);
                        }
                        setView(Menu.eMANAGE_DIPLOMACY);
                    }
                });
                break;
            case eEDITOR_CIVILIZATIONS: {
                loadEditorCivNames();
                // The tag file is read again on every build, so a civilization just saved by
                // saveCivilization shows at once; these rows are info only.
                List<String> lTags = getEditorCivs();
                for (int i = 0; i < lTags.size(); i++) {
                    lRows.add(row(CFG.langManager.getCiv(lTags.get(i)) + " (" + lTags.get(i) + ")", null));
                }
                lRows.add(row(CFG.langManager.get("CreateNewCivilization"), new Runnable() {
                    @Override
                    public void run() {
                        // Both fields are cleared before the creator opens, so it does not show
                        // the previous civilization's text.
                        sCreateCiv_Tag = "";
                        sCreateCiv_Name = "";
                        setView(Menu.eCREATE_CIVILIZATION);
                    }
                }));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eEDITOR)));
                panel(CFG.langManager.get("Civilizations"), lRows);
                break;
            }
            case eCREATE_CIVILIZATION: {
                CFG.menuManager.addMenu(new Menu_CreateCivilization());
                // The rows show the current texts; the keyboard writes them through
                // setKeyboardText, which rebuilds this view.
                lRows.add(row(CFG.langManager.get("Tag") + ": " + sCreateCiv_Tag, new Runnable() {
                    @Override
                    public void run() {
                        CFG.menuManager.showKeyboard(Menu_Keyboard.KEYBOARD_CIV_TAG);
                    }
                }));
                lRows.add(row(CFG.langManager.get("Name") + ": " + sCreateCiv_Name, new Runnable() {
                    @Override
                    public void run() {
                        CFG.menuManager.showKeyboard(Menu_Keyboard.KEYBOARD_CIV_NAME);
                    }
                }));
                int iWidth = Math.min(CFG.GAME_WIDTH - CFG.PADDING * 2, CFG.BUTTON_WIDTH * 3);
                // Centred and sized like panel, but placed two button heights and four paddings
                // down and half the screen high.
                CFG.menuManager.addMenu(new Menu_Editor_Panel(null, CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.BUTTON_HEIGHT * 2 + CFG.PADDING * 4, iWidth, CFG.GAME_HEIGHT / 2, lRows));
                break;
            }
            case eGAME_LEADERS:
                for (int i = 0; i < lLeaders.size(); i++) {
                    final Leader_GameData leader = lLeaders.get(i);
                    // Each row shows the leader's name and civilization count; clicking sets
                    // CFG.leader_GameData, which the edit page reads.
                    lRows.add(row(leader.sName + ": " + leader.lCivs.size(), new Runnable() {
                        @Override
                        public void run() {
                            CFG.leader_GameData = leader;
                            setView(Menu.eGAME_LEADERS_EDIT);
                        }
                    }));
                }
                lRows.add(row(CFG.langManager.get("NewLeader"), new Runnable() {
                    @Override
                    public void run() {
                        // The new leader is appended to lLeaders at once and numbered after the
                        // count before adding, e.g. 3 when two leaders exist.
                        Leader_GameData leader = new Leader_GameData(CFG.langManager.get("Leader") + " " + (lLeaders.size() + 1));
                        lLeaders.add(leader);
                        CFG.leader_GameData = leader;
                        setView(Menu.eGAME_LEADERS_EDIT);
                    }
                }));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eEDITOR)));
                panel(CFG.langManager.get("Leaders"), lRows);
                break;
            case eGAME_LEADERS_EDIT:
                // Reads CFG.leader_GameData without a null check, so this view is reached only
                // from the leaders page, which sets it.
                lRows.add(row(CFG.langManager.get("Name") + ": " + CFG.leader_GameData.sName, new Runnable() {
                    @Override
                    public void run() {
                        CFG.menuManager.showKeyboard(Menu_Keyboard.KEYBOARD_LEADER_NAME);
                    }
                }));
                for (int i = 0; i < CFG.leader_GameData.lCivs.size(); i++) {
                    // iCiv is the position when the page was built; removeCiv drops that position
                    // and the page is rebuilt at once, so the remaining rows get their new
                    // positions before another click.
                    final int iCiv = i;
                    lRows.add(row(CFG.langManager.getCiv(CFG.leader_GameData.lCivs.get(i)) + " - " + CFG.langManager.get("Delete"), new Runnable() {
                        @Override
                        public void run() {
                            CFG.leader_GameData.removeCiv(iCiv);
                            setView(Menu.eGAME_LEADERS_EDIT);
                        }
                    }));
                }
                lRows.add(row(CFG.langManager.get("AddCivilization"), openView(Menu.eGAME_LEADERS_EDIT_SELECT_CIV)));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eGAME_LEADERS)));
                panel(CFG.langManager.get("Leader"), lRows);
                break;
            case eGAME_LEADERS_EDIT_SELECT_CIV: {
                CFG.menuManager.addMenu(new Menu_Editor_TitleBack(CFG.langManager.get("SelectCivilization"), new Runnable() {
                    @Override
                    public void run() {
                        setView(Menu.eGAME_LEADERS_EDIT);
                        clearSelectList();
                    }
                }));
                List<String> lTags = getAllTags();
                List<String> lNames = new ArrayList<String>();
                for (int i = 0; i < lTags.size(); i++) {
                    // Names line up with getAllTags; civilizations the leader already has get an
                    // empty name.
                    lNames.add(CFG.isInLeaderCivs(lTags.get(i)) ? "" : CFG.langManager.getCiv(lTags.get(i)));
                }
                CFG.menuManager.addMenu(new Menu_Editor_Alphabet(Menu.eGAME_LEADERS_EDIT_SELECT_CIV, lNames));
                // Kept for clearSelectList, which this view's Back calls.
                menuLeaderSelectCiv = new Menu_Leader_Edit_SelectCiv_List();
                CFG.menuManager.addMenu(menuLeaderSelectCiv);
                break;
            }
            case eMAP_EDITOR_FORMABLE_CIVS:
                for (int i = 0; i < lFormableCivs.size(); i++) {
                    final FormableCivs_GameData formable = lFormableCivs.get(i);
                    // An entry with no formable tag yet shows "-"; the number is its claimant
                    // count.
                    lRows.add(row((formable.sFormableTag == null ? "-" : CFG.langManager.getCiv(formable.sFormableTag)) + ": " + formable.lClaimants.size(), new Runnable() {
                        @Override
                        public void run() {
                            formableCiv = formable;
                            setView(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT);
                        }
                    }));
                }
                lRows.add(row(CFG.langManager.get("NewFormableCivilization"), new Runnable() {
                    @Override
                    public void run() {
                        // The new entry is appended and made current before its edit page opens,
                        // so it stays in the list even if no tag is ever picked.
                        formableCiv = new FormableCivs_GameData();
                        lFormableCivs.add(formableCiv);
                        setView(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT);
                    }
                }));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eEDITOR)));
                panel(CFG.langManager.get("FormableCivilizations"), lRows);
                break;
            case eMAP_EDITOR_FORMABLE_CIVS_EDIT:
                // Reads formableCiv without a null check; the list page sets it before this view
                // opens.
                lRows.add(row(CFG.langManager.get("FormableCivilization") + ": " + (formableCiv.sFormableTag == null ? CFG.langManager.get("SelectCivilization") : CFG.langManager.getCiv(formableCiv.sFormableTag)),
                        openView(Menu.eMAP_EDITOR_FORMABLE_CIVS_SELECT_FORMABLE)));
                for (int i = 0; i < formableCiv.lClaimants.size(); i++) {
                    final int iClaimant = i;
                    lRows.add(row(CFG.langManager.getCiv(formableCiv.lClaimants.get(i)) + " - " + CFG.langManager.get("Delete"), new Runnable() {
                        @Override
                        public void run() {
                            // iClaimant is an int, so List.remove takes it as a position, not a
                            // value; the rebuild that follows renumbers the remaining rows.
                            formableCiv.lClaimants.remove(iClaimant);
                            setView(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT);
                        }
                    }));
                }
                lRows.add(row(CFG.langManager.get("AddClaimant"), openView(Menu.eMAP_EDITOR_FORMABLE_CIVS_SELECT_CLAIMANT)));
                lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eMAP_EDITOR_FORMABLE_CIVS)));
                panel(CFG.langManager.get("FormableCivilization"), lRows);
                break;
            case eMAP_EDITOR_FORMABLE_CIVS_SELECT_FORMABLE:
            case eMAP_EDITOR_FORMABLE_CIVS_SELECT_CLAIMANT: {
                // One page serves both picks; bFormable chooses whether the picked tag becomes the
                // formable tag or is appended to the claimants.
                final boolean bFormable = eViewID == Menu.eMAP_EDITOR_FORMABLE_CIVS_SELECT_FORMABLE;
                CFG.menuManager.addMenu(new Menu_MapEditor_FormableCivs_SelectFormable());
                List<String> lTags = getAllTags();
                List<String> lNames = new ArrayList<String>();
                for (int i = 0; i < lTags.size(); i++) {
                    // A tag already used as the formable tag or as a claimant gets an empty name;
                    // equals against a null sFormableTag is false, so with no formable tag only
                    // claimants are marked.
                    boolean bTaken = lTags.get(i).equals(formableCiv.sFormableTag) || formableCiv.lClaimants.contains(lTags.get(i));
                    lNames.add(bTaken ? "" : CFG.langManager.getCiv(lTags.get(i)));
                }
                CFG.menuManager.addMenu(new Menu_Editor_Alphabet(eViewID, lNames));
                // The row position is ignored and the tag is used, since this list covers all
                // tags, not the scenario's civilizations.
                CFG.menuManager.addMenu(new Menu_Editor_SelectCiv_List(lTags, lNames, getListPosY(), new Menu_Editor_SelectCiv_List.PickCiv() {
                    @Override
                    public void pick(String sTag, int iID) {
                        if (bFormable) {
                            formableCiv.sFormableTag = sTag;
                        } else {
                            formableCiv.lClaimants.add(sTag);
                        }
                        setView(Menu.eMAP_EDITOR_FORMABLE_CIVS_EDIT);
                    }
                }));
                break;
            }
            default:
                break;
        }
    }

    // the y of a pick list under the title and the letter bar
    private static int getListPosY() {
        // A title strip of three quarters of a button height, then the letter bar of one button
        // height plus two paddings; BUTTON_HEIGHT 40 and PADDING 5 give 30 + 40 + 10 = 80.
        return CFG.BUTTON_HEIGHT * 3 / 4 + CFG.BUTTON_HEIGHT + CFG.PADDING * 2;
    }

    // scenario creator: the map, the creator's frame (Back, Next, minimap) and the active province's page
    private static void buildCreateScenario_Civilizations(List<MenuElement> lRows) {
        // The frame is subclassed so its element 1 opens the settings page while its other
        // elements keep the base class actions.
        Menu_CreateScenario menuCreateScenario = new Menu_CreateScenario() {
            @Override
            public void drawBackgroundMode(SpriteBatch batch, boolean sliderMenuIsActive) {
                // see-through: the map is under it
            }

            @Override
            public void actionElement(int iID) {
                if (iID == 1) {
                    setView(Menu.eCREATE_SCENARIO_SETTINGS);
                } else {
                    super.actionElement(iID);
                }
            }
        };
        menuCreateScenario.updateLanguage();
        CFG.menuManager.addMenu(menuCreateScenario);
        final int iProvinceID = CFG.game.getActiveProvinceID();
        // An active id below 0 means no province is active; a sea province is treated the same, so
        // only a land province gets the owner and give-to rows.
        final boolean bLand = iProvinceID >= 0 && !CFG.game.getProvince(iProvinceID).getSeaProvince();
        lRows.add(row(CFG.langManager.get("Province") + ": " + (bLand ? CFG.game.getProvince(iProvinceID).getName() : "-"), null));
        if (bLand) {
            int iCivID = CFG.game.getProvince(iProvinceID).getCivID();
            // Owner 0 means the province has no civilization, shown as "-".
            lRows.add(row(CFG.langManager.get("Civilization") + ": " + (iCivID > 0 ? CFG.game.getCiv(iCivID).getCivName() : "-"), null));
            lRows.add(row(CFG.langManager.get("AddCivilization"), openView(Menu.eCREATE_SCENARIO_CIVILIZATIONS_SELECT)));
            // the civilizations of the scenario: give them the active province
            for (int i = 1; i < CFG.game.getCivsSize(); i++) {
                if (i != iCivID) {
                    final int iCiv = i;
                    lRows.add(row(CFG.langManager.get("GiveTo") + ": " + CFG.game.getCiv(i).getCivName(), new Runnable() {
                        @Override
                        public void run() {
                            CFG.game.getProvince(iProvinceID).setCivID(iCiv, true);
                            setView(Menu.eCREATE_SCENARIO_CIVILIZATIONS);
                        }
                    }));
                }
            }
            if (iCivID > 0) {
                lRows.add(row(CFG.langManager.get("ClearProvince"), new Runnable() {
                    @Override
                    public void run() {
                        // Setting the owner to 0 clears the province; this row exists only while
                        // it has an owner.
                        CFG.game.getProvince(iProvinceID).setCivID(0, true);
                        setView(Menu.eCREATE_SCENARIO_CIVILIZATIONS);
                    }
                }));
            }
        } else {
            lRows.add(row(CFG.langManager.get("ClickProvinces"), null));
        }
        // The count leaves out civilization 0: with getCivsSize 4 the title reads "Civilizations:
        // 3".
        sidePanel(CFG.langManager.get("Civilizations") + ": " + (CFG.game.getCivsSize() - 1), lRows);
    }

    private static void buildCreateScenario_Cores(List<MenuElement> lRows) {
        final int iProvinceID = CFG.game.getActiveProvinceID();
        // Same active-province rule as the civilizations page: no province or a sea province shows
        // "-" and a hint.
        final boolean bLand = iProvinceID >= 0 && !CFG.game.getProvince(iProvinceID).getSeaProvince();
        lRows.add(row(CFG.langManager.get("Province") + ": " + (bLand ? CFG.game.getProvince(iProvinceID).getName() : "-"), null));
        if (bLand) {
            for (int i = 0; i < scenario.getCores(iProvinceID).size(); i++) {
                // iCivID is kept as an Integer so that remove takes it as the value to drop, not
                // as a position; with cores [3, 7], the row for 7 removes the value 7 rather than
                // the entry at index 7.
                final Integer iCivID = scenario.getCores(iProvinceID).get(i);
                lRows.add(row(CFG.game.getCiv(iCivID).getCivName() + " - " + CFG.langManager.get("Delete"), new Runnable() {
                    @Override
                    public void run() {
                        scenario.getCores(iProvinceID).remove(iCivID);
                        setView(Menu.eCREATE_SCENARIO_CORES);
                    }
                }));
            }
            lRows.add(row(CFG.langManager.get("AddCore"), openView(Menu.eCREATE_SCENARIO_CORES_ADD_CORE)));
            lRows.add(row(CFG.langManager.get("AddCivilization"), openView(Menu.eCREATE_SCENARIO_CORES_ADD_CIV)));
        } else {
            lRows.add(row(CFG.langManager.get("ClickProvinces"), null));
        }
        lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eCREATE_SCENARIO_SETTINGS)));
        sidePanel(CFG.langManager.get("Cores"), lRows);
    }

    // an event: the conditions of its trigger and its outcomes
    private static void buildCreateScenario_Event(List<MenuElement> lRows) {
        final Event_GameData event = CFG.eventsManager.lCreateScenario_Event;
        // The trigger is chosen by iCreateEvent_EditTriggerID, which both ways into this page set
        // to 0.
        final Event_Trigger trigger = event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID);
        lRows.add(row(CFG.langManager.get("Conditions") + ":", null));
        for (int i = 0; i < trigger.lConditions.size(); i++) {
            final int iCondition = i;
            // Every condition after the first is prefixed by its conditionType, so the rows read
            // as one joined expression; with conditions A and B, and B's type X, they read "A" and
            // "X B".
            lRows.add(row((i > 0 ? trigger.lConditions.get(i).conditionType + " " : "") + trigger.lConditions.get(i).getConditionText(), new Runnable() {
                @Override
                public void run() {
                    // The index is stored before editViewID runs, so it is already set when the
                    // condition's edit view is built.
                    CFG.eventsManager.iCreateEvent_EditConditionID = iCondition;
                    trigger.lConditions.get(iCondition).editViewID();
                }
            }));
        }
        lRows.add(row(CFG.langManager.get("AddCondition") + ": " + CFG.langManager.get("ControlsProvinces"), new Runnable() {
            @Override
            public void run() {
                trigger.lConditions.add(new Event_Conditions_ControlsProvinces());
                // A new condition is appended, so its index is size - 1; it is stored before its
                // edit view opens, as for an existing one.
                CFG.eventsManager.iCreateEvent_EditConditionID = trigger.lConditions.size() - 1;
                trigger.lConditions.get(trigger.lConditions.size() - 1).editViewID();
            }
        }));
        // Menu_CreateScenario_Events_Edit appends further condition rows for this trigger.
        Menu_CreateScenario_Events_Edit.addConditionRows(lRows, trigger);
        lRows.add(row(CFG.langManager.get("Outcomes") + ":", null));
        for (int i = 0; i < event.lOutcomes.size(); i++) {
            final int iOutcome = i;
            lRows.add(row(event.lOutcomes.get(i).getConditionText(), new Runnable() {
                @Override
                public void run() {
                    CFG.eventsManager.iCreateEvent_EditOutcomeID = iOutcome;
                    event.lOutcomes.get(iOutcome).editViewID();
                }
            }));
        }
        lRows.add(row(CFG.langManager.get("AddOutcome") + ": " + CFG.langManager.get("Treasury"), new Runnable() {
            @Override
            public void run() {
                event.lOutcomes.add(new Event_Outcome_Treasury());
                // A new outcome is appended, so its index is size - 1, stored before its edit view
                // opens.
                CFG.eventsManager.iCreateEvent_EditOutcomeID = event.lOutcomes.size() - 1;
                event.lOutcomes.get(event.lOutcomes.size() - 1).editViewID();
            }
        }));
        Menu_CreateScenario_Events_Edit.addOutcomeRows(lRows, event);
        lRows.add(row(CFG.langManager.get("Delete"), new Runnable() {
            @Override
            public void run() {
                // The event is removed by reference from CFG.eventsManager.lEvents, and the list
                // page is rebuilt without it.
                CFG.eventsManager.lEvents.remove(event);
                setView(Menu.eCREATE_SCENARIO_EVENTS);
            }
        }));
        lRows.add(row(CFG.langManager.get("Back"), openView(Menu.eCREATE_SCENARIO_EVENTS)));
        panel(event.sEventName, lRows);
    }

    // an outcome: its civilization and its value
    private static void buildCreateScenario_Outcome(List<MenuElement> lRows) {
        final Event_Outcome outcome = CFG.eventsManager.getEditedOutcome();
        // The civilization name is shown only for an id from 1 to getCivsSize - 1; 0 or an id past
        // the end shows the prompt instead.
        String sCiv = outcome.getCivID() > 0 && outcome.getCivID() < CFG.game.getCivsSize() ? CFG.game.getCiv(outcome.getCivID()).getCivName() : CFG.langManager.get("SelectCivilization");
        lRows.add(row(CFG.langManager.get("Civilization") + ": " + sCiv, new Runnable() {
            @Override
            public void run() {
                // eSelectCivAction is set before the shared pick view opens, since that view's
                // pick only hands an id to CFG.eventsManager.selectCiv.
                CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_CIV_OUTCOME;
                setView(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV);
            }
        }));
        // The slider spans 0 to 2000 and starts at the outcome's value; each change stores
        // getCurrent and rebuilds the page.
        lRows.add(new Slider_BG(CFG.langManager.get("Treasury") + ": +", 0, 0, CFG.BUTTON_WIDTH, CFG.BUTTON_HEIGHT - CFG.PADDING * 2, 0, 2000, outcome.getValue()) {
            @Override
            public void actionElement(int iID) {
                outcome.setValue(getCurrent());
                // the title shows the new value
                setView(Menu.eCREATE_SCENARIO_EVENTS_OUTCOME);
            }
        });
        lRows.add(row(CFG.langManager.get("Delete"), new Runnable() {
            @Override
            public void run() {
                // Removes the outcome by reference from the event being edited and returns to the
                // event page.
                CFG.eventsManager.lCreateScenario_Event.lOutcomes.remove(outcome);
                setView(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
            }
        }));
        lRows.add(row(CFG.langManager.get("Save"), openView(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER)));
        panel(outcome.getConditionText(), lRows);
    }

    // military access of a civilization of the scenario
    private static void buildManageDiplomacy(List<MenuElement> lRows) {
        // An id past the current civilizations is reset to 0: with four civilizations (ids 0 to 3)
        // an id of 5 becomes 0, and the page then shows "-" and hides the access list.
        if (CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID >= CFG.game.getCivsSize()) {
            CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID = 0;
        }
        // A quarter wider than the civilization info menu, with integer division: 400 gives 500.
        int iWidth = CFG.CIV_INFO_MENU_WIDTH + CFG.CIV_INFO_MENU_WIDTH / 4;
        int iCivID = CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID;
        lRows.add(row(CFG.langManager.get("Civilization") + ": " + (iCivID > 0 ? CFG.game.getCiv(iCivID).getCivName() : "-"), new Runnable() {
            @Override
            public void run() {
                iManageDiplomacy_SelectMode = 0;
                setView(Menu.eMANAGE_DIPLOMACY_SELECT_CIV);
            }
        }));
        if (iCivID > 0) {
            lRows.add(row(CFG.langManager.get("AddMilitaryAccess"), new Runnable() {
                @Override
                public void run() {
                    iManageDiplomacy_SelectMode = 1;
                    setView(Menu.eMANAGE_DIPLOMACY_SELECT_CIV);
                }
            }));
        }
        // The top panel holds one or two rows: the civilization row and, once a civilization is
        // chosen, the add-access row.
        CFG.menuManager.addMenu(new Menu_Editor_Panel(null, 0, 0, iWidth, CFG.BUTTON_HEIGHT * 2 + CFG.PADDING * 6, lRows));
        menuMilitaryAccess = new Menu_ManageDiplomacy_MilitaryAccess_List();
        // Kept in menuMilitaryAccess so rebuildMilitaryAccess_List can replace this instance;
        // hidden while no civilization is chosen.
        menuMilitaryAccess.setVisible(iCivID > 0);
        CFG.menuManager.addMenu(menuMilitaryAccess);
        List<MenuElement> lBack = new ArrayList<MenuElement>();
        lBack.add(row(CFG.langManager.get("Back"), openView(Menu.eCREATE_SCENARIO_SETTINGS)));
        // Back sits in its own strip at the bottom, one button plus two paddings high and as wide
        // as the top panel.
        CFG.menuManager.addMenu(new Menu_Editor_Panel(null, 0, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2, iWidth, CFG.BUTTON_HEIGHT + CFG.PADDING * 2, lBack));
    }

    /**
     * Replaces the shown access list with a new one through rebuildMenu, then stores the new
     * instance so the next call replaces the right menu; it relies on buildManageDiplomacy having
     * set menuMilitaryAccess.
     */
    public static void rebuildMilitaryAccess_List() {
        Menu_ManageDiplomacy_MilitaryAccess_List menu = new Menu_ManageDiplomacy_MilitaryAccess_List();
        menu.setVisible(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID > 0);
        CFG.menuManager.rebuildMenu(menuMilitaryAccess, menu);
        menuMilitaryAccess = menu;
    }

    // a click on the map of an editor view
    public static void clickProvince(int iProvinceID) {
        // The view is read first so the same view is rebuilt at the end with the new active
        // province.
        Menu eViewID = CFG.menuManager.getViewID();
        if (eViewID == Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES) {
            // Only the province pick view toggles selection, and only for a land province with an
            // id of 0 or more; a second click on a selected province removes it.
            if (iProvinceID >= 0 && !CFG.game.getProvince(iProvinceID).getSeaProvince()) {
                if (CFG.game.getSelectedProvinces().isSelected(iProvinceID)) {
                    CFG.game.getSelectedProvinces().removeProvince(iProvinceID);
                } else {
                    CFG.game.getSelectedProvinces().addProvince(iProvinceID);
                }
            }
        }
        // the civilization highlighted after it was added is shown in its own colour again
        CFG.game.disableDrawCivilizationRegions(CFG.game.getDrawCivilizationRegionsID());
        // The clicked id becomes active even when it is a sea province or below 0, which the
        // scenario pages then show as no province.
        CFG.game.setActiveProvinceID(iProvinceID);
        setView(eViewID);
    }

    // the pick lists of civilizations in and not in the scenario; in the first, row iID is civilization iID + 1
    private static void addInTheGameList(int iPosY, Menu_Editor_SelectCiv_List.PickCiv pickCiv) {
        // Tags and names come from scenario civilizations 1 and up in id order, which is why row
        // iID maps to id iID + 1.
        List<String> lTags = new ArrayList<String>(), lNames = new ArrayList<String>();
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            lTags.add(CFG.game.getCiv(i).getCivTag());
            lNames.add(CFG.game.getCiv(i).getCivName());
        }
        CFG.menuManager.addMenu(new Menu_Editor_SelectCiv_List(lTags, lNames, iPosY, pickCiv));
    }

    private static void addNotInTheGameList(Menu_Editor_SelectCiv_List.PickCiv pickCiv) {
        // This list covers every tag, so its row position is not a civilization id; pickers use
        // the tag and, after adding a civilization, take its id as getCivsSize - 1. Tags already
        // in the scenario get an empty name.
        List<String> lTags = getAllTags(), lNames = new ArrayList<String>();
        for (int i = 0; i < lTags.size(); i++) {
            lNames.add(CFG.isInTheGame(lTags.get(i)) ? "" : CFG.langManager.getCiv(lTags.get(i)));
        }
        CFG.menuManager.addMenu(new Menu_Editor_SelectCiv_List(lTags, lNames, getListPosY(), pickCiv));
    }

    // id of the scenario civilization with this tag (the first one), -1 if none
    public static int getCivID(String sTag) {
        // A linear scan from id 1, so civilization 0 is never returned; if two ids share a tag,
        // the lower one wins.
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            if (CFG.game.getCiv(i).getCivTag().equals(sTag)) {
                return i;
            }
        }
        return -1;
    }

    // leaving a pick view: the filters are cleared and the loaded flags freed
    public static void clearSelectList() {
        // Each stored list gets onBackPressed once and its field is then nulled, so a second
        // clearSelectList does not call it again on the same list.
        CFG.chosen_AlphabetCharachter = null;
        CFG.sSearch = null;
        if (menuSelectCivilizations != null) {
            menuSelectCivilizations.onBackPressed();
            menuSelectCivilizations = null;
        }
        if (menuLeaderSelectCiv != null) {
            menuLeaderSelectCiv.onBackPressed();
            menuLeaderSelectCiv = null;
        }
    }

    // the scenario's civilizations changed: its page shows them again
    public static void updateCreateScenario_Civilizations() {
        // Province drawing is refreshed on any page, while the civilizations page is rebuilt only
        // when it is the one shown, so other pages keep their view.
        Game_Render_Province.updateDrawProvinces();
        if (CFG.menuManager.getViewID() == Menu.eCREATE_SCENARIO_CIVILIZATIONS) {
            setView(Menu.eCREATE_SCENARIO_CIVILIZATIONS);
        }
    }

    // a new scenario: the empty map, no events
    public static void startCreator() {
        // A fresh Game is made and cleared before Scenario_GameData is created, since the scenario
        // is sized by that game's province count.
        CFG.game = new Game();
        CFG.game.createScenario_Clear();
        scenario = new Scenario_GameData(CFG.game.getProvincesSize());
        CFG.eventsManager.clearEvents();
        // The diplomacy page's civilization is reset, since ids of the old game do not hold in the
        // new one.
        CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID = 0;
        setView(Menu.eCREATE_SCENARIO_CIVILIZATIONS);
    }

    public static void exitCreator() {
        // The game and events are dropped, while scenario is kept until startCreator replaces it
        // on the next start.
        CFG.game = new Game();
        CFG.eventsManager.clearEvents();
        setView(Menu.eEDITOR);
    }

    // plays the scenario: the player takes the active province's civilization (or the first one)
    public static void playScenario() {
        // Civilization 0 is not playable, so at least one more is needed; with getCivsSize 1 the
        // toast shows and nothing starts.
        if (CFG.game.getCivsSize() < 2) {
            CFG.toast.setInView(CFG.langManager.get("AddCivilization"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE);
            return;
        }
        // The player defaults to civilization 1; if the active province has an owner, that owner
        // is played instead, e.g. an active province owned by civilization 3 starts the game as 3.
        int iCivID = 1;
        if (CFG.game.getActiveProvinceID() >= 0 && CFG.game.getProvince(CFG.game.getActiveProvinceID()).getCivID() > 0) {
            iCivID = CFG.game.getProvince(CFG.game.getActiveProvinceID()).getCivID();
        }
        // Players are cleared first so this is the only player.
        CFG.game.clearPlayers();
        CFG.game.addPlayer(new Player(iCivID));
        // The colonization setting, held in scenario while editing, is copied into the game before
        // it starts.
        CFG.game.bColonization = scenario.bColonization;
        Menu_CreateNewGame_Top.startTheGame();
    }

    // tags of the base list and of the editor's list
    public static List<String> getAllTags() {
        // Base tags come first, then editor tags not already listed, in file order; a tag in both
        // lists appears once.
        List<String> lTags = CFG.getFileNames("game/civilizations/");
        List<String> lEditor = getEditorCivs();
        for (int i = 0; i < lEditor.size(); i++) {
            if (!lTags.contains(lEditor.get(i))) {
                lTags.add(lEditor.get(i));
            }
        }
        return lTags;
    }

    public static List<String> getEditorCivs() {
        List<String> lTags = new ArrayList<String>();
        try {
            // readString on a missing file throws GdxRuntimeException, caught below to give an
            // empty list. Splitting on ';' and trimming skips empty and blank entries, e.g.
            // "ABC;;DEF; " gives ABC and DEF.
            for (String sTag : Gdx.files.local(EDITOR_CIVS_FILE).readString().split(";")) {
                if (sTag.trim().length() > 0) {
                    lTags.add(sTag.trim());
                }
            }
        } catch (GdxRuntimeException e) {
            // no civilizations made yet
        }
        return lTags;
    }

    // names of the editor's civilizations: TAG=Name lines
    public static void loadEditorCivNames() {
        try {
            // Lines may end in \n or \r\n. Only lines with '=' after at least one character are
            // used, and the name is everything after the first '=', so "ABC=Name=X" gives tag ABC
            // and name "Name=X".
            for (String sLine : Gdx.files.local(EDITOR_CIVS_NAMES_FILE).readString("UTF-8").split("\r?\n")) {
                int iSplit = sLine.indexOf('=');
                if (iSplit > 0) {
                    CFG.langManager.putCiv(sLine.substring(0, iSplit), sLine.substring(iSplit + 1));
                }
            }
        } catch (GdxRuntimeException e) {
            // no civilizations made yet
        }
    }

    // the civilization creator's Save: the tag goes to the editor's list, where the pick lists find it
    public static void saveCivilization() {
        // The tag must have exactly three characters after setKeyboardText removed spaces and
        // upper-cased it, and the name must not be empty.
        if (sCreateCiv_Tag.length() != 3 || sCreateCiv_Name.length() == 0) {
            CFG.toast.setInView(CFG.langManager.get("TagAndNameNeeded"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE);
            return;
        }
        // A tag already in the base or editor list is refused, so this method saves each tag at
        // most once.
        if (getAllTags().contains(sCreateCiv_Tag)) {
            CFG.toast.setInView(CFG.langManager.get("TagTaken"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE);
            return;
        }
        List<String> lTags = getEditorCivs();
        lTags.add(sCreateCiv_Tag);
        // The tag file is rewritten with the whole list joined by ';' (append false), while the
        // name line is appended (append true); both use UTF-8, which loadEditorCivNames also reads
        // with.
        Gdx.files.local(EDITOR_CIVS_FILE).writeString(String.join(";", lTags), false, "UTF-8");
        Gdx.files.local(EDITOR_CIVS_NAMES_FILE).writeString(sCreateCiv_Tag + "=" + sCreateCiv_Name + "\n", true, "UTF-8");
        // The name is also put into the language manager, so it resolves even before
        // loadEditorCivNames next runs.
        CFG.langManager.putCiv(sCreateCiv_Tag, sCreateCiv_Name);
        CFG.toast.setInView(CFG.langManager.get("Saved") + ": " + sCreateCiv_Name, CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        setView(Menu.eEDITOR_CIVILIZATIONS);
    }

    // the on-screen keyboard's text fields
    public static String getKeyboardText(int iKeyboardAction) {
        // Returns the text the keyboard starts from; an action not listed is the search, and a
        // null search gives an empty string.
        switch (iKeyboardAction) {
            case Menu_Keyboard.KEYBOARD_CIV_TAG:
                return sCreateCiv_Tag;
            case Menu_Keyboard.KEYBOARD_CIV_NAME:
                return sCreateCiv_Name;
            case Menu_Keyboard.KEYBOARD_LEADER_NAME:
                // Reads CFG.leader_GameData, so this keyboard is opened only from the leader edit
                // page, where it is set.
                return CFG.leader_GameData.sName;
            default:
                return CFG.sSearch == null ? "" : CFG.sSearch;
        }
    }

    public static void setKeyboardText(int iKeyboardAction, String sText) {
        switch (iKeyboardAction) {
            case Menu_Keyboard.KEYBOARD_CIV_TAG:
                // Spaces are removed and letters upper-cased, e.g. "ab c" becomes "ABC".
                sCreateCiv_Tag = sText.replace(" ", "").toUpperCase();
                break;
            case Menu_Keyboard.KEYBOARD_CIV_NAME:
                sCreateCiv_Name = sText;
                break;
            case Menu_Keyboard.KEYBOARD_LEADER_NAME:
                // An empty leader name is ignored and the old name kept.
                if (sText.length() > 0) {
                    CFG.leader_GameData.sName = sText;
                }
                break;
            default:
                // search: an empty text is no search
                CFG.sSearch = sText.length() == 0 ? null : sText;
                CFG.chosen_AlphabetCharachter = null;
                break;
        }
        // Every text change rebuilds the current view so its rows show the new text; a pick view
        // keeps the new search through that rebuild because build leaves its filters alone.
        setView(CFG.menuManager.getViewID());
    }
}
