/*
 * Window adapter that turns a window-closing request into a call to dismiss(true) on its
 * ParentWindow.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    private final ParentWindow adaptee;

    DialogCloseListener(ParentWindow adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.dismiss(true);
    }

}
