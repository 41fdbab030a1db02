package o;

/** Receives the Delegate once it is available. */
public abstract class DelegateHandler {
    public abstract void handle(Delegate delegate);
}
