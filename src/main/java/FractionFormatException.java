/**
 * Checked exception that RationalMath.parseFraction raises for input it cannot turn into a
 * fraction.
 */
public class FractionFormatException extends Exception {

    public FractionFormatException(String message) {
        super(message);
    }
}
