/*
 * Shows a dialog in which the civilization of the player whose turn it is offers vassalization to
 * a target civilization. The one-argument constructor builds three elements in a fixed order: an
 * opinion panel, a Cancel button and a Send Proposal button. It passes them to initMenu, and
 * actionElement tells the two buttons apart only by their position from the end of that list.
 * Button widths come from getW and getElementW, so two buttons share each row. The constructor
 * resets the static timestamp Menu_InGame_OfferAlliance.lTime, which draw reads to play a short
 * unfold clip before normal drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Hiding this menu also hides each of its elements, through the setVisible override.
 */
public class Menu_InGame_OfferVasalization extends SliderMenu {

	/**
	 * The target civilization's ID. It stays -1 unless the one-argument constructor sets it, and
	 * the hover of the send button looks the civilization up by this ID.
	 */
	public int iOnCivID = -1;

	/**
	 * Builds a layout holding only a flag frame button at the padding offset, with no send or
	 * cancel buttons, and leaves iOnCivID at -1.
	 */
	public Menu_InGame_OfferVasalization() {
		ArrayList<MenuElement> entries = new ArrayList<>();

		// The menu is twice the civ info width, so getElementW gives each of the two side-by-side
		// buttons about half of it.
		int mW = CFG.CIV_INFO_MENU_WIDTH * 2;

		int posY = CFG.PADDING;
		entries.add(new Button_Flag_JustFrame(CFG.PADDING, posY, true));
		posY += entries.get(entries.size() - 1).getHeight();

		// The menu top sits below the top_left2 image plus two paddings and the title height,
		// which is 3/5 of a button height, so the title drawn above posY stays on screen.
		int posY2 = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		this.initMenu(
				new SliderMenuTitle(CFG.langManager.get("OfferVassalization"), CFG.BUTTON_HEIGHT * 3 / 5, true, true),
				CFG.GAME_WIDTH / 2 - mW / 2, posY2,
				mW,
				entries.get(entries.size() - 1).getPosY() + entries.get(entries.size() - 1).getHeight() + CFG.PADDING + posY2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY2, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : entries.get(entries.size() - 1).getPosY() + entries.get(entries.size() - 1).getHeight() + CFG.PADDING,
				entries, false, true);

		updateLanguage();
	}

