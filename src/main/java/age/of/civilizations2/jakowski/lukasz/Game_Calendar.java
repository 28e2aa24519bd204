/*
 * Keeps the turn number and the date it maps to, one month per turn from START_MONTH of
 * START_YEAR, with the day always START_DAY. nextTurn advances TURN_ID and rebuilds month and year
 * from it, so the current date and getDate_ByTurnID never drift apart.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Turns and the date: turn 1 is 1 January 1900 and each turn is one month.
 */
public class Game_Calendar {

    static final int START_DAY = 1;
    static final int START_MONTH = 1;
    static final int START_YEAR = 1900;

    public static int TURN_ID = 1;
    public static int currentDay = START_DAY;
    public static int currentMonth = START_MONTH;
    public static int currentYear = START_YEAR;

    private static final String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December" };

    // months since 1 January of year 0 for the given turn
    private static int getMonths_ByTurnID(int iTurnID) {
        // Turn 1 gives 1900 * 12 + 0 + 0 = 22800; turn 14 gives 22813, which is February 1901.
        return START_YEAR * 12 + (START_MONTH - 1) + (iTurnID - 1);
    }

    public static String getDate_ByTurnID(int iTurnID) {
        int iMonths = getMonths_ByTurnID(iTurnID);
        // floorMod and floorDiv keep the month index in 0..11 even below turn 1: turn 0 gives
        // 22799, which is December 1899.
        return START_DAY + " " + MONTHS[Math.floorMod(iMonths, 12)] + " " + Math.floorDiv(iMonths, 12);
    }

    public static String getCurrentDate() {
        // currentMonth is 1-based, so it is shifted to index MONTHS.
        return currentDay + " " + MONTHS[currentMonth - 1] + " " + currentYear;
    }

    public static void nextTurn() {
        TURN_ID++;
        int iMonths = getMonths_ByTurnID(TURN_ID);
        currentDay = START_DAY;
        // The +1 turns the 0-based month into currentMonth's 1-based form.
        currentMonth = Math.floorMod(iMonths, 12) + 1;
        currentYear = Math.floorDiv(iMonths, 12);
    }
}
