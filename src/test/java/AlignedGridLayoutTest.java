/*
 * Checks how AlignedGridLayout sizes and places six 20x10 canvases in a grid of 2 rows and 3
 * columns; the expected sizes show a horizontal gap of 5 and a vertical gap of 4.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;

import org.junit.Test;

public class AlignedGridLayoutTest {

    private Panel grid(boolean stretch) {
        Panel panel = new Panel(new AlignedGridLayout(2, 3, 5, 4, stretch, ""));
        for (int i = 0; i < 6; i++) {
            Canvas c = new Canvas();
            c.setSize(20, 10);
            panel.add("", c);
        }
        return panel;
    }

    @Test
    public void componentsLandInRowsAndColumnsWithTheGaps() {
        Panel panel = grid(false);
        Dimension size = panel.getPreferredSize();
        // Preferred width is 3*20+2*5 = 70 and height is 2*10+4 = 24, so each column starts 25
        // further across and each row 14 further down.
        assertEquals(new Dimension(3 * 20 + 2 * 5, 2 * 10 + 4), size);
        panel.setSize(size);
        panel.doLayout();
        for (int i = 0; i < 6; i++) {
            Component c = panel.getComponent(i);
            assertEquals(new Rectangle((i % 3) * 25, (i / 3) * 14, 20, 10), c.getBounds());
        }
    }

    @Test
    public void stretchSharesOutTheSpareRoom() {
        Panel panel = grid(true);
        // This leaves 30 spare pixels across and 20 down. With stretch on, cells grow to 30x20, so
        // columns step by 35 and rows by 24.
        panel.setSize(70 + 30, 24 + 20);
        panel.doLayout();
        for (int i = 0; i < 6; i++) {
            Component c = panel.getComponent(i);
            assertEquals(new Rectangle((i % 3) * 35, (i / 3) * 24, 30, 20), c.getBounds());
        }
    }
}
