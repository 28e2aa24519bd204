package age.of.civilizations2.jakowski.lukasz;

/**
 * The views of the game; MenuManager shows the menus of one view at a time.
 */
public enum Menu {
    eMAINMENU,
    eCREATE_NEW_GAME,
    eINGAME,
}
