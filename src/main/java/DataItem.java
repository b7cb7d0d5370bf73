/*
 * An empty serializable class whose instances carry no fields of their own.
 */
import java.io.Serializable;

public class DataItem implements Serializable {
}
