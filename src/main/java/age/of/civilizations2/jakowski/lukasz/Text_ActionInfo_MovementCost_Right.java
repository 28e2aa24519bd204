/*
 * Draws a right-aligned movement-cost label: a dark box with thin tinted edge lines, the cost text
 * at 0.8 font scale and the movement-points icon at its right end, coloured by active and hover
 * state. The constructor fixes the width and anchors the right edge to CFG.GAME_WIDTH. draw adds
 * the hidden share of the width set by CFG.fMOVE_MENU_PERCENTAGE, so the box slides out to the
 * right as that percentage falls. getSFX pairs the label with the army-move sound.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Text_ActionInfo_MovementCost_Right extends Text
{
    public Text_ActionInfo_MovementCost_Right(String text, int x, int y)
    {
        super(text,CFG.PADDING,x,y,CFG.TEXT_HEIGHT + CFG.PADDING*2);
        // The width is 0.8 of the base width plus four paddings and the icon width: base 100,
        // PADDING 5 and icon 20 give 80 + 15 + 5 + 20 = 120.
        this.setWidth((int)(getWidth()*0.8f) + CFG.PADDING*3 + CFG.PADDING + ImageManager.getImage(Images.top_movement_points).getWidth());
        // This runs after setWidth so that the right edge lands on CFG.GAME_WIDTH, e.g. 1280 - 120
        // = 1160.
        this.setPosX(CFG.GAME_WIDTH - getWidth());
    }

    @Override
    public void draw(SpriteBatch batch, int scrollOffsetX, int scrollOffsetY, boolean isActive, boolean scrollableY)
    {
        // Unlike the left-hand labels, the slide offset here is added, which pushes the box right.
        // At p = 100 the offset is 0 and the box is flush with the screen edge. The background
        // uses the full getWidth().
        batch.setColor(new Color(0, 0, 0, 0.9f));
        // background
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, getWidth(), getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight(),
                false,false);
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, getWidth(),ImageManager.getImage(Images.civ_name_bg).getHeight(),
                false,true);
        // Thin lines in the players-box colour at 75% alpha frame the top and bottom edges.
        batch.setColor(new Color(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.r, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.g, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.b,0.75f));
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() - 1 - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY,
                getWidth(),1,
                false,false);
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY,
                getWidth(),1,
                false,false);
        batch.setColor(Color.WHITE);
        // The icon sits PADDING inside the right edge and is centred vertically on getHeight().
        ImageManager.getImage(Images.top_movement_points).draw(
                batch,
                getPosX() + getWidth() - CFG.PADDING - ImageManager.getImage(Images.top_movement_points).getWidth() + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() + getHeight()/2 - ImageManager.getImage(Images.top_movement_points).getHeight()/2 + scrollOffsetY
        );
        CFG.fontMain.getData().setScale(0.8f);
        // The text ends one PADDING left of the icon, since its right end is posX + width -
        // iconWidth - 2*PADDING. getTextWidth is scaled by 0.8 to match the font scale set just
        // before.
        CFG.drawTextWithShadow(batch, sText,
                getPosX() - ImageManager.getImage(Images.top_movement_points).getWidth() - CFG.PADDING + getWidth() - (int)(getTextWidth()*0.8f) - CFG.PADDING + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() + (int)((getHeight() - iTextHeight*0.8f)/2f) + scrollOffsetY,
                getColor(isActive)
        );
        CFG.fontMain.getData().setScale(1f);
    }

    @Override
    public Color getColor(boolean isActive)
    {
        // Active, then hovered, then the normal movement colour.
        return isActive ? CFG.COLOR_INGAME_MOVEMENT_ACTIVE : getIsHovered() ? CFG.COLOR_INGAME_MOVEMENT_HOVER : CFG.COLOR_INGAME_MOVEMENT;
    }

    @Override
    public int getSFX()
    {
        return SoundsManager.SOUND_MOVE_ARMY;
    }
}
