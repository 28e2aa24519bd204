/*
 * A slider-menu dialog that shows another civilization's gift to the civilization of the player
 * whose turn it is, with Refuse and Accept buttons. The three-argument constructor builds a
 * message row and two buttons below it, sizes and centres the dialog, then stamps lTime so draw
 * can play a reveal animation. actionElement treats the last element as Accept and the one before
 * it as Refuse. Both paths resolve the message in the current player's message box, remove it,
 * rebuild the messages menu and hide the dialog. Element widths come from getWidth through getW
 * and getElementW, so the layout follows the dialog width.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_Message_Gift extends SliderMenu{
/**
 * Length of the opening reveal in milliseconds, compared against System.currentTimeMillis() minus
 * lTime.
 */
public int ANIMATION_TIME = 200;
/**
 * Start of the reveal. Only the three-argument constructor sets it; left at 0, the check
 * lTime+ANIMATION_TIME >= now is false at once, so draw skips the animation.
 */
public long lTime = 0l;


/**
 * Sender civilization, used for the gift text and for the flags in both hover panels; stays -1
 * when the no-argument constructor is used.
 */
public int			iOnCivID = -1;
/**
 * Key of the message inside the current player's messageBox, passed to getMessage and
 * removeMessage in actionElement.
 */
public int			iMessageID = 0;

/**
 * Builds a single frame-flag element under a fixed title and never sets lTime or iOnCivID.
 */
public Menu_InGame_Message_Gift(){
		
		ArrayList<MenuElement>	pList = new ArrayList<MenuElement>();
		int	pY = 0;
		int	dialog_width = CFG.CIV_INFO_MENU_WIDTH*2;
		pList.add(new Button_Flag_JustFrame(CFG.PADDING, pY+CFG.PADDING, true));
		
		pY = pList.get(pList.size()-1).getPosY()+pList.get(pList.size()-1).getHeight();
		
		int dialogY = ImageManager.getImage(Images.top_left2_sha).getHeight()+(CFG.PADDING*2)+(int)((CFG.BUTTON_HEIGHT*0.6f))+(CFG.BUTTON_HEIGHT*3/5);
		// Height rule: if content bottom + PADDING + dialogY would pass GAME_HEIGHT -
		// BUTTON_HEIGHT - 2*PADDING, the height is clamped to that limit minus dialogY, but never
		// below six rows of TEXT_HEIGHT + 2*PADDING; otherwise it is content bottom + PADDING.
		// Example: GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 4 give limit 672; with dialogY 100
		// and content bottom 700, 804 > 672, so height = 572, which beats six rows of 28 = 168.
		initMenu(new SliderMenuTitle(CFG.langManager.get("NonAggressionPact"), CFG.BUTTON_HEIGHT*3/5, true, true), (CFG.PADDING*2)+CFG.CIV_INFO_MENU_WIDTH, dialogY, dialog_width,
				pList.get(pList.size()-1).getPosY()+pList.get(pList.size()-1).getHeight()+CFG.PADDING+dialogY>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2)?(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2))-dialogY>((CFG.TEXT_HEIGHT+(CFG.PADDING*2))*6)?CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2)-dialogY:((CFG.TEXT_HEIGHT+(CFG.PADDING*2))*6):pList.get(pList.size()-1).getPosY()+pList.get(pList.size()-1).getHeight()+CFG.PADDING, pList, false, true);
		updateLanguage();
    }

/**
 * Main constructor; money is only shown as text in the message row.
 */
