import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

// A thin panel with one horizontal line across its width.
public class SeparatorPanel extends Panel {

    public Dimension getPreferredSize() {
        // The width of 1 is only a hint; NamedLayout stretches the panel across the container.
        return new Dimension(1, 6);
    }

    public void paint(Graphics g) {
        g.setColor(Color.gray);
        // The line sits at half the height: row 3 for the preferred 6.
        g.drawLine(0, getSize().height / 2, getSize().width, getSize().height / 2);
    }
}
