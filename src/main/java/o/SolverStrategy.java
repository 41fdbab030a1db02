package o;

/** Resolves a solver input to its result. */
public interface SolverStrategy {
    SolverResult resolve(SolverInput input);
}
