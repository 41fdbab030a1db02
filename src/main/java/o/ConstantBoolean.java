/*
 * A FlagProvider that always reports the flag fixed at construction and holds no data: primary,
 * secondary and extra are null, the count is 0, and release does nothing.
 */
package o;

public final class ConstantBoolean implements FlagProvider {
    private final boolean value;

    public ConstantBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean getFlag() {
        return value;
    }

    @Override
    public final PrimaryData getPrimary() {
        return null;
    }

    @Override
    public final SecondaryData getSecondary() {
        return null;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void release() {}

    @Override
    public final ExtraData getExtra() {
        return null;
    }
}
