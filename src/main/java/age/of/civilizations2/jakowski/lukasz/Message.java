package age.of.civilizations2.jakowski.lukasz;

/**
 * A message in a civilization's message box: who sent it, one value (a province, a number of
 * turns, an amount...), its type and how many turns it stays before it expires. Subclasses give
 * the icons, the hover and what accepting, declining or clicking it does.
 */
public abstract class Message {

    public int iFromCivID;
    public int iValue;
    // counted down once per turn; the message is dropped when it reaches 0
    public int iNumOfTurnsLeft = 10;
    public Message_Type messageType;

    public Message(int iFromCivID, int iValue) {
        this.iFromCivID = iFromCivID;
        this.iValue = iValue;
    }

    // background of the icon in the message bar
    public int getBGImageID() {
        return Images.messages;
    }

    public abstract int getImageID();

    public abstract MenuElement_Hover_v2 getHover();

    public void onAccept(int iCivID) {
    }

    public void onDecline(int iCivID) {
    }

    // a click on the message in the bar; iMessageID is its index in the current player's box
    public abstract void onAction(int iMessageID);
}
