package o;

/** What a SolverStrategy resolves an input to. */
public interface SolverResult {
}
