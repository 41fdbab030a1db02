package o;

/**
 * Base type of ChildrenFromSolver.
 */
public interface invalidateGraph {
}
