/*
 * A private constructor alone means no instance can be created.
 */
package o;

public final class NonInstantiable {
    private NonInstantiable() {
    }
}
