/*
 * Window listener that only hides the given HitCounterFrame when its window is closed, so the
 * frame can be shown again later.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    private final HitCounterFrame adaptee;

    WindowCloseHandler(HitCounterFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.setVisible(false);
    }

}
