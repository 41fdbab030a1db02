package o;

/** The graph findDependents works on. */
public interface DependencyGraph {
}
