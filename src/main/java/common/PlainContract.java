package common;

/** Marker that PlainImplementation implements. */
public interface PlainContract {
}
