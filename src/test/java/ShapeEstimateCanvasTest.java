/*
 * Tests ShapeEstimateCanvas in a shown frame, sized 600x300 as MainWindow sizes it. Each of the
 * four modes must draw a problem with a positive value and a non-empty answer, equal generator
 * seeds must repeat a problem, and part-count problems must have values that are whole multiples
 * of their scale.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ShapeEstimateCanvasTest {

    private Frame frame;
    private ShapeEstimateCanvas canvas;

    @Before
    public void showCanvas() {
        canvas = new ShapeEstimateCanvas();
        canvas.setSize(600, 300);
        frame = new Frame();
        frame.add(canvas);
        frame.pack();
        frame.setVisible(true);
    }

    @After
    public void closeFrame() {
        frame.dispose();
    }

    private void draw(int mode, int seed) {
        // Fixed seed pairs make the problem repeatable. Redraw followed by regenerate is the order
        // MainWindow uses after a check.
        canvas.initGenerators(new int[] { seed, 7 }, new int[] { seed, 11 });
        canvas.setRequestedMode(mode);
        canvas.redraw();
        canvas.regenerate();
    }

    private int colouredPixels() {
        // Counts buffer pixels that match the current drawing colour, to prove the problem was
        // actually drawn.
        BufferedImage image = (BufferedImage) canvas.buffer;
        int rgb = canvas.colors[canvas.colorIndex].getRGB();
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == rgb) count++;
        return count;
    }

    @Test
    public void everyModeDrawsAProblemWithAValueAndAnAnswer() {
        for (int mode = 0; mode < 4; mode++) {
            draw(mode, 3);
            assertEquals(mode, canvas.getMode());
            assertTrue(canvas.getValue() > 0);
            assertTrue(colouredPixels() > 0);
            assertTrue(canvas.describeAnswer().length() > 0);
            // describeState is only called, so the test checks that it does not throw in any mode.
            canvas.describeState();
        }
    }

    @Test
    public void equalSeedsGiveEqualProblems() {
        for (int mode = 0; mode < 4; mode++) {
            draw(mode, 5);
            double first = canvas.getValue();
            draw(mode, 5);
            assertEquals(first, canvas.getValue(), 0);
        }
    }

    @Test
    public void aPartCountIsAWholeNumberOfShapes() {
        for (int seed = 0; seed < 5; seed++) {
            draw(1, seed);
            int i = 0;
            while (ShapeEstimateCanvas.partCounts[i] != canvas.partIndex) i++;
            int scale = ShapeEstimateCanvas.partScales[i];
            // The value must be a whole multiple of the scale, and the answer must start with that
            // multiple; for example, scale 5 and value 35 give an answer starting "7 ".
            assertEquals(0, canvas.getValue() % scale, 0);
            assertTrue(canvas.describeAnswer().startsWith(Math.round(canvas.getValue() / scale) + " "));
        }
    }
}
