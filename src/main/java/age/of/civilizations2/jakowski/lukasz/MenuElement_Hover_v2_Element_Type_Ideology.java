package age.of.civilizations2.jakowski.lukasz;

/**
 * The icon of an ideology in a hover. The game has one ideology yet, drawn with the diplomacy icon.
 */
public class MenuElement_Hover_v2_Element_Type_Ideology extends MenuElement_Hover_v2_Element_Type_Image {

    public MenuElement_Hover_v2_Element_Type_Ideology(int iIdeologyID, int iPaddingLeft, int iPaddingRight) {
        super(Images.top_diplomacy_points, iPaddingLeft, iPaddingRight);
    }
}
