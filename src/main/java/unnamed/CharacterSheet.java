package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A character's art: four rows of frameWidth x frameHeight (walk, walk, hit, special), drawn with
 * the pivot at the sprite's feet; type picks its row in BaseSprite.frameMap.
 */
public final class CharacterSheet {
    public int type;
    public Image image;
    public int frameWidth;
    public int frameHeight;
    /**
     * The frame point placed at the sprite's position, e.g. 12, 30 in a 24 x 32 frame, near its
     * bottom centre.
     */
    public int pivotX;
    public int pivotY;

    public CharacterSheet(int type, Image image, int frameWidth, int frameHeight, int pivotX, int pivotY) {
        this.type = type;
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
