/*
 * Holds a tint mode and a text input, each exposed through a getter.
 */
package app;

final class InputTintState {
    private TintMode tintMode;
    private TextInput textInput;

    public final TextInput getTextInput() {
        return this.textInput;
    }

    public final TintMode getSupportButtonTintMode() {
        return this.tintMode;
    }
}
