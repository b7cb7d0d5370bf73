/*
 * A frame that DialogCloseListener hides when it is closed; dismiss records the caller's cancelled
 * flag before hiding the frame.
 */
import java.awt.Frame;

public class ParentWindow extends Frame {

    boolean cancelled = false;

    public ParentWindow() {
        addWindowListener(new DialogCloseListener(this));
    }

    void dismiss(boolean cancelled) {
        this.cancelled = cancelled;
        setVisible(false);
    }
}
