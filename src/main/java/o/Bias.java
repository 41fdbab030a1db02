/*
 * Marker interface that extends Anchor and adds no members.
 */
package o;

public interface Bias extends Anchor {
}
