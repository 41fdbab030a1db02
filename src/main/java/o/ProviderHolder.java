/*
 * Holder that keeps a ValueProvider, passing a zero byte to its base.
 */
package o;

public final class ProviderHolder extends BaseHolder {
    private final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        super((byte) 0);
        this.provider = provider;
    }
}
