/*
 * Draws a build-menu row whose second cost is paid in diplomacy points rather than movement
 * points. The constructor decides whether that cost is affordable from the current player's
 * civilization, and drawText renders the row. The icon sits in a column
 * Button_Diplomacy.iDiploWidth wide, with the title to its right. A status area on the right edge
 * shows, in priority order, the construction timer, a technology requirement, the costs, or a
 * check mark. drawText changes the shared font scale several times and always leaves it at 1 so
 * other widgets draw at normal size.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Build_DiplomacyCost extends Button_Build {
	public Button_Build_DiplomacyCost(String sText, int iPosX, int iPosY, int iDiplomacyCost, int iWidth, int iHeight, int iImageID, boolean canBuild_MoneyCost, boolean canBuild_Movement, int iCost, float fProcent) {
		super(sText, iPosX, iPosY, iDiplomacyCost, iWidth, iHeight, iImageID, canBuild_MoneyCost, canBuild_Movement, iCost, fProcent);
		// Replaces whatever the superclass set for canBuild_Movement: the value passed in the
		// movement-cost slot is compared against the diplomacy points of the civilization
		// controlled by the player whose turn it is. For example, a cost of 5 with 4 points gives
		// false, so the cost is later drawn in the negative colour.
		this.canBuild_Movement = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints()>=iDiplomacyCost;
	}

	@Override
	public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean canBuild){
		// While hovered, the icon pulses. fAlphaMod steps by 0.02 at most once every 30 ms, rising
		// until it passes 0.4, then falling until it drops below 0. Since alpha is 1 minus
		// fAlphaMod, the icon fades to roughly 0.58 opacity and back.
		if(getIsHovered()){
			// The time gate ties the animation speed to the clock rather than the frame rate.
			if(lTime<System.currentTimeMillis()-30){
				if(backAnimation){
					fAlphaMod-=0.02f;
					if(fAlphaMod<0){
						backAnimation = false;
					}
				}else{
					fAlphaMod+=0.02f;
					if(fAlphaMod>0.4f){
						backAnimation = true;
					}
				}
				lTime = System.currentTimeMillis();
			}
			batch.setColor(new Color(1, 1, 1, 1-fAlphaMod));
			CFG.setRender_3(true);
		}else{
			// Leaving the button resets the animation so the next hover starts from full opacity.
			// Refreshing lTime also stops the first hovered frame from stepping at once.
			backAnimation = false;
			fAlphaMod = 0;
			lTime = System.currentTimeMillis();
		}
		ImageManager.getImage(iImageID).draw(batch, getPosX()+Button_Diplomacy.iDiploWidth/2-ImageManager.getImage(iImageID).getWidth()/2+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(iImageID).getHeight()/2+offsetY);
		// Restores an untinted batch so the faded alpha does not carry over to the cost icons and
		// text drawn next.
		batch.setColor(Color.WHITE);

		if(!inConstruction){
			// A technology requirement takes precedence over costs. The technology icon and sTech
			// are drawn in the negative colour, with no affordability check.
			if(iTechWidth>0){
				ImageManager.getImage(Images.technology).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.technology).getWidth()*getImageScale(Images.technology, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.technology).getHeight()-(int)(ImageManager.getImage(Images.technology).getHeight()*getImageScale(Images.technology, 0.6f))/2+offsetY, (int)(ImageManager.getImage(Images.technology).getWidth()*getImageScale(Images.technology, 0.6f)), (int)(ImageManager.getImage(Images.technology).getHeight()*getImageScale(Images.technology, 0.6f)));
				CFG.fontMain.getData().setScale(0.6f);
				CFG.drawTextWithShadow(batch, sTech, getPosX()+getWidth()-CFG.PADDING*2-iTechWidth-(int)(ImageManager.getImage(Images.technology).getWidth()*getImageScale(Images.technology, 0.6f))-CFG.PADDING+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.6f)/2+offsetY, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			}else{
				// With both costs present, gold sits above the vertical centre and diplomacy
				// points below it, split by PADDING/2.
				if(sCost.length()>0&&sMovementCost.length()>0){
					if(sCost.length()>0){
						ImageManager.getImage(Images.top_gold).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f))+offsetX, getPosY()+getHeight()/2-(int)(ImageManager.getImage(Images.top_gold).getHeight()*getImageScale(Images.top_gold, 0.6f))-ImageManager.getImage(Images.top_gold).getHeight()-CFG.PADDING/2+offsetY, (int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f)), (int)(ImageManager.getImage(Images.top_gold).getHeight()*getImageScale(Images.top_gold, 0.6f)));
						CFG.fontMain.getData().setScale(0.6f);
						// The text is offset by the wider of the two scaled icons, not by the gold
						// icon alone. This keeps the gold and diplomacy numbers right-aligned at
						// the same column even when the icons differ in width.
						CFG.drawTextWithShadow(batch, sCost, getPosX()+getWidth()-CFG.PADDING*2-Math.max((int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f)),(int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f)))-CFG.PADDING-iCostWidth+offsetX, getPosY()+getHeight()/2-CFG.PADDING/2-(int)(getTextHeight()*0.6f)+offsetY, canBuild_MoneyCost?CFG.COLOR_INGAME_GOLD:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
					}
					if(sMovementCost.length()>0){
						ImageManager.getImage(Images.top_diplomacy_points).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.top_diplomacy_points).getHeight()+CFG.PADDING/2+offsetY, (int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f)), (int)(ImageManager.getImage(Images.top_diplomacy_points).getHeight()*getImageScale(Images.top_diplomacy_points, 0.6f)));
						CFG.fontMain.getData().setScale(0.6f);
						// Uses the same max-width offset as the gold line so both numbers line up.
						// The colour comes from the diplomacy-point check made in the constructor.
						CFG.drawTextWithShadow(batch, sMovementCost, getPosX()+getWidth()-CFG.PADDING*2-iMovementCostWidth-Math.max((int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f)),(int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, 0.6f)))-CFG.PADDING+offsetX, getPosY()+getHeight()/2+CFG.PADDING/2+offsetY, canBuild_Movement?CFG.COLOR_INGAME_DIPLOMACY_POINTS:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
					}
				}else if(sMovementCost.length()>0){
					ImageManager.getImage(Images.top_diplomacy_points).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.top_diplomacy_points).getHeight()-(int)(ImageManager.getImage(Images.top_diplomacy_points).getHeight()*getImageScale(Images.top_diplomacy_points, 0.6f))/2+offsetY, (int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f)), (int)(ImageManager.getImage(Images.top_diplomacy_points).getHeight()*getImageScale(Images.top_diplomacy_points, 0.6f)));
					CFG.fontMain.getData().setScale(0.6f);
					CFG.drawTextWithShadow(batch, sMovementCost, getPosX()+getWidth()-CFG.PADDING*2-iMovementCostWidth-(int)(ImageManager.getImage(Images.top_diplomacy_points).getWidth()*getImageScale(Images.top_diplomacy_points, 0.6f))-CFG.PADDING+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.6f)/2+offsetY, canBuild_Movement?CFG.COLOR_INGAME_DIPLOMACY_POINTS:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
				}else if(getCheckboxState()){
					ImageManager.getImage(Images.icon_check_true).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.icon_check_true).getWidth()*getImageScale(Images.icon_check_true, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.icon_check_true).getHeight()-(int)(ImageManager.getImage(Images.icon_check_true).getHeight()*getImageScale(Images.icon_check_true, 0.6f))/2+offsetY, (int)(ImageManager.getImage(Images.icon_check_true).getWidth()*getImageScale(Images.icon_check_true, 0.6f)), (int)(ImageManager.getImage(Images.icon_check_true).getHeight()*getImageScale(Images.icon_check_true, 0.6f)));
				}
			}
		}else{
			// During construction the costs are hidden and the time icon is drawn with
			// sConstruction in the neutral colour.
			ImageManager.getImage(Images.time).draw(batch, getPosX()+getWidth()-CFG.PADDING*2-(int)(ImageManager.getImage(Images.time).getWidth()*getImageScale(Images.time, 0.6f))+offsetX, getPosY()+getHeight()/2-ImageManager.getImage(Images.time).getHeight()-(int)(ImageManager.getImage(Images.time).getHeight()*getImageScale(Images.time, 0.6f))/2+offsetY, (int)(ImageManager.getImage(Images.time).getWidth()*getImageScale(Images.time, 0.6f)), (int)(ImageManager.getImage(Images.time).getHeight()*getImageScale(Images.time, 0.6f)));
			CFG.fontMain.getData().setScale(0.6f);
			CFG.drawTextWithShadow(batch, sConstruction, getPosX()+getWidth()-CFG.PADDING*2-iConstructionWidth-(int)(ImageManager.getImage(Images.time).getWidth()*getImageScale(Images.time, 0.6f))-CFG.PADDING+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.6f)/2+offsetY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
		}

		CFG.fontMain.getData().setScale(0.7f);
		// The title starts past the icon column and is centred vertically at 0.7 scale.
		CFG.drawTextWithShadow(batch, getText(), getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.7f/2f)+offsetY, getColor(canBuild));
		CFG.fontMain.getData().setScale(1f);
	}
}
