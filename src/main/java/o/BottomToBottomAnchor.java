/*
 * Marker interface that extends Bias and adds no members.
 */
package o;

public interface BottomToBottomAnchor extends Bias {
}
