package o;

/** A value PlatformDependentTypeTransformer maps. */
public interface DependencyValue {
}
