/*
 * A message telling a civilization it lost control of an unsupplied province, where iValue is the
 * province ID and iFromCivID the sending civilization. It builds a multi-row hover tooltip and
 * expires after two turns. Accepting or declining has the same effect, and only for the
 * civilization whose turn it is: a toast appears, the province is selected, and the map may be
 * centered on it. onAction handles a click by calling onDecline, then removing the message and
 * rebuilding the messages menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

public class Message_ProvincesNotSupplied_LostControl extends Message
{
    //  CONSTRUCTORS
    public Message_ProvincesNotSupplied_LostControl(int fromCivID, int value)
    {
        super(fromCivID, value);

        messageType = Message_Type.PROVINCES_NOT_SUPPLIED_LOST_CONTROL;
        // The hover's expiry row reads this count, so it sets both the "turns left" text and the
        // shown expiry date.
        iNumOfTurnsLeft = 2;
    }

    //  METHODS
    public int getBGImageID()
    {
        return Images.messages_r;
    }

    public MenuElement_Hover_v2 getHover()
    {
        ArrayList<MenuElement_Hover_v2_Element2> rows = new ArrayList<>();
        // One list is refilled for every row: it is filled, wrapped into a row, added to rows,
        // then cleared before the next row is built.
        ArrayList elements = new ArrayList<>();
        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("LostControlOverProvince") + ": ", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iValue).getName()));
        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.provinces, CFG.PADDING, 0));
        rows.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProvinceIsNotSupplied"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.difficulty_hell, CFG.PADDING, 0));
        rows.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Space());
        rows.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The date is the one for TURN_ID + iNumOfTurnsLeft; for example, on turn 10 with 2 turns
        // left it shows the date of turn 12.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        rows.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        // The leader row is added only when the sender has leader data, so a civilization without
        // a leader gets a four-row tooltip.
        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null)
        {
            elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            rows.add(new MenuElement_Hover_v2_Element2(elements));
            elements.clear();
        }

        return new MenuElement_Hover_v2(rows);
    }

    public int getImageID()
    {
        return Images.provinces;
    }

    public void onAccept(int civID)
    {
        // Another civilization accepting the message produces no toast, selection or camera
        // change.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID)
        {
            CFG.toast.setInView(CFG.langManager.get("LostControlOverProvince"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);
            CFG.game.setActiveProvinceID(iValue);

            // The map is centered only when getDrawProvince reports false; otherwise the camera
            // stays where it is.
            if(!CFG.game.getProvince(CFG.game.getActiveProvinceID()).getDrawProvince())
                CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    public void onAction(int messageIndex)
    {
        // The message is fetched by index and declined before removeMessage runs, because removing
        // it first could shift the index onto a different message.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageIndex).onDecline(
        CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageIndex);
        CFG.menuManager.rebuildInGame_Messages();
    }

    public void onDecline(int civID)
    {
        // This is the same logic as onAccept, so a click through onAction behaves exactly like
        // accepting.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID)
        {
            CFG.toast.setInView(CFG.langManager.get("LostControlOverProvince"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);
            CFG.game.setActiveProvinceID(iValue);

            if(!CFG.game.getProvince(CFG.game.getActiveProvinceID()).getDrawProvince())
                CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }
}
