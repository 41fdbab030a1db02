/*
 * A generic interface with no members. S has no bounds.
 */
package o;

public interface Marker<S> {
}
