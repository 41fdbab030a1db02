package o;

/** A value the unit cache holds. */
public interface CachedValue {
}
