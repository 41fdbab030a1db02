/*
 * Declares an empty package-private final class with no members or behaviour.
 */
package o;

final class ViewTransition1 {
}
