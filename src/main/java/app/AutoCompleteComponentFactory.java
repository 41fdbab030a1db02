/*
 * Factory whose create call returns a new AutoCompleteComponent on every call.
 */
package app;

public final class AutoCompleteComponentFactory extends ComponentFactory {
    @Override
    public final TextComponent create() {
        return new AutoCompleteComponent();
    }
}
