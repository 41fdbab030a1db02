/*
 * Declares chainable setters for a value and an enabled flag, then build.
 */
package app;

public abstract class ConfigBuilder {
    public abstract ConfigBuilder setValue(int value);

    public abstract ConfigBuilder setEnabled(boolean enabled);

    public abstract Config build();
}
