/*
 * Builds and draws the in-game loans dialog. One constructor lays out a single frame button. The
 * other lists each loan of a given civilization as a button, followed by a Close button. Element
 * heights are summed top-down to place each row, and the menu height either fits that content or
 * is capped to the screen space below the title. Clicking a loan row asks the menu manager to
 * rebuild the repay-loan view for that civilization and loan index, while the last element closes
 * the dialog. Drawing plays a 200 ms top-down reveal, timed from a static timestamp set by the
 * civilization constructor, then switches to plain clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Loans extends SliderMenu {

	/**
	 * Civilization whose loans are listed; it stays -1 when the no-argument constructor is used.
	 * Loan buttons read it when clicked, so it must be set before any row can act.
	 */
	public int iOnCivID = -1;

	public Menu_InGame_Loans() {
		super();

		final ArrayList<MenuElement> v = new ArrayList<>();

		final int iItemW = CFG.CIV_INFO_MENU_WIDTH * 2;
		// Running y offset: it starts below the top padding, and each added element's height is
		// added so the next one stacks beneath it.
		int iItemH = CFG.PADDING;

		v.add(new Button_Flag_JustFrame(CFG.PADDING, iItemH, true));
		iItemH += v.get(v.size() - 1).getHeight();

		final int posX = CFG.GAME_WIDTH / 2 - iItemW / 2;
		final int posY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2
				+ CFG.BUTTON_HEIGHT * 3 / 5;
		// If the content bottom plus posY would pass the space left above a bottom button row and
		// padding, the height is capped to that space but never below six text rows. Example: posY
		// 100, GAME_HEIGHT 720, BUTTON_HEIGHT 40 and PADDING 8 give a limit of 664. A content
		// bottom of 600 gives 600+8+100=708, so the height becomes max(564, (TEXT_HEIGHT+16)*6).
		// Otherwise the height is just the content bottom plus padding.
		final int height = v.get(v.size() - 1).getPosY() + v.get(v.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : v.get(v.size() - 1).getPosY() + v.get(v.size() - 1).getHeight() + CFG.PADDING;

		initMenu(new SliderMenuTitle(CFG.langManager.get("Loans"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), posX, posY,
				iItemW, height, v, false, true);

		updateLanguage();
	}

	public Menu_InGame_Loans(int iCivID) {
		super();

		final ArrayList<MenuElement> v = new ArrayList<>();

		iOnCivID = iCivID;
		final int posX;
		final int height;

		final int iItemW = CFG.CIV_INFO_MENU_WIDTH * 2;
		int iItemH = 0;
		// Loan rows are added first, so element index i matches loan index i, which the row's
		// action passes on as the loan to repay.
		if (CFG.game.getCiv(iCivID).getLoansSize() > 0) {
			for (int i = 0; i < CFG.game.getCiv(iCivID).getLoansSize(); i++) {
				// The total shown is gold per turn times turns left, e.g. 15 per turn with 8 turns
				// left shows 120.
				v.add(new Buton_Diplomacy_Loan(i, iCivID, CFG.game.getCiv(iCivID).getLoan(i).iGoldPerTurn,
						CFG.game.getCiv(iCivID).getLoan(i).iGoldPerTurn * CFG.game.getCiv(iCivID).getLoan(i).iTurnsLeft,
						CFG.game.getCiv(iCivID).getLoan(i).iTurnsLeft, 2, iItemH, CFG.BUTTON_WIDTH * 2) {

					@Override
					public void actionElement(int index) {
						CFG.menuManager.rebuildInGame_RepayLoan(Menu_InGame_Loans.this.iOnCivID, index);
						return;
					}

					@Override
					public int getWidth() {
						// Rows span both element columns, that is the inner width rounded down to
						// even: a menu 400 wide gives 396.
						return Menu_InGame_Loans.this.getElementW() * 2;
					}

				});
				iItemH += v.get(v.size() - 1).getHeight();
			}

		} else {
			// With no loans, a single placeholder line fills the list so the Close button still
			// sits below some content.
			v.add(new Text_Scale(CFG.langManager.get("-----"), -1, 2, 0, iItemW - 4, CFG.BUTTON_HEIGHT * 3 / 4,
					0.75f) {

				@Override
				public int getWidth() {
					return Menu_InGame_Loans.this.getElementW() * 2;
				}

			});
			// Marked not clickable, so the placeholder cannot be selected like a loan row.
			v.get(v.size() - 1).setClickable(false);
			iItemH += v.get(v.size() - 1).getHeight();
		}

		// Close must stay the last element, because actionElement treats the final index as the
		// close request.
		v.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING,
				iItemH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {

			@Override
			public int getWidth() {
				return Menu_InGame_Loans.this.getElementW() * 2 - CFG.PADDING * 2;
			}

		});

		posX = CFG.GAME_WIDTH / 2 - iItemW / 2;
		final int posY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2
				+ CFG.BUTTON_HEIGHT * 3 / 5;
		height = v.get(v.size() - 1).getPosY() + v.get(v.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : v.get(v.size() - 1).getPosY() + v.get(v.size() - 1).getHeight() + CFG.PADDING;

		initMenu(new SliderMenuTitle(CFG.langManager.get("Loans"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			@Override
			public void draw(SpriteBatch sb, int iTranslateX, int iPosX, int iPosY, int iMenuWidth, boolean isActive) {
				// The title frame is a stretched body plus a mirrored end cap of the dialog_title
				// image, together spanning the menu width plus 2 pixels on each side.
				ImageManager.getImage(Images.dialog_title).draw2(sb,
						iPosX - 2 + iTranslateX,
						iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						iMenuWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(sb,
						iPosX + iMenuWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX,
						iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				// Translucent red and black layers tint the title band, then thin lines separate
				// it from the list beneath.
				sb.setColor(new Color(0.49803922f, 0.16470589f, 0.16470589f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX + iTranslateX,
						iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iMenuWidth,
						getHeight() - 2, false, true);

				sb.setColor(new Color(0.49803922f, 0.16470589f, 0.16470589f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(sb, iPosX + iTranslateX,
						iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iMenuWidth,
						getHeight() * 2 / 3, false, true);

				sb.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(sb, iPosX + iTranslateX,
						iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iMenuWidth,
						CFG.PADDING, false, true);

				sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX + iTranslateX,
						iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iMenuWidth, 1);

				sb.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX + iTranslateX,
						iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iMenuWidth, 1);
				sb.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX + iTranslateX,
						iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iMenuWidth, 1);

				// Two half-width slider gradients, the second mirrored, meet in the middle to form
				// a symmetric accent line.
				sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(sb, iPosX + iTranslateX,
						iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iMenuWidth / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(sb,
						iPosX + iMenuWidth - iMenuWidth / 2 + iTranslateX,
						iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iMenuWidth / 2, 1, true,
						false);

				sb.setColor(Color.WHITE);
				// draw msg icon
				ImageManager.getImage(Images.diplo_loan).draw(sb,
						(int) (iMenuWidth - (getTextWidth() * 0.8f
								+ ImageManager.getImage(Images.diplo_loan).getWidth() + CFG.PADDING)) / 2 + iPosX
								+ iTranslateX,
						Menu_InGame_Loans.this.getPosY() - getHeight() / 2
								- ImageManager.getImage(Images.diplo_loan).getHeight() / 2);

				// The shared font is scaled to match the 0.8 used in the centring sums and reset
				// to 1 afterwards, so later text drawn elsewhere is not shrunk.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(sb, getText(), (int) (iMenuWidth
						- (getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_loan).getWidth() + CFG.PADDING))
						/ 2 + iPosX + ImageManager.getImage(Images.diplo_loan).getWidth() + CFG.PADDING
						+ iTranslateX,
						iPosY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);

			}
		},
				posX, posY, iItemW, height, v, true, true);

		updateLanguage();

		// Stamps the opening time in the shared static field that draw uses to time the reveal
		// animation.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	public final void actionElement(int index) {
		// The last element is the Close button, so it hides the dialog. Any other index is passed
		// to that element's own action.
		if (index == getMenuElementsSize() - 1) {
			setVisible(false);
			return;
		}
		getMenuElement(index).actionElement(index);
	}

	@Override
	public void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

		// Animated reveal lasting 200 ms from the timestamp set at construction.
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// Scissor y is flipped to screen coordinates (GAME_HEIGHT - posY), and the negative
			// height grows downward by the elapsed fraction. Example: after 100 ms, half of height
			// plus padding is visible.
			final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4,
					-(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis()
							- Menu_InGame_OfferAlliance.lTime) / ((float) 200))));
			// Flushing first keeps sprites already queued in the batch from being cut by the new
			// scissor rectangle.
			sb.flush();
			ScissorStack.pushScissors(scissors);
			sb.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING,
					false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

			// draw background
			sb.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			sb.setColor(Color.WHITE);

			drawMenu(sb, iTranslateX, iTranslateY, sliderMenuIsActive);

			sb.setColor(Color.WHITE);

			sb.setColor(Color.WHITE);
			CFG.setRender_3(true);
			endClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			// Steady state once the reveal is over: the same frame and background, with the list
			// drawn between beginClip and endClip.
			sb.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING,
					false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

			// draw background
			sb.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			sb.setColor(Color.WHITE);

			beginClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
			drawMenu(sb, iTranslateX, iTranslateY, sliderMenuIsActive);

			sb.setColor(Color.WHITE);
			endClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive)
			super.drawScrollPos(sb, iTranslateX, iTranslateY, sliderMenuIsActive);

	}

	/**
	 * Width of one of two equal columns inside the 2-pixel side borders. Elements built here
	 * double it to span the full inner width.
	 */
	public final int getElementW() {
		return getW() / 2;
	}

	public final int getW() {
		return getWidth() - 4;
	}

	/**
	 * All texts are fetched once in the constructors, so there is nothing to refresh here.
	 */
	@Override
	public void updateLanguage() {
	}

	@Override
	public void setVisible(boolean visible) {

		// Hiding also hides every element in turn, while showing leaves each element's own
		// visibility unchanged.
		super.setVisible(visible);

		if (visible == false)
			for (int i = 0; i < getMenuElementsSize(); i++)
				getMenuElement(i).setVisible(false);
	}

}
