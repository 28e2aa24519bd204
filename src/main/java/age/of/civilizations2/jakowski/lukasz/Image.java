package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A texture drawn in the game's y-down screen. The forms that take a width and a height get
 * y minus the image's own height from their callers; the other forms take the plain top y.
 */
public class Image {

    private final Texture texture;

    public Image(Texture texture, Texture.TextureFilter filter) {
        this.texture = texture;
        texture.setFilter(filter, filter);
    }

    private void drawTop(SpriteBatch batch, int x, int yTop, int iWidth, int iHeight, boolean flipX, boolean flipY) {
        // the camera is y-down, so the texture is flipped once to stand upright
        batch.draw(texture, x, yTop, iWidth, iHeight, 0, 0, texture.getWidth(), texture.getHeight(), flipX, !flipY);
    }

    public void draw(SpriteBatch batch, int x, int y) {
        drawTop(batch, x, y, getWidth(), getHeight(), false, false);
    }

    public void draw(SpriteBatch batch, int x, int y, int iWidth) {
        drawTop(batch, x, y, iWidth, getHeight(), false, false);
    }

    public void draw(SpriteBatch batch, int x, int y, boolean flipX) {
        drawTop(batch, x, y, getWidth(), getHeight(), flipX, false);
    }

    public void draw(SpriteBatch batch, int x, int y, int iWidth, boolean flipX, boolean flipY) {
        drawTop(batch, x, y, iWidth, getHeight(), flipX, flipY);
    }

    public void draw(SpriteBatch batch, int x, int y, int iWidth, int iHeight) {
        drawTop(batch, x, y + getHeight(), iWidth, iHeight, false, false);
    }

    public void draw(SpriteBatch batch, int x, int y, int iWidth, int iHeight, boolean flipX, boolean flipY) {
        drawTop(batch, x, y + getHeight(), iWidth, iHeight, flipX, flipY);
    }

    public void draw2(SpriteBatch batch, int x, int y, int iWidth, int iHeight) {
        draw(batch, x, y, iWidth, iHeight, false, false);
    }

    public void draw2(SpriteBatch batch, int x, int y, int iWidth, int iHeight, boolean flipX) {
        draw(batch, x, y, iWidth, iHeight, flipX, false);
    }

    public void draw2(SpriteBatch batch, int x, int y, int iWidth, int iHeight, boolean flipX, boolean flipY) {
        draw(batch, x, y, iWidth, iHeight, flipX, flipY);
    }

    public int getWidth() {
        return texture.getWidth();
    }

    public int getHeight() {
        return texture.getHeight();
    }

    public Texture getTexture() {
        return texture;
    }
}
