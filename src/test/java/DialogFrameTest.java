/*
 * Tests DialogFrame without a parent. Pressing OK must hide the dialog and call its closeListener
 * exactly once, and findFrame must climb a component's parents to the enclosing Frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.Test;

public class DialogFrameTest {

    @Test
    public void okHidesTheDialogAndTellsItsCloseListener() {
        DialogFrame dialog = new DialogFrame(null, "t", "one\ntwo");
        // A one-element array lets the anonymous listener change the count.
        final int[] told = { 0 };
        dialog.closeListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                told[0]++;
            }
        };
        dialog.setVisible(true);
        dialog.actionPerformed(new ActionEvent(dialog.okButton, ActionEvent.ACTION_PERFORMED, ""));
        assertFalse(dialog.isVisible());
        assertEquals(1, told[0]);
        // Releases the native window this test opened.
        dialog.dispose();
    }

    @Test
    public void findFrameFindsTheFrameOfANestedComponent() {
        Frame frame = new Frame();
        Panel panel = new Panel();
        Button button = new Button();
        panel.add(button);
        frame.add(panel);
        assertSame(frame, DialogFrame.findFrame(button));
    }
}
