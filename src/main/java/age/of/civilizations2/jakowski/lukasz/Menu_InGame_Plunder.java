/*
 * Builds and runs the dialog where the player on turn sends part of an army in a province to
 * plunder it. The province constructor stores the province id in a static field and lays out four
 * elements in order: an info button at index 0, an army slider at 1, Cancel at 2 and Confirm at 3.
 * actionElement routes clicks by index, and Confirm passes the slider count to DiplomacyManager.
 * Moving the slider rewrites element 0 with the efficiency percent for that count. draw plays a
 * 200 ms top-down reveal timed from Menu_InGame_OfferAlliance.lTime, which the constructor stamps.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Slider dialog whose element order is fixed: actionElement and the hover code reach the slider as
 * index 1 and the buttons as the last two indices.
 */
public class Menu_InGame_Plunder extends SliderMenu{
	/**
	 * Static, so the anonymous elements, the title and actionElement all read the id last stored
	 * by the province constructor, not one per instance; -1 until that constructor runs.
	 */
	public static int iProvinceID = -1;
	
	/**
	 * Builds a menu with only a flag frame and a plain "Plunder" title, leaving iProvinceID
	 * unchanged.
	 */
	public Menu_InGame_Plunder(){
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		int iFrameWidth = CFG.CIV_INFO_MENU_WIDTH*2;
		int iHeight = 0 + CFG.PADDING;
			menuElements.add(new Button_Flag_JustFrame(CFG.PADDING,iHeight,true));
			iHeight += menuElements.get(menuElements.size()-1).getHeight();
		int iTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT*3/5;
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Plunder"),CFG.BUTTON_HEIGHT*3/5,true,true);
		// The menu height fits the content unless the content plus the title would pass
		// GAME_HEIGHT minus one button height and two paddings. It is then cut to the space left,
		// but never below six text rows.
		initMenu(title,CFG.GAME_WIDTH/2 - iFrameWidth/2,iTitleHeight,iFrameWidth,
				menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING + iTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ? 
						Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iTitleHeight,(CFG.TEXT_HEIGHT + CFG.PADDING*2)*6) : 
							menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight()  + CFG.PADDING,menuElements,false,true);
		updateLanguage();
	}
	/**
	 * Element positions depend on insertion order, so any new element must keep the slider at
	 * index 1 and Cancel and Confirm as the last two.
	 */
	public Menu_InGame_Plunder(int iProvinceID){
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		Menu_InGame_Plunder.iProvinceID = iProvinceID;
		int iFrameWidth = CFG.CIV_INFO_MENU_WIDTH*2;
		// Plunder cost of the player's ideology shown as a tenth, e.g. COST_OF_PLUNDER 25 gives
		// "2.5".
		String sPlunderCost = (CFG.ideologiesManager.getIdeology(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getIdeologyID()).COST_OF_PLUNDER/10f) + "";
		int iProvincePopulation = CFG.game.getProvince(iProvinceID).getPopulationData().getPopulation();
		// Income for a count of zero units, passed to the info button together with the
		// population.
		int iPlunderIncome = DiplomacyManager.plunderProvinceIncome(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iProvinceID, 0);
		int iButtonWidth = CFG.BUTTON_WIDTH*2;
		// Info button spanning the full inner width; clicking it selects the province and centres
		// the map on it.
		menuElements.add(new Button_Diplomacy_Plunder(sPlunderCost,iProvincePopulation,iPlunderIncome,2,0,iButtonWidth){
			public void actionElement(int iMenuElementID){
				CFG.game.setActiveProvinceID(Menu_InGame_Plunder.iProvinceID);
				CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			}
			public int getWidth(){
				return getElementW()*2;
			}
		});
		// Starts from the info button's height; the buttons below are placed from this running
		// value.
		int iHeight = 0 + menuElements.get(menuElements.size()-1).getHeight();
		// Units already sent to plunder from this province
		int iMovementOfArmy = 0;
		// Takes the first queued plunder move that starts in this province and stops there, so
		// only one such move counts.
		for (int i=0; i<CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoveUnitsPlunderSize(); i++){
			if (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoveUnits_Plunder(i).getFromProvinceID() == iProvinceID){
				iMovementOfArmy = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoveUnits_Plunder(i).getNumOfUnits();
				break;
			}
		}
		// The maximum is the player's army now in the province plus the units already queued, so a
		// queued order can be edited. The start value is the queued count if there is one,
		// otherwise the whole army. For example, 30 present and 10 queued gives range 0..40
		// starting at 10, while 30 present and none queued starts at 30.
		menuElements.add(new Slider_FlagAction_Clear(CFG.langManager.get("Army")//String szText
				,CFG.PADDING*2                             //int startPosX
				,menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight()  + CFG.PADDING  //int startPosY
				,iFrameWidth - CFG.PADDING*3 - CFG.BUTTON_WIDTH  //int sliderWidth 
				,CFG.TEXT_HEIGHT + CFG.PADDING*2 + CFG.PADDING*4                                 //int sliderHeight 
				,0                                //int minArmy 
				,CFG.game.getProvince(iProvinceID).getArmyCivID(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) + iMovementOfArmy //int maxArmy 
				,iMovementOfArmy == 0 ? CFG.game.getProvince(iProvinceID).getArmyCivID(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) : iMovementOfArmy              //int curArmy 
				,0.65f){
			// Every slider change writes plunder efficiency as a whole percent into element 0,
			// e.g. 0.75 becomes 75; the cast drops fractions.
			public void actionElement(int iMenuElementID){
				getMenuElement(0).setCurrent((int)(DiplomacyManager.plunderEfficiency(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iProvinceID, getCurrent())*100f));
			}
			public Color getColorLEFT(){
				return new Color(
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getR(),
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getG(),
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_AT_WAR.getB(),
						0.65f);
				
			}
			public int getSliderHeight(){
				return CFG.PADDING*2;
			}
			public int getWidth(){
				return getElementW()*2 - CFG.PADDING*4;
			}
		});
		// Both buttons share this row, placed one padding below the slider.
		iHeight += menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING;
		String szCancel = CFG.langManager.get("Cancel");
		// Cancel fills the left half: its width is half the inner width minus one and a half
		// paddings, starting at PADDING+2.
		menuElements.add(new Button_FlagActionSliderStyle(szCancel,-1,CFG.PADDING+2,iHeight+CFG.PADDING,
				CFG.BUTTON_WIDTH,true){
			public int getWidth(){
				return getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
		});
		String szConfirm = CFG.langManager.get("Confirm");
		// Confirm fills the right half: it starts at getElementW()+PADDING/2 and has the same
		// width as Cancel.
		menuElements.add(new Button_FlagActionSliderStyle(szConfirm,-1,2,iHeight+CFG.PADDING,
				CFG.BUTTON_WIDTH,true){
			// Rebuilds the hover summary from the slider's current count each time it is built.
			// The rows are the target province owner, the army count, the movement cost, a spacer,
			// then the gains and losses for that count. The type list is cleared after each row so
			// that row keeps only its own entries.
			public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> menuElementHoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> menuElementHoverElementTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Plunder.iProvinceID).getTrueOwnerOfProvince()));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(Menu_InGame_Plunder.this.getTitle().getText(),CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_plunder,CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Army")+": "));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(getMenuElement(1).getCurrent()+"",CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(),CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints")+": "));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.ideologiesManager.getIdeology(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getIdeologyID()).COST_OF_PLUNDER/10f+"",CFG.COLOR_INGAME_MOVEMENT));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points,CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Space());
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Treasury")+": "));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text("+"+DiplomacyManager.plunderTreasuryIncome(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), Menu_InGame_Plunder.iProvinceID, getMenuElement(1).getCurrent()),CFG.COLOR_INGAME_GOLD));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold,CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Food")+": "));
				// Food is the treasury gain divided by 20 with integer division, e.g. 250 gives
				// 12.
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text("+"+(DiplomacyManager.plunderTreasuryIncome(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), Menu_InGame_Plunder.iProvinceID, getMenuElement(1).getCurrent())/20),Color.GREEN));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.b_farm,CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Economy")+": "));
				// The fraction is scaled by 10000, truncated and divided by 100 to show two
				// decimals, e.g. 0.12345 becomes 1234 and then 12.34%.
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text("-"+((int)(DiplomacyManager.plunder_LossesEconomy_Perc(
						CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 
						Menu_InGame_Plunder.iProvinceID,
						getMenuElement(1).getCurrent())*10000f)/100f)+"%",CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy,CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();

				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Happiness")+": "));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Text("-"+((int)(DiplomacyManager.plunder_Happiness(
						CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 
						Menu_InGame_Plunder.iProvinceID,
						getMenuElement(1).getCurrent())*10000f)/100f)+"%",CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				menuElementHoverElementTypes.add(new MenuElement_Hover_v2_Element_Type_Image(Images.happiness2,CFG.PADDING,0));
				menuElementHoverElements.add(new MenuElement_Hover_v2_Element2(menuElementHoverElementTypes));
				menuElementHoverElementTypes.clear();
				menuElementHover = new MenuElement_Hover_v2(menuElementHoverElements);
			}
			public void drawText(SpriteBatch batch,int iTranslateX,int iTranslateY,boolean bActive){
				// The icon and the 0.8-scaled label are centred as one group whose width is text
				// width ×0.8 plus icon width plus one padding; the icon sits at the group's left
				// edge.
				ImageManager.getImage(Images.diplo_plunder).draw(batch,getPosX() + (getWidth() / 2) - (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_plunder).getWidth() + CFG.PADDING)/2f) + iTranslateX,getPosY() + (getHeight() / 2) - ImageManager.getImage(Images.diplo_plunder).getHeight()/2 + iTranslateY);

				// The font scale is set only for this text and put back to 1.0 right after, so
				// later text draws at normal size.
				CFG.fontMain.getData().setScale(0.8f);
				// The label starts just right of the icon unless getTextPos() is non-negative, in
				// which case that position is used.
				CFG.drawText(batch,getText(),(getTextPos() < 0 ? (getWidth() / 2) - (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_plunder).getWidth() + CFG.PADDING)/2f) + ImageManager.getImage(Images.diplo_plunder).getWidth() + CFG.PADDING : getTextPos()) + getPosX() + iTranslateX,getPosY()+getHeight()/2 -  (int)(getTextHeight()*0.8f/2f)+iTranslateY,getColor(bActive));
				CFG.fontMain.getData().setScale(1.0f);
			}
			public int getPosX(){
				return getElementW() + CFG.PADDING/2;
			}
			public int getSFX(){
				return SoundsManager.SOUND_PLUNDER;
			}
			public int getWidth(){
				return getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
		});
		
		int iTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT*3/5;
		// The title names the province only when its name is non-empty; otherwise it is just
		// "Plunder".
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("Plunder") + (CFG.game.getProvince(iProvinceID).getName().length() > 0 ?  ": " + CFG.game.getProvince(iProvinceID).getName() : ""),CFG.BUTTON_HEIGHT*3/5,true,true){
			public void draw(SpriteBatch batch,int iTranslateX,int iStartPosX,int iStartPosY,int iWidth,boolean isActive){
				// The title background is drawn in two pieces, the second mirrored horizontally,
				// so its edge image closes the right side.
				ImageManager.getImage(Images.dialog_title).draw2(batch,iStartPosX - 2 + iTranslateX,iStartPosY-getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(),getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch,iStartPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX,iStartPosY-getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),ImageManager.getImage(Images.dialog_title).getWidth(),getHeight(),true,false);				
				batch.setColor(new Color(170f/255f,037f/255f,013f/255f,0.165f));
				
				ImageManager.getImage(Images.line_32_off1).draw(batch,iStartPosX + iTranslateX, iStartPosY-getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight() ,iWidth,getHeight()-2,false,true);
				batch.setColor(new Color(170f/255f,037f/255f,013f/255f,0.375f));
				ImageManager.getImage(Images.gradient).draw(batch,iStartPosX + iTranslateX, iStartPosY - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight() ,iWidth,getHeight()*2/3,false,true);
				batch.setColor(new Color(0.0f,0.0f,0.0f,0.65f));
				ImageManager.getImage(Images.gradient).draw(batch,iStartPosX + iTranslateX, iStartPosY-CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight() ,iWidth,CFG.PADDING,false,true);

				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch,iStartPosX + iTranslateX, iStartPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),iWidth,1);

				batch.setColor(new Color(0.0f,0.0f,0.0f,0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch,iStartPosX + iTranslateX, iStartPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),iWidth,1);
				batch.setColor(new Color(0.0f,0.0f,0.0f,0.80f));
				ImageManager.getImage(Images.line_32_off1).draw(batch,iStartPosX + iTranslateX, iStartPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),iWidth,1);
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r,CFG.COLOR_FLAG_FRAME.g,CFG.COLOR_FLAG_FRAME.b,0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch,iStartPosX + iTranslateX, iStartPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),iWidth/2,1);
				ImageManager.getImage(Images.slider_gradient).draw(batch,iStartPosX + iWidth - iWidth/2 + iTranslateX, iStartPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),iWidth/2,1,true,false);				
				batch.setColor(Color.WHITE);

				// Shows the flag of the province's true owner, not the plundering civ, with the
				// frame image drawn over it.
				CFG.game.getCiv(CFG.game.getProvince(Menu_InGame_Plunder.iProvinceID).getTrueOwnerOfProvince()).getFlag().draw(batch, iStartPosX + CFG.PADDING*2 + iTranslateX, 
						iStartPosY-getHeight() + getHeight()/2 + 1 - CFG.CIV_FLAG_HEIGHT/2 - CFG.game.getCiv(CFG.game.getProvince(Menu_InGame_Plunder.iProvinceID).getTrueOwnerOfProvince()).getFlag().getHeight(), 
						CFG.CIV_FLAG_WIDTH, 
						CFG.CIV_FLAG_HEIGHT);
				
				ImageManager.getImage(Images.flag_rect).draw(batch,iStartPosX + CFG.PADDING*2 + iTranslateX, iStartPosY-getHeight() + getHeight()/2 + 1 - CFG.CIV_FLAG_HEIGHT/2);
				
				// Text is centred using 0.8 of its measured size to match the scale set here; the
				// scale is reset afterwards.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch,getText() ,iStartPosX + iTranslateX + (int)(iWidth-(getTextWidth()*0.8f))/2, iStartPosY + 2 -getHeight() + (int)(getHeight()-(getTextHeight()*0.8f))/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		};
		int iPosX = CFG.GAME_WIDTH/2 - iFrameWidth/2;
		// Same height rule as the default constructor, using this title's height.
		initMenu(title,iPosX,
				iTitleHeight,iFrameWidth,
				menuElements.get(menuElements.size()-1).getPosY() + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING  + iTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 ? 
						Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iTitleHeight,(CFG.TEXT_HEIGHT + CFG.PADDING*2)*6) : 
							menuElements.get(menuElements.size()-1).getPosY()  + menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING,menuElements,true,true);
		updateLanguage();
		// Sets the slider to its own value again once initMenu has placed the elements.
		getMenuElement(1).setCurrent(getMenuElement(1).getCurrent());
		// Fills element 0 with the efficiency for the starting count, as the slider's own action
		// would, because no slider event has fired yet.
		getMenuElement(0).setCurrent((int)(DiplomacyManager.plunderEfficiency(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iProvinceID, getMenuElement(1).getCurrent())*100f));
		// Starts the opening animation that draw measures against this shared timestamp.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	/**
	 * Confirm is the last index and Cancel the one before it; every other index is handed to that
	 * element's own actionElement, which is how slider moves update element 0.
	 */
	public final void actionElement(int iMenuElementID){
		if (iMenuElementID == getMenuElementsSize()-1){
			// Passes the chosen count on and then resets province choice and regroup data. It
			// refreshes the top in-game menus for the player's civ so the new state shows. The
			// menu hides in either case.
			if (getMenuElement(1).getCurrent() >= 0){
				// a refused order shows no toast
				if (DiplomacyManager.plunderProvince(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(),iProvinceID,getMenuElement(1).getCurrent()))
					CFG.toast.setInView(getTitle().getText(),CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.game.resetChooseProvinceData();
				CFG.game.resetRegroupArmyData();
				CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			}
			setVisible(false);
		}else{
			if (iMenuElementID == getMenuElementsSize()-2){
				setVisible(false);
			}else{
				getMenuElement(iMenuElementID).actionElement(iMenuElementID);
			}
		}
		
	}
	public void draw(SpriteBatch batch,int iTranslateX,int iTranslateY,boolean sliderMenuIsActive){
		// The animation runs for 200 ms after lTime; after that the normal clipped draw is used.
		if ((Menu_InGame_OfferAlliance.lTime + 200) >= System.currentTimeMillis()){
			// Opening animation: reveal the menu from the top
			Rectangle scissors;
			// The scissor starts at the menu's top in screen coordinates, and its negative height
			// extends downward, growing with elapsed time. At 100 ms it shows half of
			// getHeight()+PADDING, and at 200 ms the whole menu.
			scissors = new Rectangle(getPosX() - 2,CFG.GAME_HEIGHT-getPosY(),getWidth()+4,-((int)((getHeight() + CFG.PADDING)*((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)/200f))));
			// Flushes sprites batched before the scissor is pushed so they are not clipped by it.
			batch.flush();
			ScissorStack.pushScissors(scissors);
			
			batch.setColor(Color.WHITE);
					
					ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()-2 + iTranslateX,getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+ iTranslateY,getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,getHeight() + CFG.PADDING,false,true);
					ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()+2 + getWidth()- ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+ iTranslateY,ImageManager.getImage(Images.new_game_top_edge).getWidth(),getHeight() + CFG.PADDING,true,true);

					batch.setColor(new Color(0.0f,0.0f,0.0f,0.45f));
					ImageManager.getImage(Images.gradient).draw(batch,getPosX() + 2 + iTranslateX,getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,getWidth() - 4,getHeight()/4);
					ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX() + 2 + iTranslateX,getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY,getWidth() - 4,1);
			batch.setColor(Color.WHITE);

			drawMenu(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			// The animated branch draws the menu inside the pushed scissor rather than calling
			// beginClip, then closes with endClip like the normal branch.
			endClip(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
		}else{
			batch.setColor(Color.WHITE);
			
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()-2 + iTranslateX,getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+ iTranslateY,getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,getHeight() + CFG.PADDING,false,true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()+2 + getWidth()- ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+ iTranslateY,ImageManager.getImage(Images.new_game_top_edge).getWidth(),getHeight() + CFG.PADDING,true,true);

			batch.setColor(new Color(0.0f,0.0f,0.0f,0.45f));
			ImageManager.getImage(Images.gradient).draw(batch,getPosX() + 2 + iTranslateX,getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,getWidth() - 4,getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX() + 2 + iTranslateX,getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY,getWidth() - 4,1);

		batch.setColor(Color.WHITE);
		
		beginClip(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
		drawMenu(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
		batch.setColor(Color.WHITE);
		endClip(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
		}
	}
	/**
	 * The scroll position is drawn only while the pointer is over this menu.
	 */
	public void drawScrollPos(SpriteBatch batch,int iTranslateX,int iTranslateY,boolean sliderMenuIsActive){
		if (sliderMenuIsActive){
			super.drawScrollPos(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
		}
		
	}
	/**
	 * Half of the inner width, used to split the row between Cancel and Confirm. For example, a
	 * width of 404 gives 400 and then 200 per half.
	 */
	public final int getElementW(){
		return getW() / 2;
	}
	/**
	 * Inner width: the menu width minus 2 px on each side for the frame.
	 */
	public final int getW(){
		return getWidth() - 4;
	}
	/**
	 * Hiding the menu also hides every element, so none of them stays visible after the dialog
	 * closes.
	 */
	public void setVisible(boolean visible_) {
		super.setVisible(visible_);
		if (!visible_){
			for (int i=0; i<getMenuElementsSize(); i++){
				getMenuElement(i).setVisible(false);
			}
		}
	}
	public void updateLanguage(){
	}
}
