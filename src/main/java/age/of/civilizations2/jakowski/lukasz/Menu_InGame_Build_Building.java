/*
 * Shows an in-game slider dialog for building the next level of building type iN in one province,
 * for the civilization whose turn it is. The first constructor lays out an info button, then
 * Cancel and Construct side by side on one row. It also builds a title bar with the player's flag,
 * sizes the menu to its content and stamps an opening time that draw uses to reveal the menu over
 * 200 ms. actionElement tells the buttons apart by their place in the element list, so the add
 * order must stay info, Cancel, Construct. Costs, bonuses and requirements come from
 * CustomBuildingsManager at the province's current level plus one, and hover texts and
 * clickability look them up again each time they are built or asked.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

class Menu_InGame_Build_Building extends SliderMenu{
	/**
	 * Province the dialog builds in; keeps -1 when the no-argument constructor is used, which
	 * never sets it.
	 */
	private int iProvinceID = -1;
	/**
	 * Building type index passed to every CustomBuildingsManager lookup and to getLevelOfBuilding.
	 */
	private int iN = 0;
	//------------------------------------------
	public Menu_InGame_Build_Building(int iProvinceID, int iN){
		// The fields are set first because the anonymous elements below read iProvinceID and iN
		// whenever their hover or clickability is computed, not only here.
		this.iN=iN;
		ArrayList<MenuElement> arrMenuElements = new ArrayList<MenuElement>();
		this.iProvinceID=iProvinceID;
		// Menu width is two civ-info widths; the Construct and Cancel buttons later split the
		// inner part of it in halves through getElementW.
		int iW=CFG.CIV_INFO_MENU_WIDTH*2;
		// Running vertical offset; after the info button it holds that button's height, which
		// becomes the row for Cancel and Construct.
		int yy=0;
		//------------------------------------------
		{MenuElement element=new Button_Build_Building(CFG.langManager.get( (CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)==0)?"BuildCastleIn":"BuildFortressIn")+": ", 
				(CFG.game.getProvince(iProvinceID).getName().length()>0)?CFG.game.getProvince(iProvinceID).getName():CFG.langManager.get("Province"),
				
				CustomBuildingsManager.getBuildings_Image(CFG.game.getProvince(BuildingsManager.iBuildInProvinceID).getLevelOfBuilding(iN),iN), 
				CustomBuildingsManager.getBuilding_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iProvinceID,iN),
				CustomBuildingsManager.getBuilding_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1,  iN),
				0, 0, CFG.BUTTON_WIDTH*2) {
			// Short hover for the info button: the watchtower line and the defense bonus of the
			// next level.
			@Override public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> arrHoverElementL = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList arrHoverElement2 = new ArrayList();
				//------------------------------------------
				{
					// Each inner block fills arrHoverElement2 with the parts of one hover row,
					// then wraps them as one row of arrHoverElementL.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					// The same parts list is reused for the next row, so it is emptied right after
					// each row is added.
					arrHoverElement2.clear();
				}
				//------------------------------------------
				{
					//------------------------------------------
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus")+": "));
					// Bonus is read for level plus one, the level that construction would reach;
					// for an empty province (level 0) it is level 1.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text("+"+CustomBuildingsManager.getBuilding_DefenseBonus(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN)+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}

				//------------------------------------------
				menuElementHover=new MenuElement_Hover_v2(arrHoverElementL);
			}
			// The info button spans both columns: two element widths equal the inner width getW.
			@Override public int getWidth(){	return getElementW()*2;	}
		};
		
		// Element index 0; actionElement treats any index below Cancel and Construct as this
		// button.
		arrMenuElements.add(element);
		// Stores the required tech level as an integer in hundredths, truncated; a requirement of
		// 0.456 becomes 45.
		arrMenuElements.get( arrMenuElements.size()-1).setMin( (int)( 100.0f*CustomBuildingsManager.getBuilding_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN)));
		// Moves yy below the info button so the button row starts under it.
		yy+=arrMenuElements.get( arrMenuElements.size()-1).getHeight();
		}
		
		{ arrMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2,  yy+=CFG.PADDING, CFG.BUTTON_WIDTH, true){
			// Cancel fills the left column minus padding; for a menu width of 400 and PADDING 8,
			// getW is 396, getElementW is 198 and this returns 198-8-4 = 186.
			@Override public int getWidth(){	return getElementW()-CFG.PADDING-CFG.PADDING/2;	 }
		}); }
				
		{ arrMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2,  yy, CFG.BUTTON_WIDTH, true) {
			// Full hover for Construct: target province and owner flag, effects, then cost,
			// movement, build time and tech requirement.
			@Override public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> arrHoverElementL = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList arrHoverElement2 = new ArrayList();
				{
					// Level 0 picks the castle wording, any higher level the fortress wording,
					// matching the info button's label.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get( (CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)==0)?"BuildCastleIn":"BuildFortressIn")+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
					// Unnamed provinces fall back to the generic localized word so the row is
					// never blank.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(iProvinceID).getName().length()>0)?CFG.game.getProvince(iProvinceID).getName():CFG.langManager.get("Province")));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}

				//------------------------------------------
				{
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE)); 
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				//------------------------------------------
				{
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus")+": "));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text("+"+CustomBuildingsManager.getBuilding_DefenseBonus(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN)+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				//------------------------------------------
				{
					// A Space part alone forms an empty row that separates the effects from the
					// requirements.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Space());
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				{
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost")+": "));
					// The cost is drawn in gold when the current player's money covers it,
					// otherwise in the negative color, so the row shows at a glance whether gold
					// blocks construction.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(""+CustomBuildingsManager.getBuilding_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iProvinceID,iN), (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney()>=CustomBuildingsManager.getBuilding_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iProvinceID,iN))?CFG.COLOR_INGAME_GOLD:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				//------------------------------------------
				{
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints")+": "));
					// Movement cost is shown divided by ten, so a stored cost of 15 appears as
					// 1.5, while the color test compares the raw move points with the raw cost.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(""+(CustomBuildingsManager.getBuilding_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1,  iN)/10.0f), (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=CustomBuildingsManager.getBuilding_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1,  iN))?CFG.COLOR_INGAME_MOVEMENT:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				//------------------------------------------
				{
					// The number of turns is passed into the localized template rather than
					// appended to it.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", CustomBuildingsManager.getBuilding_Construction(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN))));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time,CFG.PADDING, 0));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				//------------------------------------------
				{
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel")+": "));
					// Tech level is truncated to two decimals for display: 0.456 becomes (int)45.6
					// = 45, then 45/100 = 0.45; the color test uses the untruncated value.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Text(""+((int)(100.0f*CustomBuildingsManager.getBuilding_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN))/100.0f), (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()>=CustomBuildingsManager.getBuilding_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN))?CFG.COLOR_TEXT_TECHNOLOGY:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
					// Adds a check or cross icon after the tech value, decided by the same
					// comparison as the color.
					arrHoverElement2.add(new MenuElement_Hover_v2_Element_Type_Image((CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()>=CustomBuildingsManager.getBuilding_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN))? Images.icon_check_true:Images.icon_check_false, CFG.PADDING, 0));
					//------------------------------------------
					arrHoverElementL.add(new MenuElement_Hover_v2_Element2(arrHoverElement2));
					arrHoverElement2.clear();
				}
				//------------------------------------------

				menuElementHover=new MenuElement_Hover_v2(arrHoverElementL);
			}
			// Draws the label at 0.8 scale, centered with the scaled text size; with width 186 and
			// text width 100 the offset is 93 - 40 = 53.
			@Override public void drawText(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bActive) {
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX()+getWidth()/2-(int)((getTextWidth()*0.8f)/2.0f)+iOffsetX, getPosY()+getHeight()/2-(int)((getTextHeight()*0.8f)/2.0f)+iOffsetY, getColor(bActive) );
				// The font scale is shared, so it is reset to 1.0 or every later text would stay
				// shrunk.
				CFG.fontMain.getData().setScale(1.0f);
			}
	
			// Placed in the right column: one element width plus half a padding, level with Cancel
			// on the same yy.
			@Override public int getPosX() {	return getElementW()+CFG.PADDING/2;	}
			@Override public int getWidth() {	return getElementW()-CFG.PADDING-CFG.PADDING/2;	}
			
			@Override public int getSFX(){return SoundsManager.SOUND_BUILD;}
			// Clickable only when move points, money and technology level each reach the next
			// level's requirement; these are the same three tests that color the hover rows.
			@Override public boolean getClickable(){	return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=CustomBuildingsManager.getBuilding_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1,  iN) && (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney()>=CustomBuildingsManager.getBuilding_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iProvinceID,iN)) &&  CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()>=CustomBuildingsManager.getBuilding_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN));}
			} );
		}

		// Title text is the name of the building at the next level.
		SliderMenuTitle title=new SliderMenuTitle(CustomBuildingsManager.getBuilding_Name(CFG.game.getProvince(iProvinceID).getLevelOfBuilding(iN)+1, iN), CFG.BUTTON_HEIGHT*3/5, true, true) {
			// Draws the title bar over the given area: stretched frame with a mirrored right cap,
			// tinted overlays, edge lines, the player's flag and the centered caption.
			@Override public void draw(SpriteBatch batch, int iOffsetX, int iPosX, int iPosY, int iWidth, boolean bMouseHover){
				//-----------------------------------
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX-2+iOffsetX, iPosY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), iWidth+4-ImageManager.getImage(Images.dialog_title).getWidth(),  getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, iPosX+iWidth+2-ImageManager.getImage(Images.dialog_title).getWidth()+iOffsetX, iPosY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(),  getHeight(), true, false);	
				//----------------
				batch.setColor(new Color(0.78431372549019607843f,0.78431372549019607843f,0.78431372549019607843f,0.165f));
				// A light line texture, flipped vertically, at low alpha over the full title
				// height minus 2.
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+iOffsetX, iPosY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth,  getHeight()-2, false, true);
				batch.setColor(new Color(0.78431372549019607843f,0.78431372549019607843f,0.78431372549019607843f,0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX+iOffsetX, iPosY-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), iWidth,  getHeight()*2/3, false, true);
				
				// A dark gradient one padding tall darkens the strip just below the top edge.
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, iPosX+iOffsetX, iPosY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), iWidth,  CFG.PADDING, false, true);
				
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				// Thin edge line along the top, colored with CFG.COLOR_NEW_GAME_EDGE_LINE.
				ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX+iOffsetX, iPosY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth,  1);
				
				//-----------------
				batch.setColor(new Color(0.0f,0.0f,0.0f,0.55f));
				// Two one-pixel dark lines of different alpha give the top edge a shaded rim.
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+iOffsetX, iPosY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth,  1);
				batch.setColor(new Color(0.0f,0.0f,0.0f,0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+iOffsetX, iPosY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth,  1);

				//--------------------------------------
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				// Two half-width gradients, the right one mirrored, fade the frame-colored line
				// toward both ends.
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX+iOffsetX, iPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth/2,  1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX+iWidth-iWidth/2+iOffsetX, iPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth/2,  1, true, false);
				//--------------------------------------
				batch.setColor(Color.WHITE);
				// The flag is placed from the enclosing menu's position through the qualified
				// this, not from iPosX/iPosY, and is vertically centered on the title height.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_Building.this.getPosX() + CFG.PADDING*2+iOffsetX, Menu_InGame_Build_Building.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Building.this.getPosX()+CFG.PADDING*2+iOffsetX, Menu_InGame_Build_Building.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2);
				//-----------------------------------
				CFG.fontMain.getData().setScale(0.8f);
				// Caption is centered in the bar at 0.8 scale, then the scale is restored to 1.0
				// below.
				CFG.drawText(batch, getText(), iPosX+(int)(iWidth-(getTextWidth()*0.8f))/2+iOffsetX, iPosY+2-getHeight()+(int)(getHeight()-(getTextHeight()*0.8f))/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
			};
		
		// Height check: if the content bottom plus the top offset would pass GAME_HEIGHT -
		// BUTTON_HEIGHT - 2*PADDING, the height is the remaining space but never under six text
		// rows; otherwise it equals the content bottom plus one padding.
		initMenu( title, CFG.GAME_WIDTH/2- iW/2, ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5, iW, (arrMenuElements.get( arrMenuElements.size()-1).getPosY()+arrMenuElements.get( arrMenuElements.size()-1).getHeight()+CFG.PADDING+ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5>(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2))?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-ImageManager.getImage(Images.top_left2).getHeight()-CFG.PADDING*2-CFG.BUTTON_HEIGHT*3/5, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):arrMenuElements.get( arrMenuElements.size()-1).getPosY()+arrMenuElements.get( arrMenuElements.size()-1).getHeight()+CFG.PADDING,  arrMenuElements, true, true);
		
		//------------------------------------------
		updateLanguage();
		// Stamps the shared opening time; draw uses it to unroll the menu during the next 200 ms.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	//--------------------------------------------------------------------
	public Menu_InGame_Build_Building(){
		// Builds a one-element menu with only a flag frame under the title "Fort"; iProvinceID and
		// iN keep their defaults.
		ArrayList<MenuElement> arrMenuElements = new ArrayList<MenuElement>();		
		//------------------------------------------
		int iW=CFG.CIV_INFO_MENU_WIDTH*2;
		int yy=CFG.PADDING;
		//------------------------------------------
		{ MenuElement element=new Button_Flag_JustFrame( CFG.PADDING, yy, true);	arrMenuElements.add(element);  yy+=arrMenuElements.get( arrMenuElements.size()-1).getHeight();  }
		// Same height rule as the first constructor, with the content made of the single flag
		// frame.
		initMenu( new SliderMenuTitle(CFG.langManager.get("Fort"), CFG.BUTTON_HEIGHT*3/5, true, true), CFG.GAME_WIDTH/2- iW/2, ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5, iW, (arrMenuElements.get( arrMenuElements.size()-1).getPosY()+arrMenuElements.get( arrMenuElements.size()-1).getHeight()+CFG.PADDING+ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5>(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2))?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-ImageManager.getImage(Images.top_left2).getHeight()-CFG.PADDING*2-CFG.BUTTON_HEIGHT*3/5, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):arrMenuElements.get( arrMenuElements.size()-1).getPosY()+arrMenuElements.get( arrMenuElements.size()-1).getHeight()+CFG.PADDING,  arrMenuElements, false, true);
		//------------------------------------------
		updateLanguage();		
	}
	
	
	
	/**
	 * Does nothing; every label was fetched from langManager when the elements were created.
	 */
	@Override public void updateLanguage(){
	
		
	}
	
	/**
	 * Buttons are identified by position: the last element constructs, the one before it cancels,
	 * anything else is the info button.
	 */
	@Override public final void actionElement(int iElementID){
		
		if(iElementID==getMenuElementsSize()-1){	//build
			// The success message and the province and build-menu refreshes run only when
			// constructBuilding reports success.
			if(CustomBuildingsManager.constructBuilding(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iN)){
				CFG.toast.setInView(CFG.langManager.get("Ok")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.toast.setTimeInView(4500);
				CFG.gameAction.updateInGame_ProvinceInfo();
				// Rebuilds the province build menu only if it is already shown, so it lists the
				// new level.
				if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
			}
			
			// The top bar is refreshed and the dialog closed whether or not construction
			// succeeded, since money or move points may have changed.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		} else if(iElementID==getMenuElementsSize()-2){	//cancel
			setVisible(false);
		} else {
			// Info button: selects the province, centers the map on it and switches to the
			// buildings view.
			CFG.game.setActiveProvinceID(iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			
			CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
			// The toast is shown only if the view really is buildings mode after the switch call.
			if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_BUILDINGS_MODE){
				CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			}
		
		}
	}				
	//----------------------------------------------------------------
	@Override public void draw(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bMouseHoverMenu){
			// For 200 ms after opening, draws through a scissor that grows with elapsed time; at
			// 100 ms it exposes half of height plus padding.
			if(Menu_InGame_OfferAlliance.lTime+200>=System.currentTimeMillis()){
				// Flushes the batch first so sprites queued before this menu are drawn outside the
				// new scissor.
				batch.flush();
				// Scissor y is GAME_HEIGHT minus the menu's top because libGDX scissors count from
				// the bottom; the negative height makes the area extend downward.
				ScissorStack.pushScissors(new Rectangle(getPosX()-2,CFG.GAME_HEIGHT-getPosY(),getWidth()+4, -(int)(((getHeight()+CFG.PADDING))*((float)(System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200))));
					
						batch.setColor(Color.WHITE);							
						ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+iOffsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iOffsetY,getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING,false,true);
						ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iOffsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iOffsetY,ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING,true,true);
											
											batch.setColor(new Color(0.0f,0.0f,0.0f,0.45f));
												// A dark gradient a quarter of the menu height
												// shades the top of the panel below its edge line.
												ImageManager.getImage(Images.gradient).draw( batch, getPosX()+2+iOffsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iOffsetY, getWidth()-4,  getHeight()/4); 	
										
										ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+iOffsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iOffsetY, getWidth()-4, 1);
									
							batch.setColor(Color.WHITE);						
							drawMenu( batch, iOffsetX, iOffsetY,bMouseHoverMenu);
							
							batch.setColor(Color.WHITE);		
									
									
						// The animated branch calls no beginClip; the scissor pushed above limits
						// the drawing, and endClip follows drawMenu as in the other branch.
						CFG.setRender_3(true);	endClip(batch,iOffsetX,iOffsetY,bMouseHoverMenu);
						//-------------------------------------
			} else {
				batch.setColor(Color.WHITE);							
				// Steady state: the same frame, shading and edge line as the animated branch, then
				// the elements inside beginClip/endClip.
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+iOffsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iOffsetY,getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING,false,true);
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iOffsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iOffsetY,ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING,true,true);
									
									batch.setColor(new Color(0.0f,0.0f,0.0f,0.45f));
										ImageManager.getImage(Images.gradient).draw( batch, getPosX()+2+iOffsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iOffsetY, getWidth()-4,  getHeight()/4); 	
						
						ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+iOffsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iOffsetY, getWidth()-4, 1);
							batch.setColor(Color.WHITE);	
								beginClip(batch,iOffsetX, iOffsetY,bMouseHoverMenu);		
										
										drawMenu( batch, iOffsetX, iOffsetY,bMouseHoverMenu);							
										batch.setColor(Color.WHITE);										
								endClip(batch,iOffsetX, iOffsetY,bMouseHoverMenu);
			}
	}
	//--------------------------------------------------------------------------
	@Override public void drawScrollPos(SpriteBatch batch,int iOffsetX, int iOffsetY, boolean bMouseHover){
		// The scroll position is drawn only while the mouse is over the menu.
		if(bMouseHover) super.drawScrollPos(batch,iOffsetX, iOffsetY, bMouseHover);
	
	}
	//----------------------------------------------------------------
		public final int getW() {	return getWidth()-4;	}
		/**
		 * Half of the inner width, the width of one button column; both column buttons and the
		 * info button derive their size from it.
		 */
		public final int getElementW() {	return getW()/2;	}
	
		/**
		 * Hiding the menu hides each element too, so none of them stays visible after the dialog
		 * closes.
		 */
		@Override public void setVisible(boolean bVisible){
			super.setVisible(bVisible);
			if(!bVisible) for(int i=0;i<getMenuElementsSize();i++) getMenuElement(i).setVisible(false);
		}
}
