package age.of.civilizations2.jakowski.lukasz;

/**
 * Types of the yes/no dialog (CFG.setDialogType). A new type adds its question key here and its
 * "yes" action to Menu_Dialog.actionAgree.
 */
public enum Dialog {
    EXIT_CREATOR("LeaveTheCreator"),
    GO_TO_WIKI("GoToWiki"),
    ABADON("AbandonProvince");

    // the language key of the question
    public final String sQuestionKey;

    Dialog(String sQuestionKey) {
        this.sQuestionKey = sQuestionKey;
    }
}
