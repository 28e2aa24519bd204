/*
 * A confirmation panel that lets the current player tear down the farm in one province. The
 * constructor builds three elements in a fixed order: an info button describing the farm, then
 * Cancel, then Destroy. actionElement depends on that order, because it tells the buttons apart by
 * their index from the end of the list. Destroy is clickable only while the player's civ has at
 * least 4 move points. draw plays a 200 ms opening reveal, timed from the shared stamp in
 * Menu_InGame_OfferAlliance.lTime that the constructor sets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Farm extends SliderMenu {

    /**
     * Province whose farm is targeted. The anonymous buttons below read this field whenever they
     * build a hover or are drawn, and actionElement reads it when a button is clicked.
     */
    public int iProvinceID = -1;

    public Menu_InGame_Destroy_Farm(int iProvinceID_) {
        int iX = 0;
        int iY = 0;

        ArrayList<MenuElement> menuElementList = new ArrayList<MenuElement>();

        this.iProvinceID = iProvinceID_;

        int iOffSetY = 0;
        // The panel is twice the civ info width and is centred horizontally when passed to
        // initMenu.
        int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        // The info button's title falls back to the localized "Province" when the province name is
        // empty. Clicking it only focuses the map (the else branch in actionElement).
        menuElementList.add(new Button_Build_Building_Destroy(
        										CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), 
        										CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getFarm_Name(CFG.game.getProvince(iProvinceID).getLevelOfFarm())),
                                                Images.b_farm, iX, iOffSetY, CFG.BUTTON_WIDTH*2, true) {

                    @Override
                    public void buildElementHover() {
                        ArrayList<MenuElement_Hover_v2_Element2> elementList = new ArrayList<MenuElement_Hover_v2_Element2>();

                        // One raw list is reused for every hover row and cleared after that row is
                        // wrapped.
                        ArrayList list = new ArrayList();

                        // First row: the farm's localized name, the province, the owner's flag and
                        // a check icon.
                        list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get( BuildingsManager.getFarm_Name(CFG.game.getProvince(iProvinceID).getLevelOfFarm()) ) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                        list.add(new MenuElement_Hover_v2_Element_Type_Text( CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province") ));
                        list.add(new MenuElement_Hover_v2_Element_Type_Flag( CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0 ));
                        list.add(new MenuElement_Hover_v2_Element_Type_Image( Images.icon_check_true, CFG.PADDING, 0 ));
                        elementList.add(new MenuElement_Hover_v2_Element2(list));
                        list.clear();
                        
                        list.add(new MenuElement_Hover_v2_Element_Type_Text( " - " ));
                        list.add(new MenuElement_Hover_v2_Element_Type_Text( CFG.langManager.get("GrowthRate") + ": " ));
                        // The bonus factor is scaled to a percent and cast to int, so fractions
                        // are truncated. For example, 0.155 becomes 15.5, which is cast to 15 and
                        // shown as "+15%".
                        list.add(new MenuElement_Hover_v2_Element_Type_Text("+" + (int) (BuildingsManager.getFarm_GrowthRateBonus(CFG.game.getProvince(iProvinceID).getLevelOfFarm())*100) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                        list.add(new MenuElement_Hover_v2_Element_Type_Image( Images.population_growth, CFG.PADDING, 0 ));
                        elementList.add(new MenuElement_Hover_v2_Element2(list));
                        list.clear();

                        menuElementHover = new MenuElement_Hover_v2( elementList );
                    }

                    @Override
                    public int getWidth() {
                        // Twice the half width equals getW(), so this button spans the whole inner
                        // width.
                        return getElementW()*2;
                    }

                } );

        // Pushes the two action buttons below the info button.
        iOffSetY += menuElementList.get(menuElementList.size()-1).getHeight();

        // Cancel fills the left half, less 1.5 paddings, which leaves a gap before Destroy.
        menuElementList.add(new Button_FlagActionSliderStyle( CFG.langManager.get("Cancel"), -1, iX + CFG.PADDING + 2, iY + iOffSetY + CFG.PADDING, CFG.BUTTON_WIDTH, true ) {
                @Override
                public int getWidth() {
                    return getElementW() - CFG.PADDING - CFG.PADDING/2;
                }
            } );

        // Destroy must stay the last element added, because actionElement treats the last index as
        // the destroy action.
        menuElementList.add(new Button_FlagActionSliderStyle( CFG.langManager.get("Destroy"), -1, iX + 2, iY + iOffSetY + CFG.PADDING, CFG.BUTTON_WIDTH, true ) {

                    @Override
                    public void buildElementHover() {
                        ArrayList<MenuElement_Hover_v2_Element2> elementList = new ArrayList<MenuElement_Hover_v2_Element2>();

                        ArrayList list = new ArrayList();
                        
                        list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                        elementList.add(new MenuElement_Hover_v2_Element2(list));
                        list.clear();

                        menuElementHover = new MenuElement_Hover_v2(elementList);
                    }

                    @Override
                    public int getPosX() {
                        // Starts just past the left half plus half a padding. With getW() = 400,
                        // each half is 200, so Destroy starts at x = 200 + PADDING/2.
                        return getElementW() + CFG.PADDING/2;
                    }

                    @Override
                    public int getSFX() {
                        return SoundsManager.SOUND_CLICK3;
                    }
                    
                    @Override
                    public int getWidth() {
                        return getElementW() - CFG.PADDING - CFG.PADDING/2;
                    }

                    @Override
                	public void drawText(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean beginDraw) {
            			// The font scale is shared state, so it is set to 0.8 only for this draw
            			// and reset to 1 afterwards. The centring math multiplies the measured
            			// text size by the same 0.8 so the text stays centred.
            			CFG.fontMain.getData().setScale( 0.8f );
                    	CFG.drawText( batch, this.getText(), (getPosX() + getWidth()/2 - (int)(getTextWidth() * 0.8f / 2)) + iOffsetX, getPosY() + getHeight()/2 - (int)((getTextHeight() * 0.8f) / 2) + iOffsetY, getColor(beginDraw) );
            			CFG.fontMain.getData().setScale( 1f );
                	}
                    
                    @Override
                    public boolean getClickable() {
                    	// This is checked against the civ of the player whose turn it is, not the
                    	// province owner.
                    	return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
                    }

                } );

        // Title area height: the top_left2 image, two paddings, and the 3/5-button-height bar that
        // SliderMenuTitle is given below.
        int iTitleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT * 3 / 5;

        SliderMenuTitle title = new SliderMenuTitle( CFG.langManager.get( BuildingsManager.getFarm_Name(CFG.game.getProvince(iProvinceID).getLevelOfFarm() ) ), CFG.BUTTON_HEIGHT * 3 / 5, true, true ) {

            @Override
            public void draw(SpriteBatch batch, int iOffsetX, int offsetX, int offsetY, int w, boolean isActive) {
            	ImageManager.getImage(Images.dialog_title).draw2(batch, offsetX - 2 + iOffsetX, offsetY - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight());
            	ImageManager.getImage(Images.dialog_title).draw2(batch, offsetX + w + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iOffsetX, offsetY - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight(), true, false);
            	
            	batch.setColor( new Color( CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f ) );
            	ImageManager.getImage(Images.line_32_off1).draw(batch, offsetX + iOffsetX, offsetY - this.getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, this.getHeight() - 2, false, true);
            	
            	batch.setColor( new Color( CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f ) );
            	ImageManager.getImage(Images.gradient).draw(batch, offsetX + iOffsetX, offsetY - this.getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(), w, this.getHeight()*2/3, false, true);
            	
            	batch.setColor( new Color( 0f, 0f, 0f, 0.65f ) );
            	ImageManager.getImage(Images.gradient).draw(batch, offsetX + iOffsetX, offsetY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);
            	
            	batch.setColor( CFG.COLOR_NEW_GAME_EDGE_LINE );
            	ImageManager.getImage(Images.pix255_255_255).draw(batch, offsetX + iOffsetX, offsetY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
            	
            	batch.setColor( new Color( 0f, 0f, 0f, 0.55f ) );
            	ImageManager.getImage(Images.line_32_off1).draw(batch, offsetX + iOffsetX, offsetY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
            	
            	batch.setColor( new Color( 0f, 0f, 0f, 0.8f ) );
            	ImageManager.getImage(Images.line_32_off1).draw(batch, offsetX + iOffsetX, offsetY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
            	
            	batch.setColor( new Color( CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f ) );
            	ImageManager.getImage(Images.slider_gradient).draw(batch, offsetX + iOffsetX, offsetY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w/2, 1);
            	ImageManager.getImage(Images.slider_gradient).draw(batch, offsetX + w - w/2 + iOffsetX, offsetY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w/2, 1, true, false);
            	
            	batch.setColor(Color.WHITE);
            	// The flag sits near the menu's left edge and is vertically centred in the title
            	// bar. Its position is taken from the outer menu, not from offsetX.
            	CFG.game.getCiv( CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() ).getFlag().draw( batch, Menu_InGame_Destroy_Farm.this.getPosX() + CFG.PADDING*2 + iOffsetX, Menu_InGame_Destroy_Farm.this.getPosY() - getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2  - CFG.game.getCiv( CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() ).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
            	ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Farm.this.getPosX() + CFG.PADDING*2 + iOffsetX, Menu_InGame_Destroy_Farm.this.getPosY() - getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2);
            	
            	CFG.fontMain.getData().setScale( 0.8f );
            	// The title text is centred within width w at 0.8 scale, and the scale is restored
            	// right after.
            	CFG.drawText(batch, this.getText(), offsetX + (int)(w - (getTextWidth() * 0.8f)) / 2 + iOffsetX, offsetY + 2 - this.getHeight() + (int)((this.getHeight() - (getTextHeight() * 0.8f))) / 2, Color.WHITE);
        	    CFG.fontMain.getData().setScale( 1f );
        	    
            }
        };

        int iH = CFG.BUTTON_HEIGHT;
        int iMenuHeight = 0;

        // If the bottom of the content plus the title would pass the screen height minus one
        // button height and two paddings, the height is capped to the space left, but never below
        // six text rows. For example, with GAME_HEIGHT 600, BUTTON_HEIGHT 40, PADDING 8 and a
        // title height of 80, iH = 600 - 40 - 16 - 80 = 464. Otherwise the height fits the content
        // exactly.
        if (menuElementList.get(menuElementList.size()-1).getPosY() + menuElementList.get(menuElementList.size()-1).getHeight() + CFG.PADDING + iTitleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2) {
            iH = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iTitleHeight;

            if (iH < ((CFG.TEXT_HEIGHT + CFG.PADDING*2)*6)) {
                iH = ((CFG.TEXT_HEIGHT + CFG.PADDING*2)*6);
            }

            iMenuHeight = iH;
        }else {
            iMenuHeight = menuElementList.get(menuElementList.size()-1).getPosY() + menuElementList.get(menuElementList.size()-1).getHeight() + CFG.PADDING;
        }

        // The y position equals the title height, so the body begins directly under the title.
        this.initMenu(title, CFG.GAME_WIDTH/2 - iMenuWidth/2, iTitleHeight, iMenuWidth, iMenuHeight, menuElementList, true, true );
        
        updateLanguage();
        
        // Restarts the opening animation clock on every construction. The clock is a static on
        // another menu class, so other menus that use it share the same stamp.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public void updateLanguage() {
    }

	@Override
	public final void actionElement(int iElementID) {
		// Elements are matched by position from the end: the last is Destroy, the one before it is
		// Cancel, and anything else is the info button. Adding elements after Destroy would shift
		// these indexes.
		if (iElementID == this.getMenuElementsSize()-1) {
			// The province and build-menu refreshes run only if destroyFarm reports success. The
			// top bar update and closing the panel happen either way.
			if (BuildingsManager.destroyFarm(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
	    		CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
	        	CFG.toast.setTimeInView(4500);
				CFG.game.getProvince(iProvinceID).updateDrawArmy();
				CFG.gameAction.updateInGame_ProvinceInfo();
				// If the build menu is open, it is shown again so it reflects the removed farm.
				if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
					CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				}
			}
			
			CFG.menuManager.updateInGame_TOP_All( CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() );
			this.setVisible(false);

		}else if (iElementID == this.getMenuElementsSize()-2) {
			this.setVisible(false);
			
		}else {
			// The info button makes this province active and centres the map on it, without
			// closing the panel.
			CFG.game.setActiveProvinceID( iProvinceID );
			CFG.map.getMapCoordinates().centerToProvinceID( CFG.game.getActiveProvinceID() );
		}
		
	}

	@Override
	public void draw(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean sliderMenuIsActive) {
		// For 200 ms after lTime, the clip height grows linearly from zero to the full height plus
		// padding. At 100 ms half of it is revealed. The y value is flipped with GAME_HEIGHT -
		// getPosY() and the height is negative, so the clip runs downward from the panel's top
		// edge.
		if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
			Rectangle clipBounds = new Rectangle(this.getPosX() - 2, CFG.GAME_HEIGHT - this.getPosY(), this.getWidth()+4, -(int)( (this.getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)/200f) ));
    		
    		// Flushing first stops sprites already queued from being cut by the new scissor.
    		batch.flush();
    		
    		ScissorStack.pushScissors(clipBounds);
    		
    		batch.setColor(Color.WHITE);
    		
			// Two parts of the frame image: a stretched body, then the right edge drawn flipped
			// horizontally. Both are 2 px wider than the menu on each side.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + iOffsetX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iOffsetX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true );
				
			// A dark gradient over the top quarter plus a one-pixel line under the top edge, both
			// inset 2 px.
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, this.getPosX() + 2 + iOffsetX, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY, this.getWidth() - 4, this.getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, this.getPosX() + 2 + iOffsetX, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY, this.getWidth() - 4, 1);
				
			batch.setColor(Color.WHITE);
			drawMenu(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			
    		CFG.setRender_3(true);
    		
			endClip(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
			
		}else {
			batch.setColor(Color.WHITE);
				
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() - 2 + iOffsetX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iOffsetX, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true );
			
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, this.getPosX() + 2 + iOffsetX, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY, this.getWidth() - 4, this.getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, this.getPosX() + 2 + iOffsetX, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY, this.getWidth() - 4, 1);
				
			batch.setColor(Color.WHITE);
			
			// Once the animation has ended, clipping comes from the menu's own beginClip and
			// endClip.
			beginClip(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
	
			drawMenu(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
			batch.setColor(Color.WHITE);
			
			endClip(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
		}
	}

	@Override
	public void drawScrollPos(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean sliderMenuIsActive) {
		// The scroll position indicator is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive) {
			super.drawScrollPos(batch, iOffsetX, iOffsetY, sliderMenuIsActive);
		}
	}
	
    /**
     * Half of the inner width. Both action buttons size and place themselves from this value.
     */
    public final int getElementW() {
    	return this.getW()/2;
    }
    
    public final int getW() {
		// 4 px narrower than the menu, matching the 2 px frame drawn outside each side in draw.
		return getWidth() - 4;
	}
    
    @Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		
		// Hiding the panel also hides every element one by one. Showing it does not make the
		// elements visible again here.
		if (!b) {
			for (int i = 0; i < this.getMenuElementsSize(); i++) {
				this.getMenuElement(i).setVisible(false);
			}
		}
	}

}
