/*
 * Builds the buildings panel for one province of the player whose turn it is, and runs what its
 * clicks ask for. The constructor lays out a row for each fixed building kind and each custom
 * building through addRow, then adds the invest, festival and close buttons. For every element it
 * adds, in the same order, one Runnable to lActions, so actionElement can run the action whose
 * index equals the clicked element id. Kinds without a Build dialog call BuildingsManager directly
 * and report through constructDone. The province id is also written to the static
 * BuildingsManager.iBuildInProvinceID each time a panel is built.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The build panel of one of the current player's provinces: a row for each building kind with
 * its level, the cost of the next level, or the turns left of a construction in progress or the
 * technology level the next level needs. A click on a row opens its Build dialog (or builds at once
 * the kinds that have no dialog); the Destroy button beside it opens its Destroy dialog. Below:
 * invest in development, festival, close.
 */
public class Menu_InGame_ProvinceBuild extends SliderMenu {

    /**
     * The province whose buildings are shown; the Runnables read it through
     * Menu_InGame_ProvinceBuild.this, so each dialog opens for this same province.
     */
    public final int iProvinceID;
    // what a click on each element does, by element id
    private final List<Runnable> lActions = new ArrayList<Runnable>();

    public Menu_InGame_ProvinceBuild(int iProvinceID) {
        this.iProvinceID = iProvinceID;
        // Every panel built overwrites this static field, so it holds the province of the panel
        // built most recently.
        BuildingsManager.iBuildInProvinceID = iProvinceID;
        final Province province = CFG.game.getProvince(iProvinceID);
        // The civ of the player whose turn it is, captured by the direct-build Runnables and the
        // festival action; they act for the civ that was current when the panel was built.
        final int iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        int iDestroyWidth = CFG.BUTTON_WIDTH * 2 / 3;
        // A row is a Build button and a Destroy button side by side. The Build width is what the
        // panel width leaves after the Destroy width and three paddings (left edge, gap, right
        // edge). addRow places Destroy at PADDING*2 + iBuildWidth, which relies on this sum.
        int iBuildWidth = iWidth - iDestroyWidth - CFG.PADDING * 3;
        int iPosY = CFG.PADDING;

        // FARM
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.FARM, -1, BuildingsManager.getFarm_Name(province.getLevelOfFarm() + 1), Images.b_farm,
                province.getLevelOfFarm(), BuildingsManager.getFarm_MaxLevel(), BuildingsManager.canBuildFarm_Terrain(iProvinceID),
                BuildingsManager.getFarm_BuildCost(province.getLevelOfFarm() + 1, iProvinceID), BuildingsManager.getFarm_BuildMovementCost(province.getLevelOfFarm() + 1),
                BuildingsManager.getFarm_TechLevel(province.getLevelOfFarm() + 1),
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_Farm(Menu_InGame_ProvinceBuild.this.iProvinceID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Farm(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // FORT
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.FORT, -1, BuildingsManager.getFort_Name(province.getLevelOfFort() + 1), Images.b_fort,
                province.getLevelOfFort(), BuildingsManager.getFort_MaxLevel(), true,
                BuildingsManager.getFort_BuildCost(province.getLevelOfFort() + 1, iProvinceID), BuildingsManager.getFort_BuildMovementCost(province.getLevelOfFort() + 1),
                BuildingsManager.getFort_TechLevel(province.getLevelOfFort() + 1),
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_Fort(Menu_InGame_ProvinceBuild.this.iProvinceID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Fort(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // WATCH TOWER
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.TOWER, -1, BuildingsManager.getTower_Name(province.getLevelOfWatchTower() + 1), Images.b_tower,
                province.getLevelOfWatchTower(), BuildingsManager.getTower_MaxLevel(), true,
                BuildingsManager.getTower_BuildCost(province.getLevelOfWatchTower() + 1, iProvinceID), BuildingsManager.getTower_BuildMovementCost(province.getLevelOfWatchTower() + 1),
                BuildingsManager.getTower_TechLevel(province.getLevelOfWatchTower() + 1),
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_Tower(Menu_InGame_ProvinceBuild.this.iProvinceID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Tower(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // ARMOURY
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.ARMOURY, -1, BuildingsManager.getArmoury_Name(province.getLevelOfArmoury() + 1), Images.b_armoury,
                province.getLevelOfArmoury(), BuildingsManager.getArmoury_MaxLevel(), true,
                BuildingsManager.getArmoury_BuildCost(province.getLevelOfArmoury() + 1, iProvinceID), BuildingsManager.getArmoury_BuildMovementCost(province.getLevelOfArmoury() + 1),
                BuildingsManager.getArmoury_TechLevel(province.getLevelOfArmoury() + 1),
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_Armoury(Menu_InGame_ProvinceBuild.this.iProvinceID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Armoury(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // LIBRARY: no Build dialog, a click builds
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.LIBRARY, -1, BuildingsManager.getLibrary_Name(province.getLevelOfLibrary() + 1), Images.b_library,
                province.getLevelOfLibrary(), BuildingsManager.getLibrary_MaxLevel(), true,
                BuildingsManager.getLibrary_BuildCost(province.getLevelOfLibrary() + 1, iProvinceID), BuildingsManager.getLibrary_BuildMovementCost(province.getLevelOfLibrary() + 1),
                BuildingsManager.getLibrary_TechLevel(province.getLevelOfLibrary() + 1),
                new Runnable() { public void run() { constructDone(BuildingsManager.constructLibrary(Menu_InGame_ProvinceBuild.this.iProvinceID, iCivID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Library(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // WORKSHOP
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.WORKSHOP, -1, BuildingsManager.getWorkshop_Name(province.getLevelOfWorkshop() + 1), Images.b_workshop,
                province.getLevelOfWorkshop(), BuildingsManager.getWorkshop_MaxLevel(), true,
                BuildingsManager.getWorkshop_BuildCost(province.getLevelOfWorkshop() + 1, iProvinceID), BuildingsManager.getWorkshop_BuildMovementCost(province.getLevelOfWorkshop() + 1),
                BuildingsManager.getWorkshop_TechLevel(province.getLevelOfWorkshop() + 1),
                new Runnable() { public void run() { constructDone(BuildingsManager.constructWorkshop(Menu_InGame_ProvinceBuild.this.iProvinceID, iCivID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Workshop(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // SUPPLY CAMP: no dialogs, a click builds, Destroy removes at once
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.SUPPLY, -1, BuildingsManager.getSupply_Name(province.getLevelOfSupply() + 1), Images.b_supply,
                province.getLevelOfSupply(), BuildingsManager.getSupply_MaxLevel(), true,
                BuildingsManager.getSupply_BuildCost(province.getLevelOfSupply() + 1, iProvinceID), BuildingsManager.getSupply_BuildMovementCost(province.getLevelOfSupply() + 1),
                BuildingsManager.getSupply_TechLevel(province.getLevelOfSupply() + 1),
                new Runnable() { public void run() { constructDone(BuildingsManager.constructSupply(Menu_InGame_ProvinceBuild.this.iProvinceID, iCivID)); } },
                new Runnable() { public void run() { constructDone(BuildingsManager.destroySupply(Menu_InGame_ProvinceBuild.this.iProvinceID, iCivID)); } });
        // PORT
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.PORT, -1, BuildingsManager.getPort_Name(province.getLevelOfPort() + 1), Images.b_port,
                province.getLevelOfPort(), BuildingsManager.getPort_MaxLevel(), BuildingsManager.canBuildPort(iProvinceID),
                BuildingsManager.getPort_BuildCost(province.getLevelOfPort() + 1, iProvinceID), BuildingsManager.getPort_BuildMovementCost(province.getLevelOfPort() + 1),
                BuildingsManager.getPort_TechLevel(province.getLevelOfPort() + 1),
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_Port(Menu_InGame_ProvinceBuild.this.iProvinceID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Port(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // NUCLEAR REACTOR
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.NUCLEAR_REACTOR, -1, BuildingsManager.getNuclearReactor_Name(province.getLevelOfNuclearReactor() + 1), Images.b_radiation,
                province.getLevelOfNuclearReactor(), BuildingsManager.getNuclearReactor_MaxLevel(), true,
                BuildingsManager.getNuclearReactor_BuildCost(province.getLevelOfNuclearReactor() + 1, iProvinceID), BuildingsManager.getNuclearReactor_BuildMovementCost(province.getLevelOfNuclearReactor() + 1),
                BuildingsManager.getNuclearReactor_TechLevel(province.getLevelOfNuclearReactor() + 1),
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_NuclearReactor(Menu_InGame_ProvinceBuild.this.iProvinceID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_NuclearReactor(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // SHELTER: no Build dialog, a click builds
        iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.SHELTER, -1, BuildingsManager.getShelter_Name(province.getLevelOfShelter() + 1), Images.b_shelter,
                province.getLevelOfShelter(), BuildingsManager.getShelter_MaxLevel(), true,
                BuildingsManager.getShelter_BuildCost(province.getLevelOfShelter() + 1, iProvinceID), BuildingsManager.getShelter_BuildMovementCost(province.getLevelOfShelter() + 1),
                BuildingsManager.getShelter_TechLevel(province.getLevelOfShelter() + 1),
                new Runnable() { public void run() { constructDone(BuildingsManager.constructShelter(Menu_InGame_ProvinceBuild.this.iProvinceID, iCivID)); } },
                new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Shelter(Menu_InGame_ProvinceBuild.this.iProvinceID)); } });
        // CUSTOM BUILDINGS
        for (int n = 0; n < CustomBuildingsManager.getBuildingsSize(); n++) {
            // A final copy of n for the anonymous Runnables to capture, since n changes on each
            // pass; each dialog gets the custom building index its row was built for.
            final int iN = n;
            // Custom buildings pass their index n and take the name, image, level, max level,
            // costs and technology level of the next level from CustomBuildingsManager. Their
            // canBuildHere is always true.
            iPosY = addRow(menuElements, iPosY, iBuildWidth, iDestroyWidth, ConstructionType.BUILDING, n, CustomBuildingsManager.getBuilding_Name(province.getLevelOfBuilding(n) + 1, n),
                    CustomBuildingsManager.getBuildings_Image(province.getLevelOfBuilding(n) + 1, n), province.getLevelOfBuilding(n), CustomBuildingsManager.getBuilding_MaxLevel(n), true,
                    CustomBuildingsManager.getBuilding_BuildCost(province.getLevelOfBuilding(n) + 1, iProvinceID, n), CustomBuildingsManager.getBuilding_BuildMovementCost(province.getLevelOfBuilding(n) + 1, n),
                    CustomBuildingsManager.getBuilding_TechLevel(province.getLevelOfBuilding(n) + 1, n),
                    new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Build_Building(Menu_InGame_ProvinceBuild.this.iProvinceID, iN)); } },
                    new Runnable() { public void run() { CFG.menuManager.showInGame_BuildDialog(new Menu_InGame_Destroy_Building(Menu_InGame_ProvinceBuild.this.iProvinceID, iN)); } });
        }
        iPosY += CFG.PADDING;
        // invest in the development of the province, and the national celebration in all provinces: gold and diplomacy points
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("InvestIn") + ": " + (province.getName().length() > 0 ? province.getName() : CFG.langManager.get("Province")),
                -1, CFG.PADDING, iPosY, iWidth - CFG.PADDING * 2, !CFG.game.getCiv(iCivID).isInvestOrganized_Development(iProvinceID)));
        // The invest button above is clickable only while the civ has no development investment
        // organized in this province; its action rebuilds the investment menu for the province.
        lActions.add(new Runnable() { public void run() { CFG.menuManager.rebuildInGame_InvestDevelopment(Menu_InGame_ProvinceBuild.this.iProvinceID); } });
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING / 2;
        // The gold cost scales with the civ's province count, e.g. with 12 provinces it is 12
        // times FESTIVAL_GOLD_PER_PROVINCE, beside a fixed FESTIVAL_DIPLOMACY_COST.
        menuElements.add(new Button_Build_DiplomacyCost(CFG.langManager.get("HaveNationalCelebration"), CFG.PADDING, iPosY, DiplomacyManager.FESTIVAL_DIPLOMACY_COST, iWidth - CFG.PADDING * 2,
                CFG.BUTTON_HEIGHT, Images.diplo_lord, true, true, DiplomacyManager.FESTIVAL_GOLD_PER_PROVINCE * CFG.game.getCiv(iCivID).getNumOfProvinces(), 0.0f));
        // The festival button is the element just added, so size() - 1 points at it; its
        // clickability comes from canAddFestival for the player's civ.
        menuElements.get(menuElements.size() - 1).setClickable(DiplomacyManager.canAddFestival(iCivID));
        lActions.add(new Runnable() { public void run() { CFG.menuManager.rebuildInGame_FestivalInAllProvince(iCivID); } });
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING, iPosY, iWidth - CFG.PADDING * 2, true));
        // Close hides the panel with both flags false. After each add, the counts of elements and
        // actions must stay equal, or a click would run the action of another element.
        lActions.add(new Runnable() { public void run() { CFG.menuManager.setVisible_InGame_ProvinceBuild(false, false); } });
        iPosY += CFG.BUTTON_HEIGHT + CFG.PADDING;

        // The panel starts below the top bar's height, three paddings and the title height.
        int iTop = Menu_CreateNewGame_Top.getHeightOfTop() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The panel height is the content height iPosY, capped to the screen height left below
        // iTop minus a button and four paddings. The title shows the province name, or the
        // Province text when the name is empty.
        initMenu(new SliderMenuTitle(CFG.langManager.get("Buildings") + ": " + (province.getName().length() > 0 ? province.getName() : CFG.langManager.get("Province")), CFG.BUTTON_HEIGHT * 3 / 5, false, false),
                CFG.PADDING * 3, iTop, iWidth, Math.min(iPosY, CFG.GAME_HEIGHT - iTop - CFG.BUTTON_HEIGHT - CFG.PADDING * 4), menuElements);
    }

    // a building row and its Destroy button; returns the y below them
    private int addRow(List<MenuElement> menuElements, int iPosY, int iBuildWidth, int iDestroyWidth, ConstructionType type, int n, String sNameKey, int iImageID,
            int iLevel, int iMaxLevel, boolean canBuildHere, int iCost, int iMovementCost, float fTechLevel, final Runnable build, final Runnable destroy) {
        // Fetches the current player's civ again for each row; it is the same civ as the
        // constructor's iCivID.
        Civilization civ = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        // The turns left of a construction of this kind in this province; the code treats zero as
        // none running.
        int iTurnsLeft = civ.isInConstruction(iProvinceID, type);
        // A row can be built only when the place allows it, a next level exists and no
        // construction of this kind runs; e.g. level 3 of max 3 gives false.
        boolean canBuild = canBuildHere && iLevel < iMaxLevel && iTurnsLeft == 0;
        String sText = CFG.langManager.get(sNameKey) + " " + iLevel + "/" + iMaxLevel;
        // The suffix gives one reason, in this order: turns left, then max level, then can't build
        // here. E.g. level 1 of 3 with 2 turns left reads as the name, 1/3 and the turns text.
        if (iTurnsLeft > 0) {
            sText += ", " + CFG.langManager.get("ConstructionWillTakeXurns", iTurnsLeft);
        } else if (iLevel >= iMaxLevel) {
            sText += ", " + CFG.langManager.get("MaxLevel");
        } else if (!canBuildHere) {
            sText += ", " + CFG.langManager.get("CantBuildHere");
        }
        sText += ": ";
        Button_Build row;
        // A row in construction, or one that could be built but needs more technology than the civ
        // has, shows a status instead of costs. E.g. a civ technology of 0.4 against a needed 0.5
        // takes this branch; 0.5 or more takes the cost branch.
        if (iTurnsLeft > 0 || canBuild && civ.getTechnologyLevel() < fTechLevel) {
            // the turns left of the construction, or the technology level the next level needs, in place of the costs
            row = new Button_Build_DiplomacyCost(sText, CFG.PADDING, iPosY, 0, iBuildWidth, CFG.BUTTON_HEIGHT, iImageID, true, true, 0, 0.0f);
            row.setInConstruction(iTurnsLeft);
            // The technology passed is zero while a construction runs, otherwise the level the
            // next building level needs.
            row.setTech(iTurnsLeft > 0 ? 0.0f : fTechLevel);
        } else {
            // Gold and movement costs are passed only when the row can be built; otherwise both
            // are zero.
            row = new Button_Build_Building(sText, "", iImageID, canBuild ? iCost : 0, canBuild ? iMovementCost : 0, CFG.PADDING, iPosY, iBuildWidth);
            // The needed technology is passed as a whole percent, e.g. 0.35 gives 35, or zero when
            // the row can't be built.
            row.setMin(canBuild ? (int) (fTechLevel * 100.0f) : 0);
        }
        // Clickability follows canBuild alone, so a row shown with a technology requirement is
        // clickable as well.
        row.setClickable(canBuild);
        menuElements.add(row);
        // Each action goes in right after its element (build after the row, destroy after the
        // Destroy button), keeping element ids and lActions indexes equal.
        lActions.add(build);
        // Destroy is clickable only when at least one level is built.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, CFG.PADDING * 2 + iBuildWidth, iPosY, iDestroyWidth, iLevel > 0));
        lActions.add(destroy);
        // The next row starts one button height and half a padding lower.
        return iPosY + CFG.BUTTON_HEIGHT + CFG.PADDING / 2;
    }

    // a building built or destroyed at once from the panel
    private void constructDone(boolean done) {
        // On success it shows an Ok toast and refreshes the province info. Whether or not it
        // succeeded, it then refreshes the top bar for the player's civ and calls
        // setVisible_InGame_ProvinceBuild with true, true.
        if (done) {
            CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
            CFG.toast.setTimeInView(4500);
            CFG.gameAction.updateInGame_ProvinceInfo();
        }
        CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
    }

    @Override
    public void actionElement(int iID) {
        // Ids with no registered action are ignored; id n runs the n-th Runnable added, which
        // belongs to the n-th element.
        if (iID >= 0 && iID < lActions.size()) {
            lActions.get(iID).run();
        }
    }
}
