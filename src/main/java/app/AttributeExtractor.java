/*
 * Declares an empty generic interface with two type parameters and no members.
 */
package app;

public interface AttributeExtractor<P, Q> {
}
