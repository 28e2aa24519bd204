/*
 * Sets up the libGDX application and draws each frame. The screen size goes into CFG before
 * CFG.init() runs, then a y-down camera and one sprite batch are built. Each frame clears the
 * screen and lets CFG.menuManager draw through that batch between begin and end.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game: makes CFG's state, then draws the current view each frame.
 */
public class GameMain extends ApplicationAdapter {

    private SpriteBatch batch;
    private OrthographicCamera camera;

    @Override
    public void create() {
        // The size is stored before CFG.init() so that CFG already holds it when init runs.
        CFG.GAME_WIDTH = Gdx.graphics.getWidth();
        CFG.GAME_HEIGHT = Gdx.graphics.getHeight();
        CFG.init();
        camera = new OrthographicCamera();
        // Passing true flips the y axis, so the origin is the top left and y grows downward, as
        // the map renderer's top margin assumes.
        camera.setToOrtho(true, CFG.GAME_WIDTH, CFG.GAME_HEIGHT);
        batch = new SpriteBatch();
        Gdx.input.setInputProcessor(new Touch());
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.08f, 0.1f, 0.13f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // combined is refreshed by update() just above; setting it each frame keeps the batch in
        // step with the camera.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        CFG.menuManager.draw(batch);
        batch.end();
    }

    @Override
    public void dispose() {
        batch.dispose();
    }
}
