package age.of.civilizations2.jakowski.lukasz;

/**
 * How a condition joins the conditions before it in a trigger.
 */
public enum Event_Type {
    AND,
    NOT,
    OR,
}
