package age.of.civilizations2.jakowski.lukasz;

/**
 * Base of the hover line pieces.
 */
public abstract class MenuElement_Hover_v2_Element_Type extends MenuElement_Hover_v2_Element {
}
