package common;

/** Marker base that DependentMarker narrows. */
public interface DependentMarkerBase {
}
