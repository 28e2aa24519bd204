/*
 * Draws a clickable row with an icon centred in the left column, which is
 * Button_Diplomacy.iDiploWidth wide, and a label at 0.6 font scale to its right. One of two
 * background styles is used, chosen by the row flag that setCurrent sets. Both styles add a
 * highlight band when the button is active or hovered. Text colour separates the active, hovered,
 * normal and non-clickable states.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Diplomacy_Action extends Button {

	//Fields
	public int iImageID = 0;
	/**
	 * Chooses the background style. Only setCurrent changes it.
	 */
	public boolean row = false;
	
	public Button_Diplomacy_Action(int iImageID, String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iTextPos, boolean bClickable) {
		// bClickable set here decides whether getColor uses the normal colours or the faded
		// negative colour.
		super.init(sText, iPosX, iPosY, iWidth, iHeight, iTextPos, bClickable, true, false, false);
		this.iImageID = iImageID;
	}

	@Override
	public void drawButtonBG(SpriteBatch batch, int iPosX, int iPosY, boolean bActive) {
		// Row style: a faint blue fill, an optional highlight, info-box side gradients, top and
		// bottom quarter gradients, and dark borders on both edges.
		if(row){
			batch.setColor(new Color(CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, 0.1f));
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iPosY, getWidth(), getHeight());
			
			// Highlight spans height minus 2, leaving 1 pixel at the top and bottom, and is drawn
			// flipped horizontally.
			if(bActive || getIsHovered()){
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.65f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iPosX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iPosY, getWidth(), getHeight() - 2, true, false);
			}
			
			batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.275f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iPosY, getWidth()/2, getHeight());
			// The second half is flipped horizontally so the two gradients mirror each other about
			// the centre.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth()/2 + iPosX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iPosY, getWidth()/2, getHeight(), true, false);
			
			batch.setColor(new Color(CFG.COLOR_INFO_BOX_GRADIENT.r, CFG.COLOR_INFO_BOX_GRADIENT.g, CFG.COLOR_INFO_BOX_GRADIENT.b, 0.35f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iPosY, getWidth(), getHeight()/4);
			// Quarter-height gradients at the top and bottom. The bottom one is flipped vertically
			// to fade inward.
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iPosX, getPosY() + getHeight() - getHeight()/4 - ImageManager.getImage(Images.gradient).getHeight() + iPosY, getWidth(), getHeight()/4, false, true);
			
			batch.setColor(new Color(0,0,0,0.55f));
			// 1-pixel black lines on the bottom and top edges, then line images on the same edges
			// at lower alpha.
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iPosX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight() + iPosY, getWidth(), 1);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iPosY, getWidth(), 1);
			
			batch.setColor(new Color(0,0,0,0.4f));
			ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iPosY, getWidth(), 1);
			ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iPosX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iPosY, getWidth(), 1);
		}else{
			// Non-row style uses a stronger diplomacy tint on the mirrored halves and no flat
			// fill.
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.6f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iPosY, getWidth()/2, getHeight());
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth()/2 + iPosX, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight() + iPosY, getWidth()/2, getHeight(), true, false);
			
			if(bActive || getIsHovered()){
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.45f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iPosX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iPosY, getWidth(), getHeight() - 2, true, false);
			}
			
			// Dark-blue quarter gradients at the top and bottom, the bottom one flipped
			// vertically.
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iPosY, getWidth(), getHeight()/4);
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + iPosX, getPosY() + getHeight() - getHeight()/4 - ImageManager.getImage(Images.gradient).getHeight() + iPosY, getWidth(), getHeight()/4, false, true);
			
			// Diplomacy-coloured 1-pixel borders at high alpha on the top and bottom edges.
			batch.setColor(new Color(CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, 0.85f));
			ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iPosX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iPosY, getWidth(), 1);
			ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX() + iPosX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + iPosY, getWidth(), 1);
		}
		
		// Resets the tint so later batch draws are not coloured.
		batch.setColor(Color.WHITE);
	}

	@Override
	public void drawText(SpriteBatch batch, int iPosX, int iPosY, boolean bActive) {
		// Centres the icon in the iDiploWidth column. For example, column 60 and icon 32 give an
		// offset of 14.
		ImageManager.getImage(iImageID).draw(batch, getPosX() + (Button_Diplomacy.iDiploWidth - ImageManager.getImage(iImageID).getWidth())/2 + iPosX, getPosY() + getHeight()/2 - ImageManager.getImage(iImageID).getHeight()/2 + iPosY);
		
		// The text is vertically centred using getTextHeight scaled by the same 0.6. The font
		// scale is reset afterwards because fontMain is shared.
		CFG.fontMain.getData().setScale(0.6f);
		CFG.drawText(batch, getText(), getPosX() + Button_Diplomacy.iDiploWidth + iPosX, getPosY() + getHeight()/2 - (int)(getTextHeight()*0.6f/2) + iPosY, getColor(bActive));
		CFG.fontMain.getData().setScale(1.0f);
	}

	@Override
	public Color getColor(boolean bActive) {
		// Active wins even for a non-clickable button. Non-clickable text gets the negative colour
		// at 0.6 alpha, built as a new Color on each call.
		return bActive ?  CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : (getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS) :  new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.6f));
	}

	@Override
	public void setCurrent(int state){
		// State 1 turns on the row style. Any other value turns it off.
		row = state == 1;
	}
}
