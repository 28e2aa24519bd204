/*
 * Builds and runs a small in-game dialog that switches the AI flag of a civilization on or off.
 * The constructor lays out a full-width label button and a Cancel/Confirm pair side by side, then
 * a custom-drawn title bar. It sizes the window to fit them and sets the opening-animation
 * timestamp. actionElement reacts by element index, so the order the buttons are added is what
 * maps clicks to actions. draw slides the window open for the first 200 ms, and setVisible(false)
 * also hides every child element.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_DisabledAI extends SliderMenu{

	/**
	 * Civilization the dialog was opened for; it is used for the label text and the army redraw on
	 * confirm.
	 */
	public int							iOnCivID = -1;
	String aiLabelKey;

	public Menu_InGame_DisabledAI(int civID) {
		ArrayList<MenuElement> me = new ArrayList<>();

		this.iOnCivID = civID;

		final int						w   = CFG.CIV_INFO_MENU_WIDTH * 2;

		// Picks the language key from the civ's current flag: "enabledAI" when AI is already
		// disabled, otherwise "disableAI".
		aiLabelKey = (CFG.game.getCiv(civID).disabledAI) ? "enabledAI" : "disableAI";
		// Index 0: a label-only button spanning both columns (twice getElementW) with an empty
		// hover, so it shows no tooltip; actionElement ignores this index.
		me.add(new Button_Build_Building_Destroy(CFG.langManager.get(aiLabelKey), CFG.langManager.get(aiLabelKey) + ": " + CFG.game.getCiv(this.iOnCivID).getCivName(), Images.dice, 0, 0, CFG.BUTTON_WIDTH * 2, true) {
			@Override
			public int getWidth() {
				return Menu_InGame_DisabledAI.this.getElementW() * 2;
			}
			@Override
			public void buildElementHover() {

			}
		});
		int rowY=0;
		// rowY becomes the first button's height; the next add raises it by PADDING, so Cancel and
		// Confirm share the same y.
		rowY += me.get(me.size() - 1).getHeight();

		// Index 1 (size - 2 in actionElement): Cancel, in the left half starting at PADDING + 2.
		me.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, rowY += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				return Menu_InGame_DisabledAI.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});

		// accept
		me.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, rowY, CFG.BUTTON_WIDTH, true) {
			@Override
			public void drawText(SpriteBatch batch, int x, int y, boolean isActive) {
				CFG.fontMain.getData().setScale(0.8f);
				// Centers the text at 0.8 scale, then resets the shared font scale to 1.0 so later
				// text is not drawn shrunk.
				CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2) + x, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2) + y, getColor(isActive));
				CFG.fontMain.getData().setScale(1.0f);
			}

			@Override
			public void buildElementHover() {
				// set hover box
				ArrayList<MenuElement_Hover_v2_Element2> hover = new ArrayList<>();
				ArrayList el = new ArrayList<>();
				el.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Confirm") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				hover.add(new MenuElement_Hover_v2_Element2(el));
				el.clear();

				menuElementHover = new MenuElement_Hover_v2(hover);

			}

			@Override
			public boolean getClickable() {
				// Confirm is enabled only while the current turn player's civ has at least 4 move
				// points; with 3 it stays unclickable.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
			}

			@Override
			public int getSFX() {
				return SoundsManager.SOUND_CLICK3;
			}

			@Override
			public int getPosX() {
				// Right column starts half a padding past the midpoint; e.g. getWidth 400 gives
				// getW 396, getElementW 198, x = 198 + PADDING/2.
				return Menu_InGame_DisabledAI.this.getElementW() + CFG.PADDING / 2;
			}

			@Override
			public int getWidth() {
				return Menu_InGame_DisabledAI.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});

		// Toolbar height is the top_left2 image height + 2 paddings + 3/5 of a button height, and
		// it becomes the menu's y position in initMenu.
		int toolbar = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + (CFG.BUTTON_HEIGHT * 3) / 5;

		aiLabelKey = (CFG.game.getCiv(civID).disabledAI) ? "enabledAI" : "disableAI";
		// toolbar action
		final SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get(aiLabelKey), (CFG.BUTTON_HEIGHT * 3) / 5, true, true) {
			// Custom title bar: layered edge images, tinted gradients and separator lines, then
			// the turn player's flag with a frame and the 0.8-scaled title centered over width
			// iWidth.
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
				// menu toolbar
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX - 2 + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);

				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);

				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);

				// Colour is reset to white so the flag is drawn without the previous tint.
				batch.setColor(Color.WHITE);
				// draw civ flag
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_DisabledAI.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_DisabledAI.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				// render frame
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_DisabledAI.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_DisabledAI.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
				// render text
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), ((int) (iWidth - getTextWidth() * 0.8f) / 2) + iPosX + iTranslateX, iPosY + 2 - getHeight() + ((int) (getHeight() - getTextHeight() * 0.8f) / 2), Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);

			}
		};

		// Centers the window horizontally; y is the top of the last element, Confirm.
		int x = CFG.GAME_WIDTH / 2 - w / 2, y = me.get(me.size() - 1).getPosY();
		int h;
		// If the content plus toolbar would pass the space left below the screen top, height is
		// clamped to that space but never below six text rows; otherwise it fits the last element
		// plus one padding.
		if (y + me.get(me.size() - 1).getHeight() + CFG.PADDING + toolbar > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2)
			h = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - toolbar, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		else
			h = me.get(me.size() - 1).getPosY() + me.get(me.size() - 1).getHeight() + CFG.PADDING;
		initMenu(title, x, toolbar, w, h, me, true, true);
		updateLanguage();
		// Stores the opening time in a static field of Menu_InGame_OfferAlliance, which draw reads
		// to run the 200 ms reveal.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	public final void actionElement(int id) {
		// The last element (Confirm) applies the toggle; the second-to-last (Cancel) only closes.
		if (id == getMenuElementsSize() - 1) {
			// accept
			CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			// Toast duration is 45 * 100 = 4500.
			CFG.toast.setTimeInView(45 * 100);
			CFG.gameAction.updateInGame_ProvinceInfo();

			// The civ whose flag is flipped is the one the dialog was opened for.
			int civID = this.iOnCivID;
			// Flips the flag: true becomes false and false becomes true.
			CFG.game.getCiv(civID).disabledAI = (CFG.game.getCiv(civID).disabledAI) ? false : true;
			// Refreshes the top bar for the current turn player after the change.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			this.setVisible(false);

		} else if (id == getMenuElementsSize() - 2) {
			this.setVisible(false);
		}
	}

	@Override
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

		// During the first 200 ms after construction the window is drawn inside a growing scissor
		// region.
		if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
			// animate
			Rectangle viewport = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * (((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f))));
			// Flushes pending sprites first so only what is drawn after the push is clipped.
			batch.flush();
			ScissorStack.pushScissors(viewport);

			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			// line above title
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

			// menu canvas
			batch.setColor(Color.WHITE);
			// window
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);

			// Passes true to CFG.setRender_3 before endClip, which the non-animated branch does
			// not do.
			CFG.setRender_3(true);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			// not animate
			// menu canvas
			batch.setColor(Color.WHITE);
			// Static frame: the same two mirrored edge halves and dark title line as the animated
			// branch, then normal clipping via beginClip/endClip.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			// line above title
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

			batch.setColor(Color.WHITE);
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

			// window
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

			batch.setColor(Color.WHITE);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean sliderMenuIsActive) {
		// The scroll position marker is drawn only while the pointer is over this menu.
		if (!sliderMenuIsActive)
			return;
		super.drawScrollPos(batch, offsetX, offsetY, sliderMenuIsActive);
	}

	/**
	 * Left empty, so the constructor's updateLanguage call changes nothing; all texts are fixed
	 * when built.
	 */
	@Override
	public void updateLanguage() {

	}

	/**
	 * Width of one of the two button columns: half of the inner width.
	 */
	public final int getElementW() {
		return getW() / 2;
	}

	/**
	 * Inner width: menu width minus a 2-pixel border on each side.
	 */
	public final int getW() {
		return getWidth() - 4;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Closing also hides every child element, so buttons are not left visible once the dialog
		// is hidden.
		if (!visible) {
			// hide all elements
			for (int m = 0; m < getMenuElementsSize(); ++m) {
				getMenuElement(m).setVisible(false);

			}

		}
	}

}
