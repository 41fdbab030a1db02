/*
 * Declares an empty interface with no methods, so it only marks the types that implement it.
 */
package o;

public interface IdMarker {
}
