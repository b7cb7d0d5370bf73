/**
 * Marker type with no members; Matchable implements it and compares against it.
 */
public interface Candidate {
}
