/*
 * Builds and draws a small centered dialog for abandoning a province. It has a full-width info row
 * on top, with Cancel and Confirm buttons side by side below it. The two-argument constructor
 * stores the civilization and province that the Confirm hover and actionElement read later, and
 * stamps Menu_InGame_OfferAlliance.lTime so draw can play a 200 ms reveal. Confirm is clickable
 * only while the current player's civilization has at least 5 diplomacy points, and clicking it
 * opens Dialog.ABADON. Cancel hides the menu and each of its elements, and the info row selects
 * and centers the province. The no-argument constructor instead builds a one-element menu titled
 * Relations.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Abadon extends SliderMenu{
	
	/**
	 * Static, so the value set by the latest two-argument constructor is shared by every instance,
	 * and actionElement reads it through the class name. The no-argument constructor leaves it
	 * unchanged.
	 */
	public static int iProvinceID = -1;
	/**
	 * Civilization whose flag the Confirm hover shows; it stays -1 when the no-argument
	 * constructor is used.
	 */
	public int iOnCivID = -1;

	public Menu_InGame_Abadon() {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		// The dialog is two info-panel widths wide and is centered by starting at GAME_WIDTH/2 -
		// w/2.
		final int w = 2 * CFG.CIV_INFO_MENU_WIDTH;
		
		int y = CFG.PADDING;
		
		menuElements.add( new Button_Flag_JustFrame(CFG.PADDING, y, true) );
		
		y += menuElements.get(menuElements.size()-1).getHeight();
		
		final int sliderMenu_title_h = ImageManager.getImage(Images.top_left2).getHeight();
		
		// Top of the menu body: two paddings plus the title-frame image height, plus a title bar
		// of three fifths of a button height.
		final int y2 = (2*CFG.PADDING + sliderMenu_title_h) + (CFG.BUTTON_HEIGHT*3)/5;
		
		// If the last element's bottom plus padding would push the menu past the space left above
		// a bottom button row, the height is clamped to that space but never below six text rows;
		// otherwise it just fits the content. Example: content ending at 60 with PADDING 6, y2 100
		// and a limit of 500 gives 166, under the limit, so the height is 66.
		initMenu( new SliderMenuTitle(CFG.langManager.get("Relations"), (CFG.BUTTON_HEIGHT*3)/5, true, true), CFG.GAME_WIDTH/2 - w/2, y2, w,
				(menuElements.get( menuElements.size()-1 ).getPosY() + menuElements.get( menuElements.size()-1 ).getHeight()) +
				CFG.PADDING + y2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2*CFG.PADDING ?
						Math.max( CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2*CFG.PADDING - y2, 6*(CFG.TEXT_HEIGHT + 2*CFG.PADDING) )
						:
							(menuElements.get( menuElements.size()-1 ).getPosY() + menuElements.get( menuElements.size()-1 ).getHeight()) +
							CFG.PADDING,
				menuElements, false, true);
		
		updateLanguage();
	}
	
	public Menu_InGame_Abadon(final int civ_ID, final int newProvinceID) {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();

		iOnCivID = civ_ID;
		iProvinceID = newProvinceID;
		
		final int w = 2 * CFG.CIV_INFO_MENU_WIDTH;

		// Info row at index 0; its getWidth doubles getElementW so it spans both button columns.
		// Example: a menu width of 400 gives getW 396, getElementW 198 and a row width of 396.
		menuElements.add( new Button_Diplomacy_Abadon( CFG.langManager.get("Abandon") + ": ", "0.0",
				CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID(), newProvinceID,
				2, 0, CFG.BUTTON_WIDTH * 2) {
			@Override
			public int getWidth() {
				return getElementW() * 2;
			}
		} );
		
		
		// The buttons start one padding below the info row's height.
		int y = 0 + menuElements.get(menuElements.size()-1).getHeight();
		
		// Cancel sits in the left column at x = PADDING + 2, and its width leaves one and a half
		// paddings of gap to Confirm.
		menuElements.add( new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, y + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
		} );
		
		// Confirm must stay the last element because actionElement finds it by index from the end.
		menuElements.add( new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, y + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> lines = new ArrayList<MenuElement_Hover_v2_Element2>();
		    	ArrayList<MenuElement_Hover_v2_Element_Type> subLines = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		    	
		    	// The hover line is the flag of iOnCivID followed by the localized abandon text.
		    	subLines.add( new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID) );
		    	subLines.add( new MenuElement_Hover_v2_Element_Type_Text( CFG.langManager.get("AbandonProvince"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE ) );
		    	lines.add( new MenuElement_Hover_v2_Element2(subLines) );
		    	subLines.clear();
		    	
		    	menuElementHover = new MenuElement_Hover_v2(lines);
			}

			@Override
    		public void drawText(SpriteBatch batch, final int offsetX, final int offsetY, boolean isActive) {
				// draw Text
				CFG.fontMain.getData().setScale(0.8f);
				// Centering uses the text size scaled by 0.8 to match the font scale set just
				// above.
				CFG.drawText(batch, getText(),
						getPosX()+(getWidth()/2)-(int)((getTextWidth()*0.8)/2d) + offsetX,
						getPosY()+(getHeight()/2)-(int)((getTextHeight()*0.8f)/2f) + offsetY,
						getColor(isActive));
				// The font is shared, so its scale goes back to 1; otherwise later text would draw
				// shrunk.
				CFG.fontMain.getData().setScale(1f);
			}

    		@Override
    		public boolean getClickable() {
    			// Enabled only while the civilization whose turn it is has 5 or more diplomacy
    			// points.
    			return CFG.game.getCiv( CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID() ).getDiplomacyPoints() >= 5;
    		}


			@Override
			public int getPosX() {
				// The right column begins half a padding past the midpoint of the inner width.
				return getElementW() + CFG.PADDING/2;
			}
			
			@Override
    		public int getWidth() {
    			return getElementW() - CFG.PADDING - CFG.PADDING/2;
    		}
		});
		
		
		
		
		final int sliderMenu_title_h = ImageManager.getImage(Images.top_left2).getHeight();
		
		// Same top offset as in the no-argument constructor.
		final int y2 = (2*CFG.PADDING + sliderMenu_title_h) + (CFG.BUTTON_HEIGHT*3)/5;

		initMenu( new SliderMenuTitle(CFG.langManager.get("AbandonProvince"), (CFG.BUTTON_HEIGHT*3)/5, true, true) {
			// Custom title: a stretched title background with an end cap, tinted overlays in the
			// negative-modifier color, dark and colored frame lines, then centered white text at
			// 0.8 scale.
			@Override
			public void draw(SpriteBatch batch, final int offsetX, final int x, final int y, final int w, boolean isActive) {
				//draw title bg
				ImageManager.getImage(Images.dialog_title).draw2(batch,  x - 2 + offsetX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), w+4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				// This second copy is flipped horizontally to form the right end, so the
				// background is symmetric.
				ImageManager.getImage(Images.dialog_title).draw2(batch,  x + (w + 2) - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + offsetX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, getHeight()-2, false, true);
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x + offsetX, y - (getHeight()*2)/3 - ImageManager.getImage(Images.gradient).getHeight(), w, (getHeight()*2)/3, false, true);
				
				//frame line
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x + offsetX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);
				
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x + offsetX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + offsetX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
				batch.setColor(new Color(0, 0, 0, 0.80f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + offsetX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
				
				//frame color
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + offsetX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w/2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + w - w/2 + offsetX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w/2, 1, true, false);
				
				// The tint is reset before the text so the title text and later draws are not
				// tinted.
				batch.setColor(Color.WHITE);
				
				// draw title text 
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, this.getText(), x + ((int)(w-getTextWidth()*0.8f)/2) + offsetX, y + 2 -getHeight() + (int)(getHeight()-getTextHeight()*0.8f)/2, Color.WHITE );
				CFG.fontMain.getData().setScale(1f);
			}
			
		}, CFG.GAME_WIDTH/2 - w/2, y2, w,
				(menuElements.get( menuElements.size()-1 ).getPosY() + menuElements.get( menuElements.size()-1 ).getHeight()) +
				CFG.PADDING + y2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2*CFG.PADDING ?
						Math.max( CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2*CFG.PADDING - y2, 6*(CFG.TEXT_HEIGHT + 2*CFG.PADDING) )
						:
							(menuElements.get( menuElements.size()-1 ).getPosY() + menuElements.get( menuElements.size()-1 ).getHeight()) +
							CFG.PADDING,
				menuElements, true, true);
		
		updateLanguage();
		
		// Reapplies each element's current value through setCurrent, starting at index 1, so the
		// info row is left untouched.
		for (int i = 1; i < getMenuElementsSize(); i++) {
			getMenuElement(i).setCurrent( getMenuElement(i).getCurrent() );
		}
		
		// Start time of the opening animation: draw reveals the menu during the 200 ms after this
		// stamp.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	@Override
	public void updateLanguage() {
	}

	@Override
	public final void actionElement(int element_ID) {
		// Indices count from the end. In the three-element layout the last element is Confirm, the
		// second-to-last is Cancel, and index 0 is the info row.
		if(element_ID == getMenuElementsSize()-1) {
			// Confirm does not abandon the province directly; it opens the abandon confirmation
			// dialog.
			CFG.setDialogType( Dialog.ABADON );
		} else {
			if(element_ID == getMenuElementsSize()-2) {
				setVisible(false);
			} else {
				// The info row makes the stored province active and centers the map on it.
				CFG.game.setActiveProvinceID( Menu_InGame_Abadon.iProvinceID );
				CFG.map.getMapCoordinates().centerToProvinceID( CFG.game.getActiveProvinceID() );
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, int x, int y, boolean sliderMenuIsActive) {
		
		// While at most 200 ms have passed since lTime, a scissor rectangle clips the menu. Its
		// height grows with elapsed time and is negative, so it extends downward from the menu top
		// in y-up screen coordinates. Example: 100 ms in, with height 200 and PADDING 6, the clip
		// is -(206 * 0.5) = -103 pixels.
		if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis() ) {
			// opening animation: reveal the menu gradually
			final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT-getPosY(),
														getWidth() + 4,
														-(int)( (getHeight()+CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)/200f) ) );
	    	// Flush so sprites already in the batch are drawn before the scissor applies to them.
	    	batch.flush();
	    	ScissorStack.pushScissors(scissors);
			
			batch.setColor(Color.WHITE);
			// Frame background: a stretched edge image plus a mirrored right-end copy, both
			// flipped vertically, covering the menu height plus one padding.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + x,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y,
						getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
						getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, 2 + getPosX() + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y,
						ImageManager.getImage(Images.new_game_top_edge).getWidth(),
						getHeight()+CFG.PADDING, true, true);
			
			// A dark gradient over the top quarter and a one-pixel line just under the top edge.
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, 2 + getPosX() + x,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y,
					getWidth() - 4,
					getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, 2 + getPosX() + x,  getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			
			drawMenu(batch, x, y, sliderMenuIsActive);
			
			batch.setColor(Color.WHITE);
			
			CFG.setRender_3(true);
			
			endClip(batch, x, y, sliderMenuIsActive);
		} else {
			// After the animation the same frame is drawn, and the content is clipped between
			// beginClip and endClip.
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + x,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y,
						getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
						getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, 2 + getPosX() + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + x,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + y,
						ImageManager.getImage(Images.new_game_top_edge).getWidth(),
						getHeight()+CFG.PADDING, true, true);
			
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, 2 + getPosX() + x,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + y,
					getWidth() - 4,
					getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, 2 + getPosX() + x,  getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + y, getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			
			beginClip(batch, x, y, sliderMenuIsActive);
				
			drawMenu(batch, x, y, sliderMenuIsActive);
			
			batch.setColor(Color.WHITE);
			
			endClip(batch, x, y, sliderMenuIsActive);
		}
	}
	
	@Override
	public void drawScrollPos(SpriteBatch batch, int x, int y,
			boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if(sliderMenuIsActive) {
			super.drawScrollPos(batch, x, y, sliderMenuIsActive);
		}
	}
	
	//##############################################
	//_________________________MENU BORDER
		public final int getElementW() {
			// Half the inner width; this is the column width used to place and size the buttons
			// and the info row.
			return (getW())/2;
		}
		
		public final int getW() {
			// Inner width, inset two pixels on each side to match the ±2 offsets in the frame
			// drawing.
			return getWidth() - 4;
		}
	//_________________________MENU BORDER
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// When hiding, each element is hidden as well. Showing does not change the elements' own
		// visibility.
		if(!visible) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
	
}
