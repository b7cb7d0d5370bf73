/**
 * Bases equals on the subclass's matches method, and returns false for any object that is not a
 * Candidate.
 */
public abstract class Matchable implements Candidate {

    abstract boolean matches(Candidate c);

    public boolean equals(Object o) {
        if (!(o instanceof Candidate)) return false;
        return matches((Candidate) o);
    }
}
