/*
 * Renders text into TextCanvas's off-screen buffer inside a packed frame and measures where the
 * black pixels land. It covers drawing with and without fitting, and the raise and lower marks.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

public class TextCanvasTest {

    private Frame frame = new Frame();

    @After
    public void closeFrame() {
        frame.dispose();
    }

    private TextCanvas show(String text) {
        // show reuses one frame, removing the previous canvas before adding a new 120x80 one and
        // packing.
        TextCanvas canvas = new TextCanvas(text, 120, 80);
        frame.removeAll();
        frame.add(canvas);
        frame.pack();
        return canvas;
    }

    // rows of the topmost and bottommost dark pixels, -1 when none
    private int[] darkRows(TextCanvas canvas) {
        BufferedImage image = (BufferedImage) canvas.buffer;
        int top = -1, bottom = -1;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (image.getRGB(x, y) == Color.black.getRGB()) {
                    if (top == -1) top = y;
                    bottom = y;
                }
        return new int[] { top, bottom };
    }

    @Test
    public void textIsDrawnIntoTheBufferFittedAndNot() throws Exception {
        TextCanvas canvas = show("x + y = some longer words to wrap");
        assertTrue(darkRows(canvas)[0] >= 0);

        // fitText is private, so reflection turns it on. The buffer is cleared to white first, so
        // any black pixels found afterwards come from the fitted redraw.
        Field fitText = TextCanvas.class.getDeclaredField("fitText");
        fitText.setAccessible(true);
        fitText.setBoolean(canvas, true);
        canvas.bufferGraphics.setColor(Color.white);
        canvas.bufferGraphics.fillRect(0, 0, 120, 80);
        canvas.redraw();
        assertTrue(darkRows(canvas)[0] >= 0);
    }

    @Test
    public void marksRaiseAndLowerTheNextCharacter() {
        // A raised "2" must reach higher than a plain one, and a lowered "2" must reach lower; the
        // test compares the top and bottom dark rows.
        int[] plain = darkRows(show("2"));
        int[] raised = darkRows(show("^2"));
        int[] lowered = darkRows(show("_2"));
        assertTrue(raised[0] < plain[0]);
        assertTrue(lowered[1] > plain[1]);
    }
}
