/*
 * Serializable value pairing a DataItem with an AWT Color, read back through two getters.
 */
import java.awt.Color;
import java.io.Serializable;

public class ColoredRecord implements Serializable {

    private DataItem record;
    private Color color;

    public DataItem getRecord() {
        return record;
    }

    public Color getColor() {
        return color;
    }

    private static final long serialVersionUID = 3047978847169910253L;

}
