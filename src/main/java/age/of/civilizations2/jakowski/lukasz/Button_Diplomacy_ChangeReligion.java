/*
 * Draws one row of a civilization's ideology list: the civ's flag variant for that ideology inside
 * a frame, the ideology name in the ideology's colour, and a clock icon at the right edge. The
 * constructor sizes the row from text height and padding, sets alternating stripe shading from the
 * row index, and loads the flag through loadFlag's fallback chain. Drawing is layered:
 * drawButtonBG paints the stripe, the hover or press highlight and the edge lines, then drawText
 * paints flag, frame, icon and label. The optional checkbox overlay tints the row green when
 * checked and red when not. Hiding the button disposes the flag texture it owns.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Button_Diplomacy_ChangeReligion extends Button_Statistics
{
  
  /**
   * Index into CFG.ideologiesManager; it supplies the label text, text colour, hover panel, flag
   * tag suffix and the value returned by getCurrent.
   */
  public int iIdeologyID;

  /**
   * Texture created by loadFlag and owned by this button; setVisible(false) disposes it and sets
   * this field to null.
   */
  public Image civFlag;
    public int iAgeNameWidth;  
    public String sAgeName;
  
  /**
   * Label scale used by drawText; fontMain is shared, so drawText sets the scale back to 1 when it
   * is done.
   */
  public static final float FONT_SCALE  = .7f;
  public static final float FONT_SCALE2 = .6f;
  
  
  
  public Button_Diplomacy_ChangeReligion(int iRow, int iCivID, int iIdeologyID, int iPosX, int iPosY, int iWidth) 
    {     
        // Height depends on platform: with TEXT_HEIGHT 20 and PADDING 4, desktop gives 20 + 16 =
        // 36, while Android takes the larger of 60% of BUTTON_HEIGHT and 20 + 24 = 44.
        super
        ( 
            ( CFG.ideologiesManager.getIdeology(iIdeologyID).getName( ) ),
            -30, iPosX, iPosY, iWidth, 
            CFG.isAndroid( ) ? 
                (int)Math.max(CFG.BUTTON_HEIGHT * .6f, (CFG.TEXT_HEIGHT) + (CFG.PADDING * 6)) :
                (CFG.TEXT_HEIGHT) + (CFG.PADDING * 4),
           false
        );
    
        this.iIdeologyID = iIdeologyID;
        // Rows 0, 2, 4… are true and get stronger stripe shading and dark edge lines; odd rows get
        // fainter blue shading and blue edges.
        row = ( iRow % 2 == 0 );  
        // The flag name is the civ's real tag with the ideology's extra tag appended, so each
        // ideology can show its own flag variant.
        loadFlag(CFG.ideologiesManager.getRealTag(CFG.game.getCiv(iCivID).getCivTag( ))+ CFG.ideologiesManager.getIdeology(iIdeologyID).getExtraTag( ));
    }
    
    
    
    @Override
