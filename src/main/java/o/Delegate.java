package o;

/** What a DelegateFactory makes. */
public interface Delegate {
}
