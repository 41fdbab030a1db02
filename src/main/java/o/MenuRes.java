package o;

/** A typed part of a VisibleForTesting value. */
public interface MenuRes<T> {
}
