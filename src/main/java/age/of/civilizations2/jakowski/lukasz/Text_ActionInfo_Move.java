/*
 * Draws a compact action label on the left side of the screen: a dark translucent box edged by two
 * thin tinted lines, the current player's civilization flag under a frame image, and the label
 * text at 0.8 font scale. Each draw shifts the whole box left by the share of its width hidden by
 * CFG.fMOVE_MENU_PERCENTAGE, so the box slides in from the left as that percentage rises.
 * getImageScale sizes the flag to the text height, and getWidth adds that scaled flag to the base
 * width, which every offset in draw then uses.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Text_ActionInfo_Move extends Text_ActionInfo
{
    public Text_ActionInfo_Move(String text, int x, int y)
    {
        super(text,x,y);
    }

    @Override
    public void draw(SpriteBatch batch, int scrollOffsetX, int scrollOffsetY, boolean isActive, boolean scrollableY)
    {
        // The slide offset is (int)(w - w*p/100): with w = 200 and p = 25 it is 150, so the box
        // starts 150 px left of its position, and at p = 100 it is 0. The background is
        // (int)(w*0.8) + 3*PADDING wide, e.g. 160 + 15 = 175 with PADDING 5.
        batch.setColor(new Color(0,0,0,0.9f));
        // background
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, (int)(getWidth()*0.8f) + CFG.PADDING * 3,getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight(),
                true,false);
        // The body above and this strip together cover getHeight() rows starting one
        // background-image height above getPosY(). This strip fills the last image-height of those
        // rows and passes a different final flag to draw2 than the body.
        ImageManager.getImage(Images.civ_name_bg).draw2(batch,
                getPosX() + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() - ImageManager.getImage(Images.civ_name_bg).getHeight() + scrollOffsetY, (int)(getWidth()*0.8f) + CFG.PADDING * 3,ImageManager.getImage(Images.civ_name_bg).getHeight(),
                true,true);
        // One-pixel lines in the players-box colour at 75% alpha sit just above the top and just
        // below the bottom of the background.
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
        // The flag of the civilization whose player has the current turn, drawn CIV_FLAG_HEIGHT *
        // scale high, which is about TEXT_HEIGHT, and centred vertically in getHeight().
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(
                batch,
                getPosX() + CFG.PADDING +scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + (int)((getHeight() - CFG.CIV_FLAG_HEIGHT * getImageScale())/2f) - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight() + scrollOffsetY,
                (int)(CFG.CIV_FLAG_WIDTH * getImageScale()),
                (int)(CFG.CIV_FLAG_HEIGHT * getImageScale())
        );
        // The frame image is drawn over exactly the flag's rectangle.
        ImageManager.getImage(Images.flag_rect).draw(
                batch,
                getPosX() + CFG.PADDING +scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + (int)((getHeight() - CFG.CIV_FLAG_HEIGHT * getImageScale())/2f) - ImageManager.getImage(Images.flag_rect).getHeight() + scrollOffsetY,
                (int)(CFG.CIV_FLAG_WIDTH * getImageScale()),
                (int)(CFG.CIV_FLAG_HEIGHT * getImageScale())
        );
        // The shared font is scaled to 0.8 for this label and set back to 1 after drawing, so text
        // drawn later elsewhere is not left small.
        CFG.fontMain.getData().setScale(0.8f);
        CFG.drawTextWithShadow(batch, sText,
                getPosX() + (int)(CFG.CIV_FLAG_WIDTH * getImageScale()) + CFG.PADDING * 2 + scrollOffsetX - (int)(getWidth() - getWidth() * CFG.fMOVE_MENU_PERCENTAGE/100f),
                getPosY() + (int)((getHeight() - iTextHeight * 0.8f)/2f) + scrollOffsetY,
                getColor(isActive)
        );
        CFG.fontMain.getData().setScale(1f);
    }

    @Override
    public Color getColor(boolean isActive)
    {
        return isActive ? new Color(0.56f,0.56f,0.56f,1f) : getClickable() ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL2 : new Color(0.78f,0.78f,0.78f,0.7f);
    }

    /**
     * Maps the flag height onto the text height: TEXT_HEIGHT 20 over CIV_FLAG_HEIGHT 40 gives 0.5,
     * so a 60 px wide flag is drawn 30 px wide.
     */
    public final float getImageScale()
    {
        return (float)CFG.TEXT_HEIGHT/(float)CFG.CIV_FLAG_HEIGHT;
    }

    /**
     * The base width plus the scaled flag and two paddings; draw uses this total for the slide
     * offset, the 0.8 background width and the text start.
     */
    @Override
    public int getWidth()
    {
        return super.getWidth() + (int)(CFG.CIV_FLAG_WIDTH * getImageScale()) + CFG.PADDING * 2;
    }
}
