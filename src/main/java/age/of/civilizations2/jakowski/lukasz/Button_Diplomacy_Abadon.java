/*
 * Draws one list row: a province icon in a left column, a civilization's colour strip and flag, a
 * label followed by a province name, and a diplomacy-point cost at the right edge. The constructor
 * measures the cost and the province name once, using the shared glyph layout scaled by
 * FONT_SCALE. drawButtonBG stacks tinted layers below and above the parent's background. drawText
 * draws the icons, then the text with fontMain scaled, and resets the scale to 1.0. Column
 * positions depend on the static Button_Diplomacy.iDiploWidth, which other diplomacy buttons
 * share.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_Abadon extends Button_Statistics {
	
	/**
	 * Used both when measuring widths in the constructor and when scaling the font in drawText, so
	 * measured and drawn widths stay consistent.
	 */
	public static final float FONT_SCALE = 0.7f;
	
	public int iCivA;
	/**
	 * Drawn right-aligned beside the diplomacy-points icon. Its colour depends on the current
	 * player's points, not on this string's value.
	 */
	public String sDiploCost;
	/**
	 * Widths in pixels at FONT_SCALE. iDiploCostWidth is what right-aligns the cost text in
	 * drawText.
	 */
	public int iProvinceNameWidth = 0, iDiploCostWidth = 0;
	/**
	 * Holds the province's name, or the localized "Province" label when the name is empty.
	 */
	public String sProvinceName;
	
	public Button_Diplomacy_Abadon(String sText, String sDiploCost, int iCivA, int iProvinceID, int iPosX, int iPosY, int iWidth) {
		// Height is the larger of text height plus four paddings and 60% of a standard button. For
		// example, TEXT_HEIGHT 20 and PADDING 5 give 40, while BUTTON_HEIGHT 60 gives 36, so the
		// row is 40 high.
		super(sText, 0, iPosX, iPosY, iWidth, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING*4, (int)(CFG.BUTTON_HEIGHT*0.6f)));
		this.iCivA = iCivA;
		this.sDiploCost = sDiploCost;
		// Measures at the font's current scale and then multiplies by FONT_SCALE. This matches the
		// drawn width only while fontMain is at scale 1.0, which drawText restores after drawing.
		CFG.glyphLayout.setText(CFG.fontMain, this.sDiploCost);
		this.iDiploCostWidth = (int)(CFG.glyphLayout.width*FONT_SCALE);
		// getProvince(iProvinceID) must resolve here, because the name is read eagerly at
		// construction.
		sProvinceName = "" + (CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"));
		CFG.glyphLayout.setText(CFG.fontMain, sProvinceName);
		this.iProvinceNameWidth = (int)(CFG.glyphLayout.width*FONT_SCALE);
	}

	@Override
	public void drawButtonBG(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean bActive) {
		batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.25f));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth(), getHeight());
		batch.setColor(Color.WHITE);
		
		batch.setColor(new Color(0,0,0,0.55f));
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), getHeight()*3/5, false, false);
		
		batch.setColor(new Color(0,0,0,0.275f));
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, getWidth()/4, getHeight(), false, false);
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth()/4 + iTranslateX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, getWidth()/4, getHeight(), true, false);
		
		// The parent background is drawn mid-stack, so the earlier tint, gradient and side shades
		// lie beneath it and the later bands and lines lie on top.
		super.drawButtonBG(batch, iTranslateX, iTranslateY, bActive);
		
		batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.3f));
		// Two PADDING-high blue bands, one at the top and one at the bottom. The second is flipped
		// vertically so both fade inward.
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), CFG.PADDING, false, false);
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth(), CFG.PADDING, false, true);
		
		batch.setColor(new Color(0,0,0,0.45f));
		// Two narrow shadows, each PADDING*2 wide, mirrored horizontally. One sits against the
		// divider at iDiploWidth, the other at the row's left edge.
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth - CFG.PADDING*2 + iTranslateX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, CFG.PADDING*2, getHeight()-2, true, false);
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iTranslateX, getPosY() + 1 - ImageManager.getImage(Images.slider_gradient).getHeight() + iTranslateY, CFG.PADDING*2, getHeight()-2, false, false);
		
		batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.35f));
		// 1-pixel vertical divider between the icon column and the flag and text area.
		ImageManager.getImage(Images.line_32_vertical).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + iTranslateX, getPosY() + 1 - ImageManager.getImage(Images.line_32_vertical).getHeight() + iTranslateY, 1, getHeight()-2);
		
		batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.45f));
		// A blue line one pixel above the bottom edge, then a black line one pixel above that.
		// Both are 4 pixels shorter than the row.
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth()-4, 1);
		
		batch.setColor(new Color(0,0,0,0.7f));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iTranslateX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + iTranslateY, getWidth()-4, 1);
		
		// Resets the tint so later draws in the batch are not coloured.
		batch.setColor(Color.WHITE);
	}
	
	@Override
	public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean bActive){
		// draw provinces icon
		batch.setColor(Color.WHITE);
		// Centres the provinces icon inside the iDiploWidth column and vertically in the row.
		ImageManager.getImage(Images.provinces).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth/2 - ImageManager.getImage(Images.provinces).getWidth()/2 + iTranslateX,
																  getPosY() + getHeight()/2 - ImageManager.getImage(Images.provinces).getHeight()/2 + iTranslateY);
		
		// Civilization colour components are stored as 0–255 and divided down to 0–1. If getCiv
		// throws IndexOutOfBoundsException, the alliance colour is used for the strip instead.
		try{ batch.setColor(new Color(CFG.game.getCiv(iCivA).getR()/255.0f, CFG.game.getCiv(iCivA).getG()/255.0f, CFG.game.getCiv(iCivA).getB()/255.0f, 1)); }catch(IndexOutOfBoundsException e){batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_ALLIANCE.getB(), 1));}
		// A 2-pixel-wide coloured strip, as tall as the scaled flag frame, placed just left of the
		// flag.
		ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING*2 + iTranslateX, getPosY() + getHeight()/2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight()*getImageScale(Images.flag_rect))/2 - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, 2, (int)(ImageManager.getImage(Images.flag_rect).getHeight()*getImageScale(Images.flag_rect)));
		batch.setColor(Color.WHITE);
		// The flag is stretched to the scaled flag_rect size. The frame drawn next uses the same
		// rectangle so it overlays the flag exactly.
		CFG.game.getCiv(iCivA).getFlag().draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING*2 + 2 + iTranslateX, getPosY() + getHeight()/2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight()*getImageScale(Images.flag_rect))/2 - CFG.game.getCiv(iCivA).getFlag().getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth()*getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight()*getImageScale(Images.flag_rect)));
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING*2 + 2 + iTranslateX, getPosY() + getHeight()/2 - (int)(ImageManager.getImage(Images.flag_rect).getHeight()*getImageScale(Images.flag_rect))/2 - ImageManager.getImage(Images.flag_rect).getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.flag_rect).getWidth()*getImageScale(Images.flag_rect)), (int)(ImageManager.getImage(Images.flag_rect).getHeight()*getImageScale(Images.flag_rect)));
		
		//draw text
		CFG.fontMain.getData().setScale(FONT_SCALE);
		// The label starts after the column, three paddings, the 2-pixel strip and the scaled flag
		// width.
		CFG.drawTextWithShadow(batch, getText(), getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING*3 + 2 + (int)(ImageManager.getImage(Images.flag_rect).getWidth()*getImageScale(Images.flag_rect)) + iTranslateX, getPosY() + getHeight()/2 - (int)(CFG.TEXT_HEIGHT*FONT_SCALE/2) + iTranslateY, getColor(bActive));
		// The province name follows the label, shifted by the label's width at FONT_SCALE, in the
		// province-count colour.
		CFG.drawTextWithShadow(batch, sProvinceName, getPosX() + Button_Diplomacy.iDiploWidth + CFG.PADDING*3 + 2 + (int)(ImageManager.getImage(Images.flag_rect).getWidth()*getImageScale(Images.flag_rect)) + (int)(getTextWidth()*FONT_SCALE) + iTranslateX, getPosY() + getHeight()/2 - (int)(CFG.TEXT_HEIGHT*FONT_SCALE/2) + iTranslateY, CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		
		//draw cost
		ImageManager.getImage(Images.top_diplomacy_points).draw(batch, getPosX() + getWidth() - CFG.PADDING*2 - (int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points)) + iTranslateX, getPosY() + getHeight()/2 - (int)(ImageManager.getImage(Images.top_diplomacy_points).getHeight()*getImageScale(Images.top_diplomacy_points))/2 - ImageManager.getImage(Images.top_diplomacy_points).getHeight() + iTranslateY, (int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points)), (int)(ImageManager.getImage(Images.top_diplomacy_points).getHeight()*getImageScale(Images.top_diplomacy_points)));
		// Cost text ends PADDING*3 plus the icon's scaled width from the right edge, leaving one
		// padding between text and icon. It turns negative-coloured when the current player's civ
		// has fewer than 5 diplomacy points.
		CFG.drawTextWithShadow(batch, sDiploCost, getPosX() + getWidth() - CFG.PADDING*3 - iDiploCostWidth - (int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points)) + iTranslateX, getPosY() + getHeight()/2 - (int)(CFG.TEXT_HEIGHT*FONT_SCALE/2) + iTranslateY, (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 5 ? Color.WHITE : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		// fontMain is shared, so its scale is restored for other drawers.
		CFG.fontMain.getData().setScale(1.0f);
		
		batch.setColor(Color.WHITE);
	}
	
	@Override
	public Color getColor(boolean bActive){
		// Active takes priority over hovered, and hovered over normal.
		return bActive ?  CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS);
	}
	
	@Override
	public int getSFX(){
		return SoundsManager.SOUND_CLICK2;
	}
	
	// get scale image by text height
	public final float getImageScale(int iImageID){
		// Scales an image down to text height but never enlarges it. With TEXT_HEIGHT 20, a
		// 32-pixel image gives 0.625, while a 16-pixel image gives 1.25, capped to 1. A
		// zero-height image gives infinity, so it also returns 1.
		return ((float)CFG.TEXT_HEIGHT/ImageManager.getImage(iImageID).getHeight() < 1 ? ((float)CFG.TEXT_HEIGHT/ImageManager.getImage(iImageID).getHeight()) : 1);
	}
}