public Checkbox buildCheckbox( )
    {
        // The inherited checkbox flag picks between a tinting drawer and one that draws nothing.
        if( checkbox )
        {
            return new Checkbox( )
            {
                @Override
                public void drawCheckBox( SpriteBatch batch, int xOff, int yOff, boolean down )
                {
                    // Checked rows get green at alpha .2 and unchecked rows red-orange at .15,
                    // drawn over the body inset by one pixel at top and bottom.
                    if( getCheckboxState( ) )
                        batch.setColor( new Color( .55f, .8f, 0, .2f ));
                    else    
                        batch.setColor( new Color( .8f, .137f, 0, .15f ));
                        
                    ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX()+xOff,  getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight( )+ yOff, getWidth( ), getHeight( ) -2, true, false);         
                    
                    // Two quarter-height dark gradients; the second is flipped vertically, so both
                    // darken toward the row's top and bottom edges.
                    batch.setColor( new Color( 0, 0, 0, .3f ));
                    ImageManager.getImage(Images.gradient).draw(batch, getPosX()+xOff, getPosY()+1 -ImageManager.getImage(Images.gradient).getHeight( )+ yOff, getWidth( ), getHeight( ) / 4, false, false);                    
                    ImageManager.getImage(Images.gradient).draw(batch, getPosX()+xOff, getPosY() -ImageManager.getImage(Images.gradient).getHeight( )+ getHeight( ) -1 + yOff -getHeight( ) / 4, getWidth( ), getHeight( ) / 4, false, true);
                
                    // Batch colour persists into later draws, so it is set back to white.
                    batch.setColor( Color.WHITE );
                }
            };
        }
        else
        {
            return new Checkbox( )
            {
                @Override
                public void drawCheckBox( SpriteBatch batch, int xOff, int yOff, boolean down ) {}
            };
        }
    }
  
  @Override
  public void buildElementHover( )
    {
        // Hover content is taken from the ideologies manager for this row's ideology.
        menuElementHover = CFG.ideologiesManager.getIdeologyHover_Just(iIdeologyID );
    }         
  
  
  @Override
  public void drawButtonBG( SpriteBatch batch, int xOff, int yOff, boolean down )
    {                       
        // Even rows use a blue wash at .15 with side shadows at .35; odd rows use .05 and .3. Each
        // side shadow is one sixth of the width, and the right one is mirrored horizontally.
        if( row )
        {
          //light gradient mask    
          batch.setColor( new Color( CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, .15f ));         
          ImageManager.getImage(Images.gradient).draw(batch, getPosX()+xOff, getPosY()-ImageManager.getImage(Images.gradient).getHeight( )+yOff, getWidth( ), getHeight( ) );
          ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX()+xOff, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight( )+yOff, getWidth( ), getHeight( )); 
                     
          //shadow
          batch.setColor
          ( 
            new Color( 0, 0, 0, .35f ));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX()+xOff, getPosY()-ImageManager.getImage(Images.slider_gradient).getHeight( )+yOff, getWidth( ) / 6, getHeight( ));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX()+getWidth( ) -getWidth( ) / 6 +xOff, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight( )+yOff, getWidth( ) / 6, getHeight( ), true, false );
        } 
        else
        {
          //light gradient mask     
          batch.setColor( new Color( CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, .05f ));    
          ImageManager.getImage(Images.gradient).draw(batch, getPosX()+xOff, getPosY()-ImageManager.getImage(Images.gradient).getHeight( )+yOff, getWidth( ), getHeight( ) );    
          ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX()+xOff, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight( )+yOff, getWidth( ), getHeight( )); 
        
          //shadow
          batch.setColor( new Color( 0, 0, 0, .3f ));     
          ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX()+xOff, getPosY()-ImageManager.getImage(Images.slider_gradient).getHeight( )+yOff, getWidth( ) / 6, getHeight( ));
          ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX()+getWidth( ) -getWidth( ) / 6 +xOff, getPosY() - ImageManager.getImage(Images.slider_gradient).getHeight( )+yOff, getWidth( ) / 6, getHeight( ), true, false );
   }
    
    // Pressed takes priority over hover and is stronger: alpha .345 against .265.
    if ( down || getIsHovered( ) )
    {             
      batch.setColor( new Color( CFG.COLOR_GRADIENT_DIPLOMACY.r, CFG.COLOR_GRADIENT_DIPLOMACY.g, CFG.COLOR_GRADIENT_DIPLOMACY.b, down ? .345f : .265f ));        
      ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX()+xOff,  getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight( )+yOff, getWidth( ), getHeight( ) - 2); 
    }
    
    //edging
    if (row)
    {    
      // Even rows get dark top and bottom lines at alpha .625, odd rows blue ones at .375.
      batch.setColor( new Color( 0, 0, 0, .625f ));
      ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+xOff,  getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight( )+yOff, getWidth( ), 1);    
      ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+xOff,  getPosY() + getHeight( ) - ImageManager.getImage(Images.pix255_255_255).getHeight( )+yOff, getWidth( ));    
    }       
    
    else
    {
       batch.setColor( new Color( CFG.COLOR_GRADIENT_TITLE_BLUE.r, CFG.COLOR_GRADIENT_TITLE_BLUE.g, CFG.COLOR_GRADIENT_TITLE_BLUE.b, .375f ));      
      ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+xOff,  getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight( )+yOff, getWidth( ), 1);    
      ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+xOff,  getPosY() + getHeight( ) - ImageManager.getImage(Images.pix255_255_255).getHeight( )+yOff, getWidth( ));    
    }
    
    // Leaves the batch white for drawText and anything drawn afterwards.
    batch.setColor( Color.WHITE );    
}
    

  
  /**
   * Flag and frame use the same x (2 × PADDING) and the same scaled flag_rect size, centred
   * vertically, so they overlap exactly; the frame is drawn second and lies on top of the flag.
   */
  @Override
  public void drawText( SpriteBatch batch, int xOff, int yOff, boolean down )
  {
  //flag    
  civFlag.draw( batch, getPosX( )+( CFG.PADDING * 2 )+xOff, getPosY( )+( getHeight( ) / 2 ) -( (int)(ImageManager.getImage(Images.flag_rect).getHeight( ) * getImageScale( Images.flag_rect )) / 2 ) - civFlag.getHeight( )+yOff, 
          (int)(ImageManager.getImage(Images.flag_rect).getWidth( ) * getImageScale( Images.flag_rect )), 
          (int)(ImageManager.getImage(Images.flag_rect).getHeight( ) * getImageScale( Images.flag_rect )));  
  
  ImageManager.getImage(Images.flag_rect).draw( batch, getPosX( )+( CFG.PADDING * 2 )+xOff, getPosY( )+( getHeight( ) / 2 ) -( (int)(ImageManager.getImage(Images.flag_rect).getHeight( ) * getImageScale( Images.flag_rect )) / 2 ) - ImageManager.getImage(Images.flag_rect).getHeight( )+yOff, 
          (int)(ImageManager.getImage(Images.flag_rect).getWidth( ) * getImageScale( Images.flag_rect )), 
          (int)(ImageManager.getImage(Images.flag_rect).getHeight( ) * getImageScale( Images.flag_rect )));
  
  //controls
 	if (!getClickable( ))
        batch.setColor( new Color( CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, .675f ));
	  
        // The clock icon is right-aligned 2 × PADDING from the right edge; when the button is not
        // clickable it is tinted the negative colour at .675.
        ImageManager.getImage(Images.time).draw(batch, getPosX( ) +getWidth( ) -CFG.PADDING * 2 -(int)(ImageManager.getImage(Images.time).getWidth( ) * getImageScale( Images.time )) +xOff, getPosY( ) +(getHeight( ) / 2) - (int)(ImageManager.getImage(Images.time).getHeight( ) * getImageScale( Images.time )) / 2 - ImageManager.getImage(Images.time).getHeight( ) +yOff, 
        (int)(ImageManager.getImage(Images.time).getWidth( ) * getImageScale( Images.time )), 
        (int)(ImageManager.getImage(Images.time).getHeight( ) * getImageScale( Images.time )));
        
        batch.setColor( Color.WHITE ); 
            
        //unclickable
        if ( !getClickable( ) )
        batch.setColor( new Color( 1, 1, 1, .65f ));
                  
      batch.setColor( Color.WHITE ); 
    
    CFG.fontMain.getData().setScale( FONT_SCALE2 );   
    
    CFG.fontMain.getData().setScale( FONT_SCALE );               
        // Label x leaves room for the flag, then MAX_CROWN_WIDTH, then padding: 4 × PADDING +
        // scaled flag width + MAX_CROWN_WIDTH + 2 × PADDING. The y centres a line of TEXT_HEIGHT ×
        // FONT_SCALE; with TEXT_HEIGHT 20 that is half of 14, so 7 above centre.
        CFG.drawTextWithShadow( batch, getText( ),
            
        getPosX( )+ ( CFG.PADDING * 4 ) +(int)(ImageManager.getImage(Images.flag_rect).getWidth( ) * getImageScale( Images.flag_rect )) + Ideologies_Manager.MAX_CROWN_WIDTH + (CFG.PADDING * 2 ) +xOff, getPosY( )+(getHeight( ) / 2 ) - (int)(CFG.TEXT_HEIGHT * FONT_SCALE / 2 ) +yOff,
            getClickable( ) ? new Color( CFG.ideologiesManager.getIdeology(iIdeologyID).getColor( ).r, 
                                                                                                                                        CFG.ideologiesManager.getIdeology(iIdeologyID).getColor( ).g, 
                                                                                                                                        CFG.ideologiesManager.getIdeology(iIdeologyID).getColor( ).b, 
                                                                                                                                        1 ) 
                                                                                                    :
                                                                                                            new Color( CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, .35f ));
                      
        // Restores the shared font scale so other widgets using fontMain are not drawn at .7.
        CFG.fontMain.getData().setScale( 1f );
          batch.setColor( Color.WHITE);
  }
  
    
    

  @Override
  public Color getColor(boolean isActive)
  {
    // Active takes precedence over hovered, and hovered over the default colour.
    return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getIsHovered( ) ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS;
  }

  @Override
  public int getCurrent()
  {
    // The selected value this button reports is the ideology ID itself.
    return iIdeologyID;
  }
  
