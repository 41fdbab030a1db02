/*
 * Empty final class with no state; instances differ only by identity.
 */
package o;

public final class Sentinel {
}
