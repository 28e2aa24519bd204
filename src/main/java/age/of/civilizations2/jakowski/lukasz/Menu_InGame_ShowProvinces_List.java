/*
 * Builds a scrollable list along the right edge of the screen with one button per selected
 * province, stacked from the top, under a custom-drawn "Provinces" title. Tapping a row makes its
 * province active, centres the map on it and shows the row's text as a toast.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_InGame_ShowProvinces_List extends SliderMenu{

	public Menu_InGame_ShowProvinces_List() {
		ArrayList<MenuElement> l=new ArrayList<MenuElement>();
		
		final int menuwidth=CFG.CIV_INFO_MENU_WIDTH*3/4;
		// The list starts below a top bar whose height is the largest of three candidates: the
		// button, flag or two-line text height.
		final int menugameheight_top=Math.max(CFG.BUTTON_HEIGHT*4/5, Math.max(CFG.CIV_FLAG_HEIGHT+CFG.PADDING*4, (CFG.TEXT_HEIGHT+CFG.PADDING)*2+CFG.PADDING));
		
		final int buttonh=Math.max(CFG.TEXT_HEIGHT+CFG.PADDING*4, CFG.CIV_FLAG_HEIGHT+CFG.PADDING*2);

		int py=0;
		// The menu height below reads the last button, so at least one province must be selected.
		for(int i=0;i<CFG.game.getSelectedProvinces().getProvincesSize();i++)
		{
			l.add(new Button_ShowProvincesList(CFG.game.getSelectedProvinces().getProvince(i),0,py, menuwidth, buttonh, true));
			// Each button starts where the previous one ends, e.g. with buttonh 40 the rows sit at
			// y 0, 40, 80.
			py+=l.get(l.size()-1).getHeight();
		}
		
		initMenu(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT/2, false, false)
		{
			@Override
			public void draw(SpriteBatch batch, int iTranslateX, int x, int y, int w, boolean isActive) {
				batch.setColor(CFG.COLOR_GRADIENT_DARK_BLUE);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+iTranslateX, y-getHeight()-ImageManager.getImage(Images.slider_gradient).getHeight(), w, getHeight(), true, false);
				
				// A translucent black gradient darkens the right half of the dark blue title.
				batch.setColor(new Color(0,0,0,0.35f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+w-w/2+iTranslateX, y-getHeight()-ImageManager.getImage(Images.slider_gradient).getHeight(), w/2, getHeight(), true, false);
				
				batch.setColor(new Color(0,0,0,0.65f));
				// These two 1px strokes outline the title's top and bottom edges.
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+iTranslateX, y+2-getHeight()-ImageManager.getImage(Images.slider_gradient).getHeight(), w, 1, true, false);
				
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+iTranslateX, y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), w, 1, true, false);
				
				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				// Centring uses the width scaled by 0.8 to match the reduced font, and the scale
				// is reset afterwards for other text.
				CFG.drawText(batch, getText(), x-(int)(getTextWidth()*0.8f)/2+w/2+iTranslateX, y+2-getHeight()+(int)(getHeight()-getTextHeight()*0.8f)/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		}, 
		CFG.GAME_WIDTH-menuwidth, 
		menugameheight_top+CFG.PADDING*2+CFG.BUTTON_HEIGHT/2,
		menuwidth, 
		Math.min(CFG.GAME_HEIGHT-(menugameheight_top+CFG.PADDING*2+CFG.BUTTON_HEIGHT/2), l.get(l.size()-1).getPosY()+l.get(l.size()-1).getHeight()+CFG.PADDING), 
		l, 
		true, 
		false);
		for(int i=0;i<getMenuElementsSize();i++)
			getMenuElement(i).setCurrent(i%2);
		updateLanguage();
	}
	
	@Override
	public void actionElement(int element) {
		try
		{
		CFG.game.setActiveProvinceID(getMenuElement(element).getCurrent());
		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
		// A toast appears only for rows that have text.
		if(getMenuElement(element).getText().length()>0)
			CFG.toast.setInView(getMenuElement(element).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
		}catch(IndexOutOfBoundsException er)
		{}
	}
	
	@Override
	public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if(sliderMenuIsActive)
			super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}
	
	@Override
	public void updateLanguage() {
		getTitle().setText(CFG.langManager.get("Provinces"));
	}
}
