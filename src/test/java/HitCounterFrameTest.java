/*
 * Exercises HitCounterFrame's score tables: per-row and total hits and attempts, the rounded
 * percentages in its fields, reset, turning counting off, the second table that a secondary header
 * adds, and closing by window event or by button. Each test shows its frame through show, so the
 * @After method always has a frame to dispose.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Test;

public class HitCounterFrameTest {

    private HitCounterFrame frame;

    @After
    public void closeFrame() {
        frame.dispose();
    }

    private void show(HitCounterFrame f) {
        frame = f;
        frame.setVisible(true);
    }

    @Test
    public void countsHitsAndAttemptsPerRowAndInTotal() {
        show(new HitCounterFrame(new String[] { "a", "b" }, "t", true, null, null));
        frame.recordHit(0);
        frame.recordAttempt(0);
        frame.recordHit(1);
        // Row 5 is beyond the two rows. A total of 67, from 2 hits in 3 attempts, shows that this
        // call is not counted, while a hit also counts as an attempt: row 0 shows 1 of 2, which is
        // 50.
        frame.recordAttempt(5);

        assertEquals(1, frame.hits[0]);
        assertEquals(2, frame.attempts[0]);
        assertEquals("50", frame.percentFields[0].getText());
        assertEquals("100", frame.percentFields[1].getText());
        assertEquals("67", frame.totalPercentField.getText());

        frame.resetCounts();
        assertEquals(0, frame.totalAttempts);
        assertEquals("0", frame.percentFields[0].getText());
        assertEquals("0", frame.totalPercentField.getText());
    }

    @Test
    public void recordsNothingWhileCountingIsOff() {
        show(new HitCounterFrame(new String[] { "a" }, "t", true, null, null));
        frame.setCounting(false);
        frame.recordHit(0);
        frame.recordAttempt(0);
        assertEquals(0, frame.totalAttempts);
    }

    @Test
    public void aSecondaryHeaderCountsBothSetsOfRows() {
        show(new HitCounterFrame("first", "second", new String[] { "a", "b" }, "t",
                true, null, null, 200, 200));
        // With a secondary header, each record lands in both tables, so row 1 of each shows 1 hit
        // of 2 attempts, which is 50.
        frame.recordHit(1);
        frame.recordAttempt(1);
        assertEquals(1, frame.altHits[1]);
        assertEquals(2, frame.altAttempts[1]);
        assertEquals("50", frame.altPercentFields[1].getText());
        assertEquals("50", frame.percentFields[1].getText());
        assertEquals("50", frame.altTotalPercentField.getText());
    }

    @Test
    public void closingTheWindowHidesIt() {
        final ActionEvent[] heard = new ActionEvent[1];
        show(new HitCounterFrame(new String[] { "a" }, "t", true, null, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                heard[0] = e;
            }
        }));
        // The first close route is a WINDOW_CLOSING event, which only hides the frame.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertFalse(frame.isVisible());

        frame.setVisible(true);
        ActionEvent close = new ActionEvent(frame.closeButton, ActionEvent.ACTION_PERFORMED, "");
        // The second route is the close button, which hides the frame and hands the same event to
        // the listener given as the last constructor argument.
        frame.actionPerformed(close);
        assertFalse(frame.isVisible());
        assertSame(close, heard[0]);
    }
}
