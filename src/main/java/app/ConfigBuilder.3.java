/*
 * Builds a SimpleConfig from a settable value, starting at 0, and a mode fixed at DEFAULT;
 * setValue returns the builder so calls can chain.
 */
package app;

public final class ConfigBuilder {
    private final Mode mode = Mode.DEFAULT;
    private int value = 0;

    public final Config build() {
        return new SimpleConfig(this.value, this.mode);
    }

    public final ConfigBuilder setValue(int value) {
        this.value = value;
        return this;
    }
}
