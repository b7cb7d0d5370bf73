/*
 * Holds one line of text with its justification code, and splits the text into per-character
 * segments carrying raise or lower offsets.
 */
import java.util.Vector;

public class TextLine {

    private String text;
    private int justify;

    public TextLine(String text, int justify) {
        this.text = text;
        this.justify = justify;
    }

    public int getJustify() {
        return justify;
    }

    // one segment a character; '^' raises and '_' lowers the character after it
    public TextSegment[] getSegments() {
        Vector segments = new Vector();
        int position = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '^') {
                // A mark applies only to the next real character. With two marks in a row the
                // later one wins, and a trailing mark produces no segment. For example, "x^2"
                // gives x at 0 and 2 at -2.
                position = -2;
            } else if (c == '_') {
                position = -1;
            } else {
                segments.addElement(new TextSegment(c, position));
                position = 0;
            }
        }
        TextSegment[] result = new TextSegment[segments.size()];
        segments.copyInto(result);
        return result;
    }
}
