/*
 * Shows a slider dialog that offers to raise a province's farm by one level for the civilization
 * whose turn it is. The int constructor builds three elements: a building summary button, then
 * Cancel, then Construct. Every cost, growth bonus and tech requirement is looked up from
 * BuildingsManager at getLevelOfFarm() + 1 each time a hover or clickable check runs, so the
 * values follow the province's current level. actionElement picks the action by counting back from
 * the end of the element list, and draw uses the shared timestamp stamped by the constructor to
 * play a 200 ms top-down reveal before normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Build_Farm extends SliderMenu {
	/**
	 * Province the farm would go into; it stays -1 under the no-argument constructor, and every
	 * CFG.game.getProvince lookup in the buttons and actions reads it.
	 */
	public int	iProvinceID = -1;

	/**
	 * Builds a menu titled Farm that holds only a flag frame button and no province; its height
	 * rule matches the province constructor's.
	 */
	public Menu_InGame_Build_Farm() {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();

		final int width = CFG.CIV_INFO_MENU_WIDTH * 2;
		int h = CFG.PADDING;
		menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, h, true));
		h += menuElements.get(menuElements.size() - 1).getHeight();
		int x = CFG.GAME_WIDTH / 2 - width / 2;
		int y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		// Height is fitted to the content unless the content would reach past the bottom limit.
		// Then it is clamped to the space left, but never below six text rows. E.g. with y = 100,
		// a last element at posY 10 with height 40 and PADDING 8, the content bottom is 158; if
		// the limit is 600 the height is 58.
		initMenu(new SliderMenuTitle(CFG.langManager.get("Farm"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), x, y, width,
				menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight()
						+ CFG.PADDING + y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
								? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
								: menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight()
										+ CFG.PADDING,
				menuElements, false, true);
		updateLanguage();
	}

	public Menu_InGame_Build_Farm(final int newIProvinceID) {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();

		// Set before any element is built, because the button labels and cost lookups below read
		// iProvinceID at once.
		iProvinceID = newIProvinceID;
		final int width = CFG.CIV_INFO_MENU_WIDTH * 2;

		// Shows the province name, or the translated word Province when the name is empty; cost
		// and movement cost are taken for the next farm level.
		menuElements.add(new Button_Build_Building(CFG.langManager.get("BuildFarmIn") + ": ",
				CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName()
						: CFG.langManager.get("Province"),
				Images.b_farm,
				BuildingsManager.getFarm_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1, iProvinceID),
				BuildingsManager.getFarm_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1), 0, 0, CFG.BUTTON_WIDTH * 2) {

			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList elements = new ArrayList();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GrowthRate") + ": "));
				// Bonus is a fraction turned into a whole percent by truncation, e.g. 0.05 shows
				// as +5%.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(
						"+" + (int) (BuildingsManager.getFarm_GrowthRateBonus(
								CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1)
								* 100.0f)
								+ "%",
						CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.population_growth, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				menuElementHover = new MenuElement_Hover_v2(hoverElements);
			}

			@Override
			public int getWidth() {
				// Spans the whole inner width, two element widths, while the two buttons below
				// split it.
				return Menu_InGame_Build_Farm.this.getElementW() * 2;
			}
		});
		// The next level's tech requirement goes in as a whole number scaled by 100, e.g. a level
		// of 0.5 gives 50.
		menuElements.get(menuElements.size() - 1)
				.setMin((int) (BuildingsManager.getFarm_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1) * 100.0f));
		// offY starts just below the building button; the Cancel call adds PADDING to it, and
		// Construct reuses the updated value so both buttons sit on the same row.
		int offY = 0 + menuElements.get(menuElements.size() - 1).getHeight();

		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, offY += CFG.PADDING, CFG.BUTTON_WIDTH, true) {

			@Override
			public int getWidth() {
				// With getWidth() 404 and PADDING 8, getElementW() is 200, so Cancel runs from x
				// 10 to 198.
				return Menu_InGame_Build_Farm.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, offY, CFG.BUTTON_WIDTH, true) {

			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList elements = new ArrayList();

				// The hover repeats the target province and shows the flag of its owner, not of
				// the player.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildFarmIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
				elements.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GrowthRate") + ": "));
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(
						"+" + (int) (BuildingsManager.getFarm_GrowthRateBonus(
								CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1)
								* 100.0f)
								+ "%",
						CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.population_growth, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				elements.add(new MenuElement_Hover_v2_Element_Type_Space());
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
				// Cost text is gold when the current player's money covers the cost, otherwise it
				// uses the negative colour; the three requirement rows below follow the same rule.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getFarm_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1, iProvinceID), CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager
						.getFarm_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1, iProvinceID)
								? CFG.COLOR_INGAME_GOLD
								: CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
				// Movement cost is stored in tenths and shown divided by 10, e.g. 25 shows as 2.5.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text(
						"" + BuildingsManager.getFarm_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1) / 10.0f, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager
								.getFarm_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getFarm_Construction(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1))));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
				// Multiplying by 100, truncating and dividing back cuts the tech level to two
				// decimals, e.g. 0.456 shows as 0.45.
				elements.add(new MenuElement_Hover_v2_Element_Type_Text("" + (int) (BuildingsManager.getFarm_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1) * 100.0f) / 100.0f, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())
						.getTechnologyLevel() >= BuildingsManager.getFarm_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
				// The check icon uses the same comparison as the text colour, so both agree.
				elements.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager
						.getFarm_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
				elements.clear();

				menuElementHover = new MenuElement_Hover_v2(hoverElements);
			}

			@Override
			public boolean getClickable() {
				// Recomputed on every call, so Construct becomes clickable only when movement
				// points, money and technology all meet the next level's needs at that moment.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager
						.getFarm_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1)
						&& CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager
								.getFarm_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1, iProvinceID)
						&& CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager
								.getFarm_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1);
			}

			@Override
			public int getPosX() {
				// Starts half a padding past the middle, e.g. at x 204 for an element width of 200
				// and PADDING 8, leaving a small gap after Cancel.
				return Menu_InGame_Build_Farm.this.getElementW() + CFG.PADDING / 2;
			}

			@Override
			public int getWidth() {
				return Menu_InGame_Build_Farm.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}

			@Override
			public int getSFX() {
				return SoundsManager.SOUND_BUILD;
			}

			@Override
			public void drawText(SpriteBatch batch, int x, int y, boolean selected) {
				// fontMain is shared by all text drawing, so the 0.8 scale must be reset to 1.0
				// right after, or later text would draw shrunk.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2.0f) + x, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2.0f) + y, getColor(selected));
				CFG.fontMain.getData().setScale(1.0f);
			}
		});

		int x = CFG.GAME_WIDTH / 2 - width / 2;
		int y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		// The title is the translated name of the farm level that would be built.
		initMenu(new SliderMenuTitle(
				CFG.langManager.get(BuildingsManager.getFarm_Name(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1)),
				CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int x, int y, int width, boolean isActive) {
				// title
				// background
				ImageManager.getImage(Images.dialog_title).draw2(batch, x - 2 + iTranslateX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				// right
				ImageManager.getImage(Images.dialog_title).draw2(batch, x + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				batch.setColor(new Color(0.8784314f, 0.54901963f, 0.14901961f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + iTranslateX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
				batch.setColor(new Color(0.8784314f, 0.54901963f, 0.14901961f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x + iTranslateX, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x + iTranslateX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x + iTranslateX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + iTranslateX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + iTranslateX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				// flag background
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + width - width / 2 + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
				// flag
				batch.setColor(Color.WHITE);
				// The flag shown is that of the civilization whose turn it is, placed from the
				// menu's own position rather than from the title's x and y.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_Farm.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Farm.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Farm.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Farm.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
				// title
				CFG.fontMain.getData().setScale(0.8f);
				// Text is centred using its width scaled by 0.8, e.g. width 400 and text width 100
				// give an offset of (400 - 80) / 2 = 160.
				CFG.drawText(batch, getText(), x + (int) (width - getTextWidth() * 0.8f) / 2 + iTranslateX, y + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		}, x, y, width,
				menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight()
						+ CFG.PADDING + y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math
								.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
								: menuElements.get(menuElements.size() - 1).getPosY()
										+ menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING,
				menuElements, true, true);
		updateLanguage();
		// Stamps the shared timestamp that draw compares against; without it the reveal would run
		// from whatever time another menu last stored.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	public final void actionElement(final int elementID) {
		// construct
		if (elementID == getMenuElementsSize() - 1) {
			// Only a successful construction gives feedback: a toast, a refresh of the province
			// info and open build menu, an update of the growth rate view, and a sound.
			if (BuildingsManager.constructFarm(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
				// show info
				CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.toast.setTimeInView(4500);
				CFG.gameAction.updateInGame_ProvinceInfo();
				if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
					CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				}
				// In growth rate view the province is flagged and the growth rate panel rebuilt,
				// but only when the stats panel is open.
				if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_GROWTH_RATE_MODE) {
					CFG.game.getProvince(iProvinceID).viewBool = true;
					if (CFG.menuManager.getVisible_InGame_View_Stats()) {
						CFG.menuManager.setVisible_InGame_ViewGrowthRate(true);
					}
				}
				// effect
				CFG.soundsManager.playSound(SoundsManager.SOUND_FARM);
			}
			// Runs whether or not construction worked, so the top bar shows the player's money and
			// movement after the attempt, then the menu closes.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		}
		// cancel
		else if (elementID == getMenuElementsSize() - 2) {
			setVisible(false);
		} else {
			// Clicking the building summary focuses the map on the province and switches to the
			// buildings view.
			CFG.game.setActiveProvinceID(iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
			// The view is read back after setting, so the toast shows only if the switch took
			// effect.
			if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
				CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// Within 200 ms of construction the menu is revealed top-down; after that it is drawn with
		// the normal clip.
		if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
			// clip
			final Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(),
					getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
			// Sprites already queued must be flushed before the scissor changes, or they would be
			// clipped by the new rectangle.
			batch.flush();
			ScissorStack.pushScissors(clipBounds);
			// draw
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY,
					getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			// This branch calls drawMenu without beginClip, since the reveal scissor pushed above
			// is in place.
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			// Called only while the reveal runs, not in the steady-state branch.
			CFG.setRender_3(true);
			// end
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY,
					getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			// Once the reveal has ended, the frame and edge are drawn and the content is clipped
			// by the menu's own beginClip and endClip pair.
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch batch, final int iTranslateX, final int iTranslateY, final boolean sliderMenuIsActive) {
		// The scroll position indicator is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive) {
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}

	@Override
	public void updateLanguage() {
	}

	// HELPFUL FUNCTIONS
	public final int getW() {
		// Inner width, 2 pixels off each side, e.g. 404 gives 400.
		return getWidth() - 4;
	}

	public final int getElementW() {
		// Half the inner width; the layout of the building button, Cancel and Construct all
		// derives from it.
		return getW() / 2;
	}

	// /////////////////////////////////////////////////////////////////////////
	// GETTER / SETTER
	// /////////////////////////////////////////////////////////////////////////
	@Override
	public void setVisible(final boolean v) {
		super.setVisible(v);
		// set visible/disabled all elements
		if (v == false) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
}
