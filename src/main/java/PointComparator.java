import java.awt.Point;

public class PointComparator implements ItemComparator {

    // orders points from left to right
    public int compare(Object value1, Object value2) {
        // Only x is compared. Points with equal x compare equal whatever their y.
        return ((Point) value1).x - ((Point) value2).x;
    }
}
