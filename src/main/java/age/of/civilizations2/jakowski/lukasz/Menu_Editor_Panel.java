package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

/**
 * A plain editor page: a title and a column of rows (Editor_Menus.row), each row running its own
 * action. Taller lists scroll.
 */
public class Menu_Editor_Panel extends SliderMenu {

    public Menu_Editor_Panel(String sTitle, int iPosX, int iPosY, int iWidth, int iMaxHeight, List<MenuElement> lRows) {
        int iPosY_Row = CFG.PADDING;
        for (int i = 0; i < lRows.size(); i++) {
            lRows.get(i).setPosX(CFG.PADDING);
            lRows.get(i).setWidth(iWidth - CFG.PADDING * 2);
            // a slider places its value again for the new width
            lRows.get(i).setCurrent(lRows.get(i).getCurrent());
            lRows.get(i).setPosY(iPosY_Row);
            iPosY_Row += lRows.get(i).getHeight() + CFG.PADDING;
        }
        SliderMenuTitle title = sTitle == null ? null : new SliderMenuTitle(sTitle, CFG.BUTTON_HEIGHT * 3 / 4, false, false);
        initMenu(title, iPosX, iPosY + (title == null ? 0 : title.getHeight()), iWidth, Math.min(iMaxHeight, iPosY_Row), lRows);
    }
}
