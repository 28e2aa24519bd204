/*
 * Builds a sliding in-game panel that lists one civilization's provinces by radiation (ziverts)
 * and draws it sliding in and out. The constructor collects the provinces the current player may
 * see and sorts them from highest to lowest. It stacks a header with the average value and one
 * clickable row per province, then hands them to initMenu with a custom title bar. Clicking a row
 * either opens the invest menu or centers the map on that province. The static lTime and
 * hideAnimation hold the slide state for every instance; setVisible and setHideAnimation start a
 * slide, and draw plays it and hides the panel once a slide-out ends.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_InGame_View_Radiation extends SliderMenu {

   /**
    * Length of one slide in milliseconds, used both to offset posX in draw and to back-date lTime
    * when a slide reverses.
    */
   public static final int ANIMATION_TIME = 175;
   /**
    * Start time of the current slide. It is static, so all instances of this panel share one
    * animation clock.
    */
   public static long lTime = 0;

   /**
    * True while sliding out or hidden. It starts true, so the panel only slides in after
    * setVisible(true).
    */
   public static boolean hideAnimation = true;

   /**
    * Civilization whose provinces are listed. The title bar's draw also reads it to tint its
    * colors.
    */
   public int iCivID = 0;

   public Menu_InGame_View_Radiation() {
      int iWidth = CFG.CIV_INFO_MENU_WIDTH;
      ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
      // The civilization is taken from the currently active province at construction time, so the
      // list does not follow later selection changes.
      iCivID = CFG.getActiveCivInfo_BasedOnActiveProvinceID(CFG.game.getActiveProvinceID());
      int iHeight = 0;
      ArrayList<Integer> provinceSort = new ArrayList<Integer>();
      ArrayList<Integer> sortRadiation = new ArrayList<Integer>();
      int totalZiverts = 0;
      for (int i = 0; i < CFG.game.getCiv(iCivID).getNumOfProvinces(); i++) {
         // With FOG_OF_WAR set to 2, provinces the current turn's player has not met are left out
         // of both the list and the total, so the average covers visible provinces only.
         if (CFG.FOG_OF_WAR == 2 && !CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetProvince(CFG.game.getCiv(iCivID).getProvinceID(i)))
            continue;
         sortRadiation.add(CFG.game.getCiv(iCivID).getProvinceID(i));
         totalZiverts += CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).getZiverts();
      }
      // Order the visible provinces by ziverts, highest first
      while (sortRadiation.size() > 0) {
         // Selection sort: each pass finds the index w of the largest value and moves it to
         // provinceSort. Because w only moves on a strictly larger value, ties keep civilization
         // order; for ziverts [5, 9, 9], w becomes 1 and stays there, since 9 is not greater than
         // 9.
         int w = 0;
         for (int i = 1; i < sortRadiation.size(); i++) {
            if (!(CFG.game.getProvince(sortRadiation.get(w)).getZiverts() >= CFG.game.getProvince(sortRadiation.get(i)).getZiverts())) {
               w = i;
            }
         }
         provinceSort.add(sortRadiation.get(w));
         sortRadiation.remove(w);
      }
      // An empty list shows a NoData text instead, which also keeps the averages below from
      // dividing by zero.
      if (provinceSort.size() > 0) {
         // The header shows the integer average; a total of 25 ziverts over 3 provinces shows 8.
         menuElements.add(new Button_NS_Population(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 1), CFG.game.getCiv(iCivID).getCivName(), iCivID, CFG.langManager.get("Ziverts") + ": ", CFG.getNumberWithSpaces(totalZiverts / provinceSort.size() + ""), Images.nuclear_icon, CFG.COLOR_TEXT_ECONOMY, iHeight, 0, iWidth) {

         });
         // Each element is created at the running iHeight, which then grows by that element's
         // height, so rows stack downward.
         iHeight += menuElements.get(menuElements.size() - 1).getHeight();
         for (int i = 0; i < provinceSort.size(); i++) {
            // A province with an empty name is labelled with the civilization name. The last
            // argument, invest status, is only read in spectator mode or when the current player
            // is allied with this civilization; otherwise the row gets false.
            menuElements.add(new Button_View_Radiation(i, (CFG.game.getProvince(provinceSort.get(i)).getName().length() > 0 ? CFG.game.getProvince(provinceSort.get(i)).getName() : CFG.game.getCiv(iCivID).getCivName()) + ": ", provinceSort.get(i), totalZiverts / provinceSort.size(), 0, iHeight, CFG.CIV_INFO_MENU_WIDTH, (CFG.SPECTATOR_MODE || CFG.game.isAlly(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iCivID)) ? (CFG.game.getCiv(iCivID).isInvestOrganized(provinceSort.get(i))) : false) {
               @Override
               public void actionElement(int i) {
                  if (CFG.gameAction.getActiveTurnState() == Game_Action.TurnStates.INPUT_ORDERS && !CFG.SPECTATOR_MODE) {
                     // A click on the row of the already active province while ordering opens the
                     // invest menu. This only happens if the province belongs to the current
                     // player and has no organized invest. The return leaves the selection and the
                     // map unchanged.
                     if (getCurrent() == CFG.game.getActiveProvinceID() && CFG.game.getProvince(getCurrent()).getCivID() == CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() && !CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).isInvestOrganized(getCurrent())) {
                        if (getCurrent() >= 0) {
                           CFG.menuManager.rebuildInGame_Invest(this.getCurrent());
                        }
                        return;
                     }
                  }
                  // Any other click selects the province, centers the map on it and shows its name
                  // as a toast when it has one.
                  CFG.game.setActiveProvinceID(this.getCurrent());
                  CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
                  if (CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName().length() > 0) {
                     CFG.toast.setInView(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
                  }
               }
            });
            iHeight += menuElements.get(menuElements.size() - 1).getHeight();
         }
      } else {
         menuElements.add(new Text_Scale(CFG.langManager.get("NoData"), -1, 0, iHeight, iWidth, CFG.BUTTON_HEIGHT * 3 / 4, 0.75f));
         iHeight += menuElements.get(menuElements.size() - 1).getHeight();
      }
      // The list starts below the top_left image, padding and title height. Its height is iHeight
      // + 1, capped by the screen space left below the top bars; in Android portrait that space is
      // halved.
      initMenu(new SliderMenuTitle(CFG.game.getCiv(iCivID).getCivName(), CFG.BUTTON_HEIGHT * 3 / 5, false, false) {
         @Override
         public void draw(SpriteBatch batch, int drawPosX, int posX, int posY, int width, boolean active) {
            // The title is drawn in layers: the top edge, a civilization-tinted band and gradient,
            // a brown line, frame and shadow lines, and faded side gradients. The icon and text
            // come last.
            ImageManager.getImage(Images.new_game_top_edge_title).draw2(batch, Menu_InGame_View_Radiation.this.getPosX() + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_title).getHeight() - getHeight(), Menu_InGame_View_Radiation.this.getWidth() + 2, getHeight(), true, false);
            batch.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.165f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, posX + drawPosX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
            batch.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.375f));
            ImageManager.getImage(Images.gradient).draw(batch, posX + drawPosX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
            batch.setColor(new Color(0.451f, 0.329f, 0.11f, 1));
            ImageManager.getImage(Images.pix255_255_255).draw(batch, Menu_InGame_View_Radiation.this.getPosX() + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight(), Menu_InGame_View_Radiation.this.getWidth());
            batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, Menu_InGame_View_Radiation.this.getPosX() + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight(), Menu_InGame_View_Radiation.this.getWidth(), 1);
            batch.setColor(new Color(0f, 0f, 0f, 0.6f));
            ImageManager.getImage(Images.line_32_off1).draw(batch, Menu_InGame_View_Radiation.this.getPosX() + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() - 1, Menu_InGame_View_Radiation.this.getWidth(), 1);
            batch.setColor(new Color(0f, 0f, 0f, 0.8f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, Menu_InGame_View_Radiation.this.getPosX() + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(), Menu_InGame_View_Radiation.this.getWidth() / 4, 1);
            ImageManager.getImage(Images.slider_gradient).draw(batch, Menu_InGame_View_Radiation.this.getPosX() + Menu_InGame_View_Radiation.this.getWidth() - Menu_InGame_View_Radiation.this.getWidth() / 4 + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(), Menu_InGame_View_Radiation.this.getWidth() / 4, 1, true, false);
            batch.setColor(Color.WHITE);

            ImageManager.getImage(Images.nuclear_icon).draw(batch, posX + CFG.PADDING * 2 + drawPosX, Menu_InGame_View_Radiation.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.nuclear_icon).getHeight() / 2);
            // The shared font is scaled to 0.8 for the title text and reset to 1 afterwards so
            // other text is unaffected.
            CFG.fontMain.getData().setScale(0.8f);
            CFG.drawText(batch, getText(), (posX + width / 2 - (int) (getTextWidth() * 0.8f / 2f)) + drawPosX, posY - getHeight() + getHeight() / 2 + 1 - (int) (getTextHeight() * 0.8f / 2f), Color.WHITE);
            CFG.fontMain.getData().setScale(1f);
         }
      }, 0, ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 5, iWidth, Math.min(iHeight + 1, CFG.isAndroid() && !CFG.LANDSCAPE ? ((CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2)) / 2) : CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2)), menuElements, false, true);

      updateLanguage();
   }

   @Override
   public void actionElement(int id) {
      // Clicks are passed to the element itself, so each row's own actionElement override handles
      // them.
      getMenuElement(id).actionElement(id);
   }

   @Override
   public void draw(SpriteBatch batch, int posX, int posY, boolean active) {
      // During a slide, posX is offset by the elapsed fraction of ANIMATION_TIME. For a width of
      // 300 and 70 ms elapsed, the fraction is 0.4. Hiding then offsets by -120 and showing by
      // -300 + 120 = -180. setRender_3 keeps frames coming until the slide ends.
      if (lTime + ANIMATION_TIME >= System.currentTimeMillis()) {
         if (hideAnimation)
            posX = posX - (int) (getWidth() * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME));
         else
            posX = -getWidth() + (int) (getWidth() * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME)) + posX;
         CFG.setRender_3(true);
      } else {
         // Once a slide-out ends, super.setVisible is called directly, because the overridden
         // setVisible(false) would only start another slide.
         if (hideAnimation) {
            super.setVisible(false);
            return;
         }
      }
      ImageManager.getImage(Images.new_game_top_edge_line).draw2(batch, getPosX() + posX, getPosY() - ImageManager.getImage(Images.new_game_top_edge_line).getHeight() + posY, getWidth() + 2, getHeight() + CFG.PADDING, true, true);

      batch.setColor(new Color(0.09803922f, 0.05882353f, 0.37254903f, 0.25f));
      ImageManager.getImage(Images.gradient).draw(batch, getPosX() + posX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + posY, getWidth(), CFG.PADDING * 4);
      batch.setColor(new Color(0, 0, 0, 0.65f));
      ImageManager.getImage(Images.gradient).draw(batch, getPosX() + posX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + posY, getWidth(), CFG.PADDING * 2);
      batch.setColor(Color.WHITE);
      // The menu elements are drawn after the background gradients and before the top border
      // lines, so the lines sit over the list edge.
      super.draw(batch, posX, posY, active);

      batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
      ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + posX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + getHeight() + CFG.PADDING, getWidth());
      batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + posX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight() + getHeight() + CFG.PADDING, getWidth(), 1);
      batch.setColor(new Color(0f, 0f, 0f, 0.5f));
      ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + posX, getPosY() + getHeight() + CFG.PADDING, getWidth() + 2);
      batch.setColor(Color.WHITE);
   }

   @Override
   public void drawScrollPos(SpriteBatch batch, int posX, int posY, boolean active) {
      // The scroll position bar is drawn only while the panel is active.
      if (!active) return;
      super.drawScrollPos(batch, posX, posY, active);
   }

   public final void setHideAnimation(boolean hide) {
      if (hide != hideAnimation) {
         // If a slide is still running, lTime is back-dated so the reversed slide starts where the
         // panel is now. Hiding 50 ms into a 175 ms slide sets lTime to now - 125. The show
         // formula then gives -w + w·125/175 = -w·50/175, the same offset the hide had reached.
         lTime = lTime > System.currentTimeMillis() - ANIMATION_TIME ? System.currentTimeMillis() - (ANIMATION_TIME - (System.currentTimeMillis() - lTime)) : System.currentTimeMillis();
         CFG.setRender_3(true);
      }
      // The flag is set even when unchanged, and no new slide starts in that case.
      hideAnimation = hide;
   }

   @Override
   public void setVisible(boolean visible) {
      // Showing makes the menu visible at once so draw can play the slide-in. Hiding only starts
      // the slide-out, and draw turns visibility off when it finishes.
      if (visible) {
         super.setVisible(visible);
         setHideAnimation(false);
         return;
      }
      setHideAnimation(true);
   }


   /**
    * It does nothing, so the title and row texts keep the language they were built with.
    */
   @Override
   public void updateLanguage() {

   }
}
