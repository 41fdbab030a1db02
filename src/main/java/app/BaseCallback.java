/*
 * Empty abstract base that lets subclasses implement Callback without adding anything.
 */
package app;

public abstract class BaseCallback implements Callback {
    protected BaseCallback() {
    }
}
