/*
 * Builds the notice a civilization gets when an investment in a province ends, with iValue holding
 * that province's ID. getHover assembles tooltip rows for the sender's flag, the province name,
 * its economy and the expiry turn. onAccept and onDecline show the same six-second toast, but only
 * to the civilization whose player is taking the turn. onAction centres the map on the province,
 * runs onDecline on the stored message, removes it from the current player's message box and
 * rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_InvestDone extends Message {

    /**
     * iValue is read as a province ID by both the hover and onAction. The message starts with two
     * turns left before it expires.
     */
    public Message_InvestDone(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        this.messageType = Message_Type.INVEST_IS_OVER;
        iNumOfTurnsLeft = 2;
    }


    @Override
    public int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> mehList = new ArrayList<>();
        ArrayList<MenuElement_Hover_v2_Element_Type> mehSinglet = new ArrayList<>();

        String province;
        // A province with an empty name falls back to the localized word "Province", so the first
        // row never begins with a bare colon.
        if(CFG.game.getProvince(iValue).getName().length()>0) {
            province = CFG.game.getProvince(iValue).getName();
        } else {
            province = CFG.langManager.get("Province");
        }

        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(province+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("InvestmentInTheProvinceIsOver")));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        // The same element list is cleared after each row is added, so every row starts from an
        // empty list.
        mehSinglet.clear();

        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Economy")+": "));
        // The province's economy value is turned into a string and passed through
        // getNumberWithSpaces before being shown in the economy colour.
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(""+ CFG.getNumberWithSpaces(""+CFG.game.getProvince(iValue).getEconomy()),CFG.COLOR_TEXT_ECONOMY));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        mehSinglet.clear();
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Space());
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        mehSinglet.clear();

        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ",CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The expiry date is the calendar date of the current turn plus the turns left. At turn 40
        // with 2 turns left, the date of turn 42 is shown.
        mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text("["+ Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID +iNumOfTurnsLeft)+"]",CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
        mehSinglet.clear();

        // The leader row is added only when the sending civilization has leader data; otherwise
        // the tooltip ends at the expiry row.
        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            mehSinglet.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            mehList.add(new MenuElement_Hover_v2_Element2(mehSinglet));
            mehSinglet.clear();
        }
        return new MenuElement_Hover_v2(mehList);
    }

    @Override
    public int getImageID() {
        return Images.economy;
    }


    @Override
    public void onAccept(int civID_Requested) {
        // The toast appears only when the given civilization ID matches the player whose turn it
        // is, so a call for any other civilization has no visible effect.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID_Requested) {
            ArrayList<String> msg = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();

            msg.add(CFG.langManager.get("InvestmentInTheProvinceIsOver"));
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(msg, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int ID) {
        // The province is made active first so that getActiveProvinceID returns it for the
        // centring call.
        CFG.game.setActiveProvinceID(iValue);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

        // The message is fetched and declined before it is removed, because getMessage(ID) needs
        // it still in the box. Passing the current player's civ ID makes onDecline's check pass,
        // so the toast is shown.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(ID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(ID);
        CFG.menuManager.rebuildInGame_Messages();

    }

    /**
     * Shows the same toast as onAccept, so accepting and declining this notice look the same to
     * the player.
     */
    @Override
    public void onDecline(int civID_Requested) {
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID_Requested) {
            ArrayList<String> msg = new ArrayList<>();
            ArrayList<Color> colors = new ArrayList<>();

            msg.add(CFG.langManager.get("InvestmentInTheProvinceIsOver"));
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(msg, colors);
            CFG.toast.setTimeInView(6000);
        }
    }


}
