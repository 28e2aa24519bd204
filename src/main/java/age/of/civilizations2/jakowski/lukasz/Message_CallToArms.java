package age.of.civilizations2.jakowski.lukasz;

/**
 * A call to arms: the ally iFromCivID asks to join its war against iValue. A click opens
 * Menu_InGame_JoinAWar (while the war lasts) and removes the message.
 */
public class Message_CallToArms extends Message_Proposal {

    public Message_CallToArms(int iFromCivID, int iWarAgainstCivID) {
        super(iFromCivID, iWarAgainstCivID);
        messageType = Message_Type.CALL_TO_ARMS;
    }

    @Override
    public int getImageID() {
        return Images.diplo_war;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("JoinAWar");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("JoinAWarAgainst") + " " + CFG.game.getCiv(iValue).getCivName();
    }

    @Override
    public void onAccept(int iCivID) {
        WarManager.joinAWar(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onAction(int iMessageID) {
        int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
        CFG.game.getCiv(iPlayerCivID).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
        CFG.menuManager.rebuildInGame_Messages();
        if (CFG.game.getCivsAtWar(iFromCivID, iValue)) {
            CFG.menuManager.rebuildInGame_JoinAWar(iFromCivID, iValue);
        }
    }
}
