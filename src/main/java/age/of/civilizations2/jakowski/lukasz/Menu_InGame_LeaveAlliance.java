/*
 * Shows a confirmation dialog for leaving the alliance of the civilization whose player has the
 * current turn. The constructor builds a header button, a Cancel button and a Confirm button, then
 * calls initMenu with a custom red-tinted title. actionElement dispatches by position: the last
 * element confirms, the second to last cancels, and any other index runs the element's own action.
 * draw reveals the menu over its first 200 ms using the timestamp Menu_InGame_OfferAlliance.lTime,
 * which the constructor resets. Element widths are derived from getW and getElementW, so Cancel
 * and Confirm split the inner width in half.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_LeaveAlliance extends SliderMenu {

	public Menu_InGame_LeaveAlliance(int playerID) {
		// --------------------------------CREATE ELEMENTS---------------------------------
		ArrayList<MenuElement> menuElements = new ArrayList<>();
		// Menu width, twice CIV_INFO_MENU_WIDTH; it is also used to center the menu horizontally
		// as GAME_WIDTH / 2 - w / 2.
		int w = CFG.CIV_INFO_MENU_WIDTH * 2;
		// -----------------------------ADD ELEMENTS STATIC--------------------------------
		menuElements.add(new Button_Diplomacy_CallToArms(Images.diplo_alliance, CFG.langManager.get("LeaveAlliance"),
				CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 2, 0, CFG.BUTTON_WIDTH * 2, 2) {

			@Override
			public void actionElement(int iID) {
				// Reached through the menu's actionElement, which forwards index 0 here; it opens
				// the alliance view for the current player's civilization's alliance.
				CFG.menuManager.rebuildInGame_Alliance(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getAllianceID());
			}

			@Override
			public int getWidth() {
				// Spans the full inner width, since getElementW() * 2 equals getW(), the menu
				// width minus 4, apart from integer rounding on odd widths.
				return Menu_InGame_LeaveAlliance.this.getElementW() * 2;
			}
		});
		// Buttons start below the header; Cancel and Confirm share one row at the header height
		// plus PADDING.
		int posY = menuElements.get(menuElements.size() - 1).getHeight();

		// The += here advances posY once, so the Confirm button below reuses the same row value.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, posY += CFG.PADDING,
				CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				// Each half-width button loses one and a half paddings; with getElementW() 200 and
				// PADDING 8 this gives 200 - 8 - 4 = 188.
				return Menu_InGame_LeaveAlliance.this.getElementW() - CFG.PADDING - (CFG.PADDING / 2);
			}
		});

		// Confirm must stay the last element added and Cancel the second to last, because
		// actionElement identifies them by those indices.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, posY, CFG.BUTTON_WIDTH, true) {

			@Override
			public void buildElementHover() {
				// Builds a two-row tooltip: the action name with its icon, then the diplomacy
				// point cost with the points icon.
				ArrayList<MenuElement_Hover_v2_Element2> listOfHoverElement = new ArrayList<>();
				ArrayList<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("LeaveAlliance"),
						CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements.add(
						new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_alliance, CFG.PADDING, CFG.PADDING));
				listOfHoverElement.add(new MenuElement_Hover_v2_Element2(elements));
				// The same list is cleared and refilled for the next row.
				elements.clear();
				// -------------------------------------------------------
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ",
						CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2",
						CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				listOfHoverElement.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();
				// --------------------------------
				menuElementHover = new MenuElement_Hover_v2(listOfHoverElement);
			}

			@Override
			public void drawText(SpriteBatch batch, int x, int y, boolean hover) {
				// Icon and 0.8-scaled text are centered as one group of width textWidth * 0.8 +
				// iconWidth + PADDING; with width 188, text 100, icon 20 and PADDING 8 the group
				// is 108 wide, so the icon starts at 94 - 54 = 40 from the button's left edge.
				ImageManager.getImage(Images.diplo_alliance).draw(batch,
						getPosX()
								+ (getWidth() / 2
										- (int) (((getTextWidth() * 0.8f) + ImageManager.getImage(Images.diplo_alliance).getWidth()
												+ CFG.PADDING) / 2f))
								+ x,
						getPosY() + (getHeight() / 2 - ImageManager.getImage(Images.diplo_alliance).getHeight() / 2)
								+ y);
				// The shared font is scaled for this text only and reset to 1 right after, so
				// other text drawn later is not shrunk.
				CFG.fontMain.getData().setScale(0.8f);
				// A negative text position means automatic layout: the text starts after the icon
				// plus PADDING inside the centered group; otherwise the given position is used.
				CFG.drawText(batch, getText(), getPosX()
						+ (getTextPos() < 0
								? (getWidth() / 2
										- (int) (((getTextWidth() * 0.8f) + ImageManager.getImage(Images.diplo_alliance).getWidth()
												+ CFG.PADDING) / 2f))
										+ ImageManager.getImage(Images.diplo_alliance).getWidth() + CFG.PADDING
								: getTextPos()) + x,
						getPosY() + (getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2f)) + y, getColor(hover));
				CFG.fontMain.getData().setScale(1f);
			}

			@Override
			public boolean getClickable() {
				// Confirm is only clickable while the civilization has at least
				// WarManager.COST_LEAVE_ALLIANCE diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= WarManager.COST_LEAVE_ALLIANCE;
			}

			@Override
			public int getPosX() {
				// Overrides the x given in the constructor so the button sits in the right half,
				// half a padding past the midpoint.
				return Menu_InGame_LeaveAlliance.this.getElementW() + (CFG.PADDING / 2);
			}

			@Override
			public int getSFX() {
				return SoundsManager.getSend();
			}

			@Override
			public int getWidth() {
				return Menu_InGame_LeaveAlliance.this.getElementW() - CFG.PADDING - (CFG.PADDING / 2);
			}
		});
		
		// Menu top lies below the top_left2 image plus two paddings plus the title height, which
		// matches the BUTTON_HEIGHT * 3 / 5 given to the title. The height passed to initMenu is
		// the bottom of the last element plus PADDING, unless the menu would reach past
		// GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING; then it is cut to the space left, but not
		// below six text rows with padding.
		posY = ImageManager.getImage(Images.top_left2).getHeight() + (CFG.PADDING * 2) + CFG.BUTTON_HEIGHT * 3 / 5;

		// --------------------------------CONSTRUCTOR-------------------------------------
		initMenu(new SliderMenuTitle(CFG.langManager.get("LeaveAlliance"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			// Draws the title above posY: the two dialog_title edges, red and black gradient
			// bands, the thin top lines, a mirrored central gradient, and the text centered at 0.8
			// scale.
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int width, boolean isActive) {
				// LINE 1 - LEFT EDGE
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + iTranslateX,
						posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						(width + 4) - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				// LINE 1 - RIGHT EDGE
				ImageManager.getImage(Images.dialog_title).draw2(batch,
						(posX + width + 2) - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX,
						posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				// GRADIENT - RED
				batch.setColor(new Color(0.8f, 0.24313726f, 0.28235295f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX,
						posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, getHeight() - 2, false, true);
				// GRADIENT - RED
				batch.setColor(new Color(0.8f, 0.24313726f, 0.28235295f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX,
						posY - (getHeight() * 2 / 3) - ImageManager.getImage(Images.gradient).getHeight(),
						width, getHeight() * 2 / 3, false, true);
				// GRADIENT - BLACK
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX,
						posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
						width, CFG.PADDING,
						false, true);
				// TOP LINE
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + iTranslateX,
						posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				// TOP LINE
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX,
						posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				// TOP LINE
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.80f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX,
						posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				// CENTRAL LINE GRADIENT
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + iTranslateX,
						posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
						width / 2, 1);
				// The right half is the same gradient mirrored horizontally, so both halves meet
				// at the center of the title.
				ImageManager.getImage(Images.slider_gradient).draw(batch, (posX + width) - width / 2 + iTranslateX,
						posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
						width / 2, 1, true, false);
				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				// Centers the 0.8-scaled text: horizontally by (width - textWidth * 0.8) / 2 and
				// vertically within the title height.
				CFG.drawText(batch, getText(),
						posX + (int) (width - getTextWidth() * 0.8f) / 2 + iTranslateX,
						posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2,
						Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		}, (CFG.GAME_WIDTH / 2) - (w / 2), posY, w, 
				menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) ? 
						Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - (CFG.PADDING * 2) - posY, (CFG.TEXT_HEIGHT + (CFG.PADDING * 2)) * 6 ) : 
							menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING, 
								menuElements, true, true);
		// Has no effect here, since this class overrides updateLanguage with an empty body.
		updateLanguage();
		// Restarts the shared timestamp so the opening reveal in draw begins when this menu is
		// built.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	public final void actionElement(int iID) {
		// Confirm leaves the alliance, refreshes the top bar for the civilization, shows a 4500 ms
		// toast, makes the current wars menu visible and hides this dialog.
		if (iID == getMenuElementsSize() - 1) {//CONFIRM
			DiplomacyManager.leaveAlliance(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			// TOAST
			CFG.toast.setInView(CFG.langManager.get("Sent") + "!",
					CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			//HIDE PREVIEW
			setVisible(false);
			return;
		}
		if (iID == getMenuElementsSize() - 2) {//CANCEL
			setVisible(false);
			return;
		}
		// Indices other than the last two go to the element's own action, which is how the header
		// button opens the alliance view.
		getMenuElement(iID).actionElement(iID);
	}

	@Override
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, final boolean sliderMenuIsActive) {

		// opening animation: reveal the menu gradually during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// The scissor rectangle is in bottom-up screen coordinates, so y = GAME_HEIGHT -
			// getPosY() is the menu top. The negative height grows it downward by the elapsed
			// fraction of 200 ms; at 100 ms it covers half of getHeight() + PADDING.
			Rectangle scissors = new Rectangle();
			scissors.x = getPosX() - 2;
			scissors.y = CFG.GAME_HEIGHT - getPosY();
			scissors.width = getWidth() + 4;
			scissors.height = -(int) ((getHeight() + CFG.PADDING)
					* ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f));
			// Flushes the batch so sprites queued before this point are drawn without the new
			// scissor.
			batch.flush();
			ScissorStack.pushScissors(scissors);
			batch.setColor(Color.WHITE);
			// TOP LEFT EDGE
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					(getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4),
					getHeight() + CFG.PADDING, !true, !false);
			// TOP RIGHT EDGE
			ImageManager.getImage(Images.new_game_top_edge)
					.draw2(batch,
							getPosX() + 2 + getWidth()
									- ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
							getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
							ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true,
							true);
			// CONTENT GRADIENT
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,
					getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			// CONTENT
			batch.setColor(Color.WHITE);
			// In this branch the pushed animation scissor clips the content instead of the
			// beginClip call used in the other branch.
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			// Both branches finish with endClip after drawMenu; this one sets the render flag
			// first.
			CFG.setRender_3(true);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			batch.setColor(Color.WHITE);
			// TOP LEFT EDGE
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					(getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4),
					getHeight() + CFG.PADDING, !true, !false);
			// TOP RIGHT EDGE
			ImageManager.getImage(Images.new_game_top_edge)
					.draw2(batch,
							getPosX() + 2 + getWidth()
									- ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
							getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
							ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true,
							true);
			// CONTENT GRADIENT
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,
					getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			// CONTENT
			batch.setColor(Color.WHITE);
			// After the first 200 ms the menu draws at full height, clipped only by the normal
			// beginClip and endClip pair.
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position indicator is drawn only while this slider menu is active.
		if (sliderMenuIsActive)
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}

	public final int getElementW() {
		// Half of the inner width, the base width of each button in the Cancel and Confirm row.
		return getW() / 2;
	}

	public final int getW() {
		// Inner width, 2 pixels less on each side, matching the getPosX() + 2 and getWidth() - 4
		// used for the content gradient in draw.
		return getWidth() - 4;
	}

	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		// Hiding the menu also hides each of its elements, while showing it leaves the elements'
		// visibility as it was.
		if (b == false) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}

	@Override
	public void updateLanguage() {

	}
}
