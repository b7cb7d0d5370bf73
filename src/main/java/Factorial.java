/*
 * Computes the factorial of a double's whole part by recursive multiplication in double precision,
 * and at class load parses two masked strings into the BigDecimal constants below.
 */
import java.math.BigDecimal;

public class Factorial {

	private static final String[] numbers = { decode(""), decode("") };

	/**
	 * An empty entry becomes BigDecimal.ZERO, because the BigDecimal constructor throws
	 * NumberFormatException on an empty string.
	 */
	public static final BigDecimal decimalFirst = numbers[0].length() == 0 ? BigDecimal.ZERO : new BigDecimal(numbers[0]);
	public static final BigDecimal decimalSecond = numbers[1].length() == 0 ? BigDecimal.ZERO : new BigDecimal(numbers[1]);

	public static double factorial(double x)
    {
		return multiplyDown(Math.floor(x));
    }

    /**
     * Multiplies num by each smaller whole number down to 1; factorial(4.7) floors to 4 and gives
     * 4*3*2*1 = 24; any negative gives NaN; results above 170! exceed the double range and become
     * Infinity.
     */
    private static double multiplyDown(double num) {
        if (num < 0) return Double.NaN;
        if (num == 1 || num == 0) return 1;
        return num * multiplyDown(num - 1);
    }

	// Strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 114; break;
				case 1: key = 49; break;
				case 2: key = 115; break;
				case 3: key = 99; break;
				default: key = 71; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
