/*
 * Draws a plain right-aligned action label: a dark translucent box with thin tinted edge lines and
 * the text at 0.8 font scale, right-justified inside it. The constructor sets a fixed width and
 * anchors the right edge to CFG.GAME_WIDTH. draw adds the hidden share of the width given by
 * CFG.fMOVE_MENU_PERCENTAGE, so the box slides out to the right as the percentage drops.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Text_ActionInfo_Right extends Text
{
    public Text_ActionInfo_Right(String text, int x, int y)
    {
        super(text,CFG.PADDING,x,y,CFG.TEXT_HEIGHT + CFG.PADDING*2);
        // The width is 0.8 of the base width, matching the 0.8 font scale in draw, plus three
        // paddings: 100 becomes 80 + 15 = 95 with PADDING 5.
        this.setWidth((int)(getWidth()*0.8f) + CFG.PADDING*3);
        // The position is set after the width so that the right edge meets CFG.GAME_WIDTH.
        this.setPosX(CFG.GAME_WIDTH - getWidth());
    }

    @Override
    public void draw(SpriteBatch batch, int scrollOffsetX, int scrollOffsetY, boolean isActive, boolean scrollableY)
    {
        // The offset is added here, so at p = 0 the box is pushed a full width to the right and at
        // p = 100 it sits in place.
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
        CFG.fontMain.getData().setScale(0.8f);
        // The text's right end is one PADDING inside the box's right edge. Its width is taken at
        // 0.8 because the font was scaled just before.
        CFG.drawTextWithShadow(batch, sText,
                getPosX() + getWidth() - (int)(getTextWidth()*0.8f) - CFG.PADDING + (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f) + scrollOffsetX,
                getPosY() + (int)((getHeight() - iTextHeight*0.8f)/2f) + scrollOffsetY,
                getColor(isActive)
        );
        CFG.fontMain.getData().setScale(1f);
    }

    @Override
    public Color getColor(boolean isActive)
    {
        // Active, clickable, or a dimmed translucent grey when neither applies.
        return isActive ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL : getClickable() ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL2 : new Color(0.78f,0.78f,0.78f,0.7f);
    }
}
