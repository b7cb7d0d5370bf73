/*
 * Tests RationalMath: converting decimals to fractions, where the second argument counts trailing
 * repeating digits, plus gcd, lcm, sums of fractions, sign and step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RationalMathTest {

    private void assertFraction(long numerator, long denominator, Fraction f) {
        // Comparing the text "n/d" shows both parts in a single failure message.
        assertEquals(numerator + "/" + denominator, f.numerator() + "/" + f.denominator());
    }

    @Test
    public void repeatingDigitsGiveTheirFraction() throws Exception {
        // 0.16 with one repeating digit is 0.1666…, which is 1/6. 1.5E-4 with one repeating digit
        // is 0.0001555…, which is 7/45000, so exponent notation must be handled.
        assertFraction(1, 6, RationalMath.parseFraction(0.16, 1));
        assertFraction(1, 4, RationalMath.parseFraction(0.25, 0));
        assertFraction(3, 20000, RationalMath.parseFraction(1.5E-4, 0));
        assertFraction(7, 45000, RationalMath.parseFraction(1.5E-4, 1));
        assertFraction(-1, 6, RationalMath.parseFraction(-0.16, 1));
        assertFraction(15000000000L, 1, RationalMath.parseFraction(1.5E10, 0));
    }

    @Test
    public void tooManyRepeatingDigitsOrDecimalsThrow() {
        try {
            // 0.5 has only one decimal, so it cannot have two repeating digits, and 0.123456789
            // carries more decimals than the method accepts.
            RationalMath.parseFraction(0.5, 2);
            fail();
        } catch (FractionFormatException expected) {
        }
        try {
            RationalMath.parseFraction(0.123456789, 0);
            fail();
        } catch (FractionFormatException expected) {
        }
    }

    @Test
    public void gcdLcmAndSums() {
        assertEquals(6, RationalMath.gcd(12, 18));
        assertEquals(1, RationalMath.gcd(7, 9));
        assertEquals(12, RationalMath.lcm(4, 6));
        assertFraction(5, 6, RationalMath.addFractions(new Fraction(1, 2), new Fraction(1, 3)));
        // The false argument leaves 1/2 + 1/6 unreduced, as 4/6 over the lcm 6.
        assertFraction(4, 6, RationalMath.addFractions(new Fraction(1, 2), new Fraction(1, 6), false));
    }

    @Test
    public void signAndStep() {
        assertEquals(-1.0, RationalMath.sign(-3), 0);
        // 1E-12 gives a sign of 0, so values that close to zero count as zero; step is 0 at 0 and
        // 1 at 0.1.
        assertEquals(0.0, RationalMath.sign(1E-12), 0);
        assertEquals(1.0, RationalMath.sign(2), 0);
        assertEquals(0.0, RationalMath.step(0), 0);
        assertEquals(1.0, RationalMath.step(0.1), 0);
    }
}
