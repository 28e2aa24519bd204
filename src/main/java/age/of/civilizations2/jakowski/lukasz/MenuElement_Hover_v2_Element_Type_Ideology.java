package age.of.civilizations2.jakowski.lukasz;

/**
 * The icon of an ideology in a hover. Every ideology is drawn with the diplomacy icon; the id is not used.
 */
public class MenuElement_Hover_v2_Element_Type_Ideology extends MenuElement_Hover_v2_Element_Type_Image {

    public MenuElement_Hover_v2_Element_Type_Ideology(int iIdeologyID, int iPaddingLeft, int iPaddingRight) {
        super(Images.top_diplomacy_points, iPaddingLeft, iPaddingRight);
    }
}
