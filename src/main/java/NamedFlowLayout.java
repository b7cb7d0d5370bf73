/*
 * A plain default FlowLayout; the name argument is not stored.
 */
import java.awt.FlowLayout;

public class NamedFlowLayout extends FlowLayout {

    public static boolean flag = false;

    public NamedFlowLayout(String name) {
        super();
    }
}
