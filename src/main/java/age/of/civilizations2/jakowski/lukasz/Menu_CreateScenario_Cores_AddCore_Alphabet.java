/*
 * Builds a one-row filter bar for the add-core scenario screen: a search button, an "all" button,
 * then one button per distinct first letter of the civilization names, in ascending order.
 * Clicking a button sets or clears the shared CFG.chosen_AlphabetCharachter and CFG.sSearch and
 * reopens the add-core view. Each button's index in the list is its action value, so the letter
 * buttons use lCharacters index value - 2. The constructor collects, sorts and lays out the
 * letters, and actionElement reads the same lCharacters.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Menu_CreateScenario_Cores_AddCore_Alphabet extends SliderMenu
{
	public String nSearch = null;
	/**
	 * Distinct first characters of civilization names in ascending order; index k belongs to the
	 * button with action value k + 2.
	 */
	public List<Character> lCharacters;
	
	public Menu_CreateScenario_Cores_AddCore_Alphabet()
	{
		final List<MenuElement> buttons = new ArrayList<MenuElement>();
		nSearch = CFG.langManager.get("Search");
		buttons.add(new Button_Menu_Classic_Search("", CFG.PADDING * 2, 0, CFG.PADDING, CFG.BUTTON_WIDTH * 2, CFG.BUTTON_HEIGHT, true) 
		{ 
			@Override
			public void buildElementHover()
			{
				final List<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				final List<MenuElement_Hover_v2_Element_Type> hoverTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				hoverTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Search"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hoverElements.add(new MenuElement_Hover_v2_Element2(hoverTypes));
				hoverTypes.clear();
				menuElementHover = new MenuElement_Hover_v2(hoverElements);
			}
			
			@Override
			public String getTextToDraw()
			{
				return nSearch + ": " + super.getTextToDraw();
			}
		});
		// The "all" button is shown as active when no letter is chosen, and as a normal button
		// otherwise.
		if(CFG.chosen_AlphabetCharachter == null)
			buttons.add(new Button_Menu_Active(null, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true) 
			{ 
				@Override
				public void buildElementHover()
				{
					final List<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
					final List<MenuElement_Hover_v2_Element_Type> hoverTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
					hoverTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
					hoverElements.add(new MenuElement_Hover_v2_Element2(hoverTypes));
					hoverTypes.clear();
					menuElementHover = new MenuElement_Hover_v2(hoverElements);
				}
			});
		else
		{
			buttons.add(new Button_Menu_Classic(null, -1, CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true) 
			{ 
				@Override
				public void buildElementHover()
				{
					final List<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
					final List<MenuElement_Hover_v2_Element_Type> hoverTypes = new ArrayList<MenuElement_Hover_v2_Element_Type>();
					hoverTypes.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllCivilizations"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
					hoverElements.add(new MenuElement_Hover_v2_Element2(hoverTypes));
					hoverTypes.clear();
					menuElementHover = new MenuElement_Hover_v2(hoverElements);
				}
			});
		}
		
		// collect the distinct first letters of all civilization names
		lCharacters = new ArrayList<Character>();
		boolean isOK;
		// Starts from civilization index 1, so civilization 0 gives no letter; this is a linear
		// scan for duplicates, comparing the boxed Character to the char by value.
		for (int i=1; i<CFG.game.getCivsSize(); i++)
		{
			isOK = true;
			for (int j=0; j<lCharacters.size(); j++)
				if (lCharacters.get(j) == CFG.game.getCiv(i).getCivName().charAt(0))
				{
					isOK = false;
					break;
				}
			if (isOK)
				lCharacters.add(CFG.game.getCiv(i).getCivName().charAt(0));
		}

		// Exchange sort by character code, so 'B' comes before 'a' and letters are not grouped by
		// case.
		for (int i=0; i<lCharacters.size()-1; i++)
		{
			for (int j=i+1; j<lCharacters.size(); j++)
			{
				if (lCharacters.get(i) > lCharacters.get(j))
				{
					char temp = lCharacters.get(i);
					lCharacters.set(i, lCharacters.get(j));
					lCharacters.set(j, temp);
				}
			}
		}
		
		for (int i=0; i<lCharacters.size(); i++)
		{
			if(CFG.chosen_AlphabetCharachter != null && lCharacters.get(i) == CFG.chosen_AlphabetCharachter.charAt(0))
				buttons.add(new Button_Menu_Active("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT * (1 + i) + CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
			else
				buttons.add(new Button_Menu_Classic("[" + lCharacters.get(i) + "]", -1, CFG.BUTTON_HEIGHT * (1 + i) + CFG.BUTTON_WIDTH * 2, CFG.PADDING, CFG.BUTTON_HEIGHT, CFG.BUTTON_HEIGHT, true));
		}
		// stretch the buttons to fill the whole width if they do not reach it
		if (buttons.get(buttons.size()-1).getPosX() + buttons.get(buttons.size() - 1).getWidth() < CFG.GAME_WIDTH)
		{
			// Spreads the space after the search button evenly over the rest; for example,
			// GAME_WIDTH 1003, BUTTON_WIDTH 100 and 5 buttons give x = 803 / 4 = 200.
			int x = (CFG.GAME_WIDTH - CFG.BUTTON_WIDTH * 2) / (buttons.size() - 1); 
			int pX = 0;
			for (int i=0; i<buttons.size()-1; i++)
			{
				if (i == 0)
				{
					buttons.get(i).setPosX(pX);
					buttons.get(i).setWidth(CFG.BUTTON_WIDTH * 2);
					pX += buttons.get(i).getWidth();
				}
				else
				{
					buttons.get(i).setPosX(pX);
					buttons.get(i).setWidth(x);
					pX += buttons.get(i).getWidth();
				}
			}
			// The last button takes whatever width is left, so the integer-division remainder ends
			// up here; in the example it is at 800 with width 1003 - 800 = 203.
			buttons.get(buttons.size()-1).setPosX(pX);
			buttons.get(buttons.size()-1).setWidth(CFG.GAME_WIDTH - pX);
		}
		
		initMenu(null, 0, CFG.BUTTON_HEIGHT * 3/4, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT + CFG.PADDING * 2, buttons, true, false);
		updateLanguage();
	}
	
	@Override
	public final void actionElement (final int value)
	{
		switch (value)
		{
			case 0:
			{
				CFG.showKeyboard();
			} break;
			case 1:
			{
				// Only changes anything when a letter or search filter is set; clicking "all" with
				// no filter does nothing.
				if (CFG.chosen_AlphabetCharachter != null || CFG.sSearch != null)
				{
					CFG.chosen_AlphabetCharachter = null;
					CFG.sSearch = null;
					CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CORES_ADD_CORE);
				}
			} break;
			default:
			{
				// Reapplies the filter when no letter is set, when a search is active, or when the
				// clicked letter differs; it clears the search so that the letter and the search
				// never both apply.
				if (CFG.chosen_AlphabetCharachter == null || CFG.sSearch != null || CFG.chosen_AlphabetCharachter.charAt(0) != lCharacters.get(value-2))
				{
					CFG.chosen_AlphabetCharachter = "" + lCharacters.get(value-2);
					CFG.sSearch = null;
					CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_CORES_ADD_CORE);
				}
			} break;
		}
	}
	
	@Override
	public void updateLanguage()
	{
		// Shows the current search text on the search button; otherwise its text stays as it was
		// set, and getTextToDraw adds the "Search: " prefix.
		if (CFG.sSearch != null)
			getMenuElement(0).setText(CFG.sSearch);
		getMenuElement(1).setText("[" + CFG.langManager.get("ALL") + "]");
	}	
}
