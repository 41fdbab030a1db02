package o;

/** The Delegate SearchViewDelegate makes. */
public class DefaultDelegate implements Delegate {
}
