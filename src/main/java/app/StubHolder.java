/*
 * Empty final class.
 */
package app;

public final class StubHolder {
}
