package age.of.civilizations2.jakowski.lukasz;

/**
 * Base of the build-menu rows: an icon, a title and, on the right, a gold cost and a second cost
 * (movement points, or diplomacy points in Button_Build_DiplomacyCost), each in the negative colour
 * when the current player cannot pay it; or the turns left of a construction, or a technology
 * requirement. Costs of 0 are not shown.
 */
public class Button_Build extends Button {

    protected int iImageID;
    protected String sCost = "";
    protected int iCostWidth = 0;
    // movement cost in tenths of a point, shown as a point value
    protected String sMovementCost = "";
    protected int iMovementCostWidth = 0;
    protected boolean canBuild_MoneyCost;
    protected boolean canBuild_Movement;
    // a construction in progress shows sConstruction (turns left) instead of the costs
    protected boolean inConstruction = false;
    protected String sConstruction = "";
    protected int iConstructionWidth = 0;
    // a missing technology requirement shows sTech instead of the costs
    protected String sTech = "";
    protected int iTechWidth = 0;
    protected int iCost;
    protected float fProcent;
    // hover pulse of the icon
    protected long lTime = 0;
    protected boolean backAnimation = false;
    protected float fAlphaMod = 0.0f;

    // iMovementCost: the second cost (movement points, or diplomacy points in Button_Build_DiplomacyCost); iCost: the gold cost
    public Button_Build(String sText, int iPosX, int iPosY, int iMovementCost, int iWidth, int iHeight, int iImageID, boolean canBuild_MoneyCost, boolean canBuild_Movement, int iCost, float fProcent) {
        init(sText, iPosX, iPosY, iWidth, iHeight > 0 ? iHeight : CFG.BUTTON_HEIGHT, -1, true, true, false, false);
        this.iImageID = iImageID;
        this.iCost = iCost;
        this.fProcent = fProcent;
        this.canBuild_MoneyCost = canBuild_MoneyCost;
        this.canBuild_Movement = canBuild_Movement;
        setCosts(iCost, iMovementCost);
    }

    // the costs to show, and whether the current player can pay them
    public void setCosts(int iCost, int iMovementCost) {
        Civilization civ = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        sCost = iCost > 0 ? "" + iCost : "";
        iCostWidth = (int) (CFG.getTextWidth(sCost) * 0.6f);
        canBuild_MoneyCost = civ.getMoney() >= iCost;
        sMovementCost = iMovementCost > 0 ? "" + iMovementCost / 10.0f : "";
        iMovementCostWidth = (int) (CFG.getTextWidth(sMovementCost) * 0.6f);
        canBuild_Movement = civ.getMovePoints() >= iMovementCost;
    }

    public void setInConstruction(int iTurnsLeft) {
        inConstruction = iTurnsLeft > 0;
        sConstruction = inConstruction ? "" + iTurnsLeft : "";
        iConstructionWidth = (int) (CFG.getTextWidth(sConstruction) * 0.6f);
    }

    public void setTech(float fTechLevel) {
        sTech = fTechLevel > 0.0f ? "" + (int) (fTechLevel * 100.0f) / 100.0f : "";
        iTechWidth = (int) (CFG.getTextWidth(sTech) * 0.6f);
    }

    // scale that draws the image at the height of a text line times fScale
    public float getImageScale(int iImageID, float fScale) {
        return CFG.TEXT_HEIGHT * fScale / Math.max(1, ImageManager.getImage(iImageID).getHeight());
    }
}
