/**
 * Holds one static switch, singlePass, which starts false and is shared by the whole program.
 */
public class Config {
    public static boolean singlePass = false;
}
