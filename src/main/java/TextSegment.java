/**
 * Holds one character and its vertical offset code, as TextLine produces them.
 */
public class TextSegment {

    // 0 plain, -2 superscript, -1 subscript
    char character;
    int position;

    public TextSegment(char character, int position) {
        this.character = character;
        this.position = position;
    }
}
