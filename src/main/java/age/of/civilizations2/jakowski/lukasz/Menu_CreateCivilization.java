/*
 * Builds the top bar of the civilization-creation editor screen, with a back button on the left, a
 * centred title and a save button on the right, all sized from CFG layout constants. actionElement
 * and updateLanguage both find the elements by their position in the list: 0 is back, 1 is the
 * title and 2 is save.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_CreateCivilization extends SliderMenu {

    public Menu_CreateCivilization() {
        ArrayList<MenuElement> elements = new ArrayList<>();
        elements.add(
                new Button_Game(null, -1, CFG.PADDING, CFG.PADDING, true)
        );
        elements.add(
                new Text(null, -1, CFG.BUTTON_WIDTH + CFG.PADDING * 2, 0, CFG.GAME_WIDTH - (CFG.BUTTON_WIDTH + CFG.PADDING * 2) * 2, CFG.BUTTON_HEIGHT + CFG.PADDING * 2){
                    @Override
                    public Color getColor(boolean selected) {
                        if(selected) return new Color(0.82f, 0.82f, 0.82f, 1f);
                        return getClickable() ? new Color(1f, 1f, 1f, 1f) : new Color(0.84f, 0.84f, 0.84f, 0.7f);
                    }
                }
        );
        elements.add(
                new Button_Game(null, -1, CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING, CFG.PADDING, true)
        );
        initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING * 2, elements);

        updateLanguage();
    }

    @Override
    public final void actionElement(int id) {
        // Index 1, the title, has no case, so clicking it does nothing.
        switch(id){
            case 0: {
                onBackPressed();
                break;
            }
            case 2: {
                Editor_Menus.saveCivilization();
                break;
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch, int x, int y, boolean selected) {
        // The edge background is drawn before super.draw so the elements are painted over it.
        CFG.drawEditorTitle_Edge_LR(batch, x, y, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING * 2);

        super.draw(batch, x, y, selected);
    }

    @Override
    public void onBackPressed() {
        CFG.menuManager.setViewID(Menu.eEDITOR_CIVILIZATIONS);
        CFG.menuManager.setBackAnimation(true);
    }

    @Override
    public void updateLanguage() {
        getMenuElement(0).setText(CFG.langManager.get("Back"));
        getMenuElement(1).setText(CFG.langManager.get("CreateNewCivilization"));
        getMenuElement(2).setText(CFG.langManager.get("Save"));
    }
}
