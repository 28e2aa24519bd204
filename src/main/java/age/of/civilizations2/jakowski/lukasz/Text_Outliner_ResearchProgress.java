/*
 * A clickable menu row that shows a civilization's research progress text next to its flag and a
 * research icon, drawn over layered translucent gradient bands. The constructor sizes the row from
 * the text and flag heights, and setText measures the string with the shared glyph layout so draw
 * can right-align it at a reduced font scale. setCurrent marks index 0 as the framed variant,
 * which draw paints with a more opaque background and coloured edge lines. Clicking shows a toast
 * and toggles the in-game budget menu, while the hover panel is built from the current turn's
 * player rather than from iCivID.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

// ########## ########## ########## ##########
// Text with item outliner.
// ########## ########## ########## ##########
public class Text_Outliner_ResearchProgress extends Text
{
  /**
   * Applied to fontMain only while the text is drawn; the measured width is multiplied by it for
   * alignment, so a 100 px measured string takes 70 px on screen.
   */
  public static final float FONT_SCALE = 0.7f;
  /**
   * Set only by setCurrent; true selects the framed, more opaque background in draw.
   */
  public       boolean    row          = false;
  /**
   * Civilization whose flag draw shows; buildElementHover ignores it and reads the current turn's
   * player instead.
   */
  public       int        iCivID;
  /**
   * Used for the text only when the row is neither active nor hovered.
   */
  public       Color      colorText;
  
  // ########## ########## ########## ##########
  // The constructor.
  // ########## ########## ########## ##########
  public Text_Outliner_ResearchProgress(int iCivID, String sText, int iX, int iY, int iW)
  {
    // Height is the larger of text height and flag height, each plus four paddings; with
    // TEXT_HEIGHT 20, CIV_FLAG_HEIGHT 30 and PADDING 4 that gives max(36, 46) = 46.
    super(sText, 2 * CFG.PADDING, iX, iY, iW, Math.max(CFG.TEXT_HEIGHT + 4 * CFG.PADDING, CFG.CIV_FLAG_HEIGHT + 4 * CFG.PADDING));
    this.iCivID = iCivID;
    this.colorText = CFG.COLOR_TEXT_RESEARCH;
    // If the width set by the superclass exceeds iW, it is clamped so the row never overflows the
    // column it was given.
    if(getWidth() > iW) setWidth(iW);
  }
  
  @Override
  public void actionElement(int index)
  {
    CFG.toast.setInView(CFG.langManager.get("ResearchProgress") + ": " + getText(), CFG.COLOR_TEXT_RESEARCH);
    // Flips the budget menu each click, so a second click hides what the first one opened.
    CFG.menuManager.setVisible_InGame_Budget(!CFG.menuManager.getVisible_InGame_Budget());
  }
  
  @Override
  public void buildElementHover()
  {
    // tmpElements is reused for every row and cleared after each one so the next row starts empty.
    ArrayList<MenuElement_Hover_v2_Element2> rows = new ArrayList<MenuElement_Hover_v2_Element2>();
    ArrayList<MenuElement_Hover_v2_Element_Type> tmpElements = new ArrayList<MenuElement_Hover_v2_Element_Type>();
    //   flag - name of civ
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
    rows.add(new MenuElement_Hover_v2_Element2(tmpElements));
    tmpElements.clear();
    //   technology level
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TechnologyLevel") + ": "));
    // Truncates the level to two decimals: 1.2378 becomes 123.78, then 123, then 1.23.
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Text(((int) (100f * CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()) / 100f) + "", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
    rows.add(new MenuElement_Hover_v2_Element2(tmpElements));
    tmpElements.clear();
    //   research progress
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ResearchProgress") + ": "));
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Text(getText(), CFG.COLOR_TEXT_RESEARCH));
    tmpElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.research, CFG.PADDING, 0));
    rows.add(new MenuElement_Hover_v2_Element2(tmpElements));
    tmpElements.clear();
    menuElementHover = new MenuElement_Hover_v2(rows);
  }
  
  @Override
  public void draw(SpriteBatch spriteBatch, int iCamOffsetX, int iCamOffsetY, boolean bElementActive, boolean scrollableY)
  {
    if(row)
    {
      // Active or hovered rows drop alpha to 0.80, letting more of what is behind show through.
      if(!bElementActive && !getIsHovered()) spriteBatch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.90f));
      else                                   spriteBatch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.80f));
      // Every background draw shifts Y up by the height of the line_32_off1 image, keeping all
      // bands aligned with each other.
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), getHeight(), true, false);
      spriteBatch.setColor(new Color(0, 0, 0, 0.35f));
      // Darkens the right half: with width 201 the band starts at x + 101 and is 100 wide, because
      // integer halving rounds down.
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + getWidth() - getWidth() / 2 + iCamOffsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth() / 2, getHeight(), true, false);
      // One-pixel coloured lines on the top and bottom edges, followed by dark lines one pixel
      // inside them, frame the row.
      spriteBatch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), 1, true, false);
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), 1, true, false);
      spriteBatch.setColor(new Color(0, 0, 0, 0.65f));
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), 1, true, false);
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), 1, true, false);
      // Reset so later draws are not tinted by the edge colour.
      spriteBatch.setColor(Color.WHITE);
    }
    else
    {
      if(!bElementActive && !getIsHovered()) spriteBatch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
      else                                   spriteBatch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), getHeight(), true, false);
      spriteBatch.setColor(new Color(0, 0, 0, 0.35f));
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + getWidth() - getWidth() / 2 + iCamOffsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth() / 2, getHeight(), true, false);
      // element outline, top and bottom
      spriteBatch.setColor(new Color(0, 0, 0, 0.65f));
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), 1, true, false);
      ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth(), 1, true, false);
      spriteBatch.setColor(Color.WHITE);
    }
    //   flag background
    spriteBatch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.325f));
    // Band behind the flag runs from the left edge to the flag's left edge and is vertically
    // centred at flag height, with 1 px lines on its top and bottom.
    ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, true, false);
    ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iCamOffsetY, getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH, 1, true, false);
    ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, getPosX() + iCamOffsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + CFG.CIV_FLAG_HEIGHT - 1 + iCamOffsetY, getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH, 1, true, false);
    //   research point icon
    if(bElementActive)
    {
      // Active dims the icon more than hover does (0.70 versus 0.775).
      spriteBatch.setColor(new Color(1f, 1f, 1f, 0.70f));
    }
    else if(getIsHovered())
    {
      spriteBatch.setColor(new Color(1f, 1f, 1f, 0.775f));
    }
    else
    {
      spriteBatch.setColor(Color.WHITE);
    }
    // X is the right edge minus half the icon width, so the icon is centred on the row's right
    // border and half of it overhangs.
    ImageManager.getImage(Images.research).draw(spriteBatch, getPosX() + getWidth() - ImageManager.getImage(Images.research).getWidth() / 2 + iCamOffsetX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.research).getHeight() / 2 + iCamOffsetY);
    //   flag
    CFG.game.getCiv(iCivID).getFlag().draw(spriteBatch, getPosX() + getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH + iCamOffsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivID).getFlag().getHeight() + iCamOffsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
    // Frame drawn at the same X as the flag, left of the icon by half the diplo_war width plus one
    // padding.
    ImageManager.getImage(Images.flag_rect).draw(spriteBatch, getPosX() + getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH + iCamOffsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iCamOffsetY);
    spriteBatch.setColor(Color.WHITE);
    // fontMain is shared, so the scale is set here and restored right after the text.
    CFG.fontMain.getData().setScale(Text_Outliner_ResearchProgress.FONT_SCALE);
    // Right-aligns text before the flag: width 300, half icon 16, padding 5, scaled text 70, flag
    // 40 gives x offset 300 - 16 - 5 - 70 - 40 - 5 = 164.
    CFG.drawTextWithShadow
    (
      spriteBatch, (sText),
      getPosX() + getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - (int)(getTextWidth() * Text_Outliner_ResearchProgress.FONT_SCALE) - CFG.CIV_FLAG_WIDTH - CFG.PADDING + iCamOffsetX, getPosY() + getHeight() / 2 - (int)(iTextHeight * Text_Outliner_ResearchProgress.FONT_SCALE / 2f) + iCamOffsetY,
      bElementActive ? CFG.COLOR_TEXT_CIV_NAME_ACTIVE : getIsHovered() ? CFG.COLOR_TEXT_CIV_NAME_HOVERED : (colorText)
    );
    // Restores the default scale for every other user of fontMain.
    CFG.fontMain.getData().setScale(1.0f);
  }
  
  @Override
  public Color getColor(boolean bElementActive)
  {
    // Non-clickable rows get a fixed translucent grey regardless of hover.
    return bElementActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS : new Color(0.78f, 0.78f, 0.78f, 0.70f);
  }
  
  @Override
  public int getSFX()
  {
    // The sound follows the budget menu's current visibility, not the row's state.
    return CFG.menuManager.getVisible_InGame_Budget() ? SoundsManager.SOUND_CLICK2 : SoundsManager.SOUND_TECHNOLOGY;
  }
  
  @Override
  public void setCurrent(int iCurrent)
  {
    // Only the first row gets the framed style; every other index clears it.
    row = (iCurrent == 0);
  }

  
  @Override
  public void setText(String sText)
  {
    // The text is stored before measuring, so it stays set even if measurement throws.
    this.sText = sText;
    try
    {
      // Measured at whatever scale fontMain holds at call time; draw later applies FONT_SCALE to
      // this width.
      CFG.glyphLayout.setText(CFG.fontMain, sText);
      iTextWidth  = (int)CFG.glyphLayout.width;
      iTextHeight = (int)CFG.glyphLayout.height;
      // Height only grows to fit the text and is never reduced here.
      if(getHeight() < iTextHeight) setHeight(iTextHeight);
    }
    catch(NullPointerException exception)
    {
      // Failures are logged only when CFG.LOGS is set; otherwise they are swallowed and the
      // previous width and height stay in place.
      if(CFG.LOGS) CFG.exceptionStack(exception);
    }
    catch(IndexOutOfBoundsException exception)
    {
      if(CFG.LOGS) CFG.exceptionStack(exception);
    }
  }
}
