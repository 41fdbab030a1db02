package o;

/** Second value of a TripleCallback. */
public interface otherwise {
}
