/*
 * A message telling a civilization that a nuclear reactor was built in the province stored in
 * iValue. It supplies the radiation icon and background. It builds a hover tooltip from the
 * province's current reactor level: the province, the reactor name, the military-upkeep bonus, the
 * expiry and the leader. Accepting or declining shows the same toast, but only for the player
 * whose turn it is. Acting on it focuses the map on the province, then declines and removes the
 * message from that player's message box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class Message_Bulit_NuclearReactor extends Message{

    @Override
    public int getImageID() {
        return Images.b_radiation;
    }

    @Override
    public int getBGImageID() {
        return Images.messages_g;
    }

    //iValue1 - ProvinceID
    public Message_Bulit_NuclearReactor(int iFromCivID, int iValue1) {
        super(iFromCivID, iValue1);
        this.messageType = Message_Type.BUILT_NUCLEAR_REACTOR;
        // The message lasts one turn, so the expiry row in the hover shows one turn and the date
        // of TURN_ID + 1.
        this.iNumOfTurnsLeft=1;
    }

    @Override
    public MenuElement_Hover_v2 getHover() {
        ArrayList<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
        ArrayList as = new ArrayList<>();
        as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildingBuiltIn")+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        // A province with an empty name falls back to the translated generic "Province" label.
        as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iValue).getName().length()>0 ? CFG.game.getProvince(iValue).getName() : CFG.langManager.get("Province")));
        as.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(as));
        as.clear();

        // The reactor name and bonus are read from the province's level when the hover is built,
        // not when the message was created.
        as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getNuclearReactor_Name(CFG.game.getProvince(iValue).getLevelOfNuclearReactor())), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        as.add(new MenuElement_Hover_v2_Element_Type_Image(Images.b_radiation,CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(as));
        as.clear();

        as.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(as));
        as.clear();

        as.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
        as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MilitaryUpkeep")+": "));
        // The bonus is scaled to a percent and truncated by the int cast, then shown with a minus
        // sign, so a bonus of 0.25 displays as "-25%".
        as.add(new MenuElement_Hover_v2_Element_Type_Text("-"+(int)(BuildingsManager.getNuclearReactor_Bonus(CFG.game.getProvince(iValue).getLevelOfNuclearReactor())*100)+"%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        as.add(new MenuElement_Hover_v2_Element_Type_Image(Images.population_growth,CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(as));
        as.clear();

        as.add(new MenuElement_Hover_v2_Element_Type_Space());

        elements.add(new MenuElement_Hover_v2_Element2(as));
        as.clear();

        as.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        as.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        elements.add(new MenuElement_Hover_v2_Element2(as));
        as.clear();

        // The leader row is added only when the sending civilization has leader data, so the
        // tooltip can end at the expiry row.
        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData!=null){
            as.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            as.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID,CFG.PADDING, 0));
            elements.add(new MenuElement_Hover_v2_Element2(as));
            as.clear();
        }
        return new MenuElement_Hover_v2(elements);
    }

    @Override
    public void onAccept(int callerCivID) {
        // Other callers, such as a civilization whose turn it is not, get no toast.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==callerCivID){
            ArrayList<String> text = new ArrayList<String>();
            ArrayList<Color> colors = new ArrayList<Color>();
            // The province name and ": " are prefixed only when the name is non-empty; otherwise
            // the toast shows just the reactor name.
            text.add((CFG.game.getProvince(iValue).getName().length()>0 ? CFG.game.getProvince(iValue).getName() + ": " : "")+CFG.langManager.get(BuildingsManager.getNuclearReactor_Name(CFG.game.getProvince(iValue).getLevelOfNuclearReactor())));
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(text, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onDecline(int callerCivID) {
        // Same toast and turn check as onAccept; declining has no other effect here.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()==callerCivID){
            ArrayList<String> text = new ArrayList<String>();
            ArrayList<Color> colors = new ArrayList<Color>();
            text.add((CFG.game.getProvince(iValue).getName().length()>0 ? CFG.game.getProvince(iValue).getName() + ": " : "")+CFG.langManager.get(BuildingsManager.getNuclearReactor_Name(CFG.game.getProvince(iValue).getLevelOfNuclearReactor())));
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setInView(text, colors);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    public void onAction(int messageIndex) {
            CFG.game.setActiveProvinceID(iValue);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            // The message is looked up by messageIndex in the current player's box and declined
            // before it is removed, so the lookup happens while the index still points to it.
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageIndex).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageIndex);
            // Rebuilding the in-game message menu makes the removal visible.
            CFG.menuManager.rebuildInGame_Messages();
    }
}
