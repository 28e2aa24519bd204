/*
 * Renders one clickable outliner row that shows how many turns remain in war preparations against
 * a single civilization. The constructor stores the target civ and formats the turn count into the
 * label, picking the label colour from that count. A click either hides the war-preparations menu
 * when it is visible, or shows a toast and rebuilds the prepare-for-war menu from the current
 * player's civ plans for the stored civ. draw paints a gradient background styled by row, which
 * setCurrent sets only for index 0. It then draws the preparations icon, the target flag and the
 * scaled, right-aligned label; buildElementHover builds a single hover line naming the target.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Text_Outliner_WarPreparations extends Text {

    /**
     * True only when setCurrent received index 0; draw then uses a denser background with coloured
     * top and bottom border lines instead of plain dark ones.
     */
    public boolean row = false;
    /**
     * setText measures the label at the font's current scale, and draw multiplies that width and
     * height by this factor when positioning the text, so both must agree.
     */
    public static final float FONT_SCALE = 0.70f;
    public int iCivID;
    public Color colorText; 

    public Text_Outliner_WarPreparations(int iCivID, int iTurns, int iX, int iY, int iMaxWidth) {
        // Height is the larger of text height or flag height, plus four paddings; e.g. text 20,
        // flag 25, padding 5 gives max(40, 45) = 45.
        super("", CFG.PADDING * 2, iX, iY, iMaxWidth, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4,
                CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 4));

        this.iCivID = iCivID;
        // The overridden setText measures the formatted count and grows the height if the text is
        // taller, never shrinking it.
        setText(CFG.langManager.get("TurnsX", iTurns));
        // Only counts above 1 get the neutral colour; 1, 0 or negative values all use the
        // provinces colour.
        colorText = iTurns > 1 ? CFG.COLOR_TEXT_MODIFIER_NEUTRAL : CFG.COLOR_TEXT_NUM_OF_PROVINCES;
        
        if (getWidth() > iMaxWidth) {
            setWidth(iMaxWidth);
        }
    }

    @Override
    public int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }

    @Override
    public void actionElement(int iCurrent) {
        // Acts as a toggle: a click while the menu is visible only hides it and does not rebuild
        // it for this civ.
        if (CFG.menuManager.getVisibleInGame_WarPreparations()) {
            CFG.menuManager.setVisibleInGame_WarPreparations(false);
        } else {
            CFG.toast.setInView(CFG.langManager.get("PreparationTime") + ": " + getText(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            CFG.toast.setTimeInView(2000);
            // Reads the plans of the civ controlled by the player whose turn it is (PLAYER_TURNID)
            // and passes its leader civ and preparation time for iCivID together with iCivID
            // itself.
            CFG.menuManager.rebuildInGame_PrepareForWar(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).civGameData.civPlans.getPreparations_LeaderCivID(iCivID), iCivID, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).civGameData.civPlans.getPreparationsTime(iCivID)); 
        }   
    }

    @Override
    public void buildElementHover() {
        // The hover holds one line (one Element2) whose pieces appear left to right in insertion
        // order: label, flag, civ name, icon.
        ArrayList<MenuElement_Hover_v2_Element2> hoverElementsLarger = new ArrayList<>();
        ArrayList hoverElements = new ArrayList<>();

        hoverElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WarPreparationsAgainst") + ":"));
        hoverElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivID, CFG.PADDING, CFG.PADDING));
        hoverElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        hoverElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_war_preparations, CFG.PADDING, 0));
        hoverElementsLarger.add(new MenuElement_Hover_v2_Element2(hoverElements));
        hoverElements.clear();
        menuElementHover = new MenuElement_Hover_v2(hoverElementsLarger);
    }

    @Override
    public void draw(SpriteBatch batch, int iStartX, int iStartY, boolean isActive, boolean scrollableY) { 
        if (row) {
            if (isActive || getIsHovered()) {
                // Highlighted rows are slightly more transparent (0.8) than idle ones (0.9); the
                // plain branch below uses 0.65 and 0.75.
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));
            } else {
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9f));
            }
            // Every background strip subtracts the height of line_32_off1 from the y position, so
            // all strips share the same vertical offset and stay aligned.
            ImageManager.getImage(Images.slider_gradient).draw(batch, (getPosX() + iStartX), getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), getHeight(), true, false);
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.35f));
            // Darkens the right half: x starts at width - width/2, so for width 201 the overlay
            // starts 101 px in and spans 100 px.
            ImageManager.getImage(Images.slider_gradient).draw(batch, (getPosX() + getWidth() - (getWidth() / 2)) + iStartX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth() / 2, getHeight(), true, false);
            /*line above*/
            batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), 1, true, false);
            /*line down*/
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + getHeight() - 1) - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), 1, true, false);
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
            // These dark one-pixel lines sit directly inside the coloured border lines, at y+1 and
            // y+height-2.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + 1) - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + getHeight() - 2) - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), 1, true, false); 
            batch.setColor(Color.WHITE); 
        } else {
            if (isActive || getIsHovered()) {
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
            } else {
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
            }
            ImageManager.getImage(Images.slider_gradient).draw(batch, (getPosX() + iStartX), getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), getHeight(), true, false);
            /*right*/
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.35f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, (getPosX() + getWidth() - (getWidth() / 2)) + iStartX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth() / 2, getHeight(), true, false);
            /*line above*/
            batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), 1, true, false);
            /*line down*/
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + getHeight() - 1) - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, getWidth(), 1, true, false);
            batch.setColor(Color.WHITE); 
        }

        /*flag border*/
        batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.325f));
        // Backing strip behind the flag area, vertically centred on the flag height and running
        // from the left edge to where the flag begins. The next two calls draw one-pixel lines at
        // its top and bottom.
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + (getHeight() / 2) - CFG.CIV_FLAG_HEIGHT / 2) - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, (getWidth() - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2) - CFG.PADDING - CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + (getHeight() / 2) - CFG.CIV_FLAG_HEIGHT / 2) - ImageManager.getImage(Images.line_32_off1).getHeight() + iStartY, (getWidth() - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2) - CFG.PADDING - CFG.CIV_FLAG_WIDTH, 1, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + iStartX, (getPosY() + (getHeight() / 2) - CFG.CIV_FLAG_HEIGHT / 2) - ImageManager.getImage(Images.line_32_off1).getHeight() + CFG.CIV_FLAG_HEIGHT - 1 + iStartY, (getWidth() - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2) - CFG.PADDING - CFG.CIV_FLAG_WIDTH, 1, true, false);
        // Icon alpha: active 0.7, hovered 0.775, otherwise opaque; active is checked first, so it
        // wins when both apply.
        if (isActive) {
            batch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.7f));
        } else if (getIsHovered()) {
            batch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.775f));
        } else {
            batch.setColor(Color.WHITE);
        }
        // The icon is centred on the element's right edge, so half of its width lies outside the
        // element.
        ImageManager.getImage(Images.diplo_war_preparations).draw(batch, (getPosX() + getWidth()) - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2 + iStartX, getPosY() + (getHeight() / 2) - ImageManager.getImage(Images.diplo_war_preparations).getHeight() / 2 + iStartY);

        // The flag sits one PADDING left of the icon's left half; the flag_rect frame is drawn at
        // the same x.
        CFG.game.getCiv(iCivID).getFlag().draw(batch, (getPosX() + getWidth()) - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH + iStartX, getPosY() + (getHeight() / 2) - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivID).getFlag().getHeight() + iStartY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        ImageManager.getImage(Images.flag_rect).draw(batch, (getPosX() + getWidth()) - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH + iStartX, getPosY() + (getHeight() / 2) - CFG.CIV_FLAG_HEIGHT / 2 + iStartY);

        batch.setColor(Color.WHITE); 
        /*text*/
        CFG.fontMain.getData().setScale(FONT_SCALE);
        // Right-aligns the label one PADDING left of the flag. E.g. a label measured at 100 px in
        // setText is drawn 70 px wide, and it ends at right edge - icon/2 - padding - flag width -
        // padding.
        CFG.drawTextWithShadow(batch, sText, (getPosX() + getWidth()) - ImageManager.getImage(Images.diplo_war_preparations).getWidth() / 2 - CFG.PADDING - (int) (getTextWidth() * FONT_SCALE) - CFG.CIV_FLAG_WIDTH - CFG.PADDING + iStartX, getPosY() + (getHeight() / 2) - (int) ((iTextHeight * FONT_SCALE) / 2) + iStartY, colorText);
        // fontMain is shared, so its scale must be restored or every later text draw would also be
        // shrunk.
        CFG.fontMain.getData().setScale(1.0f); 
    }

    @Override
    public Color getColor(boolean isClicked) {
        if (isClicked) {
            return CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE; 
        } else if (getClickable()) {
            return getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS; 
        } else {
            // A non-clickable element returns a new translucent grey each call instead of one of
            // the shared colours.
            return new Color(0.78f, 0.78f, 0.78f, 0.7f);
        }
    }

    @Override
    public void setText(String sText) {
        this.sText = sText;
        try {
            // The shared glyphLayout is overwritten here, so width and height must be read
            // immediately after this call.
            CFG.glyphLayout.setText(CFG.fontMain, sText);
            iTextWidth = (int) CFG.glyphLayout.width;
            iTextHeight = (int) CFG.glyphLayout.height;
            if (getHeight() < iTextHeight) {
                setHeight(iTextHeight);
            }
        } catch (NullPointerException e) {
            // Failures are logged only when CFG.LOGS is on; sText is already replaced, while width
            // and height keep their previous values.
            if (CFG.LOGS) {
                CFG.exceptionStack(e);
            }
        } catch (IndexOutOfBoundsException e) {
            if (CFG.LOGS) {
                CFG.exceptionStack(e);
            }
        }
    }

    @Override
    public void setCurrent(int iCurrent) {
        // Any index other than 0 clears row, so only the first element gets the highlighted style.
        row = (iCurrent == 0);
    }


}
