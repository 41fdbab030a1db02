package app;

/** Marker base that ChildReferences narrows. */
public interface References {
}
