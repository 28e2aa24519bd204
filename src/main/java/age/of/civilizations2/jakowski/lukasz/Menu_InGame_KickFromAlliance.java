/*
 * A confirmation dialog that lets the player whose turn it is expel one civilization from an
 * alliance. The constructor builds three elements in a fixed order: a header button naming the
 * target, then Cancel, then Confirm. It sizes the sliding panel from the bottom of the last
 * element, and actionElement dispatches by that same order. Confirm pays out through
 * DiplomacyManager.kickFromAlliance, refreshes the top bar, shows a toast and hides the dialog.
 * Drawing plays a 200 ms reveal keyed to the static time stamp on Menu_InGame_OfferAlliance, which
 * the constructor resets, so that stamp is shared with that menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/** Menu shown when kick from alliance option is selected.
 * */
public class Menu_InGame_KickFromAlliance extends SliderMenu {

	/** On civilization ID.
	 * */
	public int iOnCivID					= 0;
	
	/**
	 * iOnCivID is the civilization being expelled; the acting civilization is not passed in but
	 * read from the current turn's player when Confirm is pressed.
	 */
	public Menu_InGame_KickFromAlliance(int iOnCivID) {
		ArrayList<MenuElement> tmpMenuElement = new ArrayList<MenuElement>();

		// Twice the civ-info width; the same value centres the panel horizontally at GAME_WIDTH /
		// 2 - width / 2 when initMenu is called.
		final int width	= 2 * CFG.CIV_INFO_MENU_WIDTH;
		
		/** Set up */
		this.iOnCivID		= iOnCivID;
		
		// Running y offset: after the header is added it holds that button's height, so Cancel and
		// Confirm share one row one PADDING below the header.
		int startY = 0;
		
		/** Kick from alliance */
		tmpMenuElement.add(new Button_Diplomacy_CallToArms(Images.diplo_alliance, CFG.langManager.get("KickFromAlliance") + ": ", this.iOnCivID, 2, 0, CFG.BUTTON_WIDTH * 2, 2) {
			// The alliance id is looked up at click time from the target civilization, so the
			// rebuilt alliance view follows any change made since the dialog opened.
			@Override
			public void actionElement(int iPosID) {
				/** Rebuild alliance */
				CFG.menuManager.rebuildInGame_Alliance(CFG.game.getCiv(Menu_InGame_KickFromAlliance.this.iOnCivID).getAllianceID());
			}
			
			@Override
			public int getWidth() {
				// getElementW() * 2 gives back getW(), the panel width less 4, so with x = 2 the
				// header leaves 2 pixels each side; a 400 wide panel gives 396, and an odd getW()
				// loses one pixel to the integer halving.
				return getElementW() * 2;
			}
		});
		startY += tmpMenuElement.get(tmpMenuElement.size() - 1).getHeight();
		
		/** Cancel */
		tmpMenuElement.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, startY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				// Cancel takes the left half, starting at PADDING + 2 and narrowed by one and a
				// half paddings so a gap remains before Confirm.
				return getElementW() - CFG.PADDING- CFG.PADDING / 2;
			}
		});
		
		/** Confirm */
		tmpMenuElement.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, startY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public void buildElementHover() {
				/** Build hover */
				ArrayList<MenuElement_Hover_v2_Element2> tmpMenuElementHover	= new ArrayList<MenuElement_Hover_v2_Element2>();
				// Each hover row is a list of parts; the one list is filled, wrapped into a row
				// and cleared, then refilled for the next row.
				ArrayList<MenuElement_Hover_v2_Element_Type> elements			= new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				/** Kick from alliance */
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("KickFromAlliance") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_KickFromAlliance.this.iOnCivID, CFG.PADDING, CFG.PADDING));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(Menu_InGame_KickFromAlliance.this.iOnCivID).getCivName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				tmpMenuElementHover.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
				
				/** DP */
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				// The cost shown here is the literal 0.2 and is not read from
				// WarManager.COST_LEAVE_ALLIANCE, which getClickable checks, so changing one does
				// not change the other.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text("-" + 0.2F, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				tmpMenuElementHover.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
				
				/** Build hover */
				menuElementHover	= new MenuElement_Hover_v2(tmpMenuElementHover);
			}
			
			@Override
			public void drawText(SpriteBatch batch, int plusX, int plusY, boolean clickable) {
				// The icon and the 0.8-scaled text are centred as one group: total width is
				// textWidth * 0.8 + icon width + PADDING, and the icon starts at half the button
				// width minus half that total. With width 200, text 100 (80 scaled), icon 30 and
				// PADDING 10, total is 120 and the icon starts 40 in.
				ImageManager.getImage(Images.diplo_alliance).draw(batch, getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING) / 2.0f) + plusX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_alliance).getHeight() / 2 + plusY);
				CFG.fontMain.getData().setScale(0.8f);
				// Unless getTextPos() gives a fixed position (zero or more), the text starts right
				// after the icon and its padding, 80 in for the example above, and is centred
				// vertically using its scaled height.
				CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING) / 2.0f) + ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING : getTextPos()) + plusX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2.0f) + plusY, getColor(clickable));
				// The font scale is shared, so it is put back to 1.0 or every later text draw
				// would shrink too.
				CFG.fontMain.getData().setScale(1.0f);
			}
			
			@Override
			public boolean getClickable() {
				// Queried live, so Confirm becomes enabled or disabled as the current player's
				// diplomacy points cross the cost, with no rebuild of the dialog.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= WarManager.COST_LEAVE_ALLIANCE;
			}
			
			@Override
			public int getPosX() {
				// Confirm starts half a padding past the midpoint of the inner width and has
				// Cancel's width, so the two buttons mirror each other.
				return getElementW() + CFG.PADDING / 2;
			}
			
			@Override
			public int getSFX() {
				return SoundsManager.getSend();
			}
			
			@Override
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});

		/** Setup menu */
		final int title_height	= ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		// The panel height is the last element's bottom plus PADDING. If that plus title_height
		// would pass GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING, it is capped to the space left,
		// but never below six rows of TEXT_HEIGHT + 2 * PADDING.
		initMenu(new SliderMenuTitle(CFG.langManager.get("KickFromAlliance"), (CFG.BUTTON_HEIGHT * 3) / 5, true, true) { 
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int width, boolean isActive) {
				// The title backing is drawn in two pieces: a stretched body here, and on the next
				// line the end cap flipped horizontally, so both sides match.
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX - 2 + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				/** Highlight */
				batch.setColor(new Color(0.80f, 0.243137254902f, 0.282352941176f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
				batch.setColor(new Color(0.80f, 0.243137254902f, 0.282352941176f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
				// Below the title come a dark PADDING-high shadow, then single-pixel edge lines
				// stacked at the panel's top border.
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				// The slider gradient is drawn as two half-width strips, the right one mirrored,
				// so the highlight line is symmetric about the centre.
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + width - width / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
				
				/** Title */
				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				// The title is centred using its 0.8-scaled size, and the scale is reset right
				// after for the same reason as in the buttons.
				CFG.drawText(batch, getText(), iPosX + (int) (width - getTextWidth() * 0.8f) / 2 + iTranslateX, iPosY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		}, CFG.GAME_WIDTH / 2 - width / 2, title_height, width, tmpMenuElement.get(tmpMenuElement.size() - 1).getPosY() + tmpMenuElement.get(tmpMenuElement.size() - 1).getHeight() + CFG.PADDING + title_height > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - title_height, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : tmpMenuElement.get(tmpMenuElement.size() - 1).getPosY() + tmpMenuElement.get(tmpMenuElement.size() - 1).getHeight() + CFG.PADDING, tmpMenuElement, true, true);
		
		/**
		 * Update language
		 * */
		updateLanguage();
		
		/** Set time */
		Menu_InGame_OfferAlliance.lTime	= System.currentTimeMillis();
	}


	
	/** Action element
	 * @param	iPosID
	 * 			Position ID for that element
	 * */
	@Override
	public final void actionElement(int iPosID) {
		// Dispatch relies on insertion order: Confirm is last and Cancel second to last, so adding
		// or reordering elements in the constructor must keep these indices in step. Any other
		// index, only the header here, runs its own action.
		if (iPosID == getMenuElementsSize() - 1) {
			/**
			 * Kick from alliance
			 * */
			DiplomacyManager.kickFromAlliance(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			
			/**
			 * Update top menu
			 * */
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			
			/**
			 * Show toast
			 * */
			CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			// 4500 ms keeps the "Sent!" toast on screen for four and a half seconds.
			CFG.toast.setTimeInView(4500);
			
			/**
			 * Hide menu
			 * */
			setVisible(false);
		} else if (iPosID == getMenuElementsSize() - 2) {
			/**
			 * Hide menu
			 * */
			setVisible(false);
		} else {
			/** Execute action */
			getMenuElement(iPosID).actionElement(iPosID);
		}
	}

	
	
	/** Draw
	 * @param	batch
	 * 			SpriteBatch
	 * @param	iTranslateX
	 * 			Offset added to the menu x
	 * @param	iTranslateY
	 * 			Offset added to the menu y
	 * @param	sliderMenuIsActive
	 * 			True while the pointer is over this menu
	 * */
	@Override
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// For the first 200 ms after construction the panel is revealed by a growing clip instead
		// of the normal clip.
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// y = GAME_HEIGHT - getPosY() turns the menu's top-down y into screen y, and the
			// negative height grows the clip downward in step with elapsed time; 100 ms in, it
			// covers half of getHeight() + PADDING. The batch is flushed first so sprites already
			// queued are not cut by the new scissor.
			final Rectangle scissors				= new Rectangle(this.getPosX() - 2, CFG.GAME_HEIGHT - this.getPosY(), this.getWidth() + 4, -(int) ((this.getHeight() + CFG.PADDING) * (((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f))));

			/** Flush batch */
			batch.flush();

			/** Opening animation clip */
			ScissorStack.pushScissors(scissors);
			
			/** Set */
			batch.setColor(Color.WHITE);
			
			/** Draw content */
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + iTranslateX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);

			/** Top slider */
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, this.getWidth() - 4, this.getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, this.getWidth() - 4, 1);
			
			/**
			 * Draw menu
			 * */
			batch.setColor(Color.WHITE);
			// beginClip is skipped in this branch; the scissor pushed above bounds drawMenu until
			// endClip.
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			batch.setColor(Color.WHITE);
			
			CFG.setRender_3(true);
			
			/** Pop clip */
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			// After the reveal the panel frame is drawn unclipped and only the element list goes
			// through beginClip.
			batch.setColor(Color.WHITE);

			/**
			 * Draw content
			 * */
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + iTranslateX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);
			
			/** Top slider */
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, this.getWidth() - 4, this.getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, this.getWidth() - 4, 1);
			
			/**
			 * Draw menu
			 * */
			batch.setColor(Color.WHITE);
			
			/** Set up clip */
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			// The elements draw inside the clip set by beginClip, which takes the place of the
			// animation scissor.
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			batch.setColor(Color.WHITE);
			
			/** Pop clip */
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	
	
	/**
	 * Draw scroll position
	 * @param	batch
	 * 			SpriteBatch
	 * @param	iTranslateX
	 * 			Offset added to the menu x
	 * @param	iTranslateY
	 * 			Offset added to the menu y
	 * @param	sliderMenuIsActive
	 * 			True while the pointer is over this menu
	 * */
	@Override
	public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive) {
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	
	
	/** Returns element width
	 * @return	element width
	 * */
	public final int getElementW() {
		// Half the inner width; the header, Cancel and Confirm widths and Confirm's x are all
		// derived from it, so a resize only needs the panel width changed.
		return getW() / 2;
	}
	
	
	
	/** Returns width
	 * @return	width
	 * */
	public final int getW() {
		// Inner width: the panel width less 2 pixels of frame on each side.
		return this.getWidth() - 4;
	}
	
	
	
	/** Set visible
	 * 
	 * @param	visible
	 * 			True if menu should be visibile, false otherwise
	 * */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Hiding also hides every element one by one; showing the menu again does not make them
		// visible, so a hidden dialog is not reused.
		if (!visible) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
	
	
	
	/**
	 * Update language
	 * */
	@Override
	public void updateLanguage() {
		
	}
}
