/*
 * Declares an empty interface that extends FeatureContract without adding members.
 */
package o;

public interface FeatureMarker extends FeatureContract {
}
