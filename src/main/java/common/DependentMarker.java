/*
 * Marker interface adding nothing beyond its dependent marker base type.
 */
package common;

public interface DependentMarker extends DependentMarkerBase {

}
