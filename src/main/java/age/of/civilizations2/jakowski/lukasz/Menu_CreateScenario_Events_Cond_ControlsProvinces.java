/*
 * Builds the editor screen for one "controls provinces" event condition: the condition picked by
 * the events manager's edit trigger and edit condition IDs. Every button reads and writes that
 * condition object directly, so both IDs must point at an existing condition before the menu is
 * built, drawn or clicked. The civilization and province buttons hand off to shared selection
 * views, and the language refresh rebuilds all labels from the condition's current state. The Save
 * button only leaves the screen, because edits are already stored in the condition.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_CreateScenario_Events_Cond_ControlsProvinces extends SliderMenu {

	public Menu_CreateScenario_Events_Cond_ControlsProvinces() {
		ArrayList<MenuElement> menu = new ArrayList<MenuElement>();
        
        int posY = CFG.PADDING;
        
        // Element 0, labelled "Save" in updateLanguage; actionElement case 0 only navigates back.
        menu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        
        // Each logic button recolors itself on every draw by comparing the live conditionType, so
        // the highlight follows clicks in actionElement with no extra refresh.
        menu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH/3, CFG.BUTTON_HEIGHT, true) {
        	@Override
			public Color getColor(boolean b) {
        		return (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.AND)?CFG.COLOR_TEXT_MODIFIER_POSITIVE:super.getColor(b);
        	}
        });
        menu.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH/3, posY, CFG.GAME_WIDTH/3, CFG.BUTTON_HEIGHT, true) {
        	@Override
			public Color getColor(boolean b) {
        		return (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.NOT)?CFG.COLOR_TEXT_MODIFIER_POSITIVE:super.getColor(b);
        	}
        });
        // The third button absorbs integer-division rounding: with GAME_WIDTH 1000 the first two
        // get 333 pixels each, and this one starts at 667 and is 1000 - 666 = 334 wide, so the row
        // fills the full width exactly.
        menu.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH-CFG.GAME_WIDTH/3, posY, CFG.GAME_WIDTH-CFG.GAME_WIDTH/3*2, CFG.BUTTON_HEIGHT, true) {
        	@Override
			public Color getColor(boolean b) {
        		return (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.OR)?CFG.COLOR_TEXT_MODIFIER_POSITIVE:super.getColor(b);
        	}
        });
        // The three buttons above share one row, so posY advances only once, by the last button's
        // height. The Save button goes to the bottom in initMenuWithBackButton.
        posY+=menu.get(menu.size()-1).getHeight()+CFG.PADDING;
        
        // Element 4 opens the civilization picker; draw places the flag inside the left part of
        // its area, before its text.
        menu.add(new Button_Menu(null, (int) (50*CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        posY+=menu.get(menu.size()-1).getHeight()+CFG.PADDING;
        menu.add(new Button_Menu(null, (int) (50*CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        // A double padding gap separates the two selection buttons from the slider.
        posY+=menu.get(menu.size()-1).getHeight()+CFG.PADDING*2;

        // Element 6 ranges over 0 to 100 and starts at the condition's stored value, so reopening
        // the screen shows the saved percentage.
        menu.add(new Slider_BG(0, posY,
                CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT-CFG.PADDING*2,
                0, 100, CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue()) {
			@Override
        	public String getDrawText() {
            	// getText holds the "PercentageOfProvinces: " prefix set in updateLanguage, so a
            	// current of 40 draws as that prefix followed by "40%".
            	return getText()+""+getCurrent()+"%";
        	}
        });
        posY+=menu.get(menu.size()-1).getHeight()+CFG.PADDING;
        
        // Labels are set only after initMenuWithBackButton, because updateLanguage reaches the
        // elements by index and they must exist first.
        initMenuWithBackButton(new SliderMenuTitle(null, (CFG.BUTTON_HEIGHT*3)/4, false, false), 0, (CFG.BUTTON_HEIGHT*3)/4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT-((CFG.BUTTON_HEIGHT*3)/4), menu);
        updateLanguage();
	}
	
	@Override
	public void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
		super.beginClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
		{
			super.drawMenu(sb, iTranslateX, iTranslateY, sliderMenuIsActive);

			try {
				// The flag is centered on half of element 4's text offset; getMenuPosY is added
				// because element positions are relative to the menu. An unknown civ ID makes
				// getCiv throw IndexOutOfBoundsException.
				CFG.game.getCiv(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()).getFlag().draw(sb, getMenuElement(4).getPosX()+getMenuElement(4).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2 + iTranslateX, -CFG.game.getCiv(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()).getFlag().getHeight()+getMenuElement(4).getPosY()+getMenuPosY()+getMenuElement(4).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2 + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
			} catch (IndexOutOfBoundsException e) {
				// Fallback for a civ ID that does not resolve: the random-civilization image is
				// drawn at the same spot and size.
				ImageManager.getImage(Images.randomCivilizationFlag).draw(sb, getMenuElement(4).getPosX()+getMenuElement(4).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2 + iTranslateX, getMenuElement(4).getPosY()-ImageManager.getImage(Images.randomCivilizationFlag).getHeight()+getMenuPosY()+getMenuElement(4).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2 + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
			}
			
			// Drawn after the flag, so the frame sits on top of whichever flag was drawn.
			ImageManager.getImage(Images.flag_rect).draw(sb, getMenuElement(4).getPosX()+getMenuElement(4).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2 + iTranslateX, getMenuElement(4).getPosY()+getMenuPosY()+getMenuElement(4).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2 + iTranslateY);
		}
		super.endClip(sb, iTranslateX, iTranslateY, sliderMenuIsActive);
	}
	
	@Override
	public final void actionElement(int iID) {
		switch (iID) {
		case 0:
			onBackPressed();
			break;
		case 1:
			CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType = Event_Type.AND;
			// The toast shows the clicked button's translated label as confirmation.
			CFG.toast.setInView(getMenuElement(iID).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
			break;
		case 2:
			CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType = Event_Type.NOT;
			CFG.toast.setInView(getMenuElement(iID).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
			break;
		case 3:
			CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType = Event_Type.OR;
			CFG.toast.setInView(getMenuElement(iID).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
			break;
		case 4:
			// The action is set on the shared events manager before the view switch, so the
			// civilization picker sees it as soon as it opens.
			CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_CIV_CONTROL_PROVINCES;
			CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV);
			break;
		case 5:
			// The global selection is cleared and then refilled from the condition, so the
			// province view opens with exactly this condition's saved provinces and none left over
			// from earlier use.
			CFG.game.getSelectedProvinces().clearSelectedProvinces();
			{
				for (int i=0; i<CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size(); i++) {
					CFG.game.getSelectedProvinces().addProvince(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().get(i));
				}
				CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_CONTROLS_PROVINCES;
				CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
			}
			break;
		case 6:
			// The slider's current value is written straight into the condition on every change;
			// there is no separate commit step.
			CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).setValue(getMenuElement(iID).getCurrent());
			break;
		}
	}
	
	@Override
	public final void onBackPressed() {
		// Returns to the trigger editor with the reverse animation.
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
		CFG.menuManager.setBackAnimation(true);
	}
	
	@Override
	public void updateLanguage() {
		getMenuElement(0).setText(CFG.langManager.get("Save"));
		getMenuElement(1).setText(CFG.langManager.get("AND"));
		getMenuElement(2).setText(CFG.langManager.get("NOT"));
		getMenuElement(3).setText(CFG.langManager.get("OR"));
		try {
			// A civ ID above zero shows "Civilization: " and the name; zero or below shows the
			// select prompt. An out-of-range ID is caught below and falls back to the same prompt.
			getMenuElement(4).setText((CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()>0)?CFG.langManager.get("Civilization")+": "+CFG.game.getCiv(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()).getCivName():CFG.langManager.get("SelectCivilization"));
		} catch (IndexOutOfBoundsException e) {
			getMenuElement(4).setText(CFG.langManager.get("SelectCivilization"));
		}
		// The label shows only the number of stored provinces, for example "SelectProvinces: 3"
		// text followed by the count.
		getMenuElement(5).setText(CFG.langManager.get("SelectProvinces")+": "+CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size());
		getMenuElement(6).setText(CFG.langManager.get("PercentageOfProvinces")+": ");
		getTitle().setText(CFG.langManager.get("ControlsProvinces"));
	}
}
