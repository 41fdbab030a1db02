/*
 * Extends invalidateGraph with a single extra method, getValue, which returns an untyped Object.
 */
package o;

public interface ChildrenFromSolver extends invalidateGraph {
    Object getValue();
}
