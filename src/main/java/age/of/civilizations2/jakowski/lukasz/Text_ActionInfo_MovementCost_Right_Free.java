/*
 * A right-hand movement-cost label that draws exactly like its parent and changes only the active,
 * hover and normal text colours to the free-move set.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

public class Text_ActionInfo_MovementCost_Right_Free extends Text_ActionInfo_MovementCost_Right
{
    public Text_ActionInfo_MovementCost_Right_Free(String text, int x, int y)
    {
        super(text,x,y);
    }

    @Override
    public Color getColor(boolean isActive)
    {
        return isActive ? CFG.COLOR_TEXT_FREE_MOVE_ACTIVE : getIsHovered() ? CFG.COLOR_TEXT_FREE_MOVE_HOVER : CFG.COLOR_TEXT_FREE_MOVE;
    }
}
