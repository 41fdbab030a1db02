/*
 * Empty final class with no fields or methods; only its type is used.
 */
package app;

public final class TabsMarker {
}
