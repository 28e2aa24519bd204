/*
 * Builds a scrolling list of civilizations that can still be added to a leader. It reads tags from
 * the base list and the editor list, filters them by search text or by a chosen first letter,
 * skips tags already in the leader's civs, and sorts them by localized name. Each civ gets two
 * elements: a name button at an even index and a wiki button at the next odd index, so element
 * index / 2 is its position in lCivsTags. Flags are loaded when rows scroll into view and disposed
 * when they leave. Picking a civ adds it to the leader data, switches views and frees every
 * texture.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Menu_Leader_Edit_SelectCiv_List extends SliderMenu{

	/**
	 * Tags in display order; entry i owns menu elements 2i (name) and 2i+1 (wiki).
	 */
	public List<String>lCivsTags=null;

	/**
	 * Parallel to lLoadedFlags_TagsIDs: slot k holds the flag for row lLoadedFlags_TagsIDs.get(k).
	 * Slots follow load order, not row order.
	 */
	public List<Image>lFlags=new ArrayList<Image>();
	public List<Integer>lLoadedFlags_TagsIDs= new ArrayList<Integer> ();

	public Menu_Leader_Edit_SelectCiv_List() {
		List<MenuElement>menuElements=new ArrayList<MenuElement>();

		// Both files hold semicolon-separated tags; if the editor list cannot be read, an empty
		// array stands in so the loops below simply add nothing.
		String[]tagsBasic=Gdx.files.internal("game/civilizations/Age_of_Civilizations").readString().split(";");
		String[]tagsEditor=null;
		try {
			// On Android the editor list is read from local storage; on other platforms it is read
			// from the internal assets.
			tagsEditor=(CFG.isAndroid()?Gdx.files.local("game/civilizations_editor/Age_of_Civilizations"):Gdx.files.internal("game/civilizations_editor/Age_of_Civilizations")).readString().split(";");
		} catch (GdxRuntimeException e) {
			tagsEditor=new String[0];
		}


		lCivsTags=new ArrayList<String>();
		List<String> lNames=new ArrayList<String>();
		List<String>lTags=new ArrayList<String>();

		// A non-empty search string takes priority over the chosen alphabet letter.
		if(CFG.sSearch!=null&&CFG.sSearch.length()>0){
			for(int tagID=0; tagID<tagsBasic.length; tagID++){
				// Case-insensitive substring match on the localized civ name, so searching "ma"
				// keeps both "Roman" and "Macedon".
				if(CFG.langManager.getCiv(tagsBasic[tagID]).toLowerCase().indexOf(CFG.sSearch.toLowerCase())>=0){
					if(!CFG.isInLeaderCivs(tagsBasic[tagID])){
						lNames.add(CFG.langManager.getCiv(tagsBasic[tagID]));
						lTags.add(tagsBasic[tagID]);
					}
				}
			}
			for(int tagID=0; tagID<tagsEditor.length; tagID++){
				if(CFG.langManager.getCiv(tagsEditor[tagID]).toLowerCase().indexOf(CFG.sSearch.toLowerCase())>=0){
					if(!CFG.isInLeaderCivs(tagsEditor[tagID])){
						lNames.add(CFG.langManager.getCiv(tagsEditor[tagID]));
						lTags.add(tagsEditor[tagID]);
					}
				}
			}

			int elementID=0;
			// Selection sort: each pass keeps the index that compareAlphabetic_TwoString places
			// ahead, emits that row, then removes it from both lists together so names and tags
			// stay aligned. Cost is O(n²) in the number of matching civs.
			while(lNames.size()>0){
				int indexSmall=0;
				for(int i=1; i<lNames.size(); i++){
					if(CFG.compareAlphabetic_TwoString(lNames.get(indexSmall), lNames.get(i))){
						indexSmall=i;
					}
				}
				// Row y is BUTTON_HEIGHT*id + PADDING*(id+1); with height 40 and padding 5, row 2
				// sits at 80+15=95. The name button ends where the wiki button, 1.5 button widths
				// wide, begins at the right edge.
				menuElements.add(new Button_Menu(CFG.langManager.getCiv(lTags.get(indexSmall)),(int) (50*CFG.GUI_SCALE),0,CFG.BUTTON_HEIGHT*elementID+CFG.PADDING*(elementID+1),CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT,true));
				menuElements.add(new Button_Menu_Classic_Wiki(CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT*elementID+CFG.PADDING*(elementID+1),CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2,CFG.BUTTON_HEIGHT,true));
				lCivsTags.add(lTags.get(indexSmall));
				lNames.remove(indexSmall);
				lTags.remove(indexSmall);
				elementID++;
			}
		}
		else{
			if(CFG.chosen_AlphabetCharachter==null){
				for(int tagID=0; tagID<tagsBasic.length; tagID++){
					if(!CFG.isInLeaderCivs(tagsBasic[tagID])){
						lNames.add(CFG.langManager.getCiv(tagsBasic[tagID]));
						lTags.add(tagsBasic[tagID]);
					}
				}
				for(int tagID=0; tagID<tagsEditor.length; tagID++){
					if(!CFG.isInLeaderCivs(tagsEditor[tagID])){
						lNames.add(CFG.langManager.getCiv(tagsEditor[tagID]));
						lTags.add(tagsEditor[tagID]);
					}
				}

				int elementID=0;
				while(lNames.size()>0){
					int indexSmall=0;
					for(int i=1; i<lNames.size(); i++){
						if(CFG.compareAlphabetic_TwoString(lNames.get(indexSmall), lNames.get(i))){
							indexSmall=i;
						}
					}
					menuElements.add(new Button_Menu(CFG.langManager.getCiv(lTags.get(indexSmall)),(int) (50*CFG.GUI_SCALE),0,CFG.BUTTON_HEIGHT*elementID+CFG.PADDING*(elementID+1),CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT,true));
					menuElements.add(new Button_Menu_Classic_Wiki(CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT*elementID+CFG.PADDING*(elementID+1),CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2,CFG.BUTTON_HEIGHT,true));
					lCivsTags.add(lTags.get(indexSmall));
					lNames.remove(indexSmall);
					lTags.remove(indexSmall);
					elementID++;
				}
			}
			else{
				for(int tagID=0; tagID<tagsBasic.length; tagID++){
					// Only the first character of the localized name is compared, exactly and
					// case-sensitively.
					if(CFG.langManager.getCiv(tagsBasic[tagID]).charAt(0)==CFG.chosen_AlphabetCharachter.charAt(0)){
						if(!CFG.isInLeaderCivs(tagsBasic[tagID])){
							lNames.add(CFG.langManager.getCiv(tagsBasic[tagID]));
							lTags.add(tagsBasic[tagID]);
						}
					}
				}
				for(int tagID=0; tagID<tagsEditor.length; tagID++){
					if(CFG.langManager.getCiv(tagsEditor[tagID]).charAt(0)==CFG.chosen_AlphabetCharachter.charAt(0)){
						if(!CFG.isInLeaderCivs(tagsEditor[tagID])){
							lNames.add(CFG.langManager.getCiv(tagsEditor[tagID]));
							lTags.add(tagsEditor[tagID]);
						}
					}
				}

				int elementID=0;
				while(lNames.size()>0){
					int indexSmall=0;
					for(int i=1; i<lNames.size(); i++){
						if(CFG.compareAlphabetic_TwoString(lNames.get(indexSmall), lNames.get(i))){
							indexSmall=i;
						}
					}
					menuElements.add(new Button_Menu(CFG.langManager.getCiv(lTags.get(indexSmall)),(int) (50*CFG.GUI_SCALE),0,CFG.BUTTON_HEIGHT*elementID+CFG.PADDING*(elementID+1),CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT,true));
					menuElements.add(new Button_Menu_Classic_Wiki(CFG.GAME_WIDTH-(CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2),CFG.BUTTON_HEIGHT*elementID+CFG.PADDING*(elementID+1),CFG.BUTTON_WIDTH+CFG.BUTTON_WIDTH/2,CFG.BUTTON_HEIGHT,true));
					lCivsTags.add(lTags.get(indexSmall));
					lNames.remove(indexSmall);
					lTags.remove(indexSmall);
					elementID++;
				}
			}
		}

		// Height of the header area above the list; the list starts one padding below it and gives
		// up the header, one more button height and two paddings of screen height.
		int sizeY=CFG.BUTTON_HEIGHT*3/4+CFG.BUTTON_HEIGHT;

		initMenu(null,0,sizeY+CFG.PADDING,CFG.GAME_WIDTH,CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT*3/4-CFG.BUTTON_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2,menuElements,true,false);
		updateLanguage();
	}

	@Override
	public final void actionElement(int element_ID) {
		// Even elements are name buttons and odd ones are wiki buttons, so integer division by 2
		// gives the same tag for both.
		if(element_ID%2==0){
			// The civ is added before onBackPressed clears lCivsTags. The filters are reset so the
			// list opens unfiltered next time.
			CFG.leader_GameData.addCiv(lCivsTags.get((element_ID)/2));
			onBack();
			CFG.chosen_AlphabetCharachter=null;
			CFG.sSearch=null;
			onBackPressed();
		}
		else{
			CFG.wikiInormationsLink((lCivsTags.get((element_ID)/2)));
		}
	}


	@Override
	public void draw(SpriteBatch batch, int x, int y, boolean sliderMenuIsActive) {
		super.beginClip(batch, x, y, sliderMenuIsActive);
		super.drawMenu(batch,x, y,sliderMenuIsActive);
		try{
			// Steps by 2 so only name buttons, which carry the flag, are visited.
			for(int i=0; i<getMenuElementsSize(); i+=2){
				if(getMenuElement(i).getIsInView()){
					// The flag is placed relative to the button's text position and vertically
					// centred on the row. Rows whose flag is not loaded yet resolve through
					// getFlagID.
					lFlags.get(getFlagID(i/2)).draw(batch, getMenuElement(i).getPosX()+getMenuElement(i).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+x,getMenuElement(i).getPosY()+getMenuPosY()-lFlags.get(getFlagID(i/2)).getHeight()+getMenuElement(i).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+y, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
					ImageManager.getImage(Images.flag_rect).draw(batch, getMenuElement(i).getPosX()+getMenuElement(i).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+x, getMenuElement(i).getPosY()+getMenuPosY()+getMenuElement(i).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+y);
				}
			}
		}catch(IndexOutOfBoundsException e){

		}catch(NullPointerException e){

		}
		super.endClip(batch, x, y, sliderMenuIsActive);
	}

	/**
	 * Maps a row index to its slot in lFlags by linear search; returns 0 when the row has no
	 * loaded flag.
	 */
	public final int getFlagID(int ID){
		for(int i=0; i<lLoadedFlags_TagsIDs.size(); i++){
			if(lLoadedFlags_TagsIDs.get(i)==ID){
				return i;
			}
		}
		return 0;
	}

	/**
	 * Returns the slot holding the flag for this tag, or -1 if it is not loaded.
	 */
	public final int getIsLoaded(String tag){
		for(int i=0; i<lLoadedFlags_TagsIDs.size(); i++){
			if(lCivsTags.get(lLoadedFlags_TagsIDs.get(i)).equals(tag)){
				return i;
			}
		}
		return -1;
	}
	/**
	 * Tries, in order: the base flag, the flag of the tag from getRealTag, the editor civ's
	 * _FL.png (local storage first on Android), then ran.png. Every path appends exactly one
	 * image, which keeps the append of ID below aligned with lFlags.
	 */
	public final void loadFlag(int ID){
		try {
			lFlags.add(new Image(new Texture(Gdx.files.internal("game/flags/"+lCivsTags.get(ID)+".png")),Texture.TextureFilter.Nearest));
		} catch (GdxRuntimeException e) {
			try {
				lFlags.add(new Image(new Texture(Gdx.files.internal("game/flags/"+CFG.ideologiesManager.getRealTag(lCivsTags.get(ID))+".png")),Texture.TextureFilter.Nearest));
			} catch (GdxRuntimeException e1) {
				try{
					if(CFG.isAndroid()){
						try{
							lFlags.add(new Image(new Texture(Gdx.files.local("game/civilizations_editor/"+lCivsTags.get(ID)+"/"+lCivsTags.get(ID)+"_FL.png")),Texture.TextureFilter.Nearest));
						}catch(GdxRuntimeException e2){
							lFlags.add(new Image(new Texture(Gdx.files.internal("game/civilizations_editor/"+lCivsTags.get(ID)+"/"+lCivsTags.get(ID)+"_FL.png")),Texture.TextureFilter.Nearest));
						}
					}
					else
						lFlags.add(new Image(new Texture(Gdx.files.internal("game/civilizations_editor/"+lCivsTags.get(ID)+"/"+lCivsTags.get(ID)+"_FL.png")),Texture.TextureFilter.Nearest));
				}catch(GdxRuntimeException e3){
					lFlags.add(new Image(new Texture(Gdx.files.internal("game/flags/ran.png")),Texture.TextureFilter.Nearest));
				}
			}
		}
		lLoadedFlags_TagsIDs.add(ID);
	}


	public final void onBack(){
		CFG.menuManager.setViewID(Menu.eGAME_LEADERS_EDIT);
	}
	@Override
	public void onBackPressed() {
		// Textures are released by hand here, since dropping the list alone would leave them
		// allocated.
		for(int i=0; i<lFlags.size(); i++){
			lFlags.get(i).getTexture().dispose();
		}
		lFlags.clear();
		lLoadedFlags_TagsIDs.clear();
		lCivsTags.clear();
	}
	@Override
	public void updateLanguage() {}
	@Override
	public void updateMenuElements_IsInView(){
		super.updateMenuElements_IsInView();
		// For each name button, loads the flag when its row is in view and not loaded yet, and
		// frees it when the row is out of view.
		for(int elementID=0; elementID<getMenuElementsSize(); elementID+=2){
			int isLoaded=getIsLoaded(lCivsTags.get(elementID/2));
			if(getMenuElement(elementID).getIsInView()){
				if(isLoaded<0){
					loadFlag(elementID/2);
				}
			}
			else{
				if(isLoaded>=0){
					// Disposes the texture, then removes the same slot from both lists so they
					// stay parallel. Later slots shift down, which is why rows are always looked
					// up by search instead of by a stored slot.
					lFlags.get(isLoaded).getTexture().dispose();
					lFlags.set(isLoaded,null);
					lFlags.remove(isLoaded);
					lLoadedFlags_TagsIDs.remove(isLoaded);
				}
			}
		}
	}

}
