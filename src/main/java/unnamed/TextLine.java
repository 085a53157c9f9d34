package unnamed;

/**
 * One line of text shown for a shop entry (its name or its detail).
 */
public final class TextLine {
    public String text;

    public TextLine(String text) {
        this.text = text;
    }
}
