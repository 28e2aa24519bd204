package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

/**
 * Map modes: the active view colours the provinces by one value (development, growth rate,
 * radiation...) instead of their owner, and shows its stats panel. -1 = no view, the political map.
 */
public class ViewsManager {

    public static final int VIEW_DIPLOMACY_MODE = 0;
    public static final int VIEW_BUILDINGS_MODE = 1;
    public static final int VIEW_DEVELOPMENT_MODE = 2;
    public static final int VIEW_GROWTH_RATE_MODE = 3;
    public static final int VIEW_RADIATION_MODE = 4;
    public static final int VIEW_ECONOMY_MODE = 5;
    public static final int VIEW_INCOME_MODE = 6;
    public static final int VIEW_RECRUITABLE_ARMY_MODE = 7;

    private int iActiveViewID = -1;

    // language keys of the views, by id
    public static final String[] VIEW_NAMES = {"Diplomacy", "Buildings", "Development", "GrowthRate", "Radiation", "Economy", "Income", "RecruitableArmy"};

    // the views shown in the map-modes bar
    public static final int[] MAP_MODES = {VIEW_DEVELOPMENT_MODE, VIEW_GROWTH_RATE_MODE, VIEW_RADIATION_MODE, VIEW_BUILDINGS_MODE};

    public int getActiveViewID() {
        return iActiveViewID;
    }

    public void setActiveViewID(int iViewID) {
        iActiveViewID = iViewID;
        if (CFG.game != null && CFG.game.getPlayersSize() > 0) {
            CFG.game.getPlayer(CFG.PLAYER_TURNID).iACTIVE_VIEW_MODE = iViewID;
        }
        Game_Render_Province.updateDrawProvinces();
        if (CFG.menuManager != null && CFG.menuManager.getViewID() == Menu.eINGAME) {
            CFG.menuManager.setVisible_InGame_View_Stats(iViewID);
        }
    }

    public void disableAllViews() {
        setActiveViewID(-1);
    }

    // a click on a map mode: the same mode again turns it off
    public void changeView(int iViewID) {
        setActiveViewID(iActiveViewID == iViewID ? -1 : iViewID);
    }

    // colour of the province in the active view, null = the owner's colour
    public Color getProvinceColor(int iProvinceID) {
        Province province = CFG.game.getProvince(iProvinceID);
        // the shown provinces keep their colour, the others are greyed
        if (CFG.menuManager != null && CFG.menuManager.getViewID() == Menu.eINGAME_SHOW_PROVINCES) {
            return CFG.game.getSelectedProvinces().isSelected(iProvinceID) || province.getSeaProvince() ? null : new Color(0.25f, 0.25f, 0.25f, 1.0f);
        }
        if (province.getSeaProvince() || province.getCivID() == 0) {
            return null;
        }
        switch (iActiveViewID) {
            case VIEW_DEVELOPMENT_MODE:
                return getScaleColor(province.getDevelopmentLevel());
            case VIEW_GROWTH_RATE_MODE:
                return getScaleColor(province.getGrowthRate_Population_WithFarm_WithTerrain() / 10.0f);
            case VIEW_RADIATION_MODE:
                return province.getZiverts() > 0 ? new Color(0.3f + Math.min(0.7f, province.getZiverts() / 1000.0f), 0.85f, 0.1f, 1.0f) : new Color(0.3f, 0.3f, 0.3f, 1.0f);
            case VIEW_BUILDINGS_MODE:
                int iLevels = province.getLevelOfFarm() + province.getLevelOfFort() + province.getLevelOfWatchTower() + province.getLevelOfArmoury() + province.getLevelOfLibrary()
                        + province.getLevelOfWorkshop() + province.getLevelOfSupply() + province.getLevelOfPort() + province.getLevelOfNuclearReactor() + province.getLevelOfShelter();
                return getScaleColor(iLevels / 6.0f);
        }
        return null;
    }

    // 0 red .. 1 green
    private static Color getScaleColor(float f) {
        f = Math.max(0.0f, Math.min(1.0f, f));
        return new Color(0.85f - 0.65f * f, 0.2f + 0.65f * f, 0.15f, 1.0f);
    }
}
