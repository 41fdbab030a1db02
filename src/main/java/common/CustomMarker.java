/*
 * Marker interface that adds no members to its base custom marker.
 */
package common;

public interface CustomMarker extends CustomMarkerBase {
}
