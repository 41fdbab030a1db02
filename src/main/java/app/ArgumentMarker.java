package app;

/** Marks a type argument. */
public interface ArgumentMarker {
}
