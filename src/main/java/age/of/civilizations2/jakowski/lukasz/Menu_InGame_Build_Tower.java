/*
 * Shows an in-game dialog for building the next watch tower level in one province. The int
 * constructor lays out a full-width info button, with Cancel and Construct side by side below it.
 * Every tooltip and the clickable check read province, civilization and BuildingsManager data live
 * at the moment they run. actionElement picks its action by element position, so the order of adds
 * in the constructor matters. The constructor stamps a shared timestamp, and draw uses it to
 * reveal the dialog downward during its first 200 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * In the int constructor the element indices are 0 for the info button, 1 for Cancel and 2 for
 * Construct; actionElement relies on Construct being last and Cancel second to last.
 */
public class Menu_InGame_Build_Tower extends SliderMenu {

	
	/**
	 * Stays -1 when the no-argument constructor is used. Every override reads it through the outer
	 * instance at call time, so it must hold a real province before any tooltip, draw or click
	 * logic runs.
	 */
	public int iProvinceID = -1;
	
	

	/**
	 * Builds a dialog holding only a flag frame, with iProvinceID left at -1.
	 */
	public Menu_InGame_Build_Tower() {
		
		ArrayList<MenuElement> al = new ArrayList<MenuElement>();
		
		// The dialog is twice the civ info menu width, and menuX centres it horizontally.
		int menuSizeW = CFG.CIV_INFO_MENU_WIDTH * 2;
		
		int h = CFG.PADDING;
		al.add(new Button_Flag_JustFrame(CFG.PADDING, h, true));
		
		h += al.get(al.size() - 1).getHeight();
		
		
		

		int menuX = CFG.GAME_WIDTH / 2 - menuSizeW / 2;
		// Places the dialog below the top-left HUD image, plus two paddings and the title bar
		// height of three fifths of a button.
		int menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		

		
		// Height is the last element's bottom plus one padding, unless the dialog would then reach
		// below the reserved bottom strip; in that case it takes the space left, but never less
		// than six text rows. E.g. with a last bottom of 120, PADDING 8 and menuY 100, the dialog
		// would end at 228; with a limit of 200 the height becomes max(100, six rows).
		initMenu(new SliderMenuTitle(CFG.langManager.get("WatchTower"), CFG.BUTTON_HEIGHT * 3 / 5, true, true),  menuX, menuY, menuSizeW,
				 al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight() + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
				? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight() + CFG.PADDING,
				al, false, true);
		
		updateLanguage();
		
		
		
	}
	
