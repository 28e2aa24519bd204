/*
 * Builds and runs a confirmation dialog for destroying the shelter in one province. The
 * constructor creates three elements in a fixed order: an info button, then Cancel, then Destroy.
 * It also builds a custom title bar, sizes and centres the menu, and stamps a shared timestamp.
 * actionElement routes clicks by element index, so that order must not change. draw uses the
 * timestamp to play a short reveal animation before switching to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Shelter extends SliderMenu {
	
	/**
	 * Starts at -1 but the constructor always overwrites it; the click handler and every hover and
	 * title lookup read the province through this field.
	 */
	public int 	iProvinceID		= -1;


	public Menu_InGame_Destroy_Shelter(final int iProvinceID) {
		
		// Element order is what actionElement relies on: index 0 is the info button, size-2 is
		// Cancel and size-1 is Destroy.
		ArrayList<MenuElement> elements = new ArrayList<MenuElement>();
		this.iProvinceID = iProvinceID;
		
		// The dialog is twice the civ info menu width; getW and getElementW later split this width
		// into two button columns.
		int iMenuComponentsW = CFG.CIV_INFO_MENU_WIDTH * 2;
		// Province Name
		String szProvinceName = CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province");
		// Buttons
		elements.add(new Button_Build_Building_Destroy(szProvinceName, CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getShelter_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfShelter())), Images.b_shelter, 0, 0, CFG.BUTTON_WIDTH * 2, true) {@Override	public void buildElementHover() {
			// The hover is rebuilt from the live province, so the shelter name, province name and
			// owner flag reflect the state when the hover is built, not when the menu was opened.
			ArrayList<MenuElement_Hover_v2_Element2> elmElements = new ArrayList<MenuElement_Hover_v2_Element2>();
			ArrayList<MenuElement_Hover_v2_Element> elm = new ArrayList<MenuElement_Hover_v2_Element>();
			
		
			// Text - Name of building
			elm.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getShelter_Name(CFG.game.getProvince(Menu_InGame_Destroy_Shelter.this.iProvinceID).getLevelOfShelter())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
			// An empty province name falls back to the localized word "Province", the same rule
			// the button label uses.
			elm.add(new MenuElement_Hover_v2_Element_Type_Text(((CFG.game.getProvince(Menu_InGame_Destroy_Shelter.this.iProvinceID).getName().length() > 0) ? CFG.game.getProvince(Menu_InGame_Destroy_Shelter.this.iProvinceID).getName() : CFG.langManager.get("Province"))));
			elm.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_Shelter.this.iProvinceID).getCivID(), CFG.PADDING, 0));
			elm.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
			elmElements.add(new MenuElement_Hover_v2_Element2(elm));
			// The list is cleared only after MenuElement_Hover_v2_Element2 has received it, so the
			// element is assumed to keep its own copy of the entries.
			elm.clear();
		
			menuElementHover = new MenuElement_Hover_v2(elmElements);
			
		  }
		  
			@Override
			public int getWidth() {
				// Spans both columns, so the info button covers the full inner width (getW,
				// rounded down to an even number).
				return getElementW() * 2;
			}});
		// Cancel and Destroy sit in one row just below the info button, so their Y depends on that
		// button's height.
		int iMenuComponentsY = elements.get(elements.size() - 1).getHeight();
		// Cancel is the left column. Example with a 400 px menu and PADDING 8: getW is 396 and
		// getElementW is 198, so Cancel sits at x 10 with width 198-8-4 = 186.
		elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iMenuComponentsY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				return (getElementW() - CFG.PADDING - CFG.PADDING / 2);
			}});
		
		// Destroy is the right column and is added last, which makes it index size-1 in
		// actionElement.
		elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, iMenuComponentsY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {@Override	public void buildElementHover() {
			  ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
			  ArrayList<MenuElement_Hover_v2_Element> elements2 = new ArrayList<MenuElement_Hover_v2_Element>();
			  elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
			  elements.add(new MenuElement_Hover_v2_Element2(elements2));
			  elements2.clear();
			  menuElementHover = new MenuElement_Hover_v2(elements);
		  }
		  
		  @Override
		public void drawText(SpriteBatch batch, int offX, int offY, boolean isActive) {
			  // Text Scale
			  CFG.fontMain.getData().setScale(0.8f);
			  // The label is centred using its width and height scaled by 0.8, matching the font
			  // scale set just above. The scale is reset to 1.0 right after because fontMain is
			  // shared by all other text drawing.
			  CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int)((getTextWidth() * 0.8f) / 2.0f) + offX, getPosY() + getHeight() / 2 - (int)((getTextHeight() * 0.8f) / 2.0f) + offY, getColor(isActive));
			  CFG.fontMain.getData().setScale(1.0f);
		  }
		  
		  	// The button is disabled unless the current turn's player civ has at least 4 move
		  	// points. Because of this, actionElement does not check the cost again before calling
		  	// destroyShelter.
		  	@Override
			public boolean getClickable() {
		  		// 4 moves needed
			  return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
		  	}
		  	
		  	@Override
			public int getPosX() {
		  // Starts the right column at getElementW + PADDING/2. With the numbers above that is 198
		  // + 4 = 202, and the width is again 186, so the button ends at 388, inside the 396 inner
		  // width.
		  return  getElementW() + CFG.PADDING / 2;
		  }
		  
		  	@Override
			public int getSFX() {
			return SoundsManager.SOUND_CLICK3;
			}
		  	@Override
			public int getWidth() {
				return (getElementW() - CFG.PADDING - CFG.PADDING / 2);
			}});
		  
		 // The title area is the height of the top_left2 image plus two paddings plus three fifths
		 // of a button height. This value becomes the menu's Y position in initMenu.
		 int iMenuTitleH = (ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2) + CFG.BUTTON_HEIGHT * 3 / 5;
		 
		 // The title text is the localized name of the province's current shelter level, read once
		 // when the menu is built.
		 SliderMenuTitle sliderTitle = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getShelter_Name(CFG.game.getProvince(iProvinceID).getLevelOfShelter())), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {				
			@Override
			public void draw(SpriteBatch batch, int offX, int posX, int posY, int width, boolean isActive) {
				// The title frame is drawn in two pieces: a stretched left part and a horizontally
				// mirrored right cap of the dialog_title image's native width.
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + offX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4  - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
			    // Tinted background
			    batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
			    // Several translucent layers are stacked here. The first is a faint tint of the
			    // negative-modifier colour over the whole title. Next comes a stronger gradient
			    // over the top two thirds, then a dark shadow strip below the title, and finally
			    // edge lines that fade out from the centre.
			    ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1 * (getHeight() - 2), false, true);
			    
			    // Gradient
			    batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.3750f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + offX, posY - (2 * getHeight() / 3) - ImageManager.getImage(Images.gradient).getHeight(), width, 2 * getHeight() / 3, false, true);
				
				// Gradient
				batch.setColor(new Color(0f, 0f, 0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + offX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
			    batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
			    batch.setColor(new Color(0f, 0f, 0f, 0.55f));
			    ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.450f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - (width / 2) + offX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

				
			    // Player civ flag
				batch.setColor(Color.WHITE);
				// The flag belongs to the player whose turn it is, not to the province owner. It
				// is placed near the menu's left edge and centred vertically in the title.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Destroy_Shelter.this.getPosX() + CFG.PADDING * 2 + offX, Menu_InGame_Destroy_Shelter.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Shelter.this.getPosX() + CFG.PADDING * 2 + offX, Menu_InGame_Destroy_Shelter.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
				
				
				// Text Scale
				CFG.fontMain.getData().setScale(0.8f);
				// The title text is centred horizontally in the given width and vertically in the
				// title height, at 0.8 scale, with the font reset afterwards.
				CFG.drawText(batch, getText(), (int)(width - (getTextWidth() * 0.8f)) / 2 + posX + offX, posY + 2 - getHeight() + (int)((getHeight() - getTextHeight() * 0.8f)) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		};
			
			// Set POS
			int iMenuComponentsX = (CFG.GAME_WIDTH / 2) - iMenuComponentsW / 2;
			// Calculate PosY and Height of menu
			int iMenuComponentsH;
			// If the content plus the title would run past the screen height minus a button height
			// and two paddings, the height is clamped to the space left, but never below six text
			// rows. Otherwise the menu is exactly as tall as its content plus one padding.
			if (elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() -1).getHeight() + CFG.PADDING + iMenuTitleH > CFG.GAME_HEIGHT - (CFG.BUTTON_HEIGHT) - (CFG.PADDING * 2)) {
				iMenuComponentsH = Math.max((CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT) - (CFG.PADDING * 2) - iMenuTitleH, ((CFG.TEXT_HEIGHT  + CFG.PADDING * 2) * 6));
			} else {
				iMenuComponentsH = elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING;
			}
		
		initMenu(sliderTitle, iMenuComponentsX, iMenuTitleH, iMenuComponentsW, iMenuComponentsH, elements, true, true);
		
		updateLanguage();
		
		// This stamps the timestamp shared with Menu_InGame_OfferAlliance. draw reads it to run
		// the 200 ms opening animation.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	  @Override
	  public final void actionElement(final int elementValue) {
		  	// The last element is Destroy. The top bar is refreshed and the menu closed whether or
		  	// not destroyShelter reports success.
		  	if (elementValue == getMenuElementsSize() - 1) {
		  		if (BuildingsManager.destroyShelter(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
		  			CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
		  			CFG.toast.setTimeInView(4500);
		  			// After a successful destroy, the province's army drawing and the province
		  			// info panel are refreshed. The build menu is reopened only if it is already
		  			// showing, so its contents update.
		  			CFG.game.getProvince(iProvinceID).updateDrawArmy();
		  			CFG.gameAction.updateInGame_ProvinceInfo();
		  			// Update Menu
					if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
		  		}

				CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
				
		  		setVisible(false);
		  	} else if (elementValue == getMenuElementsSize() - 2) {
		  		setVisible(false);
		  	} else {
		  		// Center province on map
		  		CFG.game.setActiveProvinceID(iProvinceID);
		  		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
		  	}
		  	
		}
	  
	  @Override
	  public void draw(SpriteBatch batch, int offX, int offY, boolean sliderMenuIsActive) {
		  // For 200 ms after construction, the menu is revealed by a growing scissor rectangle.
		  // Its Y is flipped to bottom-up coordinates, and its negative height extends downward
		  // from the menu top. For example, 100 ms after opening, half of (height + PADDING) is
		  // visible.
		  if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			  Rectangle r = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT -  getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((float)(System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
			  // The batch is flushed so sprites queued earlier are drawn before the scissor takes
			  // effect and are not clipped by it.
			  batch.flush();
				ScissorStack.pushScissors(r);
				
				batch.setColor(Color.WHITE);
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offX	, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
				
				batch.setColor(new Color(0f, 0f, 0f, 0.45f));
				ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offY, getWidth() - 4, getHeight() / 4);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offY, getWidth() - 4, 1);
				
				
				batch.setColor(Color.WHITE);
				drawMenu(batch, offX, offY, sliderMenuIsActive);
				
				batch.setColor(Color.WHITE);
				CFG.setRender_3(true);
			  endClip(batch, offX, offY, sliderMenuIsActive);
		  } else {
		  
		  		// Once the animation time has passed, the same frame and shading are drawn without
		  		// the reveal scissor. The menu contents are then drawn inside the normal
		  		// beginClip/endClip pair.
		  		batch.setColor(Color.WHITE);
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offX	, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
				
				batch.setColor(new Color(0f, 0f, 0f, 0.45f));
				ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offY, getWidth() - 4, getHeight() / 4);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offY, getWidth() - 4, 1);
				
				
				batch.setColor(Color.WHITE);
				beginClip(batch, offX, offY, sliderMenuIsActive);
				drawMenu(batch, offX, offY, sliderMenuIsActive);
				
				batch.setColor(Color.WHITE);
				endClip(batch, offX, offY, sliderMenuIsActive);		
		 }
	  }
	  
	  @Override
	  public void drawScrollPos(SpriteBatch batch, int offX, int offY, boolean sliderMenuIsActive) {
		  // The scroll position bar is drawn only while the pointer is over this menu.
		  if (sliderMenuIsActive)	  super.drawScrollPos(batch, offX, offY, sliderMenuIsActive);
	  }
	  
	  public final int getElementW() {
		  // Half of the inner width, used as one column width. Integer division rounds down, so an
		  // odd inner width loses one pixel.
		  return getW() / 2;
	  }
	  public final int getW() {
		  // The inner width leaves 2 px on each side, matching the frame drawn 2 px outside the
		  // menu in draw.
		  return getWidth() - 4;
	  }

	@Override
	public void updateLanguage() {	
	}
	
	@Override
	public void setVisible(boolean isVisible) {
		// Hiding the menu also hides every element, so buttons and their hovers do not stay
		// visible after the dialog closes.
		super.setVisible(isVisible);

		// Hide all elements when the menu is hidden
		if (!isVisible) for (int i = 0; i < getMenuElementsSize(); i++) getMenuElement(i).setVisible(false);
	}
	
}
