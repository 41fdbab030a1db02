/*
 * Abstract fluent builder whose chaining methods all return FluentBuilder. The public byte
 * constructor ignores its argument and always reaches BaseBuilder with zero.
 */
package app;

public abstract class FluentBuilder extends BaseBuilder {
    private FluentBuilder() {
        super((byte) 0);
    }

    public FluentBuilder(byte b) {
        this();
    }

    @Override
    public final FluentBuilder self() {
        return this;
    }

    public abstract FluentBuilder withEntry(BuilderEntry entry);

    public abstract FluentBuilder withSetting(BuilderSetting setting);

    public abstract FluentBuilder withFlag(boolean enabled);
}