public Menu_InGame_Message_Gift(int iOnCivID, int iMessageID, int money){
	
	ArrayList<MenuElement>	pList = new ArrayList<MenuElement>();
	
	this.iOnCivID = iOnCivID;
	this.iMessageID = iMessageID;
	
	int	pY = 0;
	int	dialog_width = CFG.CIV_INFO_MENU_WIDTH*2;
	// Added first, so it is never one of the two action indices. Its getWidth override replaces
	// the BUTTON_WIDTH*2 argument with getElementW()*2, the full inner width (one pixel less when
	// getW is odd).
	pList.add(new Button_Diplomacy_Message_Gift(CFG.langManager.get("AGiftFromCivA", CFG.game.getCiv(this.iOnCivID).getCivName()), this.iOnCivID, ""+money, 2, 0, CFG.BUTTON_WIDTH*2) {
						@Override
						public int getWidth() {
						return Menu_InGame_Message_Gift.this.getElementW()*2;
						}
					});
	// Moves pY to the bottom of the message row so both buttons sit PADDING below it.
	pY = pY+pList.get(pList.size()-1).getHeight();

	// Refuse must be added second-to-last and Accept last, because actionElement picks the action
	// by index from the end. Refuse sits at x = 2 + PADDING in the left half.
	pList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Refuse"), -1, 2+CFG.PADDING, pY+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
		@Override
		public void buildElementHover(){
			// Hover lines: the sender flag with the send-back text, then a relation row showing
			// "-8" between the sender's flag and the current player's flag. The -8 is only a
			// displayed string.
			ArrayList<MenuElement_Hover_v2_Element2>	pList = new ArrayList<MenuElement_Hover_v2_Element2>();
			ArrayList<MenuElement_Hover_v2_Element_Type>	pList2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
			
			pList2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_Message_Gift.this.iOnCivID));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendGidtBack"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			pList.add(new MenuElement_Hover_v2_Element2(pList2));
			pList2.clear();
			
			pList2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Relation")+": "));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Text("-8", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_Message_Gift.this.iOnCivID, CFG.PADDING, 0));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_relations, CFG.PADDING, CFG.PADDING));
			// The current player's civilization is looked up each time the hover is built, so it
			// follows PLAYER_TURNID.
			pList2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));
			pList.add(new MenuElement_Hover_v2_Element2(pList2));
			
			
			pList2.clear();
		
			this.menuElementHover = new MenuElement_Hover_v2(pList);
		}
		@Override
		public int getWidth() {
		// Each button is getElementW() - 1.5*PADDING wide. Example: dialog width 404 gives getW
		// 400 and getElementW 200; with PADDING 8, width = 188.
		return Menu_InGame_Message_Gift.this.getElementW()-CFG.PADDING-(CFG.PADDING/2);
		}
	});

	// The x argument 2 is ignored, because getPosX below places Accept in the right half.
	pList.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Accept"), -1, 2, pY+CFG.PADDING, CFG.BUTTON_WIDTH, true) {
		@Override
		public void buildElementHover(){
			ArrayList<MenuElement_Hover_v2_Element2>	pList = new ArrayList<MenuElement_Hover_v2_Element2>();
			ArrayList<MenuElement_Hover_v2_Element_Type>	pList2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
			
			pList2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Thanks")+"!", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_Message_Gift.this.iOnCivID, CFG.PADDING, 0));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_relations_inc, CFG.PADDING, CFG.PADDING));
			pList2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));
			pList.add(new MenuElement_Hover_v2_Element2(pList2));
			
			
			pList2.clear();
		
			this.menuElementHover = new MenuElement_Hover_v2(pList);
		}
		@Override
		public int getPosX() {
		// With getElementW 200 and PADDING 8, Accept starts at x 204. Refuse spans 10 to 198, so
		// the halves are separated by a gap.
		return Menu_InGame_Message_Gift.this.getElementW()+(CFG.PADDING/2);
		}
		@Override
		public int getSFX() {
			// Replaces the button's click sound.
			return SoundsManager.SOUND_GOLD;
		}
		@Override
		public int getWidth() {
		return Menu_InGame_Message_Gift.this.getElementW()-CFG.PADDING-(CFG.PADDING/2);
		}
	});

	// Top offset: height of the top_left2 image, plus 2*PADDING, plus the title height
	// BUTTON_HEIGHT*3/5 also passed to SliderMenuTitle.
	int dialogY = ImageManager.getImage(Images.top_left2).getHeight()+(CFG.PADDING*2)+(CFG.BUTTON_HEIGHT*3/5);
	// Centred horizontally at GAME_WIDTH/2 - dialog_width/2; its height follows the same clamping
	// rule as the no-argument constructor. The title's draw is overridden to paint a layered title
	// bar.
	initMenu(new SliderMenuTitle(CFG.langManager.get("Gift"), CFG.BUTTON_HEIGHT*3/5, true, true) {
		@Override
		public void draw(SpriteBatch spriteBatch, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean isActive) {
			
			//1. tlo tytulu okna - gradient
			ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, iPosX-2+iTranslateX, iPosY-this.getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), iWidth+4-ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight());
			// Right cap of the title background, drawn flipped horizontally so it mirrors the
			// stretched left piece.
			ImageManager.getImage(Images.dialog_title).draw2(spriteBatch, (iPosX+iWidth+2-ImageManager.getImage(Images.dialog_title).getWidth())+iTranslateX, iPosY-this.getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight(), true, false);
			
			//2. gradient z boku
			spriteBatch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.165f));ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX+iTranslateX, iPosY-this.getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, this.getHeight()-2, false, true);
			// A stronger tint over the lower two thirds of the title height.
			spriteBatch.setColor(new Color(CFG.COLOR_MESSAGE_TITLE.r, CFG.COLOR_MESSAGE_TITLE.g, CFG.COLOR_MESSAGE_TITLE.b, 0.375f));ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX+iTranslateX, iPosY-(this.getHeight()*2/3)-ImageManager.getImage(Images.gradient).getHeight(), iWidth, this.getHeight()*2/3, false, true);
			
			// A dark strip PADDING tall at the bottom edge of the title.
			spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));ImageManager.getImage(Images.gradient).draw(spriteBatch, iPosX+iTranslateX, iPosY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
			
			spriteBatch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
			// A one-pixel edge line right under the title, followed by two dark one-pixel lines.
			ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, iPosX+iTranslateX, iPosY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
			
			spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX+iTranslateX, iPosY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
			spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));ImageManager.getImage(Images.line_32_off1).draw(spriteBatch, iPosX+iTranslateX, iPosY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
			
			spriteBatch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
			// Two slider_gradient halves, the right one mirrored, so the line fades from both ends
			// toward the middle.
			ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, iPosX+iTranslateX, iPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth/2, 1);
			ImageManager.getImage(Images.slider_gradient).draw(spriteBatch, (iPosX+iWidth)-(iWidth/2)+iTranslateX, iPosY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth/2, 1, true, false);
			
			// Resets the tint so the icon is not coloured by the flag-frame colour set above.
			spriteBatch.setColor(Color.WHITE);
			// Positioned from the dialog's own getPosX/getPosY, not from the iPosX/iPosY
			// parameters, and vertically centred on the title.
			ImageManager.getImage(Images.diplo_message).draw(spriteBatch, Menu_InGame_Message_Gift.this.getPosX()+(CFG.PADDING*2)+iTranslateX, Menu_InGame_Message_Gift.this.getPosY()-(getHeight()/2)-(ImageManager.getImage(Images.diplo_message).getHeight()/2));
			
			CFG.fontMain.getData().setScale(0.8f);
			// Text is centred using its width and height times 0.8 to match the scale set just
			// above.
			CFG.drawText(spriteBatch, this.getText(), iPosX+(int)(iWidth-(this.getTextWidth()*0.8f))/2+iTranslateX, iPosY+2-this.getHeight()+(int)(this.getHeight()-(this.getTextHeight()*0.8f))/2, Color.WHITE);
			// Restores the shared font scale so later text elsewhere is not drawn at 0.8.
			CFG.fontMain.getData().setScale(1.0f);
		}
		}, CFG.GAME_WIDTH/2-dialog_width/2, dialogY, dialog_width,
		pList.get(pList.size()-1).getPosY()+pList.get(pList.size()-1).getHeight()+CFG.PADDING+dialogY>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2)?(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2))-dialogY>((CFG.TEXT_HEIGHT+(CFG.PADDING*2))*6)?CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2)-dialogY:((CFG.TEXT_HEIGHT+(CFG.PADDING*2))*6):pList.get(pList.size()-1).getPosY()+pList.get(pList.size()-1).getHeight()+CFG.PADDING, pList, true, true);
	updateLanguage();
	// Starts the reveal; draw measures elapsed time from here.
	this.lTime = System.currentTimeMillis();
}


