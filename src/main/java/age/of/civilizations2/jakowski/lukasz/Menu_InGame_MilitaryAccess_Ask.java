/*
 * Builds and draws an in-game dialog in which the current turn's player asks another civilization
 * for military access for a chosen number of turns. The second constructor adds four elements in
 * this order: a cost/opinion button, a turns slider, Cancel and Send. It hands them to initMenu
 * with a custom title bar. actionElement tells the two buttons apart only by their position from
 * the end of that list. Sending passes the target, the sender and the slider value to
 * DiplomacyManager, then hides the dialog. Both constructors and draw share a timestamp on
 * Menu_InGame_OfferAlliance, which drives a 200 ms reveal before normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_MilitaryAccess_Ask extends SliderMenu {
	
	
	/**
	 * Civilization the proposal is sent to. It stays -1 when the no-argument constructor is used;
	 * the Send hover and actionElement both read it.
	 */
	public int iOnCivID=-1;
	
	/**
	 * Builds a dialog holding only a flag frame and no slider or buttons, sized by the same height
	 * rule as the full dialog.
	 */
	public Menu_InGame_MilitaryAccess_Ask(){
		int fX, fY;
		ArrayList<MenuElement> ME = new ArrayList<MenuElement>();	

		// The dialog is twice the civ info menu width and is centred horizontally at GAME_WIDTH/2
		// - wAll/2.
		int wAll = CFG.CIV_INFO_MENU_WIDTH*2;
		
		fX = CFG.PADDING;
		fY= CFG.PADDING;
		
		
		ME.add(new Button_Flag_JustFrame(fX, fY, true));
		fY=fY+ME.get(ME.size()-1).getHeight();
		
		
		// Top of the menu body: the top_left2 image height, plus two paddings, plus the title
		// height (3/5 of a button height), so the body sits below the top bar and its own title.
		int wy= ImageManager.getImage(Images.top_left2).getHeight();
		wy+=CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		
		// If the content bottom plus padding, placed at wy, would pass GAME_HEIGHT minus one
		// button height and two paddings, the height is capped to the space left, but never below
		// six text rows. Otherwise it fits the content. Example: GAME_HEIGHT 720, BUTTON_HEIGHT
		// 40, PADDING 8, wy 100, content ending at 300; 300+8+100=408 is not above 664, so the
		// height is 308.
		initMenu(new SliderMenuTitle(CFG.langManager.get("AskForMilitaryAccess"), CFG.BUTTON_HEIGHT*3/5, true, true), CFG.GAME_WIDTH/2-wAll/2, wy, wAll,(ME.get(ME.size()-1).getPosY()+ME.get(ME.size()-1).getHeight()+CFG.PADDING+wy)>(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2)?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-wy, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):ME.get(ME.size()-1).getPosY()+ME.get(ME.size()-1).getHeight()+CFG.PADDING, ME, false, true);
		updateLanguage();


	}
	

	
	public Menu_InGame_MilitaryAccess_Ask(final int iOnCivID){
		int fX, fY;
		ArrayList<MenuElement> ME = new ArrayList<MenuElement>();	

		this.iOnCivID=iOnCivID;
		int wAll = CFG.CIV_INFO_MENU_WIDTH*2;
		fY= 0;
	
		// First element, drawn with the access icon and the COST_MILITARY_ACCESS_ASK value. Its
		// width is two element widths, so it spans the full inner width.
		ME.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_access_has, 0, DiplomacyManager.COST_MILITARY_ACCESS_ASK,2,0,CFG.BUTTON_WIDTH*2){
			
			@Override
			public int getWidth() {
				return getElementW()*2;
			}
			
		});


		
		fY=fY+ME.get(ME.size()-1).getHeight();
		


		// Element index 1. Its Y comes from the previous element's real position and height, not
		// from fY. actionElement reads its current value as the number of turns.
		ME.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING*2, ME.get(ME.size()-1).getPosY()+ME.get(ME.size()-1).getHeight()+CFG.PADDING, wAll-CFG.PADDING*3-CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT+CFG.PADDING*2+CFG.PADDING*4, 1,125,125,0.65f){
			
			

			

			@Override
			public int getWidth() {
				return getElementW()*2-CFG.PADDING*4;
			}
			

			@Override
			public Color getColorLEFT() {
				// Fill left of the knob: the military access diplomacy colour at 0.65 alpha. A new
				// Color is built on every call.
				return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.65f);
			}
			
			@Override
			public int getSliderHeight() {
				return CFG.PADDING*2;
			}
			
		});
		// fY now holds the opinion button height plus the slider height and a padding; the
		// buttons' row is placed from this sum.
		fY=fY+ME.get(ME.size()-1).getHeight()+CFG.PADDING;
		
		
		
		fX = CFG.PADDING+2;
		// Both buttons use this Y so they sit on one row.
		int iButtonsY  = fY= fY+CFG.PADDING;

		// Cancel must stay second to last and Send last. actionElement maps the last two indices
		// to these actions, so reordering or appending elements changes what a click does.
		ME.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, fX, fY, CFG.BUTTON_WIDTH, true){

			@Override
			public int getWidth() {
				// Each button is half the inner width less one and a half paddings, which leaves a
				// gap between the two halves.
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}

		});	


		// This X is not used for placement, because getPosX below is overridden.
		fX = 2;
		fY = iButtonsY;
		ME.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, fX, fY, CFG.BUTTON_WIDTH, true){
			
	
			@Override
			public int getWidth() {
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
			
		
			@Override
			public void buildElementHover() {
				// The hover shows two rows: the target's flag and name, then the diplomacy points
				// spent. String concatenation turns 1.0F into the text "-1.0".
				final float wDiplomacyPoint_decrease = 1.0F;
				ArrayList<MenuElement_Hover_v2_Element2> hoverLines = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> hoverRow = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				hoverRow.add(
						new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));	

				hoverRow.add(
						new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				hoverLines.add(new MenuElement_Hover_v2_Element2(hoverRow));
				hoverRow.clear();
				
				hoverRow.add(
						new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints" )+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hoverRow.add(
						new MenuElement_Hover_v2_Element_Type_Text("-"+""+wDiplomacyPoint_decrease, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				hoverRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				hoverLines.add(new MenuElement_Hover_v2_Element2(hoverRow));
				hoverRow.clear();
				
				
				menuElementHover = new MenuElement_Hover_v2(hoverLines);

			}

			

			@Override
			public void drawText(SpriteBatch oSB, int iTranslateX, int iTranslateY, boolean isActive) {

				final float fScale = 0.8f;

				// Icon and scaled text are centred together as one block of width textWidth*0.8 +
				// icon width + padding, with the icon on the left. Example: button 200, text 100
				// (80 scaled), icon 20, padding 8. The block is 108 wide, so the icon starts at
				// 100-54=46 and the text at 46+28=74.
				ImageManager.getImage(Images.diplo_access_has).draw(oSB,getPosX()+getWidth()/2-(int)((getTextWidth()*fScale+ImageManager.getImage(Images.diplo_access_has).getWidth()+CFG.PADDING)/2f)+iTranslateX, getPosY()+getHeight()/2-ImageManager.getImage(Images.diplo_access_has).getHeight()/2+iTranslateY);
				
				// The font is shared, so the scale is reset to 1 right after drawing; otherwise
				// later text would also be drawn at 0.8.
				CFG.fontMain.getData().setScale(fScale);
				CFG.drawText(oSB,
						getText(),
						getPosX()
								+ (getTextPos() < 0 ? (getWidth() / 2 - (int) ((getTextWidth()*fScale+ImageManager.getImage(Images.diplo_access_has).getWidth()+CFG.PADDING) / 2f)+ImageManager.getImage(Images.diplo_access_has).getWidth()+CFG.PADDING) : getTextPos()) + iTranslateX,

						getPosY() + getHeight() / 2 - (int) (getTextHeight()*fScale / 2f) + iTranslateY, getColor(isActive));
				CFG.fontMain.getData().setScale(1);

			}



			@Override
			public int getPosX() {
				// Puts Send in the right half: one element width plus half a padding from the
				// menu's X origin.
				return getElementW()+CFG.PADDING/2;
			}
			


			@Override
			public boolean getClickable() {
				// The button is clickable only while the current player's civilization holds at
				// least 1.0 diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints()>=DiplomacyManager.COST_MILITARY_ACCESS_ASK;
			}
			
			@Override
			public int getSFX() {
				return SoundsManager.getSend();
			}

			
		});

		
		
		int wy= ImageManager.getImage(Images.top_left2).getHeight();
		wy+=CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		
		// Custom title bar, drawn upward from iPosY; the layers are drawn back to front.
		initMenu(new SliderMenuTitle(CFG.langManager.get("AskForMilitaryAccess"), CFG.BUTTON_HEIGHT*3/5, true, true){



			@Override
			public void draw(SpriteBatch oSB, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean sliderMenuIsActive) {

				float size = 0.8f;
				// Left piece stretched across the width minus one cap, then the same image
				// mirrored as the right-hand cap.
				ImageManager.getImage(Images.dialog_title).draw2(oSB, iPosX - 2 + iTranslateX , iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title)
						.draw2(oSB, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(),
								getHeight(), true, false);

				// Translucent tints in the military access colour, 0.165 alpha over the full title
				// and 0.375 over its lower two thirds.
				oSB.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(oSB, iPosX + iTranslateX, iPosY - getHeight() +2- ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight()-2, false, true);

				oSB.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.375f));
				ImageManager.getImage(Images.gradient).draw(oSB, iPosX + iTranslateX, iPosY - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight()*2/3, false, true);
				
				oSB.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(oSB, iPosX + iTranslateX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
				
				
				oSB.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(oSB, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);

				oSB.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(oSB, iPosX + iTranslateX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				oSB.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(oSB, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				
				oSB.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				// Two half-width gradients, the second mirrored, form a single-pixel edge line
				// across the title bottom.
				ImageManager.getImage(Images.slider_gradient).draw(oSB, iPosX + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(oSB, iPosX + iWidth - iWidth / 2 + iTranslateX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);

				
				
				oSB.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(size);
				// Text is centred horizontally at 0.8 scale, and the scale is restored afterwards
				// for the same reason as in the Send button.
				CFG.drawText(oSB, getText(), (int) (iWidth - getTextWidth() * size) / 2 + iPosX + iTranslateX, (iPosY + 2 - getHeight()) + (int) (getHeight() - getTextHeight() * size) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
				
				
				
			}
		}
		, CFG.GAME_WIDTH/2-wAll/2, wy, wAll,(ME.get(ME.size()-1).getPosY()+ME.get(ME.size()-1).getHeight()+CFG.PADDING+wy)>(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2)?Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-wy, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6):ME.get(ME.size()-1).getPosY()+ME.get(ME.size()-1).getHeight()+CFG.PADDING, ME, true, true);
		
		
		updateLanguage();
		// Index 1 is the turns slider; the dialog opens with 125 turns selected.
		getMenuElement(1).setCurrent(125);
		
		// Resets the shared timestamp so the reveal animation in draw starts now.
		// Menu_InGame_OfferAlliance reads the same field, so opening either dialog restarts the
		// timer for both.
		Menu_InGame_OfferAlliance.lTime=System.currentTimeMillis();
		
	}
	
	
	
	
	
	
	



	
	@Override
	public final void actionElement(final int iID) {

		// The last element is Send; its arguments are the target civ, the sender civ and the
		// slider's turns.
		if(iID==this.getMenuElementsSize()-1) {

			DiplomacyManager.sendMilitaryAccess_AskProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());

			// The top bar is refreshed for the sender, since the proposal costs diplomacy points.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			
			CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			
			// The override below also hides every element, not just the menu.
			setVisible(false);
			
			return;
		}


		// The second-to-last element is Cancel, which only hides the dialog.
		if(iID==this.getMenuElementsSize()-2) {
			setVisible(false);
			return;
		}

	}
	
	@Override
	public void updateLanguage() {

	}
	
	

	
	@Override
	public void draw(SpriteBatch oSB, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {


		// Opening animation: the scissor area grows over the first 200 ms
		if(Menu_InGame_OfferAlliance.lTime+200>=System.currentTimeMillis()) {
			// The scissor rectangle uses a Y-up origin: its y is GAME_HEIGHT - posY and its
			// negative height extends downward by the elapsed fraction of 200 ms. Example: 100 ms
			// in, height 300, padding 8 gives -(308*0.5) = -154.
			Rectangle clipBounds = new Rectangle(getPosX()-2,
					CFG.GAME_HEIGHT-getPosY(),getWidth()+4, -(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f)));

			// Flushing first draws the sprites already batched without this scissor before it
			// takes effect.
			oSB.flush();
			ScissorStack.pushScissors(clipBounds);
			
			


			oSB.setColor(Color.WHITE);

			ImageManager.getImage(Images.new_game_top_edge).draw2(oSB, getPosX() - 2 +iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
					getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge)
					.draw2(oSB, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(),
							getHeight()+CFG.PADDING, true, true);


			oSB.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(oSB, getPosX() + 2 +iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(oSB, getPosX() + 2 +iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth() - 4, 1);		

			
			oSB.setColor(Color.WHITE);
			drawMenu(oSB, iTranslateX, iTranslateY, sliderMenuIsActive);
			
	
			oSB.setColor(Color.WHITE);	
			oSB.setColor(Color.WHITE);
			
			CFG.setRender_3(true);
			
			endClip(oSB, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			return;
		}
		


        // After 200 ms the frame is drawn unclipped, and only the menu contents go through
        // beginClip/endClip.
        oSB.setColor(Color.WHITE);
        ImageManager.getImage(Images.new_game_top_edge).draw2(oSB, getPosX() - 2 +iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
				getHeight() + CFG.PADDING, false, true);
		ImageManager.getImage(Images.new_game_top_edge)
				.draw2(oSB, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(),
						getHeight() + CFG.PADDING, true, true);
		oSB.setColor(new Color(0f, 0f, 0f, 0.45f));
		ImageManager.getImage(Images.gradient).draw(oSB, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
		ImageManager.getImage(Images.pix255_255_255).draw(oSB, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);

		oSB.setColor(Color.WHITE);

		beginClip(oSB, iTranslateX, iTranslateY, sliderMenuIsActive);
		drawMenu(oSB, iTranslateX, iTranslateY, sliderMenuIsActive);

		oSB.setColor(Color.WHITE);
		
		endClip(oSB, iTranslateX, iTranslateY, sliderMenuIsActive);
		

		
	}
	
	@Override
	public void drawScrollPos(SpriteBatch oSB, int iTranslateX, final int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position indicator is drawn only while this menu is the active one.
		if(sliderMenuIsActive) super.drawScrollPos(oSB, iTranslateX, iTranslateY, sliderMenuIsActive);
	}

    /**
     * Inner width, leaving 2 px on each side for the frame drawn in draw.
     */
    public final int getW(){
		return getWidth()-4;
    }

    /**
     * Half the inner width, the unit that all element widths and the Send button's X are derived
     * from.
     */
    public final int getElementW(){
		return getW()/2;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Hiding the menu also hides each child element, so none of them stays visible when the
		// dialog closes.
		if(!visible){
			for(int i=0;i<getMenuElementsSize();i++){
				getMenuElement(i).setVisible(false);
			}
		}
	}


}
