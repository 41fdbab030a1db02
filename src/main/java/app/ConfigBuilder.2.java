/*
 * Fluent builder that collects a choose listener, UI options and a callback. Each setter returns
 * the same builder so calls can chain. build passes the builder itself to BuiltConfig, and the
 * static getters give same-package code read access to the three fields.
 */
package app;

public final class ConfigBuilder {
    private ConfigCallback callback;
    private ChooseListener chooseListener;
    private UiOptions uiOptions;

    /**
     * No setter has to be called first; any field left unset is still null when this builder is
     * handed over.
     */
    public final BuiltConfig build() {
        return new BuiltConfig(this, null);
    }

    public final ConfigBuilder setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
        return this;
    }

    public final ConfigBuilder setUiOptions(UiOptions uiOptions) {
        this.uiOptions = uiOptions;
        return this;
    }

    public final ConfigBuilder setCallback(ConfigCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Static instead of instance methods, so these take the builder explicitly and work only
     * inside the package.
     */
    static ChooseListener getChooseListener(ConfigBuilder builder) {
        return builder.chooseListener;
    }

    static UiOptions getUiOptions(ConfigBuilder builder) {
        return builder.uiOptions;
    }

    static ConfigCallback getCallback(ConfigBuilder builder) {
        return builder.callback;
    }
}
