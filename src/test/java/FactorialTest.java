import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FactorialTest {

    @Test
    public void factorialOfTheWholePart() {
        assertEquals(120.0, Factorial.factorial(5.7), 0);
    }
}
