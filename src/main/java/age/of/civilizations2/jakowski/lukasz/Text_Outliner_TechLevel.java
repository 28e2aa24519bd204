/*
 * Renders one menu row that shows a research-progress text for civilization iCivID, right-aligned
 * beside that civilization's flag and a technology icon, all laid over tinted gradient strips. The
 * constructor sizes the row to fit either the text or the flag. setText measures the text through
 * the shared glyph layout and can only grow the height. setCurrent decides whether the row uses
 * the stronger "current row" styling in draw. Clicking shows a toast and toggles the in-game
 * budget menu, while the hover tooltip describes the civilization of the player at PLAYER_TURNID
 * rather than iCivID.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Text_Outliner_TechLevel extends Text {

    /**
     * Applied to fontMain only while the text is drawn; the width from setText is measured at
     * scale 1, so draw multiplies it by this factor to place the text.
     */
    public static final float FONT_SCALE = 0.70f;

    /**
     * True only after setCurrent(0); it selects the higher 0.9/0.8 alpha background and the extra
     * top and bottom outline strips in draw.
     */
    public boolean row;
    public int iCivID;
    public Color colorText;

    public Text_Outliner_TechLevel(int iCivID, String text, int startX, int startY, int width) {
        // Height is whichever is larger, text height or flag height, each plus four paddings; e.g.
        // TEXT_HEIGHT 20, CIV_FLAG_HEIGHT 25, PADDING 4 gives max(36, 41) = 41.
        super(text, CFG.PADDING * 2, startX, startY, width, Math.max(CFG.TEXT_HEIGHT + CFG.PADDING * 4, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 4));

        row = false;
        this.iCivID = iCivID;
        colorText = CFG.COLOR_TEXT_TECHNOLOGY;

        // Caps the element at the requested width, so a long text can never make the row wider
        // than the width passed in.
        if (getWidth() > width) {
            setWidth(width);
        }
    }

    @Override
    public void actionElement(int button) {
        CFG.toast.setInView(CFG.langManager.get("TechnologyLevel") + ": " + getText(), CFG.COLOR_TEXT_TECHNOLOGY);
        // Flips the current visibility, so a second click closes the budget menu that the first
        // one opened.
        CFG.menuManager.setVisible_InGame_Budget(!CFG.menuManager.getVisible_InGame_Budget());
    }

    @Override
    public void buildElementHover() {
        ArrayList<MenuElement_Hover_v2_Element2> hover = new ArrayList<>();

        // Raw list reused for every tooltip line: filled, wrapped into a line object, then cleared
        // before the next line is built.
        ArrayList element = new ArrayList<>();

        element.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
        element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        hover.add(new MenuElement_Hover_v2_Element2(element));

        element.clear();
        element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TechnologyLevel") + ": "));
        // The level is truncated, not rounded, to two decimals; e.g. 1.2389 * 100 = 123.89 becomes
        // int 123, and 123 / 100.0f gives 1.23.
        element.add(new MenuElement_Hover_v2_Element_Type_Text(((int) (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() * 100.0f)) / 100.0f + "", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        element.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
        hover.add(new MenuElement_Hover_v2_Element2(element));

        element.clear();
        element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ResearchProgress") + ": "));
        // The third line shows the research progress; this element's own text is the technology level.
        element.add(new MenuElement_Hover_v2_Element_Type_Text((int) (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getResearchProgress() * 100.0f) + "%", CFG.COLOR_TEXT_RESEARCH));
        element.add(new MenuElement_Hover_v2_Element_Type_Image(Images.research, CFG.PADDING, 0));
        hover.add(new MenuElement_Hover_v2_Element2(element));

        element.clear();
        menuElementHover = new MenuElement_Hover_v2(hover);
    }

    @Override
    public void draw(SpriteBatch drawer, int scrollX, int scrollY, boolean active, boolean scrollableY) {
        // Both branches draw the same full background and right-half shadow; the row branch uses
        // more opaque blue and adds two outline colours instead of one.
        if (row) {
            if (!active && !getIsHovered()) {
                drawer.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9f));
            } else {
                drawer.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));
            }
            // Every strip in draw is shifted up by the height of the line_32_off1 image, so all
            // backgrounds stay aligned with one another.
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), getHeight(), true, false);

            //cień
            drawer.setColor(new Color(0, 0, 0, 0.35f));
            // Shadow starts at width - width/2 rather than width/2 so odd widths are still covered
            // to the edge; e.g. width 101 starts at 51 with length 50, ending at 101.
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + getWidth() - getWidth() / 2 + scrollX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth() / 2, getHeight(), true, false);

            //obrysy
            drawer.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
            // One-pixel lines on the top and bottom edges, followed by dark lines one pixel
            // further inside, form a double border.
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), 1, true, false);
            drawer.setColor(new Color(0, 0, 0, 0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), 1, true, false);
            drawer.setColor(Color.WHITE);

        } else {

            if (!active && !getIsHovered()) {
                drawer.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
            } else {
                drawer.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
            }
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), getHeight(), true, false);

            //cień
            drawer.setColor(new Color(0, 0, 0, 0.35f));
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + getWidth() - getWidth() / 2 + scrollX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth() / 2, getHeight(), true, false);

            //obrysy
            drawer.setColor(new Color(0, 0, 0, 0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth(), 1, true, false);
            drawer.setColor(Color.WHITE);
        }

        //backgrounds
        drawer.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.325f));

        // Band as tall as a flag, centred vertically, ending where the flag begins: width minus
        // half the diplo_war image width, one padding and the flag width.
        ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, true, false);

        // Same x and width as the band, drawn one pixel high at its top edge and then at its
        // bottom edge.
        ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + scrollY, getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH, 1, true, false);
        ImageManager.getImage(Images.slider_gradient).draw(drawer, getPosX() + scrollX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + CFG.CIV_FLAG_HEIGHT - 1 + scrollY, getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH, 1, true, false);
        
        //MAIN
        if (active) {
            // Active draws the icon and flag most faded (0.7), hovered slightly less (0.775), idle
            // fully opaque.
            drawer.setColor(new Color(1, 1, 1, 0.7f));
        } else if (getIsHovered()) {
            drawer.setColor(new Color(1, 1, 1, 0.775f));
        } else {
            drawer.setColor(Color.WHITE);
        }
        // The icon's x places its centre on the element's right edge, so half of it extends past
        // the row; it is centred vertically on the row.
        ImageManager.getImage(Images.technology).draw(drawer, getPosX() + getWidth() - ImageManager.getImage(Images.technology).getWidth() / 2 + scrollX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.technology).getHeight() / 2 + scrollY);

        //flag
        CFG.game.getCiv(iCivID).getFlag().draw(drawer, getPosX() + getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH + scrollX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivID).getFlag().getHeight() + scrollY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        // Frame drawn at the same x as the flag to outline it.
        ImageManager.getImage(Images.flag_rect).draw(drawer, getPosX() + getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH + scrollX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + scrollY);

        // Resets the tint so the faded alpha from the icon section does not carry into the text.
        drawer.setColor(Color.WHITE);

        //text - treść
        CFG.fontMain.getData().setScale(FONT_SCALE);
        // Right-aligns the text so it ends one padding left of the flag; scaled width and height
        // are used because the font is scaled at this point. Active and hovered colours take
        // precedence over colorText.
        CFG.drawTextWithShadow(drawer, sText, getPosX() + getWidth() - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - (int) (getTextWidth() * FONT_SCALE) - CFG.CIV_FLAG_WIDTH - CFG.PADDING + scrollX, getPosY() + getHeight() / 2 - (int) (iTextHeight * FONT_SCALE / 2) + scrollY, active ? CFG.COLOR_TEXT_CIV_NAME_ACTIVE : (getIsHovered() ? CFG.COLOR_TEXT_CIV_NAME_HOVERED : colorText));
        // Restores the shared font scale so later text drawn with fontMain, and later
        // measurements, are unaffected.
        CFG.fontMain.getData().setScale(1.0f);
    }

    @Override
    public Color getColor(boolean active) {
        // Non-clickable elements get a fixed light grey at 0.7 alpha, whatever the hover state.
        return active ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : (getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS) : new Color(0.78f, 0.78f, 0.78f, 0.7f));
    }

    @Override
    public int getSFX() {
        // Reads the budget visibility at the moment of the call, so the sound depends on whether
        // the menu is open at that time.
        return CFG.menuManager.getVisible_InGame_Budget() ? SoundsManager.SOUND_CLICK2 : SoundsManager.SOUND_TECHNOLOGY;
    }

    @Override
    public void setCurrent(int id) {
        // Only id 0 switches on the row styling; any other id turns it off.
        row = (id == 0);
    }

    @Override
    public void setText(String text) {
        // Stored before measuring, so the new text is kept even if measuring below throws.
        sText = text;
        try {
            // Measured at fontMain's current scale, which draw always puts back to 1.0 after use.
            CFG.glyphLayout.setText(CFG.fontMain, text);
            iTextWidth = (int) CFG.glyphLayout.width;
            iTextHeight = (int) CFG.glyphLayout.height;

            // Height only grows; a shorter text later never shrinks the row.
            if (getHeight() < iTextHeight) {
                setHeight(iTextHeight);
            }
        } catch (NullPointerException e) {
            if (CFG.LOGS) {
                CFG.exceptionStack(e);
            }
        } catch (IndexOutOfBoundsException e) {
            if (CFG.LOGS) {
                CFG.exceptionStack(e);
            }
        }
    }
}
