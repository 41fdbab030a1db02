/*
 * Callback with a single no-argument onEvent method that returns nothing.
 */
package support;

public interface EventCallback {
    void onEvent();
}
