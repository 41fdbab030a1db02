package o;

/** A value findDependents maps. */
public interface DependencyValue {
}
