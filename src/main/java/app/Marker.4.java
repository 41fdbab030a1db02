/*
 * Declares an empty package-private interface that has no members.
 */
package app;

interface Marker {
}
