/*
 * An AWT label whose preferred size is fixed by its constructor instead of being measured from its
 * text and font.
 */
import java.awt.Dimension;
import java.awt.Label;

public class CounterField extends Label {

    private int width;
    private int height;

    // alignment is Label's: 0 left, 1 centre, 2 right
    public CounterField(String text, int width, int height, int alignment) {
        super(text, alignment);
        this.width = width;
        this.height = height;
    }

    /**
     * Layouts get the stored width and height, whatever the text.
     */
    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }
}