@Override
public final void actionElement(int elementID){
// Accept path. The message is fetched and acted on before it is removed, since both calls look it
// up by iMessageID.
if(elementID == getMenuElementsSize()-1){
	CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(this.iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
	CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(this.iMessageID);
	// Rebuilds the messages menu so the removed message disappears. Only this path also refreshes
	// the top bar for the player's civilization.
	CFG.menuManager.rebuildInGame_Messages();
	CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
	CFG.toast.setInView(CFG.langManager.get("Accepted")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
	// Toast stays in view for 4500 ms.
	CFG.toast.setTimeInView(4500);

	// Leaves diplomacy mode only if it differs from the view stored in
	// Menu_InGame_Messages.VIEW_BEFORE.
	if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()){
		CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
	}
	// The override of setVisible also hides every element.
	setVisible(false);
	return;
}else
if(elementID == getMenuElementsSize()-2){
	CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(this.iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

	CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(this.iMessageID);
	CFG.menuManager.rebuildInGame_Messages();
	if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()){
		CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
	}
	CFG.toast.setInView(CFG.langManager.get("GiftSentBack"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
	CFG.toast.setTimeInView(4500);
	setVisible(false);
	return;
}
// Any other element, such as the message row at index 0, just has its checkbox state toggled.
getMenuElement(elementID).setCheckboxState(!getMenuElement(elementID).getCheckboxState());
}

/**
 * Empty, so texts read from langManager in the constructor stay as built.
 */
@Override
public void updateLanguage() {
}

@Override
public void draw(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
// opening animation: the dialog is revealed downwards through a growing scissor area
if(lTime+ANIMATION_TIME>=System.currentTimeMillis()){
	
	// The scissor y converts the menu's top-down getPosY into bottom-up screen coordinates, and
	// its height grows negative with elapsed time. Example: getHeight 300, PADDING 8, 100 ms
	// elapsed gives -(308 * 0.5) = -154.
	Rectangle scissors = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-(getPosY()), this.getWidth()+4, -(int)((getHeight()+CFG.PADDING)*((float)(System.currentTimeMillis()-lTime)/(float)ANIMATION_TIME)));
	// Flushes sprites already batched so they are drawn before the scissor takes effect.
	spriteBatch.flush();
	ScissorStack.pushScissors(scissors);

	spriteBatch.setColor(Color.WHITE);
	// Frame background: a stretched left piece and a mirrored right cap, both getHeight + PADDING
	// tall.
	ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
	ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);

	spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
	// Dark gradient over the top quarter, plus a one-pixel line along the top inside the 2-pixel
	// borders.
	ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
	ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
	spriteBatch.setColor(Color.WHITE);
	
	// In this branch the pushed scissor rectangle clips drawMenu in place of beginClip.
	drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
	
	spriteBatch.setColor(Color.WHITE);
	CFG.setRender_3(true);
	endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}else{

	// After the reveal, the same frame is drawn and the content is clipped by the regular
	// beginClip/endClip pair.
	spriteBatch.setColor(Color.WHITE);
	ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX()-2+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
	ImageManager.getImage(Images.new_game_top_edge).draw2(spriteBatch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+iTranslateX, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);

	spriteBatch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
	ImageManager.getImage(Images.gradient).draw(spriteBatch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+iTranslateY, getWidth()-4, getHeight()/4);
	ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX()+2+iTranslateX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+iTranslateY, getWidth()-4, 1);
	spriteBatch.setColor(Color.WHITE);
	
	beginClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
	drawMenu(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
	spriteBatch.setColor(Color.WHITE);
	endClip(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
	}
}

@Override
public void drawScrollPos(SpriteBatch spriteBatch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
// The scroll position is drawn only while the pointer is over this menu.
if(sliderMenuIsActive){
super.drawScrollPos(spriteBatch, iTranslateX, iTranslateY, sliderMenuIsActive);
}
}
/**
 * Half the inner width with integer division; the button widths and Accept's x position are based
 * on it.
 */
public final int getElementW(){
return getW()/2;
}
/**
 * Inner width: the dialog width minus 2 pixels at each side, matching the x offset 2 used by the
 * elements.
 */
public final int getW(){
return getWidth()-4;
}

@Override
public void setVisible(boolean visible){
	// Hiding also hides every element; showing does not make them visible again.
	super.setVisible(visible);
	if(!visible){
		for(int i = 0; i < this.getMenuElementsSize(); i++){
			this.getMenuElement(i).setVisible(false);
		}
	}
}
}
