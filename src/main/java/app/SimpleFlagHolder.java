/*
 * Concrete FlagHolder whose setFlag only forwards to the superclass.
 */
package app;

public final class SimpleFlagHolder extends FlagHolder {
    @Override
    public final void setFlag(boolean z) {
        super.setFlag(z);
    }
}
