package age.of.civilizations2.jakowski.lukasz;

/**
 * History: two civilizations signed a non-aggression pact.
 */
public class HistoryLog_SignedNonAggressionPact extends HistoryLog {

    public final int iCivA, iCivB;

    public HistoryLog_SignedNonAggressionPact(int iCivA, int iCivB) {
        this.iCivA = iCivA;
        this.iCivB = iCivB;
    }
}
