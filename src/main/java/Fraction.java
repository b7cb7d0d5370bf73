/**
 * A mutable pair of long numerator and denominator. The constructor stores the values as given,
 * and only reduce changes them, dividing both by their RationalMath.gcd: 12/18 with gcd 6 becomes
 * 2/3.
 */
public class Fraction {

    private long numerator;
    private long denominator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public long numerator() {
        return numerator;
    }

    public long denominator() {
        return denominator;
    }

    public void reduce() {
        long divisor = RationalMath.gcd(numerator, denominator);
        numerator /= divisor;
        denominator /= divisor;
    }
}
