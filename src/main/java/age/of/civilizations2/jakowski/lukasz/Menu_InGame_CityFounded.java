/*
 * Shows a timed banner announcing a newly founded city: a civilization flag beside a localized
 * title, with the current in-game date underneath, centered near the top of the screen. The
 * two-argument constructor measures both strings once and records the creation time. Each draw
 * call lays everything out from the getWidth2/getHeight2/getPosX2/getPosY2 geometry, fades it
 * through getAlpha, and hides the menu once TIME_IN_VIEW milliseconds have passed. The no-argument
 * constructor builds the same full-screen menu but leaves it hidden, with its text fields unset
 * and lTime at zero.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Menu_InGame_CityFounded extends SliderMenu {
	public static final float FONT_SCALE = 0.7f;
	public static final float FONT_SCALE2 = 0.8f;
	/**
	 * Index of the civilization whose flag is drawn; it is looked up through CFG.game on every
	 * frame.
	 */
	public int iCivA;
	public String sTitle;
	/**
	 * Measured title width multiplied by FONT_SCALE2, matching the scale that draw sets just
	 * before drawing the title.
	 */
	public int iTitleWidth;
	public String sDate;
	public int iDateWidth;
	/**
	 * Total display time in milliseconds, including the final fade of TIME_IN_VIEW_HIDE_ANIMATION.
	 */
	public int TIME_IN_VIEW = 5250;
	public int TIME_IN_VIEW_HIDE_ANIMATION = 500;
	/**
	 * Wall-clock milliseconds at construction; both the fade in getAlpha and the hide check in
	 * draw measure from this value.
	 */
	public long lTime;

	public Menu_InGame_CityFounded() {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		menuElements.add(new Button_Transparent(0, 0, 1, 1, false));
		initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements);

		setVisible(false);
	}

	public Menu_InGame_CityFounded(int provinceIndex, int iCivA) {
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		menuElements.add(new Button_Transparent(0, 0, 1, 1, false));
		initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.GAME_HEIGHT, menuElements);

		this.iCivA = iCivA;
		// Uses the name of the province's first city, or the province name when the province has
		// no cities.
		String cityName = (CFG.game.getProvince(provinceIndex).getCitiesSize() > 0) ? CFG.game.getProvince(provinceIndex).getCity(0).getCityName() : CFG.game.getProvince(provinceIndex).getName();
		sTitle = CFG.langManager.get("CityHasBeenFounded", cityName);
		// glyphLayout is shared, so each width is read right after its own setText call.
		CFG.glyphLayout.setText(CFG.fontMain, sTitle);
		iTitleWidth = (int) (CFG.glyphLayout.width * FONT_SCALE2);
		sDate = Game_Calendar.getCurrentDate();
		CFG.glyphLayout.setText(CFG.fontMain, sDate);
		iDateWidth = (int) (CFG.glyphLayout.width * FONT_SCALE);
		lTime = System.currentTimeMillis();

	}

	/**
	 * Takes the wider of the title row (text, padding, scaled flag, padding) and the date row,
	 * then widens it by 30%. For example, with a title of 200, PADDING 5 and a flag of 30:
	 * max(200+10+30+5, date 100+10) = 245, and 245*1.3 = 318.5 truncates to 318.
	 */
	public final int getWidth2() {
		return (int) (Math.max(iTitleWidth + CFG.PADDING * 2 + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING, iDateWidth + CFG.PADDING * 2) * 1.3f);
	}

	public final int getHeight2() {
		// Two rows, each TEXT_HEIGHT plus double padding, plus an outer double padding; with
		// TEXT_HEIGHT 20 and PADDING 5 this gives 30*2+10 = 70.
		return (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 2 + CFG.PADDING * 2;
	}

	public final int getPosX2() {
		return CFG.GAME_WIDTH / 2 - getWidth2() / 2;
	}

	public final int getPosY2() {
		return CFG.BUTTON_HEIGHT * 3 / 4;
	}

	@Override
	public void draw(SpriteBatch batch, int offsetX, int offsetY, boolean sliderMenuIsActive) {

		// Computed once per frame; every colour below multiplies its alpha by this value, so the
		// whole banner fades together.
		float alpha = getAlpha();

		// background
		batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, .85f * alpha));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), getHeight2());
		
		// lines
		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 1f * alpha));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), 1);
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() - 2 + getHeight2() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), 1);

		batch.setColor(new Color(0, 0, 0, .65f * alpha));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), 1);
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() - 1 + getHeight2() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), 1);

		batch.setColor(new Color(0, 0, 0, .3f * alpha));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() + CFG.PADDING * 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), CFG.TEXT_HEIGHT);

		batch.setColor(new Color(0, 0, 0, .5f * alpha));
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() - 1 + CFG.PADDING * 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), 1);
		ImageManager.getImage(Images.line_32_off1).draw(batch, getPosX2() + offsetX, getPosY2() + CFG.TEXT_HEIGHT + CFG.PADDING * 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth2(), 1);

		batch.setColor(new Color(1, 1, 1, alpha));

		// The starting x centres the combined flag, padding and title block inside the banner.
		// Here the flag is offset by its own height, while the frame drawn next is offset by the
		// flag_rect image height.
		CFG.game.getCiv(iCivA).getFlag().draw(batch, getPosX2() + getWidth2() / 2 - (iTitleWidth + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING) / 2 + offsetX, getPosY2() + CFG.PADDING * 2 + ((int) (CFG.TEXT_HEIGHT - (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect))) / 2) + offsetY- CFG.game.getCiv(iCivA).getFlag().getHeight(), (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));		

		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX2() + getWidth2() / 2 - (iTitleWidth + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING) / 2 + offsetX, getPosY2() + CFG.PADDING * 2 + ((int) (CFG.TEXT_HEIGHT - (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect))) / 2) + offsetY - ImageManager.getImage(Images.flag_rect).getHeight(), (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)), (int) (ImageManager.getImage(Images.flag_rect).getHeight() * getImageScale(Images.flag_rect)));
		batch.setColor(Color.WHITE);
		CFG.fontMain.getData().setScale(FONT_SCALE2);
		// The title starts after the scaled flag width plus padding, and is vertically centred
		// within TEXT_HEIGHT for the reduced font scale.
		CFG.drawText(batch, sTitle, getPosX2() + getWidth2() / 2 - (iTitleWidth + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING) / 2 + (int) (ImageManager.getImage(Images.flag_rect).getWidth() * getImageScale(Images.flag_rect)) + CFG.PADDING + offsetX, getPosY2() + CFG.PADDING * 2 + (int) ((CFG.TEXT_HEIGHT - CFG.TEXT_HEIGHT * FONT_SCALE2) / 2f) + offsetY, new Color(CFG.COLOR_TEXT_MODIFIER_NEUTRAL2.r, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2.g, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2.b, 1f * alpha));
		CFG.fontMain.getData().setScale(FONT_SCALE);
		// Date opacity combines the alpha of COLOR_TEXT_NUM_OF_PROVINCES with the fade.
		CFG.drawText(batch, sDate, getPosX2() + getWidth2() / 2 - iDateWidth / 2 + offsetX, getPosY2() + getHeight2() / 2 + CFG.PADDING + (int) ((CFG.TEXT_HEIGHT - CFG.TEXT_HEIGHT * FONT_SCALE) / 2f) + offsetY, new Color(CFG.COLOR_TEXT_MODIFIER_NEUTRAL.r, CFG.COLOR_TEXT_MODIFIER_NEUTRAL.g, CFG.COLOR_TEXT_MODIFIER_NEUTRAL.b, CFG.COLOR_TEXT_NUM_OF_PROVINCES.a * alpha));
		// Resets the shared font scale so later text drawn with fontMain is not shrunk.
		CFG.fontMain.getData().setScale(1);
		CFG.setRender_3(true);

		// The check runs after drawing, so the final frame is drawn at an alpha near zero before
		// the menu hides.
		if (System.currentTimeMillis() > lTime + TIME_IN_VIEW) {
			this.setVisible(false);
		}
	}

	// fades out during the last TIME_IN_VIEW_HIDE_ANIMATION milliseconds
	public final float getAlpha() {
		// With the defaults, fading starts 4750 ms after lTime. At 5000 ms the alpha is 1-250/500
		// = 0.5, and from 5250 ms on it is clamped to 0.
		if (System.currentTimeMillis() > lTime + TIME_IN_VIEW - TIME_IN_VIEW_HIDE_ANIMATION) {
			return Math.max(0f, (1f - (System.currentTimeMillis() - (lTime + TIME_IN_VIEW - TIME_IN_VIEW_HIDE_ANIMATION)) / (float) TIME_IN_VIEW_HIDE_ANIMATION));
		}
		return 1f;
	}

	/**
	 * Only shrinks: an image 40 high with TEXT_HEIGHT 20 gets scale 0.5, while images no taller
	 * than TEXT_HEIGHT keep scale 1.
	 */
	public final float getImageScale(int image) {
		float scale = 1;
		if ((float) CFG.TEXT_HEIGHT / (float) ImageManager.getImage(image).getHeight() < 1)
			scale = (float) CFG.TEXT_HEIGHT / (float) ImageManager.getImage(image).getHeight();
		return scale;
	}

}
