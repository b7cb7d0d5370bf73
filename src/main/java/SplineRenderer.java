/*
 * Draws lines and polylines of a given pixel width with AWT Graphics. drawThickPolyline walks
 * consecutive point pairs and hands each segment to drawThickLine, which draws a plain line for
 * width 1, a stack of parallel one-pixel lines for vertical or horizontal segments, and a filled
 * four-corner polygon otherwise.
 */
import java.awt.Graphics;

public class SplineRenderer {

    public static void drawThickLine(Graphics g, int x1, int y1,
            int x2, int y2, int width) {
        int[] xPoints = new int[4];
        int[] yPoints = new int[4];
        int nPoints = 4;
        // In double arithmetic a vertical segment gives an infinite or NaN slope instead of
        // throwing; that case returns below before slope is read.
        double slope = ((double) (y1 - y2)) / ((double) (x1 - x2));

        if (width == 1) {
            g.drawLine(x1, y1, x2, y2);
            return;
        }

        if (x1 == x2) {
            for (int i = 0; i < width; i++) {
                // Offsets run from -width/2 upward: width 4 shifts the lines by -2, -1, 0 and 1.
                g.drawLine(x1 + i - width / 2, y1, x2 + i - width / 2,
                        y2);
            }
            return;
        }

        if (y1 == y2) {
            for (int i = 0; i < width; i++) {
                g.drawLine(x1, y1 + i - width / 2, x2, y2 + i - width
                        / 2);
            }
            return;
        }

        // Steep segments are widened horizontally and flatter ones vertically; width 4 puts
        // floor(1.5) = 1 pixel on one side and ceil(1.5) = 2 on the other.
        if (slope < -1.0 || slope >= 1.0) {
            xPoints[0] = x1 - (int) Math.floor((width - 1) / 2.0);
            yPoints[0] = y1;
            xPoints[1] = x1 + (int) Math.ceil((width - 1) / 2.0);
            yPoints[1] = y1;
            xPoints[2] = x2 + (int) Math.floor((width - 1) / 2.0);
            yPoints[2] = y2;
            xPoints[3] = x2 - (int) Math.ceil((width - 1) / 2.0);
            yPoints[3] = y2;
        } else if (slope >= -1.0 || slope < 1.0) {
            xPoints[0] = x1;
            yPoints[0] = y1 - (int) Math.floor((width - 1) / 2.0);
            xPoints[1] = x1;
            yPoints[1] = y1 + (int) Math.ceil((width - 1) / 2.0);
            xPoints[2] = x2;
            yPoints[2] = y2 + (int) Math.floor((width - 1) / 2.0);
            xPoints[3] = x2;
            yPoints[3] = y2 - (int) Math.ceil((width - 1) / 2.0);
        }

        g.fillPolygon(xPoints, yPoints, nPoints);
    }

    public static void drawThickPolyline(Graphics g, int[] xPoints,
            int[] yPoints, int width) {
        // Extra coordinates in the longer array are ignored, and fewer than two points draw
        // nothing.
        int nPoints = Math.min(xPoints.length, yPoints.length);
        for (int i = 0; i < nPoints - 1; i++) {

            drawThickLine(g, xPoints[i], yPoints[i], xPoints[i + 1],
                    yPoints[i + 1], width);
        }
    }
}
