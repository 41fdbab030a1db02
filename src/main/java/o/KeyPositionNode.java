package o;

/** Base of o.KeyPositionSource; it adds no members of its own. */
public interface KeyPositionNode {
}
