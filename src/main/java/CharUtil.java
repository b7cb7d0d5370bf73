import java.math.BigDecimal;

public class CharUtil {

    // index of the exponent letter of a number's text, -1 when none
    public static int exponentIndex(String s) {
        // Upper-casing first finds 'e' as well as 'E'; "1.5e-4" gives 3.
        return s.toUpperCase().indexOf('E');
    }

    // the same number written without an exponent
    public static String stripExponent(String s) {
        // "1.5E-4" gives "0.00015"; text that is not a number throws NumberFormatException.
        return new BigDecimal(s).toPlainString();
    }

    // the value rounded to that many decimals, with a point whatever the locale
    public static String format(double value, int decimals) {
        // valueOf starts from Double.toString's short text, so 2.675 at 2 decimals gives "2.68".
        return BigDecimal.valueOf(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // plain sign characters that are raised less as superscripts
    public static boolean needsSpacing(char c) {
        return c == '+' || c == '=';
    }
}
