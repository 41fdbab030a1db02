package o;

/** Makes a Delegate. */
public abstract class DelegateFactory {
    public abstract Delegate createDelegate();
}
