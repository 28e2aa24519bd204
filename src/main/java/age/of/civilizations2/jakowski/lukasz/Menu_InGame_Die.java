/*
 * Shows a confirmation dialog that, once confirmed, hands the provinces of the active province's
 * civilization over to civilization 0. The constructor lays out a full-width header button over a
 * Cancel button and a Destroy button, sizes the menu to its content or to the screen, and stamps
 * the shared timestamp Menu_InGame_OfferAlliance.lTime. draw reads that timestamp to play a 200 ms
 * reveal before switching to normal clipped drawing. actionElement dispatches by list position:
 * the last element confirms and the one before it cancels. The bottom buttons' sizes come from
 * getElementW, which is half of getW.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Die extends SliderMenu {

	/**
	 * Civilization whose name appears in the header text; it is read only by the constructor.
	 */
	public int iOnCivID = -1;

	public Menu_InGame_Die(int onCivID) {
		ArrayList<MenuElement> menuElements_ = new ArrayList<MenuElement>();
		iOnCivID = onCivID;
		// The menu is two info-menu widths wide and is centred horizontally further down.
		int menuW = CFG.CIV_INFO_MENU_WIDTH * 2;
		int menuH = 0;

		// Header element at index 0, spanning both columns because its width doubles getElementW;
		// its hover is suppressed and actionElement ignores a click on it.
		menuElements_.add(new Button_Build_Building_Destroy(CFG.langManager.get("Die"),
				CFG.langManager.get("Destroy") + ": " + CFG.game.getCiv(iOnCivID).getCivName(), Images.skull, 0, 0,
				CFG.BUTTON_WIDTH * 2, true) {

			@Override
			public int getWidth() {
				return Menu_InGame_Die.this.getElementW() * 2;
			}

			@Override
			public void buildElementHover() {
				// no hover
			}

		});
		// menuH now holds the header height, so both bottom buttons sit one padding below the
		// header.
		menuH += menuElements_.get(menuElements_.size() - 1).getHeight();
		// Cancel sits in the left column at a fixed x of PADDING + 2; it is index size - 2, which
		// actionElement treats as cancel.
		menuElements_.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1,
				CFG.PADDING + 2,
				menuH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

			@Override
			public int getWidth() {
				return Menu_InGame_Die.this.getElementW()-CFG.PADDING-CFG.PADDING/2;
			}

		});
		// Destroy is the last element, so actionElement treats it as confirm; the x of 2 passed
		// here is replaced by the getPosX override.
		menuElements_.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1,
				2, menuH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> arrayMEH = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> arr = new ArrayList<MenuElement_Hover_v2_Element_Type>();

				arr.add(new MenuElement_Hover_v2_Element_Type_Text(
						CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				arrayMEH.add(new MenuElement_Hover_v2_Element2(arr));
				arr.clear();
				menuElementHover = new MenuElement_Hover_v2(arrayMEH);
			}

			@Override
			public int getWidth() {
				return Menu_InGame_Die.this.getElementW()-CFG.PADDING-CFG.PADDING/2;
			}

			@Override
			public boolean getClickable() {
				// Clickable only while the current turn player's civilization has at least 4 move
				// points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
			}

			@Override
			public int getSFX() {
				return SoundsManager.SOUND_CLICK3;
			}

			@Override
			public int getPosX() {
				// Right column start. Example with getElementW 200 and PADDING 8: Cancel runs from
				// x 10 with width 188 to 198, and Destroy starts at 204, runs to 392, leaving a
				// gap between the two.
				return Menu_InGame_Die.this.getElementW() + CFG.PADDING / 2;
			}

			@Override
			public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean active) {
				// The shared font is scaled to 0.8 for this label and reset to 1 afterwards so
				// later text is unaffected; the offsets centre the scaled text inside the button.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(),
						getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2) + offsetX,
						getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2) + offsetY,
						getColor(active));
				CFG.fontMain.getData().setScale(1f);
			}

		});

		// Title height covers the corner image, two paddings and a 3/5 button-height title bar,
		// and is passed to initMenu together with the title.
		int titleH = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Die"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

			@Override
			public void draw(SpriteBatch batch, int menuDrawX, int x, int y, int w, boolean active) {
				ImageManager.getImage(Images.dialog_title).draw2(batch,
						x - 2 + menuDrawX,
						y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch,
						x + w + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + menuDrawX,
						y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(),
						getHeight(), true, false);
				// Red-tinted, low-alpha line and gradient layers fill the title bar; the colours
				// are rebuilt each frame from the negative modifier colour.
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + menuDrawX,
						y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						w, getHeight() - 2, false, true);
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x + menuDrawX,
						y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(),
						w, getHeight() * 2 / 3, false, true);
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x + menuDrawX,
						y - CFG.PADDING -
						ImageManager.getImage(Images.gradient).getHeight(),
						w, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x + menuDrawX,
						y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + menuDrawX,
						y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
				batch.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + menuDrawX,
						y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + menuDrawX, y - 1 -
						ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + w - w / 2 + menuDrawX, y - 1 -
						ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);

				batch.setColor(Color.WHITE);
				// The flag drawn is the current turn player's civilization, not iOnCivID, framed
				// by flag_rect at the menu's left edge.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Die.this.getPosX() + CFG.PADDING * 2 + menuDrawX,
						Menu_InGame_Die.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 -
						CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(),
						CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Die.this.getPosX() + CFG.PADDING * 2 + menuDrawX,
						Menu_InGame_Die.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), (int) (w - getTextWidth() * 0.8f) / 2 + x + menuDrawX,
						y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}

		};

		// Centres the menu horizontally on the screen.
		int menuX = CFG.GAME_WIDTH / 2 - menuW / 2;
		// Height rule: if the content bottom plus padding plus title would pass GAME_HEIGHT minus
		// a button and two paddings, the height is capped to that space, but never below six text
		// rows; otherwise it is the content bottom plus one padding.
		initMenu(title, menuX, titleH, menuW,
				menuElements_.get(menuElements_.size() - 1).getPosY() + menuElements_.get(menuElements_.size() - 1).getHeight() + CFG.PADDING
						+ titleH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
						? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleH,
								(CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
						: menuElements_.get(menuElements_.size() - 1).getPosY()
								+ menuElements_.get(menuElements_.size() - 1).getHeight() + CFG.PADDING,
				menuElements_, true, true);

		updateLanguage();

		// Restarts the shared timer that draw uses for the 200 ms reveal animation.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	/**
	 * Inner width, 4 pixels less than the menu width; getElementW halves it for one column.
	 */
	public final int getW() {
		return getWidth() - 4;
	}

	/**
	 * Hiding the menu also hides each element; showing it does not touch them.
	 */
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (b == false)
			for (int i = 0; i < getMenuElementsSize(); i++)
				getMenuElement(i).setVisible(false);
	}

	@Override
	public void updateLanguage() {
	}

	@Override
	public final void actionElement(int id_on_list) {
		// Confirm path, shows a 4.5 s toast and refreshes the army drawing and province info
		// before ownership changes.
		if (id_on_list == getMenuElementsSize() - 1) {
			CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setTimeInView(4500);
			CFG.game.getProvince(CFG.game.getActiveProvinceID()).updateDrawArmy();
			
			CFG.gameAction.updateInGame_ProvinceInfo();
			
			// hand every province of the civ over to civ 0
			final int civID = CFG.game.getProvince(CFG.game.getActiveProvinceID()).getCivID();
			// The civilization is read from the active province's owner, not from iOnCivID, and
			// the count is captured once so both loops run over the same number of provinces.
			final int numOfProvinces = CFG.game.getCiv(civID).getNumOfProvinces();
			int[] provinceIDs = new int[numOfProvinces];
			for (int i = 0; i < numOfProvinces; i++) {
				CFG.game.getProvince(CFG.game.getCiv(civID).getProvinceID(i)).setTrueOwnerOfProvince(0);
				// copy the ids first, the civ's province list changes while owners are set
				provinceIDs[i] = CFG.game.getCiv(civID).getProvinceID(i);
			}
			// Second pass uses the saved ids to move each province to civilization 0; the false
			// argument is passed through to setCivID.
			for (int i = 0; i < numOfProvinces; i++) {
				CFG.game.getProvince(provinceIDs[i]).setCivID(0, false);
			}
			
			// Rebuilds the province build menu only when it is already open, so the new owner is
			// reflected there.
			if(CFG.menuManager.getInGame_ProvinceBuild_Visible())
				CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
			
			// Top bar refresh uses the current turn player's civilization, then the dialog closes.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		} else {
			// Only Cancel closes here; any other index, such as the header, does nothing.
			if (id_on_list == getMenuElementsSize() - 2)
				setVisible(false);
		}
	}

	/**
	 * Width of one of the two columns, half of getW.
	 */
	public final int getElementW() {
		return getW() / 2;
	}

	@Override
	public void draw(SpriteBatch batch, int menuDrawX, int menuDrawY, boolean active) {
		// Within 200 ms of the stamped time the menu is revealed by a growing scissor clip instead
		// of the normal clip.
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// slide-in animation: clip height grows over 200 ms
			Rectangle clipBounds = new Rectangle(getPosX() - 2, (CFG.GAME_HEIGHT - (getPosY())), getWidth() + 4,
					-(int) (((getHeight() + CFG.PADDING)) * ((float) (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
			// The scissor rectangle uses bottom-left screen coordinates, hence GAME_HEIGHT -
			// getPosY(), and its negative height grows downward; e.g. 100 ms after the stamp it
			// covers half of getHeight() + PADDING. Flushing first keeps sprites already batched
			// from being clipped.
			batch.flush();
			ScissorStack.pushScissors(clipBounds);

			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + menuDrawX,
					getPosY() - (ImageManager.getImage(Images.new_game_top_edge).getHeight()) + menuDrawY,
					getWidth() - (ImageManager.getImage(Images.new_game_top_edge).getWidth() - 4), getHeight() + CFG.PADDING,
							false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
					getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + menuDrawX,
			getPosY() - (ImageManager.getImage(Images.new_game_top_edge).getHeight()) + menuDrawY,
			ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + menuDrawX,
					getPosY() - (ImageManager.getImage(Images.gradient).getHeight()) + menuDrawY,
					getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, 2 + getPosX() + menuDrawX,
					getPosY() - (ImageManager.getImage(Images.pix255_255_255).getHeight()) + menuDrawY,
					getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
	
			drawMenu(batch, menuDrawX, menuDrawY, active);
			batch.setColor(Color.WHITE);
			// Render flag is set before endClip closes the animated clip.
			CFG.setRender_3(true);
			endClip(batch, menuDrawX, menuDrawY, active);

		} else {
			// After the animation the same frame is drawn unclipped and only the menu content goes
			// through beginClip and endClip.
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + menuDrawX,
					getPosY() - (ImageManager.getImage(Images.new_game_top_edge).getHeight()) + menuDrawY,
					getWidth() - (ImageManager.getImage(Images.new_game_top_edge).getWidth() - 4), getHeight() + CFG.PADDING,
							false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
					getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + menuDrawX,
			getPosY() - (ImageManager.getImage(Images.new_game_top_edge).getHeight()) + menuDrawY,
			ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + menuDrawX,
					getPosY() - (ImageManager.getImage(Images.gradient).getHeight()) + menuDrawY,
					getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, 2 + getPosX() + menuDrawX,
					getPosY() - (ImageManager.getImage(Images.pix255_255_255).getHeight()) + menuDrawY,
					getWidth() - 4, 1);
			batch.setColor(Color.WHITE);

			beginClip(batch, menuDrawX, menuDrawY, active);
			
			drawMenu(batch, menuDrawX, menuDrawY, active);
			batch.setColor(Color.WHITE);
			this.endClip(batch, menuDrawX, menuDrawY, active);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch batch, int menuDrawX, int menuDrawY, boolean active) {
		// The scroll position indicator is drawn only while the menu is active.
		if (active)
			super.drawScrollPos(batch, menuDrawX, menuDrawY, active);
	}

}
