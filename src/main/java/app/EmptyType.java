/*
 * Declares a final class that has no fields or methods at all.
 */
package app;

public final class EmptyType {
}
