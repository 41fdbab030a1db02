package o;

/** The resolver a DelegatingSolver forwards to. */
public interface SolverDelegate {
    SolverResult resolve(SolverInput input);
}
