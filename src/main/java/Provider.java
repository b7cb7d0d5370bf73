/**
 * Source that returns a Candidate each time getValue is called.
 */
public interface Provider {
	Candidate getValue();
}
