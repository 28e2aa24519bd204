/*
 * Draws an icon-only slot for one civilization. The icon's brightness shows whether that
 * civilization is an elector or the emperor in the data held by CFG.holyRomanEmpire_Manager.
 * Status is read on every draw, and getCurrent returns the civilization id given to the
 * constructor.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

// for elector emperor
public class Button_RandomGame_Players_Elector extends Button_New_Game_Players {
    public int iCivID = 0;
    public Button_RandomGame_Players_Elector(int iCivID, String text, int x, int y, int w, int h, boolean isClickable ) {
        super(text, x, y, w, h, isClickable);
        this.iCivID = iCivID;
    }

    @Override
    public void drawButtonBG(SpriteBatch batch, int ox, int oy, boolean active) {
            // Box as body plus top cap: with a height of 40 and an image height of 8, the body
            // starts at posY - 8 and is 32 tall, and the cap starts at posY + 24 and is 8 tall.
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX()  + ox, getPosY() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight()  + oy, getWidth(), getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight(),true, false);
            ImageManager.getImage(Images.new_game_box_line_hover).draw2(batch, getPosX() + ox, getPosY() +getHeight() - ImageManager.getImage(Images.new_game_box_line_hover).getHeight() * 2 + oy, getWidth(), ImageManager.getImage(Images.new_game_box_line_hover).getHeight(), true, true);



        // Electors and the emperor get a near-opaque icon and all others a faint one; in both
        // groups the icon dims on hover and dims further when active.
        if (CFG.holyRomanEmpire_Manager.getHRE().getIsElector(iCivID) || CFG.holyRomanEmpire_Manager.getHRE().getIsEmperor(iCivID)) {

            if (active) {
                batch.setColor(1f, 1f, 1f, 0.75f);
            } else if (getIsHovered()) {
                batch.setColor(1f, 1f, 1f, 0.85f);
            } else {
                batch.setColor(1f, 1f, 1f, 1f);
            }
        } else {
            if (active) {
                batch.setColor(1f, 1f, 1f, 0.275f);
            } else if (getIsHovered()) {
                batch.setColor(1f, 1f, 1f, 0.35f);
            } else {
                batch.setColor(1f, 1f, 1f, 0.45f);
            }
        }
        ImageManager.getImage(Images.hre_icon).draw(batch, getPosX() + getWidth() / 2 - ImageManager.getImage(Images.hre_icon).getWidth() / 2 + ox, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.hre_icon).getHeight() / 2 + oy, true);
        batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
        // A one-pixel-wide divider at posX + 1, starting at posY + 2 and 6 shorter than the
        // button.
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 1 + ox, getPosY() + 2 + oy, 1, getHeight() - 6);
        batch.setColor(Color.WHITE);
    }

    /**
     * Empty, so no label is drawn over the icon.
     */
    @Override
    public void drawText(SpriteBatch batch,int ox, int oy, boolean active) {

    }

    @Override
    public int getCurrent() {
        return iCivID;
    }


}
