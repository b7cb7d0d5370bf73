/**
 * Static numeric helpers: a clamp, sign and step functions for doubles, integer gcd and lcm,
 * fraction addition, and parseFraction, which turns a double into a Fraction. parseFraction reads
 * the decimal text of the value, treats its last digits places as a repeating block, converts the
 * rest into a fraction over a power of ten, builds the repeating part over a denominator of nines,
 * and joins the two with addFractions. addFractions depends on lcm, which depends on gcd. Failures
 * surface as FractionFormatException with messages taken from the masked strings table.
 */
public class RationalMath {

    public static double nonNegative(double value) {
        // Zero and every negative value both map to 0.0.
        if (value <= 0.0) {
            return 0.0;
        } else {
            return value;
        }
    }

    public static double sign(double x) {
        // Values within 1e-10 of zero count as zero; any remaining value at or below zero gives
        // -1.0.
        if (Math.abs(x) < 1E-10) {
            return 0.0;
        } else if (x <= 0.0) {
            return -1.0;
        } else {
            return 1.0;
        }
    }

    public static double step(double x) {
        // Zero itself falls on the 0.0 side.
        if (x <= 0.0) {
            return 0.0;
        } else {
            return 1.0;
        }
    }

    /**
     * Counts down from the smaller magnitude and returns the first value dividing both: gcd(12,
     * 18) tries 12, 11, ... and stops at 6.
     */
    public static long gcd(long a, long b) {
        long hi, lo;
        if (b > a) {
            hi = b;
            lo = a;
        } else {
            hi = a;
            lo = b;
        }

        // Stays 1 when no divisor of 2 or more is found, including when the smaller argument is 0,
        // because then the loop never runs.
        long result = 1;
        long c = Math.abs(lo);
        while (c >= 2) {
            if (lo % c == 0 && hi % c == 0) {
                result = c;
                break;
            }
            c--;
        }
        return result;
    }

    public static long lcm(long a, long b) {
        // Product divided by the gcd: lcm(4, 6) = 24 / 2 = 12.
        return (a * b) / gcd(a, b);
    }

    public static Fraction parseFraction(double value, int digits) throws FractionFormatException {

        int numDigits = 0;
        final int MAXDIGITS = 8;

        String s = Double.toString(value);
        int exp;

        if (s.indexOf('.') != -1) // contains decimal point
        {
            if (CharUtil.exponentIndex(s) != -1) // contains exponent character
            {
                exp = Integer.parseInt(s.substring(CharUtil.exponentIndex(s) + 1, s.length()));
                if (exp < 0) {
                    // Counts the decimal places the exponent adds: for 1.5E-5 this is 5 plus the
                    // one digit before the exponent, giving 6.
                    numDigits = Math.abs(exp) + (CharUtil.exponentIndex(s) - s.indexOf('.') - 1);
                    s = CharUtil.stripExponent(s);
                } else {
                    // A non-negative exponent leaves numDigits at 0, so any positive digits
                    // request fails the check below.
                    s = CharUtil.stripExponent(s);

                    if (s.indexOf('.') != -1) {
                        // continue in final format
                    } else {
                        s = s.concat(strings[1]);
                    }
                }
            } else {
                // Number of places after the point: "0.1666" gives 4.
                numDigits = s.length() - s.indexOf('.') - 1;
            }
        } else {
            s = s.concat(strings[1]);
        }

        // The repeating block cannot be longer than the decimal places, and at most eight places
        // are accepted.
        if (digits > numDigits) {
            throw new FractionFormatException(strings[2]);
        } else if (numDigits > MAXDIGITS) {
            throw new FractionFormatException(strings[5]
                    + MAXDIGITS + strings[3]);
        }

        // Example 0.1666 with digits 1: numDigitsFull is 3, sTemp is "0.166", and fracFull becomes
        // 166/1000 before reduction.
        int numDigitsFull = numDigits - digits;
        String sTemp = s.substring(0, s.length() - digits);
        if (!isDigit(sTemp.charAt(sTemp.length() - 1))) {
            sTemp = sTemp.concat("");
        }

        double wholeAndFullDec;

        try {
            wholeAndFullDec = Double.parseDouble(sTemp);
        } catch (NumberFormatException nfex) {
            throw new FractionFormatException(strings[4] + sTemp);
        }

        Fraction fracFull = new Fraction(
                Math.round(wholeAndFullDec * Math.pow(10.0, numDigitsFull)),
                Math.round(Math.pow(10.0, numDigitsFull)));

        fracFull.reduce();

        String sDec = strings[6];
        Fraction fracDec;
        double partialDec;

        if (digits != 0) {
            try {
                // The last digits characters form the repeating block, "6" in the 0.1666 example.
                sDec = s.substring(s.length() - digits, s.length());

                // ============================
                // begin finding trailing fraction
                // ============================

                partialDec = Double.parseDouble(sDec);
            } catch (NumberFormatException nfex) {
                throw new FractionFormatException(strings[0] + sDec);
            }

            // repeating-digit denominator: 9, 99, 999, ...
            long mult = 0L;
            for (int i = 0; i < digits; i++) {
                mult = mult * 10 + 9;
            }
            // Shifting the nines by 10^numDigitsFull starts the repeat right after the full
            // digits: 9 * 1000 = 9000, so 6/9000 added to 166/1000 gives 1500/9000 = 1/6.
            long denom = mult
                    * Math.round(Math.pow(10.0, numDigitsFull));
            // partialDec comes from unsigned digits, so the sign of value is applied here;
            // fracFull already carries it from the parsed text.
            fracDec = new Fraction(value < 0 ? -Math.round(partialDec) : Math.round(partialDec), denom);
            fracDec.reduce();
        } else {
            fracDec = new Fraction(0L, 1L);
        }

        // A zero repeating part returns the terminating fraction unchanged, skipping the addition.
        if (fracDec.numerator() != 0) {
            return addFractions(fracFull, fracDec);
        } else {
            return fracFull;
        }
    }

    public static Fraction addFractions(Fraction a, Fraction b, boolean reduce) {
        // Adds over the least common denominator: 1/4 + 1/6 uses 12, multipliers 3 and 2,
        // numerator 3 + 2 = 5, giving 5/12.
        long lcm = lcm(a.denominator(), b.denominator());
        long mult1 = lcm / a.denominator();
        long mult2 = lcm / b.denominator();
        long numer = a.numerator() * mult1 + b.numerator() * mult2;

        Fraction result = new Fraction(numer, lcm);

        if (reduce) {
            result.reduce();
        }

        return result;
    }

    public static Fraction addFractions(Fraction a, Fraction b) {
        return addFractions(a, b, true);
    }

    public static boolean isDigit(char c) {
        // Only ASCII '0' to '9' qualify, unlike Character.isDigit, which also accepts other
        // Unicode digits.
        if (c == '0' || c == '1' || c == '2' || c == '3' || c == '4' || c == '5'
                || c == '6' || c == '7' || c == '8' || c == '9') {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built once at class load; parseFraction picks entries by index for exception messages and
     * text suffixes.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode("") };

    // XOR-masks each character with a repeating five-value key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 62;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
