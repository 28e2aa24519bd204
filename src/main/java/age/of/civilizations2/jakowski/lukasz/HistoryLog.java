package age.of.civilizations2.jakowski.lukasz;

/**
 * One log of the game's history (HistoryManager): the turn it happened in.
 */
public class HistoryLog {

    public final int iTurnID;

    public HistoryLog() {
        this.iTurnID = Game_Calendar.TURN_ID;
    }
}
