package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A pick list of civilizations for the editor views that have no list of their own: the given
 * tags (with their names), filtered by the chosen letter or the search text and sorted by name.
 * A click hands the tag to the view's action.
 */
public class Menu_Editor_SelectCiv_List extends SliderMenu {

    public interface PickCiv {
        // iID: the place of the tag in the list the pick list was given (two civilizations may share a tag)
        void pick(String sTag, int iID);
    }

    private final List<String> lTags = new ArrayList<String>();
    private final List<Integer> lIDs = new ArrayList<Integer>();
    private final PickCiv pickCiv;

    public Menu_Editor_SelectCiv_List(List<String> lAllTags, List<String> lAllNames, int iPosY, PickCiv pickCiv) {
        this.pickCiv = pickCiv;
        List<String> lNames = new ArrayList<String>();
        for (int i = 0; i < lAllTags.size(); i++) {
            String sName = lAllNames.get(i);
            if (sName.length() == 0) {
                continue;
            }
            if (CFG.sSearch != null && !sName.toLowerCase().contains(CFG.sSearch.toLowerCase())) {
                continue;
            }
            if (CFG.sSearch == null && CFG.chosen_AlphabetCharachter != null && sName.charAt(0) != CFG.chosen_AlphabetCharachter.charAt(0)) {
                continue;
            }
            // sorted insert by name
            int j = 0;
            while (j < lNames.size() && !CFG.compareAlphabetic_TwoString(lNames.get(j), sName)) {
                j++;
            }
            lNames.add(j, sName);
            lTags.add(j, lAllTags.get(i));
            lIDs.add(j, i);
        }
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        for (int i = 0; i < lTags.size(); i++) {
            menuElements.add(new Button_Menu(lNames.get(i) + " (" + lTags.get(i) + ")", (int) (50.0f * CFG.GUI_SCALE), 0, CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * i, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        }
        if (menuElements.isEmpty()) {
            menuElements.add(new Text(CFG.langManager.get("NoCivilizations"), -1, 0, CFG.PADDING, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT));
        }
        initMenu(null, 0, iPosY, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - iPosY - CFG.BUTTON_HEIGHT - CFG.PADDING * 2, menuElements);
    }

    @Override
    public void actionElement(int iID) {
        if (iID < lTags.size()) {
            pickCiv.pick(lTags.get(iID), lIDs.get(iID));
        }
    }

    // the flag of each row in its text margin
    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        super.draw(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        for (int i = 0; i < lTags.size(); i++) {
            MenuElement element = getMenuElement(i);
            if (element.getIsInView()) {
                int iCivID = Editor_Menus.getCivID(lTags.get(i));
                if (iCivID > 0) {
                    Image flag = CFG.game.getCiv(iCivID).getFlag();
                    flag.draw(batch, element.getPosX() + element.getTextPos() / 2 - CFG.CIV_FLAG_WIDTH / 2 + iTranslateX, element.getPosY() - flag.getHeight() + getMenuPosY() + element.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                }
            }
        }
        endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
    }
}
