/*
 * Marker interface that extends EdgeAnchor and adds no members.
 */
package o;

public interface BottomAnchor extends EdgeAnchor {
}
