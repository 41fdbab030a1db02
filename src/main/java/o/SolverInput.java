package o;

/** What a SolverStrategy is asked to resolve. */
public interface SolverInput {
}
