package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's history (CFG.historyManager): the logs of what happened, with their turn.
 */
public class HistoryManager {

    public List<HistoryLog> lHistory = new ArrayList<HistoryLog>();

    public void addHistoryLog(HistoryLog historyLog) {
        lHistory.add(historyLog);
    }
}
