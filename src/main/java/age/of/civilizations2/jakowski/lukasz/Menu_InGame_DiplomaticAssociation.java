/*
 * Builds a centered dialog in which the player whose turn it is proposes that another civilization
 * join them. Each requirement appears as a row that receives a boolean for whether it holds,
 * followed by a cost row and a Cancel/Send pair. Each time its clickability is checked, the Send
 * button re-evaluates the same requirements plus diplomacy points and money. Clicking Send hands
 * the proposal to DiplomacyManager and sets a static turn counter that blocks further sends while
 * it is nonzero. Drawing reads a timestamp shared with Menu_InGame_OfferAlliance to play a 200 ms
 * reveal after opening.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class Menu_InGame_DiplomaticAssociation extends SliderMenu {
    /**
     * Shared by every instance. actionElement sets it to 40 on a send and refuses to send again
     * until it reads 0, and the Send hover prints its current value as the turns to wait. Nothing
     * in this class lowers it.
     */
    public static                     int     TurnsForJoinСountryPassed = 0;
    /**
     * Target civilization. It stays -1 under the no-argument constructor; every check and hover in
     * the second constructor reads it through CFG.game.getCiv.
     */
    public                            int     iOnCivID                  = -1;

    /**
     * Builds a minimal version holding only a flag frame, with no target set. It uses the same
     * sizing rules as the target constructor but passes false to initMenu where that one passes
     * true.
     */
    public Menu_InGame_DiplomaticAssociation() {
        ArrayList<MenuElement> menuElements = new ArrayList<>();

        int width  = CFG.CIV_INFO_MENU_WIDTH * 2;
        int height = 0;

        int posX = CFG.PADDING;
        int posY = CFG.PADDING;

        //flag frame
        menuElements.add(new Button_Flag_JustFrame(posX, posY, true));
        // posY moves past the frame, though this constructor does not read it again.
        posY += menuElements.get(menuElements.size() - 1).getHeight();

        // Offset below the top bar: the top_left2 image height, two paddings and the title height
        // (BUTTON_HEIGHT*3/5). It is passed to initMenu as the menu's y and added into menuHeight
        // so the cap accounts for the title area.
        height = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        //title
        SliderMenuTitle  menuTitle             = new SliderMenuTitle(CFG.langManager.get("ProposalToJoinСountry"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);
        // Full on-screen extent: the bottom of the last element, plus one padding, plus the offset
        // above.
        int              menuHeight            = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + height;
        int              maxHeight             = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2;

        Integer heightM;
        // If the content would pass maxHeight, the scroll area shrinks to what fits, but never
        // below six padded text rows. For example, maxHeight 644, offset 80, TEXT_HEIGHT 20 and
        // PADDING 8 give max(564, 216) = 564. Otherwise it is the exact content height.
        if(menuHeight > maxHeight) {
            heightM = Math.max(maxHeight-height, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6);
        }else{
            heightM = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }
        // Centered horizontally: x = GAME_WIDTH/2 - width/2.
        initMenu(menuTitle, CFG.GAME_WIDTH / 2 - width / 2, height, width, heightM, menuElements, false, true);
        updateLanguage();
    }

    /**
     * Each condition below is evaluated once here, so the row flags are a snapshot taken at
     * opening, while the Send button's getClickable recomputes them on every call.
     */
    public Menu_InGame_DiplomaticAssociation(int iOnCivID) {
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        this.iOnCivID = iOnCivID;

        int width  = CFG.CIV_INFO_MENU_WIDTH * 2;
        int height = 0;

        int posX = 0;
        int posY = 0;

        // Each row is width - 2 wide and placed at the running posY, which then grows by the row's
        // height, so rows stack with no gap. This row reads the relation of CFG.getActiveCivInfo()
        // toward the player's civ and needs strictly more than 150.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("Relations") + " > 150", posX, posY, width - 2, Images.diplo_relations, true, (CFG.game.getCivRelation_OfCivB(CFG.getActiveCivInfo(), CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) > 150f)) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // Both civs' ideologies must have the same GOV_GROUP_ID.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("BelongsToGroupIdeologies"), posX, posY, width - 2, Images.diplo_union, true, (CFG.ideologiesManager.getIdeology(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getIdeologyID()).GOV_GROUP_ID == CFG.ideologiesManager.getIdeology(CFG.game.getCiv(iOnCivID).getIdeologyID()).GOV_GROUP_ID)) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // isAtPeace is asked separately for each civ, and both answers must be true.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("AtPeace"), posX, posY, width - 2, Images.diplo_war_preparations, true, (CFG.game.isAtPeace(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivID()) && CFG.game.isAtPeace(CFG.game.getCiv(iOnCivID).getCivID()))) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // The strength score must be strictly above 20.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("CivilizationStrength"), posX, posY, width - 2, Images.skull, true, (DiplomacyManager.getDiplomaticAssociation_CivStrength(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID) > 20)) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // Passes if either side's embassy toward the other is open; it fails only when both are
        // closed.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("DiplomaticRelationsAreNotSuspended"), posX, posY, width - 2, Images.diplo_relations_dec, true, (!CFG.game.getCiv(iOnCivID).getCivilization_Diplomacy_GameData().isEmassyClosed(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) || !CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().isEmassyClosed(iOnCivID))) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // The vassal penalty must be exactly 0.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("NoVassalOfAnotherCivilization"), posX, posY, width - 2, Images.diplo_vassal, true, (DiplomacyManager.getAllianceProposal_Negative_IsAVassal(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID) == 0)) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // The distance penalty must be greater than -10, so a value of exactly -10 fails.
        menuElements.add(new Button_Diplomacy_ProposalToJoinCountry(CFG.langManager.get("DistanceBetweenBorders"), posX, posY, width - 2, Images.provinces, true, (DiplomacyManager.getAllianceProposal_Negative_Distance(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID) > -10)) {}); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // Cost row: (provinces*10000 + units + population + economy)/1.7, truncated to int, shown
        // with COST_ASSOCIATION. For example, 5 provinces, 20 units, population 100000 and economy
        // 30000 give 180020/1.7 = 105894.11, shown as 105894. Its width override, getElementW()*2,
        // spans both halves.
        menuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_union, (int) (((CFG.game.getCiv(iOnCivID).getNumOfProvinces() * 10000) + CFG.game.getCiv(iOnCivID).getNumOfUnits() + CFG.game.getCiv(iOnCivID).countPopulation() + CFG.game.getCiv(iOnCivID).countEconomy()) / 1.7), DiplomacyManager.COST_ASSOCIATION, 2, posY, CFG.BUTTON_WIDTH * 2) {
            @Override
            public int getWidth() {
                return getElementW() * 2;
            }
        }); posY += menuElements.get(menuElements.size() - 1).getHeight();
        // Cancel shares a row with Send, one padding below the cost row, at x = PADDING + 2. It
        // must stay second to last because actionElement maps index size-2 to closing.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, (CFG.PADDING + 2), posY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Send must remain the last element, because actionElement treats index size-1 as sending.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, (2), posY + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            public void buildElementHover() {
                // The hover is built as three lines: the target's flag and name, the diplomacy
                // point cost, and the wait counter. The same type list is reused for each line and
                // cleared after that line is added.
                ArrayList<MenuElement_Hover_v2_Element2> menuElements = new ArrayList<>();
                ArrayList<MenuElement_Hover_v2_Element_Type> type     = new ArrayList<>();

                type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                type.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
                type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
                menuElements.add(new MenuElement_Hover_v2_Element2(type)); type.clear();

                type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints")+ ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // The hover shows COST_ASSOCIATION (100, in tenths) as 10.0 points, while
                // clickability needs more than 100 tenths.
                type.add(new MenuElement_Hover_v2_Element_Type_Text("-10.0", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                type.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
                menuElements.add(new MenuElement_Hover_v2_Element2(type)); type.clear();

                // Prints the static counter as it stands when the hover is built; it reads 0
                // whenever a click can send.
                type.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Wait")+" "+TurnsForJoinСountryPassed+" turns", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                type.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                menuElements.add(new MenuElement_Hover_v2_Element2(type)); type.clear();

                menuElementHover = new MenuElement_Hover_v2(menuElements);
            }

            @Override
            public int getPosX() {
                // Places Send in the right half at half the inner width plus half a padding. With
                // a width of 600 and PADDING 8, getElementW() is 298 and x is 302.
                return getElementW() + CFG.PADDING / 2;
            }

            @Override
            public boolean getClickable() {
                // Repeats every row condition on each call and adds two more: diplomacy points
                // strictly above COST_ASSOCIATION, and money strictly above the cost formula as a
                // double without truncation. With the example numbers, 105894 fails and 105895
                // passes. The && chain stops at the first false term. The wait counter is not part
                // of this check; only actionElement tests it.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints()>DiplomacyManager.COST_ASSOCIATION && DiplomacyManager.getAllianceProposal_Negative_Distance(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID) > -10 && DiplomacyManager.getAllianceProposal_Negative_IsAVassal(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID) == 0 && (!CFG.game.getCiv(iOnCivID).getCivilization_Diplomacy_GameData().isEmassyClosed(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) || !CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().isEmassyClosed(iOnCivID)) && DiplomacyManager.getDiplomaticAssociation_CivStrength(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID) > 20 && CFG.game.isAtPeace(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivID()) && CFG.game.isAtPeace(CFG.game.getCiv(iOnCivID).getCivID()) && CFG.ideologiesManager.getIdeology(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getIdeologyID()).GOV_GROUP_ID == CFG.ideologiesManager.getIdeology(CFG.game.getCiv(iOnCivID).getIdeologyID()).GOV_GROUP_ID && CFG.game.getCivRelation_OfCivB(CFG.getActiveCivInfo(), CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()) > 150f && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() > (((CFG.game.getCiv(iOnCivID).getNumOfProvinces() * 10000) + CFG.game.getCiv(iOnCivID).getNumOfUnits() + CFG.game.getCiv(iOnCivID).countPopulation() + CFG.game.getCiv(iOnCivID).countEconomy()) / 1.7);
            }

            @Override
            public void drawText(SpriteBatch batch, int x, int y, boolean selected) {
                // The icon and the 0.8-scaled text are centered as one group whose width is text
                // width*0.8 + icon width + PADDING. The icon starts at the group's left edge, and
                // the text follows one padding after it unless getTextPos() gives a fixed offset.
                ImageManager.getImage(Images.diplo_union).draw(batch, getPosX() + getWidth() / 2 - (int) ((getTextWidth() * .8f + ImageManager.getImage(Images.diplo_union).getWidth() + CFG.PADDING) / 2f) + x, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_union).getHeight() / 2 + y);
                CFG.fontMain.getData().setScale(.8f);
                CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * .8f + ImageManager.getImage(Images.diplo_union).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_union).getWidth() + CFG.PADDING : getTextPos()) + x, getPosY() + getHeight() / 2 - (int) (getTextHeight() * .8f / 2f) + y, getColor(selected));
                // Resets the scale to 1 so later text drawn with fontMain is not shrunk.
                CFG.fontMain.getData().setScale(1f);
            }

            @Override
            public int getSFX() {
                // The send sound plays on click instead of the default.
                return SoundsManager.getSend();
            }

            @Override
            public int getWidth() {
                // Same width as Cancel so the two halves match: 298 - 8 - 4 = 286 with the numbers
                // above.
                return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        height = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        //title
        SliderMenuTitle  menuTitle             = new SliderMenuTitle(CFG.langManager.get("ProposalToJoinСountry"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            public void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int width, boolean isActive) {
                // The body is drawn at width plus 4 minus the cap's width, so the mirrored cap on
                // the next line fills the rest. Together they reach 2 px past each side.
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                batch.setColor(new Color(CFG.game.getCiv(iOnCivID).getR() / 255f, CFG.game.getCiv(iOnCivID).getG() / 255f, CFG.game.getCiv(iOnCivID).getB() / 255f, .165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                batch.setColor(new Color(CFG.game.getCiv(iOnCivID).getR() / 255f, CFG.game.getCiv(iOnCivID).getG() / 255f, CFG.game.getCiv(iOnCivID).getB() / 255f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                batch.setColor(new Color(0,0,0,.65f));
                ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY - CFG.PADDING- ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
                batch.setColor(new Color(0, 0, 0, .55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, .45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width / 2 + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
                // The color resets to white before the text so the tints do not carry over. The
                // text is scaled 0.8 and centered in the title height.
                batch.setColor(Color.WHITE);
                CFG.fontMain.getData().setScale(.8f);
                CFG.drawText(batch, getText(), (int) (width - getTextWidth() * .8f) / 2 + posX + iTranslateX, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * .8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        };
        int menuHeight            = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + height;
        int maxHeight             = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2;

        Integer heightM;
        if(menuHeight > maxHeight) {
            heightM = Math.max(maxHeight-height, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6);
        }else{
            heightM = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }
        // Passes true where the no-argument constructor passes false.
        initMenu(menuTitle, CFG.GAME_WIDTH / 2 - width / 2, height, width, heightM, menuElements, true, true);
        updateLanguage();

        // Stamps the opening time in a static field of Menu_InGame_OfferAlliance. draw compares it
        // with the clock to run the 200 ms reveal, so the last menu to write it sets the timing
        // read here.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    public final void actionElement(int elementID) {
        // These index checks rely on Send being last and Cancel second to last. While the counter
        // is nonzero, a Send click does nothing and the menu stays open.
        if(elementID == getMenuElementsSize()-1) {
            if (TurnsForJoinСountryPassed == 0) {
                // The counter is set before the proposal goes out, so the block applies at once.
                TurnsForJoinСountryPassed = 40;
                DiplomacyManager.sendDiplomaticAssociationProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

                // Refreshes the top bar for the player's civ after sending.
                CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
                CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                // The "Sent!" toast stays up for 4500 ms.
                CFG.toast.setTimeInView(4500);
                setVisible(false);
            }
        }else if(elementID == getMenuElementsSize()-2){
            setVisible(false);
        }
    }


    /**
     * Labels are read from langManager only in the constructors, so this leaves them as built.
     */
    @Override
    public void updateLanguage() {

    }

    @Override
    public void draw(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // For 200 ms after lTime, the menu is revealed from the top down through a scissor; after
        // that it draws with the normal clip.
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // Scissor y counts from the bottom, hence GAME_HEIGHT - getPosY(). The negative height
            // extends the rectangle downward by (height + PADDING) times elapsed/200, so at 100 ms
            // half the menu shows.
            Rectangle rectangle = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) (((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f))));

            // Flushing draws the sprites already batched before the scissor is pushed, so the
            // scissor does not clip them.
            batch.flush();

            ScissorStack.pushScissors(rectangle);

            batch.setColor(Color.WHITE);
            // Frame: a stretched edge image and its mirrored right cap, a dark gradient over the
            // top quarter, and a one-pixel line along the top.
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0, 0, 0, .45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            // This branch pushes its own scissor in place of beginClip and still closes with
            // endClip.
            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        } else {
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0, 0, 0, .45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);

            // The clip starts after the frame, so content clipping does not cut the frame.
            beginClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
            drawMenu(batch, iTranslateX, iTranslateY, sliderMenuIsActive);

            batch.setColor(Color.WHITE);

            endClip(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    @Override
    public void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean sliderMenuIsActive) {
        // The scroll indicator is drawn only while the pointer is over this menu.
        if(sliderMenuIsActive) {
            super.drawScrollPos(batch, iTranslateX, iTranslateY, sliderMenuIsActive);
        }
    }

    /**
     * Half of getW(). It sets both button widths, the cost row width and Send's x.
     */
    public final int getElementW(){
        return getW()/2;
    }
    /**
     * The menu width minus 4 px; for example, 600 gives 596.
     */
    public final int getW(){
        return getWidth()-4;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hiding also hides each element; showing the menu again leaves each element's own
        // visibility unchanged.
        if(!visible){
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }
}
