package o;

/** Base of setBackground. */
public interface getShadowBackground {
}
