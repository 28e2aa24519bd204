/*
 * Gives every public static int field of Images a generated blank image by reflection and writes
 * the image's list index back into that field, so the Images constants become ids for getImage.
 * loadImages has to run before any getImage on those constants.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the game's images by id. The game ships no art, so every id of Images gets a blank
 * placeholder: white for the pixel, line and gradient pieces that the code tints, a dark
 * translucent box for the rest.
 */
public class ImageManager {

    private static final List<Image> lImages = new ArrayList<Image>();

    public static int addImage(Image image) {
        lImages.add(image);
        // The returned index is the id, so ids follow the order in which images are added.
        return lImages.size() - 1;
    }

    public static Image getImage(int i) {
        return lImages.get(i);
    }

    public static void loadImages() {
        try {
            for (Field field : Images.class.getFields()) {
                if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                    // The receiver is null because the field is static; a final field would make
                    // setInt throw IllegalAccessException, which is rethrown as
                    // IllegalStateException.
                    field.setInt(null, addImage(createPlaceholder(field.getName())));
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Image createPlaceholder(String sName) {
        int iWidth = 32, iHeight = 32;
        // Names starting with patt are white but keep the 32 by 32 default size.
        boolean white = sName.startsWith("pix") || sName.startsWith("line") || sName.contains("gradient") || sName.startsWith("patt");
        if (sName.startsWith("pix")) {
            iWidth = iHeight = 1;
        } else if (sName.startsWith("btn")) {
            iWidth = 64;
            iHeight = CFG.BUTTON_HEIGHT;
        } else if (sName.equals("flag_rect") || sName.equals("randomCivilizationFlag")) {
            iWidth = CFG.CIV_FLAG_WIDTH;
            iHeight = CFG.CIV_FLAG_HEIGHT;
        } else if (sName.startsWith("line") || sName.contains("gradient")) {
            // Line and gradient pieces become 32 wide and 8 high; a name starting with pix stays 1
            // by 1 even if it contains gradient, because the first branch wins.
            iHeight = 8;
        }
        Pixmap pixmap = new Pixmap(iWidth, iHeight, Pixmap.Format.RGBA8888);
        if (white) {
            pixmap.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            pixmap.setColor(0.16f, 0.18f, 0.22f, 0.55f);
        }
        pixmap.fill();
        Image image = new Image(new Texture(pixmap), Texture.TextureFilter.Nearest);
        // The pixels are uploaded when the Texture is built, so the Pixmap's native memory can be
        // freed here.
        pixmap.dispose();
        return image;
    }
}
