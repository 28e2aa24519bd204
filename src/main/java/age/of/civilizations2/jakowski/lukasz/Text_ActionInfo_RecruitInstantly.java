/*
 * Draws a left-side action label for instant recruiting: a dark translucent box with thin tinted
 * edge lines, the army icon scaled to the text height, and the label at 0.8 font scale. Every
 * position subtracts the hidden share of the width given by CFG.fMOVE_MENU_PERCENTAGE, so the box
 * slides in from the left. getImageScale and getWidth both read the army image's size, so changing
 * that image resizes the whole label.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Text_ActionInfo_RecruitInstantly extends Text_ActionInfo
{
    public Text_ActionInfo_RecruitInstantly(String text, int x, int y)
    {
        super(text,x,y);
    }

    @Override
    public void draw(SpriteBatch batch, int scrollOffsetX, int scrollOffsetY, boolean isActive, boolean scrollableY)
    {
        // The offset (int)(w - w*p/100) hides part of the box off the left edge: w = 180 and p =
        // 50 give 90. The background is (int)(w*0.8) + 3*PADDING wide.
        batch.setColor(new Color(0,0,0,0.9f));
        // background
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, (int)(getWidth()*0.8f) + CFG.PADDING * 3,getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight(),
                true,false);
        // Together with the body, this strip fills getHeight() rows beginning one background-image
        // height above getPosY().
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, (int)(getWidth()*0.8f) + CFG.PADDING * 3,ImageManager.getImage(Images.civ_name_bg).getHeight(),
                true,true);
        // One-pixel lines at 75% alpha sit just outside the top and bottom of the background.
        batch.setColor(new Color(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.r, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.g, CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS.b,0.75f));
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() - 1 - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, (int)(getWidth()*0.8f) + CFG.PADDING * 3,1,
                true,false);
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, (int)(getWidth()*0.8f) + CFG.PADDING * 3,1,
                true,false);
        batch.setColor(Color.WHITE);
        // The icon is drawn at the army image's size times getImageScale, centred in getHeight()
        // and lifted by the flag_rect image's height.
        ImageManager.getImage(Images.diplo_army).draw(
                batch,
                getPosX() + CFG.PADDING +scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + (int)((getHeight() - ImageManager.getImage(Images.diplo_army).getHeight() * getImageScale())/2f) - ImageManager.getImage(Images.flag_rect).getHeight() + scrollOffsetY,
                (int)(ImageManager.getImage(Images.diplo_army).getWidth() * getImageScale()),
                (int)(ImageManager.getImage(Images.diplo_army).getHeight() * getImageScale())
        );
        // The text starts after the scaled icon and two paddings. The font scale is restored to 1
        // after the text so other text is unaffected.
        CFG.fontMain.getData().setScale(0.8f);
        CFG.drawTextWithShadow(batch, sText,
                getPosX() + (int)(ImageManager.getImage(Images.diplo_army).getWidth() * getImageScale()) + CFG.PADDING * 2 + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + (int)((getHeight() - iTextHeight * 0.8f)/2f) + scrollOffsetY,
                getColor(isActive)
        );
        CFG.fontMain.getData().setScale(1f);
    }

    @Override
    public Color getColor(boolean isActive)
    {
        // Active gives the neutral modifier colour, clickable gives white, and anything else gives
        // a dimmed, 70% alpha grey.
        return isActive ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL : getClickable() ? Color.WHITE : new Color(0.78f,0.78f,0.78f,0.7f);
    }

    /**
     * The scale is TEXT_HEIGHT over the army image height: 20 over 40 gives 0.5, so a 40 px wide
     * icon takes 20 px.
     */
    public final float getImageScale()
    {
        return (float)CFG.TEXT_HEIGHT/(float)ImageManager.getImage(Images.diplo_army).getHeight();
    }

    @Override
    public int getWidth()
    {
        // The base width plus the scaled icon and two paddings; the slide offset and background
        // width in draw follow from this.
        return super.getWidth() + (int)(ImageManager.getImage(Images.diplo_army).getWidth() * getImageScale()) + CFG.PADDING * 2;
    }
}
