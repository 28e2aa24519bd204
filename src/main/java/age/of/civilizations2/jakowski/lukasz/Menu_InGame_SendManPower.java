/*
 * Shows a centered dialog in which the current player picks an amount of gold with a slider and
 * sends it as a gift to the civilization in iOnCivID. The civID constructor builds four elements
 * in a fixed order: an opinion button, the gold slider, Cancel and Confirm. actionElement finds
 * them by counting back from the end of that list. Opening and closing slide the panel over 100 ms
 * and reveal it through a scissor over 200 ms, timed by the static
 * Menu_InGame_OfferAlliance.lTime, which the constructor, setHideAnimation and draw all write or
 * read. The static hideAnimation flag picks the slide direction and, once the slide ends, whether
 * draw hides the menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_SendManPower extends SliderMenu {

	/**
	 * Builds a minimal variant holding only a flag frame at the top-left padding, with no target
	 * civ, so iOnCivID stays -1; its height follows the same fit rule as the civID constructor.
	 */
	public Menu_InGame_SendManPower() {
		ArrayList<MenuElement> list = new ArrayList<MenuElement>();

		final int WIDTH = CFG.CIV_INFO_MENU_WIDTH * 2;

		list.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));

		final int MENU_POS_Y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("SendManPower"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);

		final int MENU_HEIGHT, MENU_POS_X; // SIZE MENU
		MENU_POS_X = CFG.GAME_WIDTH / 2 - WIDTH / 2;

		if(list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + MENU_POS_Y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
			MENU_HEIGHT = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - MENU_POS_Y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		} else
			MENU_HEIGHT = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
		
		initMenu(title, MENU_POS_X, MENU_POS_Y, WIDTH, MENU_HEIGHT, list, false, true);
		updateLanguage();
	}

	public Menu_InGame_SendManPower(final int civID) {
		ArrayList<MenuElement> list = new ArrayList<MenuElement>();
		
		// Set before any element is built; the Confirm hover and actionElement both read it as the
		// gift's target.
		iOnCivID = civID;

		final int WIDTH = CFG.CIV_INFO_MENU_WIDTH * 2;

		// Element 0 is built from the current player's civ and the active civ info, and its width
		// is overridden to the full inner width, two element widths.
		list.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), 
				Images.diplo_gift, 0, DiplomacyManager.COST_GIFT, 2, 0, CFG.BUTTON_WIDTH * 2) {
			
			@Override
			public int getWidth() {
				return getElementW() * 2;
			}
			
		});

		// MENU_Y adds up the heights stacked above the buttons, so Cancel and Confirm end up one
		// PADDING under the slider.
		int MENU_Y = 0;
		MENU_Y += list.get(list.size() - 1).getHeight();
		
		// Element 1 sits one PADDING below element 0. Its maximum is the player's money cast to
		// int, or 0 when money is zero or negative. A player without money can then only pick 0,
		// and Confirm answers with the warning toast.
		list.add(new Slider_FlagAction_Gold(CFG.langManager.get("SelectTheAmountOfMoneyToSend"), CFG.PADDING * 2, list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING,
				WIDTH - CFG.PADDING * 3 - CFG.BUTTON_WIDTH,
				CFG.PADDING * 2 + CFG.PADDING * 4 + CFG.TEXT_HEIGHT, 0, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() > 0 ? (int)(float)CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() : 0, 0, 0.65f, 
				Images.top_gold) {
			
			@Override
			public int getWidth() {
				return getElementW() * 2 - CFG.PADDING * 4;
			}
			
			@Override
			public Color getColorLEFT() {
				return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
				
			}
			
			@Override
			public int getSliderHeight() {
				return CFG.PADDING * 2;
			}
		});
		
		// Example: element 0 at 40 px tall, slider 60 px and PADDING 8 give MENU_Y = 40 + 60 + 8 =
		// 108, so both buttons sit at y 116.
		MENU_Y += list.get(list.size() - 1).getHeight() + CFG.PADDING;
		// Element 2 (Cancel) fills the left half: x is PADDING + 2 and its width is half the inner
		// width minus 1.5 PADDING.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1,
				CFG.PADDING + 2, MENU_Y + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			
			@Override
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
			
		});
		
		// Element 3 (Confirm) is last in the list; getPosX ignores the x given here.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1,
				2, MENU_Y + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
			
			@Override
			public void buildElementHover() {
				// A new hover is built on each call: one row with the target civ's flag and name,
				// then a diplomacy points row. list_elements is cleared before each row is filled.
				ArrayList<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element> list_elements = new ArrayList<MenuElement_Hover_v2_Element>();
				list_elements.clear();
				list_elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, 0, CFG.PADDING));
				list_elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				list.add(new MenuElement_Hover_v2_Element2(list_elements));
				
				list_elements.clear();
				list_elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				// The hover lists a diplomacy cost of -0.8. Clickability is checked separately in
				// getClickable, against the same 8 tenths.
				list_elements.add(new MenuElement_Hover_v2_Element_Type_Text("-0.8", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				list_elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				list.add(new MenuElement_Hover_v2_Element2(list_elements));
				
				list_elements.clear();
				
				menuElementHover = new MenuElement_Hover_v2(list);
			}
			
			@Override
			public int getSFX() {
				return SoundsManager.getSend();
			}
			
			@Override
			public void drawText(SpriteBatch g, int x, int y, boolean active) {
			// The gift icon and the 0.8-scaled label are centered as one group whose width is
			// textWidth*0.8 + icon width + PADDING. Example: button 200 wide, text 100, icon 20,
			// PADDING 8 gives the icon at 100 - 54 = 46 from the button's x and the text at 46 +
			// 28 = 74.
			ImageManager.getImage(Images.diplo_gift).draw(g, getPosX() + getWidth() / 2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING) / 2f) + x, 
						getPosY() + getHeight() / 2-  ImageManager.getImage(Images.diplo_gift).getHeight() / 2 + y);
						// fontMain is shared, so the 0.8 scale is set only around this text and
						// reset to 1 right after, keeping later text at full size.
						CFG.fontMain.getData().setScale(0.8f);
						// When getTextPos() is zero or more, the text is drawn at that fixed
						// offset instead of after the icon.
						CFG.drawText(g, getText(), 
									getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int)((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_gift).getWidth() + CFG.PADDING 
											: getTextPos()) + x, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + y, getColor(active));
						CFG.fontMain.getData().setScale(1f);
			}
			
			@Override
			public int getPosX() {
				// Confirm starts half a PADDING past the middle of the inner width. Example: menu
				// width 400 gives 198 + PADDING/2.
				return getElementW() + CFG.PADDING / 2;
			}
			
			@Override
			public boolean getClickable() {
				// Confirm is enabled only when the player holds at least 0.8 diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= DiplomacyManager.COST_GIFT;
			}
			
			@Override
			public int getWidth() {
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		
		final int MENU_POS_Y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		// The custom title bar draws a framed background, a green tint and gradients, then
		// dividing lines, then the gold icon and the 0.8-scaled title text, centered as a group in
		// the same way as the Confirm label.
		SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("SendGift"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

			@Override
			public void draw(SpriteBatch g, int offsetX, int iPosX, int iPosY, int width, boolean active) {
				ImageManager.getImage(Images.dialog_title).draw2(g,
						iPosX - 2 + offsetX,
						iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(),
						getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(g,
						iPosX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX,
						iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(),
						getHeight(),
						true, false);
				g.setColor(new Color(0.1019607843f, 0.588235294f, 0.33333334f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(g, iPosX + offsetX,
						iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width,
						getHeight() - 2,
						false, true);
				g.setColor(new Color(0.1019607843f, 0.588235294f, 0.33333334f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(g, iPosX + offsetX,
						iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(),
						width,
						getHeight() * 2 / 3,
						false, true);
				g.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(g, iPosX + offsetX,
						iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
						width,
						CFG.PADDING,
						false, true);
				
				g.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(g,
						iPosX + offsetX,
						iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),
						width,
						1);
				g.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(g,
						iPosX + offsetX,
						iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, 1);
				g.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(g,
						iPosX + offsetX,
						iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, 1);
				

				g.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(g,
						iPosX + offsetX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
						width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(g,
						iPosX + width - width / 2 + offsetX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), 
						width / 2,
						1, true, false);
				
				g.setColor(Color.WHITE);
				// Icon x is (width - (textWidth*0.8 + iconWidth + PADDING)) / 2 from iPosX. Its y
				// comes from the enclosing menu's getPosY().
				ImageManager.getImage(Images.top_gold).draw(g,
							(int)( width - (getTextWidth() * 0.8f + ImageManager.getImage(Images.top_gold).getWidth() + CFG.PADDING) ) / 2 + iPosX + offsetX,
							Menu_InGame_SendManPower.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.top_gold).getHeight() / 2);
					CFG.fontMain.getData().setScale(0.8f);
					CFG.drawText(g, getText(), 
							(int)( width - (getTextWidth() * 0.8f + ImageManager.getImage(Images.top_gold).getWidth() + CFG.PADDING) ) / 2 + iPosX + ImageManager.getImage(Images.top_gold).getWidth() + 
							CFG.PADDING + offsetX,
							iPosY + 2 - getHeight() + (int)((getHeight() - getTextHeight() * 0.8f)) / 2,
							Color.WHITE);
					CFG.fontMain.getData().setScale(1f);
			}
		};

		final int MENU_HEIGHT, MENU_POS_X; // SIZE MENU
		MENU_POS_X = CFG.GAME_WIDTH / 2 - WIDTH / 2;

		// Height fits the last element plus one PADDING, unless the menu bottom would pass
		// GAME_HEIGHT minus one button and two paddings. In that case it is clamped to the space
		// left but kept at six text rows or more; for example, TEXT_HEIGHT 20 and PADDING 8 give 6
		// * 36 = 216.
		if(list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING + MENU_POS_Y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2) {
			MENU_HEIGHT = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - MENU_POS_Y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		} else
			MENU_HEIGHT = list.get(list.size() - 1).getPosY() + list.get(list.size() - 1).getHeight() + CFG.PADDING;
		
		initMenu(title, MENU_POS_X, MENU_POS_Y, WIDTH, MENU_HEIGHT, list, true, true);
		updateLanguage();
		// Presets the gold slider (element 1) to 25.
		getMenuElement(1).setCurrent(25);
		getMenuElement(1).setCurrent(25);
		
		// Stamps the shared animation clock so draw plays the open slide and the scissor reveal
		// starting now.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	/**
	 * Static, so every instance shares it. When true, draw slides toward -height/2 and hides the
	 * menu once the slide ends. It starts true, and setVisible sets it to false.
	 */
	public static boolean hideAnimation = true;
	
	/**
	 * Half of the inner width: a menu 400 wide gives getW 396 and 198 per half. Element 0, Cancel
	 * and Confirm size themselves from it.
	 */
	public final int getElementW() {
		return (getW() / 2);
	}
	public final int getW() {
		return (getWidth() - 4);
	}
	
	/**
	 * Target civ of the gift; stays -1 unless the civID constructor sets it.
	 */
	public int iOnCivID = -1;

	public final void setHideAnimation(boolean hideAnimation_) {
		if(hideAnimation_ != hideAnimation) {
			
			// The clock changes only on a real switch. If a slide began less than 100 ms ago,
			// lTime is moved so the elapsed time becomes 100 minus the old elapsed time, which
			// starts the reverse slide at the same offset. Example: a switch 30 ms into opening
			// starts hiding at 70 ms, and both positions give -0.35 * height. Otherwise the clock
			// restarts now.
			Menu_InGame_OfferAlliance.lTime = (Menu_InGame_OfferAlliance.lTime > System.currentTimeMillis() - 100) ? (System.currentTimeMillis() -  (100 - (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime)))
				: System.currentTimeMillis();
				CFG.setRender_3(true);
		}
			hideAnimation = hideAnimation_;
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Called for both showing and hiding, so hideAnimation is false afterwards either way.
		// When hiding, every element is also made invisible.
		setHideAnimation(false);
		
		if(!visible) {
			for(int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
	@Override
	public final void actionElement(int elementID) {
		// Indexes count from the end: last is Confirm, second to last Cancel, third to last the
		// gold slider. A zero amount shows a warning toast for 4500 ms and leaves the menu open.
		// Any other amount sends the gift, refreshes the player's top bar, shows a success toast
		// and hides the menu.
		if(elementID == getMenuElementsSize() - 1) {
			if(getMenuElement(getMenuElementsSize() - 3).getCurrent() <= 0) {
				CFG.toast.setInView(CFG.langManager.get("SelectTheAmountOfMoneyToSend")  + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
				CFG.toast.setTimeInView(4500);
			} else {
				// Arguments are the target civ, the current player's civ, then the slider amount.
				DiplomacyManager.sendGift(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(getMenuElementsSize() - 3).getCurrent());
				CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
				CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.toast.setTimeInView(4500);
				
				setVisible(false);
			}
		} else if(elementID == getMenuElementsSize() - 2) {
			setVisible(false);
		}
	}
	@Override
	public void updateLanguage() {
	}
	@Override
	public void draw(SpriteBatch g, int offsetX, int offsetY, boolean active) {
		// Within 100 ms of lTime the panel slides. When hiding, the offset goes from 0 to
		// -height/2; when showing, it goes from -height/2 to 0. Example: height 200, 50 ms into
		// showing gives -100 + 50 = -50.
		if(Menu_InGame_OfferAlliance.lTime + 100 >= System.currentTimeMillis()) {
			if(hideAnimation) {
				offsetY -= (int)(getHeight() / 2f * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 100f ));
			} else {
				offsetY += -getHeight() / 2 + (int)(getHeight() / 2f * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 100f ));
			}
			CFG.setRender_3(true);
		} else {
			if(hideAnimation) {
				// super.setVisible is called instead of the override, which would reset
				// hideAnimation and the clock through setHideAnimation(false).
				super.setVisible(false);
				return;
			}
		}

		// For 200 ms after opening the menu is revealed through a growing scissor; after that
		// the normal clip path below is used.
		if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// Clip origin is flipped to bottom-up screen y. The negative height grows the reveal over
			// 200 ms; at 100 ms it covers half of height + PADDING.
			Rectangle rect = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f )));
            // The batch is flushed before the scissor is pushed, so sprites queued earlier are not
            // clipped by it.
            g.flush();
            ScissorStack.pushScissors(rect);

            g.setColor(Color.WHITE);
        
            // The frame is built from two pieces of new_game_top_edge: one stretched across the
            // width and one at the right edge at its own width. A dark gradient over the top
            // quarter and a 1 px line follow.
            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() - 2 + offsetX, getPosY() - 
            		ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - 
            ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() + 2 + getWidth() - 
            ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - 
            		ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), 
            		getHeight() + CFG.PADDING, true, true);
            g.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(g, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY,
					getWidth() - 4,
					getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(g, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY,
            		getWidth() - 4, 1);
            g.setColor(Color.WHITE);
            drawMenu(g, offsetX, offsetY, active);
            g.setColor(Color.WHITE);
		
			g.setColor(Color.WHITE);
			CFG.setRender_3(true);
			endClip(g, offsetX, offsetY, active);
			return;
		}
		
		g.setColor(Color.WHITE);
        
		// After the reveal, frame and content are drawn with the normal beginClip/endClip.
		ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() - 2 + offsetX, getPosY() - 
                ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - 
                ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);

        ImageManager.getImage(Images.new_game_top_edge).draw2(g, getPosX() + 2 + getWidth() - 
                ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - 
                ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), 
                getHeight() + CFG.PADDING, true, true);
        g.setColor(new Color(0f, 0f, 0f, 0.45f));
        ImageManager.getImage(Images.gradient).draw(g, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY,
        		getWidth() - 4,
                getHeight() / 4);
        ImageManager.getImage(Images.pix255_255_255).draw(g, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY,
                getWidth() - 4, 1);
		
		g.setColor(Color.WHITE);
		
		beginClip(g, offsetX, offsetY, active);
		
		drawMenu(g, offsetX, offsetY, active);
		g.setColor(Color.WHITE);
		endClip(g, offsetX, offsetY, active);
	}
	@Override
	public void drawScrollPos(SpriteBatch g, int offsetX, int offsetY, boolean active) {
		// The scroll position indicator is drawn only while the menu is active.
		if(active)
			super.drawScrollPos(g, offsetX, offsetY, active);
	}
}