/**
 * Returns min(TEXT_HEIGHT / image height, 1). Images taller than a text line shrink and shorter
 * ones are never enlarged: with TEXT_HEIGHT 20, a 40-pixel image gives .5 and a 16-pixel image
 * gives 1.25, capped to 1.
 */
public final float getImageScale(int image)
  {
    return (float) CFG.TEXT_HEIGHT / ImageManager.getImage(image).getHeight() < 1 ? (float) CFG.TEXT_HEIGHT / ImageManager.getImage(image).getHeight() : 1;
  }

  /**
   * Same rule as getImageScale, applied to this ideology's scaled crown image.
   */
  public final float getImageScale_Ideology()
  {
    return (float) CFG.TEXT_HEIGHT / CFG.ideologiesManager.getIdeology(iIdeologyID).getCrownImageScaled().getHeight()< 1 ? (float) CFG.TEXT_HEIGHT / CFG.ideologiesManager.getIdeology(iIdeologyID).getCrownImageScaled().getHeight() : 1;
  }

  @Override
  public int getSFX()
  {
    return SoundsManager.SOUND_CLICK2;
  }
  
  
  /**
   * Tries sources in order and stops at the first texture that loads: the exact tag file, the
   * real-tag file, the editor flag, then ran.png.
   */
  public final void loadFlag(String civTagIdeology)
  {    
    try
    {
      // First choice is the tag-plus-ideology file from internal game/flags.
      civFlag = new Image(new Texture(Gdx.files.internal("game/flags/" + civTagIdeology + ".png")), Texture.TextureFilter.Nearest);
    }

    catch (GdxRuntimeException e)
    {
      try
      {
        // Second choice passes the whole combined string through getRealTag and loads that name
        // from game/flags.
        civFlag = new Image(new Texture(Gdx.files.internal("game/flags/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+".png")), Texture.TextureFilter.Nearest);
      }  
      
      catch (GdxRuntimeException e1)
      {
        try {
          // Third choice is the editor flag at civilizations_editor/<tag>/<tag>_FL.png; desktop
          // reads it only from internal files.
          if(CFG.isAndroid() == false)
          {
            civFlag = new Image(new Texture(Gdx.files.internal("game/civilizations_editor/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+"/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+"_FL.png")), Texture.TextureFilter.Nearest); 
          }
          else
          {
            try 
            {
            // On Android, local storage is tried before the bundled copy. If the bundled copy also
            // fails, its exception leaves this inner catch and is handled by the outer catch.
            civFlag = new Image(new Texture(Gdx.files.local("game/civilizations_editor/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+"/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+"_FL.png")), Texture.TextureFilter.Nearest);
            } catch (GdxRuntimeException e3)
            {
            // fall back to the bundled editor flag when no local one exists
            civFlag = new Image(new Texture(Gdx.files.internal("game/civilizations_editor/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+"/"+CFG.ideologiesManager.getRealTag(civTagIdeology)+"_FL.png")), Texture.TextureFilter.Nearest);
            }
          }
        } catch (GdxRuntimeException e2) 
        {
          // Last resort. If ran.png also fails to load, the GdxRuntimeException reaches whoever
          // called loadFlag, here the constructor.
          civFlag = new Image(new Texture(Gdx.files.internal("game/flags/ran.png")), Texture.TextureFilter.Nearest);
        }
      }
    }
  }
    
   
   @Override
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    // Only hiding releases the flag. The null check makes repeated hides harmless, and nothing in
    // this class reloads the flag after a later show.
    if(!visible)
    {
      if(civFlag != null)
      {
        civFlag.getTexture().dispose();
        civFlag = null;
      }
    }
  }
    
    
}
