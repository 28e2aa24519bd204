/*
 * Shows a slider dialog for building the next level of a nuclear reactor in one province, for the
 * civilization whose turn it is. The province constructor adds a wide info button, then Cancel and
 * Construct buttons on one row. actionElement maps clicks by position: the last element builds,
 * the second-to-last closes, and any other element focuses the province in buildings view. Every
 * cost, movement, technology and bonus figure is asked from BuildingsManager for one level above
 * the province's current reactor level, and asked again on each hover build or clickability check.
 * The constructor also stamps Menu_InGame_OfferAlliance.lTime, which draw reads to run a 200 ms
 * reveal.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Build_NuclearReactor extends SliderMenu{
	/**
	 * Stays -1 only when the no-argument constructor is used; that menu holds just a flag frame
	 * and no build controls.
	 */
	public int iProvinceID = -1;
	
	public Menu_InGame_Build_NuclearReactor (){
		ArrayList <MenuElement> lMItems = new ArrayList <MenuElement> ();
		int iW = CFG.CIV_INFO_MENU_WIDTH*2, iPosY = CFG.PADDING;
		lMItems.add(new Button_Flag_JustFrame(CFG.PADDING, iPosY, true));
		iPosY += lMItems.get(lMItems.size()-1).getHeight();
		// Top offset is the top_left2 image height plus two paddings plus the title strip height
		// (3/5 of a button height), so the dialog sits below the top bar and its own title.
		int iTop = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+(CFG.BUTTON_HEIGHT*3/5);
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("NuclearReactor"), CFG.BUTTON_HEIGHT*3/5, true, true);
		// Height rule: if content bottom plus iTop would pass the screen height minus one button
		// height and two paddings, the height is clamped to the room left, but never below six
		// padded text rows; otherwise it fits the content plus one padding.
		initMenu(sliderMenuTitle, CFG.GAME_WIDTH/2-iW/2, iTop,
				iW, ((lMItems.get(lMItems.size()-1).getPosY()+lMItems.get(lMItems.size()-1).getHeight()+CFG.PADDING+iTop)>(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2) ? 
				Math.max((CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2)-iTop, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6) : 
					lMItems.get(lMItems.size()-1).getPosY()+lMItems.get(lMItems.size()-1).getHeight()+CFG.PADDING), lMItems, false, true);
		updateLanguage();
	}
	
	public Menu_InGame_Build_NuclearReactor (int iProvinceID){
		ArrayList <MenuElement> lMItems = new ArrayList <MenuElement> ();
		this.iProvinceID = iProvinceID;
		
		int iW = CFG.CIV_INFO_MENU_WIDTH*2, iPosY = 0, iTop;
		// The province name is used when it is non-empty, else the localized "Province". Cost and
		// movement figures are taken for the next reactor level, current level + 1. The overridden
		// width of twice getElementW spans the full inner width.
		lMItems.add(new Button_Build_Building(CFG.langManager.get("BuildNuclearReactorIn")+": ", 
				CFG.game.getProvince(this.iProvinceID).getName().length()>0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province"), 
						Images.b_radiation, 
				BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(this.iProvinceID).getLevelOfNuclearReactor()+1, this.iProvinceID), 
				BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfNuclearReactor()+1),
				0, 0, CFG.BUTTON_WIDTH*2){
					@Override
					public void buildElementHover(){
						ArrayList <MenuElement_Hover_v2_Element2> lItems2 = new ArrayList <MenuElement_Hover_v2_Element2> ();
						ArrayList <MenuElement_Hover_v2_Element> lItems3 = new ArrayList <MenuElement_Hover_v2_Element> ();
						
						lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MilitaryUpkeep")+": "));
						// The bonus fraction becomes a whole percent by multiplying by 100 and
						// truncating. For example, 0.25 gives 25, which is shown as "-25%"
						// military upkeep in the positive colour.
						int iMod = (int) (BuildingsManager.getNuclearReactor_Bonus(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1)*100);
						lItems3.add(new MenuElement_Hover_v2_Element_Type_Text("-"+iMod+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
						
						lItems2.add(new MenuElement_Hover_v2_Element2(lItems3));
						// Each row is built in lItems3 and then the list is cleared before the
						// next row is filled.
						lItems3.clear();
						menuElementHover = new MenuElement_Hover_v2(lItems2);
					}
					
					@Override
					public int getWidth() {
						return  getElementW()*2;
					}
		});
		// The required technology level for the next level is passed to setMin scaled by 100 as an
		// int, so 1.5 becomes 150.
		lMItems.get(lMItems.size()-1).setMin((int) (BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfNuclearReactor()+1)*100));
		iPosY += lMItems.get(lMItems.size()-1).getHeight();
		

		// Cancel and Construct share one y, one padding below the info button. actionElement finds
		// them as the second-to-last and last elements, so adding elements after them would change
		// which click builds.
		lMItems.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, 2+CFG.PADDING, iPosY+=CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			
			@Override public int getWidth() {
				// Half the inner width minus one and a half paddings leaves a gap between the two
				// buttons. For example, width 600 gives an inner width of 596 and an element width
				// of 298; with PADDING 8 the button is 286 wide.
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		// The x passed here is ignored, because getPosX is overridden below to put this button in
		// the right half.
		lMItems.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, iPosY, CFG.BUTTON_WIDTH, true){
			@Override
			public void buildElementHover(){
				ArrayList <MenuElement_Hover_v2_Element2> lItems2 = new ArrayList <MenuElement_Hover_v2_Element2> ();
				ArrayList <MenuElement_Hover_v2_Element> lItems3 = new ArrayList <MenuElement_Hover_v2_Element> ();
				
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildNuclearReactorIn")+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length()>0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
				
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
				lItems2.add(new MenuElement_Hover_v2_Element2(lItems3));
				lItems3.clear();
				
				int iMoney = BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1, iProvinceID);
				
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost")+": "));
				// The cost turns gold when the current player's money covers it, and the negative
				// colour otherwise.
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(""+iMoney, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney()>=iMoney ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
				
				lItems2.add(new MenuElement_Hover_v2_Element2(lItems3));
				lItems3.clear();
				int iMovementCost = BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1);
				
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints")+": "));
				// Movement cost is kept in tenths and shown divided by 10, so 25 displays as
				// "2.5". The colour check compares the raw values.
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(""+iMovementCost/10f, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=iMovementCost ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
				lItems2.add(new MenuElement_Hover_v2_Element2(lItems3));
				lItems3.clear();
				
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", 
						BuildingsManager.getNuclearReactor_Construction(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1))));
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
				lItems2.add(new MenuElement_Hover_v2_Element2(lItems3));
				lItems3.clear();
				
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel")+": "));
				// Scaling by 100, truncating to int and dividing by 100f limits the shown level to
				// two decimals. The colour and the check icon compare the unscaled value.
				int iReqTechLevel = (int) (BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1)*100);
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Text(""+(iReqTechLevel/100f),  CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()>=BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
				lItems3.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()>=BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
				lItems2.add(new MenuElement_Hover_v2_Element2(lItems3));
				lItems3.clear();
				
				menuElementHover = new MenuElement_Hover_v2(lItems2);
			}
			
			@Override
			public void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean active){
				// The shared font is scaled to 0.8 only for this label and set back to 1.0
				// afterwards. Centering uses the measured text size times 0.8 to match.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), 
						getPosX()+getWidth()/2-(int)(getTextWidth()*0.8f/2)+offsetX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.8f/2)+offsetY, getColor(active));
				CFG.fontMain.getData().setScale(1.0f);
			}
			
			@Override 
			public boolean getClickable(){
				// The button is clickable only when movement points, money and technology level
				// all meet the next level's needs. These are the same three checks that colour the
				// Construct hover rows.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints()>=BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1) && 
						CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney()>=BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1, iProvinceID) && 
						CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel()>=BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfNuclearReactor()+1);
			}
			
			@Override public int getPosX(){
				return getElementW()+CFG.PADDING/2;
			}
			
			@Override public int getSFX(){
				return SoundsManager.SOUND_BUILD;
			}
			
			@Override public int getWidth(){
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		

		// This custom title draws a framed header with layered tints and the current player's flag
		// at the left, then centres the title text at 0.8 scale.
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("NuclearReactor"), CFG.BUTTON_HEIGHT*3/5, true, true){
			@Override 
			public void draw(SpriteBatch batch, int offsetX, int posX, int posY, int iW, boolean active){
				// The left piece is stretched to the width minus one edge image. The second draw
				// places a horizontally flipped copy of the edge at the right end.
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX-2+offsetX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), iW+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX+iW+2-ImageManager.getImage(Images.dialog_title).getWidth()+offsetX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
			
				batch.setColor(new Color(0.99215686f, 0.56078434f, 0.007843138f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX+offsetX, posY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), iW, getHeight()-2, false, true);
				
				batch.setColor(new Color(0.99215686f, 0.56078434f, 0.007843138f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX+offsetX, posY-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), iW, getHeight()*2/3, false, true);
				
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX+offsetX, posY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), iW, CFG.PADDING, false, true);
				
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX+offsetX, posY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), iW, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX+offsetX, posY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), iW, 1);
				batch.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX+offsetX, posY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), iW, 1);
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX+offsetX, posY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iW/2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX+iW-iW/2+offsetX, posY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iW/2, 1, true, false);
				
				batch.setColor(Color.WHITE);
				
				// The flag is placed from the enclosing menu's position through
				// Menu_InGame_Build_NuclearReactor.this, centred vertically in the title strip.
				// flag_rect is then drawn at the same spot as its frame.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, 
						Menu_InGame_Build_NuclearReactor.this.getPosX()+CFG.PADDING*2+offsetX, Menu_InGame_Build_NuclearReactor.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), 
						CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_NuclearReactor.this.getPosX()+CFG.PADDING*2+offsetX, Menu_InGame_Build_NuclearReactor.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2);
							
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), posX+(int) (iW-(getTextWidth()*0.8f))/2+offsetX, posY+2-getHeight()+(int)(getHeight()-(getTextHeight()*0.8f))/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
			
		};
		// iTop is assigned inside the argument list, and Java evaluates arguments left to right.
		// That makes the value ready for the height expression that follows, which uses the same
		// clamp rule as the other constructor.
		initMenu(sliderMenuTitle, CFG.GAME_WIDTH/2-iW/2, iTop=(ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+(CFG.BUTTON_HEIGHT*3/5)),
				iW, (lMItems.get(lMItems.size()-1).getPosY()+lMItems.get(lMItems.size()-1).getHeight()+CFG.PADDING+iTop)>(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2) ? 
				Math.max((CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2)-iTop, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6) : 
					lMItems.get(lMItems.size()-1).getPosY()+lMItems.get(lMItems.size()-1).getHeight()+CFG.PADDING, lMItems, true, true);
		
		updateLanguage();
		// Records when the dialog opened, and draw animates for 200 ms from this moment.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	
	/**
	 * Left empty because every label is fetched from langManager when the elements are built.
	 */
	@Override
	public void updateLanguage(){
	}
	
	@Override
	public final void actionElement(int i){
		// On success it shows an "Ok!" toast for 4500 ms, refreshes province info, reopens the
		// province build menu if it is shown, and plays the Geiger sound. The top bar refresh and
		// closing run whether or not construction succeeded.
		if (i==getMenuElementsSize()-1){
			if (BuildingsManager.constructNuclearReactor(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())){
				 CFG.toast.setInView(CFG.langManager.get("Ok")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE );
				 CFG.toast.setTimeInView(4500);
				 CFG.gameAction.updateInGame_ProvinceInfo();
				 if (CFG.menuManager.getInGame_ProvinceBuild_Visible())
					 CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				 CFG.soundsManager.playSound(SoundsManager.SOUND_GEIGER);
			}
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		}else if (i==getMenuElementsSize()-2)
			setVisible(false);
		else {
			// Any other index, the info button, selects the province, centres the map on it and
			// switches to buildings view. The toast shows only if the view switch took effect.
			CFG.game.setActiveProvinceID(iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
			if (CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_BUILDINGS_MODE)
				CFG.toast.setInView(CFG.langManager.get("Buildings" ),CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean active){
		// For 200 ms after opening, the scissor height grows in proportion to elapsed time. It is
		// negative and starts from a y flipped against GAME_HEIGHT, so the reveal runs downward
		// from the top. For example, at 100 ms with height 300 and PADDING 8 it is -(308*0.5) =
		// -154, showing the top half.
		if (Menu_InGame_OfferAlliance.lTime+200>=System.currentTimeMillis()){
			// opening animation: reveal the menu gradually with a growing scissor area
			Rectangle clipBounds = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, 
					-(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f)));
			// The batch is flushed first so sprites queued before the scissor is pushed are not
			// clipped by it.
			batch.flush();
			ScissorStack.pushScissors(clipBounds);
			
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+offsetX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, 
					getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+offsetX, 
					getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, 
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+offsetY, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+offsetY, getWidth()-4, 1);
			batch.setColor(Color.WHITE);
						
			drawMenu(batch, offsetX, offsetY, active);
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			endClip(batch, offsetX, offsetY, active);
		}else{
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+offsetX, getPosY()-
					ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY,
					getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+offsetX, 
					getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY, 
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+offsetY, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+offsetY, getWidth()-4, 1);
			batch.setColor(Color.WHITE);

			
			// In the steady state the frame and shading are drawn before beginClip, so only the
			// menu content is clipped to the scroll area.
			beginClip(batch, offsetX, offsetY, active);

			drawMenu(batch, offsetX, offsetY, active);
			batch.setColor(Color.WHITE);
			endClip(batch, offsetX, offsetY, active);
		}
	}
	
	@Override
	public void setVisible(boolean visible){
		super.setVisible(visible);
		// Hiding the dialog also hides every child element. Showing it again does not make the
		// children visible here.
		if (!visible)
			for (int i=0; i<getMenuElementsSize(); ++i)
				getMenuElement(i).setVisible(false);
	}
		
	public final int getW(){
		// Inner width is the menu width less two pixels per side, matching the -2 and +4 offsets
		// used when drawing the frame.
		return getWidth()-4;
	}
	
	public final int getElementW(){
		// Half the inner width is the unit for both bottom buttons' width and the Construct
		// button's x.
		return getW()/2;
	}
	
	@Override public void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean active){
		// The scroll position indicator is drawn only while the menu is active.
		if (active)
			super.drawScrollPos(batch, offsetX, offsetY, active);
	}

}
