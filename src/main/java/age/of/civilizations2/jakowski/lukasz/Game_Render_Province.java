/*
 * Draws the map each frame. Each province polygon is filled in its owner's colour, the sea colour
 * or a map-mode colour, then outlined and labelled with its name and the army counts standing in
 * it. Map coordinates are scaled uniformly to fit the screen below a top margin. Triangulations
 * are cached per game, and fill colours are rebuilt lazily once updateDrawProvinces() sets the
 * dirty flag. draw() expects its SpriteBatch to be begun: it ends the batch for the shape passes
 * and begins it again before the text. getProvinceAt inverts the same transform to turn clicks
 * into province IDs.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.ShortArray;

/**
 * A plain stand-in map renderer: each province is a filled polygon in its owner's colour with a thin
 * border and its name. The map is scaled to fit the screen below the top bar.
 */
public class Game_Render_Province {

    private static final int TOP_MARGIN = 70;
    private static final Color COLOR_SEA = new Color(0.24f, 0.42f, 0.68f, 1.0f);
    private static final Color COLOR_BORDER = new Color(0.1f, 0.1f, 0.1f, 1.0f);
    private static final Color COLOR_BORDER_ACTIVE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    private static final Color COLOR_NAME_DARK = new Color(0.08f, 0.08f, 0.08f, 1.0f);
    private static final Color COLOR_NAME_LIGHT = new Color(0.95f, 0.95f, 0.95f, 1.0f);
    private static final float NAME_SCALE = 0.7f;

    /**
     * Created on the first draw and reused afterwards.
     */
    private static ShapeRenderer shapeRenderer;
    /**
     * The game the triangles were built for; when CFG.game is a different object, the triangles
     * are rebuilt.
     */
    private static Game cachedGame;
    // the colours are rebuilt on the next draw
    static boolean bDirty = true;
    /**
     * Index triples per province; each index i points at the vertex pair (i * 2, i * 2 + 1) of the
     * polygon.
     */
    private static short[][] iTriangles;
    private static Color[] provinceColors;
    /**
     * One buffer per province, as long as its map polygon, refilled with screen coordinates on
     * every draw instead of being allocated.
     */
    private static float[][] fScreenPolygons;
    /**
     * Scratch colour for highlighted fills, so that lerp never changes a cached province colour or
     * a shared constant.
     */
    private static final Color tempColor = new Color();

    // map to screen transform: screen = map * fScale + offset
    private static float fScale = 1.0f;
    private static float fOffsetX = 0.0f;
    private static float fOffsetY = 0.0f;

    // marks the cached colours dirty, they are rebuilt on the next draw
    public static void updateDrawProvinces() {
        bDirty = true;
    }

