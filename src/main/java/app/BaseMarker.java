package app;

/** Marker base that DerivedMarker narrows. */
public interface BaseMarker {
}
