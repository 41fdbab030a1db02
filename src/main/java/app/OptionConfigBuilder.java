package app;

/** Builds an OptionConfig; the builder's value is the option's count. */
final class OptionConfigBuilder extends ConfigBuilder {
    private String name;
    private boolean enabled;
    private int count;

    final OptionConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public final ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    final OptionConfigBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public final ConfigBuilder setValue(int value) {
        return setCount(value);
    }

    @Override
    public final Config build() {
        final String name = this.name;
        final boolean enabled = this.enabled;
        final int count = this.count;
        return new OptionConfig() {
            public int count() { return count; }
            public boolean enabled() { return enabled; }
            public String name() { return name; }
        };
    }
}
