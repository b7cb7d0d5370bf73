/*
 * Window adapter that ends the whole JVM with status 0 as soon as its window is closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter {
    private final MainWindow adaptee;

    ExitOnCloseListener(MainWindow adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }

}
