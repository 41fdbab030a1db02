/*
 * Single query reporting whether something is ready to use.
 */
package o;

public interface ReadinessCheck {
    boolean isReady();
}
