/*
 * Checks that factorial uses only the whole part, so 5.7 gives 5! = 120, and that -1 gives NaN.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FactorialTest {

    @Test
    public void factorialOfTheWholePart() {
        assertEquals(120.0, Factorial.factorial(5.7), 0);
        assertTrue(Double.isNaN(Factorial.factorial(-1)));
    }
}
