/*
 * Exposes the UI manager descriptor as an interface constant built by a static helper.
 */
package core;

public interface UiManagerInterface {
    String DESCRIPTOR = createDescriptor();

    static String createDescriptor() {
        return "IUiManager";
    }
}
