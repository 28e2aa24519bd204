package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The civilization pick list of the random game, under its letter bar: Back, a random
 * civilization, then the civilizations of the tag lists (the editor's too) no other player has,
 * filtered by the chosen letter (CFG.chosen_AlphabetCharachter) or the search text (CFG.sSearch).
 * A click gives the civilization to the active player of the random game; one made in the editor
 * joins the game first.
 */
public class Menu_RandomGame_Civilizations_Select extends SliderMenu {

    // the tag of each civilization's row, from element 2
    private final List<String> lTags = new ArrayList<String>();

    public Menu_RandomGame_Civilizations_Select() {
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
        int iWidth = CFG.GAME_WIDTH / 2;
        int iTextPos = CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4;
        menuElements.add(new Button_Menu_Classic(CFG.langManager.get("Back"), -1, 0, 0, iWidth, CFG.BUTTON_HEIGHT, true));
        menuElements.add(new Button_Menu_Classic(CFG.langManager.get("RandomCivilization"), -1, 0, CFG.BUTTON_HEIGHT, iWidth, CFG.BUTTON_HEIGHT, true));
        int iPosY = CFG.BUTTON_HEIGHT * 2;
        String sOwnTag = CFG.randomGameManager.getPlayer(CFG.randomGameManager.iActivePlayerID).getTag();
        List<String> lAllTags = Editor_Menus.getAllTags();
        for (int i = 0; i < lAllTags.size(); i++) {
            String sTag = lAllTags.get(i);
            int iCivID = Editor_Menus.getCivID(sTag);
            if ((!CFG.randomGameManager.isTagTaken(sTag) || sTag.equals(sOwnTag)) && isInFilter(CFG.langManager.getCiv(sTag))) {
                menuElements.add(iCivID > 0 ? new Button_Menu_CivilizationAndFlag(iCivID, iTextPos, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, true) : new Button_Menu(CFG.langManager.getCiv(sTag), iTextPos, 0, iPosY, iWidth, CFG.BUTTON_HEIGHT, true));
                lTags.add(sTag);
                iPosY += CFG.BUTTON_HEIGHT;
            }
        }
        int iTop = (CFG.BUTTON_HEIGHT * 3) / 4 + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT;
        initMenu(null, CFG.GAME_WIDTH / 2 - iWidth / 2, iTop, iWidth, CFG.GAME_HEIGHT - iTop - CFG.PADDING * 3, menuElements);
    }

    // the search text anywhere in the name, else the chosen first letter
    private static boolean isInFilter(String sName) {
        if (CFG.sSearch != null && CFG.sSearch.length() > 0) {
            return sName.toLowerCase().contains(CFG.sSearch.toLowerCase());
        }
        return CFG.chosen_AlphabetCharachter == null || sName.charAt(0) == CFG.chosen_AlphabetCharachter.charAt(0);
    }

    @Override
    public void actionElement(int iID) {
        if (iID == 1) {
            CFG.randomGameManager.setPlayerTag(CFG.randomGameManager.iActivePlayerID, null);
        } else if (iID > 1) {
            // a civilization made in the editor joins the game as the editor's scenario adds one
            if (!CFG.isInTheGame(lTags.get(iID - 2))) {
                CFG.game.createScenarioAddCivilization(lTags.get(iID - 2), -1, true);
            }
            CFG.randomGameManager.setPlayerTag(CFG.randomGameManager.iActivePlayerID, lTags.get(iID - 2));
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        CFG.chosen_AlphabetCharachter = null;
        CFG.sSearch = null;
        CFG.menuManager.setViewID(Menu.eCREATE_RANDOM_GAME);
    }
}
