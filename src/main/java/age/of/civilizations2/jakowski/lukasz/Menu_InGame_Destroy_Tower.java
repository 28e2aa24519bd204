/*
 * Shows a confirmation dialog for demolishing the watch tower in one province, on behalf of the
 * player whose turn it is. The constructor builds three elements in a fixed order: a full-width
 * province header, then Cancel and Destroy side by side. It puts them under a custom-drawn title
 * bar and sizes the panel to fit. actionElement picks its action by element index, so that order
 * must be kept. The constructor also stamps the static Menu_InGame_OfferAlliance.lTime, which draw
 * reads to clip the panel during a 200 ms reveal.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Tower extends SliderMenu {
	
	/**
	 * The province whose tower is shown and destroyed. The anonymous buttons read it through
	 * Menu_InGame_Destroy_Tower.this, so each hover rebuild shows the tower's current level.
	 */
	public int iProvinceID = -1;

	public Menu_InGame_Destroy_Tower(int iProvinceID) {
		super();
		ArrayList<MenuElement> menu_elements = new ArrayList<MenuElement>();	
		this.iProvinceID = iProvinceID;
		// Panel width. getElementW later splits the inner width (menu width minus 4) in half for
		// the two bottom buttons.
		int elementsW = CFG.CIV_INFO_MENU_WIDTH*2;
		
		// The header is element 0, so a click on it reaches the final branch of actionElement. An
		// unnamed province falls back to the localized "Province" label. The second text is
		// "Destroy: " plus the tower name for the province's current level.
		menu_elements.add(new Button_Build_Building_Destroy((CFG.game.getProvince(this.iProvinceID).getName().length() > 0) ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province"), CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getTower_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfWatchTower())), Images.b_tower, 0, 0, CFG.BUTTON_WIDTH*2, true){

			@Override
			public void buildElementHover() {
				// The hover has three rows: tower name with the province name, owner flag and
				// check icon; the neighbour-visibility effect; and the defense bonus percentage
				// that BuildingsManager gives for the current tower level.
				ArrayList<MenuElement_Hover_v2_Element2> hover_elements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList elements = new ArrayList();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getTower_Name(CFG.game.getProvince(Menu_InGame_Destroy_Tower.this.iProvinceID).getLevelOfWatchTower())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(Menu_InGame_Destroy_Tower.this.iProvinceID).getName().length() > 0) ? CFG.game.getProvince(Menu_InGame_Destroy_Tower.this.iProvinceID).getName() : CFG.langManager.get("Province")));
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_Tower.this.iProvinceID).getCivID(), CFG.PADDING, 0));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
				
				hover_elements.add(new MenuElement_Hover_v2_Element2(elements));
				
				elements.clear();
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsToSeeTheArmyInNeighboringProvinces"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hover_elements.add(new MenuElement_Hover_v2_Element2(elements));
				
				elements.clear();
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getTower_DefenseBonus(CFG.game.getProvince(Menu_InGame_Destroy_Tower.this.iProvinceID).getLevelOfWatchTower()) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				hover_elements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
				
				menuElementHover = new MenuElement_Hover_v2(hover_elements);			
			}	
			
			// The header spans both halves, which equals getW() whenever that is even.
			public int getWidth() {
				return getElementW()*2;
			}
			
		});
		
		// Both bottom buttons share one row, one PADDING below the header's bottom edge.
		int yNow = 0;
		yNow += menu_elements.get(menu_elements.size()-1).getHeight();
		
		// Cancel is element 1, which is size-2 in actionElement. It takes the left half, starting
		// at PADDING+2, and is 1.5 PADDING narrower than the half.
		menu_elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, yNow + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
						
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING/2;
			}

		});
		// Destroy must stay the last element, because actionElement treats index size-1 as the
		// confirmation.
		menu_elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, yNow + CFG.PADDING, CFG.BUTTON_WIDTH, true) {		
			
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> hover_elements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList elements = new ArrayList();
				
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));		
				
				hover_elements.add(new MenuElement_Hover_v2_Element2(elements));		
				elements.clear();	

				menuElementHover = new MenuElement_Hover_v2(hover_elements);
			}
			
			@Override
			public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
				// The label is drawn at 0.8 scale and centred with the scaled text width and
				// height. The scale is reset to 1.0 afterwards so later text is not shrunk.
				CFG.fontMain.getData().setScale(0.8f);		
				CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) ((getTextWidth()*0.8f)/2) + iTranslateX, getPosY() + getHeight() / 2 - (int) ((getTextHeight()*0.8f)/2) + iTranslateY, getColor(isActive));
				CFG.fontMain.getData().setScale(1.0f);
			}
			
			// Destroying a tower costs 4 move points
			public boolean getClickable() {
			
				// The points are checked on the civ of the player at PLAYER_TURNID, so a civ with
				// 3 points sees the button disabled.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
			}	
			
			public int getSFX() {
				return SoundsManager.SOUND_CLICK3;
			}
						
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
			
			// Places the button in the right half. It has the same width as Cancel, so the two
			// buttons leave matching gaps.
			public int getPosX() {
				return getElementW() + CFG.PADDING/2;
			}
			
		});
		
		// The content starts below the top_left2 image, two paddings and the title band, which is
		// 3/5 of a button height, because the title is drawn above posY.
		int yStart = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + (CFG.BUTTON_HEIGHT*3)/5;
		// The title draws entirely above posY, since every y subtracts getHeight(). It layers a
		// stretched dialog_title with a mirrored right cap, tinted gradients, edge lines, the
		// current player's flag and centred 0.8-scale text.
		SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getTower_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfWatchTower())), (CFG.BUTTON_HEIGHT*3)/5, true, true) {
		
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int width, boolean isActive) {
				
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + iTranslateX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), width + 4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2-(ImageManager.getImage(Images.dialog_title).getWidth()) + iTranslateX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY + 2 - getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight()-2, false, true);
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY-((getHeight()*2/3)) - ImageManager.getImage(Images.gradient).getHeight(), width, (getHeight()*2/3), false, true);		
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY-CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);		
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + iTranslateX, posY-1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY-2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.80f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY-1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + iTranslateX, posY-1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);				
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width -(width/2) + iTranslateX, posY-1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);		
							
				batch.setColor(Color.WHITE);
				// The flag uses the menu's own position rather than posX. It is centred vertically
				// in the title band.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Destroy_Tower.this.getPosX() + CFG.PADDING*2 + iTranslateX, Menu_InGame_Destroy_Tower.this.getPosY()-getHeight()/2 - (CFG.CIV_FLAG_HEIGHT)/2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Tower.this.getPosX() + CFG.PADDING*2 + iTranslateX, Menu_InGame_Destroy_Tower.this.getPosY()-getHeight()/2 - (CFG.CIV_FLAG_HEIGHT)/2);

				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), (int)((width - (getTextWidth()*0.8f))) / 2 + posX + iTranslateX, posY + 2 - getHeight() + (int)((getHeight() - (getTextHeight()*0.8f))) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		
		};

		// Centres the panel horizontally on screen.
		int x = CFG.GAME_WIDTH/2-elementsW/2;
		int h;
		
		// If the content bottom plus yStart would pass the screen height minus a button height and
		// two paddings, the height is capped to the room left, but never below six text rows.
		// Otherwise it fits the content: for a last element at posY 40, height 30 and PADDING 8, h
		// is 78.
		if(menu_elements.get(menu_elements.size()-1).getPosY() + menu_elements.get(menu_elements.size()-1).getHeight()+CFG.PADDING+yStart>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2){
			h = Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-yStart, ((CFG.PADDING*2 + CFG.TEXT_HEIGHT)*6));		
		} else {
			int lastIndex = menu_elements.size()-1;
			h = menu_elements.get(lastIndex).getPosY() + menu_elements.get(lastIndex).getHeight() + CFG.PADDING;		
		}	
		
		initMenu(menuTitle, x, yStart, elementsW, h, menu_elements, true, true);

		updateLanguage();
		// Restarts the reveal animation that draw times from this stamp.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	public void updateLanguage() {
	
	}

	@Override
	public void setVisible(boolean b) {
		// Hiding also hides every element. Showing leaves the elements' own visibility unchanged.
		super.setVisible(b);
		
		if(!b) {
			for(int i=0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}		
		}		
	}		
	
	/**
	 * Inner width, leaving 2 pixels for the frame drawn on each side in draw.
	 */
	public final int getW() {
		return getWidth()-4;
	}
	
	public final int getElementW() {		
		return getW()/2;
	}
	
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

		// Slide-in animation during the first 200 ms after opening
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {	
		
			// GAME_HEIGHT - getPosY() turns the top edge into bottom-up scissor coordinates, and
			// the negative height grows the visible area downward in proportion to elapsed time.
			// With a height of 200, PADDING 10 and 100 ms elapsed, -(210 * 0.5) gives 105 pixels
			// shown.
			Rectangle scissors = new Rectangle(
		 getPosX()-2, CFG.GAME_HEIGHT - getPosY(), getWidth()+4, -(int)((((float)getHeight()+CFG.PADDING) * ((float)(System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime) / (float)200))));
			
			// Flushing first keeps sprites batched before this point from being clipped by the new
			// scissor.
			batch.flush();		
			ScissorStack.pushScissors(scissors);
			
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2 + iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2 + getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2 + iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2 + iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth()-4, 1);
	
			batch.setColor(Color.WHITE);
			// Unlike the steady branch, beginClip is not called here; the reveal scissor pushed
			// above bounds the drawing instead.
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
							
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			super.endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2 + iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2 + getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2 + iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2 + iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth()-4, 1);
	
			batch.setColor(Color.WHITE);
			super.beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
							
			batch.setColor(Color.WHITE);
			super.endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	/**
	 * The scroll position is drawn only while the pointer is over this menu.
	 */
	public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		if(sliderMenuIsActive)
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}

	@Override
	public final void actionElement(int elementID) {
		
		// The confirm branch. On success it shows a 4.5-second toast, refreshes the province's
		// army drawing and province info, and rebuilds the build menu if that menu is open.
		if(elementID == getMenuElementsSize()-1) {
			if(BuildingsManager.destroyTower(this.iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {

				CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
				CFG.toast.setTimeInView(4500);
				CFG.game.getProvince(iProvinceID).updateDrawArmy();
				CFG.gameAction.updateInGame_ProvinceInfo();

				if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
					CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				}
			}		
		
			// These two steps run even when destroyTower returns false, so the top bar refreshes
			// and the dialog closes whatever the outcome.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		} else if(elementID == getMenuElementsSize()-2) {
			setVisible(false);
		} else {
		
			// A click on the header selects the province and centres the map on it, leaving the
			// dialog open.
			CFG.game.setActiveProvinceID(this.iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
		}
	}
}
