/*
 * Shows a small confirmation dialog that lets the player whose turn it is destroy the workshop in
 * one province. The constructor adds three elements in a fixed order: a wide button for the
 * province and its workshop, then Cancel and Destroy side by side on the next row. It then sizes a
 * red-tinted title bar and centres the whole menu horizontally. actionElement picks the action by
 * element index, so that insertion order is what binds each button to its behaviour. draw reads
 * the timestamp Menu_InGame_OfferAlliance.lTime, which is set at the end of the constructor, to
 * play a 200 ms reveal before switching to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Workshop extends SliderMenu{
	
	/**
	 * Province whose workshop is shown and destroyed; it stays -1 only until the constructor
	 * assigns it.
	 */
	public int iProvinceID = -1;
	
	public Menu_InGame_Destroy_Workshop(int _iProvinceID){	 
		ArrayList<MenuElement> list = new ArrayList<MenuElement>();
		
		iProvinceID = _iProvinceID;
		
		// posY is the vertical offset of the next row inside the menu; iMenuHeight is later set to
		// the menu's height.
		int iMenuHeight = 0;
		int posY = 0;
		
		// Menu width is twice the civ info width; the same value centres the menu horizontally
		// further down.
		int w = CFG.CIV_INFO_MENU_WIDTH  * 2;
		
		// Element 0: a full-width button whose title is the province name, or the localized
		// "Province" when the name is empty, and whose subtitle names the workshop at the
		// province's current level. A click on it falls into the final else branch of
		// actionElement.
		list.add(new Button_Build_Building_Destroy((CFG.game.getProvince(iProvinceID).getName().length() > 0) ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())), Images.b_workshop, posY, iMenuHeight , CFG.BUTTON_WIDTH*2, true){
			// The tooltip has two rows: the workshop name, province name, owner flag and a check
			// icon, then the income production bonus.
			public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> me_h_elements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> lme = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				lme.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop()))+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				lme.add(new MenuElement_Hover_v2_Element_Type_Text( (CFG.game.getProvince(iProvinceID).getName().length() > 0) ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
				lme.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING,0));
				lme.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
				me_h_elements.add(new MenuElement_Hover_v2_Element2(lme));	
				
				lme.clear();
				lme.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				lme.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction")+": "));
				// The bonus fraction is multiplied by 100 and truncated to an int, so a value of
				// 0.25 is shown as "+25%".
				lme.add(new MenuElement_Hover_v2_Element_Type_Text( "+"+((int)(BuildingsManager.getWorkshop_IncomeProduction(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())*100))+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				me_h_elements.add(new MenuElement_Hover_v2_Element2(lme));	
				
				lme.clear();
				
				menuElementHover = new MenuElement_Hover_v2(me_h_elements);
			}
			
			// Two element widths equal the full inner width from getW(), so this button spans the
			// dialog.
			public int getWidth(){
				return getElementW() *2;
			}
		});		
		
		// Moves posY below the first button plus padding, so Cancel and Destroy share the second
		// row.
		posY += list.get(list.size()-1).getHeight() + CFG.PADDING; 
		
		// Cancel is element 1, the second-to-last index, which actionElement treats as close. Its
		// width is one element minus one and a half paddings, which leaves a gap before Destroy.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1,  CFG.PADDING+2, posY, CFG.BUTTON_WIDTH, true){
			public int getWidth(){
				return getElementW() - CFG.PADDING - (CFG.PADDING / 2);
			}			
		});		
		
		// Destroy must stay the last element, because actionElement treats the last index as
		// confirmation. The x of 2 passed here is overridden by getPosX below.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, posY, CFG.BUTTON_WIDTH, true){
			public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> me_h_elements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> lme = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				lme.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				me_h_elements.add(new MenuElement_Hover_v2_Element2(lme));				
				lme.clear();
				menuElementHover = new MenuElement_Hover_v2(me_h_elements);
			}	
			
			public int getWidth(){
				return getElementW() - CFG.PADDING - (CFG.PADDING / 2);
			}	
			
			// The label is drawn at 0.8 scale, and the text width and height are scaled by the
			// same 0.8 so the centring matches the smaller glyphs. The scale is reset to 1
			// afterwards so that later text is unaffected.
			public void drawText(SpriteBatch sprite_batch, int x, int y, boolean active){
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(sprite_batch, getText(), getPosX() + getWidth()/2 - (int)(getTextWidth()*0.8f)/2 + x, getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f)/2 + y, getColor(active));	
				CFG.fontMain.getData().setScale(1f);
			}	
			
			public int getSFX(){
				return SoundsManager.SOUND_CLICK3;
			}
			
			// Places the button just right of the centre line, half a padding past one element
			// width.
			public int getPosX(){
				return getElementW() + CFG.PADDING / 2;
			}
			
			// The button is clickable only while the current player's civ has at least 4 move
			// points.
			public boolean getClickable(){
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
			}
		});
		
		// Title bar height: the top_left2 image height plus two paddings plus 3/5 of a button
		// height.
		int iMenuY = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		
		SliderMenuTitle smt = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())), CFG.BUTTON_HEIGHT*3/5, true, true){
			public void draw(SpriteBatch sprite_batch, int iTranslateX, int x, int y, int w, boolean isActive){
				ImageManager.getImage(Images.dialog_title).draw2(sprite_batch, x - 2 + iTranslateX, y - getHeight() -  ImageManager.getImage(Images.dialog_title).getHeight(), w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(sprite_batch, x + w + 2 -  ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, y - getHeight() -  ImageManager.getImage(Images.dialog_title).getHeight(),  ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				// Layers tinted strips in the negative-modifier colour at low alpha, then dark
				// shadow lines and an edge line, to frame the title.
				sprite_batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(sprite_batch, x + iTranslateX, y - getHeight() + 2 -  ImageManager.getImage(Images.line_32_off1).getHeight(), w, getHeight()-2, false, true);
				
				sprite_batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(sprite_batch, x + iTranslateX, y - ((getHeight()*2)/3) -  ImageManager.getImage(Images.gradient).getHeight(), w, (getHeight()*2)/3, false, true);
	
				sprite_batch.setColor(new Color(0,0,0,0.65f));
				ImageManager.getImage(Images.gradient).draw(sprite_batch, x + iTranslateX, y - CFG.PADDING -  ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);
				
				sprite_batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(sprite_batch, x + iTranslateX, y - 1 -  ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
				
				sprite_batch.setColor(new Color(0,0,0,0.55f));				
				ImageManager.getImage(Images.line_32_off1).draw(sprite_batch, x + iTranslateX, y - 2 -  ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
				
				sprite_batch.setColor(new Color(0,0,0,0.8f));				
				ImageManager.getImage(Images.line_32_off1).draw(sprite_batch, x + iTranslateX, y - 1 -  ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);	
				
				sprite_batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				// The gradient is drawn as two halves, the second flipped horizontally, so the
				// line fades symmetrically from the centre.
				ImageManager.getImage(Images.slider_gradient).draw(sprite_batch, x + iTranslateX, y - 1 -  ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(sprite_batch, x + w - (w / 2) + iTranslateX, y - 1 -  ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);
				
				sprite_batch.setColor(Color.WHITE);
				
				// The flag shown belongs to the player whose turn it is, not to the province
				// owner. It sits at the left of the title, vertically centred on it, and flag_rect
				// then frames it.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(sprite_batch, Menu_InGame_Destroy_Workshop.this.getPosX() + CFG.PADDING*2+iTranslateX, Menu_InGame_Destroy_Workshop.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight() , CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(sprite_batch, Menu_InGame_Destroy_Workshop.this.getPosX() + CFG.PADDING*2 + iTranslateX, Menu_InGame_Destroy_Workshop.this.getPosY() - getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2);

				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(sprite_batch, getText(), (int)(w - getTextWidth()*0.8f)/2 + x + iTranslateX, y + 2 - getHeight() + (int)(getHeight() - getTextHeight()*0.8f)/2, Color.WHITE);	
				CFG.fontMain.getData().setScale(1f);
			}
		};
		
		// Horizontal position that centres the menu of width w on the screen.
		int x = (CFG.GAME_WIDTH/2) - w / 2; 
		iMenuHeight = list.get(list.size()-1).getPosY();			
		
		// If the last button's bottom plus padding plus the menu y would pass the bottom limit
		// (screen height minus one button height and two paddings), the height is capped at the
		// space left, but never below six padded text heights. Otherwise the menu is as tall as its
		// content plus padding.
		if (list.get(list.size()-1).getPosY() + list.get(list.size()-1).getHeight() + CFG.PADDING + iMenuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ){
			iMenuHeight = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iMenuY, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6);
		}else{
			iMenuHeight = list.get(list.size()-1).getPosY() + list.get(list.size()-1).getHeight() + CFG.PADDING;
		}
	
		initMenu(smt, x, iMenuY, w, iMenuHeight, list, true, true);
		
		// updateLanguage has an empty body, so this call has no effect here.
		updateLanguage();
				
		// Records the opening time, which draw uses to time the reveal animation.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}	
	
	/**
	 * Chooses the action by element index: the last element is Destroy, the second-to-last is
	 * Cancel, and any other index is the province button.
	 */
	public final void actionElement(int element){
		if (element == this.getMenuElementsSize()-1) {		
			// Feedback and refreshes run only when destroyWorkshop returns true. They show a 4500
			// ms toast, redraw the province army display and its info panel, and reopen the build
			// menu if it was visible so it reflects the change.
			if (BuildingsManager.destroyWorkshop(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())){
				CFG.toast.setInView(CFG.langManager.get("Done")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
				CFG.toast.setTimeInView(4500);	
				
				CFG.game.getProvince(iProvinceID).updateDrawArmy();
				CFG.gameAction.updateInGame_ProvinceInfo();
				
				if (CFG.menuManager.getInGame_ProvinceBuild_Visible()){
					CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				}
			}
			
			// The top bar is refreshed and the dialog closed whether or not the destruction
			// succeeded.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			this.setVisible(false);
		}else if (element == this.getMenuElementsSize()-2){
			this.setVisible(false);
		}else{
			// The province button selects the province and centres the map on it; the dialog stays
			// open.
			CFG.game.setActiveProvinceID(iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
		}
	}
	
	public void draw(SpriteBatch sprite_batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive){
		
		// Opening animation: the menu is revealed gradually during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()){
			// The clip rectangle uses a flipped Y, so its top is at GAME_HEIGHT minus posY. Its
			// negative height grows with the elapsed fraction; at 100 ms it covers half of
			// getHeight()+PADDING downward from the menu top.
			Rectangle rec = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-(getPosY()), getWidth() + 4, -(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)/200.0f)));	
		
			// Flushing before pushing the scissor keeps sprites queued earlier from being clipped
			// by it.
			sprite_batch.flush();
		    ScissorStack.pushScissors(rec);
	
			sprite_batch.setColor(Color.WHITE);
			// Background edges, shading and the top line, the same as in the non-animated branch
			// but inside the growing clip.
			ImageManager.getImage(Images.new_game_top_edge).draw2(sprite_batch, getPosX()-2+iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight()+CFG.PADDING, false, true);			
			ImageManager.getImage(Images.new_game_top_edge).draw2(sprite_batch, getPosX()+2+getWidth()  - ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);			
			
			sprite_batch.setColor(new Color(0,0,0,0.45f));
			ImageManager.getImage(Images.gradient).draw(sprite_batch, getPosX()+2+iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);			
			ImageManager.getImage(Images.pix255_255_255).draw(sprite_batch, getPosX()+2+iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);	
			sprite_batch.setColor(Color.WHITE);	
			
			drawMenu(sprite_batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			sprite_batch.setColor(Color.WHITE);	
			
			CFG.setRender_3(true);
			
			endClip(sprite_batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}else{		
			sprite_batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sprite_batch, getPosX()-2+iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight()+CFG.PADDING, false, true);			
			ImageManager.getImage(Images.new_game_top_edge).draw2(sprite_batch, getPosX()+2+getWidth()  - ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);			
			
			sprite_batch.setColor(new Color(0,0,0,0.45f));
			ImageManager.getImage(Images.gradient).draw(sprite_batch, getPosX()+2+iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);			
			ImageManager.getImage(Images.pix255_255_255).draw(sprite_batch, getPosX()+2+iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);	
			sprite_batch.setColor(Color.WHITE);	
			
			// The normal path uses beginClip in place of the manual scissor used during the
			// reveal.
			beginClip(sprite_batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			drawMenu(sprite_batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			
			sprite_batch.setColor(Color.WHITE);	
			
			endClip(sprite_batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}		
	}	
	
	/**
	 * The scroll position indicator is drawn only while the pointer is over this menu.
	 */
	public void drawScrollPos(SpriteBatch sprite_batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive){
		if (sliderMenuIsActive){
			super.drawScrollPos(sprite_batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	/**
	 * Half of the inner width; every button width and the Destroy x position are derived from it.
	 */
	public final int getElementW(){
		return getW() / 2;
	}
	
	/**
	 * The inner width leaves a 2-pixel margin on each side of the menu width.
	 */
	public final int getW(){
		return getWidth() - 4;
	}
	
	/**
	 * Hiding the menu also hides every element, so no child stays visible after the dialog closes.
	 */
	public void setVisible(boolean b){
		super.setVisible(b);
		
		if (!b){
			for(int p = 0; p < this.getMenuElementsSize(); p++){
				this.getMenuElement(p).setVisible(false);
			}
		}
	}
	
	public void updateLanguage(){
		
	}
}
