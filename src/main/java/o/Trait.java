package o;

/** Marker base of the trait types. */
public interface Trait {
}
