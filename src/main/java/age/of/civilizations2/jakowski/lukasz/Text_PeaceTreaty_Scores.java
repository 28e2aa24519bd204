/*
 * Shows one civilization as a clickable row on the peace treaty screen: its flag, its war score
 * coloured by sign, and a victory-points icon. Clicking the row stores this civ in the shared
 * CFG.peaceTreatyData.iBrushCivID and shows a toast with the civ's name. drawActive then
 * highlights whichever row's civ matches that brush id. Hovering builds a tooltip with the civ,
 * its score, and one line per province in the civ's defender or aggressor demand lists.
 * setCurrent(0) switches the row to an alternate background style.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Text_PeaceTreaty_Scores extends Text{
	
	/**
	 * Scale for the score text in draw; also scales iTextWidth when placing the icon after the
	 * text.
	 */
	public static final float FONT_SCALE = 0.8f;
	/**
	 * Selects the background variant with extra coloured border lines; set only through
	 * setCurrent.
	 */
	public boolean row = false;
	
	/**
	 * Also returned by getCurrent, so it is the value compared with the peace treaty brush id.
	 */
	public int iCivID;
	public Color colorWarScore;
	
	/**
	 * The score is passed to Text as its string. Height is the larger of text height and flag
	 * height, each plus four paddings.
	 */
	public Text_PeaceTreaty_Scores(int iCivID, int iScore, int x, int y, int iWidth) {
		super(iScore+"", CFG.PADDING * 2, x, y, iWidth, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 4));
		this.iCivID = iCivID;
		// For example, a score of 5 uses the provinces colour, -3 the negative colour and 0 the
		// neutral colour.
		this.colorWarScore = (iScore > 0) ? CFG.COLOR_TEXT_NUM_OF_PROVINCES : (iScore < 0) ? CFG.COLOR_TEXT_MODIFIER_NEGATIVE2 : CFG.COLOR_TEXT_MODIFIER_NEUTRAL;
		// If the superclass sizing left the element wider than the requested iWidth, the width is
		// cut back to it.
		if(getWidth() > iWidth)
			this.setWidth(iWidth);
	}
	
	@Override
	public void setText(String sText) {
		this.sText = sText;
		try{
			// Measures at the font's current scale; draw later multiplies iTextWidth by FONT_SCALE
			// for the icon position.
			CFG.glyphLayout.setText(CFG.fontMain, sText);
			this.iTextWidth = (int) CFG.glyphLayout.width;
			this.iTextHeight = (int) CFG.glyphLayout.height;
			// The height only grows to fit the text and is never reduced here.
			if(getHeight() < iTextHeight)
				setHeight(iTextHeight);
		}
		catch(NullPointerException e){
			// On failure the new string is kept, but the width and height fields keep their
			// previous values.
			if(CFG.LOGS) CFG.exceptionStack(e);
		}
		catch(IndexOutOfBoundsException e){
			if(CFG.LOGS) CFG.exceptionStack(e);
		}
	}
	
	@Override
	public void actionElement(int mouseButton) {
		// The brush is set before the try, so it changes even if the toast lookup throws and is
		// silently ignored.
		CFG.peaceTreatyData.iBrushCivID = getCurrent();
		try{
			CFG.toast.setInView(CFG.game.getCiv(CFG.peaceTreatyData.iBrushCivID).getCivName(), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(1500);
		}
		catch(IndexOutOfBoundsException e){}
	}
	
	@Override
	public void buildElementHover() {
		// Each MenuElement_Hover_v2_Element2 becomes one tooltip line, built from lElements, which
		// is cleared and refilled for the next line.
		ArrayList<MenuElement_Hover_v2_Element2> lHoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
		ArrayList<MenuElement_Hover_v2_Element> lElements = new ArrayList<MenuElement_Hover_v2_Element>();
		
		lElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivID));
		lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iCivID).getCivName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
		lElements.add(new MenuElement_Hover_v2_Element_Type_Ideology(CFG.game.getCiv(iCivID).getIdeologyID(), CFG.PADDING, 0));
		lHoverElements.add(new MenuElement_Hover_v2_Element2(lElements));
		lElements.clear();
		
		lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Score")+": "));
		lElements.add(new MenuElement_Hover_v2_Element_Type_Text(getText()+"", colorWarScore));
		lElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.victoryPoints, CFG.PADDING, 0));
		lHoverElements.add(new MenuElement_Hover_v2_Element2(lElements));
		lElements.clear();
		
		
		// Finds this civ's entry among defender demands. Each demanded province id yields a line
		// with the flag, province name, icon and that province's value from drawProvinceOwners.
		// The break stops at the first matching entry.
		for(int i=0;i<CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Defenders.size();i++){
			if(CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Defenders.get(i).iCivID == iCivID){
				for(int j=0;j<CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Defenders.get(i).lDemands.size();j++){
					lElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivID));
					lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Defenders.get(i).lDemands.get(j).intValue()).getName()));
					lElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.victoryPoints, CFG.PADDING, CFG.PADDING));
					lElements.add(new MenuElement_Hover_v2_Element_Type_Text(""+CFG.peaceTreatyData.drawProvinceOwners.get(CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Defenders.get(i).lDemands.get(j).intValue()).iProvinceValue, CFG.COLOR_TEXT_NUM_OF_PROVINCES));
					lHoverElements.add(new MenuElement_Hover_v2_Element2(lElements));
					lElements.clear();
				}
				break;
			}
		}
		// Same as the defender loop; a civ present in both lists gets lines from both.
		for(int i=0;i<CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Aggressors.size();i++){
			if(CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Aggressors.get(i).iCivID == iCivID){
				for(int j=0;j<CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Aggressors.get(i).lDemands.size();j++){
					lElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivID));
					lElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Aggressors.get(i).lDemands.get(j).intValue()).getName()));
					lElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.victoryPoints, CFG.PADDING, CFG.PADDING));
					lElements.add(new MenuElement_Hover_v2_Element_Type_Text(""+CFG.peaceTreatyData.drawProvinceOwners.get(CFG.peaceTreatyData.peaceTreatyGameData.lCivsDemands_Aggressors.get(i).lDemands.get(j).intValue()).iProvinceValue, CFG.COLOR_TEXT_NUM_OF_PROVINCES));
					lHoverElements.add(new MenuElement_Hover_v2_Element2(lElements));
					lElements.clear();
				}
				break;
			}
		}
		
		menuElementHover = new MenuElement_Hover_v2(lHoverElements);
	}
	
	@Override
	public void draw(SpriteBatch batch, int offX, int offY, boolean isActive, boolean scrollableY) {
		// Row style uses 0.90 alpha when idle and 0.80 when active or hovered, and adds coloured
		// outer border lines. The other style uses 0.75 and 0.65 with black borders only.
		if(row){
			if(isActive == false && getIsHovered() == false)
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.90f));
			else
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.80f));
			// Every y position here subtracts the line_32_off1 image height, so all layers share
			// the same vertical offset.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), getHeight(), false, false);
			//draw line
			drawActive(batch, offX, offY, isActive, scrollableY);
			//lines
			batch.setColor(new Color(0f, 0f, 0f, 0.35f));
			// Darkens the left half, drawn after the brush highlight so it lies over it.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth()/2, getHeight(), false, false);
			batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
			// Top and bottom one-pixel borders; the black lines below sit one pixel inside them.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), 1, false, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), 1, false, false);
			batch.setColor(new Color(0f, 0f, 0f, 0.65f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), 1, false, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), 1, false, false);
			batch.setColor(Color.WHITE);
		}
		else{
			if(isActive == false && getIsHovered() == false)
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
			else
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), getHeight(), false, false);
			//draw line
			drawActive(batch, offX, offY, isActive, scrollableY);
			//lines
			batch.setColor(new Color(0f, 0f, 0f, 0.35f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth()/2, getHeight(), false, false);
			batch.setColor(new Color(0f, 0f, 0f, 0.65f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), 1, false, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth(), 1, false, false);
			batch.setColor(Color.WHITE);
		}
		
		
		// Tints the icon and flag, which are drawn before the colour is reset: 0.7 alpha when
		// active, 0.775 when hovered, opaque otherwise.
		if(isActive)
			batch.setColor(new Color(1f, 1f, 1f, 0.7f));
		else if(getIsHovered())
			batch.setColor(new Color(1f, 1f, 1f, 0.775f));
		else
			batch.setColor(Color.WHITE);
		
		// x follows the flag, paddings and the scaled score width. Width and height are scaled by
		// getImageScale so the icon is TEXT_HEIGHT tall.
		ImageManager.getImage(Images.victoryPoints).draw(batch, getPosX() + CFG.PADDING + CFG.CIV_FLAG_WIDTH + CFG.PADDING*2 + (int)(getTextWidth() * FONT_SCALE) + offX, getPosY() + getHeight()/2 - (int)(ImageManager.getImage(Images.victoryPoints).getHeight() * getImageScale(ImageManager.getImage(Images.victoryPoints).getHeight()))/2 + offY - ImageManager.getImage(Images.victoryPoints).getHeight(), (int)(ImageManager.getImage(Images.victoryPoints).getWidth() * getImageScale(ImageManager.getImage(Images.victoryPoints).getHeight())), (int)(ImageManager.getImage(Images.victoryPoints).getHeight() * getImageScale(ImageManager.getImage(Images.victoryPoints).getHeight())));
		//civ flag
		CFG.game.getCiv(iCivID).getFlag().draw(batch, getPosX() + CFG.PADDING + offX, getPosY() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 - CFG.game.getCiv(iCivID).getFlag().getHeight() + offY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		// Frame drawn over the flag at the same x position.
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + CFG.PADDING + offX, getPosY() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + offY);
		
		
		batch.setColor(Color.WHITE);
		// The font scale is shared global state, so it is set only for this text and restored to
		// 1.0 right after.
		CFG.fontMain.getData().setScale(FONT_SCALE);
		// Vertical centring uses the scaled text height to match FONT_SCALE.
		CFG.drawTextWithShadow(batch, sText, getPosX() + CFG.PADDING + CFG.CIV_FLAG_WIDTH + CFG.PADDING + offX, getPosY() + getHeight()/2 - (int)(iTextHeight*FONT_SCALE/2f) + offY, colorWarScore);
		CFG.fontMain.getData().setScale(1.0f);
	}

	/**
	 * Ratio that makes an image TEXT_HEIGHT tall; with a text height of 20 and a 40-pixel image it
	 * returns 0.5.
	 */
	public final float getImageScale(int iImageHeight){
		return CFG.TEXT_HEIGHT * 1.0f / iImageHeight;
	}
	
	/**
	 * When this row's civ is the current brush, a highlight in the positive colour at 0.825 alpha
	 * covers three quarters of the width.
	 */
	public void drawActive(SpriteBatch batch, int offX, int offY, boolean isActive, boolean scrollableY){
		if(CFG.peaceTreatyData.iBrushCivID == getCurrent()){
			batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_POSITIVE.r, CFG.COLOR_TEXT_MODIFIER_POSITIVE.g, CFG.COLOR_TEXT_MODIFIER_POSITIVE.b, 0.825f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offY, getWidth() * 3/4, getHeight(), false, false);
		}
	}
	
	@Override
	public Color getColor(boolean isActive) {
		// Active, hovered and normal option colours apply only when clickable; otherwise a
		// translucent grey is returned.
		return (isActive) ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? (getIsHovered()) ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS : new Color(0.78f, 0.78f, 0.78f, 0.7f);
	}
	
	@Override
	public int getCurrent() {
		return this.iCivID;
	}
	
	@Override
	public int getSFX() {
		return SoundsManager.SOUND_CLICK2;
	}
	
	@Override
	public void setCurrent(int iValue) {
		// Only 0 enables the row style; any other value disables it.
		this.row = (iValue == 0) ? true : false;
	}
	
}
