package o;

/** The Delegate DefaultDelegateFactory makes. */
public class DefaultDelegate implements Delegate {
}
