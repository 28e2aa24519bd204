package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages a civilization has received, oldest first. A message's ID is its index here.
 */
public class Civilization_MessageBox {

    // the oldest messages are dropped above this count
    public static final int MAX_MESSAGES = 40;

    private final List<Message> lMessages = new ArrayList<Message>();

    public void addMessage(Message nMessage) {
        lMessages.add(nMessage);
        while (lMessages.size() > MAX_MESSAGES) {
            lMessages.remove(0);
        }
        if (CFG.menuManager != null) {
            CFG.menuManager.rebuildInGame_Messages();
        }
    }

    public Message getMessage(int i) {
        return lMessages.get(i);
    }

    public void removeMessage(int i) {
        if (i >= 0 && i < lMessages.size()) {
            lMessages.remove(i);
        }
    }

    public int getMessagesSize() {
        return lMessages.size();
    }

    // once per turn: count each message down and drop the ones that expired
    public void updateMessages() {
        for (int i = lMessages.size() - 1; i >= 0; i--) {
            lMessages.get(i).iNumOfTurnsLeft--;
            if (lMessages.get(i).iNumOfTurnsLeft <= 0) {
                lMessages.remove(i);
            }
        }
    }
}
