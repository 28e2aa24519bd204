/*
 * Builds and runs a sandbox dialog in which the current player picks two values and sends them to
 * another civilization. The constructor that takes a civ id stacks five elements: a header, two
 * sliders from -200 to 200, then Cancel and Confirm, placed by a running vertical offset. Confirm
 * passes both slider values to DiplomacyManager.sendGiftSandBox and hides the menu. The
 * constructor also stores a timestamp in the shared Menu_InGame_OfferAlliance.lTime, which draw
 * reads to play a 200 ms reveal before it draws the normal frame.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_EditArmySandBox extends SliderMenu {

	/**
	 * Target civilization passed as the first argument to sendGiftSandBox; the no-argument
	 * constructor leaves it at -1.
	 */
	public int iOnCivID = -1;

	/**
	 * Element order matters: actionElement finds the sliders and buttons by their distance from
	 * the end of the list, so inserting an element before Cancel or Confirm changes which values
	 * are sent.
	 */
	public Menu_InGame_EditArmySandBox(int iOnCivID) {
		super();
		ArrayList<MenuElement> list = new ArrayList<MenuElement>();
		this.iOnCivID = iOnCivID;

		int iW = CFG.CIV_INFO_MENU_WIDTH * 2;
		int x = CFG.PADDING + 0;
		// running vertical offset used to place the Cancel / Confirm row
		int buttonY = 0;

		// Header element 0; its width is the full inner width, twice getElementW(), so it tracks
		// the menu width and not the BUTTON_WIDTH * 2 passed in.
		list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.b_armoury, 0, 0, 2,
				0, CFG.BUTTON_WIDTH * 2) {
			@Override
			public int getWidth() {
				return getElementW() * 2;
			}
		});
		// buttonY ends as the total height of the header and both sliders plus one PADDING after
		// each slider, which puts the button row just below the last slider.
		buttonY += list.get(list.size() - 1).getHeight();

		// Element 1 sits one PADDING below the header, found through the last list entry's posY
		// and height; its range is -200 to 200, and actionElement reads it at index size - 4.
		list.add(new Slider_FlagAction_Gold(CFG.langManager.get("EditAttackArmy"), CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING,
				iW - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, -200, 200, 0, 0.65f, Images.b_armoury) {
			@Override
			public int getWidth() {
				// The full inner width less four paddings, so the slider stays inside the frame
				// whatever width the constructor is given.
				return getElementW() * 2 - CFG.PADDING * 4;
			}

			@Override
			public Color getColorLEFT() {
				return new Color(CFG.COLOR_TEXT_REVOLUTION_MAX.r, CFG.COLOR_TEXT_REVOLUTION_MAX.g, CFG.COLOR_TEXT_REVOLUTION_MAX.b, 0.65f);
			}

			@Override
			public int getSliderHeight() {
				return CFG.PADDING * 2;
			}

		});
		buttonY += list.get(list.size() - 1).getHeight() + CFG.PADDING;
		// Element 2 stacks below element 1 the same way, and actionElement reads it at index size
		// - 3; with five elements that is index 2.
		list.add(new Slider_FlagAction_Gold(CFG.langManager.get("EditDeferencesArmy"), CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING,
				iW - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, -200, 200, 0, 0.65f, Images.defensive_position) {
			@Override
			public int getWidth() {
				return getElementW() * 2 - CFG.PADDING * 4;
			}

			@Override
			public Color getColorLEFT() {
				return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
			}

			@Override
			public int getSliderHeight() {
				return CFG.PADDING * 2;
			}

		});
		buttonY += list.get(list.size() - 1).getHeight() + CFG.PADDING;

		// Cancel is element size - 2, and actionElement only hides the menu for it; it starts at
		// PADDING + 2 and fills the left half less one and a half paddings.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, x + 2, buttonY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		// Confirm is the last element; the x of 2 given here is replaced by the getPosX override
		// below, which moves it into the right half.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, buttonY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}

			@Override
			public int getSFX() {
				return SoundsManager.getSend();
			}

			@Override
			public void buildElementHover() {
			}

			@Override
			public int getPosX() {
				// Begins just past the left half; for example, a menu 400 wide gives getW() 396
				// and getElementW() 198, so Confirm starts at 198 + PADDING / 2.
				return getElementW() + CFG.PADDING / 2;
			}

			@Override
			public boolean getClickable() {
				return true;
			}

			@Override
			public void drawText(SpriteBatch batch, int off_x, int off_y, boolean hover) {
				// With getTextPos() < 0 the gift icon and the text scaled to 0.8 are centred as
				// one block, icon first; otherwise the icon goes just left of the fixed text
				// position with one PADDING between them.
				ImageManager.getImage(Images.diplo_gift).draw(batch, (getTextPos() < 0
						? getWidth() / 2
								- (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_gift).getWidth()
										+ CFG.PADDING) / 2f)
						: getTextPos() - ImageManager.getImage(Images.diplo_gift).getWidth() - CFG.PADDING) + getPosX() + off_x,
						getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_gift).getHeight() / 2 + off_y);
				// The font is shared, so the 0.8 scale must be restored to 1 after drawing, or
				// later text elsewhere comes out shrunk.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), (getTextPos() < 0
						? getWidth() / 2
								- (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_gift).getWidth()
										+ CFG.PADDING) / 2f)
								+ ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING
						: getTextPos()) + getPosX() + off_x,
						getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2f) + off_y,
						getColor(hover));
				CFG.fontMain.getData().setScale(1f);
			}

		});

		// topH reserves room above the list for the top image, two paddings and the title bar;
		// initMenu uses it both as the menu's y and in the height limit.
		int topH = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		int titleH = CFG.BUTTON_HEIGHT * 3 / 5;
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("EditAttackArmy"), titleH, true, true) {
			@Override
			public void draw(SpriteBatch batch, int off_x, int posX, int posY, int width, boolean hover) {

				// The dialog_title image is stretched across the width less one cap, then drawn
				// again mirrored as the right cap, making a frame that fits any width.
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + off_x,
						posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());

				ImageManager.getImage(Images.dialog_title).draw2(batch,
						posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + off_x,
						posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				batch.setColor(new Color(0.101960786f, 0.5882353f, 0.33333334f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + off_x,
						posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width,
						getHeight() - 2, false, true);

				batch.setColor(new Color(0.101960786f, 0.5882353f, 0.33333334f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + off_x,
						posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width,
						getHeight() * 2 / 3, false, true);

				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + off_x,
						posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING,
						false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + off_x,
						posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + off_x,
						posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

				batch.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + off_x,
						posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b,
						0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + off_x,
						posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);

				ImageManager.getImage(Images.slider_gradient).draw(batch,
						posX + width - width / 2 + off_x,
						posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true,
						false);
				batch.setColor(Color.WHITE);

				// The armoury icon and the 0.8-scaled text are centred as a pair, so each x
				// subtracts half their joint width from the centre; the icon's y comes from the
				// menu's own posY and the top_gold height, not from posY.
				ImageManager.getImage(Images.b_armoury).draw(batch,
						(int) (width - (getTextWidth() * 0.8f + ImageManager.getImage(Images.b_armoury).getWidth() + CFG.PADDING))
								/ 2
						+ posX + off_x,
						Menu_InGame_EditArmySandBox.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.top_gold).getHeight() / 2);

				CFG.fontMain.getData().setScale(0.80f);

				CFG.drawText(batch, getText(),
						(int) (width - (getTextWidth() * 0.8f + ImageManager.getImage(Images.b_armoury).getWidth() + CFG.PADDING))
								/ 2
						+ posX + ImageManager.getImage(Images.b_armoury).getWidth() + CFG.PADDING + off_x,
						posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.80f) / 2,
						Color.WHITE);

				CFG.fontMain.getData().setScale(1);
			}
		};
		// Height clamp: if the list bottom plus topH passes GAME_HEIGHT - BUTTON_HEIGHT - 2 *
		// PADDING, the menu takes the space left but at least six rows of (TEXT_HEIGHT + 2 *
		// PADDING). For example, with GAME_HEIGHT 720, BUTTON_HEIGHT 60, PADDING 5, topH 100 and
		// content 600, 700 passes 650, so the height is max(550, (TEXT_HEIGHT + 10) * 6).
		this.initMenu(title, CFG.GAME_WIDTH / 2 - iW / 2, topH,
				iW,
				list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING
						+ topH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
								? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - topH,
										(CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 3 * 2)
								: list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight()
										+ CFG.PADDING,
						list, true, true);
		updateLanguage();
		// Both sliders start at 25, inside their range of -200 to 200.
		this.getMenuElement(1).setCurrent(25);
		this.getMenuElement(2).setCurrent(25);

		// Starts the reveal timer that draw checks; the field is shared with
		// Menu_InGame_OfferAlliance, so opening either menu restarts the animation for both.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();

	}

	/**
	 * Builds a menu with a single framed flag element and no buttons; with only one element,
	 * actionElement's tests fail for every index, so this menu triggers no action.
	 */
	public Menu_InGame_EditArmySandBox() {
		super();
		ArrayList<MenuElement> list = new ArrayList<MenuElement>();

		int iW = CFG.CIV_INFO_MENU_WIDTH * 2;

		list.add(new Button_Flag_JustFrame(CFG.PADDING, + CFG.PADDING, true));
		
		int topH = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		int titleH = CFG.BUTTON_HEIGHT * 3 / 5;
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("EditAttackArmy"), titleH, true, true);
		this.initMenu(title, CFG.GAME_WIDTH / 2 - iW / 2, topH,
				iW,
				list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING
						+ topH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
								? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - topH,
										(CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 3 * 2)
								: list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight()
										+ CFG.PADDING,
						list, false, true);
		updateLanguage();
	}


	@Override
	public final void actionElement(int i) {
		// The size >= 5 test keeps smaller menus, such as the one from the no-argument
		// constructor, from sending with slider indexes that would be negative or wrong.
		if (i == getMenuElementsSize() - 1 && getMenuElementsSize() >= 5) {

			// Arguments are the target civ, the current player's civ, then the first and second
			// slider values.
			DiplomacyManager.sendGiftSandBox(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(),
					getMenuElement(getMenuElementsSize() - 4).getCurrent(), getMenuElement(getMenuElementsSize() - 3).getCurrent());

			// Refreshes the player's top bar after the send, then shows a "Sent!" toast for 4500
			// ms before the menu hides.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			this.setVisible(false);
		} else if (i == getMenuElementsSize() - 2) {
			this.setVisible(false);
		}

	}

	@Override
	public void draw(SpriteBatch batch, int off_x, int off_y, boolean sliderMenuIsActive) {

		// opening animation: the menu is revealed downwards during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {

			// GL scissor y counts from the bottom, hence GAME_HEIGHT - posY; the negative height
			// grows downward by the elapsed fraction of 200 ms, so at 100 ms half of (height +
			// PADDING) shows.
			Rectangle scissors = new Rectangle(this.getPosX() - 2, CFG.GAME_HEIGHT - this.getPosY(), this.getWidth() + 4, -(int) ((this.getHeight() + CFG.PADDING)
					* ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
			// Flushing first makes sure sprites already batched are drawn before the clip is
			// pushed, so the clip does not cut them.
			batch.flush();
			ScissorStack.pushScissors(scissors);

			batch.setColor(Color.WHITE);
			// The same frame as the normal branch: a stretched edge image plus its mirrored right
			// cap, each PADDING taller than the menu.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + off_x, this.getPosY()
					- ImageManager.getImage(Images.new_game_top_edge).getHeight() + off_y,
					this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
					CFG.PADDING + this.getHeight(), false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth()
					- ImageManager.getImage(Images.new_game_top_edge).getWidth() + off_x,
					this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + off_y,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + this.getHeight(),
					true, true);

			// A dark gradient over the top quarter of the menu and a one-pixel line under the top
			// edge, drawn at 45% black.
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, this.getPosX() + 2 + off_x,
					this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + off_y, this.getWidth() - 4,
					this.getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, this.getPosX() + 2 + off_x,
					this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + off_y,
					this.getWidth() - 4, 1);

			batch.setColor(Color.WHITE);
			
			drawMenu(batch, off_x, off_y, sliderMenuIsActive);
			batch.setColor(Color.WHITE);

			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);

			this.endClip(batch, off_x, off_y, sliderMenuIsActive);

		} else {
			// After the first 200 ms the frame is drawn at full height and the list is clipped by
			// beginClip and endClip instead of the growing rectangle.
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + off_x, this.getPosY()
					- ImageManager.getImage(Images.new_game_top_edge).getHeight() + off_y,
					this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
					CFG.PADDING + this.getHeight(), false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth()
					- ImageManager.getImage(Images.new_game_top_edge).getWidth() + off_x,
					this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + off_y,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + this.getHeight(),
					true, true);

			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, this.getPosX() + 2 + off_x,
					this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + off_y, this.getWidth() - 4,
					this.getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, this.getPosX() + 2 + off_x,
					this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + off_y,
					this.getWidth() - 4, 1);

			batch.setColor(Color.WHITE);

			beginClip(batch, off_x, off_y, sliderMenuIsActive);
			drawMenu(batch, off_x, off_y, sliderMenuIsActive);
			batch.setColor(Color.WHITE);

			this.endClip(batch, off_x, off_y, sliderMenuIsActive);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch batch, int off_x, int off_y, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive)
			super.drawScrollPos(batch, off_x, off_y, sliderMenuIsActive);
	}

	public final int getElementW() {
		// Half the inner width, rounded down; the header, the sliders and both buttons size
		// themselves from it.
		return getW() / 2;
	}

	public final int getW() {
		// Four pixels narrower than the menu, matching the 2-pixel overhang the frame draws on
		// each side.
		return getWidth() - 4;
	}

	@Override
	public void setVisible(boolean is) {
		super.setVisible(is);
		// Hiding the menu also hides every element, but showing it again does not make the
		// elements visible again.
		if (!is)
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
	}

	/**
	 * Left empty: labels are read from langManager only once, in the constructors, so a change of
	 * language does not update an open menu.
	 */
	@Override
	public void updateLanguage() {
	}

}
