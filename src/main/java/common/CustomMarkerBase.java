package common;

/** Marker base that CustomMarker narrows. */
public interface CustomMarkerBase {
}
