/*
 * Draws thick black lines on a 50x50 white image and checks which pixels turned black around the
 * line.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class SplineRendererTest {

    private BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);

    private Graphics white() {
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 50, 50);
        g.setColor(Color.black);
        return g;
    }

    private boolean dark(int x, int y) {
        return image.getRGB(x, y) == Color.black.getRGB();
    }

    @Test
    public void aThickLineColoursPixelsAcrossItsWidth() {
        SplineRenderer.drawThickLine(white(), 5, 25, 45, 25, 5);
        // Width 5 on the horizontal line at y=25 darkens rows 23 and 27 but not rows 21 or 29.
        assertEquals(true, dark(25, 23) && dark(25, 27));
        assertEquals(false, dark(25, 21) || dark(25, 29));
    }

    @Test
    public void aThickPolylineColoursPixelsAcrossItsWidth() {
        SplineRenderer.drawThickPolyline(white(), new int[] { 5, 25, 45 }, new int[] { 5, 45, 5 }, 5);
        // At row 25 the V's arms pass x=15 and x=35. Width 5 darkens x=14 to 16 and x=34 to 36,
        // but not x=10 or x=40.
        assertEquals(true, dark(14, 25) && dark(16, 25) && dark(34, 25) && dark(36, 25));
        assertEquals(false, dark(10, 25) || dark(40, 25));
    }
}