	/**
	 * Builds the real dialog for provinceID. Every cost, bonus and requirement shown is for the
	 * tower level one above the province's current level.
	 */
	public Menu_InGame_Build_Tower(int provinceID) {
		
		ArrayList<MenuElement> al = new ArrayList<MenuElement>();
		this.iProvinceID = provinceID;
		int menuSizeW = CFG.CIV_INFO_MENU_WIDTH * 2;
		
		
		// Shows the province name, or the localized word Province when the name is empty, with the
		// next level's gold cost and movement cost.
		al.add(new Button_Build_Building(CFG.langManager.get("BuildWatchTowerIn") + ": ", CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), Images.b_tower, BuildingsManager.getTower_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfWatchTower() + 1, iProvinceID), BuildingsManager.getTower_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfWatchTower() + 1), 0, 0, CFG.BUTTON_WIDTH *2) {
			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> alH = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> alE = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsToSeeTheArmyInNeighboringProvinces"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
				alE.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getTower_DefenseBonus(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				menuElementHover = new MenuElement_Hover_v2(alH);
			}
			@Override
			public int getWidth() {
				// Spans both columns, which equals the menu width less 4.
				return Menu_InGame_Build_Tower.this.getElementW() * 2;
			}
		});

		// Passes the next level's required technology scaled by 100 and truncated to int, e.g.
		// 1.257 becomes 125.
		al.get(al.size() - 1).setMin((int) (BuildingsManager.getTower_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfWatchTower() + 1) * 100.0f));
		
		
		// The two buttons below start one padding under the info button's height.
		int buildH = al.get(al.size() - 1).getHeight();

		
		
		
		
		// Cancel sits in the left column, starting at PADDING + 2.
		al.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, buildH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() {
				// Half width less one and a half paddings. E.g. menu width 400 and PADDING 8 give
				// getW 396, elementW 198 and width 186, so Cancel spans x 10 to 196.
				return Menu_InGame_Build_Tower.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		
		
		// Construct is added last because actionElement treats the last index as the build
		// command.
		al.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, buildH + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public void buildElementHover() {
				ArrayList<MenuElement_Hover_v2_Element2> alH = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> alE = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildTowerIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getName() : CFG.langManager.get("Province")));
				alE.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getCivID(), CFG.PADDING, 0));
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				
				alE.clear();
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsToSeeTheArmyInNeighboringProvinces"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				
				alE.clear();
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
				alE.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getTower_DefenseBonus(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				
				alE.clear();
				
				
				
				// An empty row separates the effects from the costs.
				alE.add(new MenuElement_Hover_v2_Element_Type_Space());
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				
				
				
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(BuildingsManager.getTower_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1, Menu_InGame_Build_Tower.this.iProvinceID) + "", CFG.COLOR_INGAME_GOLD));
				alE.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
				// Movement cost is shown divided by 10, e.g. 15 shows as 1.5, while getClickable
				// compares the raw value.
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(BuildingsManager.getTower_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) / 10.0f + "", CFG.COLOR_INGAME_MOVEMENT));
				alE.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				
				
				// The construction time in turns is filled into the localized sentence.
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getTower_Construction(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1))));
				alE.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
				// Truncated to two decimals for display: 1.257 becomes 125, then 1.25.
				alE.add(new MenuElement_Hover_v2_Element_Type_Text(((int)(BuildingsManager.getTower_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) * 100.0f)) / 100.0f + "", CFG.COLOR_TEXT_TECHNOLOGY));
				alE.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));

				// Shows a tick when the current turn player's civilization already has the
				// required technology level, and a cross otherwise.
				alE.add(new MenuElement_Hover_v2_Element_Type_Image( 

						CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getTower_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));

				
				alH.add(new MenuElement_Hover_v2_Element2(alE));
				alE.clear();
				
				
				
				menuElementHover = new MenuElement_Hover_v2(alH);
			}
			
			@Override
			public void drawText(SpriteBatch batch, int x, int y, boolean active) {
				// The main font is shared, so it is scaled to 0.8 only for this label and reset to
				// 1.0 right after. The text size is scaled by the same factor when centring.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2) + x, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + y, getColor(active));
				CFG.fontMain.getData().setScale(1.0f);
			}
			
			
			
			
			
			// Clickable only when the current turn player's civilization meets all three needs of
			// the next level: movement points, gold and technology level.
			@Override
			public boolean getClickable() {
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getTower_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1)
						&&
						CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >=  BuildingsManager.getTower_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1, Menu_InGame_Build_Tower.this.iProvinceID)
						&&
						CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getTower_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1);
			}
			
			// Right column, starting half a padding past the split. With the numbers above that is
			// 198 + 4 = 202, and with the same width of 186 the button ends at 388.
			@Override
			public int getPosX() {
				return Menu_InGame_Build_Tower.this.getElementW() + CFG.PADDING / 2;
			}
			
			@Override
			public int getSFX() {
				return SoundsManager.SOUND_BUILD;
			}
			
			@Override
			public int getWidth() {
				return Menu_InGame_Build_Tower.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
			
			
	
		
		
		
		
		
		int menuX = CFG.GAME_WIDTH / 2 - menuSizeW / 2;
		int menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		// The title bar draws its own frame from the dialog title image, tinted stripes and edge
		// lines, the current player's flag, and the title text at 0.8 scale.
		initMenu(new SliderMenuTitle(CFG.langManager.get("WatchTower"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {

				
				// The left piece is stretched to the width less one cap, and the cap is drawn
				// mirrored at the right. Together they reach 2 pixels past each side.
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX - 2 + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				
				
				// Tinted stripe and gradient over the title area; each setColor tints the draws
				// that follow it.
				batch.setColor(new Color(0.8f, 0.2f, 0.4f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);

				batch.setColor(new Color(0.8f, 0.2f, 0.4f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);
				
				
				
			


				// Dark shading and thin lines mark the border between the title and the body.
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);

				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
				
				
				
				
				
				
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				
				
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				// Two gradient halves, the right one mirrored, give a fading frame-coloured line
				// along the title's bottom.
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);
				
				
				
				// The colour is reset to white so the flag is not tinted by the last stripe
				// colour.
				batch.setColor(Color.WHITE);
				// The flag sits two paddings in from the dialog's left edge, centred vertically in
				// the title bar, with flag_rect drawn at the same spot as its frame.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_Tower.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Tower.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Tower.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Build_Tower.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
				
				
				
				CFG.fontMain.getData().setScale(0.8f);
				// The title is centred using its width and height scaled by 0.8, and the font
				// scale is reset afterwards.
				CFG.drawText(batch, getText(), iPosX + (int)(iWidth - getTextWidth() * 0.8f) / 2 + iTranslateX, iPosY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
				
			}
		}, menuX, menuY, menuSizeW, al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight() + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
		? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight() + CFG.PADDING,
		al, true, true);
		
		
		updateLanguage();
		// Starts the reveal timer that draw reads. It is a static field on
		// Menu_InGame_OfferAlliance, so setting it elsewhere also restarts this dialog's reveal.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}


	/**
	 * Half of the inner width; the column unit the buttons lay out against.
	 */
	public final int getElementW() {
		return getW() / 2;
	}
	
	/**
	 * Menu width less 4 pixels, the inner width that the buttons split.
	 */
	public final int getW() {
		return getWidth() - 4;
	}
	
	
	/**
	 * Left empty. Labels are localized once in the constructor, so a language change does not
	 * relabel an open dialog.
	 */
	@Override
	public void updateLanguage() {
		
	}
	

	


	@Override
	public final void actionElement(int id) {
		// Indices are positional: the last is Construct, the second last is Cancel, and any other
		// is the info button.
		if (id == getMenuElementsSize() - 1) {
			
			// Only a successful build shows the toast for 4500 ms, refreshes the province info and
			// reopens an open province build menu so it shows the new tower.
			if (BuildingsManager.constructTower(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
				CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.toast.setTimeInView(4500);
				CFG.gameAction.updateInGame_ProvinceInfo();
				if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
					CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				}
			}
			
			// Runs whether or not the build succeeded: it refreshes the top bar for the current
			// player, then closes the dialog.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		} else
		if (id == getMenuElementsSize() - 2) {
			setVisible(false);
		} else {
			// The info button selects the province, centres the map on it and switches to the
			// buildings view.
			CFG.game.setActiveProvinceID(iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
			// The toast is shown only if the view switch took effect.
			if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
				CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			}
		}
	}

	
	@Override
	public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive)
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}
	

	
	
	@Override
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// opening animation: the clip area grows during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
			// The clip rectangle uses bottom-up screen coordinates, hence GAME_HEIGHT - getPosY().
			// Its negative height reaches down from the top edge in proportion to elapsed time,
			// e.g. after 100 ms it covers half of height plus padding.
			Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));

			// Flushes first so sprites batched before this point are drawn without the clip.
			batch.flush();
			ScissorStack.pushScissors(scissors);
			

			batch.setColor(Color.WHITE);
			// The frame is the edge image stretched over most of the width plus a mirrored right
			// cap, both as tall as the height plus one padding.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			
			// A dark gradient over the top quarter of the body and a one-pixel line along its top
			// edge.
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			
			
			
			batch.setColor(Color.WHITE);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			
			
			
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		} else {
			
			
			batch.setColor(Color.WHITE);
			// After the reveal the same frame is drawn without the growing clip.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			
			
			batch.setColor(Color.WHITE);
			// The menu's own clip bounds the elements; the frame above is drawn outside it.
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		
			batch.setColor(Color.WHITE);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}


	@Override
	public void setVisible(boolean visible) {
		// Hiding also hides every element, but showing the dialog again does not make them visible
		// here.
		super.setVisible(visible);
		if (!visible) {
			for (int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
	
	
}
