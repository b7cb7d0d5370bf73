/**
 * Holds a version string checked at construction, throwing IllegalArgumentException with the
 * rejected input between two messages when the check fails; it matches another Candidate only when
 * that is a Version with an equal string, and hashCode follows the string.
 */
public class Version extends Matchable {
	private static final String[] messages = { decode(""), decode("") };

	String version;
	
	public Version(String s) {
		if ( isValid(s) ) version = s;
		else throw new IllegalArgumentException(messages[1] + s + messages[0]);

	}

	public String getVersion() {
		return version;
	}
	
	@Override
	public int hashCode() {
		return version.hashCode();
	}
	
	@Override
	boolean matches(Candidate c) {
		if ( !( c instanceof Version ) ) return false;
		return version.equals( ( (Version)c).version );
	}
	
	public String toString() {
		return getVersion();
	}
	
	/**
	 * Needs at least three characters, a leading digit 0 to 2 and a dot second, then scans
	 * backwards so every later dot has a digit after it: "1.2.10" passes, while "1.2." and "1..2"
	 * fail.
	 */
	private static boolean isValid(String s) {
		if (s.length() < 3) return false;
		if (s.charAt(1) != '.') return false;
		if (s.charAt(0) < '0' || s.charAt(0) > '2') return false;
		int i = s.length()-1;
		boolean seenDigit = false;
		while( i >= 2 ) {
			char c = s.charAt(i);
			if ( '0' <= c && c <= '9' ) {
				seenDigit = true;
			} else if ( c == '.' ){
				if (!seenDigit) return false;
				seenDigit = false;
			} else return false;
			i--;
		}
		return seenDigit;
	}

	// Strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 18; break;
				case 1: key = 38; break;
				case 2: key = 84; break;
				case 3: key = 43; break;
				default: key = 76; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
