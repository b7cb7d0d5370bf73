/*
 * Implements AWT's LayoutManager without keeping any per-component state. The add and remove
 * callbacks and the name are ignored, so every size is computed from the container's current
 * children.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

// Stacks the components top to bottom in the order added, each at its
// preferred height and as wide as the container.
public class NamedLayout implements LayoutManager {

    public NamedLayout(String name) {
    }

    public void addLayoutComponent(String name, Component component) {
    }

    public void removeLayoutComponent(Component component) {
    }

    /**
     * Width is the widest child and height is the sum of all children, both plus insets; children
     * of 600x300 and 200x30 give 600x330 before insets.
     */
    public Dimension preferredLayoutSize(Container container) {
        Insets insets = container.getInsets();
        int width = 0;
        int height = 0;
        for (int i = 0; i < container.getComponentCount(); i++) {
            Dimension d = container.getComponent(i).getPreferredSize();
            width = Math.max(width, d.width);
            height += d.height;
        }
        return new Dimension(insets.left + insets.right + width,
                insets.top + insets.bottom + height);
    }

    /**
     * Minimum equals preferred, so the container never reports that it can be smaller than its
     * stack.
     */
    public Dimension minimumLayoutSize(Container container) {
        return preferredLayoutSize(container);
    }

    public void layoutContainer(Container container) {
        Insets insets = container.getInsets();
        // Each child gets the full inner width, even if that is wider than its preferred width.
        // Heights are never reduced, so in a container that is too short the lower children extend
        // past the bottom.
        int width = container.getSize().width - insets.left - insets.right;
        int y = insets.top;
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component c = container.getComponent(i);
            int height = c.getPreferredSize().height;
            c.setBounds(insets.left, y, width, height);
            y += height;
        }
    }
}
