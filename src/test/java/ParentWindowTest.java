/*
 * Checks that a WINDOW_CLOSING event sent to a shown ParentWindow hides it and leaves cancelled
 * true; the window is disposed afterwards.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import org.junit.Test;

public class ParentWindowTest {

    @Test
    public void closingDismissesTheWindowAsCancelled() {
        ParentWindow window = new ParentWindow();
        window.setVisible(true);
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        assertFalse(window.isVisible());
        assertTrue(window.cancelled);
        window.dispose();
    }
}
