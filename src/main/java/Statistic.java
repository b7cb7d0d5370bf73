/**
 * Base for computations that reduce an array of doubles to one double through evaluate; each
 * instance starts with label set to the shared masked text and count at zero.
 */
public abstract class Statistic {
	public String label ;
	public int count ;

	public Statistic(){
		label = text;
		count = 0;
	}

	public abstract double evaluate(double[] x );
	/**
	 * Static initialization runs before any constructor, so label already receives this value even
	 * though the field is declared after the constructor.
	 */
	private static final String text = decode("");

	// Strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 53; break;
				case 1: key = 3; break;
				case 2: key = 112; break;
				case 3: key = 67; break;
				default: key = 24; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
