/*
 * A confirmation dialog for holding a national celebration. The constructor builds three elements
 * in a fixed order: a full-width opinion button, then Cancel, then Confirm. It wraps them in a
 * titled slider menu centred on screen and records the opening time in the static
 * Menu_InGame_OfferAlliance.lTime. actionElement picks its action by index. Confirm (last) calls
 * DiplomacyManager.addFestivalInAllProvince for the player whose turn it is, refreshes the UI and
 * hides the menu. Cancel (second to last) only hides it. For the first 200 ms, draw clips the
 * panel to a height that grows with the time since that stamp.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_FestivalInAllProvince extends SliderMenu {
	
	/**
	 * Set to the getPuppetOfCivID result of the civ passed in; only the Confirm hover reads it, to
	 * show the target flag and name.
	 */
	public int iOnCivID = -1;
	
	public Menu_InGame_FestivalInAllProvince(int iCivID) {
		super();

		ArrayList<MenuElement> menuE = new ArrayList<MenuElement>();

		iOnCivID = CFG.game.getCiv(iCivID).getPuppetOfCivID();

		// Total menu width, used by initMenu to centre the dialog at GAME_WIDTH/2 - w/2.
		int w = 2*CFG.CIV_INFO_MENU_WIDTH;
		int h = 0;
		
		// Opinion row between the turn player's civ and the getPuppetOfCivID result of the active
		// civ info. Its width is overridden to two element widths so it spans both columns. For
		// example, a menu width of 404 gives getW 400, element width 200 and a row width of 400.
		menuE.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.game.getCiv(CFG.getActiveCivInfo()).getPuppetOfCivID(), Images.diplo_lord, 0, DiplomacyManager.FESTIVAL_DIPLOMACY_COST, 2, 0, 2*CFG.BUTTON_WIDTH) {
					
			public int getWidth() {
				return Menu_InGame_FestivalInAllProvince.this.getElementW()*2;
			};
		});
		// h holds the height of the first row, so both buttons below sit at h + PADDING.
		h += menuE.get(menuE.size()-1).getHeight();
		
		// Cancel fills the left column. It must stay second to last, because actionElement finds
		// it by index.
		menuE.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, h+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			
			@Override
			public int getWidth() {
				return Menu_InGame_FestivalInAllProvince.this.getElementW()-CFG.PADDING-CFG.PADDING/2;
			};
		});
		
		// Confirm must stay the last element, because actionElement treats the last index as
		// confirmation.
		menuE.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, h+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			
			// The hover has two rows: the proposal target (flag and name) and the diplomacy point
			// cost with its icon. list2 is cleared and reused for each row.
			public void buildElementHover() {

				ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> list2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();

				
				list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				
				list2.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
				list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				
				list.add(new MenuElement_Hover_v2_Element2(list2));
				list2.clear();
				
				list2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints")+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				list2.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				list2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				
				list.add(new MenuElement_Hover_v2_Element2(list2));
				list2.clear();
				
				this.menuElementHover = new MenuElement_Hover_v2(list);
			};

			@Override
			public void drawText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive) {
						
				// The icon and the scaled text are centred as one block whose left edge is width/2
				// - (textWidth*0.8 + iconWidth + PADDING)/2. With width 200, text 100, icon 20 and
				// PADDING 10, the block is 110 wide, so the icon starts at 45.
				ImageManager.getImage(Images.diplo_lord).draw(sb, this.getPosX()+this.getWidth()/2-(int) ((getTextWidth()*0.8f+ImageManager.getImage(Images.diplo_lord).getWidth()+CFG.PADDING)/2f)+iTranslateX, this.getPosY()+this.getHeight()/2-ImageManager.getImage(Images.diplo_lord).getHeight()/2+iTranslateY);
					
				
				// The shared font is scaled to 0.8 only for this label and reset to 1 right after,
				// so later text keeps its normal size.
				CFG.fontMain.getData().setScale(0.8f);
				// A negative getTextPos puts the text just after the icon plus PADDING; otherwise
				// the text starts at the fixed text position.
				CFG.drawText(sb, this.getText(), this.getPosX()+(this.getTextPos()<0? this.getWidth()/2-(int) ((getTextWidth()*0.8f+ImageManager.getImage(Images.diplo_lord).getWidth()+CFG.PADDING)/2f)+ImageManager.getImage(Images.diplo_lord).getWidth()+CFG.PADDING: this.getTextPos())+iTranslateX, this.getPosY()+this.getHeight()/2-(int)(getTextHeight()*0.8f/2f)+iTranslateY, this.getColor(isActive));
				CFG.fontMain.getData().setScale(1f);
			}

			@Override
			public boolean getClickable() {
				return true;
			}
			
			// Overrides the x of 2 given to the constructor: Confirm starts half a padding past
			// the midpoint, in the right column.
			public int getPosX() {
				return Menu_InGame_FestivalInAllProvince.this.getElementW()+CFG.PADDING/2;
			}
			
			public int getSFX() {
				return SoundsManager.getSend();
			};
			
			public int getWidth() {
				return Menu_InGame_FestivalInAllProvince.this.getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		
		
		
		// Top of the menu: below the top_left2 image, two paddings and the title band, which is
		// BUTTON_HEIGHT*3/5, the same height given to SliderMenuTitle.
		int y = ImageManager.getImage(Images.top_left2).getHeight()+2*CFG.PADDING+CFG.BUTTON_HEIGHT*3/5;
		
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("HaveNationalCelebration"), CFG.BUTTON_HEIGHT*3/5, true, true) {

			@Override
			public void draw(SpriteBatch sb, int iTranslateX, int iPosX, int iPosY, int width, boolean isActive) {

				// The band is a stretched dialog_title piece plus a mirrored right cap. Tinted
				// overlays follow, each setting its own colour, and the batch colour returns to
				// WHITE before the title text.
				ImageManager.getImage(Images.dialog_title).draw2(sb, iPosX-2+iTranslateX, iPosY-this.getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), width+4-ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(sb, iPosX+width+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, iPosY-this.getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight(), true, false);
				sb.setColor(new Color(86/255f, 88/255f, 170/255f, 0.165f));
				
				ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX+iTranslateX, iPosY-this.getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, this.getHeight()-2, false, true);
				sb.setColor(new Color(86/255f, 88/255f, 170/255f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(sb, iPosX+iTranslateX, iPosY-(this.getHeight()*2/3)-ImageManager.getImage(Images.gradient).getHeight(), width, (this.getHeight()*2/3), false, true);
				sb.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(sb, iPosX+iTranslateX, iPosY-iPosY+(iPosY-(CFG.PADDING+ImageManager.getImage(Images.gradient).getHeight())), width, CFG.PADDING, false, true);
				sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX+iTranslateX, iPosY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				sb.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX+iTranslateX, iPosY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				sb.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX+iTranslateX, iPosY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(sb, iPosX+iTranslateX, -ImageManager.getImage(Images.slider_gradient).getHeight()+(iPosY-1), width/2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(sb, width-width/2+iPosX+iTranslateX, -ImageManager.getImage(Images.slider_gradient).getHeight()+(iPosY-1), width/2, 1, true, false);
				
				sb.setColor(Color.WHITE);
				
				CFG.fontMain.getData().setScale(0.8f);
				// The title is centred both ways using the 0.8-scaled text size, and the scale is
				// restored after.
				CFG.drawText(sb, this.getText(), iPosX + ((int) (width-this.getTextWidth()*0.8f))/2+ iTranslateX, iPosY + 2 - this.getHeight() + ((int) (this.getHeight()-getTextHeight()*0.8f))/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		};
		
		// If the content bottom plus y passes GAME_HEIGHT - BUTTON_HEIGHT - 2*PADDING, the height
		// is clamped to the space left, but never below six text rows. Otherwise it is the content
		// height. For example, GAME_HEIGHT 720, BUTTON_HEIGHT 40 and PADDING 8 give a limit of
		// 664. Content 600 at y 100 reaches 708, so the clamp applies.
		initMenu(title, CFG.GAME_WIDTH/2-w/2, y, w, ((menuE.get(menuE.size()-1).getPosY()+menuE.get(menuE.size()-1).getHeight()+CFG.PADDING+y > CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2) ? Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-y,(CFG.TEXT_HEIGHT+CFG.PADDING*2)*6): menuE.get(menuE.size()-1).getPosY()+menuE.get(menuE.size()-1).getHeight()+CFG.PADDING), menuE, true, true);

		updateLanguage();
		// The stamp is stored in a static field on another menu class, and draw reads it to time
		// the unfold.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	/**
	 * Index 0 (the opinion row) has no action. Reordering elements in the constructor changes
	 * which button confirms.
	 */
	public final void actionElement(int i) {
		if (i == this.getMenuElementsSize()-1) {

			// The festival is applied first, then the top bar and an open build panel (its
			// celebration row follows the points left) are refreshed, a 4500 ms toast shown,
			// messages rebuilt and the current-wars menu shown before this menu hides.
			DiplomacyManager.addFestivalInAllProvince(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
				CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
			}
			CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			CFG.menuManager.rebuildInGame_Messages();
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			this.setVisible(false);
		} else if (i == this.getMenuElementsSize()-2) {
			this.setVisible(false);
		}
	}
	
	/**
	 * Half of the inner width. getW removes 4 px, matching the 2 px borders draw adds on each side
	 * (posX-2, width+4).
	 */
	public final int getElementW() {
		return this.getW()/2;
	}
	
	public final int getW() {
		return this.getWidth()-4;
	}
	
	/**
	 * Empty: all labels are fetched once, in the constructor.
	 */
	public void updateLanguage() {

	}

	@SuppressWarnings("static-access")
	public void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {

		// Unfold animation during the first 200 ms after opening
		if (Menu_InGame_OfferAlliance.lTime+200 >= System.currentTimeMillis()) {
			
			// Scissor rectangle in screen coordinates. y is flipped to GAME_HEIGHT - posY and the
			// height is negative so the clip extends downward. At 100 ms of 200, half of height +
			// PADDING is revealed.
			Rectangle rec = new Rectangle(this.getPosX()-2, CFG.GAME_HEIGHT-this.getPosY(), this.getWidth()+4, -(int) ((this.getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/(200f))));

			// Flushing before pushing the scissors keeps sprites batched earlier from being
			// clipped by this rectangle.
			sb.flush();

			// The animated path pushes its own scissors instead of calling beginClip, but still
			// closes with endClip.
			ScissorStack.pushScissors(rec);
			
			sb.setColor(Color.WHITE);
			
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX()-2+iTranslateX, this.getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, this.getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, this.getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX()+2+this.getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, this.getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight()+CFG.PADDING, true, true);
			sb.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(sb, this.getPosX()+2+iTranslateX, -ImageManager.getImage(Images.gradient).getHeight()+this.getPosY()+iTranslateY, this.getWidth()-4, this.getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb, this.getPosX()+2+iTranslateX, -ImageManager.getImage(Images.pix255_255_255).getHeight()+this.getPosY()+iTranslateY, this.getWidth()-4, 1);
			sb.setColor(Color.WHITE);
			
			this.drawMenu(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			sb.setColor(Color.WHITE);
			CFG.setRender_3(true);
			this.endClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);

			
		} else {
			sb.setColor(Color.WHITE);
			
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX()-2+iTranslateX, this.getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, this.getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, this.getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX()+2+this.getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, this.getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight()+CFG.PADDING, true, true);
			sb.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(sb, this.getPosX()+2+iTranslateX, -ImageManager.getImage(Images.gradient).getHeight()+this.getPosY()+iTranslateY, this.getWidth()-4, this.getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb, this.getPosX()+2+iTranslateX, -ImageManager.getImage(Images.pix255_255_255).getHeight()+this.getPosY()+iTranslateY, this.getWidth()-4, 1);
			sb.setColor(Color.WHITE);
			// Once the 200 ms have passed, the normal beginClip/endClip pair bounds the content.
			this.beginClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
			this.drawMenu(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
			
			sb.setColor(Color.WHITE);
			this.endClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	@Override
	public void drawScrollPos(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		// The scroll position is drawn only while the pointer is over this menu.
		if (sliderMenuIsActive) {
			super.drawScrollPos(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
		}
	}
	
	public void setVisible(boolean newVisible) {
		super.setVisible(newVisible);
		
		// Hiding the menu also hides every element; showing it again does not make them visible.
		if (!newVisible) {
			for (int iE=0; iE < this.getMenuElementsSize(); iE++) {
				this.getMenuElement(iE).setVisible(false);
			}
		}
	}
}
