/*
 * Builds and draws a centred confirmation dialog for tearing down the armoury in one province,
 * acting for the civ of the player whose turn it is. The constructor adds three elements in a
 * fixed order: a building button describing the armoury, then Cancel and Destroy side by side. It
 * then adds a title bar with the player's flag, sizes the menu and stamps the shared opening time
 * in Menu_InGame_OfferAlliance.lTime. draw uses that time for a 200 ms reveal. actionElement
 * relies on the element order: the last index destroys, the one before it closes, and anything
 * else centres the map on the province.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Destroy_Airbase extends SliderMenu{
	
	/**
	 * Province whose armoury is described and destroyed; the inner buttons' hovers and
	 * actionElement all read it, and the constructor assigns it before any lookup uses it.
	 */
	public int iProvinceID = -1;
	
	public final int getW()
	{
		return getWidth() - 4;
	}
	
	/**
	 * Each bottom button gets one half of the inner width, rounded down; e.g. a 400-pixel menu
	 * gives getW 396 and columns of 198.
	 */
	public final int getElementW()
	{
		return getW() / 2;
	}
	
	public Menu_InGame_Destroy_Airbase( int iProvinceID)
	{
		super();
		
		ArrayList <MenuElement> menuElement = new ArrayList< > ();

		this.iProvinceID = iProvinceID;
		
		// Fixes the menu width and therefore, through getW and getElementW, the width of every
		// button.
		final int iMENU_W = CFG.CIV_INFO_MENU_WIDTH * 2;
		
		{
			// An empty province name falls back to the localized word for a province; the same
			// rule is repeated in the hover below.
			final String sName = CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() :
				CFG.langManager.get("Province");
			// The armoury name is looked up from the province's current armoury level, so the text
			// matches whatever level is standing now.
			final String sDescription = CFG.langManager.get("Destroy") + ": " + CFG.langManager.get( BuildingsManager.getArmoury_Name( CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury() ) );
	
			// Element 0: clicking it only selects and centres on the province (see actionElement),
			// and its width is overridden below to span both columns.
			menuElement.add(  new Button_Build_Building_Destroy( sName , 
					sDescription , Images.b_armoury, 0, 0,
					CFG.BUTTON_WIDTH*2,  true )
			{						
				// Rebuilt from live province data each time it is called, so owner flag and name
				// reflect the state at hover time rather than at construction.
				@Override
				public void buildElementHover()
				{												
					ArrayList <MenuElement_Hover_v2_Element2> menuElement = new ArrayList< > ();
					ArrayList <MenuElement_Hover_v2_Element_Type> menuElementRow = new ArrayList< > ();

					
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Text(
							CFG.langManager.get( BuildingsManager.getArmoury_Name( CFG.game.getProvince(Menu_InGame_Destroy_Airbase.this.iProvinceID).getLevelOfArmoury() )  )+ ": " ,
							CFG.COLOR_TEXT_NUM_OF_PROVINCES
					) );
					
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Text(
							CFG.game.getProvince(Menu_InGame_Destroy_Airbase.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Destroy_Airbase.this.iProvinceID).getName() : CFG.langManager.get("Province")
					) );
					
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Flag( CFG.game.getProvince(Menu_InGame_Destroy_Airbase.this.iProvinceID).getCivID(),
							CFG.PADDING ,
							0
					) );
					
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Image( Images.icon_check_true,
							CFG.PADDING ,
							0
					) );															
	
					menuElement.add( new MenuElement_Hover_v2_Element2( menuElementRow ) );							
					menuElementRow.clear();
					
	
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Text(
							" - "
					) );
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Text(
							CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold") ,
							CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE			
					) );
		
					menuElement.add( new MenuElement_Hover_v2_Element2( menuElementRow ) );							
					menuElementRow.clear();
						
					menuElementHover = new MenuElement_Hover_v2( menuElement );									
				}
				
				
				// getElementW()*2 is getW rounded down to an even number, e.g. an inner width of
				// 397 gives 198*2 = 396, so it lines up with the two half-width buttons under it.
				public int getWidth()
				{
					return getElementW() * 2;
				}				
								
			});
						 
		}
		
		// both buttons sit in one row below the building button
		int iCURRENT_POSY = 0 + menuElement.get(menuElement.size()-1).getHeight() + CFG.PADDING;

		{
			// Cancel must stay second to last, since actionElement finds it as
			// getMenuElementsSize() - 2; its x of PADDING+2 starts the left column.
			menuElement.add( new Button_FlagActionSliderStyle(  CFG.langManager.get("Cancel"),
					-1,  CFG.PADDING+2 , iCURRENT_POSY,
					CFG.BUTTON_WIDTH,  true)
			{												
			
				public int getWidth()
				{
					// Column width minus one and a half paddings leaves a gap between the two
					// buttons; with a column of 198 and PADDING 8 this gives 186.
					return getElementW() - CFG.PADDING - CFG.PADDING/2;
				}				
			}
			);
			
			// Destroy must stay the last element, because actionElement treats index
			// getMenuElementsSize() - 1 as the destroy action; the x passed here is replaced by
			// the getPosX override.
			menuElement.add( new Button_FlagActionSliderStyle( CFG.langManager.get("Destroy"),
					-1,  2 , iCURRENT_POSY,
					CFG.BUTTON_WIDTH,  true){						
			
				public void buildElementHover()
				{								
					final ArrayList <MenuElement_Hover_v2_Element2> menuElement = new ArrayList< > ();
					final ArrayList <MenuElement_Hover_v2_Element_Type> menuElementRow = new ArrayList< > ();
					
					menuElementRow.add( new MenuElement_Hover_v2_Element_Type_Text( CFG.langManager.get("Destroy") + "!" , CFG.COLOR_TEXT_MODIFIER_NEGATIVE2) );					
					menuElement.add( new MenuElement_Hover_v2_Element2( menuElementRow ) );	
					
					menuElementRow.clear();							
					menuElementHover = new MenuElement_Hover_v2( menuElement );
				}
								
				// Draws the label at 80% size, centring it with the text metrics also scaled by
				// 0.8; the scale is reset to 1.0 afterwards because fontMain is shared and other
				// text would otherwise be drawn small.
				public void drawText(SpriteBatch batch , int iTranslateX, int iTranslateY, boolean isActive )
				{
					CFG.fontMain.getData().setScale(  0.8f );
					CFG.drawText(batch, getText(), 
							getPosX() + getWidth()/2 - (int)(getTextWidth()*0.8f/2) + iTranslateX,
							getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f/2) + iTranslateY, getColor(isActive)
							);					
					CFG.fontMain.getData().setScale( 1.0f);					
				}		
				
				public boolean getClickable()
				{
					// Clickable only when the current player's civ has at least 4 move points: 3
					// disables the button, 4 enables it.
					return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= 4;
				}
				
				public int getPosX()
				{
					// Always starts at the right column regardless of the x given to the
					// constructor; with a column of 198 and PADDING 8 that is x = 202.
					return getElementW() + CFG.PADDING/2;
				}
								
				public int getSFX()
				{
					return SoundsManager.SOUND_CLICK3;
				}
				
				public int getWidth()
				{
					return getElementW() - CFG.PADDING - CFG.PADDING/2;
				}
				
			}
			);
			
		}
			
		final SliderMenuTitle sliderMenuTitle;
		// Title height is the corner image height, two paddings and the 3/5 button-height bar; it
		// is also used as the menu's y, so the menu sits right under the title.
		final int iMENU_TITLE_H =  ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		{
			sliderMenuTitle = new SliderMenuTitle( CFG.langManager.get( BuildingsManager.getArmoury_Name( CFG.game.getProvince(this.iProvinceID).getLevelOfArmoury() )  ) ,			
					CFG.BUTTON_HEIGHT*3/5,  true, true )
			{
								
				// Layers the title: a stretched dialog_title body plus a mirrored right cap,
				// translucent tinted and dark bands, one-pixel edge lines, the player's flag and
				// the centred name. Every y here subtracts the drawn image's own height, the
				// offset convention these draw calls share.
				public void draw(SpriteBatch batch, int iTranslateX , int iPosX, int iPosY, int iWidth , boolean isActive)
				{
					ImageManager.getImage(Images.dialog_title).draw2( batch, iPosX-2+iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
							iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth() , getHeight() );	
					
					//FLIP																						
					ImageManager.getImage(Images.dialog_title).draw2( batch, iPosX+iWidth+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
							ImageManager.getImage(Images.dialog_title).getWidth() , getHeight() ,
							true , false);	
										
					
					//LINE //EDGE
					batch.setColor( new Color( CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f ) );
					// Alpha values keep the negative-modifier tint faint (0.165 for the band,
					// 0.375 for the gradient) so the white title text stays readable over it.
					ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+iTranslateX, iPosY - getHeight() + 2 - ImageManager.getImage(
							Images.line_32_off1).getHeight(),
							iWidth, getHeight() - 2 , false , true);
					
					
					batch.setColor( new Color( CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f ) );
					ImageManager.getImage(Images.gradient).draw(batch, iPosX+iTranslateX, 
							iPosY - getHeight()*2/3 - ImageManager.getImage(
							Images.gradient).getHeight(),
							iWidth, getHeight()*2/3 , false , true);
					
					batch.setColor( new Color( 0f,0f,0f, 0.65f ) );
					
					ImageManager.getImage(Images.gradient).draw(batch, iPosX+iTranslateX, iPosY -
							CFG.PADDING -
							ImageManager.getImage(
							Images.gradient).getHeight(),
							iWidth, CFG.PADDING  , false , true);
					
					
					//EDGE LINE
					batch.setColor( CFG.COLOR_NEW_GAME_EDGE_LINE );
					ImageManager.getImage(Images.pix255_255_255).draw(batch, iPosX+iTranslateX,
							iPosY -
							1 -
							ImageManager.getImage(
							Images.pix255_255_255).getHeight(),
							iWidth, 1 );
					
					batch.setColor( new Color( 0f,0f,0f, 0.55f ) );
					ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+iTranslateX,
							iPosY -
							2 -
							ImageManager.getImage(
							Images.line_32_off1).getHeight(),
							iWidth, 1 );
					
					batch.setColor( new Color( 0f,0f,0f, 0.8f ) );
					ImageManager.getImage(Images.line_32_off1).draw(batch, iPosX+iTranslateX,
							iPosY -
							1 -
							ImageManager.getImage(
							Images.line_32_off1).getHeight(),
							iWidth, 1 );																
					
					//LINE FRAME
					batch.setColor( new Color( CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f ) );
					ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX+iTranslateX,
							iPosY -
							1 -
							ImageManager.getImage(
							Images.slider_gradient).getHeight(),
							iWidth/2, 1 );
					// The second half is mirrored and right-aligned at iPosX + iWidth - iWidth/2,
					// so the two gradients fade out toward the outer ends.
					ImageManager.getImage(Images.slider_gradient).draw(batch, iPosX + iWidth - iWidth/2 + iTranslateX,
							iPosY -
							1 -
							ImageManager.getImage(
							Images.slider_gradient).getHeight(),
							iWidth/2, 1 , true , false);									
					
					batch.setColor( Color.WHITE	);																			
					// The flag belongs to the civ of the player whose turn it is, and is placed
					// from the menu's own position rather than iPosX, vertically centred in the
					// bar; flag_rect then frames it at the same spot.
					CFG.game.getCiv( CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() ).getFlag().draw(batch,
							Menu_InGame_Destroy_Airbase.this.getPosX() + CFG.PADDING*2+  iTranslateX,
							Menu_InGame_Destroy_Airbase.this.getPosY() -
							getHeight()/2 -
							CFG.CIV_FLAG_HEIGHT/2 -
							CFG.game.getCiv( CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() ).getFlag().getHeight()
							,CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
					
					ImageManager.getImage(Images.flag_rect).draw(batch,
							Menu_InGame_Destroy_Airbase.this.getPosX() + CFG.PADDING*2 +  iTranslateX,
							Menu_InGame_Destroy_Airbase.this.getPosY() -
							getHeight()/2 -
							CFG.CIV_FLAG_HEIGHT/2												
							);												
					
				
					CFG.fontMain.getData().setScale(  0.8f );								
					// Centred horizontally as (iWidth - textWidth*0.8)/2, and the scale is
					// restored afterwards for the same shared-font reason as the Destroy label.
					CFG.drawText(batch, getText(), 
							(int)((iWidth - getTextWidth()*0.8f) )/2 + iPosX + iTranslateX,
							iPosY + 2 - getHeight() + (int)((getHeight() - getTextHeight()*0.8f) )/2, Color.WHITE);		
					CFG.fontMain.getData().setScale( 1.0f);
					
				}				
			}
			;		
		}
		
		
		// Centres the menu horizontally; e.g. GAME_WIDTH 1280 and a 600-pixel menu give x = 340.
		final int iMENU_X = CFG.GAME_WIDTH/2 - iMENU_W/2;
		int iMENU_H;
		{
		
			// Height is the last element's bottom plus PADDING unless that would pass GAME_HEIGHT
			// - BUTTON_HEIGHT - 2*PADDING. In that case it is clamped to the space left under the
			// title, but never below six padded text rows.
			if( menuElement.get(menuElement.size()-1).getPosY() + menuElement.get(menuElement.size()-1).getHeight()  + CFG.PADDING + iMENU_TITLE_H >
			CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2)
			{
				iMENU_H = Math.max( CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 -
						iMENU_TITLE_H, 
						( CFG.TEXT_HEIGHT + CFG.PADDING*2)*6 )	;			
			}
			else
				iMENU_H = menuElement.get(menuElement.size()-1).getPosY() + menuElement.get(menuElement.size()-1).getHeight() + CFG.PADDING;	
		}		
		initMenu(sliderMenuTitle, iMENU_X, iMENU_TITLE_H, iMENU_W, iMENU_H, menuElement, true , true );						

		updateLanguage();
		
		// Restarts the shared timestamp so draw plays the 200 ms reveal each time this dialog is
		// built.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();		
	}
	
	
	public void updateLanguage()
	{
		
	}
	
	
	public void draw(SpriteBatch batch , int iTranslateX, int iTranslateY, boolean sliderMenuIsActive )
	{	
		final long lCURRENT_TIME = System.currentTimeMillis();
		if( Menu_InGame_OfferAlliance.lTime + 200 >= lCURRENT_TIME )
		{
			// opening animation: reveal the menu progressively during the first 200 ms
			float fTimeFlow = ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f);
			
			// The scissor y is flipped with GAME_HEIGHT - getPosY() into the bottom-left origin GL
			// uses. Its negative height grows downward with time, e.g. at 100 ms fTimeFlow is 0.5
			// and half of height + PADDING is visible.
			Rectangle clipBounds = new Rectangle( getPosX()-2, CFG.GAME_HEIGHT - getPosY(), getWidth()+4,
					-(int)( (getHeight() + CFG.PADDING)* fTimeFlow) );
			// Flushing first makes sure sprites queued before this point are drawn without the new
			// scissor.
			batch.flush();
		    ScissorStack.pushScissors(clipBounds);
		    
			batch.setColor( Color.WHITE	);													
			
			
			//top edge
			{
				ImageManager.getImage(Images.new_game_top_edge).draw2( batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight() + CFG.PADDING, false , true );
				ImageManager.getImage(Images.new_game_top_edge).draw2( batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, 
						getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, 
						ImageManager.getImage(Images.new_game_top_edge).getWidth() , 
						getHeight()  + CFG.PADDING , true , true);
								
				batch.setColor(  new Color( 0f, 0f, 0f, 0.45f)  );
				ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, 
						getPosY()-ImageManager.getImage(Images.gradient).getHeight() + iTranslateY , getWidth() - 4, getHeight()/4 );			
				
				ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, 
						getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY , getWidth() - 4, 1 );
			}								
						
			batch.setColor( Color.WHITE	);
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive)	;	
			batch.setColor( Color.WHITE	);

			CFG.setRender_3( true );

			// endClip closes this branch even though the scissor was pushed here directly instead
			// of through beginClip as in the steady branch.
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
		else
		{
			batch.setColor( Color.WHITE	);													
			//top edge
			{
				ImageManager.getImage(Images.new_game_top_edge).draw2( batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight() + CFG.PADDING, false , true );
				ImageManager.getImage(Images.new_game_top_edge).draw2( batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, 
						getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, 
						ImageManager.getImage(Images.new_game_top_edge).getWidth() , 
						getHeight()  + CFG.PADDING , true , true);
								
				batch.setColor(  new Color( 0f, 0f, 0f, 0.45f)  );
				ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, 
						getPosY()-ImageManager.getImage(Images.gradient).getHeight() + iTranslateY , getWidth() - 4, getHeight()/4 );			
				
				ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, 
						getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY , getWidth() - 4, 1 );
			}						
								
			batch.setColor( Color.WHITE	);
			
			// Once the reveal is over, the frame is drawn unclipped and only the menu content goes
			// through beginClip/endClip.
			beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);				
			drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive)	;			
			batch.setColor( Color.WHITE	);
			endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
		
	}	
	
	public void drawScrollPos(SpriteBatch batch , int iTranslateX, int iTranslateY, boolean sliderMenuIsActive )
	{
		// The scroll position indicator is drawn only while the pointer is over this menu.
		if( sliderMenuIsActive )
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);		
	}
	
	
	public final void actionElement( int iSelected )//int iSelected is ID of checked/selected element
	{
											
		if( iSelected == getMenuElementsSize() - 1 )
		{	
			
			
			// destroyArmoury reports success; only then is the toast shown for 4.5 s, the
			// province's army drawing and province info refreshed, and the build menu reopened if
			// it was visible.
			if( BuildingsManager.destroyArmoury( iProvinceID , CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() ) )
			{
				CFG.toast.setInView( CFG.langManager.get( "Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2 );		
				CFG.toast.setTimeInView(4500);
				CFG.game.getProvince(iProvinceID).updateDrawArmy();
				
				CFG.gameAction.updateInGame_ProvinceInfo();
				
				if( CFG.menuManager.getInGame_ProvinceBuild_Visible() )
					CFG.menuManager.setVisible_InGame_ProvinceBuild(true , true);
			}																			
						
			// Runs whether or not the destroy succeeded, and the dialog always closes afterwards.
			CFG.menuManager.updateInGame_TOP_All( CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() );
			setVisible(false);									
		}
		else
		if( iSelected == getMenuElementsSize() - 2 )
		{
			setVisible(false);										
		}
		else
		{
			// Any other index, in practice the building button, selects the province and centres
			// the map on it without closing the dialog.
			CFG.game.setActiveProvinceID( iProvinceID );
			
			{
				CFG.map.getMapCoordinates().centerToProvinceID( CFG.game.getActiveProvinceID() );
			}
		}
							
					
	}
	
	public void setVisible( boolean b )
	{
		super.setVisible(b);
		
		// Hiding also hides every element so none is left showing on its own; showing again does
		// not re-show them.
		if(!b)
		{
			for( int i = 0; i < getMenuElementsSize(); i++ )			
			getMenuElement(i).setVisible(false);
		}
	}
	
}