    private static void updateTransform() {
        // Bounding box over every vertex of every province; the j + 1 guard skips a trailing lone
        // value.
        float fMinX = Float.MAX_VALUE, fMinY = Float.MAX_VALUE, fMaxX = -Float.MAX_VALUE, fMaxY = -Float.MAX_VALUE;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            float[] fPolygon = CFG.game.getProvince(i).getPolygon();
            for (int j = 0; j + 1 < fPolygon.length; j += 2) {
                fMinX = Math.min(fMinX, fPolygon[j]);
                fMaxX = Math.max(fMaxX, fPolygon[j]);
                fMinY = Math.min(fMinY, fPolygon[j + 1]);
                fMaxY = Math.max(fMaxY, fPolygon[j + 1]);
            }
        }
        // The minimum is still above the maximum only when there were no vertices; scale 1 is then
        // placed under the top margin.
        if (fMinX > fMaxX) {
            fScale = 1.0f;
            fOffsetX = 0.0f;
            fOffsetY = TOP_MARGIN;
            return;
        }
        // Clamping to 1 keeps a tiny window from giving a zero or negative area, and the map
        // extent below keeps a flat map from dividing by zero.
        float fAreaW = Math.max(1, CFG.GAME_WIDTH - CFG.PADDING * 2);
        float fAreaH = Math.max(1, CFG.GAME_HEIGHT - TOP_MARGIN - CFG.PADDING);
        float fMapW = Math.max(1.0f, fMaxX - fMinX);
        float fMapH = Math.max(1.0f, fMaxY - fMinY);
        // The tighter axis sets one uniform scale. Example: a 1000x600 area and a 500x200 map give
        // min(2, 3) = 2, so the map is drawn at 1000x400.
        fScale = Math.min(fAreaW / fMapW, fAreaH / fMapH);
        fOffsetX = CFG.PADDING + (fAreaW - fMapW * fScale) / 2.0f - fMinX * fScale;
        // Half the slack is added, and the minimum corner is moved onto it. In the example, (600 -
        // 400) / 2 leaves 100 px above and below the map.
        fOffsetY = TOP_MARGIN + (fAreaH - fMapH * fScale) / 2.0f - fMinY * fScale;
    }

    // triangles and colours, rebuilt for a new game or after updateDrawProvinces()
    private static void updateCache() {
        int n = CFG.game.getProvincesSize();
        // Rebuilt on the first use, for a new game, or when the province count changed; bDirty is
        // then set because provinceColors must match the new count.
        if (cachedGame != CFG.game || iTriangles == null || iTriangles.length != n) {
            EarClippingTriangulator triangulator = new EarClippingTriangulator();
            iTriangles = new short[n][];
            fScreenPolygons = new float[n][];
            for (int i = 0; i < n; i++) {
                float[] fPolygon = CFG.game.getProvince(i).getPolygon();
                ShortArray triangles = triangulator.computeTriangles(fPolygon);
                iTriangles[i] = triangles.toArray();
                fScreenPolygons[i] = new float[fPolygon.length];
            }
            cachedGame = CFG.game;
            bDirty = true;
        }
        if (bDirty) {
            provinceColors = new Color[n];
            for (int i = 0; i < n; i++) {
                Province province = CFG.game.getProvince(i);
                if (province.getSeaProvince()) {
                    provinceColors[i] = COLOR_SEA;
                } else {
                    // Land takes its owner's 0-255 RGB, so unclaimed land shows civ 0's colour.
                    Civilization civ = CFG.game.getCiv(province.getCivID());
                    provinceColors[i] = new Color(civ.getR() / 255.0f, civ.getG() / 255.0f, civ.getB() / 255.0f, 1.0f);
                    // a map mode colours the province by its value (ViewsManager)
                    if (CFG.viewsManager.getProvinceColor(i) != null) {
                        provinceColors[i] = CFG.viewsManager.getProvinceColor(i);
                    }
                }
            }
            bDirty = false;
        }
    }

    public static void draw(SpriteBatch batch) {
        // With no game or no provinces nothing is drawn, and the caches are not touched.
        if (CFG.game == null || CFG.game.getProvincesSize() == 0) {
            return;
        }
        updateCache();
        // Recomputed on every draw from the current polygons and CFG's screen size.
        updateTransform();
        int n = CFG.game.getProvincesSize();
        int iActive = CFG.game.getActiveProvinceID();
        for (int i = 0; i < n; i++) {
            float[] fPolygon = CFG.game.getProvince(i).getPolygon();
            for (int j = 0; j + 1 < fPolygon.length; j += 2) {
                fScreenPolygons[i][j] = fPolygon[j] * fScale + fOffsetX;
                fScreenPolygons[i][j + 1] = fPolygon[j + 1] * fScale + fOffsetY;
            }
        }

        // The sprite batch is ended before the ShapeRenderer begins, and it is begun again before
        // the text, so the caller's batch is left as it came in.
        batch.end();
        if (shapeRenderer == null) {
            shapeRenderer = new ShapeRenderer();
        }
        // Uses the batch's projection, so shapes and sprites share the same y-down screen space.
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < n; i++) {
            // The active province is lightened 35% toward white; a selected province is tinted 45%
            // toward yellow. When a province is both, the active tint wins.
            if (i == iActive) {
                shapeRenderer.setColor(tempColor.set(provinceColors[i]).lerp(Color.WHITE, 0.35f));
            } else if (Editor_Menus.isSelectedOnMap(i)) {
                // the editor's picked provinces and the highlighted civilization
                shapeRenderer.setColor(tempColor.set(provinceColors[i]).lerp(Color.YELLOW, 0.45f));
            } else {
                shapeRenderer.setColor(provinceColors[i]);
            }
            float[] v = fScreenPolygons[i];
            short[] t = iTriangles[i];
            // The guard drops an incomplete final triple.
            for (int j = 0; j + 2 < t.length; j += 3) {
                shapeRenderer.triangle(v[t[j] * 2], v[t[j] * 2 + 1], v[t[j + 1] * 2], v[t[j + 1] * 2 + 1],
                        v[t[j + 2] * 2], v[t[j + 2] * 2 + 1]);
            }
        }
        shapeRenderer.end();

        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(COLOR_BORDER);
        for (int i = 0; i < n; i++) {
            // The active border is skipped here and drawn last in white, so it lies over its
            // neighbours' shared edges. Polygons with fewer than three points are skipped.
            if (i != iActive && fScreenPolygons[i].length >= 6) {
                shapeRenderer.polygon(fScreenPolygons[i]);
            }
        }
        if (iActive >= 0 && iActive < n && fScreenPolygons[iActive].length >= 6) {
            shapeRenderer.setColor(COLOR_BORDER_ACTIVE);
            shapeRenderer.polygon(fScreenPolygons[iActive]);
        }
        shapeRenderer.end();
        batch.begin();

        // The font scale is saved and restored at the end, so later text drawn with fontMain keeps
        // its own size.
        float fOldScaleX = CFG.fontMain.getData().scaleX;
        float fOldScaleY = CFG.fontMain.getData().scaleY;
        CFG.fontMain.getData().setScale(NAME_SCALE);
        for (int i = 0; i < n; i++) {
            Province province = CFG.game.getProvince(i);
            CFG.glyphLayout.setText(CFG.fontMain, province.getName());
            // The name is centred on the province centre, measured at NAME_SCALE.
            int iX = (int) (province.getCenterX() * fScale + fOffsetX - CFG.glyphLayout.width / 2.0f);
            int iY = (int) (province.getCenterY() * fScale + fOffsetY - CFG.glyphLayout.height / 2.0f);
            CFG.drawText(batch, province.getName(), iX, iY, getNameColor(provinceColors[i]));
            // The army boxes start one padding below the name.
            drawArmies(batch, province, (int) (province.getCenterX() * fScale + fOffsetX), iY + (int) CFG.glyphLayout.height + CFG.PADDING);
        }
        CFG.fontMain.getData().setScale(fOldScaleX, fOldScaleY);
    }

    // the armies standing in the province: a number on a dark box in the colour of each civ, under the name
    private static void drawArmies(SpriteBatch batch, Province province, int iCenterX, int iY) {
        for (int j = 0; j < province.getCivsInProvinceSize(); j++) {
            int iCivID = province.getCivsInProvince(j);
            String sArmy = "" + province.getArmyCivID(iCivID);
            CFG.glyphLayout.setText(CFG.fontMain, sArmy);
            // Each box is the text size plus padding on every side.
            int iW = (int) CFG.glyphLayout.width + CFG.PADDING * 2;
            int iH = (int) CFG.glyphLayout.height + CFG.PADDING * 2;
            int iX = iCenterX - iW / 2;
            batch.setColor(0.0f, 0.0f, 0.0f, 0.75f);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, iX, iY - ImageManager.getImage(Images.pix255_255_255).getHeight(), iW, iH);
            Civilization civ = CFG.game.getCiv(iCivID);
            batch.setColor(civ.getR() / 255.0f, civ.getG() / 255.0f, civ.getB() / 255.0f, 1.0f);
            // A 3 px stripe in the civ's colour marks the box's left edge.
            ImageManager.getImage(Images.pix255_255_255).draw(batch, iX, iY - ImageManager.getImage(Images.pix255_255_255).getHeight(), 3, iH);
            // The batch colour is reset so that the text and later sprites are not tinted.
            batch.setColor(Color.WHITE);
            CFG.drawText(batch, sArmy, iX + CFG.PADDING + 1, iY + CFG.PADDING, Color.WHITE);
            // The next civ's box is stacked 1 px below this one.
            iY += iH + 1;
        }
    }

    private static Color getNameColor(Color fill) {
        // Perceived brightness with 0.3/0.59/0.11 weights. The sea gives 0.24 * 0.3 + 0.42 * 0.59
        // + 0.68 * 0.11 ≈ 0.39, so its names are light.
        return fill.r * 0.3f + fill.g * 0.59f + fill.b * 0.11f > 0.5f ? COLOR_NAME_DARK : COLOR_NAME_LIGHT;
    }

    // province under the screen point, or -1
    public static int getProvinceAt(int iScreenX, int iScreenY) {
        if (CFG.game == null || CFG.game.getProvincesSize() == 0) {
            return -1;
        }
        // The transform is recomputed so that clicks map correctly even before the first draw.
        updateTransform();
        // This inverts screen = map * fScale + offset, so the test runs in map coordinates against
        // the original polygons.
        float fX = (iScreenX - fOffsetX) / fScale;
        float fY = (iScreenY - fOffsetY) / fScale;
        // When polygons overlap, the lowest province ID wins.
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            float[] fPolygon = CFG.game.getProvince(i).getPolygon();
            if (fPolygon.length >= 6 && Intersector.isPointInPolygon(fPolygon, 0, fPolygon.length, fX, fY)) {
                return i;
            }
        }
        return -1;
    }
}
