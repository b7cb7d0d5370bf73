/*
 * Shows a message in a fixed-width top-level window with one button, arranged by a NamedLayout
 * that places components by name. The constructor sizes the window from the message length, adds a
 * TextCanvas and the button, and registers the frame as its own window listener and as the
 * button's action listener. Pressing the button, a window-closing event and a window-closed event
 * all run the same steps: hide the frame, then, if a return text field is set, make it editable,
 * give it focus and restore its saved selection. Every hide also notifies closeListener when one
 * is set.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class DialogFrame extends Frame implements ActionListener,
        WindowListener
{

    // ============
    // private members
    // ============

    String message;

    protected boolean cancelled = false;

    protected Button okButton;

    /**
     * When non-null, receives an ActionEvent with this frame as source and id -1 each time the
     * frame is hidden.
     */
    ActionListener closeListener = null;

    private static DialogFrame current = null;

    /**
     * Text field that gets editing, focus and the selectionStart to selectionEnd range back on
     * dismissal; each use checks it for null.
     */
    private TextComponent returnField = null;

    private int selectionStart = 0;

    private int selectionEnd = 0;

    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode("") };

    // XOR-masks each character with a repeating five-value key
    private static String decode(String s) {
        // The same mask applied twice restores the input, so one routine both masks and unmasks;
        // intern() makes equal results share one instance.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public DialogFrame(Frame f, String title, String msg) {
        super();

        // Java passes lines by value, so it is still 0 after the call.
        int lines = 0;
        message = TextCanvas.replaceLineBreaks(msg, lines);

        // Estimates one line per 40 characters plus 2, so a 100-character message gives 2 + 2 = 4
        // lines.
        lines += 2 + message.length() / 40;

        setTitle(title);

        // Leaves five 25-pixel rows beyond the text: 4 lines gives a height of (4 + 5) * 25 = 225,
        // while the canvas below gets (1 + 4) * 25 = 125.
        setSize(400, (lines + 5) * 25);

        NamedLayout layout = new NamedLayout(strings[3]);

        setLayout(layout);

        add(strings[2], new TextCanvas(message,
                300,
                (1 + lines) * 25));

        okButton = new Button(strings[1]);
        okButton.addActionListener(this);

        add(strings[0], okButton);

        setBackground(Color.white);

        // ================
        // ability to close the frame
        // ==============

        addWindowListener(this);

        // Lays out the components just added, so the frame is arranged before it is first shown.
        validate();
    }

    public void setVisible(boolean visible) {
        if (!visible) {
            // The frame is hidden before closeListener runs, so the listener always sees it
            // already invisible.
            super.setVisible(false);
            if (closeListener != null) {
                closeListener.actionPerformed(new ActionEvent(this,
                        -1, ""));
            }
        } else {
            super.setVisible(true);
        }
    }

    // ===============
    // implementation of WindowListener interface
    // ===================

    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
        // Repeats the button's dismissal steps so closing the window restores the return field the
        // same way the button does.
        setVisible(false);

        if (returnField != null) {
            returnField.setEditable(true);
        }

        if (returnField != null) {
            returnField.requestFocus();
            returnField.select(selectionStart, selectionEnd);
        }
    }

    public void windowClosing(WindowEvent e) {
        setVisible(false);

        if (returnField != null) {
            returnField.setEditable(true);
        }

        if (returnField != null) {
            returnField.requestFocus();
            returnField.select(selectionStart, selectionEnd);
        }
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    // ================================
    // implementation of ActionListener interface
    // ==============

    public void actionPerformed(ActionEvent e) {

        // Events from any other source are ignored.
        if (e.getSource() == okButton) {
            setVisible(false);

            if (returnField != null) {
                returnField.setEditable(true);
            }

            if (returnField != null) {
                returnField.requestFocus();
                returnField.select(selectionStart, selectionEnd);
            }
        }
    }

    // ==============
    // tool
    // ==========

    // find innermost frame that contains a given component, null when none
    public static Frame findFrame(Object obj) {

        // obj must be a Component or this cast throws ClassCastException; the loop climbs
        // getParent until it meets a Frame or runs out of parents, giving null.
        Component c = (Component) obj;

        while (c != null && !(c instanceof Frame)) {
            c = c.getParent();
        }

        return (Frame) c;
    }

}
