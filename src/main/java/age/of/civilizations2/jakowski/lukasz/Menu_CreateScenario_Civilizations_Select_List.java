/*
 * Builds a scrolling list of civilizations not yet in the scenario, lets the player add one to the
 * active province or open its wiki entry, and loads and frees flag textures as rows scroll in and
 * out of view. The constructor gathers tags from the base and editor civilization indexes, filters
 * them by search text or chosen letter, and emits them in sorted order as two elements each: a
 * name button and a wiki button. Civilization k in lCivsTags therefore maps to elements 2k and
 * 2k+1, shifted by one when the unfiltered list starts with the random-civilization button.
 * updateMenuElements_IsInView fills the flag lists that draw() reads, and onBackPressed releases
 * them all.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Menu_CreateScenario_Civilizations_Select_List extends SliderMenu
{	
	/**
	 * Tags in display order; index k is the k-th civilization row, shared by actionElement, draw
	 * and the wiki hover text.
	 */
	public List<String> 				lCivsTags=null;
	/**
	 * Flag images currently loaded; kept parallel to lLoadedFlags_TagsIDs, so slot i belongs to
	 * row lLoadedFlags_TagsIDs.get(i).
	 */
	public List<Image> 				lFlags=new ArrayList<Image>();
	/**
	 * Row indexes into lCivsTags whose flags sit in lFlags, in load order rather than row order.
	 */
	public List<Integer>				lLoadedFlags_TagsIDs=new ArrayList<Integer>();
	
	public Menu_CreateScenario_Civilizations_Select_List()
	{
		ArrayList<MenuElement> menuElements=new ArrayList<MenuElement>();
		String []tagsBasic;
		if(CFG.isDesktop())
		{
			// The desktop build lists the civilizations folder directly, so the index file named
			// Age_of_Civilizations must be dropped or it would appear as a civilization.
			List<String> files=CFG.getFileNames("game/civilizations/");
			for(int i=0,LEN=files.size();i<LEN;++i)
				if(files.get(i).equals("Age_of_Civilizations"))
				{
					files.remove(i);
					break;
				}
			tagsBasic=new String[files.size()];
			for(int i=0,LEN=files.size();i<LEN;++i)
				tagsBasic[i]=(files.get(i));
		}
		else
			tagsBasic=Gdx.files.internal("game/civilizations/Age_of_Civilizations").readString().split(";");

		String []tagsEditor=new String []{};
		// Editor civilizations are optional; if the index is missing the exception is swallowed
		// and tagsEditor stays an empty array, so the loops below add nothing from it.
		try 
		{
			if(CFG.isAndroid())
				tagsEditor=Gdx.files.local("game/civilizations_editor/Age_of_Civilizations").readString().split(";");
			else
				tagsEditor=Gdx.files.internal("game/civilizations_editor/Age_of_Civilizations").readString().split(";");
		}
		catch(GdxRuntimeException e)
		{
		}
		lCivsTags=new ArrayList<String>();
		List<String> lName=new ArrayList<String>();
		List<String> lScriptGameTag=new ArrayList<String>();
		
		// Search mode keeps civilizations whose localized name contains the search text
		// case-insensitively and which are not already in the game.
		if(CFG.sSearch!=null&&CFG.sSearch.length()>0)
		{
			for(int i=0,LEN=tagsBasic.length;i<LEN;++i)
				if(CFG.langManager.getCiv(tagsBasic[i]).toLowerCase().indexOf( CFG.sSearch.toLowerCase() )>=0&&!CFG.isInTheGame(tagsBasic[i]) )
				{
					lName.add( CFG.langManager.getCiv(tagsBasic[i]));
					lScriptGameTag.add(tagsBasic[i]);
				}
			for(int i=0,LEN=tagsEditor.length;i<LEN;++i)
				if(CFG.langManager.getCiv(tagsEditor[i]).toLowerCase().indexOf( CFG.sSearch.toLowerCase() )>=0 &&!CFG.isInTheGame(tagsEditor[i]) )
				{
					lName.add( CFG.langManager.getCiv(tagsEditor[i]) );
					lScriptGameTag.add(tagsEditor[i]);
				}
			CFG.menuManager.menuCreateScenario_SelectCivilizations_UpdateTitle(lName.size());
			int iFirstID=0;
			int ID=0;
			// Selection-style sort: each pass scans the remaining names for the one
			// compareAlphabetic_TwoString ranks first, emits its buttons, then removes it, so
			// output follows that ordering at quadratic cost.
			while(lName.size()>0)
			{
				iFirstID=0;
				for(int j=1;j<lName.size();++j)
					if(CFG.compareAlphabetic_TwoString(lName.get(iFirstID),lName.get(j)))
						iFirstID=j;
		
				// Row y is BUTTON_HEIGHT*ID plus PADDING*(ID+1); with a height of 40 and padding
				// of 5, row 2 sits at 80+15=95.
				menuElements.add(new Button_Menu(CFG.langManager.getCiv(lScriptGameTag.get(iFirstID)), (int)(50.0f*CFG.GUI_SCALE),0,0+(CFG.BUTTON_HEIGHT*ID)+CFG.PADDING*(ID+1),CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT,true) );
				menuElements.add(new Button_Menu_Classic_Wiki(ID,CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),0+(CFG.BUTTON_HEIGHT*ID)+CFG.PADDING*(ID+1),CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2,CFG.BUTTON_HEIGHT,true)
				{@Override public void buildElementHover(){try {ArrayList<MenuElement_Hover_v2_Element2> mMenuElement_Hover_v2_Element2=new ArrayList<MenuElement_Hover_v2_Element2>();ArrayList<MenuElement_Hover_v2_Element_Type> mMenuElement_Hover_v2_Element_Type=new ArrayList<MenuElement_Hover_v2_Element_Type>();mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Wiki")+": "));mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.getWikiInormationsLink_Clear(lCivsTags.get( this.getTextPos() )),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE)); mMenuElement_Hover_v2_Element2.add(new MenuElement_Hover_v2_Element2(mMenuElement_Hover_v2_Element_Type));mMenuElement_Hover_v2_Element_Type.clear();menuElementHover=new MenuElement_Hover_v2(mMenuElement_Hover_v2_Element2);} catch (IndexOutOfBoundsException e){super.buildElementHover();}}});
		
				// Appending here keeps lCivsTags in the same order as the button pairs, which
				// actionElement and draw rely on.
				lCivsTags.add(lScriptGameTag.get(iFirstID));
				
				// Both working lists are removed at the same index so each name stays paired with
				// its tag.
				lName.remove(iFirstID);
				lScriptGameTag.remove(iFirstID);
				
				++ID;
			}	
		}
		else
		{	
			// With no letter chosen, element 0 becomes the random-civilization button, whose label
			// is set later by updateLanguage.
			if(CFG.chosen_AlphabetCharachter==null)
			{
				menuElements.add(new Button_Menu(null,-1,0,0+CFG.PADDING,CFG.GAME_WIDTH,CFG.BUTTON_HEIGHT,true)
				{@Override public void buildElementHover(){ArrayList<MenuElement_Hover_v2_Element2> mMenuElement_Hover_v2_Element2=new ArrayList<MenuElement_Hover_v2_Element2>();ArrayList<MenuElement_Hover_v2_Element_Type> mMenuElement_Hover_v2_Element_Type=new ArrayList<MenuElement_Hover_v2_Element_Type>();mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("EverySingleTimeRandomCiv")));mMenuElement_Hover_v2_Element2.add(new MenuElement_Hover_v2_Element2(mMenuElement_Hover_v2_Element_Type));mMenuElement_Hover_v2_Element_Type.clear();menuElementHover=new MenuElement_Hover_v2(mMenuElement_Hover_v2_Element2);}});
				for(int i=0,LEN=tagsBasic.length;i<LEN;++i)
					if(!CFG.isInTheGame(tagsBasic[i]))
					{
						lName.add( CFG.langManager.getCiv(tagsBasic[i]) );
						lScriptGameTag.add(tagsBasic[i]);
					}	
				for(int i=0,LEN=tagsEditor.length;i<LEN;++i)
					if(!CFG.isInTheGame(tagsEditor[i]))
					{
						lName.add( CFG.langManager.getCiv(tagsEditor[i]) );
						lScriptGameTag.add(tagsEditor[i]);
					}	
				CFG.menuManager.menuCreateScenario_SelectCivilizations_UpdateTitle(lName.size());

				int iFirstID=0;
				int ID=0;
				while(lName.size()>0)
				{
					iFirstID=0;
					for(int j=1;j<lName.size();++j)
						if(CFG.compareAlphabetic_TwoString(lName.get(iFirstID),lName.get(j)))
							iFirstID=j;
					// Rows are pushed down one slot (ID+1 and ID+2) to leave the first row for the
					// random button.
					menuElements.add(new Button_Menu(CFG.langManager.getCiv(lScriptGameTag.get(iFirstID)), (int)(50.0f*CFG.GUI_SCALE),0,0+(CFG.BUTTON_HEIGHT*(ID+1))+CFG.PADDING*(ID+2),CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT,true) );
					menuElements.add(new Button_Menu_Classic_Wiki(ID,CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),0+(CFG.BUTTON_HEIGHT*(ID+1))+CFG.PADDING*(ID+2),CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2,CFG.BUTTON_HEIGHT,true)
					{@Override public void buildElementHover(){try {ArrayList<MenuElement_Hover_v2_Element2> mMenuElement_Hover_v2_Element2=new ArrayList<MenuElement_Hover_v2_Element2>();ArrayList<MenuElement_Hover_v2_Element_Type> mMenuElement_Hover_v2_Element_Type=new ArrayList<MenuElement_Hover_v2_Element_Type>();mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Wiki")+": "));mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.getWikiInormationsLink_Clear(lCivsTags.get( this.getTextPos() )),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE)); mMenuElement_Hover_v2_Element2.add(new MenuElement_Hover_v2_Element2(mMenuElement_Hover_v2_Element_Type));mMenuElement_Hover_v2_Element_Type.clear();menuElementHover=new MenuElement_Hover_v2(mMenuElement_Hover_v2_Element2);} catch (IndexOutOfBoundsException e){super.buildElementHover();}}});
					lCivsTags.add(lScriptGameTag.get(iFirstID));
					
					lName.remove(iFirstID);
					lScriptGameTag.remove(iFirstID);
					
					++ID;
				}	
			}
			else
			{
				// Letter mode compares only the first character of the localized name with the
				// first character of the chosen letter.
				for(int i=0,LEN=tagsBasic.length;i<LEN;++i)
					if(CFG.langManager.getCiv(tagsBasic[i]).charAt(0)==CFG.chosen_AlphabetCharachter.charAt(0)&&!CFG.isInTheGame(tagsBasic[i]))
					{
						lName.add( CFG.langManager.getCiv(tagsBasic[i]) );
						lScriptGameTag.add(tagsBasic[i]);
					}	
				for(int i=0,LEN=tagsEditor.length;i<LEN;++i)
					if(CFG.langManager.getCiv(tagsEditor[i]).charAt(0)==CFG.chosen_AlphabetCharachter.charAt(0)&&!CFG.isInTheGame(tagsEditor[i]))
					{
						lName.add( CFG.langManager.getCiv(tagsEditor[i]) );
						lScriptGameTag.add(tagsEditor[i]);
					}			
				CFG.menuManager.menuCreateScenario_SelectCivilizations_UpdateTitle(lName.size());
	
				int iFirstID=0;
				int ID=0;
				while(lName.size()>0)
				{
					iFirstID=0;
					for(int j=1;j<lName.size();++j)
						if(CFG.compareAlphabetic_TwoString(lName.get(iFirstID),lName.get(j)))
							iFirstID=j;
					menuElements.add(new Button_Menu(CFG.langManager.getCiv(lScriptGameTag.get(iFirstID)), (int)(50.0f*CFG.GUI_SCALE),0,0+(CFG.BUTTON_HEIGHT*ID)+CFG.PADDING*(ID+1),CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT,true) );
					menuElements.add(new Button_Menu_Classic_Wiki(ID,CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),0+(CFG.BUTTON_HEIGHT*ID)+CFG.PADDING*(ID+1),CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2,CFG.BUTTON_HEIGHT,true)
					{@Override public void buildElementHover(){try {ArrayList<MenuElement_Hover_v2_Element2> mMenuElement_Hover_v2_Element2=new ArrayList<MenuElement_Hover_v2_Element2>();ArrayList<MenuElement_Hover_v2_Element_Type> mMenuElement_Hover_v2_Element_Type=new ArrayList<MenuElement_Hover_v2_Element_Type>();mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Wiki")+": "));mMenuElement_Hover_v2_Element_Type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.getWikiInormationsLink_Clear(lCivsTags.get( this.getTextPos() )),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE)); mMenuElement_Hover_v2_Element2.add(new MenuElement_Hover_v2_Element2(mMenuElement_Hover_v2_Element_Type));mMenuElement_Hover_v2_Element_Type.clear();menuElementHover=new MenuElement_Hover_v2(mMenuElement_Hover_v2_Element2);} catch (IndexOutOfBoundsException e){super.buildElementHover();}}});
					lCivsTags.add(lScriptGameTag.get(iFirstID));
					
					lName.remove(iFirstID);
					lScriptGameTag.remove(iFirstID);
					
					++ID;
				}	
			}		
		}
		
		// The list starts below the header band of BUTTON_HEIGHT*3/4 + BUTTON_HEIGHT + PADDING and
		// its height also leaves one more button row and padding free at the bottom.
		initMenu(null,0,CFG.BUTTON_HEIGHT*3/4+CFG.BUTTON_HEIGHT+CFG.PADDING,CFG.GAME_WIDTH,CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT*3/4-CFG.BUTTON_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2,menuElements,true,false);		
		updateLanguage();
	}
	
	@Override public final void actionElement(int id)
	{
		switch(id)
		{
		case 0:
			// Only the random button handles id 0 here; in filtered lists id 0 falls through and
			// is treated as the first civilization's name button.
			if(CFG.chosen_AlphabetCharachter==null&&(CFG.sSearch==null||CFG.sSearch.length()==0))
			{
				onBack();
				CFG.game.createScenarioAddCivilization("ran",CFG.game.getActiveProvinceID(),true);
				CFG.game.randomCivilizationColor(CFG.game.getCivsSize()-1);
				// Counts earlier random civilizations from index 1 up to the one before the new
				// one; with two earlier ones iRandomCount becomes 3 and the new name gets " 3" appended.
				int iRandomCount=1;
				for(int i=1;i<CFG.game.getCivsSize()-1;++i)
					if(CFG.game.getCiv(i).getCivTag().equals("ran"))
						++iRandomCount;
				CFG.game.getCiv(CFG.game.getCivsSize()-1).setCivName(CFG.game.getCiv(CFG.game.getCivsSize()-1).getCivName()+" "+iRandomCount);
				CFG.updateCreateScenario_Civilizations();
				CFG.game.enableDrawCivilizationRegions( CFG.game.getProvince( CFG.game.getActiveProvinceID() ).getCivID() , 0 );
				onBackPressed();
				return;
			}
		default:
			break;
		}
		// The "random civilization" button occupies the first slot when no filter is active
		id-=( (CFG.chosen_AlphabetCharachter==null&&(CFG.sSearch==null||CFG.sSearch.length()==0))?1:0 );
		// After the offset, even ids are name buttons and odd ids are wiki buttons, both for
		// civilization id/2; for example unfiltered element 4 becomes id 3, the wiki button of row
		// 1.
		if(id%2==0)
		{
			onBack();

			CFG.game.createScenarioAddCivilization(lCivsTags.get(id/2),CFG.game.getActiveProvinceID(),true);
			// Filters are reset so the next opening of this list starts unfiltered.
			CFG.chosen_AlphabetCharachter=null;
			CFG.sSearch=null;
			CFG.updateCreateScenario_Civilizations();
			CFG.game.enableDrawCivilizationRegions( CFG.game.getProvince( CFG.game.getActiveProvinceID() ).getCivID() , 0 );

			onBackPressed();
		}
		else
		{
			// The wiki dialog reads the civilization from EDITOR_ACTIVE_GAMEDATA_TAG, so it is set
			// before the dialog type.
			CFG.EDITOR_ACTIVE_GAMEDATA_TAG=(lCivsTags.get(id/2));
			CFG.setDialogType(Dialog.GO_TO_WIKI);
		}
	}
	
	/**
	 * Draws the buttons, then overlays each visible name button with its flag and frame, all
	 * inside the menu clip.
	 */
	@Override public void draw(SpriteBatch batch,int iTranslateX,int iTranslateY,boolean sliderMenuIsActive)
	{
		super.beginClip(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
		super.drawMenu(batch,iTranslateX,iTranslateY,sliderMenuIsActive);		

		// srt starts at the first name button and adder removes the random button's offset when
		// turning an element index into a row index.
		int srt=0,adder=0;
		if(CFG.chosen_AlphabetCharachter==null&&(CFG.sSearch==null||CFG.sSearch.length()==0))
		{
			srt=1;
			adder=1;
		}
		try {
		while(srt<getMenuElementsSize())
		{
			if(getMenuElement(srt).getIsInView())
			{
				// getFlagID maps the row to its slot in lFlags; the flag is centred horizontally
				// in the button's left text margin and vertically on the button.
				lFlags.get(getFlagID( (srt-adder)/2 )).draw(batch,getMenuElement(srt).getPosX()+getMenuElement(srt).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+iTranslateX,(getMenuElement(srt).getPosY()-lFlags.get(getFlagID( (srt-adder)/2 )).getHeight())+getMenuPosY()+getMenuElement(srt).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+iTranslateY,CFG.CIV_FLAG_WIDTH,CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch,getMenuElement(srt).getPosX()+getMenuElement(srt).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+iTranslateX,getMenuElement(srt).getPosY()+getMenuPosY()+getMenuElement(srt).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+iTranslateY);
			}
			srt+=2;
		}
		} catch (IndexOutOfBoundsException|NullPointerException e) {}
		
		super.endClip(batch,iTranslateX,iTranslateY,sliderMenuIsActive);
	}
	
	/**
	 * Linear search turning a row index into its slot in lFlags, or 0 when that row has no loaded
	 * flag.
	 */
	public final int getFlagID(int ID)
	{
		for(int i=0;i<lLoadedFlags_TagsIDs.size();++i)
			if(lLoadedFlags_TagsIDs.get(i)==ID)
				return i;
		return 0;
	}
	/**
	 * Returns the lFlags slot already holding the flag for this tag, or -1 if none is loaded;
	 * callers use -1 to decide whether to load.
	 */
	public final int getIsLoaded(String tag)
	{
		for(int i=0;i<lLoadedFlags_TagsIDs.size();++i)
			if(lCivsTags.get(lLoadedFlags_TagsIDs.get(i)).equals(tag))
				return i;
		return -1;
	}
	/**
	 * Tries flag sources in turn: the tag's own flag, the flag of getRealTag for that tag, the
	 * editor folder's _FL image, then the random-civilization flag.
	 */
	public final void loadFlag(int ID)
	{
		try
		{
			lFlags.add(new Image(new Texture(Gdx.files.internal("game/flags/"+lCivsTags.get(ID)+".png")),TextureFilter.Nearest));
		}
		catch(GdxRuntimeException e)
		{
			try
			{
				String civTag=CFG.ideologiesManager.getRealTag( lCivsTags.get(ID) );
				lFlags.add(new Image(new Texture(Gdx.files.internal("game/flags/"+civTag+".png")),TextureFilter.Nearest));
			}
			catch(GdxRuntimeException e1)
			{
				try
				{
					// On Android, editor flags are first looked up in local storage and then in
					// internal assets.
					if(CFG.isAndroid())
					{
						try
						{
							lFlags.add(new Image(new Texture(Gdx.files.local("game/civilizations_editor/"+lCivsTags.get(ID)+"/"+lCivsTags.get(ID)+"_FL.png")),TextureFilter.Nearest));
						}
						catch(GdxRuntimeException e2)
						{
							lFlags.add(new Image(new Texture(Gdx.files.internal("game/civilizations_editor/"+lCivsTags.get(ID)+"/"+lCivsTags.get(ID)+"_FL.png")),TextureFilter.Nearest));
						}
					}
					else
						lFlags.add(new Image(new Texture(Gdx.files.internal("game/civilizations_editor/"+lCivsTags.get(ID)+"/"+lCivsTags.get(ID)+"_FL.png")),TextureFilter.Nearest));
				}
				catch(GdxRuntimeException e3)
				{
					// Last resort so that every row gets some image; if this also fails the
					// exception leaves this method and the row is not recorded.
					lFlags.add(new Image(new Texture(Gdx.files.internal("game/flags/"+"ran"+".png")),TextureFilter.Nearest));	
				}
			}
		}
		// Recorded only after an image was added, keeping lFlags and lLoadedFlags_TagsIDs the same
		// length.
		lLoadedFlags_TagsIDs.add(ID);
	}
	
	/**
	 * Returns to the scenario civilizations view and turns off region highlighting for the active
	 * province's owner when it has one (civ id above 0).
	 */
	public final void onBack()
	{
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CIVILIZATIONS);
		if( CFG.game.getProvince( CFG.game.getActiveProvinceID() ).getCivID() > 0 )
			CFG.game.disableDrawCivilizationRegions( CFG.game.getProvince( CFG.game.getActiveProvinceID() ).getCivID() );
	}
	
	/**
	 * Disposes every loaded flag texture and empties all three lists; since lCivsTags is cleared
	 * too, the list must be rebuilt before its buttons are used again.
	 */
	@Override public void onBackPressed()
	{
		for(int i=0;i<lFlags.size();++i)
			lFlags.get(i).getTexture().dispose();
		lFlags.clear();
		lLoadedFlags_TagsIDs.clear();
		lCivsTags.clear();
	}
	
	/**
	 * Only the unfiltered list has the random button at element 0, so only then is it relabelled.
	 */
	@Override public void updateLanguage()
	{
		if(CFG.chosen_AlphabetCharachter==null&&(CFG.sSearch==null||CFG.sSearch.length()==0))
			getMenuElement(0).setText(CFG.langManager.get("RandomCivilization"));		
	}
	
	/**
	 * After the base class updates visibility, loads flags for visible name buttons and frees
	 * those scrolled out, so textures are held only for rows on screen.
	 */
	@Override public void updateMenuElements_IsInView()
	{
		super.updateMenuElements_IsInView();
		int i=0,j=0;
		if(CFG.chosen_AlphabetCharachter==null&&(CFG.sSearch==null||CFG.sSearch.length()==0))
		{
			i=1;
			j=1;
		}
		for(;i<getMenuElementsSize();i+=2)
			if(getMenuElement(i).getIsInView())
			{
				// (i-j)/2 turns a name-button element index into its row index, subtracting the
				// random button when present.
				int ID=getIsLoaded(lCivsTags.get( (i-j)/2 ));
				if(ID==-1)
					loadFlag( (i-j)/2  );
			}
			else
			{
				int ID=getIsLoaded(lCivsTags.get( (i-j)/2 ));
				if(ID>=0)
				{
					// The texture is disposed before both list entries are removed at the same
					// slot, keeping the two lists parallel.
					lFlags.get(ID).getTexture().dispose();
					lFlags.set(ID,null);
					lFlags.remove(ID);
					lLoadedFlags_TagsIDs.remove(ID);
				}
			}
	}
}
