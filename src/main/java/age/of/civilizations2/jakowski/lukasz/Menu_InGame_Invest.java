/*
 * Lays out four elements in a fixed order: the info button (0), the gold slider (1), Cancel and
 * Confirm. actionElement tells them apart by their distance from the end and reads the gold from
 * index 1, so this order must be kept. The province lives in a static field that the constructor
 * sets and that actionElement and Confirm's hover read. Moving the slider passes the economy that
 * the chosen gold buys to the info button. Confirm calls investEconomy with the slider value,
 * refreshes the province views and the top bar, and closes. Hiding the menu hides every element
 * too.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * The economy investment in a province (MenuManager.rebuildInGame_Invest, from the radiation
 * view), laid out as Menu_InGame_Invest_Development: the info row with the economy the gold buys,
 * the gold slider, Cancel and Confirm. DiplomacyManager.investEconomy carries it out.
 */
public class Menu_InGame_Invest extends SliderMenu {

    /**
     * Static, so it is shared by every instance; -1 until a menu is first built, and each new menu
     * overwrites it.
     */
    public static int iProvinceID = -1;

    public Menu_InGame_Invest(final int iPID) {
        ArrayList<MenuElement> list = new ArrayList<MenuElement>();

        // Set first, because every line below reads the static field.
        Menu_InGame_Invest.iProvinceID = iPID;

        final int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        // A province with an empty name is shown with the generic "Province" label.
        final String sProvince = CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province");

        list.add(new Button_Build_Invest(CFG.langManager.get("InvestIn") + ": ", sProvince, Images.economy, 0, DiplomacyManager.INVEST_ECONOMY_MOVEMENT_COST, 0, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                // Twice the half-width gives the info row the full inner width.
                return getElementW() * 2;
            }
        });
        // The running y starts below the info row.
        int iRowY = list.get(list.size() - 1).getHeight();

        // The slider runs from 0 to invest_MaxEconomy_Gold for the current player's civ, and
        // starts at 0.
        list.add(new Slider_FlagAction_Gold(CFG.langManager.get("Gold"), CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING,
                iWidth - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 0, DiplomacyManager.invest_MaxEconomy_Gold(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()), 0, 0.65f, Images.top_gold) {
            @Override
            public Color getColorLEFT() {
                return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
            }

            @Override
            public int getSliderHeight() {
                return CFG.PADDING * 2;
            }

            @Override
            public int getWidth() {
                // The full inner width less padding on both sides.
                return getElementW() * 2 - CFG.PADDING * 4;
            }
        });
        iRowY += list.get(list.size() - 1).getHeight() + CFG.PADDING;

        // The assignment inside the call adds the padding and stores it, so Confirm below gets the
        // same y.
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iRowY += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                // Cancel and Confirm each take half the inner width less padding. With a menu
                // width of 400 and PADDING 8, getElementW is 198 and each width is 198 - 8 - 4 =
                // 186.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, iRowY, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                // The hover lists, line by line: the province with its owner's flag, its current
                // economy, a blank line, the movement cost, and the number of turns the work
                // takes.
                ArrayList<MenuElement_Hover_v2_Element2> listT = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> list = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("InvestIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                list.add(new MenuElement_Hover_v2_Element_Type_Text(sProvince));
                list.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Economy") + ": "));
                // The economy shown is the province's present value, without the investment.
                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.getNumberWithSpaces("" + CFG.game.getProvince(iProvinceID).getEconomy()), CFG.COLOR_TEXT_ECONOMY));
                list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Space());
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // The cost is kept in tenths and divided by 10.0f for display.
                list.add(new MenuElement_Hover_v2_Element_Type_Text("-" + DiplomacyManager.INVEST_ECONOMY_MOVEMENT_COST / 10.0f, CFG.COLOR_INGAME_MOVEMENT));
                list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", DiplomacyManager.INVEST_ECONOMY_TURNS)));
                list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                listT.add(new MenuElement_Hover_v2_Element2(list));
                list.clear();

                menuElementHover = new MenuElement_Hover_v2(listT);
            }

            @Override
            public void drawText(final SpriteBatch batch, final int offsetX, final int offsetY, final boolean bLight) {
                // The label is drawn at 0.8 scale and centred with scaled sizes; the scale is set
                // back to 1.0 because the font is shared.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2) + offsetX, getPosY() + getHeight() / 2
                        - (int) (getTextHeight() * 0.8f / 2) + offsetY, getColor(bLight));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            public boolean getClickable() {
                // Confirm is clickable only while the civ's movement points cover the investment's
                // movement cost.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= DiplomacyManager.INVEST_ECONOMY_MOVEMENT_COST;
            }

            @Override
            public int getPosX() {
                // Confirm fills the right half: with getElementW 198 and PADDING 8, it starts at x
                // 202.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // The same top as the other in-game menus: below the top-left image, the padding and the
        // title.
        int iMenuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        // If the content's bottom plus the menu top would pass the screen bottom less a button and
        // padding, the height is the room left, but at least six text rows. Otherwise it is the
        // content height.
        initMenu(new SliderMenuTitle(CFG.langManager.get("Invest"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iMenuY, iWidth,
                (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + iMenuY) > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iMenuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        (list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING), list, true, true);
    }

    @Override
    public final void actionElement(final int iID) {
        // by position from the end: Confirm, Cancel, the gold slider
        if (iID == getMenuElementsSize() - 1) {
            // The gold is the slider's value; investEconomy reports success, and only then do the
            // toast, refresh and sound follow.
            if (DiplomacyManager.investEconomy(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);

                CFG.gameAction.updateInGame_ProvinceInfo();

                // The radiation overlay is shown again only when that view is active and its stats
                // menu is visible.
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_RADIATION_MODE && CFG.menuManager.getVisible_InGame_View_Stats()) {
                    CFG.menuManager.setVisible_InGame_ViewRadiation(true);
                }

                CFG.soundsManager.playSound(SoundsManager.SOUND_WORKSHOP);
            }

            // The top bar is refreshed whether or not the investment went through.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            setVisible(false);
            return;
        }
        if (iID == getMenuElementsSize() - 2) {
            setVisible(false);
            return;
        }
        if (iID == getMenuElementsSize() - 3) {
            // A slider move stores in the info button's min the economy that this much gold buys.
            getMenuElement(0).setMin(DiplomacyManager.invest_EconomyByGold(iProvinceID, getMenuElement(iID).getCurrent()));
            return;
        }
        // What remains is the info row; a click on it selects the province and centres the map on
        // it.
        CFG.game.setActiveProvinceID(iProvinceID);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
    }

    /**
     * Half the inner width; the width overrides call it when asked, so they follow the menu's
     * current width.
     */
    public final int getElementW() {
        return getW() / 2;
    }

    public final int getW() {
        // The inner width: the menu width less 4.
        return getWidth() - 4;
    }

    @Override
    public void setVisible(boolean is) {
        super.setVisible(is);

        // Hiding the menu also hides each of its elements.
        if (!is) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
