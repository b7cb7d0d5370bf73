/*
 * Drives MainWindow.actionPerformed directly with typed estimates and reads the score window's
 * counters. The @After method disposes every open frame, including the score window.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.After;
import org.junit.Test;

public class MainWindowTest {

    @After
    public void closeWindows() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) frames[i].dispose();
    }

    private void check(MainWindow window, String estimate) {
        window.estimateField.setText(estimate);
        window.actionPerformed(new ActionEvent(window.checkButton, ActionEvent.ACTION_PERFORMED, ""));
    }

    @Test
    public void checkScoresTheEstimateOnItsModesRow() {
        MainWindow window = new MainWindow();
        HitCounterFrame counter = window.counter;

        int mode = window.canvas.getMode();
        // The exact value is within the tenth, so it counts as a hit on the current mode's row.
        check(window, Double.toString(window.canvas.getValue()));
        assertEquals(1, counter.hits[mode]);
        assertEquals(1, counter.attempts[mode]);

        mode = window.canvas.getMode();
        int hitsBefore = counter.hits[mode];
        // Twice the value plus 10 misses by v+10, which is more than v/10 for any positive value,
        // so only the attempt count rises.
        check(window, Double.toString(window.canvas.getValue() * 2 + 10));
        assertEquals(hitsBefore, counter.hits[mode]);
        assertEquals(1, counter.totalHits);
        assertEquals(2, counter.totalAttempts);

        // Unparseable text leaves the totals unchanged and ends up selected.
        check(window, "twelve");
        assertEquals(2, counter.totalAttempts);
        assertEquals("twelve", window.estimateField.getSelectedText());
    }
}
