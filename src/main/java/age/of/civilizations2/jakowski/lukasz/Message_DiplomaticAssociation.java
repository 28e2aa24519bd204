/*
 * Proposal from iFromCivID for us to join its country for iValue gold. The hover text names the
 * sender and the gold, accepting or declining hands both civs and the amount to DiplomacyManager,
 * and a click opens the general proposal dialog since onAction is not overridden.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * iFromCivID offers to take us into its country for iValue gold.
 */
public class Message_DiplomaticAssociation extends Message_Proposal {

    public Message_DiplomaticAssociation(int iFromCivID, int iValue) {
        super(iFromCivID, iValue);
        messageType = Message_Type.DIPLOMATIC_ASSOCIATION;
    }

    @Override
    public int getImageID() {
        return Images.diplo_union;
    }

    @Override
    public String getTitle() {
        return CFG.langManager.get("ProposalToJoinСountry");
    }

    @Override
    public String getText() {
        return CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("Gold") + " " + iValue;
    }

    @Override
    public void onAccept(int iCivID) {
        DiplomacyManager.acceptDiplomaticAssociation(iCivID, iFromCivID, iValue);
    }

    @Override
    public void onDecline(int iCivID) {
        DiplomacyManager.declineDiplomaticAssociation(iCivID, iFromCivID, iValue);
    }
}
