/*
 * Builds a one-turn notice that a shelter was finished in a province. The constructor fixes the
 * turn count at 1. getHover assembles a tooltip from the province held in iValue and the sender
 * civ in iFromCivID, and the two image getters supply its icons. onAccept and onDecline each show
 * the same toast naming the province and shelter level, but only for the civ whose turn it is.
 * onAction centers the map on that province, runs the stored message's onDecline, then removes it
 * from the current player's message box and rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

//###################################################################################################################################
public class Message_Bulit_Shelter extends Message {
    /**
     * Every method below passes value to getProvince as a province ID, and uses fromCivID as the
     * civ whose flag and leader appear in the hover.
     */
    public Message_Bulit_Shelter(int fromCivID, int value) {
        super(fromCivID, value);
        messageType     = Message_Type.BUILT_NUCLEAR_REACTOR;
        // With one turn left, the expiry row of the hover shows the date one turn after
        // Game_Calendar.TURN_ID.
        iNumOfTurnsLeft = 1;
    }
//###################################################################################################################################
    @Override
    public int getBGImageID() { return Images.messages_g; }
//###################################################################################################################################
    @Override
    public MenuElement_Hover_v2 getHover() {
        // One raw list serves every row: items are added, the row is wrapped and appended to
        // sections, then the list is cleared before the next row is filled.
        ArrayList<MenuElement_Hover_v2_Element2> sections    = new ArrayList<>();
        ArrayList                                contentLine = new ArrayList<>();

        // Section 1
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.langManager.get("BuildingBuiltIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        // An empty province name falls back to the localized generic word for province, so this
        // row never shows a blank name.
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.game.getProvince(iValue).getName().length() > 0 ? CFG.game.getProvince(iValue).getName() : CFG.langManager.get("Province")));
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Flag (iFromCivID, CFG.PADDING, 0));
        sections.add(new MenuElement_Hover_v2_Element2(contentLine));
        contentLine.clear();

        // Section 2
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.langManager.get(BuildingsManager.getShelter_Name(CFG.game.getProvince(iValue).getLevelOfShelter())), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Image (Images.b_shelter, CFG.PADDING, 0));
        sections.add(new MenuElement_Hover_v2_Element2(contentLine));
        contentLine.clear();

        // Section x
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Space ());
        sections.add(new MenuElement_Hover_v2_Element2(contentLine));
        contentLine.clear();

        // Section 3
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (" - "));
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.langManager.get("MilitaryUpkeep") + ": "));
        // The bonus fraction is scaled to a percentage, truncated by the int cast and prefixed
        // with a minus: a bonus of 0.157 gives 15.7, cut to 15, shown as "-15%".
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text ("-" + (int) (BuildingsManager.getShelter_Bonus(CFG.game.getProvince(iValue).getLevelOfShelter()) * 100f) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Image (Images.population_growth, CFG.PADDING, 0));
        sections.add(new MenuElement_Hover_v2_Element2(contentLine));
        contentLine.clear();

        // Section x
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Space ());
        sections.add(new MenuElement_Hover_v2_Element2(contentLine));
        contentLine.clear();

        // Section others
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Image (Images.diplo_message));
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.langManager.get("MessageWillExpireIn") + ": "));
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // Adding iNumOfTurnsLeft to the current turn ID gives the expiry turn, which is turned
        // into a calendar date in brackets.
        contentLine.add(new MenuElement_Hover_v2_Element_Type_Text ("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        sections.add(new MenuElement_Hover_v2_Element2(contentLine));
        contentLine.clear();

        // Optional
        if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            contentLine.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            contentLine.add(new MenuElement_Hover_v2_Element_Type_Flag (iFromCivID, CFG.PADDING, 0));
            sections.add(new MenuElement_Hover_v2_Element2(contentLine));
            contentLine.clear();
        }

        return new MenuElement_Hover_v2(sections);
    }
//###################################################################################################################################
    @Override
    public int getImageID() { return Images.b_shelter; }
//###################################################################################################################################
    @Override
    public void onAccept(int playerCivID) {
        // Only the player whose turn it is gets the toast, so processing this message for another
        // civ shows nothing.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerCivID) {
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<Color>  colors = new ArrayList<>();
            // An empty province name drops both the name and the ": " separator, leaving only the
            // shelter level name; a named province gives "Name: ShelterLevel".
            texts.add((CFG.game.getProvince(iValue).getName().length() > 0 ? CFG.game.getProvince(iValue).getName() + ": " : "") + CFG.langManager.get(BuildingsManager.getShelter_Name(CFG.game.getProvince(iValue).getLevelOfShelter())));  colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(texts, colors);
            CFG.toast.setTimeInView(6000);
        }
    }
//###################################################################################################################################
    @Override
    public void onAction(int id_index) {
        // The active province must be set first, because the next line reads it back through
        // getActiveProvinceID to center the map.
        CFG.game.setActiveProvinceID(iValue);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

        // The message is fetched by id_index before removeMessage runs, so onDecline is called on
        // that message while it is still in the box.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(id_index).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(id_index);

        CFG.menuManager.rebuildInGame_Messages();
    }
//###################################################################################################################################
    @Override
    public void onDecline(int playerCivID) {
        // Shows the same text as onAccept, so the player sees one toast whether the message is
        // accepted or declined, including the decline made by onAction.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == playerCivID) {
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<Color>  colors = new ArrayList<>();
            texts.add((CFG.game.getProvince(iValue).getName().length() > 0 ? CFG.game.getProvince(iValue).getName() + ": " : "") + CFG.langManager.get(BuildingsManager.getShelter_Name(CFG.game.getProvince(iValue).getLevelOfShelter())));  colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(texts, colors);
            CFG.toast.setTimeInView(6000);
        }
    }
//###################################################################################################################################
}
