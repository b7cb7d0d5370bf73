/*
 * Checks that Version keeps its text, equals and hashes like an equal Version but not a different
 * one or a String, and rejects malformed strings with IllegalArgumentException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VersionTest {

    @Test
    public void aValidVersionKeepsItsTextAndEqualsItsTwin() {
        Version v = new Version("1.2.10");
        assertEquals("1.2.10", v.toString());
        assertEquals(new Version("1.2.10"), v);
        assertEquals(new Version("1.2.10").hashCode(), v.hashCode());
        assertFalse(v.equals(new Version("1.2.1")));
        assertFalse(v.equals("1.2.10"));
    }

    @Test
    public void invalidVersionsThrow() {
        // Fewer than three parts, an empty part, another separator and letters all fail.
        String[] invalid = { "1", "3.1", "1-2", "1..2", "1.2.", "1.a" };
        for (int i = 0; i < invalid.length; i++) {
            try {
                new Version(invalid[i]);
                fail(invalid[i]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
