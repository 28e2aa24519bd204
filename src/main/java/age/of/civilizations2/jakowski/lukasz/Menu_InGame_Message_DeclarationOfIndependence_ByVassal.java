/*
 * Shows a dialog titled with the DeclarationOfIndependence text, in which the current turn's
 * player answers message iMessageID about civilization iOnCivID. The main constructor lays out a
 * full-width war button and, below it, two half-width action buttons whose x and width are worked
 * out from getElementW each time they are asked. It then sizes the menu to fit the screen.
 * actionElement sends the last button to the message's onAccept and the one before it to
 * onDecline; either way it removes the message, refreshes other menus and hides the dialog. For
 * ANIMATION_TIME milliseconds after construction, draw reveals the dialog through a growing
 * scissor region.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_DeclarationOfIndependence_ByVassal extends SliderMenu{
	
	/**
	 * Length of the opening reveal in milliseconds; draw compares it with the time since lTime.
	 */
	public static final int ANIMATION_TIME = 200;
	/**
	 * Start of the reveal in milliseconds. The no-arg constructor leaves it at 0, so
	 * lTime+ANIMATION_TIME is already past and draw takes the unanimated branch at once.
	 */
	public long lTime = 0;	//Animation
	
	/**
	 * Civilization shown on the war button and in both hovers, and passed to the war menu on
	 * accept; it stays -1 in the no-arg form.
	 */
	public int iOnCivID = -1;
	/**
	 * Index into the current player's diplomacy messageBox; it is read and removed in
	 * actionElement.
	 */
	public int iMessageID=0;
	
	/**
	 * Builds a layout holding only a flag frame, placed at x = 2*PADDING + CIV_INFO_MENU_WIDTH,
	 * with no civilization or message bound.
	 */
	public Menu_InGame_Message_DeclarationOfIndependence_ByVassal(){
		super();
		
		ArrayList<MenuElement> menuElements = new ArrayList<>();
		int w = CFG.CIV_INFO_MENU_WIDTH*2;
		
		int y = CFG.PADDING;
		menuElements.add(new Button_Flag_JustFrame(+CFG.PADDING, y, true));
		y+=menuElements.get(menuElements.size()-1).getHeight();
		
		int t_height = ImageManager.getImage(Images.top_left2_sha).getHeight()+CFG.PADDING*2+(int)(CFG.BUTTON_HEIGHT*(0.6f))+CFG.BUTTON_HEIGHT*3/5;
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("DeclarationOfIndependence"), CFG.BUTTON_HEIGHT*3/5, true, true);
		
		// Height rule: if the last element's bottom plus PADDING plus the title height would pass
		// GAME_HEIGHT-BUTTON_HEIGHT-2*PADDING, the height is the room left, but never less than
		// six text rows; otherwise it is the content height. For example, a bottom of 100 with
		// PADDING 8, title 50, GAME_HEIGHT 720 and BUTTON_HEIGHT 60 gives 158 <= 644, so the
		// height is 108.
		initMenu(sliderMenuTitle, CFG.PADDING*2+CFG.CIV_INFO_MENU_WIDTH, t_height, w, menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+t_height>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-t_height, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING, menuElements, false, true);
		
		updateLanguage();
	}
	
	public Menu_InGame_Message_DeclarationOfIndependence_ByVassal(final int ON_CIV_ID, final int MESSAGE_ID, int h){
		super();
		
		final ArrayList<MenuElement> menuElements = new ArrayList<>();
		this.iOnCivID = ON_CIV_ID;
		this.iMessageID = MESSAGE_ID;
		int w = CFG.CIV_INFO_MENU_WIDTH*2;
		
		// Element 0. Its width getElementW()*2 equals getW(), the whole inner width. A click on it
		// reaches the else branch of actionElement, which toggles its checkbox state.
		menuElements.add(new Button_Diplomacy_War(ON_CIV_ID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 2, 0, CFG.BUTTON_WIDTH*2){
			public int getWidth(){
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW()*2;
			}
		});
		
		int y = 0+menuElements.get(menuElements.size()-1).getHeight();
		
		// Both action buttons share this row, one PADDING below the bottom of the war button.
		final int buttonsY = y+CFG.PADDING;
		// Element 1, the second to last, which actionElement sends to onDecline. It sits at
		// PADDING+2. With width 400 and PADDING 8, getElementW is 198, so it is 198-8-4 = 186 wide
		// and spans 10 to 196.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Fine")+"!", -1, +CFG.PADDING+2, buttonsY, CFG.BUTTON_WIDTH, true){
			public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
				ArrayList<MenuElement_Hover_v2_Element_Type> element = new ArrayList<>();
				// The truce end date shown here and the "TurnsX" count below both use
				// WarManager.TRUCE_TURNS.
				element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WeWillSignATruceUntilX", Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+WarManager.TRUCE_TURNS))));
				element.add(new MenuElement_Hover_v2_Element_Type_Text(" ["+CFG.langManager.get("TurnsX", WarManager.TRUCE_TURNS)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
				element.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.PADDING, 0));
				element.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_truce, CFG.PADDING, CFG.PADDING));
				element.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, 0, 0));
				elements.add(new MenuElement_Hover_v2_Element2(element));
				element.clear();
				
				menuElementHover = new MenuElement_Hover_v2(elements);
			}
			
			public int getWidth(){
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		// Element 2, the last, which actionElement sends to onAccept; adding another element after
		// it would change which button accepts.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("DeclareWar"), -1, 2, buttonsY, CFG.BUTTON_WIDTH, true){
			public void buildElementHover(){
				ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
				ArrayList<MenuElement_Hover_v2_Element_Type> element = new ArrayList<>();
				element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DeclareWarOn")+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				element.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, 0, CFG.PADDING));
				element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				element.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_war, CFG.PADDING, 0));
				elements.add(new MenuElement_Hover_v2_Element2(element));
				element.clear();
				
				menuElementHover = new MenuElement_Hover_v2(elements);
			}
			
			public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean active){
				// Centres the icon and the scaled text as one group of width text*0.8 + icon +
				// PADDING. The icon starts half that width left of the button centre, and the text
				// follows one PADDING after the icon unless getTextPos() gives a fixed position.
				ImageManager.getImage(Images.diplo_war).draw(batch, getPosX()+getWidth()/2-(int)((getTextWidth()*0.80f+ImageManager.getImage(Images.diplo_war).getWidth()+CFG.PADDING)/2f)+iTranslateX, getPosY()+getHeight()/2-ImageManager.getImage(Images.diplo_war).getHeight()/2+iTranslateY);
				CFG.fontMain.getData().setScale(0.80f);
				CFG.drawText(batch, getText(), getPosX()+(getTextPos()<0?((int)(getWidth()/2-(int)((getTextWidth()*0.80f+ImageManager.getImage(Images.diplo_war).getWidth()+CFG.PADDING)/2f))+ImageManager.getImage(Images.diplo_war).getWidth()+CFG.PADDING):getTextPos())+iTranslateX, getPosY()+getHeight()/2-(int)((float)getTextHeight()*0.8f/2f)+iTranslateY, getColor(active));
				// The font is shared, so its scale goes back to 1 after this text, or later text
				// would be drawn at 80%.
				CFG.fontMain.getData().setScale(1f);
			}
			
			// The button can be pressed only while the current player's diplomacy points are at
			// least COST_INDEPENDENCE_WAR.
			public boolean getClickable(){
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints()>=WarManager.COST_INDEPENDENCE_WAR;
			}
			
			// The right half starts half a PADDING past the centre; with the numbers above that is
			// 202, and with width 186 it ends at 388.
			public int getPosX(){
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW()+CFG.PADDING/2;
			}
			
			public int getSFX(){
				return SoundsManager.SOUND_WAR2;
			}
			
			public int getWidth(){
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		
		// Title area height: the top_left2 image, PADDING above and below, and the
		// 3/5-button-height title bar.
		int t_height = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("DeclarationOfIndependence"), CFG.BUTTON_HEIGHT*3/5, true, true){
			public void draw(SpriteBatch batch, int iTranslateX, int x, int y, int width, boolean isActive){
				// The frame is drawn in two parts: a stretched left part, then the right end piece
				// mirrored horizontally, so the corners match on both sides.
				ImageManager.getImage(Images.dialog_title).draw2(batch, x-2+iTranslateX, y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), width+2+2-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, x+width+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				// The title colour is used at low alpha, 0.165 for the band and 0.375 for the
				// gradient, so it only tints the bar.
				batch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x+iTranslateX, y-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight()-2, false, true);
				
				batch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x+iTranslateX, y-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), width, getHeight()*2/3, false, true);
				
				batch.setColor(new Color(0f, 0f, 0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x+iTranslateX, y-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
				
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x+iTranslateX, y-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x+iTranslateX, y-2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x+iTranslateX, y-1-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+iTranslateX, y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+width-width/2+iTranslateX, y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);
				
				batch.setColor(Color.WHITE);
				// Draws the message icon near the dialog's left edge, centred on the title bar, in
				// white after the tinted layers.
				ImageManager.getImage(Images.diplo_message).draw(batch, Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getPosX()+CFG.PADDING*2+iTranslateX, Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getPosY()-getHeight()/2-ImageManager.getImage(Images.diplo_message).getHeight()/2);
				
				CFG.fontMain.getData().setScale(0.80f);
				// The title text is centred inside the bar at the same 0.8 scale, and the scale is
				// reset afterwards.
				CFG.drawText(batch, getText(), x+(int)((width-getTextWidth()*0.80f)/2f)+iTranslateX, y+2-getHeight()+(int)((getHeight()-getTextHeight()*0.80f)/2f), Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		};
		
		// Same height rule as the no-arg form, but centred horizontally: with GAME_WIDTH 1280 and
		// w 600, x = 640-300 = 340.
		initMenu(sliderMenuTitle, CFG.GAME_WIDTH/2-w/2, t_height, w, menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+t_height>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-t_height, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING, menuElements, true, true);
		updateLanguage();
		// Set last, so the reveal is timed from the end of construction.
		lTime = System.currentTimeMillis();
	}
	
	public final void actionElement(int ID){
		if(ID==getMenuElementsSize()-1){
			// onAccept must run while the message is still in the box; it is removed on the next
			// line.
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
			// Only the accept path rebuilds the war menu, for the current player against iOnCivID.
			CFG.menuManager.rebuildMenu_InGame_War(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID);
			CFG.menuManager.rebuildInGame_Messages();
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			// If the diplomacy view is active and the view saved in
			// Menu_InGame_Messages.VIEW_BEFORE differs from it, that saved view is brought back.
			if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_DIPLOMACY_MODE&&Menu_InGame_Messages.VIEW_BEFORE!=CFG.viewsManager.getActiveViewID())CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
			setVisible(false);
		}else if(ID==getMenuElementsSize()-2){
			// The decline path uses the same fetch-then-remove order, but does not rebuild the war
			// menu.
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
			
			CFG.menuManager.rebuildInGame_Messages();
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_DIPLOMACY_MODE&&Menu_InGame_Messages.VIEW_BEFORE!=CFG.viewsManager.getActiveViewID())CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
			setVisible(false);
		}else{
			// Any other index, which in the main layout is only the war button at 0, flips its
			// checkbox state.
			getMenuElement(ID).setCheckboxState(!getMenuElement(ID).getCheckboxState());
		}
	}
	
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive){
		// During the reveal the menu is clipped by its own scissor instead of beginClip.
		if(lTime+ANIMATION_TIME>=System.currentTimeMillis()){
			// Scissor height grows linearly with elapsed time and is negative, so it extends down
			// from the top edge given in flipped y. At 100 ms with height 300 and PADDING 8 it is
			// -(308*0.5) = -154.
			Rectangle scissor = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-(getPosY()), getWidth()+2+2, -((int)((getHeight()+CFG.PADDING)*(((float)(System.currentTimeMillis()-lTime)/(ANIMATION_TIME))))));
			
			// Sprites queued earlier are flushed before the scissor is pushed, so they are not cut
			// by the new clip.
			batch.flush();
			ScissorStack.pushScissors(scissor);
			
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()+2+2-ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
			batch.setColor(Color.WHITE);
			
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}else{
			
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()+2+2-ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
			batch.setColor(Color.WHITE);
			
			// After the reveal, the normal clip of the slider menu frames the elements.
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			batch.setColor(Color.WHITE);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive){
		// The scroll position indicator is drawn only while the pointer is over this menu.
		if(sliderMenuIsActive)	super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}
	
	/**
	 * Half of the inner width; both action buttons and the war button are sized from it, so they
	 * follow the menu's current width.
	 */
	public final int getElementW(){
		return getW()/2;
	}
	
	public final int getW(){
		// Inner width: the full width minus 2 px on each side, matching the 2 px frame drawn
		// around the menu.
		return getWidth()-2-2;
	}
	
	public void setVisible(boolean visible){
		super.setVisible(visible);
		
		// On hide, each element is hidden as well, so no button stays visible after the dialog
		// closes.
		if(visible==false){
			for(int i=0; i<getMenuElementsSize(); i++){
				getMenuElement(i).setVisible(false);
			}
		}
	}
	
	public void updateLanguage(){
		
	}
}
