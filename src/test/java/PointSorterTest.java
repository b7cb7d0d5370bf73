/*
 * Sorts 40 random points with PointSorter and PointComparator and checks that x never decreases.
 * Seed 4 gives the same points on every run, with x and y from 0 to 19.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Random;

import org.junit.Test;

public class PointSorterTest {

    @Test
    public void anArrayComesBackInOrder() {
        Random random = new Random(4);
        Point[] points = new Point[40];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(random.nextInt(20), random.nextInt(20));
        }
        PointSorter.sort(points, new PointComparator());
        for (int i = 1; i < points.length; i++) {
            assertTrue(points[i - 1].x <= points[i].x);
        }
    }
}
