/*
 * Builds and runs an in-game dialog that confirms removing the whole army of the civilization
 * passed to the constructor. The constructor lays out three elements in a fixed order (info
 * button, Cancel, Delete), and actionElement tells the two actions apart by those positions.
 * Delete is clickable only while the current turn player's civilization has at least 4 move
 * points. Choosing Delete runs over the target civilization's provinces, calls updateArmy(0) on
 * each and refreshes the top bar. A timestamp shared with Menu_InGame_OfferAlliance drives a 200
 * ms reveal when the dialog first draws.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_DelArmy extends SliderMenu {
	/**
	 * Civilization whose armies are removed. It is set once in the constructor and read again when
	 * Delete is pressed.
	 */
	public int iOnCivID = -1;
	
    public Menu_InGame_DelArmy(int onCivID) {
        super();
        
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		iOnCivID = onCivID;
		
        // The dialog is twice the civ info menu width. getW and getElementW split that width into
        // two button columns.
        int w = CFG.CIV_INFO_MENU_WIDTH*2;
		
		// Element 0 spans the full inner width (two element widths); its getWidth override
		// replaces the BUTTON_WIDTH*2 passed here, and its empty hover gives it no tooltip.
		menuElements.add(new Button_Build_Building_Destroy(CFG.langManager.get("DeletArmy"), CFG.langManager.get("DestroyEntireArmy")+": "+CFG.game.getCiv(iOnCivID).getCivName(), Images.diplo_army, 0, 0, CFG.BUTTON_WIDTH*2, true) {
			@Override
			public void buildElementHover() { }

			@Override
			public int getWidth() { return getElementW()*2; }});
		
		// Both action buttons sit one PADDING below the bottom of the info button.
		int posY = 0+menuElements.get(menuElements.size()-1).getHeight();
		
		// Element 1 (Cancel) sits in the left column. For a dialog 404 wide with PADDING 8: getW
		// is 400, the element width is 200, so Cancel starts at 10 and is 200-8-4=188 wide, ending
		// at 198.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING +2, posY+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() { return getElementW()-CFG.PADDING-CFG.PADDING/2; }});
		
		// Element 2 (Delete) must stay last, because actionElement treats the last index as
		// Delete. With the numbers above it starts at 200+4=204 and is also 188 wide.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("DeletArmy"), -1, 2, posY+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			@Override
			public int getWidth() { return getElementW()-CFG.PADDING-CFG.PADDING/2; }
			
			@Override
			public int getPosX() { 
				return getElementW()+CFG.PADDING/2; }
			
			@Override
			public boolean getClickable() { 
				// Evaluated on every query, so the button turns clickable or not as the turn
				// player's move points change. It checks the player whose turn it is, not
				// iOnCivID.
				return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4)?true:false; }
			
			@Override
			public int getSFX() {
				return SoundsManager.SOUND_CLICK3; }
			
			@Override
			public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive) {
				// Text is drawn at 0.8 scale and centred using the scaled width and height. The
				// scale is reset to 1 afterwards so later text using fontMain is not shrunk.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), 
						getPosX()+getWidth()/2-(int)(getTextWidth()*0.8f/2)+iTranslateX, 
						getPosY()+getHeight()/2-(int)(getTextHeight()*0.8f/2)+iTranslateY, 
						getColor(isActive));
				CFG.fontMain.getData().setScale(1f);
				}
			
			@Override
			public void buildElementHover() { 
		        ArrayList<MenuElement_Hover_v2_Element2> hoverGroups = new ArrayList<MenuElement_Hover_v2_Element2>();
		        ArrayList<MenuElement_Hover_v2_Element> hoverElements = new ArrayList<MenuElement_Hover_v2_Element>();  
		        // The tooltip holds one group with a single line of text in the negative modifier
		        // colour.
		        hoverElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DeletArmy")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		        hoverGroups.add(new MenuElement_Hover_v2_Element2(hoverElements)); hoverElements.clear();
		        menuElementHover = new MenuElement_Hover_v2(hoverGroups); } });
        
		initMenu(new SliderMenuTitle(CFG.langManager.get(CFG.langManager.get("DeletArmy")), CFG.BUTTON_HEIGHT*3/5, true, true) {
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int iWidth, boolean isActive) {
        
		        // The title bar is built in layers: mirrored dialog_title halves, tinted line and
		        // gradient overlays, then separator lines along the bottom edge.
		        ImageManager.getImage(Images.dialog_title).draw2(batch, posX-2+iTranslateX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), iWidth+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
		        ImageManager.getImage(Images.dialog_title).draw2(batch, posX+iWidth+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, posY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
		        batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));       
		        ImageManager.getImage(Images.line_32_off1).draw(batch, posX+iTranslateX, posY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight()-2, false, true);
		        batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
		        ImageManager.getImage(Images.gradient).draw(batch, posX+iTranslateX, posY-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight()*2/3, false, true);
		        batch.setColor(new Color(0f, 0f, 0f, 0.65f));
		        ImageManager.getImage(Images.gradient).draw(batch, posX+iTranslateX, posY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
		        
		        batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
		        ImageManager.getImage(Images.pix255_255_255).draw(batch, posX+iTranslateX, posY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
		        batch.setColor(new Color(0f, 0f, 0f, 0.55f));
		        ImageManager.getImage(Images.line_32_off1).draw(batch, posX+iTranslateX, posY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
		        batch.setColor(new Color(0f, 0f, 0f, 0.8f));
		        ImageManager.getImage(Images.line_32_off1).draw(batch, posX+iTranslateX, posY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
		        
		        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
		        ImageManager.getImage(Images.slider_gradient).draw(batch, posX+iTranslateX, posY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth/2, 1);
		        ImageManager.getImage(Images.slider_gradient).draw(batch, posX+iWidth-iWidth/2+iTranslateX, posY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth/2, 1, true, false);
		                
                batch.setColor(Color.WHITE);
                // Inside the title class, Menu_InGame_DelArmy.this is needed to reach the dialog's
                // own position. The flag shown belongs to the current turn player's civilization
                // and is vertically centred in the title bar.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_DelArmy.this.getPosX()+CFG.PADDING*2+iTranslateX, Menu_InGame_DelArmy.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_DelArmy.this.getPosX()+CFG.PADDING*2+iTranslateX, Menu_InGame_DelArmy.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2);
        
                CFG.fontMain.getData().setScale(0.8f);
                // Title text is centred horizontally in iWidth using the 0.8-scaled width.
                CFG.drawText(batch, getText(), (int)(iWidth-(getTextWidth())*0.8f)/2+posX+iTranslateX, posY+2-getHeight()+(int)(getHeight()-getTextHeight()*0.8f)/2, Color.WHITE); 
                CFG.fontMain.getData().setScale(1f);                
		        }}, 
        CFG.GAME_WIDTH/2-w/2, 
        CFG.PADDING*2+ImageManager.getImage(Images.top_left2).getHeight()+CFG.BUTTON_HEIGHT*3/5,
        w, (menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+(CFG.PADDING*2+ImageManager.getImage(Images.top_left2).getHeight()+CFG.BUTTON_HEIGHT*3/5)>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2)?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-(CFG.PADDING*2+ImageManager.getImage(Images.top_left2).getHeight()+CFG.BUTTON_HEIGHT*3/5), (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING, 
        menuElements, true, true);
        // updateLanguage is empty, so all labels keep the text they were given at construction.
        updateLanguage();    
        
        // Opening this dialog resets the timestamp read by draw, which starts the reveal
        // animation.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis(); }
    
    @Override
    public void updateLanguage() { }
    
    @Override
    public final void actionElement(int id) {
    	
		// Ids are positions in the element list: the last is Delete and the one before it is
		// Cancel. Element 0 falls through and does nothing.
		if (id == getMenuElementsSize()-1) { //Delete army
			// Shows a confirmation toast for 4500 ms before the armies are cleared.
			CFG.toast.setInView(CFG.langManager.get("Done")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setTimeInView(4500);
			CFG.gameAction.updateInGame_ProvinceInfo();
		
			// Removes the army of the civ named in the dialog from every province it owns.
			if (CFG.game.getCiv(iOnCivID).getNumOfProvinces() > 0) {
				for (int u=0; u<CFG.game.getCiv(iOnCivID).getNumOfProvinces(); u++)
					CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(u)).updateArmy(0);
				}
		
			// Refreshes the top bar for the turn player's civilization, not for iOnCivID.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		
			setVisible(false);
		} else if (id == getMenuElementsSize()-2) { //Cancel
			setVisible(false); }
        
        }
    
    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll indicator is drawn only while the pointer is over this menu.
        if (sliderMenuIsActive) 
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive); }

    
    @Override
	public void setVisible(boolean v) { 
				
    	// Hiding the dialog also hides every one of its elements.
    	super.setVisible(v);
		
		if (!v) 
			for (int i=0; i<getMenuElementsSize(); i++)
				getMenuElement(i).setVisible(false); }

    
	@Override
	public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// Slide-in animation during the first 200 ms after opening
		if (Menu_InGame_OfferAlliance.lTime+200 >= System.currentTimeMillis()) {
			// The y value converts the menu top to bottom-origin screen space, and the negative
			// height grows the clip downward over time. For example, 50 ms after opening with
			// height 300 and PADDING 8, the factor is 0.25 and the clip height is -(308*0.25) =
			// -77.
			Rectangle clL = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int)((getHeight()+CFG.PADDING)*(((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f))));
			// Flushing first keeps sprites already batched from being cut by the new scissor
			// rectangle.
			batch.flush();
			ScissorStack.pushScissors(clL);
						
            batch.setColor(Color.WHITE);
	        ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
	        ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
	        batch.setColor(new Color(0f, 0f, 0f, 0.45f));
	        ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
	        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
			
			batch.setColor(Color.WHITE);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			} else {
		
		// Once the animation ends, the frame is drawn unclipped and only the menu content goes
		// through beginClip and endClip.
		batch.setColor(Color.WHITE);
        ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
        ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
        batch.setColor(new Color(0f, 0f, 0f, 0.45f));
        ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
        ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
        
		batch.setColor(Color.WHITE);
		beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		batch.setColor(Color.WHITE);
		endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			}
		}
	
	/**
	 * Width of one of the two button columns, half of the inner width.
	 */
	public final int getElementW() {
		return getW()/2; }
	
	/**
	 * Inner width of the dialog: total width minus 4, matching the 2-pixel frame offsets used in
	 * draw.
	 */
	public final int getW() {
		return getWidth()-4; }

}
