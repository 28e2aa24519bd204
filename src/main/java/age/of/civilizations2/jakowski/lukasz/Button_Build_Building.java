/*
 * Renders one build-menu row for a building: an icon in a left column, the building and province
 * name, the required technology level with an icon, and any gold and movement costs on the right,
 * coloured by whether they can be paid. The constructor localises and measures the label, then
 * calls setMin(0) so the level text, its colour and its width exist before the first draw. setMin
 * can be called again later to recompute those three values. drawText lays everything out from
 * them and from the cost strings and flags held by Button_Build, changing the shared font scale
 * several times and restoring it to 1.0 at the end.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button_Build_Building extends Button_Build {

    /**
     * Scale for the cost text, the technology-level text and the small icons; widths measured at
     * font scale 1.0 are multiplied by it.
     */
    public static final float FONTSIZE2 = 0.6f;

    public String sProvinceName;
    /**
     * Localised label with a trailing colon and space, set at construction: the required
     * technology level here, the economy or development gain in the invest subclasses.
     */
    public String sValueLabel;
    /**
     * Value text, its colour and its pixel width are kept in step by setMin; drawText only reads
     * them.
     */
    public String sValue;
    public Color oColor = Color.WHITE;
    public int iValueWidth;
    /**
     * Width of sValueLabel at FONTSIZE2, used to start the level value right after the label.
     */
    public int iValueLabelWidth;

    public Button_Build_Building(String sText, String sProvinceName, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth){
        super(sText, iPosX, iPosY, iMovementCost, iWidth, CFG.BUTTON_HEIGHT, iImageID, true, false, iCost, 0.0f);
        this.sProvinceName = sProvinceName;
        this.sValueLabel = CFG.langManager.get("RequiredTechnologyLevel")+": ";

        CFG.glyphLayout.setText(CFG.fontMain, sValueLabel);
        // The measurement uses the font's current scale and is then multiplied by FONTSIZE2, so it
        // is correct only when the font is at 1.0, which drawText restores on exit.
        iValueLabelWidth = (int) (CFG.glyphLayout.width * FONTSIZE2);

        // Fills sValue, oColor and iValueWidth before any draw, giving "0.0"; this reads the
        // current player's civilization, so a loaded game with a current player is needed here.
        setMin(0);
    }

    /**
     * The two offset arguments are added to every x and y, shifting the whole row; the icon is
     * centred in a column Button_Diplomacy.iDiploWidth wide and vertically in the button.
     */
    @Override
    public void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean isActive){

        // draw icon
        ImageManager.getImage(iImageID).draw(batch, getPosX()+Button_Diplomacy.iDiploWidth/2-ImageManager.getImage(iImageID).getWidth()/2+iTranslateX, getPosY()+getHeight()/2-ImageManager.getImage(iImageID).getHeight()/2+iTranslateY);

        // With both costs present, gold sits in the upper half and movement in the lower, each
        // icon flush to the right padding and its text placed before it by the measured text
        // width.
        if (sCost.length() > 0 && sMovementCost.length() > 0){

            if (sCost.length() > 0){
                ImageManager.getImage(Images.top_gold).draw(batch, getPosX()+getWidth()-CFG.PADDING*2 - (int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, FONTSIZE2))+iTranslateX, getPosY()+getHeight()/2-(int)(ImageManager.getImage(Images.top_gold).getHeight()*getImageScale(Images.top_gold, FONTSIZE2))-ImageManager.getImage(Images.top_gold).getHeight()-CFG.PADDING/2+iTranslateY, (int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, FONTSIZE2)), (int)(ImageManager.getImage(Images.top_gold).getHeight()*getImageScale(Images.top_gold, FONTSIZE2)));

                CFG.fontMain.getData().setScale(FONTSIZE2);

                // Gold text turns to the negative colour when canBuild_MoneyCost is false.
                CFG.drawTextWithShadow(batch, sCost, getPosX()+getWidth()-CFG.PADDING*2 - (int)(ImageManager.getImage(Images.top_gold).getWidth()*getImageScale(Images.top_gold, FONTSIZE2))-CFG.PADDING-iCostWidth+iTranslateX, getPosY()+getHeight()/2-CFG.PADDING/2-(int)(getTextHeight()*FONTSIZE2)+iTranslateY, canBuild_MoneyCost ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            }

            if (sMovementCost.length() > 0){
                ImageManager.getImage(Images.top_movement_points).draw(batch, getPosX()+getWidth()-CFG.PADDING*2 - (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, FONTSIZE2))+iTranslateX, getPosY()+getHeight()/2-ImageManager.getImage(Images.top_movement_points).getHeight()+CFG.PADDING/2+iTranslateY, (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, FONTSIZE2)), (int)(ImageManager.getImage(Images.top_movement_points).getHeight()*getImageScale(Images.top_movement_points, FONTSIZE2)));

                CFG.fontMain.getData().setScale(FONTSIZE2);

                CFG.drawTextWithShadow(batch, sMovementCost, getPosX()+getWidth()-CFG.PADDING*2 - iMovementCostWidth - (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, FONTSIZE2)) - CFG.PADDING+iTranslateX, getPosY()+getHeight()/2+CFG.PADDING/2+iTranslateY, canBuild_Movement ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE);

            }
        }
        else if (sMovementCost.length() > 0){
            // With only a movement cost, its icon and text are centred vertically instead.
            ImageManager.getImage(Images.top_movement_points).draw(batch, getPosX()+getWidth()-CFG.PADDING*2 - (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, FONTSIZE2))+iTranslateX, getPosY()+getHeight()/2-ImageManager.getImage(Images.top_movement_points).getHeight() - (int)(ImageManager.getImage(Images.top_movement_points).getHeight()*getImageScale(Images.top_movement_points, FONTSIZE2))/2+iTranslateY, (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, FONTSIZE2)), (int)(ImageManager.getImage(Images.top_movement_points).getHeight()*getImageScale(Images.top_movement_points, FONTSIZE2)));

            CFG.fontMain.getData().setScale(FONTSIZE2);

            CFG.drawTextWithShadow(batch, sMovementCost, getPosX()+getWidth()-CFG.PADDING*2 - iMovementCostWidth - (int)(ImageManager.getImage(Images.top_movement_points).getWidth()*getImageScale(Images.top_movement_points, FONTSIZE2)) - CFG.PADDING+iTranslateX, getPosY()+getHeight()/2-(int)(getTextHeight()*FONTSIZE2)/2+iTranslateY, canBuild_Movement ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE);
        }

        // draw button name
        CFG.fontMain.getData().setScale(0.7f);
        // Name and province share the upper line at scale 0.7, the province starting where the
        // name's width at that scale ends.
        CFG.drawTextWithShadow(batch, getText(), getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+iTranslateX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.7f)-CFG.PADDING/2+iTranslateY, getColor(isActive));

        // draw province name
        CFG.drawTextWithShadow(batch, sProvinceName, getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+(int)(getTextWidth()*0.7f)+iTranslateX, getPosY()+getHeight()/2-(int)(getTextHeight()*0.7f)-CFG.PADDING/2+iTranslateY, CFG.COLOR_TEXT_NUM_OF_PROVINCES);

        // draw required technology level label
        CFG.fontMain.getData().setScale(FONTSIZE2);
        // Label and value sit in the lower half at scale 0.6, the value offset by iValueLabelWidth, then
        // the technology icon after iValueWidth plus padding.
        CFG.drawTextWithShadow(batch, sValueLabel, getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+iTranslateX, getPosY()+getHeight()/2+CFG.PADDING/2+iTranslateY, CFG.COLOR_TEXT_OPTIONS_NS_HOVER);

        // draw required technology level value
        CFG.drawTextWithShadow(batch, sValue, getPosX()+CFG.PADDING+Button_Diplomacy.iDiploWidth+iValueLabelWidth+iTranslateX, getPosY()+getHeight()/2+CFG.PADDING/2+iTranslateY, oColor);

        // draw technology icon
        ImageManager.getImage(Images.technology).draw(batch, getPosX()+CFG.PADDING*2+iValueWidth+Button_Diplomacy.iDiploWidth+iValueLabelWidth+iTranslateX, getPosY()+getHeight()/2+CFG.PADDING/2-ImageManager.getImage(Images.technology).getHeight()+iTranslateY, (int)(ImageManager.getImage(Images.technology).getWidth()*getImageScale(Images.technology, FONTSIZE2)), (int)(ImageManager.getImage(Images.technology).getHeight()*getImageScale(Images.technology, FONTSIZE2)));

        // Restores the shared font's default scale so later drawing and width measurements are not
        // shrunk.
        CFG.fontMain.getData().setScale(1.0f);
    }

    /**
     * Treats the argument as a level times 100, so 150 becomes "1.5"; compared with the current
     * player's civilization technology level, 1.5 against 1.2 picks the negative colour, and the
     * colour stays fixed until the next call.
     */
    @Override
    public void setMin(int iTechLevelX100){
        sValue = ""+(float)iTechLevelX100/100;
        oColor = (float)iTechLevelX100/100 <= CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2;

        CFG.glyphLayout.setText(CFG.fontMain, sValue);
        iValueWidth = (int) (CFG.glyphLayout.width * FONTSIZE2);
    }

}
