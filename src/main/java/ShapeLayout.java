import java.awt.Rectangle;

// A chain of placed shapes that do not overlap; this link holds the first.
public class ShapeLayout {

    private Rectangle bounds;
    private ShapeLayout next;

    // adds the rectangle unless it overlaps one already placed
    public boolean tryAdd(Rectangle r) {
        // An empty link takes the rectangle, so the first one is always accepted.
        if (bounds == null) {
            bounds = r;
            return true;
        }
        // Each link tests only its own shape before passing on, so every placed shape is checked.
        if (bounds.intersects(r)) return false;
        if (next == null) next = new ShapeLayout();
        return next.tryAdd(r);
    }

    public Rectangle getBounds() {
        // Returns a copy, so callers cannot move a placed shape.
        return new Rectangle(bounds);
    }

    public ShapeLayout next() {
        return next;
    }

    // how many shapes are placed
    public int getValue() {
        // Counts links recursively, one per filled link.
        return (bounds == null ? 0 : 1) + (next == null ? 0 : next.getValue());
    }
}
