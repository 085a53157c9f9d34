package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game data shared by the screens: the item templates by id, and the art of the map: effect
 * images by kind (/effect/KIND.png), the shadow under sprites, the spark image and the character
 * sheets.
 */
public final class GameData {
    public static Hashtable itemInfos = new Hashtable();
    private static Hashtable images = new Hashtable();
    private static Random random = new Random();
    /**
     * Loaded when the class first loads; null if the resource is missing.
     */
    public static Image shadow = load("/shadow.png");
    public static Image sparkImage = load("/spark.png");
    /** Character sheets by BaseSprite.spriteIndex. */
    public static CharacterSheet[] sheets = {new CharacterSheet(0, load("/char/0.png"), 24, 32, 12, 30)};


    public static ShopItemInfo getItemInfo(int id) {
        // Gives null for an unknown id; the keys are Integer objects.
        return (ShopItemInfo) itemInfos.get(new Integer(id));
    }

    /** The image, or null without it (or without a display, as in tests). */
    private static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The effect image of the kind, or null when there is none. */
    public static Image getImage(int kind) {
        Integer key = new Integer(kind);
        Object image = images.get(key);
        if (image == null) {
            image = load("/effect/" + kind + ".png");
            if (image == null) {
                // A missing image is cached as a non-Image marker, so the file is not tried again
                // on every frame.
                image = "";
            }
            images.put(key, image);
        }
        return image instanceof Image ? (Image) image : null;
    }

    /** Drops the cached images of the map left behind; they load again when drawn. */
    public static void reset() {
        // Also forgets missing kinds, so they are tried again.
        images.clear();
    }

    /** Part of the effect image of the kind, if there is one. */
    public static void drawRegion(Graphics g, int kind, int srcX, int srcY, int w, int h, int x, int y, int anchor) {
        Image image = getImage(kind);
        if (image != null) {
            g.drawRegion(image, srcX, srcY, w, h, 0, x, y, anchor);
        }
    }

    /** 0 to n - 1. */
    public static int randomInt(int n) {
        // n must be above 0; n = 0 throws ArithmeticException.
        return MathUtil.abs(random.nextInt()) % n;
    }

    /** A copy whose pixels of the fill colour 0xFF00DD are transparent. */
    public static Image convertImage(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getRGB(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is ignored in the match; matching pixels become fully transparent 0.
            if ((pixels[i] & 0xffffff) == 0xff00dd) {
                pixels[i] = 0;
            }
        }
        // true keeps the alpha channel that the cleared pixels need.
        return Image.createRGBImage(pixels, w, h, true);
    }

    /** The bytes of a resource, or null. */
    public static byte[] readResource(String name) {
        try {
            InputStream in = GameData.class.getResourceAsStream(name);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads byte by byte until -1. A missing resource gives a null stream; the read then
            // throws, is caught, and gives null.
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
            in.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
