/*
 * Lists each civilization that the customized civilization has a military-access value above zero
 * with, and lets the user edit or delete that value. Each row adds a slider (range 1 to 200) and
 * then a delete button, so even element indices are sliders, odd ones are delete buttons, and
 * index / 2 is the row number. updateMilitary finds a row's civilization by repeating the
 * constructor's filter and order. That only works while the list matches the game state it was
 * built from. Deleting sets the value to 0, which drops the civilization from that filter, so the
 * menu is rebuilt right after.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_ManageDiplomacy_MilitaryAccess_List extends SliderMenu {

	public Menu_ManageDiplomacy_MilitaryAccess_List() {
		int width = CFG.CIV_INFO_MENU_WIDTH + CFG.CIV_INFO_MENU_WIDTH / 4;
		int elementH = CFG.BUTTON_HEIGHT;

		ArrayList<MenuElement> elements = new ArrayList<>();

		// An ID of 0 or below leaves the list empty. The loop starts at 1, so civilization 0 is
		// never listed, and the customized civilization itself is skipped.
		if (CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID > 0) {
			int counter = 0;
			for (int i = 1; i < CFG.game.getCivsSize(); i++) {
				if (i != CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID && CFG.game.getMilitaryAccess(
						CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, i) > 0) {
					// Row y is PADDING * (counter + 1) + BUTTON_HEIGHT * counter; for counter 2
					// that is 3 * PADDING + 2 * BUTTON_HEIGHT. The slider adds one more PADDING
					// and is 2 * PADDING shorter, which centres it in the row. Its minimum of 1
					// keeps an edited civilization inside the filter, so row indices stay valid
					// without a rebuild.
					elements.add(new Slider_MilitartAccess(i, CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, CFG.PADDING,
							CFG.PADDING * (counter + 1) + CFG.BUTTON_HEIGHT * counter + CFG.PADDING,
							width - CFG.BUTTON_HEIGHT * 3 / 4 - CFG.PADDING * 2, CFG.BUTTON_HEIGHT - CFG.PADDING * 2, 1, 200,
							CFG.game.getMilitaryAccess(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, i)));
					// The delete button sits at the right edge, BUTTON_HEIGHT * 3 / 4 wide; the
					// slider width above subtracts this width to leave room for it.
					elements.add(new Button_Menu_Remove(width - CFG.BUTTON_HEIGHT * 3 / 4 - CFG.PADDING,
							CFG.PADDING * (counter + 1) + CFG.BUTTON_HEIGHT * counter, CFG.BUTTON_HEIGHT * 3 / 4, CFG.BUTTON_HEIGHT,
							true) {
						@Override
						public void buildElementHover() {
							ArrayList<MenuElement_Hover_v2_Element2> element_hover_elements = new ArrayList<>();
							ArrayList<MenuElement_Hover_v2_Element_Type> element_hover_types = new ArrayList<>();
							element_hover_types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Delete"),
									CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
							element_hover_elements.add(new MenuElement_Hover_v2_Element2(element_hover_types));
							element_hover_types.clear();
							menuElementHover = new MenuElement_Hover_v2(element_hover_elements);
						}
					});
					counter++;
				}
			}
		}

		SliderMenuTitle title = new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false) {
			@Override
			public void draw(SpriteBatch batch, int moveX, int posX, int posY, int titleWidth, boolean hover) {
				// background
				ImageManager.getImage(Images.new_game_top_edge_title).draw2(batch,
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosX() + moveX,
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_title).getHeight() - getHeight(),
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getWidth() + 2, getHeight(), true, false);

				batch.setColor(new Color(0.011f, 0.014f, 0.019f, 0.25f));
				ImageManager.getImage(Images.gradient).draw(batch, Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosX() + moveX,
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() - getHeight() * 3 / 4,
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getWidth(), getHeight() * 3 / 4, false, true);
				batch.setColor(new Color(0.451f, 0.329f, 0.11f, 1f));
				ImageManager.getImage(Images.pix255_255_255).draw(batch, Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosX() + moveX,
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight(),
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getWidth());
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosX() + moveX,
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager
								.getImage(Images.line_32_off1).getHeight(),
						Menu_ManageDiplomacy_MilitaryAccess_List.this.getWidth(), 1);
				batch.setColor(Color.WHITE);

				// If getCiv throws IndexOutOfBoundsException, the flag and its frame are skipped
				// and the title text is still drawn.
				try {
					CFG.game.getCiv(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID).getFlag()
							.draw(batch, CFG.PADDING * 2 + posX + moveX,
									posY - getHeight() + getHeight() / 2 + 1 - CFG.CIV_FLAG_HEIGHT / 2
											- CFG.game.getCiv(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID).getFlag().getHeight(),
									CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
					ImageManager.getImage(Images.flag_rect)
							.draw(batch, CFG.PADDING * 2 + posX + moveX, posY - getHeight() + getHeight() / 2 + 1 - CFG.CIV_FLAG_HEIGHT / 2);
				} catch (IndexOutOfBoundsException e) {
				}

				// The shared font is scaled down only for the title text and set back to 1
				// afterwards, so later text is drawn at normal size.
				CFG.fontMain.getData().setScale(0.75f);
				CFG.drawText(batch, getText(), titleWidth / 2 + posX - (int) (getTextWidth() * 0.75f / 2) + moveX,
						posY - getHeight() + getHeight() / 2 + 1 - (int) (getTextHeight() * 0.75f / 2),
						CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
				CFG.fontMain.getData().setScale(1f);
			}
		};

		// height
		int height = CFG.BUTTON_HEIGHT * 2 + CFG.PADDING * 4 + CFG.PADDING * 2;

		// elements.size() / 2 is the row count. Three rows ask for (PADDING + BUTTON_HEIGHT) * 3 +
		// PADDING, capped by the screen space left below the top offset.
		initMenu(title, 0, height + CFG.BUTTON_HEIGHT * 3 / 4, width, Math.min(
				(CFG.PADDING + elementH) * (elements.size() / 2) + CFG.PADDING, CFG.GAME_HEIGHT - height - CFG.BUTTON_HEIGHT * 3 / 4 - CFG.BUTTON_HEIGHT - CFG.PADDING * 2),
				elements, false, true);
		updateLanguage();
	}

	@Override
	public void actionElement(int element) {
		// Even indices are sliders, so the slider's current value is written to row element / 2.
		if (element % 2 == 0) {
			updateMilitary(element / 2, getMenuElement(element).getCurrent());
		} else if (element % 2 == 1) {
			// Setting the value to 0 removes this civilization from the list filter; every later
			// row shifts down by one, so the menu must be rebuilt before any other index is used.
			updateMilitary(element / 2, 0);
			CFG.menuManager.rebuildManageDiplomacy_MilitaryAccess_List();
		}
	}

	@Override
	public void draw(SpriteBatch batch, int moveX, int moveY, boolean sliderMenuIsActive) {
		// background
		ImageManager.getImage(Images.new_game_top_edge_line).draw2(batch, getPosX() + moveX,
				getPosY() - ImageManager.getImage(Images.new_game_top_edge_line).getHeight() + moveY, getWidth() + 2, getHeight(), true,
				true);
		// draw objects
		super.draw(batch, moveX, moveY, sliderMenuIsActive);

		batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
		ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + moveX,
				getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + getHeight(), getWidth());
		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
		ImageManager.getImage(Images.line_32_off1)
				.draw(batch, getPosX() + moveX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager
						.getImage(Images.line_32_off1).getHeight() + getHeight(), getWidth(), 1);
		batch.setColor(new Color(0, 0, 0, 0.5f));
		ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + moveX, getPosY() + getHeight(),
				getWidth() + 2);
		batch.setColor(Color.WHITE);

	}

	@Override
	public void drawScrollPos(SpriteBatch batch, int moveX, int moveY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while this slider menu is active.
		if (sliderMenuIsActive)
			super.drawScrollPos(batch, moveX, moveY, sliderMenuIsActive);
	}

	@Override
	public void updateLanguage() {
		getTitle().setText(CFG.langManager.get("MilitaryAccess"));
	}

	public final void updateMilitary(int element, int value) {
		if (CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID > 0) {
			int counter = 0;
			for (int i = 1; i < CFG.game.getCivsSize(); i++) {
				if (i != CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID && CFG.game.getMilitaryAccess(
						CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, i) > 0) {
					// counter counts only the civilizations that pass the filter, matching the
					// constructor's row order, so row n is the n-th matching civilization.
					if (counter == element) {
						CFG.game.setMilitaryAccess(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, i,
								value);
						return;
					} else
						counter++;
				}
			}
		}
	}

}
