/*
 * Builds and drives a small in-game dialog that lets the current player set off a revolution in
 * the civilization given to the constructor. The constructor lays out three elements in a fixed
 * order: a wide header button, then Cancel on the left half and the cause button on the right
 * half. initMenu then sizes the panel to fit them under a tinted title that shows the current
 * player's flag. actionElement tells the two bottom buttons apart only by their index from the end
 * of the list. draw plays a short top-down reveal, timed by the shared
 * Menu_InGame_OfferAlliance.lTime stamp, before it switches to normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Interfejs separatystów
 */
public class Menu_InGame_RevSandBox extends SliderMenu {

	/**
	 * Civilization whose provinces are pushed to full revolutionary risk; its name also appears in
	 * the header button's text.
	 */
	public int iOnCivID = -1;
	
	/**
	 * Element order matters, because actionElement reads the last element as the cause button and
	 * the one before it as Cancel; inserting an element after them would change which click does
	 * what.
	 */
	public Menu_InGame_RevSandBox(int _iOnCivID) {
		ArrayList<MenuElement> al = new ArrayList<MenuElement>();
		int iPosYBack = 0;

		iOnCivID = _iOnCivID;

		// With CFG.PADDING at 8 and a menu width of 404, getW gives 400 and getElementW gives 200,
		// so each bottom button is 200-8-4=188 wide; Cancel starts at x=10 and the cause button at
		// x=204, ending at 392.
		int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

		int iPosY;
		int iPadding;

		// Cause revolution

		al.add(new Button_Build_Building_Destroy(CFG.langManager.get("CauseRevolution"), CFG.langManager.get("CauseRevolution") + ": " + CFG.game.getCiv(iOnCivID).getCivName(), Images.skull, 0, 0, CFG.BUTTON_WIDTH * 2, true) {

			public int getWidth() {
				return getElementW() * 2;
			}

			public void buildElementHover() {

			}
		});

		// Both bottom buttons sit one padding below the header's height, so they share a single
		// row.
		iPosYBack += al.get(al.size() - 1).getHeight();

		iPadding = 2;
		iPosY = iPosYBack;
		int iPosX = CFG.PADDING + iPadding;

		iPosY += CFG.PADDING;

		// button cancel

		al.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, iPosX, iPosY, CFG.BUTTON_WIDTH, true) {

			// Half the usable width less one and a half paddings, matching the cause button so the
			// row stays symmetric.
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}

		});

		// Cause revolution button, its X position is given by getPosX()
		al.add(new Button_FlagActionSliderStyle(CFG.langManager.get("\u0421ause"), -1, iPadding, iPosY, CFG.BUTTON_WIDTH, true) {

			// The hover holds one red text line; the text list is cleared only after being handed
			// to the row element.
			public void buildElementHover() {

				ArrayList alElements1 = new ArrayList();
				ArrayList alElementsText = new ArrayList();

				alElementsText.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("CauseRevolution")+"!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));

				alElements1.add(new MenuElement_Hover_v2_Element2(alElementsText));

				alElementsText.clear();

				menuElementHover = new MenuElement_Hover_v2(alElements1);
			}

			// The font scale is set to 0.8 for this label and put back to 1 afterwards, so other
			// text drawn later keeps the normal size; the centring math uses the same 0.8 factor.
			public void drawText(SpriteBatch batch, int offx, int offy, boolean isActive) {

				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2f) + offx, getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2f) + offy, getColor(isActive));
				CFG.fontMain.getData().setScale(1f);
			}

			// Enabled only when the current turn's player civilization has at least 4 move points;
			// with 3 the button cannot be clicked.
			public boolean getClickable() {
				if (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4) {
					return true;
				} else {
					return false;
				}
			}

			// The X given to the constructor is ignored; this pins the button to the right half,
			// just past the centre line.
			public int getPosX() {
				return getElementW() + CFG.PADDING / 2;
			}

			public int getSFX() {
				return SoundsManager.SOUND_CLICK3;
			}

			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}

		});

		// height of the title bar
		int iTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

		// The panel is centred horizontally and placed below the title. Its height is the last
		// element's bottom plus one padding, unless that plus the title would exceed the screen
		// height minus a button and two paddings; then it takes the space that is left, but never
		// less than six text rows with padding.
		initMenu(new SliderMenuTitle(CFG.langManager.get("CauseRevolution"), CFG.BUTTON_HEIGHT * 3 / 5,true,true){
			
			public void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int menuWidth, boolean isActive){

				// Two draws of the same title image: a stretched left part and a mirrored right
				// cap, which together span the menu width plus 4 pixels.
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX-2+iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), (menuWidth+4) - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX + menuWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(),true,false);

				// Colours are tinted from the negative-modifier colour at low alpha, and a fresh
				// Color is built for each layer.
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX+iTranslateX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), menuWidth, getHeight() - 2, false, true);
				
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX+iTranslateX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), menuWidth, getHeight() * 2 / 3, false, true);

				batch.setColor(new Color(0,0,0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX+iTranslateX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), menuWidth, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX+iTranslateX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), menuWidth, 1);
			
				   batch.setColor(new Color(0,0,0, 0.55f));
				   ImageManager.getImage(Images.line_32_off1).draw(batch, posX+iTranslateX, posY - 2- ImageManager.getImage(Images.line_32_off1).getHeight(), menuWidth, 1);
				   batch.setColor(new Color(0,0,0, 0.8f));
				   ImageManager.getImage(Images.line_32_off1).draw(batch, posX+iTranslateX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), menuWidth, 1);
				
				   	// -- linia pod title
					batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
					ImageManager.getImage(Images.slider_gradient).draw(batch, posX+iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), menuWidth / 2, 1);
					ImageManager.getImage(Images.slider_gradient).draw(batch, posX + menuWidth - (menuWidth/2)+iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), menuWidth/2, 1,true,false);
					
					 batch.setColor(Color.WHITE);
					 
					// flaga
					CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_RevSandBox.this.getPosX() + CFG.PADDING*2+iTranslateX, Menu_InGame_RevSandBox.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
					
					// Frame drawn over the current player's flag, which sits at the left of the
					// title and is centred on the title's height.
					ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_RevSandBox.this.getPosX() + CFG.PADDING*2+iTranslateX, Menu_InGame_RevSandBox.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
					
					 // title
					CFG.fontMain.getData().setScale(0.8f);
					// The title text is centred with the same 0.8 scale used to measure it; the
					// scale is reset to 1 right after.
					CFG.drawText(batch,getText(),    posX + (int) ((menuWidth - getTextWidth() * 0.8f))/2+iTranslateX, posY + 2 - getHeight() + ((int) (getHeight() - getTextHeight() * 0.8f))/2, Color.WHITE);
					
					CFG.fontMain.getData().setScale(1f);
				
			}
		},

				CFG.GAME_WIDTH / 2 - iMenuWidth / 2, iTitleHeight,

				iMenuWidth, (al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight()) + CFG.PADDING + iTitleHeight > (CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) ? Math.max((CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iTitleHeight), (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : ( (al.get(al.size() - 1).getPosY() + al.get(al.size() - 1).getHeight()) + CFG.PADDING),

				al, true, true

		);

		// updateLanguage has an empty body, so this call changes no labels.
		updateLanguage();
		
		// Stamps the open time that draw compares against for the 200 ms reveal; the field lives
		// on another menu class and is shared with it.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
		
	}

	/**
	 * Half of getW, used for the button widths and the cause button's X offset.
	 */
	public final int getElementW() {
		return getW() / 2;
	}
	
	/**
	 * Panel width less 4 pixels.
	 */
	public final int getW(){
		return getWidth()-4;
	}

	public void updateLanguage() {

	}

	/**
	 * Index 0 (the header button) falls through both checks and does nothing.
	 */
	public final void actionElement(int menuPosition) {

		// Last element, the cause button: shows a 4.5-second toast, sets every province of
		// iOnCivID to risk 100, refreshes the top bar for the current player and closes the
		// dialog.
		if (menuPosition == getMenuElementsSize() - 1) {
			CFG.toast.setInView(CFG.langManager.get("REVOLUTION!!!") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setTimeInView(4500);
			CFG.gameAction.updateInGame_ProvinceInfo();

			// Risk is set to 100 for every province of iOnCivID. The province count is read again on
			// each pass.
			for (int a = 0; a < CFG.game.getCiv(iOnCivID).getNumOfProvinces(); a++) {

				// The loop bound re-reads the civilization's province count on each pass, so the
				// count is not cached before the loop.
				CFG.game.getProvince(CFG.game.getCiv(iOnCivID).getProvinceID(a)).setRevolutionaryRisk(100f);

			}

			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
			return;
		}
		// Second-to-last element, Cancel, only closes the dialog.
		if (menuPosition == getMenuElementsSize() - 2) {
			setVisible(false);
			return;
		}
	}

	
	/**
	 * On hide, every element is hidden as well; showing the menu again does not show them back
	 * here.
	 */
	public void setVisible(boolean v){
		super.setVisible(v);
	
		if(v==false){
		
			for(int a=0; a < getMenuElementsSize();a++){
				getMenuElement(a).setVisible(false);
			}
		}
	}
	
	/**
	 * Both branches draw the same frame, gradient and 1-pixel line; only the clipping differs.
	 */
	public void draw(SpriteBatch batch,int iTranslateX,int iTranslateY,boolean sliderMenuIsActive){
		
		// True for the first 200 ms after the constructor set the time stamp.
		if(Menu_InGame_OfferAlliance.lTime +200 >= System.currentTimeMillis() ){
			
			// opening animation
			Rectangle clipBounds = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), this.getWidth()+4, -((int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f))));
			// The batch is flushed before the scissor is pushed so that sprites queued earlier are
			// not cut by this clip.
			batch.flush();
		    ScissorStack.pushScissors(clipBounds);
			
		    batch.setColor(Color.WHITE);
		    ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING,false,true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING,true,true);
			
			batch.setColor(new Color(0,0,0, 0.45f));
		    ImageManager.getImage(Images.gradient).draw(batch,getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
		   					
			ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
			
		    batch.setColor(Color.WHITE);
		    
		    drawMenu(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
			
		    batch.setColor(Color.WHITE);
		    CFG.setRender_3(true);
		    
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
			
		}else{
		
		// Once the reveal is over, beginClip and endClip wrap drawMenu in the usual way.
		batch.setColor(Color.WHITE);
	    ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING,false,true);
		ImageManager.getImage(Images.new_game_top_edge).draw2(batch,getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING,true,true);
		
		batch.setColor(new Color(0,0,0, 0.45f));
	    ImageManager.getImage(Images.gradient).draw(batch,getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
	   					
		ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
		
	    batch.setColor(Color.WHITE);
		
		beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		
		drawMenu(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
	    
	    batch.setColor(Color.WHITE);
		
		endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		
		}
	}
	/**
	 * The scroll position is drawn only while the pointer is over this menu.
	 */
	public void drawScrollPos(SpriteBatch batch,int iTranslateX,int iTranslateY,boolean sliderMenuIsActive){
		// The scroll indicator is drawn only while sliderMenuIsActive is true.
		if(sliderMenuIsActive)super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}
}