	/**
	 * The target civ is iOnCivID. The proposal is sent from the civ of the player whose turn it
	 * is.
	 */
	public Menu_InGame_OfferVasalization(int iOnCivID) {
		// Entries are added in display order, and actionElement depends on Cancel being
		// second-to-last and Send being last.
		super();
		ArrayList<MenuElement> entries = new ArrayList<>();

		int posY = 0;

		this.iOnCivID = iOnCivID;

		int mW = CFG.CIV_INFO_MENU_WIDTH * 2;
		
		// The width is overridden to (getW()/2)*2, which is the full inner width rounded down to
		// even. For example, a width of 401 gives getW 397, getElementW 198 and a panel width of
		// 396.
		entries.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_vassal, 0, DiplomacyManager.COST_VASSALIZATION, 2, 0, CFG.BUTTON_WIDTH * 2) {
			@Override
			public int getWidth() {
				return Menu_InGame_OfferVasalization.this.getElementW() * 2;
			}
		});
		// Moves posY below the opinion panel so the button row starts under it.
		posY += entries.get(entries.size() - 1).getHeight();
		// posY is advanced by one padding here, and the Send button reuses the same posY, so both
		// buttons sit on one row.
		entries.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, posY += CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				return Menu_InGame_OfferVasalization.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		// The x passed here is ignored because getPosX is overridden below to start just past the
		// left half.
		entries.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, posY, CFG.BUTTON_WIDTH, true) {

			@Override
			public int getPosX() {
				return Menu_InGame_OfferVasalization.this.getElementW() + CFG.PADDING / 2;
			}

			@Override
			public void drawText(SpriteBatch sb2, int iTranslateX, int iTranslateY, boolean isActive) {
				// The icon and the scaled text are centred as one group. The group is 0.8 times
				// the text width, plus the icon width and a padding, and the group starts at half
				// its width left of the button centre.
				Color iC = this.getColor(isActive);
				
				ImageManager.getImage(Images.diplo_vassal).draw(sb2, getPosX() + getWidth() / 2 - (int) ((getTextWidth() * .8f + ImageManager.getImage(Images.diplo_vassal).getWidth() + CFG.PADDING) / 2f) +  iTranslateX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_vassal).getHeight()/2 + iTranslateY);
				// The shared main font is scaled to 0.8 only for this text and set back to 1 right
				// after, so other text drawn with it keeps its size.
				CFG.fontMain.getData().setScale(0.8f);
				// When getTextPos() is negative, the text starts after the icon and one padding
				// inside the centred group. Otherwise it starts at that fixed offset.
				CFG.drawText(sb2, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int)((getTextWidth() * .8f + ImageManager.getImage(Images.diplo_vassal).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_vassal).getWidth() + CFG.PADDING : getTextPos()) + iTranslateX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * .8f / 2f) + iTranslateY, iC);
				CFG.fontMain.getData().setScale(1f);
			
			}
			// The check reads the civilization's current points on every call, so the button
			// becomes clickable as soon as points reach the cost.
			@Override
			public boolean getClickable() {
				// Send Proposal is only clickable while the current player's civ has at least 1.6
				// diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_VASSALIZATION;
			}

			@Override
			public int getWidth() {
				return Menu_InGame_OfferVasalization.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}

			@Override
			public int getSFX() {
				// Plays the send sound instead of the default click.
				return SoundsManager.getSend();
			}

			// Builds a two-row hover. The first row shows the label with the target's flag and
			// name, and the second shows the diplomacy point cost with its icon.
			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> iL_E = new ArrayList<>();
				ArrayList<MenuElement_Hover_v2_Element_Type> e2 = new ArrayList<>();
				e2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				e2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_OfferVasalization.this.iOnCivID, CFG.PADDING, CFG.PADDING));
				e2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(Menu_InGame_OfferVasalization.this.iOnCivID).getCivName()));
				iL_E.add(new MenuElement_Hover_v2_Element2(e2));

				// The same e2 list is cleared and refilled for the second row.
				e2.clear();
				e2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				e2.add(new MenuElement_Hover_v2_Element_Type_Text("-1.6", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				e2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				iL_E.add(new MenuElement_Hover_v2_Element2(e2));
				e2.clear();
				
				// Stores the built hover in the inherited field that the hover is drawn from.
				menuElementHover = new MenuElement_Hover_v2(iL_E);
			}
			
		});

		int posY2 = ImageManager.getImage(Images.top_left2).getHeight()+ CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		this.initMenu(
				new SliderMenuTitle(CFG.langManager.get("OfferVassalization"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
					// Draws the title band above posY: the dialog_title image split into a
					// stretched left part and a right end piece, tinted line and gradient layers,
					// a dark shadow, an edge line and a separator faded from both ends.
					@Override
					public void draw(SpriteBatch sb, int distX, int posX, int posY, int width, boolean isHover) {
						ImageManager.getImage(Images.dialog_title).draw2(sb, posX - 2 + distX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
						ImageManager.getImage(Images.dialog_title).draw2(sb, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + distX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
						sb.setColor(new Color(0.35294118f, 0.43137255f, 0.05882353f, 0.165f));
						ImageManager.getImage(Images.line_32_off1).draw(sb, posX + distX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
						sb.setColor(new Color(0.35294118f, 0.43137255f, 0.05882353f, .375f));
						ImageManager.getImage(Images.gradient).draw(sb, posX + distX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
						sb.setColor(new Color(0.0F, 0.0F, 0.0F, .65F));
						ImageManager.getImage(Images.gradient).draw(sb, posX + distX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
						sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
						ImageManager.getImage(Images.pix255_255_255).draw(sb, posX + distX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
						sb.setColor(new Color(0.0F, 0.0F, 0.0F, .55f));
						ImageManager.getImage(Images.line_32_off1).draw(sb, posX + distX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
						sb.setColor(new Color(0.0F, 0.0F, 0.0F, .8f));
						ImageManager.getImage(Images.line_32_off1).draw(sb, posX + distX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
						sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45F));
						ImageManager.getImage(Images.slider_gradient).draw(sb, posX + distX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
						ImageManager.getImage(Images.slider_gradient).draw(sb, posX + width - width / 2 + distX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
						sb.setColor(Color.WHITE);
						CFG.fontMain.getData().setScale(0.8f);
						// Centres the title using its width at 0.8 scale. For example, width 400
						// and text width 200 give an x offset of (400 - 160) / 2 = 120.
						CFG.drawText(sb, getText(), posX + (int) (width - getTextWidth() * 0.8f) / 2 + distX, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
						CFG.fontMain.getData().setScale(1f);
					}
				},
				CFG.GAME_WIDTH / 2 - mW / 2, posY2,
				mW,
				entries.get(entries.size() - 1).getPosY() + entries.get(entries.size() - 1).getHeight() + CFG.PADDING + posY2 > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY2, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : entries.get(entries.size() - 1).getPosY() + entries.get(entries.size() - 1).getHeight() + CFG.PADDING,
				entries, true, true);

		updateLanguage();

		// Restarts the unfold animation in draw. The timestamp is a static field on
		// Menu_InGame_OfferAlliance, so opening either menu resets it for both.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	public final void actionElement(int elementId) {
		// Indices are counted from the end, so adding elements before the buttons keeps this
		// mapping, but reordering the buttons breaks it.
		if (elementId == getMenuElementsSize() - 1) {
			// Passes, in order, the target civilization, the sender's civilization and
			// getCurrent() of the element at index 1.
			DiplomacyManager.sendOfferVasalizationProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
			// Refreshes the in-game top menus for the sender's civilization after the proposal
			// goes out.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			// The override hides every element along with the menu.
			setVisible(false);
		} else if (elementId == getMenuElementsSize() - 2) {
			setVisible(false);
		}
	}

	/**
	 * Labels are read from the language manager only in the constructors, so this empty override
	 * leaves them as built.
	 */
	@Override
	public void updateLanguage() {
	}

	@Override
	public void draw(SpriteBatch sb, int offsetX, int offsetY, boolean sliderMenuIsActive) {
		// Unfold animation: clip the menu to a growing area during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// The y value is GAME_HEIGHT minus getPosY, and the height is negative, so the clip
			// grows downward from the menu top in proportion to elapsed time. At 100 ms it covers
			// half of height plus padding.
			final Rectangle act_rec = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
			// The batch is flushed first so sprites queued before the scissor is pushed are not
			// clipped by it.
			sb.flush();
			ScissorStack.pushScissors(act_rec);

			sb.setColor(Color.WHITE);
			// The frame and gradients are drawn at full size, and during the animation only the
			// scissor limits how much of them shows.
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			sb.setColor(new Color(0.0F, 0.0F, 0.0F, 0.45F));
			ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
			sb.setColor(Color.WHITE);

			drawMenu(sb, offsetX, offsetY, sliderMenuIsActive);
			sb.setColor(Color.WHITE);

			CFG.setRender_3(true);
			// This branch pushes its own scissor instead of calling beginClip, but it still ends
			// with endClip as the normal branch does.
			endClip(sb, offsetX, offsetY, sliderMenuIsActive);
		} else {
			sb.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			sb.setColor(new Color(0.0F, 0.0F, 0.0F, 0.45F));
			ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
			sb.setColor(Color.WHITE);

			// Once the animation time has passed, the standard clip set by beginClip replaces the
			// growing rectangle.
			beginClip(sb, offsetX, offsetY, sliderMenuIsActive);
			drawMenu(sb, offsetX, offsetY, sliderMenuIsActive);
			sb.setColor(Color.WHITE);
			endClip(sb, offsetX, offsetY, sliderMenuIsActive);
		}

	}

	@Override
	public void drawScrollPos(SpriteBatch sb, int offsetX, int offsetY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive)
			super.drawScrollPos(sb, offsetX, offsetY, sliderMenuIsActive);
	}

	/**
	 * Integer division, so an odd getW loses one pixel, as shown in the opinion panel width.
	 */
	public final int getElementW() {
		return getW() / 2;
	}

	/**
	 * Removes 2 pixels at each side, matching the gradient and line that draw places at getPosX +
	 * 2 with getWidth - 4.
	 */
	public final int getW() {
		return getWidth() - 4;
	}

	@Override
	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
		// Only hiding is passed on to the elements, so showing the menu again does not make them
		// visible.
		if (!isVisible) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}

}
