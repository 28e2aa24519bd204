/*
 * Draws a festival entry in a build list: icon, title, province name and date on the left, gold
 * and movement-point costs on the right. The constructor passes a movement cost and no gold cost;
 * the superclass constructor works out both affordability flags from the current player's civilization.
 * drawText has no hover animation and no construction, technology or check-mark states. It sets
 * the shared font scale per line and resets it to 1 at the end.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Build_Festival extends Button_Build {
	/**
	 * Shown in its own colour right after the title, on the same line.
	 */
	public String sProvinceName;
	/**
	 * Shown on a second, smaller line beneath the title.
	 */
	public String sDate;

	public Button_Build_Festival(String sText, String sProvinceName, String sDate, int iPosX, int iPosY, int iMovementCost, int iWidth, int iHeight, int iImageID) {
		// Passes 0 for both the gold cost and fProcent; the two flags passed here are recomputed
		// by setCosts in the superclass constructor.
		super(sText, iPosX, iPosY, iMovementCost, iWidth, iHeight, iImageID, true, false, 0, 0);
		this.sProvinceName = sProvinceName;
		this.sDate = sDate;
	}

	@Override
	public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean canBuild){
		ImageManager.getImage(iImageID).draw(batch, getPosX()+Button_Diplomacy.iDiploWidth/2-ImageManager.getImage(iImageID).getWidth()/2+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(iImageID).getHeight()/2+offsetY);
		// When both cost strings are non-empty, gold is stacked above centre and movement points
		// below. If only sCost is non-empty, nothing is drawn in the cost area.
		if(sCost.length()>0&&sMovementCost.length()>0){
			if(sCost.length()>0){
				ImageManager.getImage(Images.top_gold).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f))+offsetX, getPosY()+getHeight()/2-(int)(ImageManager.getImage(Images.top_gold).getHeight()*getImageScale(Images.top_gold, 0.6f))-ImageManager.getImage(Images.top_gold).getHeight()-CFG.PADDING/2+offsetY, (int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f)), (int)(ImageManager.getImage(Images.top_gold).getHeight()*getImageScale(Images.top_gold, 0.6f)));
				CFG.fontMain.getData().setScale(0.6f);
				// Unlike the diplomacy variant, the gold number is offset only by the gold icon's
				// scaled width. It therefore aligns with the movement number only when the two
				// icons scale to the same width.
				CFG.drawTextWithShadow(batch, sCost, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f))-CFG.PADDING-iCostWidth+offsetX, getPosY()+getHeight()/2-CFG.PADDING/2-(int)(getTextHeight()*0.6f)+offsetY, canBuild_MoneyCost?CFG.COLOR_INGAME_GOLD:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			}
			if(sMovementCost.length()>0){
				ImageManager.getImage(Images.top_movement_points).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.top_movement_points).getHeight()+CFG.PADDING/2+offsetY, (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, 0.6f)), (int)(ImageManager.getImage(Images.top_movement_points).getHeight()*getImageScale(Images.top_movement_points, 0.6f)));
				CFG.fontMain.getData().setScale(0.6f);
				// An unaffordable movement cost uses COLOR_TEXT_MODIFIER_NEGATIVE here, not the
				// NEGATIVE2 used for gold.
				CFG.drawTextWithShadow(batch, sMovementCost, getPosX()+getWidth()-CFG.PADDING*2-iMovementCostWidth-(int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, 0.6f))-CFG.PADDING+offsetX, getPosY()+getHeight()/2+CFG.PADDING/2+offsetY, canBuild_Movement?CFG.COLOR_INGAME_MOVEMENT:CFG.COLOR_TEXT_MODIFIER_NEGATIVE);
			}
		}else if(sMovementCost.length()>0){
			ImageManager.getImage(Images.top_movement_points).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.top_movement_points).getHeight()-(int)(ImageManager.getImage(Images.top_movement_points).getHeight()*getImageScale(Images.top_movement_points, 0.6f))/2+offsetY, (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, 0.6f)), (int)(ImageManager.getImage(Images.top_movement_points).getHeight()*getImageScale(Images.top_movement_points, 0.6f)));
			CFG.fontMain.getData().setScale(0.6f);
			CFG.drawTextWithShadow(batch, sMovementCost, getPosX()+getWidth()-CFG.PADDING*2-iMovementCostWidth-(int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, 0.6f))-CFG.PADDING+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.6f)/2+offsetY, canBuild_Movement?CFG.COLOR_INGAME_MOVEMENT:CFG.COLOR_TEXT_MODIFIER_NEGATIVE);
		}

		CFG.fontMain.getData().setScale(0.7f);
		// The title is placed above the vertical centre, ending PADDING/2 above it, leaving room
		// for the date line below.
		CFG.drawTextWithShadow(batch, getText(), getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.7f)-CFG.PADDING/2+offsetY, getColor(canBuild));
		// The x offset is the title's width scaled by 0.7, matching the scale set on the previous
		// line, so the province name begins where the title ends.
		CFG.drawTextWithShadow(batch, sProvinceName, getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+(int)(getTextWidth()*0.7f)+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.7f)-CFG.PADDING/2+offsetY, CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		CFG.fontMain.getData().setScale(0.6f);
		// The date is drawn at 0.6 scale, starting PADDING/2 below the centre and aligned with the
		// title's left edge.
		CFG.drawTextWithShadow(batch, sDate, getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+offsetX, getPosY()+getHeight()/2+CFG.PADDING/2+offsetY, CFG.COLOR_TEXT_OPTIONS_NS_HOVER);

		CFG.fontMain.getData().setScale(1f);
	}
}
