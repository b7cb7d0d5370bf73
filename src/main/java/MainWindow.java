/*
 * Builds the estimation window, with the problem canvas on top, the entry row below it, and a
 * separate HitCounterFrame that has one row per mode. Both Enter in the field and the Check button
 * call actionPerformed. That method scores the estimate against the canvas value, shows the answer
 * in a dialog and then draws a fresh problem.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The program's start: an estimation problem, a field for the estimate,
// and a score window beside it.
public class MainWindow extends Frame implements ActionListener {

    ShapeEstimateCanvas canvas;
    TextField estimateField;
    Button checkButton;
    HitCounterFrame counter;

    public MainWindow() {
        setTitle("Estimate");
        setLayout(new NamedLayout(""));

        canvas = new ShapeEstimateCanvas();
        canvas.setSize(600, 300);
        add("", canvas);

        Panel row = new Panel(new NamedFlowLayout(""));
        estimateField = new TextField(10);
        estimateField.addActionListener(this);
        row.add("", estimateField);
        checkButton = new Button("Check");
        checkButton.addActionListener(this);
        row.add("", checkButton);
        add("", row);

        // The mode number from canvas.getMode() is used as the row index in this counter, so the
        // order of these names must follow the canvas's mode numbers.
        String[] modes = { "Count", "Parts", "Length", "Area" };
        counter = new HitCounterFrame(modes, "Score", true, null, null);

        addWindowListener(new ExitOnCloseListener(this));
        pack();
        canvas.regenerate();
    }

    public void actionPerformed(ActionEvent e) {
        double estimate;
        try {
            estimate = Double.parseDouble(estimateField.getText().trim());
        } catch (NumberFormatException ex) {
            // Unparseable text is selected so it can be retyped, and it counts as no attempt at
            // all.
            estimateField.selectAll();
            return;
        }
        int mode = canvas.getMode();
        // An estimate within a tenth of the true value is a hit: for a value of 50, anything from
        // 45 to 55 hits.
        if (Math.abs(estimate - canvas.getValue()) <= canvas.getValue() / 10) {
            counter.recordHit(mode);
        } else {
            counter.recordAttempt(mode);
        }
        // The answer text is read here, before redraw and regenerate replace the problem.
        new DialogFrame(this, "Answer", canvas.describeAnswer()).setVisible(true);
        canvas.redraw();
        canvas.regenerate();
    }

    public static void main(String[] args) {
        MainWindow window = new MainWindow();
        window.setVisible(true);
        // Places the score window just right of the main window, using the position and width the
        // main window has after packing.
        window.counter.setLocation(window.getX() + window.getWidth(), window.getY());
        window.counter.setVisible(true);
    }
}
