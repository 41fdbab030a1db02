package o;

public final class DefaultDelegateFactory extends DelegateFactory {
    @Override
    public final Delegate createDelegate() {
        // Returns a new DefaultDelegate on each call, and nothing is cached.
        return new DefaultDelegate();
    }
}
